/*
 * Runs the screen for adding or editing a shipping address. initView reads an optional serialized
 * address bean and an int "type" from the intent, with 1 meaning edit, and fills the form through
 * setMyshopAddressListBean. Text watchers copy the inputs into the string fields that hold the
 * form state. The region comes from a popup picker, the name and phone can come from the contacts
 * picker through onActivityResult, and pasted text can be sent to the server for recognition,
 * which refills the form. Submitting checks four values and has saveAddress post every field to
 * the add or edit URL. Deleting posts the bean's id after a confirmation dialog.
 */
package com.alvifen.union.ui.mine.setting;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.mvp.model.info.StringDateBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.KeyboardUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.util.StringUtil;
import com.alvifen.union.util.Utils;
import com.alvifen.union.widget.AlertDialog;
import com.alvifen.union.widget.CommDeletesDialog;
import com.alvifen.union.widget.CommSureDialog;
import com.alvifen.union.widget.popup.YXAddressPopupwindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改地址
 */

public class YShopEditAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView title_textview;
    @BindView(R.id.et_address_name)
    EditText et_address_name;
    @BindView(R.id.et_address_phone)
    EditText et_address_phone;
    @BindView(R.id.tv_address_city)
    TextView tv_address_city;
    @BindView(R.id.tv_address_city_hint)
    TextView tv_address_city_hint;
    @BindView(R.id.et_address_msg)
    EditText et_address_msg;
    @BindView(R.id.ed_clipboare)
    EditText ed_clipboare;
    @BindView(R.id.btn_submission)
    Button btn_submission;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    /**
     * Its selected state is always changed together with isOpen and is_default, so the three
     * agree.
     */
    @BindView(R.id.tv_address_default)
    TextView tv_address_default;
    @BindView(R.id.ll_address_first)
    LinearLayout ll_address_first;
    @BindView(R.id.ll_is_show_clipboare)
    LinearLayout ll_is_show_clipboare;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    @BindView(R.id.rl_clipboare)
    RelativeLayout rl_clipboare;


    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_home)
    TextView tv_home;


    /**
     * Set to this in initView and used for the dialogs, the popup and the requests, so nothing may
     * use it before initView runs.
     */
    private Context mContext;
    /**
     * is_default is sent as the string "0" or "1". userName and phone start empty, so the submit
     * check fails until they are filled in.
     */
    private String userName = "", phone = "", is_default = "0";
    //标签1家  2公司  3  学校
    private boolean isOpen = false;
    /**
     * tags holds "1", "2", "3" or stays empty. details is the region text shown in
     * tv_address_city, and submit only checks that it is non-empty. The ids and names are sent as
     * they stand.
     */
    private String tags = "", details = "", province_id = "", city_id = "", region_id = "", tower_id = "", strAddress = "", province_name = "", city_name = "", region_name = "", tower_name = "";
    /**
     * Null when adding without recognition. Once it is non-null, saveAddress sends its id.
     */
    ShippingAddressBean myshopAddressListBean = null;
    /**
     * 1 means edit. Any other value, including the default 0 when the extra is missing, is treated
     * as add.
     */
    int type;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        mContext = this;
        // May be null, and then the form starts empty.
        myshopAddressListBean = (ShippingAddressBean) getIntent().getSerializableExtra("ShippingAddressBean");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // 修改
            title_textview.setText("编辑收货地址");
            ll_delete.setVisibility(View.VISIBLE);
            tv_address_city_hint.setVisibility(View.GONE);
            ll_is_show_clipboare.setVisibility(View.GONE);
        } else {
            // 新增
            title_textview.setText("新增收货地址");
            ll_delete.setVisibility(View.GONE);
            ll_is_show_clipboare.setVisibility(View.VISIBLE);
        }
        // The bean fills the form in either mode, so an add screen started with a bean is
        // prefilled too.
        if (null != myshopAddressListBean) {
            // Tag values outside 1 to 3 leave tags empty and no label selected, because
            // setSelected ignores them.
            setSelected(myshopAddressListBean.getTags());
            is_default = myshopAddressListBean.getIs_default() + "";
            setMyshopAddressListBean();
            // Any non-zero value counts as default, so is_default becomes "1". For example, 2 is
            // sent back as "1".
            if (myshopAddressListBean.getIs_default() == 0) {
                tv_address_default.setSelected(false);
                is_default = "0";
                isOpen = false;
            } else {
                tv_address_default.setSelected(true);
                is_default = "1";
                isOpen = true;
            }
            // Shows the clear button for the prefilled phone. Later it is toggled by isLoginClick.
            iv_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the bean into the inputs and fields. It is called from initView and after address
     * recognition. It replaces every region id and name but leaves tags and is_default untouched.
     */
    private void setMyshopAddressListBean() {
        et_address_name.setText(myshopAddressListBean.getName());
        et_address_phone.setText(myshopAddressListBean.getMobile_number());
        province_id = myshopAddressListBean.getProvince_id();
        city_id = myshopAddressListBean.getCity_id();
        region_id = myshopAddressListBean.getRegion_id();
        tower_id = myshopAddressListBean.getTower_id();
        strAddress = myshopAddressListBean.getAddress();
        province_name = myshopAddressListBean.getProvince_name();
        city_name = myshopAddressListBean.getCity_name();
        region_name = myshopAddressListBean.getRegion_name();
        tower_name = myshopAddressListBean.getTower_name();
        // Province, city and region names joined with no separator, for example "A" + "B" + "C"
        // gives "ABC". The tower name is not part of it.
        details = province_name + city_name + region_name;
        tv_address_city.setText(details);
        et_address_msg.setText(strAddress);
        userName = myshopAddressListBean.getName();
        phone = myshopAddressListBean.getMobile_number() + "";
    }

    @Override
    protected void setcontent() {
        // Fires on every change, including setText from code, so userName always follows the
        // input.
        et_address_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userName = et_address_name.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Also shows or hides the clear button after each change.
        et_address_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = et_address_phone.getText().toString();
                isLoginClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_address_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the text again fires this watcher once more. Each pass removes every
                // space and every newline, so the text gets shorter and the re-entry stops
                // once neither is found.
                if (s.toString().contains(" ") || s.toString().contains("\n")) {
                    String str = "";
                    // Example: "Room 1\n2" split on spaces gives ["Room", "1\n2"]. Joining gives
                    // "Room1\n2", splitting on newlines gives ["Room1", "2"], and the loop
                    // produces "Room12".
                    String[] strs = s.toString().split(" ");
                    String[] strss = TextUtils.join("", strs).split("\n");
                    for (int i = 0; i < strss.length; i++) {
                        str += strss[i];
                    }
                    et_address_msg.setText(str);
                    // setText puts the cursor at the start, so it is moved back to the end of the
                    // text.
                    et_address_msg.setSelection(et_address_msg.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 手机号不为空时显示清除按钮
     */
    private void isLoginClick() {
        // phone always comes from getText().toString() here, so it is never null.
        if (phone.length() > 0) {
            iv_empty.setVisibility(View.VISIBLE);
        } else {
            iv_empty.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes these ids to this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit_clipboare, R.id.rl_addres, R.id.iv_empty, R.id.tv_del_clipboare, R.id.tv_address_default, R.id.btn_submission, R.id.tv_contacts, R.id.ll_delete, R.id.ll_is_show_clipboare,
            R.id.tv_company, R.id.tv_school, R.id.tv_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back icon asks whether to save instead of finishing at once.
                BackHintDialog();
                break;
            case R.id.iv_empty:
                // Clearing the text fires the phone watcher, which empties phone and hides this
                // button.
                et_address_phone.setText("");
                break;
            case R.id.tv_submit_clipboare:
                // Pasted text is sent for recognition only when StringUtil.isEmpty reports it as
                // non-empty.
                if (!StringUtil.isEmpty(ed_clipboare.getText().toString()))
                    ToAddressCheck();
                break;
            case R.id.tv_del_clipboare:
                ed_clipboare.setText("");
                break;
            case R.id.tv_address_default:
                // Toggles the default flag and keeps isOpen, is_default and the selected state in
                // step.
                if (isOpen) {
                    tv_address_default.setSelected(false);
                    is_default = "0";
                    isOpen = false;
                } else {
                    tv_address_default.setSelected(true);
                    is_default = "1";
                    isOpen = true;
                }
                break;
            case R.id.btn_submission:
                // The address watcher stores nothing in a field, so the text is read here at
                // submit time.
                strAddress = et_address_msg.getText().toString();
                System.out.println("完整信息1" + userName + phone + details + strAddress);
                // Only these four values are checked. The tag and the region ids are not, and
                // details stands in for the region choice.
                if (StringUtil.isEmpty(userName) || StringUtil.isEmpty(phone) || StringUtil.isEmpty(details) || StringUtil.isEmpty(strAddress)) {
                    showToast("请填完整信息");
                } else {
                    System.out.println("完整信息" + userName + phone + details + strAddress);
                    saveAddress();
                }
                break;
            case R.id.ll_is_show_clipboare://隐藏显示从剪贴板获取信息
                // Shows or hides the panel for pasting address text.
                if (rl_clipboare.getVisibility() == View.VISIBLE) {
                    rl_clipboare.setVisibility(View.GONE);
                } else {
                    rl_clipboare.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_company:
                // Company is 2, home is 1 and school is 3. The same numbers are sent as tags.
                setSelected(2);
                break;
            case R.id.tv_home:
                setSelected(1);
                break;
            case R.id.tv_school:
                setSelected(3);
                break;
            case R.id.rl_addres:
                // Focus is taken from the form and the keyboard hidden before the region picker
                // opens from the bottom.
                ll_address_first.setFocusable(false);
                ll_address_first.setFocusableInTouchMode(false);
                KeyboardUtils.hideKeyboard(this);
                // A new popup is made on each tap, and the dismiss listener reads its choice from
                // this instance.
                final YXAddressPopupwindow popupwindow = new YXAddressPopupwindow(mContext);
                popupwindow.showAtLocation(ll_address_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Dims the window while the picker is shown. onDismiss brings it back to 1.
                backgroundAlpha(0.4f);
                popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                        // Closed before a county was picked: the form keeps its region.
                        if (StringUtil.isEmpty(popupwindow.getRegion_id())) return;
                        // A full pick replaces the earlier region names and ids, and the hint is
                        // shown again if the text is empty.
                        tv_address_city.setText(popupwindow.getStrAddress());
                        details = popupwindow.getStrAddress();
                        province_id = popupwindow.getProvince_id();
                        city_id = popupwindow.getCity_id();
                        region_id = popupwindow.getRegion_id();
                        tower_id = popupwindow.getTower_id();
                        province_name = popupwindow.getProvince_name();
                        city_name = popupwindow.getCity_name();
                        region_name = popupwindow.getRegion_name();
                        tower_name = popupwindow.getTower_name();
                        // Shows the hint only when the picked text is empty.
                        if (!StringUtil.isEmpty(tv_address_city.getText().toString())) {
                            tv_address_city_hint.setVisibility(View.GONE);
                        } else {
                            tv_address_city_hint.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.tv_contacts:
                // Runtime permissions start at API 23. Below that, the picker is opened without a
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        // Without the permission, this dialog can only open
                        // PermissionInfoActivity. No permission request is made and the picker is
                        // not started.
                        CommSureDialog.newBuilder()
                                .setTitle("温馨提示")
                                .setContinueMsg("去设置")
                                .setBackMsg("取消")
                                .setContentMsg("需要通讯录权限")
                                .build(this)
                                .setLisenter(new CommSureDialog.SureOnlickLisenter() {
                                    @Override
                                    public void sure() {
                                        //跳转到权限详情界面
                                        Intent intent = new Intent(getBaseContext(), PermissionInfoActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void close() {
                                    }
                                });
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // This MIME type lists phone-number rows, so the result URI points at one
                        // phone data row. Request code 0 is matched in onActivityResult.
                        intent.setType("vnd.android.cursor.dir/phone_v2");
                        startActivityForResult(intent, 0);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.ll_delete:
                // removeData does not delete anything. It replaces the ButterKnife click handler
                // on ll_delete with the confirmation, which performClick opens for this tap too.
                // This path needs a non-null bean, and ll_delete is shown only when type is 1.
                removeData(ll_delete, myshopAddressListBean.getId());
                ll_delete.performClick();
                break;
        }
    }

    /**
     * "Save" clicks the submit button, so it runs the same check and the screen stays open if a
     * field is missing. "Don't save" closes the screen without a request.
     */
    void BackHintDialog() {
        new AlertDialog(mContext).builder()
                .setContentMsg("是否保存此地址？")
                .setConfirm("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // performClick goes through the ButterKnife binding and reaches the
                        // btn_submission case.
                        btn_submission.performClick();
                    }
                })
                .setCancel("不保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Each call replaces the click listener on the given layout. Every later tap builds a new
     * dialog that deletes the given id once confirmed.
     */
    public void removeData(LinearLayout deleteButton, final int id) {
        // 点击布局时弹出删除确认框
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除地址
                CommDeletesDialog deleteCardDialog = new CommDeletesDialog(mContext, "确认删除此地址吗？");
                deleteCardDialog.setLisenter(new CommDeletesDialog.SureOnlickLisenter() {
                    @Override
                    public void isGiveUp() {
                        // isGiveUp is the dialog's confirm callback here, and it posts the
                        // deletion.
                        removeAddress(id);
                    }
                });
                deleteCardDialog.show();
            }
        });
    }

    private void saveAddress() {
        // Builds every form parameter. The id is added whenever a bean exists, whether it came
        // from the intent or from recognition.
        Map<String, String> mapParm = new HashMap<>();
        if (null != myshopAddressListBean) {
            mapParm.put("id", myshopAddressListBean.getId() + "");
        }
        mapParm.put("province_id", province_id);
        mapParm.put("city_id", city_id);
        mapParm.put("region_id", region_id);
        mapParm.put("tower_id", tower_id);
        mapParm.put("address", strAddress);
        mapParm.put("is_default", is_default);
        // No tag parameter is sent when no label was chosen.
        if (!StringUtil.isEmpty(tags)) {
            mapParm.put("tags", tags);
        }
        mapParm.put("name", userName);
        mapParm.put("province_name", province_name);
        mapParm.put("city_name", city_name);
        mapParm.put("region_name", region_name);
        mapParm.put("tower_name", tower_name);
        mapParm.put("mobile_number", phone);
        String url = UrlControl.YXADDRESSADD;
        // The edit URL needs both a bean and type 1. A recognized bean in add mode still posts to
        // the add URL, together with its id.
        if (null != myshopAddressListBean && type == 1) {
            url = UrlControl.YXADDRESSEDIT;
        }
        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, mapParm, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A response that is not successful or has an empty body changes nothing and keeps
                // the screen open.
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        return;
                    }
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "优选添加地址");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<StringDateBean> baseResponse = gson.fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        // Utils.checkData decides whether the save succeeded. On success two
                        // toasts are shown and the screen closes.
                        if (Utils.checkData(baseResponse)) {
                            showToast("提交成功");
                            showToast(baseResponse.getMsg());
                            finish();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        // A response that cannot be parsed is only printed, and the screen still
                        // closes.
                        System.out.println("添加地址失败");
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                // A network error shows a toast and keeps the screen and the form as they are.
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 检测地址
     */
    private void ToAddressCheck() {
        // Sends the pasted text as address_text. A recognized address replaces the bean. Network
        // errors get only the callback's default handling in this method.
        Map<String, String> mapParm = new HashMap<>();
        mapParm.put("address_text", ed_clipboare.getText().toString());
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OPAIDDRESSCHECK, mapParm, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        return;
                    }
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "智能识别地址");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<ShippingAddressBean> baseResponse = gson.fromJson(json, new TypeToken<BaseResponse<ShippingAddressBean>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            showToast(baseResponse.getMsg());
                            // From here on, saveAddress sends this bean's id.
                            myshopAddressListBean = baseResponse.getData();
                            // Refilling sets details and every region id, so the submit check can
                            // pass without using the picker. Tags and is_default keep their
                            // current values.
                            setMyshopAddressListBean();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("识别地址失败");
                    }
                }
            }
        });
    }

    /**
     * 删除地址
     *
     * @param id
     */
    private void removeAddress(final int id) {
        Map<String, String> mapParm = new HashMap<>();
        // The id is sent as a decimal string, for example 42 becomes "42".
        mapParm.put("id", id + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXADDRESSDEL, mapParm, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        return;
                    }
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "优选删除地址");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<StringDateBean> baseResponse = gson.fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(baseResponse)) {
                            showToast(baseResponse.getMsg());
                            // After a delete, the stored address data is reset by passing null.
                            PreferencesUtils.saveAddressData(mContext, null);
                            finish();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        // Unlike saveAddress, a parse failure here keeps the screen open.
                        showToast("删除地址失败");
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
     * 选中地址标签
     *
     * @param i
     */
    private void setSelected(int i) {
        // closeSelected runs first, so only one label is selected at a time. Other values leave
        // both tags and the labels as they are.
        switch (i) {
            case 1:
                closeSelected();
                tags = "1";
                tv_home.setSelected(true);
                break;
            case 2:
                closeSelected();
                tags = "2";
                tv_company.setSelected(true);
                break;
            case 3:
                closeSelected();
                tags = "3";
                tv_school.setSelected(true);
                break;
        }
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole window: 0.4 dims it and 1 makes it fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 恢复选项原色
     */
    private void closeSelected() {
        tv_home.setSelected(false);
        tv_company.setSelected(false);
        tv_school.setSelected(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 0 comes only from the contacts picker. A null intent, as when the picker is
        // cancelled, is ignored. resultCode is not checked.
        if (requestCode == 0 && data != null) {
            try {
                Uri uri = data.getData();
                ContentResolver cr = getContentResolver();
                // A null uri leaves the cursor null. The exception that follows is caught below
                // and shown as the failure toast.
                Cursor cursor = null;
                String name = null, phone = null;
                if (uri != null) {
                    cursor = cr.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                }
                // The loop keeps the values of the last row. For a single-row URI that is the only
                // row.
                while (cursor.moveToNext()) {
                    //数组0为姓名，1为电话
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
                // Example: "138-0000 1111" becomes "138 0000 1111" and then "13800001111". A null
                // number stays null.
                phone = phone != null ? phone.replaceAll("-", " ").replaceAll(" ", "") : phone;
                // This local phone shadows the field. setText fires the watchers, which update
                // userName, phone and the clear button.
                et_address_name.setText(name);
                et_address_phone.setText(phone);
            } catch (Exception e) {
                Toast.makeText(this, "获取联系人失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The system back key goes through the same save dialog as the back icon.
        BackHintDialog();
    }
}
