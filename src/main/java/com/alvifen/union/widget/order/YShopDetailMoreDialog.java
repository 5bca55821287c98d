/*
 * Builds a bottom-anchored dialog that shows a store's shortcut menu as a four-column grid of
 * icon-and-label tiles and routes each tile tap to a screen or action. The constructor stores the
 * context and detail bean and then runs initView, which configures the window and calls showData
 * to fill the grid. Tile handlers share isLogin, which opens the login screen and returns false
 * when no login data is stored. The trade-password tile also calls doRequestVIPInfo, whose server
 * reply decides which password screen opens.
 */
package com.alvifen.union.widget.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.VIPInfoBean;
import com.alvifen.union.mvp.model.order.MyshopDetailsBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.ui.mine.MyNewsActivity;
import com.alvifen.union.ui.mine.setting.CountSafeActivity;
import com.alvifen.union.ui.mine.setting.SettingPasswordMainActivity;
import com.alvifen.union.ui.mine.setting.TransactionPasswordMainActivity;
import com.alvifen.union.ui.mine.setting.YShopAddressActivity;
import com.alvifen.union.ui.order.MyAllOrdersActivity;
import com.alvifen.union.ui.order.YSearchActivity;
import com.alvifen.union.ui.order.YShopCartActivity;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.PreferencesUtils;
import com.alvifen.union.widget.HostTalkUserEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * The context and bean are kept as fields because tile click handlers and the network callback use
 * them after construction has finished.
 */
public class YShopDetailMoreDialog extends Dialog {
    private TextView tv_title;
    private Button btn_commit;
    private RelativeLayout rl_cancel;
    private GridLayout gridlayout;

    Context context;
    private MyshopDetailsBean myshopDetailsBean;

