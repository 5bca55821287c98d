/*
 * Binds a list of news entries of five kinds through BaseMultiItemQuickAdapter: the constructor
 * maps each item type number to a layout, and convert picks the branch for the item's getItemType.
 * Every branch fills the same text fields, shows or hides the tag image and the source by whether
 * those strings are empty, and loads cover images with GlideUtils. The create_time text comes from
 * getTimeStateNew, which turns a yyyy-MM-dd date into a relative label (minutes, hours or days
 * ago), or back into the date once it is three days old.
 */
package com.alvifen.union.adapter.info;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.info.FocusingListBean;
import com.alvifen.union.util.GlideUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 关注 列表
 */

public class FocusingAdapter extends BaseMultiItemQuickAdapter<FocusingListBean.AreaList, BaseViewHolder> {
    /**
     * Types 1 to 5 match the cases in convert; the type 1 layout holds its headline in text_title,
     * while the other four layouts use title.
     */
    public FocusingAdapter(List<FocusingListBean.AreaList> data) {
        super(data);
        //BaseMultiItemQuickAdapter 复用item的关键方法  即addItemType
        addItemType(1, R.layout.title_item);
        addItemType(2, R.layout.item_title_bigimg);
        addItemType(3, R.layout.item_title_three_img);
        addItemType(4, R.layout.item_title_small_img);
        addItemType(5, R.layout.item_title_video);


    }

    @Override
    protected void convert(BaseViewHolder helper, FocusingListBean.AreaList item) {
        // Each case sets the views it toggles in both states, VISIBLE and GONE, because rows are
        // recycled and a view hidden for one item would otherwise stay hidden for the next item
        // bound to it.
        switch (item.getItemType()) {
            case 1:
                // 标题
                helper.setText(R.id.text_title, item.getNews_title())
                        .setText(R.id.text_source, item.getSource())
                        .setText(R.id.read_num, item.getRead_num())
                        .setText(R.id.create_time, getTimeStateNew(item.getCreate_date()));
                // Type 1 starts the tag image load before deciding visibility; with an empty tag
                // the view is then set GONE anyway.
                GlideUtils.showImg(mContext,item.getTag_img(),helper.getView(R.id.to_top));
                if (!TextUtils.isEmpty(item.getTag_img())){
                    helper.getView(R.id.to_top).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.to_top).setVisibility(View.GONE);
                }

                // text_source was already set above; this only repeats the text when shown, and
                // TextUtils.isEmpty hides the view for both a null and an empty source.
                if (!TextUtils.isEmpty(item.getSource())){
                    helper.getView(R.id.text_source).setVisibility(View.VISIBLE);
                    helper.setText(R.id.text_source, item.getSource());
                }else {
                    helper.getView(R.id.text_source).setVisibility(View.GONE);

                }
                break;
            case 3:
                // 三图
                helper.setText(R.id.title, item.getNews_title())
                        .setText(R.id.text_source, item.getSource())
                        .setText(R.id.read_num, item.getRead_num())
                        .setText(R.id.create_time, getTimeStateNew(item.getCreate_date()));




                if (!TextUtils.isEmpty(item.getTag_img())){
                    helper.getView(R.id.to_top).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.to_top).setVisibility(View.GONE);

                }
                if (!TextUtils.isEmpty(item.getSource())){
                    helper.getView(R.id.text_source).setVisibility(View.VISIBLE);
                    helper.setText(R.id.text_source, item.getSource());
                }else {
                    helper.getView(R.id.text_source).setVisibility(View.GONE);

                }

                // Covers are read at indices 0, 1 and 2, so a type 3 item needs at least three
                // entries in getNews_cover_imgs or get throws IndexOutOfBoundsException.
                GlideUtils.showRoundCornerImg(mContext,item.getNews_cover_imgs().get(0),helper.getView(R.id.one_img),16);
                GlideUtils.showRoundCornerImg(mContext,item.getNews_cover_imgs().get(1),helper.getView(R.id.two_img),16);
                GlideUtils.showRoundCornerImg(mContext,item.getNews_cover_imgs().get(2),helper.getView(R.id.three_img),16);

                GlideUtils.showImg(mContext,item.getTag_img(),helper.getView(R.id.to_top));
                break;
            case 2:
                // 大图
                helper.setText(R.id.title, item.getNews_title())
                        .setText(R.id.text_source, item.getSource())
                        .setText(R.id.read_num, item.getRead_num())
                        .setText(R.id.create_time, getTimeStateNew(item.getCreate_date()));

