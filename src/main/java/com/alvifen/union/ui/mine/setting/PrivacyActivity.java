package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.util.StringUtil;

/**
 * Web page of an agreement (user agreement, privacy policy, about us, links of the splash
 * agreement). Extras: "url" the page to load; the title is "titlename" when given, otherwise
 * "isPrivacy" 1 user agreement / 2 privacy policy, otherwise the page's own title.
 */
public class PrivacyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView titleTextview;
    @BindView(R.id.webview)
    WebView webview;
    private Context mContext;
    private String url;
    private String titlename;
    private int isPrivacy;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        mContext = this;
        url = getIntent().getStringExtra("url");
        titlename = getIntent().getStringExtra("titlename");
        isPrivacy = getIntent().getIntExtra("isPrivacy", 0);
    }

    @Override
    protected void setcontent() {
        if (!StringUtil.isEmpty(titlename)) {
            titleTextview.setText(titlename);
        } else if (isPrivacy == 1) {
            titleTextview.setText("用户服务协议");
        } else if (isPrivacy == 2) {
            titleTextview.setText("隐私政策");
        }
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links inside the page open here, not in a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Without a title from the caller the page names itself.
                if (StringUtil.isEmpty(titlename) && isPrivacy != 1 && isPrivacy != 2 && title != null) {
                    titleTextview.setText(title);
                }
            }
        });
        if (!StringUtil.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened inside first.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
