/*
 * Bottom sheet built from the help_chat_dialog_new layout that asks the server for its
 * customer-service setup and lays it out as a grid of two columns. Construction sets up the window
 * and views first, then posts an asynchronous request; a successful, valid reply is parsed into a
 * HelpChatBean and drawn by showData. Each cell shows an icon, a name and an info line, and a tap
 * opens a WeChat mini program for type 1 or the dialer for type 9. The close area and the bottom
 * button just dismiss.
 */
package com.alvifen.union.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.alvifen.union.APP;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.HelpChatBean;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.util.GlideUtils;
import com.alvifen.union.util.LogUtils;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.util.Utils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HelpChatDialogNew extends Dialog {

    Context context;
    private TextView tv_title, tv_title_bottom;//标题,底部标题
    private GridLayout gridlayout;//动态配置内容布局
    private RelativeLayout rl_cancel;//关闭
    private Button btn_commit;//返回

    /**
     * Views are bound before getData runs, because the callback that arrives later writes into
     * them.
     */
    public HelpChatDialogNew(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        initView();
        getData();
    }


    public void initView() {
        setContentView(R.layout.help_chat_dialog_new);

        Window dialogWindow = getWindow();
        // The window's current attributes are edited and written back so the sheet is screen-wide
        // and anchored at the bottom.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();  //获取对话框当前的参数值
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        params.gravity = Gravity.BOTTOM; //设置对话框位置
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉dialog默认的padding
        setCanceledOnTouchOutside(true); //设置点击Dialog外部任意区域关闭Dialog

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title_bottom = (TextView) findViewById(R.id.tv_title_bottom);

        btn_commit = (Button) findViewById(R.id.btn_commit);
        rl_cancel = (RelativeLayout) findViewById(R.id.rl_cancel);

        gridlayout = (GridLayout) findViewById(R.id.gridlayout);

        rl_cancel.setOnClickListener(view -> HelpChatDialogNew.this.dismiss());
        btn_commit.setOnClickListener(view -> HelpChatDialogNew.this.dismiss());
    }

    /***
     * 去获取数据
     */
    private void getData() {
        // The request carries no parameters; the map stays empty.
        HashMap map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(context, UrlControl.OPsmartranchservice, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A failed response or an empty body ends here with no message, so the sheet keeps
                // its layout defaults.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "客服");
                        try {
                            // Subclassing TypeToken captures BaseResponse<HelpChatBean> at
                            // runtime, which Gson needs to fill the nested data type.
                            Type type = new TypeToken<BaseResponse<HelpChatBean>>() {
                            }.getType();
                            BaseResponse<HelpChatBean> baseResponse = new Gson().fromJson(data, type);
                            // A response that fails Utils.checkData shows its msg as a short toast
                            // and draws nothing.
                            if (Utils.checkData(baseResponse)) {
                                HelpChatBean bean = baseResponse.getData();
                                showData(bean);
                            } else {
                                ToastShowUtils.showShortToast(baseResponse.getMsg());
                            }

                        } catch (Exception e) {
                            // Exceptions from parsing or from showData are printed and otherwise
                            // ignored, so a partly built grid can remain.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /***
     * 需要展示列表
     * @param bean
     */
    private void showData(HelpChatBean bean) {
        // Old cells are removed first so a repeated call redraws the grid rather than appending to
        // it.
        gridlayout.removeAllViews();
        tv_title.setText(bean.getService_title());//设置标题
        tv_title_bottom.setText(bean.getService_tips());//设置底部标题
        // Nothing is added when the service list is empty.
        for (int i = 0; i < bean.getService_list().size(); i++) {
            final LinearLayout mLinearLayout = new LinearLayout(context);
            mLinearLayout.setOrientation(LinearLayout.VERTICAL);
            mLinearLayout.setGravity(Gravity.CENTER);
            // Row is i / 2 and column i % 2, each column weighted 1 so they split the width
            // evenly: the fourth entry, i = 3, lands in row 1 column 1.
            GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(GridLayout.spec(i / 2), GridLayout.spec(i % 2, 1f));
            gridParam.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.w80), 0, 0);
            mLinearLayout.setLayoutParams(gridParam);
            //设置icon
            ImageView imageView = new ImageView(context);
            // Each icon has a fixed w100 square size and is loaded through GlideUtils.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.w100), context.getResources().getDimensionPixelOffset(R.dimen.w100)));
            GlideUtils.showImg(context, bean.getService_list().get(i).getService_img(), imageView);
            TextView name = new TextView(context);
            LinearLayout.LayoutParams params_btnName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            name.setGravity(Gravity.CENTER);
            // The name gets w12 above it and w23 below it, separating it from the icon and the
            // info text.
            params_btnName.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.w12), 0, context.getResources().getDimensionPixelOffset(R.dimen.w23));
            name.setLayoutParams(params_btnName);
            name.setText(bean.getService_list().get(i).getService_name());//设置文字
            name.setTextColor(context.getResources().getColor(R.color.color_1F1F1F));//设置字体颜色
            name.setTextSize(13f);//设置字体

            TextView tv_words = new TextView(context);
            LinearLayout.LayoutParams params_words = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv_words.setLayoutParams(params_words);
            tv_words.setText(bean.getService_list().get(i).getService_info());
            tv_words.setTextColor(context.getResources().getColor(R.color.color_9D9D9D));//设置字体颜色
            tv_words.setTextSize(13f);//设置字体

            mLinearLayout.addView(imageView);
            mLinearLayout.addView(name);
            mLinearLayout.addView(tv_words);
            // The lambda cannot use the changing loop variable, so the index is copied into a
            // local.
            int position = i;
            mLinearLayout.setOnClickListener(v -> {//按钮进行跳转
                // The entry is looked up again at tap time; a service_type other than 1 or 9
                // matches no case and nothing happens.
                int service_type = bean.getService_list().get(position).getService_type();
                switch (service_type) {
                    case 1://（微信小程序链接）
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = bean.getService_list().get(position).getMeta_name(); // 小程序原始id
                        req.path = bean.getService_list().get(position).getMini_url_path();
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        // The mini program request, filled with the entry's meta name and path, is
                        // dispatched through APP.getApi().
                        APP.getApi().sendReq(req);
                        break;
                    case 9:      //打电话
                        // The info text shown under the name doubles as the phone number to dial.
                        ToActionDial(bean.getService_list().get(position).getService_info());
                        break;

                }

            });
            gridlayout.addView(mLinearLayout);
        }
    }

    /**
     * 跳到拨打电话页面
     */
    private void ToActionDial(String cardPhone) {
        // The dial intent only pre-fills the dialer; the user still starts the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is joined after the tel: scheme, so 4001234567 gives tel:4001234567.
        Uri data = Uri.parse("tel:" + cardPhone);
        intent.setData(data);
        context.startActivity(intent);
    }



}
