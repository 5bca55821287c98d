/*
 * Runs a password-reset screen for a phone account. Text watchers copy the phone, code and two
 * password fields into string fields, and isNext re-checks them after each edit to enable or
 * disable the submit button and set a warning. Tapping the code link starts a 60-second countdown
 * and posts the prefixed number. Submitting posts the prefixed number, the code, the new password
 * and the user token, and an accepted reply opens a dialog that leads to the login start screen.
 * The area code in placeOn is put in front of the number for both requests, and changing it clears
 * the number and resets its length limit.
 */
package com.alvifen.union.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseNewActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.ToolUtil;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.GoLoginDialog;
import com.alvifen.union.widget.PhoneEditText;

/**
 * Acts as the click listener for its own views, registered in initView; the back arrow reaches
 * onClick through the generated binding instead.
 */
public class ForgetPwdActivity extends BaseNewActivity implements View.OnClickListener {

    @BindView(R.id.btn_commit)
    Button btnNext;

    @BindView(R.id.et_phone)
    PhoneEditText etPhone;

    @BindView(R.id.et_vertifycode)
    EditText etVertifycode;

    @BindView(R.id.tv_gain)
    TextView tvGain;

    @BindView(R.id.tv_onplace)
    TextView tvOnplace;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_sure_password)
    EditText et_sure_password;

    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    @BindView(R.id.tv_issure)
    TextView tv_issure;

    /**
     * Latest text of each input, copied by the watchers in setcontent. Each stays null until its
     * field is first edited, and isNext treats null as incomplete.
     */
    private String cellPhone;
    private String vertifyCode;
    private String password;
    private String surePassword;
    private Context mContext;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Dialing prefix without the plus sign. Adding it to the number string joins the digits
     * directly, e.g. 852 + "12345678" gives "85212345678".
     */
    private int placeOn=86;
    @Override
    @OnClick(R.id.title_left_back)
    public void onClick(View view) {
        // One handler serves the four views registered in initView plus the back arrow wired by
        // the binding.
        switch (view.getId()){
            case R.id.title_left_back://返回
                finish();
                break;
            case R.id.iv_empty:
                etPhone.setText("");
                break;
            case R.id.btn_commit://提交新密码
                LoginDto dto = new LoginDto();
                // The prefix goes in with no plus or separator, so the server receives only
                // digits.
                dto.setCellphone(placeOn+cellPhone);
                dto.setVerify_code(vertifyCode);
                dto.setPassword(password);
                dto.setUser_token(getUserToken());
                doPostNewPwd(dto);
                break;
            case R.id.tv_gain:
                // Only checks that some text exists, not its length. The countdown starts before
                // the request is sent, and its first tick makes the link unclickable.
                if (cellPhone!=null&&cellPhone.length()>0){
                    myCountDownTimer.start();
                    doGainVertifyCode(new VertifyCodeDto(placeOn+cellPhone,3));
                }
                break;
            case R.id.tv_onplace:
                selectDialog();
                break;
        }
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.whiteBg));
        mContext = this;
        btnNext.setOnClickListener(this);
        tvGain.setOnClickListener(this);
        tvOnplace.setOnClickListener(this);
        iv_empty.setOnClickListener(this);
        iv_empty.setVisibility(View.GONE);
        etPhone.setHint(ToolUtil.hintSpannable(etPhone.getHint().toString()));
        etVertifycode.setHint(ToolUtil.hintSpannable(etVertifycode.getHint().toString()));
        etPassword.setHint(ToolUtil.hintSpannable(etPassword.getHint().toString()));
        et_sure_password.setHint(ToolUtil.hintSpannable(et_sure_password.getHint().toString()));
    }

    @Override
    protected void setcontent() {
        // Sixty seconds with a one-second interval, so the link counts down from about 60 s before
        // it is re-enabled.
        myCountDownTimer = new MyCountDownTimer(60*1000, 1000);
        // The length limit must match the selected prefix: 11 for +86 here; 8 for +852/+853 and
        // 10 for +886 in selectDialog, as on the login screen.
        etPhone.setPhoneNum(11);
        etPhone.setOnPhoneEditTextChangeListener(new PhoneEditText.OnPhoneEditTextChangeListener() {
            @Override
            public void onTextChange(String phoneText, boolean isPhoneNumber) {
                // Reads the widget's current text rather than the phoneText argument. isLoginClick
                // relies on cellPhone having just been set here.
                cellPhone = etPhone.getText().toString();
                isLoginClick();
                isNext();
            }
        });
        etVertifycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                vertifyCode = etVertifycode.getText().toString();
                isNext();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the warning before isNext means a message is left only for a rule that
                // still fails after this edit.
                password = etPassword.getText().toString();
                tv_issure.setText("");
                isNext();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_sure_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The warning is cleared first so that isNext leaves it empty once every rule
                // passes.
                surePassword = et_sure_password.getText().toString();
                tv_issure.setText("");
                isNext();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Checks the rules in order: all four values seen, phone and code non-blank after trimming,
     * password length 6 to 32, and confirmation equal. For example, a 5-character password fails
     * the length rule and shows the length warning even when the confirmation matches. A
     * 6-character password with a different confirmation shows the mismatch string. A blank phone
     * or code only disables the button and sets no text.
     */
    private void isNext(){

        if (cellPhone!=null&&vertifyCode!=null&&password!=null&&surePassword!=null){
            if (cellPhone.trim().length()>0&&vertifyCode.trim().length()>0){
                // Length is counted on the raw text, so spaces count toward the 6 to 32 range.
                if (password.length()>=6&&password.length()<=32){
                    if (password.equals(surePassword)){
                        btnNext.setEnabled(true);
                    }else {
                        tv_issure.setText(getResources().getString(R.string.str_confirmpwd_error));
                        btnNext.setEnabled(false);
                    }
                }else {
                    tv_issure.setText("密码至少六位字符");
                    btnNext.setEnabled(false);
                }
            }else {
                btnNext.setEnabled(false);
            }
        }else {
            btnNext.setEnabled(false);
        }
    }


    /**
     * Shows the clear icon only while the number has text.
     */
    private void isLoginClick(){
        if (cellPhone.length()>0){
            iv_empty.setVisibility(View.VISIBLE);
        }else {
            iv_empty.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a loading dialog, which each callback hides first, then posts the DTO. A reply that
     * parses has its own message toasted whether or not Utils.checkData accepts it, and only an
     * accepted reply opens the go-to-login dialog. A parse exception and a transport error both
     * end in the same network-failure toast.
     */
    private void doPostNewPwd(LoginDto dto){
        showLoading(mContext.getResources().getString(R.string.hint_dialog_loading));
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.FORGETPASSWORD, dto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()&&response.body()!=null){
                    String data = response.body().toString();
                    LogUtils.printLog("确认修改密码",data);
                    try {
                        // The anonymous TypeToken keeps the generic argument, so Gson builds a
                        // BaseResponse holding a LoginBean. Any exception here, including from a
                        // malformed body, is caught below.
                        BaseResponse baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)){
                            showToast(baseResponse.getMsg());
                            goLoginDialogUI();
                        }else {
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e){
                        showToast(mContext.getResources().getString(R.string.str_net_failed));
                    }
                }

            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    /**
     * The dialog's confirm callback opens the login start screen.
     */
    private void goLoginDialogUI(){
        GoLoginDialog goLoginDialog = new GoLoginDialog(mContext);
        goLoginDialog.setLisenter(new GoLoginDialog.SureOnlickLisenter() {
            @Override
            public void isSetPassWord() {
                startActivity(new Intent(mContext,LoginStartActivity.class));
            }
        });
        goLoginDialog.show();

    }

    /**
     * Item positions 0 to 3 map to +86, +852, +853 and +886, in the same order as the label array.
     * Picking any item empties the number, so digits typed under one length limit never carry over
     * to another.
     */
    private void selectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.select_an_area_code);
        final String[] placeOnArray = {getResources().getString(R.string.mainland_area_code)+"   "+"+86",
                getResources().getString(R.string.hongkong_area_code)+"   "+"+852",
                getResources().getString(R.string.macao_area_code)+"   "+"+853",
                getResources().getString(R.string.taiwan_area_code)+"   "+"+886",};
        builder.setItems(placeOnArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped position and indexes the same array, so the toast repeats
                // the chosen label.
                showToast(getResources().getString(R.string.you_have_chosen)+ placeOnArray[which]);
                switch (which){
                    case 0:
                        placeOn = 86;
                        tvOnplace.setText("+"+placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(11);
                        break;
                    case 1:
                        placeOn = 852;
                        tvOnplace.setText("+"+placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    case 2:
                        placeOn = 853;
                        tvOnplace.setText("+"+placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(8);
                        break;
                    case 3:
                        placeOn = 886;
                        tvOnplace.setText("+"+placeOn);
                        etPhone.setText("");
                        etPhone.setPhoneNum(10);
                        break;
                }
            }
        });
        builder.show();//让弹出框显示
    }

    /**
     * 获取验证码
     * @param vertifyCodeDto
     */
    public void doGainVertifyCode(VertifyCodeDto vertifyCodeDto){

        // Unlike the submit request, this one shows no loading dialog and does not call checkData.
        // Any reply that parses just has its message toasted, and the countdown keeps running
        // either way.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, vertifyCodeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()&&response.body()!=null){
                    String data = response.body().toString();
                    LogUtils.printLog("vertifyCodeDto",data);
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(data, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        showToast(baseResponse.getMsg());
                    } catch (Exception e){
                        showToast(mContext.getResources().getString(R.string.str_net_failed));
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tvGain after the activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_login_forgetpwd;
    }

    /**
     * Makes the link unclickable again on every tick and restores it with the retry label in
     * onFinish.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            tvGain.setClickable(false);
            // Integer division drops the fraction, e.g. 59400 ms shows as 59 s.
            tvGain.setText( millisUntilFinished / 1000+" s");

        }

        @Override
        public void onFinish() {
            tvGain.setText(getResources().getString(R.string.regaincode));
            tvGain.setClickable(true);

        }
    }
}
