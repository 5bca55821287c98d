package com.alvifen.union.cart;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.order.YShopSureOrderActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.alvifen.union.Backend.map;

/** The cart tests' shopper on the stub server: its address, cart and orders, and the confirm-order screen. */
final class Buyer {

    /** The seeded member with a balance, points, one address and this transaction password. */
    static final String PAYER = "8613800000909";
    static final String TRANS_PASSWORD = "135790";

    private Buyer() {
    }

    /** Posts through the app's HttpUtils and returns the answer's body; {@code data} of it is the JSON's. */
    static JsonObject post(String url, Object body) {
        return new Gson().fromJson(Backend.post(url, body), JsonObject.class);
    }

    /** Puts goods into the member's cart, as the goods detail's add-to-cart sends it. */
    static void addToCart(String gid, String speci, int num) {
        post(UrlControl.YXCARTADD, map("gid", gid, "num", "" + num, "goods_speci", speci, "seller_id", "1",
                "address_id", "0", "is_independent", "0"));
    }

    /** The order as the server holds it now. */
    static JsonObject order(String orderId) {
        return post(UrlControl.YXORDERINFO, map("order_id", orderId)).getAsJsonObject("data");
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the goods detail's "buy now" for one of the goods in the spec. */
    static Intent buyNow(String gid, String speci) {
        return new Intent(RuntimeEnvironment.getApplication(), YShopSureOrderActivity.class).putExtra("gid", gid)
                .putExtra("goods_speci", speci).putExtra("goods_num", "1").putExtra("confirm_type", "2");
    }

    /** The confirm-order screen started with the intent, once its quote is shown (or it has closed). */
    static ActivityController<YShopSureOrderActivity> confirm(Intent intent) {
        ActivityController<YShopSureOrderActivity> c = Robolectric.buildActivity(YShopSureOrderActivity.class, intent).setup();
        RecyclerView list = c.get().findViewById(R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() > 0 || c.get().isFinishing());
        return c;
    }
}
