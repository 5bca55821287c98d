/*
 * Binds square posts to a card layout with cover image, author avatar, title and author nickname,
 * and delivers taps on the card and on the delete icon as child clicks.
 */
package com.alvifen.union.adapter.info;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.info.SquareListData;
import com.alvifen.union.util.GlideUtils;

import java.util.List;

public class SquareListIAdapter extends BaseQuickAdapter<SquareListData, BaseViewHolder> {
    Context mContext;
    public SquareListIAdapter(Context mContext,@Nullable List<SquareListData> data) {
        super(R.layout.item_loop_square_list, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareListData item) {
        GlideUtils.showRoundCornerImg(mContext, item.getNewsring_cover_img(),helper.getView(R.id.iv_image),7);
        // getUser_info is dereferenced for both the avatar and the nickname, so every item must
        // carry non-null user info.
        GlideUtils.showImg(mContext, item.getUser_info().getHeader_img_url(),0,helper.getView(R.id.iv_header_img_url));
        helper.setText(R.id.tv_newsring_title,item.getNewsring_title())
                .setText(R.id.tv_nick_name,item.getUser_info().getNick_name());
        // The host tells the card tap from the delete tap by view id.
        helper.addOnClickListener(R.id.ll_item).addOnClickListener(R.id.iv_del);

    }

}
