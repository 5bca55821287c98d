/*
 * Shows one help question's title and HTML answer and lets the user mark it as helpful or not.
 * initView reads the question id from the launching intent, and getData sends that id to load the
 * detail into the two text views. Tapping the helpful or unhelpful area sends the same id with a
 * log type of 1 or 2, and the icons change only after the server accepts it. The back button
 * closes the screen and the online service button opens the chat dialog.
 */
package com.alvifen.union.ui.help;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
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
import com.alvifen.union.mvp.model.help.SolutionDetailBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.HelpChatDialogNew;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 问题解决方案
 */
public class HelpCenterSolutionDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_service_title)
    TextView tv_service_title;
    @BindView(R.id.tv_service_content)
    TextView tv_service_content;
    @BindView(R.id.tv_online_service)
    TextView tv_online_service;
    @BindView(R.id.iv_helpful)
    ImageView iv_helpful;

    @BindView(R.id.iv_unhelpful)
    ImageView iv_unhelpful;

    /**
     * Set to this activity in initView and used for requests and the chat dialog.
     */
    Context mContext;
    /**
     * Holds the loaded detail; it is written only after a response passes Utils.checkData and
     * carries data.
     */
    SolutionDetailBean bean;
    /**
     * Question id taken from the intent extra "id". It stays -1 when the extra is missing, and
     * both requests send whatever value it holds.
     */
    int id = -1;

    @Override
    @OnClick({R.id.iv_back, R.id.tv_online_service, R.id.rl_helpful, R.id.rl_unhelpful})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_online_service:
                //在线客服
                new HelpChatDialogNew(mContext).show();
                break;
            case R.id.rl_helpful://有用
                changeStatus(1);
                break;
            case R.id.rl_unhelpful://没用
                changeStatus(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        mContext = HelpCenterSolutionDetailActivity.this;
        // getIntExtra returns -1 when the launcher did not supply an id.
        id = getIntent().getIntExtra("id", -1);
    }

    @Override
    protected void setcontent() {
        getData();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.help_center_activity_solution_detail;
    }

    /**
     * Only status 1 lights the helpful icon. Any other value, such as 2 from the unhelpful area,
     * lights the unhelpful icon in black instead.
     */
    void showStaus(int status) {
        if (status == 1) {
            iv_helpful.setImageResource(R.mipmap.help_center_helpful_red);
            iv_unhelpful.setImageResource(R.mipmap.help_center_unhelpful);
        } else {
            iv_helpful.setImageResource(R.mipmap.help_center_helpful);
            iv_unhelpful.setImageResource(R.mipmap.help_center_unhelpful_black);
        }
    }

    /**
     * Loads the question by posting its id to the detail endpoint.
     */
    void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opservicecenterinfo, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "查看问题内容");
                    try {
                        BaseResponse<SolutionDetailBean> bean = new Gson().fromJson(json, new TypeToken<BaseResponse<SolutionDetailBean>>() {
                        }.getType());
                        if (Utils.checkData(bean)) {
                            if (bean.getData() != null) {
                                HelpCenterSolutionDetailActivity.this.bean = bean.getData();
                                if (HelpCenterSolutionDetailActivity.this.bean != null) {
                                    tv_service_title.setText(HelpCenterSolutionDetailActivity.this.bean.getService_title());
                                    // Html.fromHtml turns the answer's HTML markup into styled
                                    // text for the view.
                                    tv_service_content.setText(Html.fromHtml(HelpCenterSolutionDetailActivity.this.bean.getService_content()));
                                }
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    } catch (Exception e) {
                        // Any parse or display failure is reported as a network error.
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
     * Posts record_id and log_type. For example, tapping the unhelpful area sends log_type 2, and
     * on success showStaus(2) switches the icons to the unhelpful state.
     */
    void changeStatus(int is_helpful) {
        Map<String, Object> map = new HashMap<>();
        map.put("record_id", id);
        map.put("log_type", is_helpful);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.opservicecenterpoint, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "问题有用与无用记录");
                    try {
                        BaseResponse<Object> bean = new Gson().fromJson(json, new TypeToken<BaseResponse<Object>>() {
                        }.getType());
                        // Besides Utils.checkData, this also requires a response code of 200
                        // before the icons change; otherwise the server message is shown and the
                        // icons stay as they were.
                        if (Utils.checkData(bean)&&bean.getCode()==200) {
                            showStaus(is_helpful);
                        } else {
                            showToast(bean.getMsg());
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Hides the loading indicator and shows the network error text; the icons are not
                // changed.
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

}
