/*
 * Lists shipping addresses, one row each with name, full address, phone, a place tag and a default
 * marker. Rows come from one layout, and the adapter itself is set as each row's click listener.
 * The host's OnItemListener is called from onBindViewHolder with the holder and position each time
 * a row is bound. setmList replaces the held list and redraws every row, and setTags turns the
 * numeric tag into a label or hides it.
 */
package com.alvifen.union.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;

import java.util.ArrayList;
import java.util.List;

/******
 * 地址 adapter
 */
public class MyShopAddressAdapter extends RecyclerView.Adapter<MyShopAddressAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private OnItemListener mOnItemListener = null;

    /**
     * Called on every bind, not on taps, which gives the host a hook to adjust a holder's views
     * for its position.
     */
    public interface OnItemListener {
        void onItemClick(ViewHolder viewHolder, int position);
    }

    public void setOnItemClickListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }

    private List<ShippingAddressBean> mList = new ArrayList<>();

    public MyShopAddressAdapter(Context mContext, List<ShippingAddressBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public List<ShippingAddressBean> getmList() {
        return mList;
    }

    public void setmList(List<ShippingAddressBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.myshop_items_address, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is called directly, so setOnItemClickListener has to run before the list is
        // first bound.
        mOnItemListener.onItemClick(holder, position);
        // The row view's tag carries its bound position and is refreshed on each bind, since
        // holders are reused.
        holder.itemView.setTag(position);

        holder.tv_username.setText(mList.get(position).getName());
        // The full address is the province, city, region and street parts joined with no
        // separator.
        holder.tv_address_msg.setText(mList.get(position).getProvince_name() + mList.get(position).getCity_name() +
                mList.get(position).getRegion_name() + mList.get(position).getAddress());
        // Appending an empty string turns the phone value into text.
        holder.tv_phone.setText(mList.get(position).getMobile_number() + "");
        setTags(mList.get(position).getTags(), holder.tv_tags);


        // Only the value 1 marks the default address; any other value hides the marker.
        if (mList.get(position).getIs_default() == 1) {
            holder.tv_default.setVisibility(View.VISIBLE);
        } else {
            holder.tv_default.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemListener != null) {

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_username)
        TextView tv_username;
        @BindView(R.id.tv_address_msg)
        TextView tv_address_msg;
        @BindView(R.id.tv_tags)
        TextView tv_tags;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_default)
        TextView tv_default;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /******
     * 标签（1-家；2-公司；3-学校；4-其他）
     *
     * @param tags
     * @param tv_tags
     */
    private void setTags(int tags, TextView tv_tags) {
        // Made visible first because a recycled row may have hidden it; only the default case
        // hides it again, e.g. tag 0 or 5.
        tv_tags.setVisibility(View.VISIBLE);
        switch (tags) {
            case 1:
                tv_tags.setText("家");
                break;
            case 2:
                tv_tags.setText("公司");
                break;
            case 3:
                tv_tags.setText("学校");
                break;
            case 4:
                tv_tags.setText("其他");
                break;
            default:
                tv_tags.setVisibility(View.GONE);
                break;
        }
    }

}
