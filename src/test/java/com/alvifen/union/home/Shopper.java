package com.alvifen.union.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.LoginModel;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.mvp.model.requestbean.LoginDto;
import com.alvifen.union.mvp.model.requestbean.RegisterDto;
import com.alvifen.union.mvp.model.requestbean.VertifyCodeDto;
import com.alvifen.union.netUtil.HttpUtils;
import com.alvifen.union.netUtil.UrlControl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A new member of the stub server, logged in the way the app logs in (oplogin, then LoginModel keeps the LoginBean). */
final class Shopper {

    private static final AtomicInteger NEXT = new AtomicInteger();

    private Shopper() {
    }

    /** Posts through the app's HttpUtils and waits for the answer's body. */
    static String post(String url, Object body) {
        String[] answer = new String[1];
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                answer[0] = response.body();
            }
        };
        if (body instanceof HashMap) {
            HttpUtils.getINSTANCE().commonPostRequest(RuntimeEnvironment.getApplication(), url, (HashMap) body, callback);
        } else {
            HttpUtils.getINSTANCE().commonPostRequest(RuntimeEnvironment.getApplication(), url, body, callback);
        }
        Backend.await(() -> answer[0] != null);
        return answer[0];
    }

    /** Registers a new member with the server's SMS code and logs in as it. */
    static void logInAsNew() {
        String phone = "8613908" + (100000 + NEXT.incrementAndGet());
        post(UrlControl.VERTIFYCODE, new VertifyCodeDto(phone, 1));
        post(UrlControl.REGISTER, new RegisterDto(phone, "pass123", Backend.server().lastCode(phone), ""));
        BaseResponse<LoginBean> login = new Gson().fromJson(post(UrlControl.LOGIN, new LoginDto(phone, "pass123")),
                new TypeToken<BaseResponse<LoginBean>>() {}.getType());
        new LoginModel().saveLoginBean(RuntimeEnvironment.getApplication(), login.getData());
    }

    /** Adds an address to the logged-in member's book, as the address form sends it. */
    static void addAddress(String detail, boolean isDefault) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "李悠");
        map.put("mobile_number", "13900000002");
        map.put("province_id", "110000");
        map.put("city_id", "110100");
        map.put("region_id", "110105");
        map.put("province_name", "北京市");
        map.put("city_name", "北京市");
        map.put("region_name", "朝阳区");
        map.put("address", detail);
        map.put("is_default", isDefault ? "1" : "0");
        post(UrlControl.YXADDRESSADD, map);
    }

    /** Clicks, then runs the main looper: ButterKnife takes no second click until then. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end; no card on the way shows tag chips when its goods have none. */
    static void scrollCheckingChips(RecyclerView list, java.util.function.IntPredicate hasTags) {
        for (int step = 0; step < 40 && list.canScrollVertically(1); step++) {
            list.scrollBy(0, 300);
            for (int k = 0; k < list.getChildCount(); k++) {
                View card = list.getChildAt(k);
                LinearLayout chips = card.findViewById(R.id.ll_bottom_text);
                int position = list.getChildAdapterPosition(card);
                if (position >= 0 && !hasTags.test(position)) {
                    assertFalse("chips on card " + position, chips.getVisibility() == View.VISIBLE && chips.getChildCount() > 0);
                }
            }
        }
    }
}
