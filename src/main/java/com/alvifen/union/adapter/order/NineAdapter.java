/*
 * Shows up to nine locally stored images in a grid, plus a trailing add tile while fewer than nine
 * are present. getItemCount counts the add tile. onBindViewHolder chooses between the add tile and
 * a file image with a delete icon. The click handlers either report a tap on the add tile to the
 * listener or remove an image. insertItem and removeItem change imagePaths and then notify so the
 * extra tile stays in step, and removal keeps an optional attached URL list aligned by index.
 */
package com.alvifen.union.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvifen.union.R;
import com.alvifen.union.util.StringUtil;

import java.io.File;
import java.util.List;

public class NineAdapter extends RecyclerView.Adapter<NineAdapter.ViewHolder> {
    private Context context;
    /**
     * File paths of the chosen images, shared with the caller; index i is shown in tile i.
     */
    private List<String> imagePaths;
    /**
     * Optional list parallel to imagePaths, set through attachImageUrls. Null means there is
     * nothing to keep aligned.
     */
    private List<String> imageUrls;

    public NineAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.selected_img);
            deleteIv = (ImageView) itemView.findViewById(R.id.delete);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_img_header_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // With no images, the only tile is the add tile at position 0.
        if (imagePaths.size() == 0) { // 第0项
            holder.deleteIv.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.add).into(holder.imageView);
        } else if (position == imagePaths.size()) { // 第n项
            holder.deleteIv.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.add).into(holder.imageView);
        } else {
            if (!StringUtil.isEmpty(imagePaths.get(position))) {
                String imgUrl = imagePaths.get(position);
                holder.deleteIv.setVisibility(View.VISIBLE);
                // Paths are loaded as local files, not as URLs.
                Glide.with(context).load(new File(imgUrl)).into(holder.imageView);
            }
        }

        // The tap handler is attached only if a listener was set before this bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time, so earlier removals do not leave a stale
                    // index.
                    int pos = holder.getLayoutPosition();
                    // Only a tap on the add tile gets through. With 3 images only position 3
                    // passes; with 9 images there is no add tile, so every tap returns.
                    if (imagePaths.size() == 9 || pos != imagePaths.size()) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION is returned while the holder's item is being removed, so a quick
                // second tap cannot remove another image.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                removeItem(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 0 images give 1 tile, 4 images give 5 tiles, and 9 images give 9 tiles with
        // no add tile.
        if (imagePaths.size() == 0) {
            return 1;
        } else if (imagePaths.size() > 0 && imagePaths.size() < 9) {
            return imagePaths.size() + 1;
        } else {
            return 9;
        }
    }

    public void insertItem(String imageUrl) {
        imagePaths.add(imageUrl);
        // Reaching nine turns the add tile at index 8 into the ninth image. The count stays 9, so
        // that tile is rebound instead of a new one being inserted.
        if (imagePaths.size() == 9) {
            notifyItemChanged(8);
        } else {
            // Below nine, the new image takes the old add tile's index and the add tile moves one
            // place down; an insert at size-1 expresses this.
            notifyItemInserted(imagePaths.size() - 1);
        }
    }

    /**
     * 删除
     *
     * @param position
     */
    public void removeItem(int position) {
        boolean wasFull = imagePaths.size() == 9;
        // The image file itself is also deleted from storage if it still exists.
        String imageUrl = imagePaths.remove(position);
        File file = new File(imageUrl);
        if (file.exists()) {
            file.delete();
        }
        // Removes the same index so the attached list stays aligned with imagePaths.
        if (imageUrls != null) {
            imageUrls.remove(position);
        }

        notifyItemRemoved(position);
        // a full grid gets its "add" tile back, so the item count stays at 9
        if (wasFull) {
            notifyItemInserted(8);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    public void attachImageUrls(List<String> urls) {
        this.imageUrls = urls;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
