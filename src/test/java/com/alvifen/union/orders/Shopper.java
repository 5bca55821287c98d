package com.alvifen.union.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** A member of the stub server with two addresses, logged in the way the app logs in, and the orders it owns. */
final class Shopper {

    static final String APPLES = "{gid:1, goods_speci:'5斤装', goods_num:2}";
    static final String MUG = "{gid:3, goods_speci:'雾白', goods_num:1}";

    private static final AtomicInteger NEXT = new AtomicInteger(1000);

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

    /** Registers a new member with the server's SMS code, logs in as it, adds a home and an office address; answers its phone. */
    static String logInAsNew() {
        String phone = "8613827" + NEXT.incrementAndGet();
        post(UrlControl.VERTIFYCODE, new VertifyCodeDto(phone, 1));
        post(UrlControl.REGISTER, new RegisterDto(phone, "pass123", Backend.server().lastCode(phone), ""));
        BaseResponse<LoginBean> login = new Gson().fromJson(post(UrlControl.LOGIN, new LoginDto(phone, "pass123")),
                new TypeToken<BaseResponse<LoginBean>>() {}.getType());
        new LoginModel().saveLoginBean(RuntimeEnvironment.getApplication(), login.getData());
        address("周悠", "13900001111", "科技园1号", "1");
        address("周同事", "13900002222", "海岸城3楼", "0");
        return phone;
    }

    private static void address(String name, String mobile, String detail, String isDefault) {
        post(UrlControl.YXADDRESSADD, map("name", name, "mobile_number", mobile, "province_id", "440000", "city_id", "440300",
                "region_id", "440305", "province_name", "广东省", "city_name", "深圳市", "region_name", "南山区",
                "address", detail, "is_default", isDefault));
    }

    static HashMap<String, String> map(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int k = 0; k < pairs.length; k += 2) {
            map.put(pairs[k], pairs[k + 1]);
        }
        return map;
    }

    /** Has the shop make an order of the member in the given state (3 unpaid, 2 paid, 4 shipped, 1 done, 5 closed). */
    static String order(String phone, int status, String... lines) {
        return Backend.server().addOrder(phone, "{order_status:" + status + ", days_ago:" + (status == 3 ? 0 : 1)
                + ", lines:[" + String.join(",", lines) + "]}");
    }

    /** A shipped order with one parcel per express entry {express_id, express_name, express_no, traces:[...]}. */
    static String shipped(String phone, String express) {
        return Backend.server().addOrder(phone, "{order_status:4, days_ago:1, lines:[" + APPLES + "], express:[" + express + "]}");
    }

    static <T extends Activity> T start(Class<T> type, String key, String value) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value));
    }

    /** Starts the activity with the intent its caller built. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view and lets the main looper run what the click posted (ButterKnife takes one click a frame). */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out so that its rows are bound, and answers its row views. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The rows' texts of one view id, joined with "|". */
    static String rows(RecyclerView list, int id) {
        laidOut(list);
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < list.getChildCount(); k++) {
            out.append(k == 0 ? "" : "|").append(text(list.getChildAt(k), id));
        }
        return out.toString();
    }
}
