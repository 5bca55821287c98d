/*
 * Centred, non-cancelable agreement dialog that shows a local HTML page in a WebView under a
 * title, with two buttons. Links tapped in the page open in PrivacyActivity instead of loading
 * inline. The back button hands over to an IsBackDialog built with the manage string, while the
 * continue button stores a preference flag, posts a HostTalkUserEvent and closes.
 */
package com.alvifen.union.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvifen.union.R;
import com.alvifen.union.mvp.model.HostTalkUserEvent;
import com.alvifen.union.ui.mine.setting.PrivacyActivity;
import com.alvifen.union.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeAgreementDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tv_title;//标题
    private TextView tv_content;//内容
    private TextView tv_back, tv_continue;//返回弹框，继续弹框
    private String backMsg = "";//返回的弹框
    private String continueMsg = "";//继续使用
    private String title = "";//标题
    private String manage = "";

    public interface SureOnlickLisenter {
        void isGiveUp();//是否放弃使用
    }

    private WebView web_html;
    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private SureOnlickLisenter lisenter;

    /**
     * All texts are stored before initView, because bindViews copies title, backMsg and
     * continueMsg into the views.
     */
    public HomeAgreementDialog(@NonNull Context context, String manage, String title, String backMsg, String continueMsg) {
        super(context, R.style.dialog);
        this.context = context;
        this.manage = manage;
        this.title = title;
        this.backMsg = backMsg;
        this.continueMsg = continueMsg;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.home_agreement_dialog, null);

        Window dialogWindow = getWindow(); // 得到对话框
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER); // 设置对话框位置
        }
        // With cancelable off, neither the back key nor an outside tap closes the dialog, so one
        // of the two buttons must be used.
        setCancelable(false);//点击其他地方不隐藏dialog
        setContentView(view);
        // bindViews runs after setContentView, since findViewById needs the layout in place.
        bindViews();

    }

    private void bindViews() {
        tv_back = findViewById(R.id.tv_back);
        tv_continue = findViewById(R.id.tv_continue);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
        web_html = (WebView) findViewById(R.id.web_html);
        web_html.loadUrl("file:///android_asset/start.html");//加载本地页面
        tv_title.setText(title);
        tv_back.setText(backMsg);
        tv_continue.setText(continueMsg);

        //拦截页面内链接，交给隐私页面打开
        web_html.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from navigating; each link URL goes to
            // PrivacyActivity as the url extra, with an empty titlename.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                Intent intent = new Intent(context, PrivacyActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("titlename", "");
                context.startActivity(intent);
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back://返回
                // The follow-up dialog is shown before this one is dismissed, so the user always
                // faces one of the two.
                new IsBackDialog(context, manage).show();
                dismiss();
                break;
            case R.id.tv_continue://继续使用

                // The flag is written as false before the event is posted, so code reacting to
                // event "3" already sees the new preference.
                PreferencesUtils.setFirstLauncherDialog(context, false);
                EventBus.getDefault().post(new HostTalkUserEvent("3"));
                dismiss();
                break;
        }
    }


}
