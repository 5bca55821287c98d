/*
 * Lets the user pick a seven-character invitation code, either typed or produced by the dice
 * button, and submits it to the EXCLUSCODE endpoint, which also returns the current fan count.
 * initView posts once with the still-empty code to fetch that count. A text watcher keeps
 * new_invitation_code uppercased and in step with the input field. The confirm button checks
 * length and the mix of digits and letters, then the dialog's callback posts the code again
 * through getCodeData. Each successful response stores the count and sends message 1 to mHandler,
 * which updates the label and switches between the two panels on the UI thread.
 */
package com.alvifen.union.ui.mine.partner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.widget.IsInvitationCodeDialog;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Pattern;

public class ExclusiveInvitationCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_invitation_num)
    TextView tv_invitation_num;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.ll_isshow1)
    LinearLayout ll_isshow1;
    @BindView(R.id.ll_isshow2)
    LinearLayout ll_isshow2;
    private Context mContext;
    /**
     * Mirrors the edit text after uppercasing; it stays empty until the user types, so the first
     * request sends an empty code.
     */
    private String new_invitation_code = "";
    /**
     * Fan count as text from the last successful response; it is written in the network callback
     * and read only by mHandler.
     */
    private String invitation_num = "";

    /**
     * Built in a field initializer on the main thread, so its callback runs on the UI thread,
     * where views may be touched; returning false lets the Handler's own handleMessage run as
     * well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // An empty count leaves the label and both panels as the layout defines them.
                    if (!StringUtil.isEmpty(invitation_num)) {
                        tv_invitation_num.setText("当前粉丝人数" + invitation_num + "人");
                        // Three or more fans switch to the second panel: "5" hides ll_isshow1 and
                        // shows ll_isshow2, while "2" does the reverse.
                        if (Integer.parseInt(invitation_num) >= 3) {
                            ll_isshow1.setVisibility(View.GONE);
                            ll_isshow2.setVisibility(View.VISIBLE);
                        } else {
                            ll_isshow1.setVisibility(View.VISIBLE);
                            ll_isshow2.setVisibility(View.GONE);
                        }
                    }
                    break;
            }

            return false;
        }

    });

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_exclusive_invitation_code;
    }

    @Override
    protected void initView() {
        mContext = this;
        getCodeData();
    }

    @Override
    protected void setcontent() {
        title_textview.setText("我的专属邀请码");
        et_invite_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself before setText, because setText fires
                // afterTextChanged again and would re-enter this method without end; it reattaches
                // once done.
                et_invite_code.removeTextChangedListener(this);
                et_invite_code.setText(s.toString().toUpperCase());
                // Read back from the field, so the stored code is the uppercased text rather than
                // what was typed.
                new_invitation_code = et_invite_code.getText().toString();
                // setText moves the cursor to the start, so it is put back at the end to let
                // typing continue: typing "ab" leaves "AB" with the cursor after B.
                et_invite_code.setSelection(s.toString().length());
                et_invite_code.addTextChangedListener(this);
            }
        });
    }

    private void getCodeData() {
        HashMap params = new HashMap();
        // Empty on the call from initView; after confirmation it holds the checked seven-character
        // code.
        params.put("new_invitation_code", new_invitation_code);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.EXCLUSCODE, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String strInfo = response.body().toString();
                        LogUtils.printJson("->", strInfo, "修改邀请号");
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseResponse<StringDateBean>>() {
                            }.getType();
                            BaseResponse baseResponse = gson.fromJson(strInfo, type);
                            // Only code 200 counts as success; any other code shows the server
                            // message and leaves the count unchanged.
                            if (baseResponse.getCode() == 200) {
                                showToast(baseResponse.getMsg());
                                invitation_num = ((StringDateBean) baseResponse.getData()).getInvitation_num();
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            } else {
                                showToast(baseResponse.getMsg());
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
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    //    通过Random+StringBuffer随机生成字符串
    public String getRandomString(int length) {
        // The 36 digits and uppercase letters appear three times, giving 108 characters;
        // nextInt(108) covers every index, so each symbol is equally likely.
        String str = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // A generated code can still be all digits or all letters, in which case the confirm
            // check rejects it.
            int number = random.nextInt(108);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }


    private void getIsInvitationCodeDialogUI() {
        IsInvitationCodeDialog isInvitationCodeDialog = new IsInvitationCodeDialog(mContext, "您确定要使用" + new_invitation_code + "位您的专属邀请号吗？");
        isInvitationCodeDialog.setLisenter(new IsInvitationCodeDialog.SureOnlickLisenter() {
            @Override
            public void isGiveUp() {
                // The dialog calls isGiveUp when the user agrees; the same request then goes out
                // carrying new_invitation_code.
                getCodeData();
            }
        });
        isInvitationCodeDialog.show();
    }

    @OnClick({R.id.title_left_back, R.id.tv_dice, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_dice:
                // setText fires the watcher, so the generated code is also uppercased into
                // new_invitation_code.
                et_invite_code.setText(getRandomString(7));
                break;
            case R.id.tv_confirm:
                System.out.println(new_invitation_code.length());
                // Checks run in order: length first, then pure digits or pure letters. For
                // example, "AB12CD3" reaches the dialog, while "1234567" and "ABCDEFG" get the
                // second toast.
                if (new_invitation_code.length() != 7) {
                    showToast("请输入七位字母数字混合");
                } else if (isNumeric(new_invitation_code) || isStr(new_invitation_code)) {
                    showToast("不允许纯数字或纯字母");
                } else {
                    getIsInvitationCodeDialogUI();
                }
                break;
        }
    }

    public boolean isNumeric(String str) {
        // The star also matches an empty string, but callers only get here after the length-7
        // check.
        Pattern pattern = Pattern.compile("[0-9]*");
        System.out.println(pattern.matcher(str).matches());
        return pattern.matcher(str).matches();
    }

    public boolean isStr(String str) {
        // Only uppercase letters match; the watcher already uppercases input, so lowercase letters
        // typed by the user count too.
        Pattern pattern = Pattern.compile("^[A-Z]+$");
        System.out.println(pattern.matcher(str).matches());
        return pattern.matcher(str).matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 1 so the handler does not update views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
