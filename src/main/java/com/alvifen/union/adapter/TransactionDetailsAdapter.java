/*
 * Shows a list of transaction records as RecyclerView rows, one row per list entry.
 * onCreateViewHolder inflates the item layout, and the ViewHolder binds its five TextViews through
 * ButterKnife. onBindViewHolder fills those views from the entry at the given position, and
 * getItemCount reports the list size. The list is held by reference from the caller, and setmList
 * swaps it and redraws every row.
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
import com.alvifen.union.mvp.model.callbackbean.TransactionDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailsAdapter extends RecyclerView.Adapter<TransactionDetailsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, which is kept as given
     * rather than copied.
     */
    private List<TransactionDetailsBean> mList = new ArrayList<>();



    public TransactionDetailsAdapter(Context mContext, List<TransactionDetailsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    public List<TransactionDetailsBean> getmList() {
        return mList;
    }

    public void setmList(List<TransactionDetailsBean> mList) {
        this.mList = mList;
        // notifyDataSetChanged rebinds all visible rows, since no finer change information is
        // passed in.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_transaction_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.yakGold.setText(mList.get(position).getTrade_title());
        // Trade type 1 gets a plus sign and color_039520, and any other type, including 0, gets a
        // minus sign and color_FF4D14. For example, a fee of 12.5 with type 1 shows +12.5, and the
        // same fee with type 2 shows -12.5.
        if (mList.get(position).getTrade_type()==1){
            holder.tvPrice.setText("+"+mList.get(position).getTotal_fee());
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_039520));
        }else{
            holder.tvPrice.setText("-"+mList.get(position).getTotal_fee());
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_FF4D14));
        }
        holder.tvPaymentMethod.setText(mList.get(position).getBmethod());
        holder.tradeNo.setText(mList.get(position).getTrade_no());
        holder.tvCreateDate.setText(mList.get(position).getCreate_date());
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.yak_gold)
        TextView yakGold;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.tv_payment_method)
        TextView tvPaymentMethod;
        @BindView(R.id.trade_no)
        TextView tradeNo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
