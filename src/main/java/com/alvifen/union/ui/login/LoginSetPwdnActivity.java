/*
 * Registration step where the user enters a new password twice before moving on to the code
 * screen. initView reads the login bean from the intent, and setcontent watches both fields. Each
 * edit copies its field's text and runs isLoginClick, which enables submit once both fields are
 * non-empty. Submit compares the two entries: on a match it stores the password on the bean, opens
 * LoginCodeActivity with it and finishes, and otherwise it shows a mismatch toast. Each field has
 * its own eye toggle and masking flag.
 */
package com.alvifen.union.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.mvp.model.callbackbean.NewLoginBean;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.ToolUtil;

public class LoginSetPwdnActivity extends BaseNewActivity implements View.OnClickListener {

    @BindView(R.id.et_setpwd)
    EditText et_setpwd;
    @BindView(R.id.et_setpwd_again)
    EditText et_setpwd_again;
    @BindView(R.id.tv_eyes)
    TextView tv_eyes;
    @BindView(R.id.tv_eyes_again)
    TextView tv_eyes_again;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    private Context mContext;
    /**
     * True while the first field is masked; isshow_again does the same for the second field.
     */
    private boolean isshow = true;
    private boolean isshow_again = true;
    /**
     * Both start empty so that isLoginClick and the submit comparison work before any edit.
     */
    private String password = "";
    private String password_again = "";
    private NewLoginBean loginBean;

    @OnClick({R.id.title_left_back, R.id.tv_eyes, R.id.tv_eyes_again, R.id.btn_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_eyes:
                //眼睛
                if (isshow) {
                    et_setpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tv_eyes.setSelected(true);
                    isshow = false;
                } else {
                    et_setpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_eyes.setSelected(false);
                    isshow = true;
                }
                break;
            case R.id.tv_eyes_again:
                //眼睛
                if (isshow_again) {
                    et_setpwd_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tv_eyes_again.setSelected(true);
                    isshow_again = false;
                } else {
                    et_setpwd_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_eyes_again.setSelected(false);
                    isshow_again = true;
                }
                break;
            case R.id.btn_commit:
                //提交
                if (password_again.equals(password)) {
                    // The bean must have arrived in the intent, because it is used here without a
                    // null check.
                    loginBean.setPassword(password);
                    startActivity(new Intent(mContext, LoginCodeActivity.class).putExtra("loginBean", loginBean));
                    finish();
                } else {
                    ToastShowUtils.showShortToast("密码不一致");
                }
                break;
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_setpwd;
    }

    @Override
    protected void initView() {
        mContext = this;
        setAmbush(false);
        loginBean = (NewLoginBean) getIntent().getSerializableExtra("loginBean");
        // Only the first field's hint is replaced with the ToolUtil.hintSpannable form.
        et_setpwd.setHint(ToolUtil.hintSpannable(et_setpwd.getHint().toString()));
    }

    @Override
    protected void setcontent() {
        et_setpwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = et_setpwd.getText().toString();
                isLoginClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_setpwd_again.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password_again = et_setpwd_again.getText().toString();
                isLoginClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void isLoginClick() {

        // Example: "a" and "" keep submit disabled, while "a" and "b" enable it; the mismatch is
        // caught only on submit.
        if (password.length() > 0 && password_again.length() > 0) {
            btn_commit.setEnabled(true);
            btn_commit.setAlpha(1);
        } else {
            btn_commit.setEnabled(false);
            btn_commit.setAlpha((float) 0.5);
        }
    }


}
