/*
 * Shows a full-screen, swipeable set of image URLs passed in through the launching Intent, opening
 * at a given index, and lets a logged-in user save the image on screen to the device gallery.
 * initView reads the URL list and start index and puts up a loading dialog. setcontent then builds
 * one zoomable view per URL, loads each with Glide and hands the views to the pager. The field
 * position follows the page on screen through onPageSelected, and the download button uses it to
 * pick which URL to save.
 */
package com.alvifen.union.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.GuidePageAdapter;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.util.PhotoUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.widget.ImageOriginPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SeePhotosActivity extends BaseNewActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_content)
    ImageOriginPager vpContent;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_download_photo)
    TextView tv_download_photo;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * One PhotoView per URL, in the same order as images, so page i shows images[i].
     */
    private List<View> viewList;
    private ViewGroup vg;
    private Context mContext;
    private LinearLayout.LayoutParams layoutParams;
    private boolean mIsScrolled;
    /**
     * Index read from the "position" extra, default 0; it sets both the first page shown and the
     * first counter text.
     */
    private int start = 0;
    /**
     * Current page index. It starts equal to start and then changes only in onPageSelected; the
     * download button indexes images with it.
     */
    private int position;
    private List<String> images = new ArrayList<>();
    /**
     * Scratch value reused on each loop pass in initViewPager; after the loop it holds the last
     * URL with its query removed.
     */
    private String subImage = "";

    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_items_photos;
    }

    @Override
    protected void initView() {
        mContext = this;
        setTranslucent(this);
        // The URL list under the extra key "imsges"; both the pager and the download button index
        // this list.
        images = getIntent().getStringArrayListExtra("imsges");
        start = getIntent().getIntExtra("position", 0);
        // Set before any page callback so a download without swiping saves the image the screen
        // was opened on.
        position = start;
        // The dialog stays up until a Glide listener in initViewPager calls hideLoading on a
        // finished load, success or failure.
        showLoading("");
    }

    @Override
    protected void setcontent() {
        initViewPager();
    }

    @OnClick({R.id.iv_back, R.id.tv_download_photo})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_download_photo:
                // A user who is not logged in is sent to the login screen and nothing is saved.
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                } else {
                    // The full URL, query included, is saved, while the pager displays the URL
                    // with its query removed.
                    if (checkPermissionBoolean("需要存储权限")) {
                        initNetWorkImage(images.get(position), mContext);
                    }
                }
                break;
        }
    }

    private void initViewPager() {

        // The counter is 1-based: start 0 with 5 images shows "1/5".
        tv_num.setText((start+1) + "/" + images.size());

        // 绑定数据源view
        viewList = new ArrayList<>();
        // One params object is shared by every page view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0, size = images.size(); i < size; i++) {
            PhotoView photoView = new PhotoView(this);
            photoView.setBackgroundColor(getResources().getColor(R.color.black));
            photoView.setLayoutParams(params);
            photoView.setScaleType(ImageView.ScaleType.FIT_XY);//设置图片拉伸方式
            photoView.setAdjustViewBounds(true);//调整边界以保持宽高比
            photoView.isZoomEnabled();

            subImage = images.get(i);
            // Everything from the first "?" on is cut before loading, e.g. "a.jpg?w=100" is loaded
            // as "a.jpg".
            if (images.get(i).contains("?")) {
                subImage = images.get(i).substring(0, images.get(i).indexOf("?"));
            }
            System.out.println("截取" + subImage);

            // Both callbacks return false, so Glide still does its normal handling and sets the
            // image or error state on the view.
            Glide.with(mContext).load(subImage).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    hideLoading();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    hideLoading();
                    return false;
                }
            }).into(photoView);

            viewList.add(photoView);
        }

        vpContent.setAdapter(new GuidePageAdapter(viewList));
        setDefaultItem(start);
        vpContent.setOnPageChangeListener(this);
    }

    /**
     * Writes ViewPager's private mCurItem through reflection before calling setCurrentItem; if the
     * reflection throws, the stack trace is printed and setCurrentItem still runs.
     */
    private void setDefaultItem(int item) {
        try {
            Field declaredField = Class.forName("androidx.viewpager.widget.ViewPager").getDeclaredField("mCurItem");
            declaredField.setAccessible(true);
            declaredField.setInt(vpContent, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        vpContent.setCurrentItem(item);
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        System.out.println("标记" + position);
        // Same 1-based text as in initViewPager, e.g. page 2 of 5 shows "3/5".
        tv_num.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // States 1 and 2 are ViewPager's dragging and settling states; idle (0) leaves mIsScrolled
        // as it was.
        if (state == 1) {
            mIsScrolled = false;
        } else if (state == 2) {
            mIsScrolled = true;
        }
    }

    /**
     * Static, so the Context comes in as a parameter. Glide's submit().get() blocks, so the fetch
     * runs on the AsyncTask worker thread, and the save there too; only the toast runs back on the
     * main thread.
     */
    public static void initNetWorkImage(String imgUrl, Context mContext) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    // On any load exception, bitmap stays null and nothing is passed on to
                    // saveToSystemGallery.
                    bitmap = Glide.with(mContext).asBitmap().load(imgUrl).submit().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    PhotoUtil.saveToSystemGallery(mContext, bitmap);
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    // A toast appears only when a bitmap was loaded; a failed load shows no
                    // message.
                    ToastShowUtils.showLongToast("图片已保存");
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
