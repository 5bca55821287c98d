/*
 * Shows a list of fans, one row per entry: avatar, phone number, join date with slashes, and a
 * strip of medal images. The list is held by reference, and setmList swaps it and redraws every
 * row. For each row, onBindViewHolder reads the entry at the bound position and rebuilds its medal
 * strip from scratch. Rows are inflated from a single layout, and ButterKnife binds their views in
 * the holder's constructor.
 */
package com.alvifen.union.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.MineFans;
import com.alvifen.union.util.CircleImageView;
import com.alvifen.union.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.ViewHolder> {

    private Context mContext;
    private List<MineFans.ListBean> mList = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, so later changes to that list appear only after a
     * notify call.
     */
    public MyFansAdapter(Context mContext, List<MineFans.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public List<MineFans.ListBean> getmList() {
        return mList;
    }

    public void setmList(List<MineFans.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_items_myfans, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        GlideUtils.showImg(mContext, mList.get(position).getHeader_img_url(), holder.headerImgUrl);

        holder.tvCellphone.setText(mList.get(position).getCellphone());
        // Every dash in the date string becomes a slash, e.g. "a-b-c" is shown as "a/b/c".
        holder.tvCreateDate.setText(mList.get(position).getCreate_date().replace("-", "/"));

        // Holders are recycled, so medal images left from an earlier entry are removed before this
        // entry's medals are added; a null or empty medal list leaves the strip empty.
        holder.ll_medal_list.removeAllViews();
        if (mList.get(position).getMedal_list() != null && mList.get(position).getMedal_list().size() > 0) {
            for (MineFans.ListBean.MedalListBean medalListBean : mList.get(position).getMedal_list()) {
                ImageView iv = new ImageView(mContext);
                // Each medal image is sized from the w46 by w38 dimension resources, and a w20
                // right margin spaces it from the next medal.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mContext.getResources()
                        .getDimensionPixelOffset(R.dimen.w46), mContext.getResources().getDimensionPixelOffset(R
                        .dimen.w38));
                params.setMargins(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.w20), 0);
                iv.setLayoutParams(params);
                GlideUtils.showImg(mContext, medalListBean.getMedal_img(), iv);
                holder.ll_medal_list.addView(iv);
            }
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_img_url)
        CircleImageView headerImgUrl;
        @BindView(R.id.tv_cellphone)
        TextView tvCellphone;
        @BindView(R.id.tv_create_date)
        TextView tvCreateDate;
        @BindView(R.id.ll_medal_list)
        LinearLayout ll_medal_list;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
