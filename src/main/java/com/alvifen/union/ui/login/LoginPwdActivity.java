/*
 * Password login screen for a phone number carried in the intent bean. initView reads the bean,
 * shows "+code number", creates and attaches a LoginPresenter, and adds an agreement view whose
 * callback tracks the checkbox. Each password edit runs isLogin, which rebuilds the LoginDto and
 * enables login only for 6 to 32 characters. The login click sends that dto through the presenter
 * only when the agreement is ticked. The presenter answers through LoginView: isSuccess shows a
 * message, and toJumpHome closes the login screens. The static _instance lets other screens reach
 * the live instance.
 */
package com.alvifen.union.ui.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.mvp.model.callbackbean.NewLoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.presenter.LoginPresenter;
import com.alvifen.union.mvp.view.LoginView;
import com.alvifen.union.ui.view.AgreementView;
import com.alvifen.union.util.KeyboardUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.ToolUtil;

public class LoginPwdActivity extends BaseNewActivity implements View.OnClickListener, LoginView {
    /**
     * Set in initView and cleared in onDestroy only when it still points here, so destroying an
     * older instance does not clear a newer one.
     */
    public static LoginPwdActivity _instance;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_issure)
    TextView tv_issure;
    @BindView(R.id.tv_dcode)
    TextView tv_dcode;
    @BindView(R.id.tv_overpwd)
    TextView tv_overpwd;
    @BindView(R.id.et_login_pwd)
    EditText et_login_pwd;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_eyes)
    TextView tv_eyes;
    @BindView(R.id.ll_agreement)
    LinearLayout ll_agreement;
    /**
     * True while the password is masked; each eye tap flips it.
     */
    private boolean isshow = true;
    /**
     * Replaced in initView by the bean from the intent.
     */
    private NewLoginBean newLoginBean = new NewLoginBean();

    private int placeOn=86;
    private String cellPhone = "";
    private String password;
    /**
     * Built by isLogin only when the input is valid. When the input later becomes invalid, the
     * button is disabled but the old dto stays.
     */
    private LoginDto dto;
    private boolean ischeck_agreement = false;

    private LoginPresenter presenter;

    @OnClick({R.id.title_left_back, R.id.tv_eyes, R.id.tv_overpwd, R.id.btn_login, R.id.tv_dcode})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.tv_eyes:
                //眼睛
                if (isshow) {
                    et_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tv_eyes.setSelected(true);
                    isshow = false;
                } else {
                    et_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_eyes.setSelected(false);
                    isshow = true;
                }
                // Puts the cursor back at the end of the text after the masking changes.
                et_login_pwd.setSelection(et_login_pwd.getText().length());
                break;
            case R.id.tv_overpwd:
                //忘记密码
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_dcode:
                //使用验证码登录
               newLoginBean.setVertifyCodeType(4);
                newLoginBean.setIslogin(2);
                // Opens code login with the same bean and leaves this screen open; toJumpHome
                // later closes both.
                startActivity(new Intent(this, LoginCodeActivity.class).putExtra("loginBean", newLoginBean));
                break;
            case R.id.btn_login:
                //登录
                if (ischeck_agreement) {
                    // The enabled button already guarantees the length rule; this adds the
                    // agreement requirement.
                    presenter.doLoginRequest(dto);
                } else {
                    ToastShowUtils.showShortToast("请阅读并勾选协议");
                }

                break;
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initView() {
        setAmbush(false);
        presenter = new LoginPresenter(this);
        // Attached here and released in onDestroy through presenter.onDestroy.
        presenter.onAttach(this);
        _instance = this;
        newLoginBean = (NewLoginBean) getIntent().getSerializableExtra("loginBean");
        placeOn = newLoginBean.getPlaceOn();
        cellPhone = newLoginBean.getCellphone();

        tv_phone.setText("+"+newLoginBean.getPlaceOn()+" "+newLoginBean.getCellphone());
        et_login_pwd.setHint(ToolUtil.hintSpannable(et_login_pwd.getHint().toString()));


        // The callback keeps ischeck_agreement in step with the checkbox, which starts unticked.
        ll_agreement.addView(new AgreementView(this, false, new AgreementView.SelectChange() {
            @Override
            public void select(boolean is) {
                ischeck_agreement = is;
            }
        }));
    }

    @Override
    protected void setcontent() {
        // The message line stays hidden until isSuccess makes it visible.
        tv_issure.setVisibility(View.GONE);
        et_login_pwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = et_login_pwd.getText().toString();
                // Clears any earlier server message as soon as the user edits.
                tv_issure.setText("");
                isLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void isLogin() {

        // password stays null until the first edit, so the button is disabled until then.
        if (cellPhone == null || password == null) {
            btn_login.setEnabled(false);
            btn_login.setAlpha((float) 0.5);
            return;
        }

        if (cellPhone.length() > 0) {
            // Example: "12345" disables the button, "123456" enables it, and a 33-character entry
            // disables it again.
            if (password.length() < 6 || password.length() > 32) {
                btn_login.setEnabled(false);
                btn_login.setAlpha((float) 0.5);
                return;
            }
            // The account string is placeOn followed by the number, e.g. 86 and "13800000000" give
            // "8613800000000".
            dto = new LoginDto(placeOn+cellPhone, password);
            dto.setUser_token(getUserToken());
            btn_login.setEnabled(true);
            btn_login.setAlpha(1);
        } else {
            btn_login.setEnabled(false);
            btn_login.setAlpha((float) 0.5);
        }

    }


    /**
     * Returns the app's versionName, or null if the package lookup throws.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        if (_instance == this) {
            _instance = null;
        }
    }

    @Override
    public void toJumpHome() {
        // Closes the start screen, then the code-login screen if it is open, then this one, so the
        // back stack no longer holds these login screens.
        LoginStartActivity._instance.finish();
        if(LoginCodeActivity._instance!=null){
            LoginCodeActivity._instance.finish();
        }
        finish();
    }

    @Override
    public void isSuccess(String code) {
        tv_issure.setVisibility(View.VISIBLE);
        tv_issure.setText(code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
