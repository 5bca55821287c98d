/*
 * Registration step that takes an optional invitation code, checks it with the server once it is
 * long enough, and forwards the login bean from the intent to the password-setting screen.
 * initView reads the bean, and setcontent attaches a watcher that copies each edit into
 * invitation_code. Edits longer than five characters call getData, which posts the phone and code
 * and enables the login button only when the reply passes Utils.checkData. The login button writes
 * the code onto the bean before forwarding, while the close link forwards the bean unchanged, and
 * both finish this screen.
 */
package com.alvifen.union.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginInvitationBean;
import com.alvifen.union.mvp.model.callbackbean.NewLoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.ToolUtil;
import com.alvifen.union.util.Utils;

import java.lang.reflect.Type;

public class LoginInvitationActivity extends BaseNewActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_close)
    TextView tv_close;

    /**
     * Latest text of the code field, refreshed on every edit. getData compares its own snapshot
     * with this value to recognise replies that arrive after the user typed more.
     */
    private String invitation_code = "";
    private Context mContext;
    private NewLoginBean loginBean;

    @OnClick({R.id.title_left_back, R.id.btn_login, R.id.tv_close, R.id.iv_empty})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                //返回
                finish();
                break;
            case R.id.btn_login:
                //输入邀请码
                loginBean.setInvitation_code(invitation_code);
                startActivity(new Intent(mContext, LoginSetPwdnActivity.class).putExtra("loginBean", loginBean));
                finish();
                break;
            case R.id.iv_empty:
                //清空邀请码
                et_invite_code.setText("");
                break;
            case R.id.tv_close:
                startActivity(new Intent(mContext, LoginSetPwdnActivity.class).putExtra("loginBean", loginBean));
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_invitation;
    }

    @Override
    protected void initView() {
        mContext = this;
        setAmbush(false);
        // The bean must be in the intent: getData and both forwarding paths use it without a null
        // check.
        loginBean = (NewLoginBean) getIntent().getSerializableExtra("loginBean");
        et_invite_code.setHint(ToolUtil.hintSpannable(et_invite_code.getHint().toString()));

    }

    @Override
    protected void setcontent() {
        et_invite_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invitation_code = et_invite_code.getText().toString();
                // 邀请码超过5位时向服务端校验
                if (invitation_code.length() > 5) {
                    getData();
                } else {
                    btn_login.setEnabled(false);
                    btn_login.setAlpha((float) 0.5);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getData() {
        LoginDto dto = new LoginDto();
        // The account is the country code followed by the number: placeOn 86 and "13800000000"
        // give "8613800000000".
        dto.setCellphone(loginBean.getPlaceOn() + loginBean.getCellphone());
        // Snapshot of the code this request checks, final so the callback can compare it after the
        // reply arrives.
        final String code = invitation_code;
        dto.setInvitation_code(code);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.INVCODE, dto, new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    try {
                        Gson gson = new Gson();
                        Type type2 = new TypeToken<BaseResponse<LoginInvitationBean>>() {
                        }.getType();
                        BaseResponse<LoginInvitationBean> resultInfo = gson.fromJson(body, type2);
                        // The user has edited since this request was sent, so the reply belongs to
                        // an older code and must not change the button for the current text.
                        if (!code.equals(invitation_code)) {
                            return;
                        }
                        if (Utils.checkData(resultInfo)) {
                            btn_login.setEnabled(true);
                            btn_login.setAlpha(1);
                        } else {
                            btn_login.setEnabled(false);
                            btn_login.setAlpha((float) 0.5);
                        }


                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Hides any loading indicator before the error toast is shown.
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }

        });


    }

}
