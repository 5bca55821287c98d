/*
 * Entry screen of the phone login: the user picks a dialling code, types a number and must tick
 * the agreement before going on. The number check goes through LoginPresenter, and its answer
 * comes back in isSuccess, which opens the next screen by result code. The "already have an
 * account" link skips the check and opens the password screen. The dialling code (placeOn), the
 * typed number (cellPhone) and the agreement flag live in fields and are copied into the one
 * shared loginBean just before it is handed on as the "loginBean" extra.
 */
package com.alvifen.union.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.mvp.model.callbackbean.NewLoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.presenter.LoginPresenter;
import com.alvifen.union.mvp.view.LoginView;
import com.alvifen.union.ui.view.AgreementView;
import com.alvifen.union.util.KeyboardUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.ToolUtil;
import com.alvifen.union.widget.PhoneEditText;

public class LoginStartActivity extends BaseNewActivity implements LoginView, View.OnClickListener {

    @BindView(R.id.et_phone)
    PhoneEditText etPhone;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_changeplace)
    TextView tvChangeplace;
    @BindView(R.id.ll_agreement)
    LinearLayout ll_agreement;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    private Context mContext;
    private LoginPresenter loginPresenter;
    /**
     * Only the AgreementView callback changes this; both the login button and the account link
     * refuse to go on while it is false.
     */
    private boolean ischeck_agreement = false;
    /**
     * Text of the phone field as shown, spaces between digit groups included; kept current by the
     * change listener in setcontent.
     */
    private String cellPhone = "";
    /**
     * Dialling code without "+"; 86 matches the 11-digit limit set in setcontent, and selectDialog
     * keeps code and limit in step.
     */
    private int placeOn = 86;
    /**
     * One object for the whole screen: each navigation fills its fields and passes this same
     * instance as the extra.
     */
    private NewLoginBean loginBean = new NewLoginBean();
    public static LoginStartActivity _instance;

    @Override
    protected void initView() {
        mContext = this;
        _instance = this;
        loginPresenter = new LoginPresenter(this);
        // The presenter is released again in onDestroy.
        loginPresenter.onAttach(this);

        AgreementView agreementView = new AgreementView(this, false, new AgreementView.SelectChange() {
            @Override
            public void select(boolean check) {
                ischeck_agreement = check;
            }
        });
        ll_agreement.addView(agreementView);

        etPhone.setHint(ToolUtil.hintSpannable(etPhone.getHint().toString()));
    }

    @Override
    protected void setcontent() {
        etPhone.setPhoneNum(11);
        etPhone.setOnPhoneEditTextChangeListener(new PhoneEditText.OnPhoneEditTextChangeListener() {
            @Override
            public void onTextChange(String text, boolean isPhoneNum) {
                cellPhone = etPhone.getText().toString();

                // The widget decides whether the text is a complete number for the current digit
                // limit; only then is login tappable, and the 0.5 alpha shows the disabled state.
                if (isPhoneNum) {
                    btnLogin.setEnabled(true);
                    btnLogin.setAlpha(1.0f);
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setAlpha(0.5f);
                }

                // The clear icon shows whenever there is any text, even an incomplete number.
                if (cellPhone.length() > 0) {
                    iv_empty.setVisibility(View.VISIBLE);
                } else {
                    iv_empty.setVisibility(View.GONE);
                }
            }
        });

        // Sends taps to onClick, the same handler the view binding attaches, which opens
        // selectDialog.
        tvChangeplace.setOnClickListener(this);
    }

    /**
     * 选择dialog
     */
    private void selectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("选择一个区号");

        // The index in this array picks the case below, so a new entry needs a matching case.
        final String[] placeOnArray = {"大陆区号   +86", "香港区号   +852", "澳门区号   +853", "台湾区号   +886"};

        builder.setItems(placeOnArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToast("您选择了" + placeOnArray[which]);

                // Each choice sets the code, shows it with "+", empties the field and sets the
                // digit limit: index 1 gives +852 and 8 digits; 0 gives 86 and 11, 2 gives 853 and
                // 8, 3 gives 886 and 10.
                switch (which) {
                    case 0:
                        placeOn = 86;
                        tvChangeplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(11);
                        break;
                    case 1:
                        placeOn = 852;
                        tvChangeplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    case 2:
                        placeOn = 853;
                        tvChangeplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    case 3:
                        placeOn = 886;
                        tvChangeplace.setText("+" + placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(10);
                        break;
                }
            }
        });

        builder.show();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.btn_login, R.id.tv_had_accout, R.id.title_left_back, R.id.tv_changeplace, R.id.iv_empty})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                KeyboardUtils.hideKeyboard(this);
                this.finish();
                break;
            case R.id.btn_login:
                if (ischeck_agreement) {
                    loginBean.setPlaceOn(placeOn);
                    loginBean.setCellphone(cellPhone);
                    LoginDto loginDto = new LoginDto();
                    // The request number is code plus number: 852 and "1234 5678" give
                    // "85212345678" once LoginDto drops the spaces, while loginBean keeps code and
                    // number apart.
                    loginDto.setCellphone(placeOn + cellPhone);
                    loginDto.setUser_token(getUserToken());
                    // The result arrives in isSuccess.
                    loginPresenter.isRegister(loginDto);
                } else {
                    ToastShowUtils.showShortToast("请阅读并勾选协议");
                }
                break;
            case R.id.iv_empty:
                etPhone.setText("");
                break;
            case R.id.tv_had_accout:
                if (ischeck_agreement) {
                    // This path does not call the server: with the agreement ticked and any
                    // non-empty text, the password screen opens directly.
                    if (!StringUtil.isEmpty(cellPhone)) {
                        loginBean.setPlaceOn(placeOn);
                        loginBean.setCellphone(cellPhone);
                        LoginDto loginDto = new LoginDto();
                        loginDto.setCellphone(placeOn + cellPhone);

                        Intent intent = new Intent(mContext, LoginPwdActivity.class);
                        intent.putExtra("loginBean", loginBean);
                        startActivity(intent);
                    } else {
                        ToastShowUtils.showShortToast("请输入手机号码");
                    }
                } else {
                    ToastShowUtils.showShortToast("请阅读并勾选协议");
                }
                break;
            case R.id.tv_changeplace:
                selectDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initView.
        loginPresenter.onDestroy();
    }

    @Override
    public void isSuccess(String resultCode) {
        // Routes on the number check's result code; each branch sets loginBean's islogin and
        // VertifyCodeType before opening its screen: 201 gives 1 and 1 for the invitation screen,
        // 200 gives 2 and 4 for the code screen, 1001 gives 4 and 4 for the set-password screen.
        // Any other code opens nothing.
        if ("201".equals(resultCode)) {
            loginBean.setIslogin(1);
            loginBean.setVertifyCodeType(1);
            Intent intent = new Intent(this, LoginInvitationActivity.class);
            intent.putExtra("loginBean", loginBean);
            startActivity(intent);
        } else if ("200".equals(resultCode)) {
            loginBean.setIslogin(2);
            loginBean.setVertifyCodeType(4);
            Intent intent = new Intent(this, LoginCodeActivity.class);
            intent.putExtra("loginBean", loginBean);
            startActivity(intent);
        } else if ("1001".equals(resultCode)) {
            loginBean.setIslogin(4);
            loginBean.setVertifyCodeType(4);
            Intent intent = new Intent(this, LoginSetPwdnActivity.class);
            intent.putExtra("loginBean", loginBean);
            startActivity(intent);
        }
    }

    @Override
    public void toJumpHome() {

    }

}
