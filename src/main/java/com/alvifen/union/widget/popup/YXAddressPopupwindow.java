/*
 * Lets the user pick a province, then a city, then a county inside a popup, and keeps the chosen
 * ids, names and a joined address string for the caller to read through the getters. Each level is
 * loaded by selectLevel, which clears the shared mList and calls getData. The reply is parsed into
 * mList, and a what = 1 message to mHandler hands the list to the adapter, or dismisses the popup
 * when the list is empty. A row tap stores that level's choice and opens the next level, and the
 * county tap dismisses; selectLevel compares the tab texts with the placeholder "请选择" to decide
 * whether a lower level may load.
 */
package com.alvifen.union.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.R;
import com.alvifen.union.adapter.AddressAdapter;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.MyshopAddressCityBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YXAddressPopupwindow extends PopupWindow implements View.OnClickListener {

    private View view;
    private TextView textClose;
    private TextView tv_address_city;
    private TextView tv_lines_city;
    private TextView tv_address_province;
    private TextView tv_lines_province;
    private TextView tv_address_county;
    private TextView tv_lines_county;
    private TextView tv_address_tower;
    private TextView tv_lines_tower;

    /**
     * Current level: 1 is province, 2 is city and 3 is county. selectLevel sets it before the
     * reply arrives, and the row-click handler reads it to decide which fields a tapped row fills.
     */
    private int level = 1;
    /**
     * The province and city ids start with preset values, so the getters return these if no row is
     * ever tapped; a province pick sets city_id back to "".
     */
    private String province_id = "110000";//（省份id）
    private String city_id = "110100";//（市id）
    /**
     * Nothing in this class changes tower_id or tower_name, so getTower_id always returns "0" and
     * getTower_name returns "".
     */
    private String tower_id = "0";//（楼id）
    private String region_id = "";//（区县id）


    /**
     * Picked names are joined with no separator: province "A", city "B" and county "C" give "ABC".
     */
    private String strAddress = "";
    private String province_name = "";//（省份）
    private String city_name = "";//（市）
    private String region_name = "";//（区县name）
    private String tower_name = "";//（楼层name）

    RecyclerView recyclerview;
    TabLayout tablayout;

    private AddressAdapter adapter;
    private Context mContext;
    /**
     * The adapter is given this same list instance, so clearing it and calling
     * notifyDataSetChanged empties the rows at once; the row-click handler also indexes this list
     * by position.
     */
    private List<MyshopAddressCityBean> mList = new ArrayList<>();

    public YXAddressPopupwindow(Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_yx_address,null);
        this.mContext = mContext;
        setFocusable(false);
        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_OUTSIDE events are consumed; every other touch returns false and is
                // handled as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        this.setContentView(view);
        // Connects onClick to the close text and the three level tabs through
        // YXAddressPopupwindow_ViewBinding, so those views must already be in the content view.
        ButterKnife.bind(this, view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        BitmapDrawable dw = new BitmapDrawable();
        this.setBackgroundDrawable(dw);

        // Must run before setAddressList, because selectLevel(1) there uses the tab and underline
        // views found in setContent.
        setContent();

        setAddressList();
    }

    /**
     * Created with the constructing thread's Looper, so the what = 1 messages sent from getData
     * are handled on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 1) {
                updateForMe(mList);
            }
            return false;
        }

    });

    /**
     * Tests the field, which is the same list the handler passes in. If the list is empty when the
     * message arrives, the popup closes instead of showing no rows.
     */
    private void updateForMe(List<MyshopAddressCityBean> mList) {
        if(this.mList != null && this.mList.size() > 0) {
            adapter.setmList(mList);
        } else {
            dismiss();
        }
    }

    @SuppressLint("WrongConstant")
    private void setAddressList() {
        recyclerview = view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // Runs before the adapter exists, which is why the level-1 branch of selectLevel checks
        // adapter for null. Levels 2 and 3 are reached only from taps, after the adapter is set.
        selectLevel(1);

        adapter = new AddressAdapter(mContext, mList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // level decides what the tapped row means; position indexes mList, which holds the
                // rows of the current level.
                switch (level) {
                    case 1:
                        tv_address_province.setText(mList.get(position).getName());
                        province_id = mList.get(position).getId();//（省份id）
                        province_name = mList.get(position).getName();//（省份）
                        // Clearing the lower choices keeps a city or county from an earlier
                        // province out of the getters.
                        city_id = "";
                        city_name = "";
                        region_id = "";
                        region_name = "";
                        // A province pick restarts strAddress; a city pick rebuilds it from the
                        // province and the county pick appends to it.
                        strAddress = mList.get(position).getName();
                        System.out.println("省" + mList.get(position).getId());
                        // The province tab now shows the picked name, so the level-2 check in
                        // selectLevel passes.
                        selectLevel(2);
                        break;
                    case 2:
                        tv_address_city.setText(mList.get(position).getName());
                        city_id = mList.get(position).getId();//（市id）
                        city_name = mList.get(position).getName();//（市）
                        // Picking city C after city B gives "AC", not "ABC".
                        strAddress = province_name + mList.get(position).getName();
                        selectLevel(3);
                        break;
                    case 3:
                        tv_address_county.setText(mList.get(position).getName());
                        region_id = mList.get(position).getId();//（区县id）
                        region_name = mList.get(position).getName();//（区县name）
                        // For example, "AB" plus county "C" gives "ABC". The popup then closes so
                        // the caller can read the getters.
                        strAddress += mList.get(position).getName();
                        dismiss();
                        break;
                }
            }
        });

    }

    /**
     * 提交参数，获取地址列表
     */
    private void getData(HashMap<String, String> map) {
        // Posts the map to UrlControl.YXCITY. selectLevel sends an empty map for provinces,
        // province_id for cities and city_id for counties.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXCITY, map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    if (response.body()!=null) {
                        String addressString = response.body().toString();
                        LogUtils.printJson("->", addressString, "省市区列表");

                        try {
                            Gson gson = new Gson();
                            //解析数据
                            BaseResponse<List<MyshopAddressCityBean>> addressBaseResponse = gson.fromJson(addressString,
                                    new TypeToken<BaseResponse<List<MyshopAddressCityBean>>>() {
                                    }.getType());

                            // Only data accepted by Utils.checkData replaces mList; otherwise the
                            // list stays as selectLevel left it, cleared.
                            if (Utils.checkData(addressBaseResponse)) {
                                // mList is filled before the message is sent, so updateForMe sees
                                // the new rows.
                                mList.clear();
                                mList.addAll(addressBaseResponse.getData());
                                Message msg = new Message();
                                // mHandler reacts only to what = 1.
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            // A parse or copy failure shows the net_error toast and leaves the
                            // rows as they were.
                            ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport errors show the same toast; the level and tab highlight already set by
                // selectLevel stay as they are.
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * Finds the tab texts and their underline views. The tower pair has no level of its own, but
     * it must be found here because clearTabHighlight resets it. The province tab starts bold to
     * match level 1.
     */
    private void setContent() {
        textClose = view.findViewById(R.id.tv_close);

        tablayout = view.findViewById(R.id.tablayout);
        //省市区
        tv_address_city = view.findViewById(R.id.tv_address_city);
        tv_lines_city = view.findViewById(R.id.tv_lines_city);

        tv_address_province = view.findViewById(R.id.tv_address_province);
        tv_lines_province = view.findViewById(R.id.tv_lines_province);

        tv_address_county = view.findViewById(R.id.tv_address_county);
        tv_lines_county = view.findViewById(R.id.tv_lines_county);

        tv_address_tower  = view.findViewById(R.id.tv_address_tower );
        tv_lines_tower = view.findViewById(R.id.tv_lines_tower);

        tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Tabs let the user go back to an earlier level. selectLevel ignores a level whose parent is
     * still unpicked.
     */
    @OnClick({R.id.tv_address_province, R.id.tv_address_city, R.id.tv_address_county, R.id.tv_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;

            case R.id.tv_address_province:
                selectLevel(1);
                break;

            case R.id.tv_address_city: //市
                selectLevel(2);
                break;

            case R.id.tv_address_county:
                selectLevel(3);
                break;
        }
    }

    /**
     * Requests the list for level id, records the level, moves the bold text and underline to that
     * tab and empties the rows. The check for levels 2 and 3 compares tab text with "请选择". For
     * example, right after a province pick the city tab still shows the placeholder, so tapping
     * the county tab does nothing.
     */
    private void selectLevel(int id) {
        switch (id) {
            case 1:
                HashMap<String, String> paramsP = new HashMap<>();
                // An empty map asks for the province list.
                getData(paramsP);
                level = 1;
                clearTabHighlight();
                tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_lines_province.setVisibility(View.VISIBLE);
                // Both lower tabs go back to the placeholder, which blocks levels 2 and 3 until
                // new picks are made.
                tv_address_city.setText("请选择");
                tv_address_county.setText("请选择");
                mList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;

            case 2:
                // The province tab shows a name only after a level-1 row tap, and that tap also
                // set province_id.
                if(!"请选择".equals(tv_address_province.getText())) {
                    HashMap<String, String> paramsC = new HashMap<>();
                    paramsC.put("province_id", province_id);
                    getData(paramsC);
                    level = 2;
                    clearTabHighlight();
                    tv_address_county.setText("请选择");
                    tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_lines_city.setVisibility(View.VISIBLE);
                    // Empties the current rows at once; the new rows arrive later through
                    // mHandler.
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
                break;

            case 3:
                // Both the city and the province tabs must show names, since city_id comes from
                // the level-2 pick.
                if(!"请选择".equals(tv_address_city.getText()) && !"请选择".equals(tv_address_province.getText())) {
                    HashMap<String, String> paramsR = new HashMap<>();
                    paramsR.put("city_id", city_id);
                    getData(paramsR);
                    level = 3;
                    clearTabHighlight();
                    tv_address_county.setText("请选择");
                    tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_lines_county.setVisibility(View.VISIBLE);
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Removes the bold text and underline from all four tabs, so each branch of selectLevel only
     * has to highlight its own tab.
     */
    private void clearTabHighlight() {
        tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_address_tower.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tv_lines_city.setVisibility(View.GONE);
        tv_lines_province.setVisibility(View.GONE);
        tv_lines_county.setVisibility(View.GONE);
        tv_lines_tower.setVisibility(View.GONE);
    }

    /**
     * The getters return whatever has been picked so far. A full province, city and county set is
     * in place only after the county tap has dismissed the popup.
     */
    public String getStrAddress() {
        return strAddress;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getTower_id() {
        return tower_id;
    }

    public TabLayout getTablayout() {
        return tablayout;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getTower_name() {
        return tower_name;
    }
}
