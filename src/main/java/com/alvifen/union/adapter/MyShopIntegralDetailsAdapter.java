/*
 * Shows a points history, one row per record with description, time, a signed amount and a frozen
 * status. The list is held by reference and swapped with setmList, which redraws all rows. For
 * each row, onBindViewHolder picks the colour, sign and status text from the record's type and
 * frozen flags.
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
import com.alvifen.union.mvp.model.callbackbean.MyWalletIntegralBean;

import java.util.ArrayList;
import java.util.List;

public class MyShopIntegralDetailsAdapter extends RecyclerView.Adapter<MyShopIntegralDetailsAdapter.ViewHolder> {

    private Context mContext;

    private List<MyWalletIntegralBean.ListBean> mList = new ArrayList<>();

    public MyShopIntegralDetailsAdapter(Context mContext, List<MyWalletIntegralBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public List<MyWalletIntegralBean.ListBean> getmList() {
        return mList;
    }

    public void setmList(List<MyWalletIntegralBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.myshop_items_integral, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_title.setText(mList.get(position).getInfo());
        holder.tv_time.setText(mList.get(position).getCreate_date());

        // Type 1 is shown as a gain, in color_039520 with a plus sign and no status, e.g. integral
        // 50 becomes "+50". Any other type is a deduction, shown in color_FF4D14 with a minus
        // sign.
        if(mList.get(position).getType_integral()==1){
            holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_039520));
            holder.tv_amount.setText("+"+mList.get(position).getIntegral());
            // The status text is cleared here so that a recycled row does not keep the status of a
            // previous record.
            holder.tv_frozen.setText("");
        }else {
            holder.tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_FF4D14));
            holder.tv_amount.setText("-"+mList.get(position).getIntegral());
            // For deductions, the frozen flag picks the status: 1 gives "冻结中", 2 gives "冻结失效" and
            // any other value leaves it blank. For example, type 2 with integral 50 and frozen 1
            // shows "-50" with "冻结中".
            if(mList.get(position).getIs_frozen()==1){
                holder.tv_frozen.setText("冻结中");
            }else if(mList.get(position).getIs_frozen()==2){
                holder.tv_frozen.setText("冻结失效");
            }else {
                holder.tv_frozen.setText("");
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_frozen)
        TextView tv_frozen;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
