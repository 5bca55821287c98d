/*
 * Drives a real-name verification screen whose visible panel follows a status passed in the
 * intent. An intro panel leads to a name and ID form, a server check of that form leads to a
 * verification-code panel, and submitting the code leads to an in-progress panel. On start it also
 * fetches any stored verification record and, through a Handler, shows its name and ID and keeps
 * its certification_id for the later submit. Text watchers and the code view copy input into
 * fields that onClick and the request methods read, and a 60-second timer guards the resend
 * control.
 */
package com.alvifen.union.ui.mine;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alvifen.union.mvp.model.callbackbean.RealNameInfoBean;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.KeyboardUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.Utils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.leefeng.libverify.VerificationView;

/**
 * 实名认证  主页
 */
public class RealNameMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_edit_info)
    RelativeLayout llEditInfo;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_title)
    TextView titleTextview;
    @BindView(R.id.ll_vertify)
    RelativeLayout llVertify;
    @BindView(R.id.ll_success)
    RelativeLayout llSuccess;
    @BindView(R.id.verificationView)
    VerificationView verificationView;
    @BindView(R.id.rl_immediate_certification)
    RelativeLayout rlImmediateCertification;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.ll_ongoing)
    LinearLayout llOngoing;
    @BindView(R.id.success_name)
    TextView successName;
    @BindView(R.id.success_id_code)
    TextView successIdCode;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Read from the intent in initView and used both for the masked display and for the code
     * request.
     */
    private String cellphone;
    /**
     * Mirror the current text of the name and ID fields; they stay null until the user types,
     * which the isEmpty checks in onClick treat as empty.
     */
    private String authenticName;
    private String authenticCard;
    /**
     * Set only when the code view reports a finished entry; until then addOrEdit puts null under
     * verify_code.
     */
    private String authenticVertifyCode;
    private Context mContext;
    private RealNameInfoBean realNameInfoBean;
    /**
     * Stays 0 unless getInfo receives a server record, and is sent as text with every submit.
     */
    private int certification_id = 0;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Bound to the looper of the thread that creates the activity, so getInfo updates the views
     * there rather than inside the network callback; what == 1 is the only message acted on.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                getInfo(realNameInfoBean);
            }
            return false;
        }
    });

    private void getInfo(RealNameInfoBean info) {
        // A null record leaves the success panel texts and certification_id unchanged.
        if (info != null) {
            successName.setText(info.getReal_name());
            successIdCode.setText(info.getIdcard());
            certification_id = info.getCertification_id();
        }
    }

    @Override
    protected void initView() {
        mContext = this;
        // A missing extra reads as 0, which shows the intro panel; 1 shows success, 2 failure, and
        // any other value the in-progress panel.
        int certification_status = getIntent().getIntExtra("certification_status", 0);
        cellphone = getIntent().getStringExtra("cellphone");
        if (certification_status == 0) {
            rlImmediateCertification.setVisibility(View.VISIBLE);
        } else if (certification_status == 1) {
            llSuccess.setVisibility(View.VISIBLE);
        } else if (certification_status == 2) {
            llFail.setVisibility(View.VISIBLE);
        } else {
            llOngoing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setcontent() {
        titleTextview.setText("实名认证");
        // Depends on cellphone having been read in initView; a null or empty number shows an empty
        // string.
        phone.setText(replace(cellphone));
        // 60000 ms in total with a 1000 ms step, so the resend text counts down from about 59 s
        // before the control becomes clickable again.
        myCountDownTimer = new MyCountDownTimer(
                60000, 1000);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                authenticName = etName.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                authenticCard = etIdCard.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Receives the entered code once the view reports completion; null is returned in place of
        // a Unit value.
        verificationView.setFinish(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                authenticVertifyCode = s;
                return null;
            }
        });
        // Fetched after the listeners are set; the result reaches the success panel through
        // mHandler.
        getRealNameInfo();
    }

    /**
     * Each of these ids is wired by the generated binding to call this method through a debouncing
     * listener.
     */
    @OnClick({R.id.iv_back, R.id.btn_next_step, R.id.btn_fail,
            R.id.btn_submit, R.id.btn_git_it, R.id.tv_gain, R.id.tv_immediate_certification})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and the hardware back key both hide the keyboard and close the
            // screen.
            case R.id.iv_back:
                getIsPayUI();
                break;
            case R.id.btn_git_it:
                finish();
                break;
            case R.id.tv_immediate_certification:
                rlImmediateCertification.setVisibility(View.GONE);
                llEditInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_fail:
                llFail.setVisibility(View.GONE);
                llEditInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_next_step:
                if (TextUtils.isEmpty(authenticName)) {
                    showToast("请填写真实姓名");
                    return;
                }
                // Only length is checked: a 17-character entry is rejected, while 18 or more
                // passes on to the server check.
                if (TextUtils.isEmpty(authenticCard) || authenticCard.length() < 18) {
                    showToast("请填写正确的身份证号");
                    return;
                }
                // Server-side check; moving to the code panel happens only in its success
                // callback.
                testingEdit();
                break;
            case R.id.btn_submit:
                addOrEdit();
                break;
            case R.id.tv_gain:
                // The timer starts before the request, so the control stays disabled for the full
                // minute even if the request fails.
                myCountDownTimer.start();
                VertifyCodeDto vertifyCodeDto = new VertifyCodeDto(	"86" + cellphone, 6);
                vertifyCodeDto.setUser_token(getUserToken());
                doGainVertifyCode(vertifyCodeDto);
                break;
        }
    }

    public void doGainVertifyCode(VertifyCodeDto vertifyCodeDto) {
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.VERTIFYCODE, vertifyCodeDto, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A non-successful response or a null body produces no toast; only parse failures
                // and transport errors are reported to the user.
                if (response.isSuccessful() && response.body() != null) {
                    String body = response.body().toString();
                    LogUtils.printJson("->", body, "获取验证码");
                    Gson gson = new Gson();
                    try {
                        // Only the message of the reply is used and the LoginBean payload is
                        // ignored; any parse failure shows the generic network error.
                        BaseResponse<LoginBean> bean = gson.fromJson(body, new TypeToken<BaseResponse<LoginBean>>() {
                        }.getType());
                        showToast(bean.getMsg());
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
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

    private void getRealNameInfo() {
        // The request carries no parameters of its own.
        Map<String, String> map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.REALNAMEINFO,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String body = response.body().toString();
                            LogUtils.printJson("->", body, "实名认证信息");
                            try {
                                BaseResponse<RealNameInfoBean> bean = new Gson().fromJson(body, new TypeToken<BaseResponse<RealNameInfoBean>>() {
                                }.getType());
                                // Utils.checkData decides whether a usable record arrived;
                                // otherwise the server message is shown.
                                if (Utils.checkData(bean)) {
                                    realNameInfoBean = bean.getData();
                                    // The record is stored in the field before the message is
                                    // sent, because handleMessage reads the field and not the
                                    // message.
                                    Message message = new Message();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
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
                        showToast(getResources().getString(R.string.net_error));
                    }
                });
    }

    private void testingEdit() {
        Map<String, String> map = new HashMap<>();
        map.put("real_name", authenticName);
        map.put("idcard", authenticCard);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.TESTINGINFOADD,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String body = response.body().toString();
                            LogUtils.printJson("->", body, "认证信息检测");
                            try {
                                BaseResponse<StringDateBean> bean1 = new Gson().fromJson(body, new TypeToken<BaseResponse<StringDateBean>>() {
                                }.getType());
                                // Only code 200 advances; any other code shows the server message
                                // and leaves the form visible for correction.
                                if (bean1.getCode() == 200) {
                                    llEditInfo.setVisibility(View.GONE);
                                    llVertify.setVisibility(View.VISIBLE);
                                    // Simulates a tap on the resend control, so entering the code
                                    // panel immediately runs the tv_gain case of onClick, which
                                    // starts the timer and requests a code.
                                    tvGain.performClick();
                                } else {
                                    showToast(bean1.getMsg());
                                }
                            } catch (Exception e) {
                                showToast(getResources().getString(R.string.net_error));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(getResources().getString(R.string.net_error));
                    }
                });
    }

    private void addOrEdit() {
        Map<String, String> map = new HashMap<>();
        map.put("real_name", authenticName);
        map.put("idcard", authenticCard);
        // Concatenation turns the int into text; for example, 0 becomes "0" when no record was
        // loaded.
        map.put("certification_id", certification_id + "");
        map.put("verify_code", authenticVertifyCode);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.REALNAMEINFOADD,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Loading is hidden before the success check and again in onError, so it
                        // is cleared on every outcome.
                        hideLoading();
                        if (response.isSuccessful() && response.body() != null) {
                            String body = response.body().toString();
                            LogUtils.printJson("->", body, "认证信息添加、编辑");
                            try {
                                BaseResponse<StringDateBean> bean1 = new Gson().fromJson(body, new TypeToken<BaseResponse<StringDateBean>>() {
                                }.getType());
                                // On 200 the code panel is replaced by the in-progress panel and
                                // the screen stays open.
                                if (bean1.getCode() == 200) {
                                    llVertify.setVisibility(View.GONE);
                                    llOngoing.setVisibility(View.VISIBLE);
                                } else {
                                    showToast(bean1.getMsg());
                                }
                            } catch (Exception e) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getIsPayUI();
            // Returning true consumes the back key, so the default handling does not run after
            // finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getIsPayUI() {
        KeyboardUtils.hideKeyboard(RealNameMainActivity.this);
        finish();
    }

    /**
     * Expects at least 7 characters; the characters at 3 to 6 are replaced.
     */
    private String replace(String mobile) {
        String str = "";
        if (!TextUtils.isEmpty(mobile)) {
            // Example: "abcdefghijk" gives "abc****hijk"; the first three characters and
            // everything from index 7 on are kept.
            str = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return str;
    }

    /**
     * Keeps only the first character and appends "*某"; an empty or null input yields just "*某".
     */
    private String replaceName(String mobile) {
        String str = "";
        if (!TextUtils.isEmpty(mobile)) {
            str = mobile.substring(0, 1);
        }
        return str + "*某";
    }

    private String replaceIdCard(String mobile) {
        String str = "";
        if (!TextUtils.isEmpty(mobile)) {
            // Every occurrence of the first 14 characters is replaced by 14 asterisks, so an
            // 18-character ID shows only its last four; input shorter than 14 characters throws
            // from substring.
            String cord = mobile.substring(0, 14);
            String s = mobile.toString().replace(cord, "**************");
            str = s;
        }
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps getInfo from writing to views after the activity is
        // gone, and the timer is cancelled because its callbacks also update tvGain.
        mHandler.removeCallbacksAndMessages(null);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    /**
     * An inner, non-static class, so its callbacks can reach tvGain and the activity's resources.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGain.setClickable(false);
            // Integer division floors the remaining time; for example, 59400 ms shows "59 s".
            tvGain.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            tvGain.setText(getResources().getString(R.string.regaincode));
            tvGain.setClickable(true);
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_real_name_main;
    }
}
