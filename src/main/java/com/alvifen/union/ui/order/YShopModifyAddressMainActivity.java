/*
 * Lets the user move an order to another saved address. getData posts order_id, and mHandler
 * passes the reply to updateUI, which shows the order's current address and fills the
 * recent-address list. Tapping a row marks it checked and caches its id and display text. submit
 * posts that id, and on success opens YShopModifySuccessMainActivity with the old values read from
 * the screen and the new cached ones, then finishes. The list reloads on every resume, which
 * clears the selection.
 */
package com.alvifen.union.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.RecentUseAddressAdapter;
import com.alvifen.union.base.BaseActivity;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.order.ModifyAddressBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.mine.setting.YShopEditAddressActivity;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修改地址首页
 */
public class YShopModifyAddressMainActivity extends BaseActivity implements View.OnClickListener {
    /*---------------------------------------变量---------------------------------------*/
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.text_top)
    TextView text_top;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private ModifyAddressBean modifyAddressBean;
    private RecentUseAddressAdapter adapter;
    /**
     * Shared with RecentUseAddressAdapter; updateUI refills it in place.
     */
    private List<ModifyAddressBean.AddressList> mdata = new ArrayList<>();
    private Context mContext;
    /**
     * Taken from the launching Intent and sent with both the list request and the submit.
     */
    private String order_id = "";
    /**
     * -1 means no row chosen; submit is refused while it is -1, and updateUI resets it whenever a
     * new list arrives.
     */
    private int selectedPosition = -1;
    /**
     * Filled by the row click and read by submit; a reload does not clear these, but it does reset
     * selectedPosition, which blocks submit until a row is tapped again.
     */
    private int new_address_id;
    private String new_address;
    private String new_name;
    private String new_phone;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_yx_modify_address_main;
    }

    @Override
    protected void initView() {
        mContext = this;
        order_id = getIntent().getStringExtra("order_id");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new RecentUseAddressAdapter(R.layout.order_recent_use_address_item, mdata);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //把选中的位置赋值
                if (selectedPosition == -1 || selectedPosition == position) {
                    // Taps uncheck only the previous row, so they leave at most one row checked.
                    // Example: with row 2 selected, tapping row 0 sets row 2 false and row 0 true,
                    // and selectedPosition becomes 0; tapping row 0 again just sets it true again.
                    mdata.get(position).setCheck(true);
                } else {
                    mdata.get(selectedPosition).setCheck(false);
                    mdata.get(position).setCheck(true);
                }
                //记录上一次状态
                selectedPosition = position;
                //更新adapter
                adapter.notifyDataSetChanged();
                // These are read after selectedPosition is updated, so they describe the row just tapped.
                new_address_id = mdata.get(selectedPosition).getId();
                // Province, city, region and street are joined with no separator; this text goes
                // to the success screen as new_address.
                new_address = mdata.get(selectedPosition).getProvince_name() + mdata.get(selectedPosition).getCity_name() + mdata.get(selectedPosition).getRegion_name()
                        + mdata.get(selectedPosition).getAddress();
                new_name = mdata.get(selectedPosition).getName();
                new_phone = mdata.get(selectedPosition).getMobile_number();
            }
        });
    }

    @Override
    protected void setcontent() {
        // Size is in sp, the TextView default unit.
        text_top.setTextSize(11);
        // The first sentence is wrapped in a font tag so it renders in its own color; the rest
        // keeps the TextView's color.
        text_top.setText(Html.fromHtml("<font color='#02956C'>修改后会影响物流时效、送货上门等服务，只能原价修改 且付款后只能修改一次。</font>" + "若因商品换仓、已发货、运费变 更等原因失败，请您谅解。"));

        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads so an address added in YShopEditAddressActivity appears on return; each reload
        // resets the selection in updateUI.
        getData();
    }

    @Override
    @OnClick({
            R.id.title_left_back,
            R.id.btn_submit,
            R.id.add_address
    })
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.title_left_back:
                finish();
                break;
            //提交
            case R.id.btn_submit:
                // Blocks submit until a row has been tapped since the last list load.
                if (selectedPosition == -1) {
                    ToastShowUtils.showShortToast("请选择地址");
                } else {
                    submit();
                }
                break;
            //添加地址
            case R.id.add_address:
                // Opens the address editor with no extras; the new address appears through the
                // onResume reload.
                Intent intent = new Intent(mContext, YShopEditAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void getData() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("order_id", order_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MODIFYADDRESSINFOLIST, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String strJson = response.body().toString();
                        LogUtils.printJson("->", strJson, "修改地址-获取地址和地址列表");

                        try {
                            Gson gson = new Gson();
                            BaseResponse basebean = gson.fromJson(strJson, new TypeToken<BaseResponse<ModifyAddressBean>>() {
                            }.getType());
                            // Utils.checkData decides success; on failure the server message is
                            // toasted and the screen is left as it was.
                            if (Utils.checkData(basebean)) {
                                modifyAddressBean = (ModifyAddressBean) basebean.getData();
                                Message msg = new Message();
                                msg.what = 1;
                                // Only a signal is posted; updateUI reads modifyAddressBean from
                                // the field on the Handler's looper.
                                mHandler.sendMessage(msg);
                            } else {
                                ToastShowUtils.showShortToast(basebean.getMsg());
                            }

                        } catch (Exception e) {
                            // Parse or handling errors are reported with the network-error text.
                            ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
            }
        });

    }

    /**
     * Bound to the looper of the thread that constructs the activity; only what == 1 is handled.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    updateUI(modifyAddressBean);
                    break;
            }
            return false;
        }
    });

    private void updateUI(ModifyAddressBean bean) {
        if (bean != null) {
            // The current-address block keeps its old text when address_info is missing.
            if (bean.getAddress_info() != null) {
                tv_address.setText(bean.getAddress_info().getAddress());
                tv_name.setText(bean.getAddress_info().getName());
                tv_phone.setText(bean.getAddress_info().getMobile_number());
            }

            if (bean.getAddress_list() != null && bean.getAddress_list().size() > 0) {
                mdata.clear();
                // Positions in the new list need not match the old ones, so an old index could
                // check or submit the wrong row.
                selectedPosition = -1;
                mdata.addAll(bean.getAddress_list());
                // setNewData receives mdata itself, so the adapter and this activity keep sharing
                // one list.
                adapter.setNewData(mdata);
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                // An empty or missing list hides the RecyclerView but leaves the old mdata
                // contents in place.
                recyclerview.setVisibility(View.GONE);
            }
        }
    }

    private void submit() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("order_id", order_id);
        // Only the chosen address id is sent; the display strings stay local for the success
        // screen.
        hashMap.put("new_address_id", new_address_id + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SUBMITMODIFYADDRESSINFOLIST, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String strJson = response.body().toString();
                        LogUtils.printJson("->", strJson, "修改地址-提交修改地址");
                        try {
                            Gson gson = new Gson();
                            BaseResponse basebean = gson.fromJson(strJson, new TypeToken<BaseResponse<ModifyAddressBean>>() {
                            }.getType());
                            if (Utils.checkData(basebean)) {
                                ToastShowUtils.showShortToast(basebean.getMsg());
                                Intent intent = new Intent(mContext, YShopModifySuccessMainActivity.class);
                                // The old values come from the TextViews, so they are what
                                // updateUI last showed; tv_address holds only address_info's
                                // address field.
                                intent.putExtra("old_address", tv_address.getText().toString());
                                intent.putExtra("old_name", tv_name.getText().toString());
                                intent.putExtra("old_phone", tv_phone.getText().toString());
                                intent.putExtra("new_address", new_address);
                                intent.putExtra("new_name", new_name);
                                intent.putExtra("new_phone", new_phone);
                                startActivity(intent);
                                // Finished so this screen is not left beneath the success screen.
                                finish();
                            } else {
                                ToastShowUtils.showShortToast(basebean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure only toasts; the selection and cached new values are kept,
                // so submit can be tried again.
                hideLoading();
                ToastShowUtils.showShortToast(getResources().getString(R.string.net_error));
            }
        });


    }

}
