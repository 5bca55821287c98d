/*
 * Displays the goods of a refund's details from OrderList items in the shared sure-order row
 * layout, with image, title, quantity, spec label and VIP price. Each created row view calls back
 * into the adapter when tapped. The position tagged on it during binding is handed to the
 * registered OnItemClickListener, if there is one.
 */
package com.alvifen.union.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvifen.union.R;
import com.alvifen.union.mvp.model.order.OrderList;
import com.alvifen.union.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundDetailsAdapter extends RecyclerView.Adapter<RefundDetailsAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<OrderList> mList = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so it must not be null when getItemCount runs.
     */
    public RefundDetailsAdapter(Context context, List<OrderList> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Returns the live list; edits to it need a notify call before they are shown.
     */
    public List<OrderList> getmList() {
        return mList;
    }

    /**
     * A new list causes every row to be rebound.
     */
    public void setmList(List<OrderList> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_goods_speci)
        TextView tv_goods_speci;
        @BindView(R.id.tv_goods_num)
        TextView tv_goods_num;
        @BindView(R.id.tv_vip_price)
        TextView tv_vip_price;
        @BindView(R.id.iv_goods_image)
        ImageView iv_goods_image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.myshop_items_sure_order, parent, false);
        // The adapter becomes each row's listener here; the position is supplied later by the tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.showImg(mContext, mList.get(position).getGoods_img(), holder.iv_goods_image);
        holder.tv_title.setText(mList.get(position).getGoods_title());
        // Shows the quantity with an x prefix, so 5 becomes x5.
        holder.tv_goods_num.setText("x" + mList.get(position).getGoods_num());
        holder.tv_goods_speci.setText("规格：" + mList.get(position).getGoods_speci());
        holder.tv_vip_price.setText(mList.get(position).getVip_price());
        // The position stored for onClick to read.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is unboxed to the position stored at bind time.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    /**
     * 设置回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * With no listener set, a tap does nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
