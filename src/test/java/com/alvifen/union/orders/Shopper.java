package com.alvifen.union.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.ui.order.YShopOrderDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.alvifen.union.Backend.text;

/** A member of the stub server with two addresses, logged in the way the app logs in, and the orders it owns. */
final class Shopper {

    static final String APPLES = "{gid:1, goods_speci:'5斤装', goods_num:2}";
    static final String MUG = "{gid:3, goods_speci:'雾白', goods_num:1}";

    private Shopper() {
    }

    /** Registers a new member and logs in as it (Backend.logInAsNew), adds a home and an office address; answers its phone. */
    static String logInAsNew() {
        String phone = Backend.logInAsNew();
        Backend.addAddress("周悠", "13900001111", "科技园1号", "", "1");
        Backend.addAddress("周同事", "13900002222", "海岸城3楼", "", "0");
        return phone;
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

    /** The order's details screen as the list opens it, once the order is shown. */
    static YShopOrderDetailsActivity details(String orderId) {
        YShopOrderDetailsActivity details = start(YShopOrderDetailsActivity.class, "order_id", orderId);
        Backend.await(() -> !text(details.getWindow().getDecorView(), R.id.tv_order_number).isEmpty());
        return details;
    }

    /** Clicks the view of that id under root (Backend.click: the main looper then runs what the click posted). */
    static void tap(View root, int id) {
        Backend.click(root.findViewById(id));
    }
}
