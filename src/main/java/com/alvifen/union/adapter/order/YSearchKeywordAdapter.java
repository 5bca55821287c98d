/*
 * Shows a list of strings as order_items_search_keyword rows, the text of each going into
 * tv_keyword, and reports taps by position. The adapter is its own click listener and is set on
 * each row view when the view is created. Each bind writes the row's position into the view's tag,
 * and onClick passes that tag to the listener if one is set.
 */
package com.alvifen.union.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.R;

import java.util.List;

/**
 * Search suggestions, one word a row; a row tap reports its position through the listener.
 */
public class YSearchKeywordAdapter extends RecyclerView.Adapter<YSearchKeywordAdapter.ViewHolder> implements View.OnClickListener {
    private List<String> mList;
    private Context mContext;
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private YSearchKeywordAdapter.OnItemClickListener mOnItemClickListener = null;

    /**
     * The list is kept by reference, so outside changes to it need notifyDataSetChanged.
     */
    public YSearchKeywordAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    @NonNull
    public YSearchKeywordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_items_search_keyword, parent, false);
        view.setOnClickListener(this);
        return new YSearchKeywordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YSearchKeywordAdapter.ViewHolder holder, int position) {
        holder.tv_keyword.setText(mList.get(position));
        // Rewritten on every bind so a recycled view reports its current row: a view moved from
        // row 2 to row 9 reports 9.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer tag stored in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(YSearchKeywordAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_keyword;

        ViewHolder(View view) {
            super(view);
            tv_keyword = view.findViewById(R.id.tv_keyword);
        }
    }
}
