/*
 * Lists the goods lines of an order with image, title, quantity shown as "x" plus the count,
 * specification and VIP price. Each row's position is stored as its root view's tag during
 * binding. A tap on the row reads that tag back and passes the view and index to the registered
 * listener.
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
import com.alvifen.union.mvp.model.order.OrderListBean;
import com.alvifen.union.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyShopSureOrderAdapter extends RecyclerView.Adapter<MyShopSureOrderAdapter.ViewHolder> implements View.OnClickListener {
    private List<OrderListBean> mList = new ArrayList<>();
    private Context mContext;
    private MyShopSureOrderAdapter.OnItemClickListener mOnItemClickListener = null;



    public MyShopSureOrderAdapter(Context context, List<OrderListBean> list) {
        mContext = context;
        mList = list;
    }



    public List<OrderListBean> getmList() {
        return mList;
    }

    /**
     * Replaces the list and redraws every row; the adapter keeps the given list itself rather than
     * a copy.
     */
    public void setmList(List<OrderListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MyShopSureOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.myshop_items_sure_order, parent, false);
        view.setOnClickListener(MyShopSureOrderAdapter.this);
        return new MyShopSureOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyShopSureOrderAdapter.ViewHolder holder, int position) {//所有数据绑定都在这里进行
        GlideUtils.showImg(mContext, mList.get(position).getGoods_img(), holder.iv_goods_image);
        holder.tv_title.setText(mList.get(position).getGoods_title());
        holder.tv_goods_num.setText("x" + mList.get(position).getGoods_num());
        holder.tv_goods_speci.setText("规格：" + mList.get(position).getGoods_speci());
        // The price string is shown as given, with no currency sign added.
        holder.tv_vip_price.setText(mList.get(position).getVip_price());

        // The tag is rewritten on every bind, so after recycling it matches the position the row
        // now shows.
        holder.itemView.setTag(position);//将position保存在itemView的Tag中，以便点击时候进行获取
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public void onClick(View v) {
        // Without a listener the tap is dropped. The index is the position from the row's last
        // bind, and a tag that is not an Integer would make the cast throw.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int index);
    }

    public void setOnItemClickListener(MyShopSureOrderAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter; ButterKnife.bind fills its
     * fields through MyShopSureOrderAdapter$ViewHolder_ViewBinding.
     */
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);//绑定上view
        }
    }
}
