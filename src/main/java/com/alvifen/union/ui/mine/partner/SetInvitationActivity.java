/*
 * Lets a signed-in user enter an inviter's invitation code and bind it to the account. Each edit
 * that leaves more than five characters in the field posts the code and the user's phone to
 * INVCODE. A good reply shows the inviter's nickname and avatar and enables the submit button; a
 * bad one shows the server message and disables it. Tapping the button posts the code to
 * SETINVCODE, and on code 200 isGoTaoBao fetches VIP info, writes it into the stored login data
 * and closes the page. invitation_code is the shared state: the text watcher writes it and both
 * requests read it.
 */
package com.alvifen.union.ui.mine.partner;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.callbackbean.LoginInvitationBean;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.CircleImageView;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.Utils;

import java.util.HashMap;
import java.util.List;

public class SetInvitationActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.cv_vip_touxiang)
    CircleImageView cv_vip_touxiang;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    private Context mContext;
    /**
     * Latest full text of the code field, rewritten on every edit. It starts empty, so the length
     * check and the submit request never see null.
     */
    private String invitation_code ="";
    @Override
    protected void initView() {
        mContext = this;
        setAmbush(false);
    }


    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_set_invitation;
    }

    @Override
    protected void setcontent() {
        // Cleared once here; the watcher clears it again on each edit so a message about an
        // earlier code does not stay under a changed one.
        tv_manage.setText("");
        et_invite_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span s, so invitation_code always
                // matches what is on screen.
                invitation_code = et_invite_code.getText().toString();
                // Only codes of six or more characters are checked. With "ABC12" (5 characters)
                // the button is disabled and the inviter row hidden; the sixth character sends a
                // request. Every edit past five characters sends one, so deleting from 8 to 7
                // characters also triggers a check.
                if (invitation_code.length()>5){
                    checkInvitationCode();
                }else {
                    btn_login.setEnabled(false);
                    ll_isgosn.setVisibility(View.GONE);
                }
                tv_manage.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*
    校验邀请码，显示邀请人信息
    */
    private void checkInvitationCode(){
        HashMap<String, Object> params = new HashMap<>();
        // The area code and number are joined with no separator: area code "86" and number "12345"
        // give "8612345".
        params.put("cellphone", getLoginBean().getArea_code()+getLoginBean().getCellphone());
        // Captures the code this request is for, so the reply can be matched against whatever the
        // field holds when it comes back.
        final String code = invitation_code;
        params.put("invitation_code", code);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.INVCODE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Non-successful responses and null bodies are dropped here without any message,
                // and the button keeps its state.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        try {
                            Gson gson = new Gson();
                            BaseResponse<LoginInvitationBean> bean = gson.fromJson(body, new TypeToken<BaseResponse<LoginInvitationBean>>() {}.getType());
                            // Drops a stale reply. Say the user typed ABC123 and then ABC1234
                            // before the first reply came back: code is ABC123 but invitation_code
                            // is ABC1234, so nothing changes. The check runs after parsing, so a
                            // stale reply that fails to parse still shows the error toast.
                            if (!code.equals(invitation_code)) {
                                return;
                            }
                            boolean b = Utils.checkData(bean);
                            if (b) {
                                // The row and the button are shown even when data is null. In that
                                // case the nickname and avatar keep whatever the previous code
                                // displayed.
                                if (bean.getData() != null) {
                                    tv_vip_name.setText(bean.getData().getNick_name());
                                    GlideUtils.showImg(mContext,bean.getData().getHeader_img_url(),cv_vip_touxiang);
                                }
                                ll_isgosn.setVisibility(View.VISIBLE);
                                btn_login.setEnabled(true);
                            }else {
                                // Shows the server's message and disables the button, so a
                                // rejected code cannot be submitted.
                                tv_manage.setText(bean.getMsg());
                                btn_login.setEnabled(false);
                                ll_isgosn.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            // Any parse or UI exception ends here with the generic network error.
                            // The button and the inviter row keep their previous state.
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



    /*
    提交邀请码
    */
    private void submitInvitationCode(){
        HashMap<String, Object> params = new HashMap<>();
        // Sends only the code, with no phone number, using the field's value at the moment the
        // button was tapped.
        params.put("invitation_code", invitation_code);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SETINVCODE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        try {
                            Gson gson = new Gson();
                            BaseResponse<List<String>> bean = gson.fromJson(body, new TypeToken<BaseResponse<List<String>>>() {}.getType());
                            // Success is judged by code 200 alone here, while the check request
                            // above relies on Utils.checkData.
                            if (bean.getCode()==200){
                                // On success the page stays open until isGoTaoBao's reply has been
                                // stored.
                                isGoTaoBao();
                            }else {
                                showToast(bean.getMsg());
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



    /**
     * 查询会员信息，保存到登录数据后关闭页面
     */
    public void isGoTaoBao(){
        // Empty parameter map: the VIP info request carries no fields of its own.
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VIPINFO, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printLog("会员",body);
                        try {
                            Gson gson = new Gson();
                            BaseResponse<VIPInfoBean> bean = gson.fromJson(body, new TypeToken<BaseResponse<VIPInfoBean>>() {}.getType());
                            if (bean!=null){
                                boolean b = Utils.checkData(bean);
                                if (b) {
                                    VIPInfoBean data = bean.getData();
                                    // Loads the login data stored under "LoginParamDto", attaches
                                    // the new VIP info and saves it back. The stored login data
                                    // then carries the membership the server just returned.
                                    LoginBean login_data = PreferencesUtils.getLoginData(mContext,"LoginParamDto");
                                    login_data.setVipInfoBean(data);
                                    PreferencesUtils.saveLoginData(mContext,login_data);
                                    // The page closes only on this path. A reply that fails
                                    // checkData, or parses to null, leaves it open with no
                                    // message.
                                    finish();
                                }
                            }

                        }catch (Exception e){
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

    /**
     * Both the submit button and the back arrow come here. btn_login is enabled only after a
     * successful code check.
     */
    @OnClick({R.id.title_left_back, R.id.btn_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                submitInvitationCode();
                break;
            case R.id.title_left_back:
                finish();
                break;
            default:
                break;
        }
    }
}
