/*
 * Handles a banner tap by its ad type. Types 1 and 2 send the ad URL out as a VIEW intent. Type 5
 * opens the in-app article screen with the URL passed as the news id. Type 6 asks the WeChat SDK,
 * through the app-wide API object, to open a mini program at that path. Any other type does
 * nothing.
 */
package com.alvifen.union.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.alvifen.union.APP;
import com.alvifen.union.mvp.model.AreaBannerBean;
import com.alvifen.union.ui.information.InformationEssayMainActivity;

public class BannerRouter {

    public static void run(AreaBannerBean bannerBean, Context context) {
        switch (bannerBean.getAd_type()) {
            case 1:
            case 2:
                Intent intentWeb = new Intent("android.intent.action.VIEW", Uri.parse(bannerBean.getAd_url()));
                // NEW_TASK lets startActivity work even when the passed context is not an
                // Activity.
                intentWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intentWeb);
                break;
            case 5:
                Intent intent = new Intent(context, InformationEssayMainActivity.class);
                intent.putExtra("news_id", bannerBean.getAd_url());
                // In this branch the type passed along is always 5.
                intent.putExtra("news_type", bannerBean.getAd_type());
                context.startActivity(intent);
                break;
            case 6:
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = bannerBean.getUser_name(); // 填小程序原始id
                req.path = bannerBean.getAd_url();                  //拉起小程序页面的路径
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                APP.getApi().sendReq(req);
                break;
        }
    }

}
