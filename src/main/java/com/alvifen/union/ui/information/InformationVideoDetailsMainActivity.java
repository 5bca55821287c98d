/*
 * Shows one news item with its video. initView reads news_id and news_type from the intent, plus
 * the saved login. getDetail posts them to the server, parses the JSON reply into
 * informationDetailBean and sends what == 1 to mHandler, which runs updataInfo to fill the text
 * and icons and start the video through the cache proxy. Collect, like, assist and download first
 * check loginBean and open LoginStartActivity when it is null; otherwise selectInformation or
 * downLoad contacts the server. mVideoCurrantPosition carries the playback point across onPause,
 * onResume, taps on the video and the play button.
 */
package com.alvifen.union.ui.information;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.info.InformationDetailBean;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.RatioVideoView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * @ClassName InformationVideoDetailsMainActivity
 * @Description 资讯视频详情
 */
public class InformationVideoDetailsMainActivity extends BaseNewActivity implements View.OnClickListener {
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.tv_playback_numbers)
    TextView tv_playback_numbers;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.collect_img)
    ImageView collect_img;//收藏
    @BindView(R.id.give_the_thumbs_up_img)
    ImageView give_the_thumbs_up_img;//点赞
    @BindView(R.id.player_btn)
    ImageView player_btn;
    private Context mContext;
    private LoginBean loginBean;
    private InformationDetailBean informationDetailBean;
    private String videoPath;
    private int newsId;//资讯ID
    private int newsType;//资讯类型
    @BindView(R.id.video_view_1)
    RatioVideoView mVideoView;
    /**
     * Playback point in milliseconds, starting at 0; written by onPause and by a tap on the video,
     * read by seekTo in onResume and in the player_btn branch.
     */
    private int mVideoCurrantPosition = 0;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_information_details_main;
    }

    @Override
    protected void initView() {
        mContext = this;
        setTranslucent(this);
        // Both extras fall back to 1 when absent; getDetail and selectInformation send these
        // values as strings.
        newsId = getIntent().getIntExtra("news_id", 1);
        newsType = getIntent().getIntExtra("news_type", 1);
        // Null means no saved login; onResume reloads it so that returning from LoginStartActivity
        // after signing in lets the action buttons reach the server.
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
    }

    @Override
    protected void setcontent() {
        getDetail();
    }

    /**
     * Runs on mHandler's thread after getDetail stores the bean; the area_info and area_other
     * parts are filled independently, so either may be missing without blocking the other.
     */
    private void updataInfo(InformationDetailBean informationDetailBean) {
        if (informationDetailBean != null) {
            if (informationDetailBean.getArea_info() != null) {
                textContent.setText(informationDetailBean.getArea_info().getNews_title());
                videoPath=informationDetailBean.getArea_info().getVideoUrl();
                // Playback is only set up for a non-empty URL; with none, player_btn taps also do
                // nothing because they check the same field.
                if (!TextUtils.isEmpty(videoPath)){
                    mVideoView.pause();
                    playerVideo();
                }
                tv_playback_numbers.setText(informationDetailBean.getArea_info().getRead_num());
                tv_create_time.setText(informationDetailBean.getArea_info().getCreate_date());
            }
            if (informationDetailBean.getArea_other() != null) {
                // Any is_collect other than 0 shows the selected icon, e.g. 0 gives ic_collect_img
                // and 1 gives ic_select_collect; is_fabulous below works the same way.
                if (informationDetailBean.getArea_other().getIs_collect() == 0)
                    collect_img.setImageResource(R.mipmap.ic_collect_img);
                else
                    collect_img.setImageResource(R.mipmap.ic_select_collect);

                if (informationDetailBean.getArea_other().getIs_fabulous() == 0)
                    give_the_thumbs_up_img.setImageResource(R.mipmap.ic_give_the_thumbs_up);
                else
                    give_the_thumbs_up_img.setImageResource(R.mipmap.ic_select_give_the_thumbs_up);
            }
        }
    }

    /**
     * Bound to the thread that builds the activity. getDetail posts what == 1 so updataInfo updates
     * the views there, and other codes are ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1)
                updataInfo(informationDetailBean);
            // Returning false lets the Handler also call its own handleMessage, which does nothing
            // for this plain Handler.
            return false;
        }
    });

    @Override
    @OnClick({R.id.title_left_back, R.id.collect_img,R.id.download_img, R.id.give_the_thumbs_up_img, R.id.assist_img,R.id.player_btn})
    public void onClick(View view) {
        // Collect, like and assist map to something_type 1, 2 and 4; a tap without a login only
        // opens the login screen, and the action is not repeated afterwards.
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.collect_img:
                if (loginBean == null)
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                else
                    selectInformation(1);
                break;
            case R.id.download_img:
                if (loginBean == null)
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                else
                    downLoad(mContext,videoPath);
                break;
            case R.id.give_the_thumbs_up_img:
                if (loginBean == null)
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                else
                    selectInformation(2);
                break;
            case R.id.assist_img:
                if (loginBean == null)
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                else
                    selectInformation(4);//助力
                break;
            case R.id.player_btn:
                if (!TextUtils.isEmpty(videoPath)){
                    // Resumes from the point saved when the video was tapped and hides the button
                    // that tap showed.
                    mVideoView.seekTo(mVideoCurrantPosition);
                    mVideoView.start();
                    player_btn.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * 拉取详情资讯列表数据
     */
    private void getDetail() {
        // The request carries only the two intent values; the reply is handled in the callback
        // below.
        HashMap<String, String> map = new HashMap<>();
        map.put("news_id", "" + newsId);
        map.put("news_type", "" + newsType);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FOCUSINGDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An unsuccessful response or a null body is dropped silently: no toast, and the
                // views keep their layout defaults.
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printJson("->", data, "资讯详情");
                    try {

                        BaseResponse<InformationDetailBean> baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<InformationDetailBean>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            // The field is written before the message goes out because the handler
                            // reads informationDetailBean, not the message, so a later reply
                            // replaces what a still-queued message will show.
                            informationDetailBean = baseResponse.getData();
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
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


    /**
     * Posts one action for this news item; on an accepted reply the server message is toasted and
     * type 1 or 2 turns its icon to the selected state, while type 4 changes no icon. Nothing here
     * sets an icon back to unselected; only updataInfo does that.
     */
    private void selectInformation(int something_type) {

        HashMap<String, String> map = new HashMap<>();
        map.put("news_id", "" + newsId);
        map.put("something_type", "" + something_type);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLECT, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String data = response.body().toString();
                    LogUtils.printLog("收藏,点赞,助力", data);
                    // Loading is hidden as soon as a body arrives, before parsing, so a parse
                    // failure leaves no indicator up.
                    hideLoading();
                    try {
                        BaseResponse<StringDateBean> baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            showToast(baseResponse.getMsg());
                            if (something_type == 1) {
                                collect_img.setImageResource(R.mipmap.ic_select_collect);
                            } else if (something_type == 2) {
                                give_the_thumbs_up_img.setImageResource(R.mipmap.ic_select_give_the_thumbs_up);
                            }
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        hideLoading();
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

    /**
     * Shows a horizontal progress dialog on the calling thread, then downloads on a new thread
     * with getFileFromServer, which updates the dialog in whole megabytes; on success a media scan
     * of the saved file is requested and the dialog closes one second later.
     */
    private static void downLoad(Context context,String videoPath){
        ProgressDialog pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("下载中...");
        pd.setCanceledOnTouchOutside(false);
        // Progress and maximum are both in megabytes: progress 2 of max 5 reads "2 Mb / 5 Mb",
        // with the second number padded to two characters.
        pd.setProgressNumberFormat("%1d Mb /%2d Mb");
        pd.show();
        new Thread(){
            @Override
            public void run() {
                try {
                    File file= getFileFromServer(videoPath, pd);
                    // 下面发送了一个广播，目的是，更新系统的媒体库，这样才可以在系统的图库软件中看到我们自己创建的目录
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                    sleep(1000);
                    pd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed download closes the dialog and says so.
                    pd.dismiss();
                    ToastShowUtils.showShortToast(context.getString(R.string.download_failed));
                }
            }

        }.start();
    }

    /**
     * 下载文件方法
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Writes the body to lfmf/lfmf.mp4 under the external storage root and returns that
            // file; when storage is not mounted nothing is fetched and the result is null.
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The timeout covers connecting only. The maximum set after it is whole megabytes by
            // integer division: 5,242,880 bytes gives 5, and an unknown length of -1 gives 0.
            conn.setConnectTimeout(5000);
            // 获取到文件的大小
            pd.setMax(conn.getContentLength() / 1024 / 1024);
            InputStream is = conn.getInputStream();
            String sdcardPath = Environment.getExternalStorageDirectory().getPath();
            String name = "/lfmf";
            // 目录的名字
            String dirname = sdcardPath + name;
            File fileDir = new File(dirname); // 新建一个文件
            if (!fileDir.exists()) { // 如果不存在则
                // mkdir creates only this last directory level, which sits directly under the
                // storage root.
                fileDir.mkdir(); // 创建
            }
            String mp4 = ".mp4";
            // 文件的名字
            String filename = "lfmf";
            // The fixed name means each download replaces the file written by the previous one.
            File file = new File(fileDir, filename + mp4);
            FileOutputStream fos = new FileOutputStream(file);

            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            // total counts the bytes read so far; progress drops the remainder, so 3,000,000 bytes
            // shows as 2.
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 获取当前下载量
                pd.setProgress(total / 1024 / 1024);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        // Restarts the video at the saved point; on the first resume this is 0.
        mVideoView.seekTo(mVideoCurrantPosition);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position must be read before pausing so onResume can seek back to it.
        mVideoCurrantPosition=mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending what == 1 message so updataInfo never runs against a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void playerVideo() {
        // The proxy returns a local URL that streams videoPath and caches it; isCached only
        // decides which log line is written.
        HttpProxyCacheServer proxy = APP.getProxy(this);
        String proxyUrl = proxy.getProxyUrl(videoPath);
        if (proxy.isCached(videoPath)) {
            Log.d("aaaa", "已缓存");
        } else {
            Log.i("aaaa", "未缓存");
        }
        MediaController controller = new MediaController(this);
        // The controller stays invisible; pausing is handled by the video's own click listener
        // below.
        controller.setVisibility(View.INVISIBLE);
        controller.show();
        mVideoView.setMediaController(controller);
        mVideoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        mVideoView.setVideoURI(Uri.parse(proxyUrl));
        mVideoView.requestFocus();
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the point and shows player_btn, whose branch in onClick seeks back and
                // resumes.
                mVideoCurrantPosition=mVideoView.getCurrentPosition();
                mVideoView.pause();
                player_btn.setVisibility(View.VISIBLE);
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // The background is cleared once the first frame renders; returning true
                        // marks every info event as handled.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            // video started
                            mVideoView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }
                });
            }
        });
    }
    /**
     * Restarts playback at the end of the first run and turns looping on, so later ends repeat
     * without coming back here.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // 直接重头开始（0秒）重新播放视频
            mp.start();
            mp.setLooping(true);
        }
    }

}