    /**
     * The fields are assigned before initView runs, because initView calls showData, which reads
     * the bean at once.
     */
    public YShopDetailMoreDialog(@NonNull Context context, MyshopDetailsBean myshopDetailsBean) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.myshopDetailsBean = myshopDetailsBean;
        initView();
    }

    /**
     * The content view must be set before findViewById can return these widgets. The window is
     * made full width, pinned to the bottom and given a transparent background, so only the
     * layout's own drawing shows.
     */
    void initView() {
        setContentView(R.layout.order_dialog_y_shop_detail_more);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);

        tv_title = findViewById(R.id.tv_title);
        btn_commit = findViewById(R.id.btn_commit);
        rl_cancel = findViewById(R.id.rl_cancel);
        gridlayout = findViewById(R.id.gridlayout);

        // The cancel area and the commit button do the same thing here: both only dismiss the
        // dialog.
        rl_cancel.setOnClickListener(v -> {
            dismiss();
        });
        btn_commit.setOnClickListener(v -> {
            dismiss();
        });
        showData();
    }

    /**
     * Expects the bean's shortcut list to be non-null; an empty list leaves the grid empty.
     * Clearing the grid first means a repeat call rebuilds the tiles instead of adding duplicates.
     */
    void showData() {
        List<MyshopDetailsBean.GoodsShortcutmenuListBean> goods_shortcutmenu_list = myshopDetailsBean.getGoods_shortcutmenu_list();
        gridlayout.removeAllViews();
        //每行四个按钮
        for (int i = 0; i < goods_shortcutmenu_list.size(); i++) {
            LinearLayout viewItem = new LinearLayout(context);
            viewItem.setOrientation(LinearLayout.VERTICAL);
            viewItem.setGravity(Gravity.CENTER);
            // Index i maps to row i / 4 and column i % 4. For example, i = 5 goes to row 1, column
            // 1, and i = 3 is the last cell of row 0. The column weight of 1 shares each row's
            // width evenly among the four columns.
            GridLayout.Spec rowSpec = GridLayout.spec(i / 4);
            GridLayout.Spec columnSpec = GridLayout.spec(i % 4, 1f);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
            // This top margin spaces each row of tiles below the row above it, and the first row
            // below the dialog's top content.
            layoutParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.w48), 0, 0);
            viewItem.setLayoutParams(layoutParams);

            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams ivlp = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.w120),
                    context.getResources().getDimensionPixelOffset(R.dimen.w120));
            imageView.setLayoutParams(ivlp);
            // Each tile is a vertical LinearLayout holding a fixed-size image loaded from the
            // item's URL and a centred label beneath it.
            GlideUtils.showImg(context, goods_shortcutmenu_list.get(i).getImportant_img_url(), imageView);

            TextView textView = new TextView(context);
            LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setGravity(Gravity.CENTER);
            tvlp.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.w20), 0, 0);
            textView.setLayoutParams(tvlp);
            textView.setText(goods_shortcutmenu_list.get(i).getImportant_title());
            textView.setTextColor(context.getResources().getColor(R.color.color_0C0C0C));
            textView.setTextSize(12f);
            viewItem.addView(imageView);
            viewItem.addView(textView);
            // A copy of i is needed because the lambda can only capture an effectively final
            // variable. It lets the handler look up this tile's item when the tile is tapped.
            int finali = i;
            viewItem.setOnClickListener(v -> {
                // The item's name string picks the action. A name that matches no case makes the
                // tap do nothing. Cases wrapped in isLogin do nothing more when the user is signed
                // out, because isLogin has already opened the login screen.
                switch (goods_shortcutmenu_list.get(finali).getImportant_name()) {
                    case "plant_message":
                        if (isLogin()) {
                            context.startActivity(new Intent(context, MyNewsActivity.class));
                        }
                        break;
                    case "plant_shop":
                        context.startActivity(new Intent(context, HomeActivity.class));
                        // The Handler is created on the click's thread, the UI thread, so the
                        // event is posted there 200 ms after HomeActivity is started rather than
                        // at the same moment.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new HostTalkUserEvent("1"));
                            }
                        }, 200);
                        break;
                    case "plant_goods_cart":
                        if (isLogin()) {
                            context.startActivity(new Intent(context, YShopCartActivity.class));
                        }
                        break;
                    case "plant_goods_search":
                        context.startActivity(new Intent(context, YSearchActivity.class));
                        break;
                    case "plant_address":
                        if (isLogin()) {
                            context.startActivity(new Intent(context, YShopAddressActivity.class));
                        }
                        break;
                    case "plant_account_safe":
                        if (isLogin()) {
                            context.startActivity(new Intent(context, CountSafeActivity.class));
                        }
                        break;
                    case "plant_mini_pro":
                        // This tile reads its user name and path from the top-level bean, not from
                        // the tapped item, and sends the launch request through the app-wide API
                        // object.
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = myshopDetailsBean.getUser_name(); // 填小程序原始id
                        req.path = myshopDetailsBean.getMini_path();           //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = 0; // 可选打开 开发版，体验版和正式版
                        APP.getApi().sendReq(req);
                        break;
                    case "plant_order":
                        if (isLogin()) {
                            context.startActivity(new Intent(context, MyAllOrdersActivity.class));
                        }
                        break;
                    case "plant_trade_pass":
                        if (isLogin()) {
                            // The choice of password screen depends on server data, so the screen
                            // is opened later, from the network callback, not here.
                            doRequestVIPInfo();
                        }
                        break;
                }
            });
            gridlayout.addView(viewItem);
        }
    }

    /**
     * Posts an empty parameter map to the VIP info URL. Nothing is shown if the response is
     * unsuccessful, has no body, or returns a code other than 200.
     */
    void doRequestVIPInfo() {
        HashMap map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(context, UrlControl.VIPINFO, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String string = response.body().toString();
                        LogUtils.printJson("->", string, "会员信息");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<VIPInfoBean> baseResponse = gson.fromJson(string, new TypeToken<BaseResponse<VIPInfoBean>>() {
                            }.getType());
                            // If data or area_header is missing, the chained getters throw inside
                            // the try. That lands in the catch below, the same as malformed JSON.
                            if (baseResponse.getCode() == 200) {
                                // A flag value of 0 opens the screen for first setting the
                                // password; any other value opens the screen for managing an
                                // existing password.
                                if (baseResponse.getData().getArea_header().getIs_trans_password() == 0) {
                                    context.startActivity(new Intent(context, SettingPasswordMainActivity.class));
                                } else {
                                    Intent intent = new Intent(context, TransactionPasswordMainActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            // Parse or data failures are logged with their stack trace, and the
                            // user sees a short toast instead of a crash.
                            Log.e("YShopDetailMoreDialog", "VIP info parse failed", e);
                            Toast.makeText(context, "获取会员信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network errors only go to the superclass handling; no toast or screen change
                // follows.
                super.onError(response);
            }
        });
    }

    /**
     * Treats a null stored "LoginParamDto" value as signed out. Besides returning false in that
     * case, it has the side effect of starting LoginStartActivity, so callers only need to skip
     * their own action.
     */
    boolean isLogin() {
        if (PreferencesUtils.getLoginData(context, "LoginParamDto") == null) {
            context.startActivity(new Intent(context, LoginStartActivity.class));
            return false;
        }
        return true;
    }
}
