/*
 * Lets the user edit their nickname. The stored login data seeds the text field once. A text
 * watcher copies the field into nickName and shows or hides the clear icon. The save click
 * requires nickName to be 4 to 20 characters and then posts it with the user token. On an accepted
 * reply the new name goes into the login data, which is saved, and the screen closes; the back
 * arrow and the hardware back key also close it, hiding the keyboard first.
 */
package com.alvifen.union.ui.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.NickNameDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.KeyboardUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.Utils;

import java.util.List;

/**
 * 设置昵称
 */
public class SetNickNameActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.et_nickName)
    EditText etNickName;
    /**
     * Set to the activity itself in initView and passed to the request and preference helpers.
     */
    private Context mContext;
    /**
     * Kept equal to the field's text by the watcher in setcontent; the length check on save reads
     * this rather than the field.
     */
    private String nickName = "";
    /**
     * Becomes true after the field is seeded and stays true for the life of the activity.
     */
    private boolean nickNameFilled = false;
    @BindView(R.id.iv_delede)
    ImageView iv_delede;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_set_nickname;
    }

    @Override
    protected void initView() {
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        titleTextview.setText(R.string.edit_str_nickname);
        // The back arrow and clear icon reach onClick through these listeners; the save button
        // reaches it through the @OnClick binding.
        titleLeftBack.setOnClickListener(this);
        iv_delede.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fills the field from the stored login data on the first resume only. The text
        // watcher then copies it into nickName.
        if (!nickNameFilled) {
            etNickName.setText(getLoginBean().getVipInfoBean().getArea_header().getNick_name());
            nickNameFilled = true;
        }
    }

    /*设置个人昵称*/
        private void setUserNickName(final String nick_name) {
            // Posts the nickname with the user token. Only a reply that Utils.checkData accepts
            // changes and saves the login data and closes the screen; a rejected reply shows the
            // server message and leaves everything as it was.
            NickNameDto nickNameDto = new NickNameDto();
            nickNameDto.setNick_name(nick_name);
            nickNameDto.setUser_token(getUserToken());
            HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NICKNAMESAVE, nickNameDto,
                    new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A response that is not successful or has no body produces no toast
                            // and leaves the screen open.
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    String res = response.body().toString();
                                    LogUtils.printLog("修改昵称", res);
                                    BaseResponse<List<NickNameDto>> baseResponse = new Gson()
                                            .fromJson(res, new TypeToken<BaseResponse<List<NickNameDto>>>() {
                                            }.getType());
                                    if (Utils.checkData(baseResponse)) {
                                        showToast(baseResponse.getMsg());
                                        // Stores the argument that was sent, not the field's
                                        // current text, so edits typed while the request was
                                        // pending are not saved.
                                        getLoginBean().getVipInfoBean().getArea_header().setNick_name(nick_name);
                                        PreferencesUtils.saveLoginData(mContext, getLoginBean());
                                        System.out.println("------name=" + getLoginBean().getVipInfoBean().getArea_header().getNick_name());
                                        getIsPayUI();
                                    } else {
                                        showToast(baseResponse.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Network failures show the generic error and change nothing.
                            showToast(getResources().getString(R.string.net_error));
                        }
                    });
        }

    @Override
    protected void setcontent() {
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field itself; at this point it already holds the changed text.
                nickName = etNickName.getText().toString();
                // Keeps the cursor at the end, which matters when setText puts in a whole string,
                // as onResume does.
                etNickName.setSelection(nickName.length());
                // The clear icon shows only while there is text, so emptying the field through it
                // also hides it.
                if (nickName.length() > 0) {
                    iv_delede.setVisibility(View.VISIBLE);
                } else {
                    iv_delede.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delede:
                etNickName.setText("");
                break;
            case R.id.title_left_back:
                getIsPayUI();
                break;
            case R.id.btn_save:
                // Length counts UTF-16 chars. "abc" (3) is refused, "abcd" (4) and a 20-character
                // name are accepted, and 21 characters are refused. An empty name already fails
                // the length test.
                if (TextUtils.isEmpty(nickName) || nickName.length() < 4 || nickName.length() > 20) {
                    showToast("昵称必须4-20个字符");
                } else {
                    // Sends the field's text, which matches nickName because the watcher runs on
                    // every change.
                    setUserNickName(etNickName.getText().toString());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it takes the same exit as the back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getIsPayUI();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Common exit for the back arrow, the back key and a successful save: hides the soft keyboard,
     * then finishes.
     */
    private void getIsPayUI() {
        KeyboardUtils.hideKeyboard(this);
        this.finish();
    }

    /**
     * Hides the keyboard for the view that has focus in the given activity; if no view has focus
     * it does nothing.
     */
    public static void hideSoftKeyboard(Activity ac) {
        View view = ac.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) ac.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