                if (!TextUtils.isEmpty(item.getTag_img())){
                    helper.getView(R.id.to_top).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.to_top).setVisibility(View.GONE);

                }
                if (!TextUtils.isEmpty(item.getSource())){
                    helper.getView(R.id.text_source).setVisibility(View.VISIBLE);
                    helper.setText(R.id.text_source, item.getSource());
                }else {
                    helper.getView(R.id.text_source).setVisibility(View.GONE);

                }

                // Big-image, small-image and video rows each read only index 0, so they need at
                // least one cover entry.
                GlideUtils.showRoundCornerImg(mContext, item.getNews_cover_imgs().get(0),helper.getView(R.id.big_img), 16);
                GlideUtils.showImg(mContext,item.getTag_img(),helper.getView(R.id.to_top));
                break;
            case 4:
                // 小图
                helper.setText(R.id.title, item.getNews_title())
                        .setText(R.id.text_source, item.getSource())
                        .setText(R.id.read_num, item.getRead_num())
                        .setText(R.id.create_time, getTimeStateNew(item.getCreate_date()));

                if (!TextUtils.isEmpty(item.getTag_img())){
                    helper.getView(R.id.to_top).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.to_top).setVisibility(View.GONE);

                }
                if (!TextUtils.isEmpty(item.getSource())){
                    helper.getView(R.id.text_source).setVisibility(View.VISIBLE);
                    helper.setText(R.id.text_source, item.getSource());
                }else {
                    helper.getView(R.id.text_source).setVisibility(View.GONE);

                }
                GlideUtils.showRoundCornerImg(mContext,item.getNews_cover_imgs().get(0),helper.getView(R.id.small_img),16);
                GlideUtils.showImg(mContext,item.getTag_img(),helper.getView(R.id.to_top));

                break;
            case 5:
                // 视频
                helper.setText(R.id.title, item.getNews_title())
                        .setText(R.id.text_source, item.getSource())
                        .setText(R.id.read_num, item.getRead_num())
                        .setText(R.id.create_time, getTimeStateNew(item.getCreate_date()));

                if (!TextUtils.isEmpty(item.getTag_img())){
                    helper.getView(R.id.to_top).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.to_top).setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(item.getSource())){
                    helper.getView(R.id.text_source).setVisibility(View.VISIBLE);
                    helper.setText(R.id.text_source, item.getSource());
                }else {
                    helper.getView(R.id.text_source).setVisibility(View.GONE);

                }

                GlideUtils.showRoundCornerImg(mContext,item.getNews_cover_imgs().get(0),helper.getView(R.id.video_img),16);
                GlideUtils.showImg(mContext,item.getTag_img(),helper.getView(R.id.to_top));
                break;
            // Any other type gets no binding.
            default:
                break;
        }
    }


    //将日期转化成几天前，离现在的时间
    private static String getTimeStateNew(String string){
        // 定义最终返回的结果字符窜
        String retStr="";

        // The pattern covers only the date, so any time of day is dropped and published becomes
        // local midnight of that date; e.g. an entry dated today, read at 15:30, gives 15 hours
        // and shows 15小时前.
        long miliSeconds=0;
        String s;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            miliSeconds = sdf.parse(string).getTime();
            s = String.valueOf(miliSeconds/1000);
        } catch (Exception e) {
            // Any exception while parsing, such as a string that does not start with a yyyy-MM-dd
            // date, returns the empty string so the time view is left blank.
            e.printStackTrace();
            return retStr;
        }

        // s holds epoch seconds here; when it is at least 10^9 and below 10^12, appending three
        // zeros turns it back into milliseconds, e.g. a ten-digit second count becomes a
        // thirteen-digit millisecond count for Timestamp.
        String tenCount = "1000000000";//十位数 10^9
        String twelveCount = "1000000000000";//十三位数 10^12
        // 秒级时间戳补成毫秒
        if (Long.parseLong(s)/Long.parseLong(twelveCount)<1&&Long.parseLong(s)/Long.parseLong(tenCount)>=1){
            s=s+"000";
        }
        Timestamp published = new Timestamp(Long.parseLong(s));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//可以方便地修改日期格式
        //获取当前时间
        Timestamp now = new Timestamp(System.currentTimeMillis());
        //返回毫秒数
        long diff = now.getTime() - published.getTime();
        //计算相差天数
        long days = diff / (1000 * 60 * 60 * 24);
        // days is whole elapsed days, truncated toward zero: dated yesterday and read at 10:00
        // gives 34 hours, so days is 1 and the label is 1天前; 1 or 2 give N天前, 3 or more fall to
        // the plain date, and 0 goes on to hours, then minutes, then 刚刚. A future date gives a
        // negative diff that fails every ≥1 test and also ends as 刚刚.
        if (days < 3) {
            if (days <= 2 && days >= 1) {
                //如果大于一天
                retStr = days + "天" + "前";
            } else {
                //小于一天
                long hours = (diff / (1000 * 60 * 60));
                if (hours >= 1) {
                    //如果大于一小时
                    retStr = hours + "小时" + "前";
                } else {
                    //小于一小时
                    long minutes = (diff / (1000 * 60));
                    if (minutes >= 1) {
                        //如果大于一分钟
                        retStr = minutes + "分钟" + "前";

                    } else {
                        //小于一分钟
                        retStr = "刚刚";
                    }
                }
            }
        }
        else {
            // Entries three or more days old show the publish date in the same yyyy-MM-dd form as
            // the input.
            retStr = format.format(published);
        }
        return retStr;
    }
}
