/*
 * Turns a list of MyshopAddressCityBean into rows of item_address_city, each showing the bean's
 * name, and reports taps as positions. The adapter is itself the click listener for every row view
 * it creates. onBindViewHolder writes the row's position into the view tag, and onClick reads that
 * tag back for the listener. The list is held by reference and can be swapped through setmList,
 * which redraws every row.
 */
package com.alvifen.union.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.MyshopAddressCityBean;

import java.util.List;

/**
 * Regions of one level of the region picker (provinces, cities or counties), one name a row;
 * a row tap reports its position through the listener.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> implements View.OnClickListener {
    private List<MyshopAddressCityBean> mList;
    private Context mContext;
    /**
     * Null until setOnItemClickListener is called; taps before then are dropped without notice.
     */
    private AddressAdapter.OnItemClickListener mOnItemClickListener = null;

    public AddressAdapter(Context context, List<MyshopAddressCityBean> list) {
        mContext = context;
        // Kept as given, not copied; getItemCount calls size on it, so a null list fails as soon
        // as the RecyclerView asks for the count.
        mList = list;
    }

    /**
     * Shows another level's list in place of the current one.
     */
    public void setmList(List<MyshopAddressCityBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public AddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_city, parent, false);
        // Set once per inflated view, not per bind, so a recycled row keeps this listener and only
        // its tag changes.
        view.setOnClickListener(this);
        return new AddressAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressAdapter.ViewHolder holder, int position) {
        holder.tv_name.setText(mList.get(position).getName());
        // Rewritten on every bind, so a recycled view reports its latest row: a view first bound
        // at 0 and later rebound at 7 reports 7.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer stored in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(AddressAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
