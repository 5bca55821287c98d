/*
 * Builds a row with a toggle switch and either a tappable agreement sentence or a WebView showing
 * supplied HTML, and reports each toggle to a caller callback. Each constructor first starts a
 * request for the two agreement page addresses, then inflates the layout. setupLayoutResource
 * takes the text path when content is empty and the WebView path otherwise. The request's callback
 * later fills agreementBean, which both link handlers read when tapped to open PrivacyActivity
 * with the matching address.
 */
package com.alvifen.union.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.AboutAgreementBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.mine.setting.PrivacyActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AgreementView extends RelativeLayout {
    Switch sw_agreement;
    TextView tv_agreement;
    WebView webView;

    boolean ischeck = false;
    SelectChange selectChange;
    /**
     * Filled asynchronously by getUrl and read by both link click handlers, which do nothing while
     * it is null.
     */
    private AboutAgreementBean agreementBean;
    /**
     * HTML body for the WebView; null or empty selects the plain agreement sentence instead.
     */
    String content;

    public AgreementView(Context context, boolean ischeck, SelectChange selectChange) {
        super(context);
        this.ischeck = ischeck;
        this.selectChange = selectChange;
        // The agreement links are fetched before the layout is built; until the response arrives
        // agreementBean stays null and tapping a link does nothing.
        getUrl();
        setupLayoutResource(R.layout.layout_agreement_view);
    }
    /**
     * Same as the three-argument constructor, but content is stored before setupLayoutResource
     * runs because that method reads it to choose between the WebView and the agreement sentence.
     */
    public AgreementView(Context context, boolean ischeck,String content, SelectChange selectChange) {
        super(context);
        this.ischeck = ischeck;
        this.content=content;
        this.selectChange = selectChange;
        getUrl();
        setupLayoutResource(R.layout.layout_agreement_view);
    }

    void setupLayoutResource(int resId) {
        View root = LayoutInflater.from(getContext()).inflate(resId, this);
        root.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measuring with unspecified width and height and laying out at the measured size gives
        // the view its natural content size right after construction, before it is attached to a
        // parent.
        root.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(),
                root.getMeasuredHeight());

        tv_agreement = findViewById(R.id.tv_agreement);
        sw_agreement = findViewById(R.id.sw_agreement);
        webView=findViewById(R.id.webview);
        if (StringUtil.isEmpty(content)){
            spannableAgreementText();
        }else{
            initWebView();
        }
        // The stored state is applied before the listener is set, so this initial setChecked does
        // not call selectChange; only later toggles do.
        sw_agreement.setChecked(ischeck);
        sw_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectChange.select(isChecked);
            }
        });
    }

    /**
     * 初始化webview并加载内容
     *
     */
    private void initWebView() {
        webView.setVisibility(VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setSupportZoom(false);  //禁止缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(70); //0-200之间，100是原始

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setMessage(message).setPositiveButton("确定", null);
                b.setCancelable(false);
                b.create().show();
                // The alert is confirmed immediately rather than when the dialog's button is
                // pressed, so page script continues while the dialog is still shown; returning
                // true tells the WebView the alert was handled, so it shows no default dialog.
                result.confirm();
                return true;
            }
        });

        // content is first wrapped and rewritten by getHtmlData, then loaded with no base URL.
        webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
    }

    //解析标签，改变图片大小
    private String getHtmlData(String bodyHTML) {
        // Images are forced to full width twice, by the inline style rule and by rewriting each
        // img element's attributes; for example an img with width 300 and height 200 ends up with
        // width 100% and height auto, keeping its aspect ratio.
        String mHTML = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>" + bodyHTML + "</body></html>";
        Document doc = Jsoup.parse(mHTML);
        Elements el = doc.getElementsByTag("img");
        for (Element element : el) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    void spannableAgreementText() {
        // The span offsets below are character positions in this fixed sentence: the first 9
        // characters are the lead-in, 9 to 19 covers the 10-character user agreement title, 19 to
        // 21 the joining word, and 21 to 29 the 8-character privacy policy title. Changing the
        // sentence means recomputing all four offsets.
        SpannableStringBuilder spanString = new SpannableStringBuilder("阅读并同意以下协议示例平台用户服务协议以及示例平台隐私政策");
        //文字点击事件（用户服务协议）
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去除下划线
                ds.setColor(getResources().getColor(R.color.color_0060FF)); //设置字体颜色
            }

            @Override
            public void onClick(@NonNull View widget) {
                //打印点击事件
                System.out.println("-----《用户协议》");
                // A tap before getUrl has stored the addresses is ignored; otherwise
                // PrivacyActivity receives the user agreement address and 1, while the privacy
                // link below passes its own address and 2.
                if (agreementBean!=null){
                    Intent intent = new Intent(APP.getContext(), PrivacyActivity.class);
                    intent.putExtra("url",agreementBean.getUser_html());
                    intent.putExtra("isPrivacy",1);//用户协议
                    getContext().startActivity(intent);
                }
            }
        }, 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //文字点击事件（隐私政策）
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去除下划线
                ds.setColor(getResources().getColor(R.color.color_0060FF)); //设置字体颜色
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (agreementBean!=null){
                    Intent intent = new Intent(APP.getContext(), PrivacyActivity.class);
                    intent.putExtra("url",agreementBean.getPrivacy_html());
                    intent.putExtra("isPrivacy",2);//隐私协议
                    getContext().startActivity(intent);
                }
                //打印点击事件
                System.out.println("-----《隐私政策》");
            }
        }, 21, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setVisibility(VISIBLE);
        tv_agreement.setText(spanString);  // 设置 ClickableSpan 后此处不能再设置其他的clickable事件
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it the text is
        // not tappable.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void getUrl() {
        // The callback runs after the request completes, so agreementBean is set only after the
        // view has already been built.
        HttpUtils.getINSTANCE().commonPostRequest(APP.getContext(), UrlControl.COLLIST, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A failed response or empty body returns silently, leaving agreementBean null so
                // both links stay inert.
                if (!response.isSuccessful()) return;
                if (response.body() == null) return;
                String stringDate = response.body().toString();
                LogUtils.printLog("隐私协议、用户协议地址", stringDate);
                try {
                    // The TypeToken keeps the generic type so Gson builds the data field as
                    // AboutAgreementBean, which makes the cast below valid.
                    BaseResponse baseResponse = new Gson().fromJson(stringDate, new TypeToken<BaseResponse<AboutAgreementBean>>() {
                    }.getType());
                    // When Utils.checkData rejects the response, the server message is toasted and
                    // agreementBean stays null; a parse or cast failure toasts the generic
                    // network-failure string instead.
                    if (Utils.checkData(baseResponse)) {
                        agreementBean = (AboutAgreementBean) baseResponse.getData();
                    } else {
                        ToastShowUtils.showShortToast(baseResponse.getMsg());
                    }
                } catch (Exception e) {
                    ToastShowUtils.showShortToast(APP.getContext().getResources().getString(R.string.str_net_failed));
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport error only shows a toast and nothing retries, so the links stay
                // inert for this view's lifetime.
                ToastShowUtils.showShortToast(APP.getContext().getResources().getString(R.string.str_net_failed));
            }
        });
    }

    /**
     * Implemented by the caller to learn the switch's new state on every toggle; it must be
     * non-null because the listener calls it unchecked.
     */
    public interface SelectChange {
        void select(boolean isSelect);
    }
}
