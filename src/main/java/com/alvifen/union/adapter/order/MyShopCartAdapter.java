/*
 * Shows shopping-cart lines with title, quantity, specification, VIP price, image and a selected
 * mark. When isYx is 1, it also shows an overlay on lines that are out of stock or taken off sale.
 * The caller shares the list through getmList and setmList. The registered OnItemClickListener is
 * called on every bind with the holder and position, which lets the caller attach its own handlers
 * to each row.
 */
package com.alvifen.union.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvifen.union.R;
import com.alvifen.union.mvp.model.order.MyshopCartListBean;
import com.alvifen.union.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyShopCartAdapter extends RecyclerView.Adapter<MyShopCartAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The adapter keeps the caller's list itself, so changes the caller makes appear after a
     * notify call.
     */
    private List<MyshopCartListBean.ListBean> mList = new ArrayList<>();
    private Context mContext;
    private MyShopCartAdapter.OnItemClickListener mOnItemClickListener = null;

    /**
     * When 1, stock status drives the overlay; any other value leaves the overlay views untouched.
     */
    int isYx;
    public MyShopCartAdapter(Context context, List<MyshopCartListBean.ListBean> list, int isYx) {
        mContext = context;
        mList = list;
        this.isYx = isYx;
    }



    public List<MyshopCartListBean.ListBean> getmList() {
        return mList;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setmList(List<MyshopCartListBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public MyShopCartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_myshop_items_cart, parent, false);
        view.setOnClickListener(this);
        view.findViewById(R.id.goodsRule_minusRelative).setOnClickListener(this);
        return new MyShopCartAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyShopCartAdapter.ViewHolder holder, int position) {//所有数据绑定都在这里进行
        // The listener is called without a null check, so setOnItemClickListener must run before
        // the first row is bound.
        mOnItemClickListener.onItemClick(holder, position);

        holder.tv_title.setText(mList.get(position).getGoods_title());
        holder.goodsRule_numTv.setText(mList.get(position).getGoods_num() + "");
        holder.tv_goods_speci.setText("规格:" + mList.get(position).getGoods_speci());
        holder.tv_vip_price.setText("¥" + mList.get(position).getVip_price());
        GlideUtils.showImg(mContext, mList.get(position).getGoods_img(), holder.iv_goods_img);
        if (mList.get(position).isSelected()) {
            holder.tv_selected.setSelected(true);
        } else {
            holder.tv_selected.setSelected(false);
        }

        if(isYx == 1){
                // is_stock 1 hides the overlay, 0 shows it with "无货" (out of stock), and 3 shows
                // it with "下架" (off the shelf). Any other value leaves the overlay as a recycled
                // row last set it.
                if(mList.get(position).getIs_stock()==1){
                    holder.rl_isshow.setVisibility(View.GONE);
                    holder.tv_is_stock.setVisibility(View.GONE);
                }else if(mList.get(position).getIs_stock()==0){
                    holder.rl_isshow.setVisibility(View.VISIBLE);
                    holder.tv_is_stock.setVisibility(View.VISIBLE);
                    holder.tv_is_stock.setText("无货");
                }else if(mList.get(position).getIs_stock()==3){
                    holder.rl_isshow.setVisibility(View.VISIBLE);
                    holder.tv_is_stock.setVisibility(View.VISIBLE);
                    holder.tv_is_stock.setText("下架");
                }

        }
        holder.itemView.setTag(position);//将position保存在itemView的Tag中
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Called once per bind from onBindViewHolder, not on a click; the holder gives the caller
     * access to the row's views.
     */
    public interface OnItemClickListener {
        void onItemClick(final ViewHolder holder, int index);
    }

    public void setOnItemClickListener(MyShopCartAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * MyShopCartAdapter$ViewHolder_ViewBinding, which throws if any listed view is missing from
     * the row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_selected)
        TextView tv_selected;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_goods_speci)
        TextView tv_goods_speci;
        @BindView(R.id.iv_goods_img)
        ImageView iv_goods_img;
        @BindView(R.id.tv_vip_price)
        TextView tv_vip_price;
        @BindView(R.id.goodsRule_minusRelative)
        RelativeLayout goodsRule_minusRelative;
        @BindView(R.id.goodsRule_addRelative)
        RelativeLayout goodsRule_addRelative;
        @BindView(R.id.goodsRule_numTv)
        TextView goodsRule_numTv;

        @BindView(R.id.rl_isshow)
        RelativeLayout rl_isshow;

        @BindView(R.id.tv_is_stock)
        TextView tv_is_stock;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
