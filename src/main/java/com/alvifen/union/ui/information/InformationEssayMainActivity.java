/*
 * Shows one news article. initView reads the news id and type from the launching Intent, along
 * with the saved login data. getDetail then posts them to the detail endpoint and parses the reply
 * with Gson. A parsed reply that passes the check is stored in informationDetailBean and passed
 * through mHandler to updataInfo. That method fills the headers, the collect and like icons, and
 * the WebView, whose HTML getHtmlData first rewrites so images fit the width. The collect, like
 * and assist icons need a login, or they open the login screen; onResume reloads both the login
 * data and the detail.
 */
package com.alvifen.union.ui.information;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.info.InformationDetailBean;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.Utils;

import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class InformationEssayMainActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    /**
     * Raw HTML of the article body taken from news_content; initRichText renders it only when it
     * is not empty.
     */
    private String mRichText;
    /**
     * Null means no saved login; onClick uses that to open the login screen instead of posting an
     * action.
     */
    private LoginBean loginBean;
    private InformationDetailBean informationDetailBean;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.read_num)
    TextView read_num;//阅读数
    @BindView(R.id.create_time)
    TextView create_time;//创建时间
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.title_textview)
    TextView title_textview;//标题
    @BindView(R.id.collect_img)
    ImageView collect_img;//收藏
    @BindView(R.id.give_the_thumbs_up_img)
    ImageView give_the_thumbs_up_img;//点赞
    @BindView(R.id.assist_img)
    ImageView assist_img;//助力
    @BindView(R.id.header_img)
    ImageView header_img;//打头图标
    @BindView(R.id.type_name)
    TextView type_name;//名字
    @BindView(R.id.type_desc)
    TextView type_desc;//栏目描述
    @BindView(R.id.bg_view)
    View bg_view;//背景色
    private int newsType; //新闻类型
    private int newsId; //新闻id

    /**
     * Created while the activity is constructed on the main thread, so messages sent from the
     * network callback run updataInfo on that thread's looper.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {//获取详情
                // Reads the field at handling time, so it shows the latest response stored by
                // getDetail.
                updataInfo(informationDetailBean);
            }
            // Returning false lets the Handler also pass the message to its own handleMessage,
            // which does nothing for a plain Handler.
            return false;
        }
    });

    //更新信息
    private void updataInfo(InformationDetailBean informationDetailBean) {
        // A null bean skips everything, including hideLoading; each part of the reply fills its
        // own views only when that part is present.
        if (informationDetailBean != null) {
            if (informationDetailBean.getArea_info() != null) {
                title.setText(informationDetailBean.getArea_info().getNews_title());
                title_textview.setText(informationDetailBean.getArea_info().getNews_title());
                mRichText = informationDetailBean.getArea_info().getNews_content();
                // The settings and alert handler are applied before the HTML is loaded, so the
                // content runs with JavaScript enabled from its first load.
                initWebView();
                initRichText();
                read_num.setText(informationDetailBean.getArea_info().getRead_num());
                create_time.setText(informationDetailBean.getArea_info().getCreate_date());
            }
            if (informationDetailBean.getArea_other() != null) {
                // 0 shows the plain icon and any other value shows the selected one; is_fabulous
                // below follows the same rule.
                if (informationDetailBean.getArea_other().getIs_collect() == 0) {
                    collect_img.setImageResource(R.mipmap.ic_collect_img);
                } else {
                    collect_img.setImageResource(R.mipmap.ic_select_collect);
                }
                if (informationDetailBean.getArea_other().getIs_fabulous() == 0) {
                    give_the_thumbs_up_img.setImageResource(R.mipmap.ic_give_the_thumbs_up);
                } else {
                    give_the_thumbs_up_img.setImageResource(R.mipmap.ic_select_give_the_thumbs_up);
                }
            }
            if (informationDetailBean.getArea_news_type() != null) {
                type_desc.setText(informationDetailBean.getArea_news_type().getNews_type_desc());
                type_name.setText(informationDetailBean.getArea_news_type().getNews_type_name());
                GlideUtils.showImg(mContext, informationDetailBean.getArea_news_type().getNews_type_icon(), header_img);
            }
            hideLoading();
        }
    }

    @OnClick({R.id.collect_img, R.id.give_the_thumbs_up_img, R.id.assist_img, R.id.title_left_back})
    @Override
    public void onClick(View v) {
        // Each action checks loginBean at tap time; onResume reloads it, so a login made on the
        // opened screen takes effect on return.
        switch (v.getId()) {
            case R.id.title_left_back://返回键
                finish();
                break;
            case R.id.collect_img://收藏
                if (loginBean == null) {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                } else {
                    selectInformation(1);
                }
                break;
            case R.id.give_the_thumbs_up_img://点赞
                if (loginBean == null) {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                } else {
                    selectInformation(2);
                }
                break;
            case R.id.assist_img://助力
                if (loginBean == null) {
                    startActivity(new Intent(mContext, LoginStartActivity.class));
                } else {
                    selectInformation(4);
                }
                break;
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_information_essay_main;
    }

    @Override
    protected void initView() {
        mContext = this;
        // The indicator shown here is hidden by getDetail's callbacks or by updataInfo.
        showLoading(getResources().getString(R.string.load_data_hint_message));
        // Missing extras fall back to 1 for both the id and the type, and both values are sent
        // with every request.
        newsId = getIntent().getIntExtra("news_id", 1);
        newsType = getIntent().getIntExtra("news_type", 1);
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
    }

    @Override
    protected void setcontent() {

        //滑动到一定的距离后，字体显示出来。
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Two complementary checks: past 300 px of scroll the compact title and its
                // background appear, and at 300 or less they hide; e.g. scrollY 301 shows them and
                // 300 hides them.
                if (scrollY > 300) {
                    title_textview.setVisibility(View.VISIBLE);
                    bg_view.setVisibility(View.VISIBLE);
                }
                if (scrollY <= 300) {
                    title_textview.setVisibility(View.GONE);
                    bg_view.setVisibility(View.GONE);
                }
            }
        });
        getDetail();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, so the login check and the
        // collect and like icons follow the latest saved login and server state.
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        getDetail();
    }

    private void initRichText() {
        if (!TextUtils.isEmpty(mRichText)) {
            // With a null base URL the page's origin is about:blank, and relative links in the
            // article resolve against it.
            mWebView.loadDataWithBaseURL(null, getHtmlData(mRichText), "text/html", "utf-8", null);
        }
    }

    private String getHtmlData(String html) {
        // Jsoup.parse wraps the fragment in a full html, head and body document, and toString
        // below returns that whole document.
        Document doc = Jsoup.parse(html);
        // E.g. on a 1080-pixel-wide screen, <p><img src="a.png"></p> becomes <p
        // style="text-align:center" max-width="1080px" height="auto"><img src="a.png"
        // max-width="100%" height="auto" style="max-width:100%;height:auto"></p>.
        Elements pic = doc.select("p:has(img)");
        for (Element p : pic) {
            // Setting style replaces any inline style the paragraph already had; the same holds
            // for each image below.
            p.attr("style", "text-align:center");
            p.attr("max-width", ScreenUtils.getScreenWidth(mContext) + "px").attr("height", "auto");
        }
        Elements elements = doc.select("img");

        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        return doc.toString();
    }

    private void initWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows the JavaScript alert text in a native dialog with a single 确定 button,
                // which the back key and outside taps cannot dismiss.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(message).setPositiveButton("确定", null);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                // Confirming at once lets the script continue without waiting for the button;
                // returning true stops WebView from showing its own alert.
                result.confirm();
                return true;
            }
        });
    }

    private void getDetail() {
        HashMap map = new HashMap<String, String>();
        map.put("news_id", newsId + "");
        map.put("news_type", newsType + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FOCUSINGDETAILS, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Hidden before the status check so the indicator clears in every success
                // callback; an unsuccessful response or a null body then ends with no message.
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String info = response.body().toString();
                        LogUtils.printJson("->", info, "资讯详情");
                        try {
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic type
                            // BaseResponse<InformationDetailBean>, so Gson fills data with the
                            // detail bean rather than with a map.
                            BaseResponse<InformationDetailBean> baseResponse = gson.fromJson(info, new TypeToken<BaseResponse<InformationDetailBean>>() {
                            }.getType());
                            // When checkData accepts the reply, the bean is saved in the field and
                            // message 1 is queued; otherwise the server's message is shown, and
                            // any parsing exception becomes the generic network error toast.
                            if (Utils.checkData(baseResponse)) {
                                informationDetailBean = baseResponse.getData();
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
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

    //收藏，点赞，助力
    private void selectInformation(int i) {
        //i = 1 收藏,2 点赞,4 助力
        HashMap map = new HashMap<String, String>();
        map.put("news_id", newsId + "");
        // something_type carries the action code that onClick passed in.
        map.put("something_type", i + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLECT, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String info = response.body().toString();
                        LogUtils.printLog("收藏,点赞,助力", info);
                        hideLoading();
                        try {
                            Gson gson = new Gson();
                            BaseResponse<StringDateBean> baseResponse = gson.fromJson(info, new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType());
                            if (Utils.checkData(baseResponse)) {
                                showToast(baseResponse.getMsg());
                                // Only collect and like have an icon to switch on success; assist
                                // (4) just shows the server's message.
                                if (i == 1) {
                                    collect_img.setImageResource(R.mipmap.ic_select_collect);
                                } else if (i == 2) {
                                    give_the_thumbs_up_img.setImageResource(R.mipmap.ic_select_give_the_thumbs_up);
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

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading empty content and clearing history stops the article before teardown; the
            // WebView leaves its parent before destroy, and the field is nulled so the guard above
            // skips any later pass.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();

    }
}
