/*
 * Shows the About page and opens the user agreement, the privacy policy and the about-us page.
 * When content is set, the page posts to COLLIST and keeps the reply's data in aboutAgreementBean.
 * Each of the three rows then starts PrivacyActivity with one of that object's URLs. Rows tapped
 * before the reply is stored, or after it failed, do nothing.
 */
package com.alvifen.union.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.AboutAgreementBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;

public class AboutMeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView titleTextview;
    private Context mContext;
    /**
     * Null until COLLIST answers with data that passes Utils.checkData. All three link rows are
     * guarded on it.
     */
    private AboutAgreementBean aboutAgreementBean;
    @Override
    protected void initView() {
        mContext=this;
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_about_me;
    }
    @Override
    protected void setcontent() {
        // The title is set before the request, so it shows even when the request fails.
        titleTextview.setText(getResources().getString(R.string.str_about_me));
        getUrl();
    }
    private void getUrl() {
        // This overload takes no parameter map, so the request carries no fields.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLIST, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printLog("隐私协议、用户协议地址",body);
                        try {
                            Gson gson = new Gson();
                            BaseResponse<AboutAgreementBean> bean = gson.fromJson(body, new TypeToken<BaseResponse<AboutAgreementBean>>() {
                            }.getType());
                            boolean b = Utils.checkData(bean);
                            if (b) {
                                // Only stored; no view changes. The rows read it when they are
                                // tapped.
                                aboutAgreementBean= bean.getData();

                            } else {
                                // A rejected reply leaves aboutAgreementBean null, so the rows
                                // stay inert.
                                showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse failures show str_net_failed, the same text that onError uses
                            // below.
                            showToast(mContext.getResources().getString(R.string.str_net_failed));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_protocol, R.id.ll_privacy, R.id.ll_about_me})
    @Override
    public void onClick(View v) {
        // There is no default branch. Only the four ids listed in @OnClick are wired to this
        // method.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_protocol:
                //用户协议
                if (aboutAgreementBean!=null){
                    Intent intent=new Intent(this,PrivacyActivity.class);
                    intent.putExtra("url",aboutAgreementBean.getUser_html());
                    // The user agreement passes isPrivacy 1 and the privacy row passes 2, both to
                    // the same PrivacyActivity.
                    intent.putExtra("isPrivacy",1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_privacy:
                //隐私协议
                if (aboutAgreementBean!=null){
                    Intent intent=new Intent(this,PrivacyActivity.class);
                    intent.putExtra("url",aboutAgreementBean.getPrivacy_html());
                    intent.putExtra("isPrivacy",2);
                    startActivity(intent);
                }

                break;
            case R.id.ll_about_me:
                if (aboutAgreementBean!=null){
                    Intent intent=new Intent(this,PrivacyActivity.class);
                    intent.putExtra("url",aboutAgreementBean.getAbout_html());
                    // No isPrivacy extra here; the about row passes a fixed title under titlename
                    // instead.
                    intent.putExtra("titlename","关于我们");
                    startActivity(intent);
                }

                break;
        }
    }




}
