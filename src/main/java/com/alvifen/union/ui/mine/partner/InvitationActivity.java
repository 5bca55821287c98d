/*
 * Shows a sharing screen. It fetches the user's invitation code, link and a list of poster images
 * from FRIENDSHARE, then a message to mHandler fills the code label and the banner. The banner's
 * page listener keeps position and imageUrl on the visible poster. The copy buttons put the link
 * or the code on the clipboard. The poster button asks FRIENDSHAREADD for the selected poster's
 * image URL, downloads it with Glide in an AsyncTask and saves it to the system gallery; every
 * action except back waits until friendSharingBean has arrived.
 */
package com.alvifen.union.ui.mine.partner;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.FriendSharingBean;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PhotoUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class InvitationActivity extends BaseNewActivity implements View.OnClickListener {

    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.ll_share_first)
    LinearLayout ll_share_first;
    @BindView(R.id.ll_share_two)
    LinearLayout ll_share_two;
    private Context mContext;

    //剪切板管理工具类
    private ClipboardManager cm;
    //剪切板Data对象
    private ClipData mClipData;
    /**
     * Null until the first accepted FRIENDSHARE response; each click handler that reads it checks
     * for null first.
     */
    private FriendSharingBean friendSharingBean;
    /**
     * URL of the current poster: it comes from the list first, then is replaced by the server's
     * URL just before saving.
     */
    private String imageUrl = "";
    /**
     * Index of the banner page last selected; it stays 0 until the user swipes, matching the first
     * item.
     */
    private int position;

    /**
     * Created on the main thread, so updateUI runs on the UI thread after the network callback
     * sends message 0.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == 0) {
            updateUI();
        }
        return false;
    });

    /**
     * Relies on friendSharingBean being set, which holds because only getDatas sends message 0,
     * and it does so right after assigning it.
     */
    private void updateUI() {
        tv_invite_code.setText(friendSharingBean.getInvitation_code());
        getXBannerString();
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_invitation;
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The v_status spacer is given the status bar's height so the content below starts under
        // the bar.
        ViewGroup.LayoutParams layoutParams = v_status.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        v_status.setLayoutParams(layoutParams);
        int hight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        // Displays taller than 1920 pixels get more padding. At 2340 the banner gets 10 right and
        // bottom padding and the share row 100 bottom; at 1920 or less only the share row changes,
        // to 10.
        if (hight > 1920) {
            mXBanner.setPadding(0, 0, 10, 10);
            ll_share_two.setPadding(0, 0, 0, 100);
        } else {
            ll_share_two.setPadding(0, 0, 0, 10);
        }
    }


    private void getXBannerString() {
        // Each list item becomes one banner page, drawn with the item layout given here.
        mXBanner.setBannerData(R.layout.layout_invitation_image_items, friendSharingBean.getList());
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView ivBanner = view.findViewById(R.id.iv_images);
                // The image for each page is taken from the same list by position and drawn with
                // corner radius 16.
                GlideUtils.showRoundCornerImg(mContext, friendSharingBean.getList().get(position).getInvitation_show_img(), ivBanner, 16);
            }
        });
        // Needs at least one item; the first poster's URL is the default until the user selects a
        // page.
        this.imageUrl = friendSharingBean.getList().get(0).getInvitation_img_url();
        mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps imageUrl and position on the visible page so the poster button acts on the
                // poster the user sees.
                imageUrl = friendSharingBean.getList().get(position).getInvitation_img_url();
                InvitationActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setcontent() {
        title_textview.setText("分享好友");
        getDatas();
    }

    private void getDatas() {
        // The request carries no parameters; the server returns the data for the current user.
        HashMap params = new HashMap();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FRIENDSHARE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Loading is hidden on both the success and the error path.
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String strInfo = response.body().toString();
                        LogUtils.printJson("->", strInfo, "邀请盟友");
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<FriendSharingBean>>() {
                            }.getType();
                            BaseResponse baseResponse = gson.fromJson(strInfo, type);
                            // Utils.checkData decides whether the data is usable; otherwise the
                            // server message is shown and friendSharingBean stays as it was.
                            if (Utils.checkData(baseResponse)) {
                                friendSharingBean = (FriendSharingBean) baseResponse.getData();
                                Message msg = new Message();
                                msg.what = 0;
                                mHandler.sendMessage(msg);

                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    private void getImageDatas() {
        HashMap params = new HashMap();
        // The server picks the poster by the invitation_id of the page at position; appending an
        // empty string turns the id into text.
        params.put("invitation_id", friendSharingBean.getList().get(position).getInvitation_id() + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FRIENDSHAREADD, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String strInfo = response.body().toString();
                        LogUtils.printJson("->", strInfo, "获取好友分享图片地址");
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType();
                            BaseResponse baseResponse = gson.fromJson(strInfo, type);
                            if (Utils.checkData(baseResponse)) {
                                // The URL from the server replaces the one taken from the banner
                                // list.
                                imageUrl = ((StringDateBean) baseResponse.getData()).getInvitation_img_url();
                                // An empty URL gets a failure toast and no download.
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    saveImgTolocal(imageUrl);
                                } else {
                                    showToast("获取图片失败");
                                }
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } catch (Exception e) {
                            hideLoading();
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    private void saveImgTolocal(String imageUrl) {
        // The activity is passed both as Glide's context and as the context for saving to the
        // gallery.
        initNetWorkImage(imageUrl, this, mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay runs only while the screen is visible: it starts in onResume and stops in
        // onStop.
        mXBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending message 0 so updateUI does not touch views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.title_left_back, R.id.tv_link, R.id.tv_copy_code, R.id.tv_poster})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_link:
                if (friendSharingBean != null) {
                    isCopy(friendSharingBean.getInvitation_url());
                }
                break;
            case R.id.tv_copy_code:
                if (friendSharingBean != null) {
                    isCopy(friendSharingBean.getInvitation_code());
                }
                break;
            case R.id.tv_poster:
                // The poster needs both the loaded data and storage permission;
                // checkPermissionBoolean is given the message to show when asking.
                if (friendSharingBean != null && checkPermissionBoolean("需要存储权限")) {
                    getImageDatas();
                }
                break;
        }
    }

    private void isCopy(String copy) {
        // Each copy writes a plain-text entry labelled "Label", which replaces the previous
        // primary clip, then confirms with a short toast.
        cm = ((ClipboardManager) InvitationActivity.this.mContext.getSystemService(Context.CLIPBOARD_SERVICE));
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        mClipData = ClipData.newPlainText("Label", copy + "");
        // 把数据集设置（复制）到剪贴板
        cm.setPrimaryClip(mClipData);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The alpha applies to the whole window: 0.5 draws the activity at half opacity.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /***
     * 下载网络图片并保存到系统相册
     *
     * @param imgUrl
     * @param context
     * @param mContext
     */
    public static void initNetWorkImage(final String imgUrl, final Activity context, Context mContext) {
        // Glide's submit().get() blocks, so the download runs in doInBackground. If loading fails,
        // bitmap stays null and nothing is saved.
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                // Stays null if Glide throws, for instance on a bad URL or a failed download.
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(context).asBitmap()
                            .load(imgUrl)
                            .submit().get();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (bitmap != null) {
                    // Saving also happens on this worker thread, before onPostExecute runs on the
                    // UI thread.
                    PhotoUtil.saveToSystemGallery(mContext, bitmap);
                }
                return bitmap;

            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // This toast shows once the download has finished.
                if (bitmap != null) {
                    ToastShowUtils.showLongToast("图片已保存");
                } else {
                    ToastShowUtils.showLongToast("获取图片失败");
                }
            }

        }.execute();
    }

    /**
     * @param orderId 依据订单号生成流水号，如果没有订单号，则用时间戳
     * @return 流水号
     */
    private static String buildTransaction(final String orderId) {
        // The timestamp is appended to the order id: "A1" at 1234 ms gives "A11234", and a null id
        // gives "1234".
        return (orderId == null) ? String.valueOf(System.currentTimeMillis()) : orderId + System.currentTimeMillis();
    }

}
