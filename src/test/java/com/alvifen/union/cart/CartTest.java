/*
 * Exercises the cart and the confirm-order screen under Robolectric against the stub server,
 * logging in per test either as a new member or as the seeded PAYER. Goods go in through
 * Buyer.addToCart, and cart() opens the cart and waits for rows or the empty state. server() reads
 * the same rows back from the cart list so screen and server can be compared. Checkout runs
 * through checkoutAll: it selects all, taps tv_jiesuan, then builds the confirm screen by hand
 * from the intent next() captured, since Robolectric starts nothing itself. Server-side changes
 * made mid-test, such as a side order or a deleted address, set up the failures the screens must
 * report.
 */
package com.alvifen.union.cart;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.ui.mine.setting.YShopAddressActivity;
import com.alvifen.union.ui.order.NewYXShopPayActivity;
import com.alvifen.union.ui.order.YShopCartActivity;
import com.alvifen.union.ui.order.YShopSureOrderActivity;
import com.alvifen.union.widget.order.YxNoGoodsDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alvifen.union.Backend.click;
import static com.alvifen.union.Backend.logIn;
import static com.alvifen.union.Backend.logInAsNew;
import static com.alvifen.union.Backend.map;
import static com.alvifen.union.Backend.next;
import static com.alvifen.union.Backend.rows;
import static com.alvifen.union.Backend.text;
import static com.alvifen.union.cart.Buyer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The cart (rows, quantities, selection and total, manage mode, checkout) and the confirm-order screen. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Only the server is shared. Each test logs in itself because the confirm test needs PAYER's
     * points and address while the others start empty.
     */
    @Before
    public void setUp() {
        Backend.server();
    }

    /** The cart as the goods detail opens it (no extras), once its rows or its empty state are shown. */
    private static YShopCartActivity cart() {
        YShopCartActivity a = start(YShopCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), YShopCartActivity.class));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Rows and the empty state both follow the cart request, so either one ends the wait;
        // waiting on rows alone would never end for an empty cart.
        Backend.await(() -> list.getAdapter().getItemCount() > 0 || a.findViewById(R.id.ll_isshow).getVisibility() == View.VISIBLE);
        return a;
    }

    /** The bottom bar's select-all box (the rows have a tv_selected of their own). */
    private static View selectAll(YShopCartActivity a) {
        // Rows have their own tv_selected, and a search from the activity could return one of
        // those first. Searching from tv_jiesuan's parent reaches the bottom bar's box.
        return ((ViewGroup) a.findViewById(R.id.tv_jiesuan).getParent()).findViewById(R.id.tv_selected);
    }

    /** One field of the member's cart rows on the server, newest first, joined with the separator. */
    private static String server(String field, String separator) {
        StringBuilder out = new StringBuilder();
        // Reads the server's first page of up to 20 cart rows, newest first like the screen. Two
        // rows with goods_num 2 and 2 give "2|2", and an empty cart gives an empty string.
        for (JsonElement row : post(UrlControl.YXCARTLIST, map("page", "1", "limit", "20", "address_id", "0"))
                .getAsJsonObject("data").getAsJsonArray("list")) {
            out.append(out.length() == 0 ? "" : separator).append(row.getAsJsonObject().get(field).getAsString());
        }
        return out.toString();
    }

    /** The cart checked out whole into the confirm-order screen. */
    private static ActivityController<YShopSureOrderActivity> checkoutAll() {
        YShopCartActivity cart = cart();
        // Selecting all comes before tv_jiesuan, because checkout with nothing selected only shows
        // a toast and starts nothing.
        click(selectAll(cart));
        click(cart.findViewById(R.id.tv_jiesuan));
        return confirm(next(cart));
    }

    @Test
    public void listsRowsChangesAQuantityTotalsTheSelectionAndChecksOut() {
        logInAsNew();
        // Newest rows list first, so the mug added second becomes row 0 and the apple row 1.
        addToCart("1", "5斤装", 1);
        addToCart("3", "雾白", 2);
        YShopCartActivity a = cart();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals("北欧简约陶瓷马克杯|高山红富士苹果 5斤装", rows(list, R.id.tv_title));
        assertEquals("规格:雾白|规格:5斤装", rows(list, R.id.tv_goods_speci));
        assertEquals("2|1", rows(list, R.id.goodsRule_numTv));

        // Raising the apple to 2 and selecting only it gives 2 × 39.90 = 79.80. Adding the mug's 2
        // through select all gives 131.40, so the two mugs cost 51.60.
        click(list.getChildAt(1).findViewById(R.id.goodsRule_addRelative));
        click(list.getChildAt(1).findViewById(R.id.tv_selected));
        assertEquals("79.80", text(a, R.id.tv_all_price));
        // The quantity change reaches the server asynchronously, hence the wait before comparing.
        Backend.await(() -> server("goods_num", "|").equals("2|2"));
        click(selectAll(a));
        assertEquals("131.40", text(a, R.id.tv_all_price));

        click(a.findViewById(R.id.tv_jiesuan));
        Intent next = next(a);
        assertEquals(YShopSureOrderActivity.class.getName(), next.getComponent().getClassName());
        // The confirm intent carries the selected rows' cart ids in the server's order, joined
        // with commas, and confirm_type 1 where buy now sends 2.
        assertEquals(server("id", ","), next.getStringExtra("cart_ids"));
        assertEquals("1", next.getStringExtra("confirm_type"));
    }

    @Test
    public void checkoutNeedsASelectionAndAQuantityStaysAtLeastOne() {
        logInAsNew();
        addToCart("4", "10kg", 1);
        YShopCartActivity a = cart();
        // With nothing selected, checkout shows a toast and starts no activity, so next() is null.
        click(a.findViewById(R.id.tv_jiesuan));
        assertEquals("您还没有选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));

        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Minus at quantity 1 is refused, and the quantity stays 1 on screen and on the server.
        click(list.getChildAt(0).findViewById(R.id.goodsRule_minusRelative));
        assertEquals("不能再减了哦", ShadowToast.getTextOfLatestToast());
        assertEquals("1", rows(list, R.id.goodsRule_numTv));
        assertEquals("1", server("goods_num", "|"));
    }

    @Test
    public void manageModeDeletesTheSelectedRowsAndAnEmptyCartRecommends() {
        logInAsNew();
        addToCart("1", "10斤装", 1);
        addToCart("4", "10kg", 1);
        YShopCartActivity a = cart();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Manage mode turns tv_jiesuan into 删除 and the toggle itself into 完成.
        click(a.findViewById(R.id.tv_administration));
        assertEquals("删除", text(a, R.id.tv_jiesuan));
        assertEquals("完成", text(a, R.id.tv_administration));

        // Row 0 is the newest, the 10kg rice. Deleting it leaves the apple row, whose spec on the
        // server is 10斤装 although its title names 5斤装.
        click(list.getChildAt(0).findViewById(R.id.tv_selected));
        click(a.findViewById(R.id.tv_jiesuan));
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("高山红富士苹果 5斤装", rows(list, R.id.tv_title));
        assertEquals("10斤装", server("goods_speci", "|"));
        click(a.findViewById(R.id.tv_jiesuan));
        assertEquals("您还没有选择商品", ShadowToast.getTextOfLatestToast());

        // Deleting the last rows swaps in the empty state ll_isshow and a recommendation list in
        // R.id.recycler filled by its own request, hence the wait.
        click(selectAll(a));
        click(a.findViewById(R.id.tv_jiesuan));
        RecyclerView recommended = a.findViewById(R.id.recycler);
        Backend.await(() -> recommended.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_isshow).getVisibility());
        assertEquals("高山红富士苹果 5斤装|纯棉休闲T恤|北欧简约陶瓷马克杯", rows(recommended, R.id.tv_manage));
        assertEquals("", server("id", ","));
    }

    @Test
    public void confirmQuotesTheCartTakesTheAddressPickedAndPointsThenSubmits() {
        // PAYER has points and an address, which the integral line and the address pick below
        // need.
        logIn(PAYER, "abc123");
        addToCart("1", "5斤装", 1);
        addToCart("3", "墨绿", 2);
        ActivityController<YShopSureOrderActivity> c = checkoutAll();
        YShopSureOrderActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals("北欧简约陶瓷马克杯|高山红富士苹果 5斤装", rows(list, R.id.tv_title));
        assertEquals("x2|x1", rows(list, R.id.tv_goods_num));
        // Goods total 91.50 is the apple's 39.90 plus two mugs at 25.80. Adding 6.00 freight gives
        // ¥97.50 for 3 items.
        assertEquals("91.50", text(a, R.id.tv_total_blance));
        assertEquals("6.00", text(a, R.id.tv_freight));
        assertEquals("¥97.50", text(a, R.id.tv_money_order));
        assertEquals("共3件,", text(a, R.id.tv_all_num));
        assertEquals("可用20.00积分抵用", text(a, R.id.tv_integral));

        click(a.findViewById(R.id.rl_add_address));
        // The address list is built from the intent the address row started, and PAYER's first
        // address is tapped there.
        YShopAddressActivity book = start(YShopAddressActivity.class, next(a));
        RecyclerView addresses = book.findViewById(R.id.recyclerview);
        Backend.await(() -> addresses.getAdapter().getItemCount() > 0);
        click(addresses.getChildAt(0));
        // The confirm screen shows the pick only after a pause and resume, which also requotes it,
        // so the wait is on its rows returning.
        c.pause().resume();
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("周小满", text(a, R.id.tv_name));
        assertEquals("广东省广州市天河区体育西路191号", text(a, R.id.tv_address));
        assertEquals("家", text(a, R.id.tv_tags));

        // Using the 20.00 points takes 97.50 to 77.5, shown without the trailing zero that the
        // server's 77.50 keeps.
        click(a.findViewById(R.id.tv_use_integral));
        assertEquals("¥77.5", text(a, R.id.tv_money_order));
        click(a.findViewById(R.id.tv_submint_order));
        // Submitting closes the screen and starts the pay screen with the new order's id and type.
        // The server order is checked against these, and the checked-out rows are gone from the
        // cart.
        Backend.await(a::isFinishing);
        Intent pay = next(a);
        assertEquals(NewYXShopPayActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = order(pay.getStringExtra("order_id"));
        assertEquals("77.50", order.get("toal_actual_pay").getAsString());
        assertEquals("体育西路191号", order.getAsJsonObject("shipping_address").get("address").getAsString());
        assertEquals(order.get("order_type").getAsString(), pay.getStringExtra("order_type"));
        assertEquals("", server("id", ","));
    }

    @Test
    public void submitWithoutAnAddressSaysSo() {
        logInAsNew();
        YShopSureOrderActivity a = confirm(buyNow("4", "10kg")).get();
        // A new member has no address, so the add-address row shows and submit is refused with a
        // toast.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_add_address).getVisibility());
        click(a.findViewById(R.id.tv_submint_order));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void goodsSoldOutMeanwhileAreListedContinuingRequotesTheRestAndTheCartLeavesThemOut() {
        logInAsNew();
        Backend.addAddress("赵悠", "13900000909", "海滨路1号", "", "1");
        // Reads the rice's stock so the cart can hold exactly all of it.
        int stock = post(UrlControl.YXGOODSINFO, map("gid", "4", "address_id", "0", "goods_speci_type", "2"))
                .getAsJsonObject("data").get("stock_num").getAsInt();
        addToCart("1", "5斤装", 1);
        addToCart("4", "10kg", stock);
        YShopSureOrderActivity a = checkoutAll().get();
        // A separate order for one rice, placed after the quote, leaves less stock than the cart
        // row holds, so submitting meets sold-out goods.
        JsonObject other = post(UrlControl.YXSUBMITORDER, map("gid", "4", "confirm_type", "2", "address_id", "0",
                "is_use_integral", "0", "order_list", "[{\"gid\":\"4\",\"goods_speci\":\"10kg\",\"goods_num\":1}]"))
                .getAsJsonObject("data");
        try {
            click(a.findViewById(R.id.tv_submint_order));
            // The sold-out dialog lists only the rice. Continuing drops it and requotes the apple
            // alone at 39.90.
            Backend.await(() -> ShadowDialog.getLatestDialog() instanceof YxNoGoodsDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("东北五常大米 10kg", rows(dialog.findViewById(R.id.recyclerview), R.id.tv_title));
            click(dialog.findViewById(R.id.tv_continue));
            RecyclerView list = a.findViewById(R.id.recyclerview);
            Backend.await(() -> list.getAdapter().getItemCount() == 1);
            assertEquals("高山红富士苹果 5斤装", rows(list, R.id.tv_title));
            assertEquals("39.90", text(a, R.id.tv_total_blance));

            YShopCartActivity cart = cart();
            // The cart marks the rice row 无货 and leaves it out of the select-all total, which is
            // the apple's 39.90 alone.
            assertEquals("无货|", rows(cart.findViewById(R.id.recyclerview), R.id.tv_is_stock));
            click(selectAll(cart));
            assertEquals("39.90", text(cart, R.id.tv_all_price));
        } finally {
            // Runs even when an assertion above fails, posting set_type 1 for the side order.
            post(UrlControl.YXORDERSETING, map("order_id", other.get("order_id").getAsString(), "set_type", "1"));
        }
    }

    @Test
    public void anAddressGoneBeforeSubmitShowsTheServersDialogThatLeadsHome() {
        logInAsNew();
        Backend.addAddress("赵悠", "13900000909", "望京街2号", "", "1");
        // The address list's data is the array itself, unlike the cart list's data.list.
        JsonObject book = post(UrlControl.YXADDRESSLIST, map("page", "1", "limit", "20"));
        YShopSureOrderActivity a = confirm(buyNow("4", "10kg")).get();
        // The address is deleted after the quote, so only submission finds it missing.
        post(UrlControl.YXADDRESSDEL, map("id", book.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString()));
        click(a.findViewById(R.id.tv_submint_order));
        // The wait is for a dialog holding tv_message, since there may be no dialog yet or another
        // one may be the latest.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先添加收货地址", text(dialog.getWindow().getDecorView(), R.id.tv_message));
        click(dialog.findViewById(R.id.tv_logout_confirm));
        Intent home = next(a);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("type", 0));
    }
}
