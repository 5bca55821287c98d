/*
 * Shows order goods rows (image, title, quantity, spec label and VIP price) from a list of
 * order-list beans in a RecyclerView, and forwards row clicks to an optional listener. Each row
 * view is created with the adapter as its click listener. onBindViewHolder stores the row position
 * as the view's tag, and onClick reads that tag back to call the registered OnItemClickListener.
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
import com.alvifen.union.mvp.model.order.MyshopOrderListBean;
import com.alvifen.union.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyShopSureOrderNewAdapter extends RecyclerView.Adapter<MyShopSureOrderNewAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<MyshopOrderListBean.OrderListBean> mList = new ArrayList<>();

    /**
     * The given list is held by reference and replaces the empty default. It must not be null,
     * because getItemCount reads its size.
     */
    public MyShopSureOrderNewAdapter(Context context, List<MyshopOrderListBean.OrderListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Returns the held list itself, so changes made through it appear only after a notify call.
     */
    public List<MyshopOrderListBean.OrderListBean> getmList() {
        return mList;
    }

    /**
     * Swapping the list redraws every row; no per-item change is worked out.
     */
    public void setmList(List<MyshopOrderListBean.OrderListBean> mList) {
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
        // The adapter is set once per created view. The row position reaches the click later
        // through the tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.showImg(mContext, mList.get(position).getGoods_img(), holder.iv_goods_image);
        holder.tv_title.setText(mList.get(position).getGoods_title());
        // A quantity of 2 is shown as x2.
        holder.tv_goods_num.setText("x" + mList.get(position).getGoods_num());
        holder.tv_goods_speci.setText("规格：" + mList.get(position).getGoods_speci());
        holder.tv_vip_price.setText(mList.get(position).getVip_price());
        // The tag is the position from the latest bind, and onClick reads it back.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast unboxes the Integer tag set in onBindViewHolder.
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
     * Null until set; while it is null, clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
