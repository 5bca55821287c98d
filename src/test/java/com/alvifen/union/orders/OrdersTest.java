/*
 * Exercises the screens for orders after purchase: the list filtered by state, its per-row
 * buttons, order details, logistics tracking and changing the delivery address. Each test logs in
 * a new shopper and creates orders on the server through Shopper.order, with a leading number and
 * one or more products. The tests pair that number with the state the screens show. List screens
 * are started directly with the isStatus and postision extras. Adapter counts are awaited before
 * rows are read, because loading finishes after setup. Actions are verified by the intent they
 * start or the toast they raise, or by reopening details to see the state the server now reports.
 */
package com.alvifen.union.orders;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.order.MyAllOrdersActivity;
import com.alvifen.union.ui.order.NewYXShopPayActivity;
import com.alvifen.union.ui.order.YShopLogisticsActivity;
import com.alvifen.union.ui.order.YShopModifyAddressMainActivity;
import com.alvifen.union.ui.order.YShopModifySuccessMainActivity;
import com.alvifen.union.ui.order.YShopOrderDetailsActivity;
import com.alvifen.union.ui.order.YShopPaySuccessActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alvifen.union.Backend.next;
import static com.alvifen.union.Backend.rows;
import static com.alvifen.union.Backend.text;
import static com.alvifen.union.orders.Shopper.APPLES;
import static com.alvifen.union.orders.Shopper.MUG;
import static com.alvifen.union.orders.Shopper.details;
import static com.alvifen.union.orders.Shopper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders after purchase: the list by state, its row actions, details, logistics and the address change. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * One parcel as JSON: courier, tracking number and two traces listed oldest first, which the
     * logistics screen shows newest first.
     */
    static final String PARCEL = "{express_id:71, express_name:'顺丰速运', express_no:'SF100', traces:["
            + "{ftime:'2024-06-01 09:00', context:'快件已揽收', status:'已揽件'},"
            + "{ftime:'2024-06-02 08:10', context:'快件正在派送中', status:'派件中'}]}";

    /**
     * Phone of the shopper logged in for the current test; orders are created for this account.
     */
    private String phone;

    @Before
    public void setUp() {
        Backend.server();
        phone = Shopper.logInAsNew();
    }

    /** The list as MineFragment opens it: isStatus/postision for one state (no extras, i.e. 0/0, for all orders). */
    private static MyAllOrdersActivity list(int isStatus, int postision) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAllOrdersActivity.class)
                .putExtra("isStatus", isStatus).putExtra("postision", postision);
        // The activity is fully set up here, so its first page request is already running when the
        // caller waits for rows.
        return Robolectric.buildActivity(MyAllOrdersActivity.class, intent).setup().get();
    }

    private static RecyclerView rowsOf(MyAllOrdersActivity list, int count) {
        RecyclerView view = list.findViewById(R.id.recyclerview);
        // The adapter count is awaited first, so the list is complete before laidOut is applied;
        // rows are then reachable as child views for getChildAt.
        Backend.await(() -> view.getAdapter().getItemCount() == count);
        return Backend.laidOut(view);
    }

    private static void click(RecyclerView view, int row, int id) {
        // The row index is the child position in the laid-out RecyclerView, which matches the
        // adapter position only while every row is on screen, as it is with these short lists.
        view.getChildAt(row).findViewById(id).performClick();
    }

    @Test
    public void listShowsEachStateAndItsRowActions() {
        // The order made with 3 is the unpaid one, and its id is kept for the pay checks; the one
        // made with 4 awaits receipt.
        String unpaid = Shopper.order(phone, 3, MUG);
        Shopper.order(phone, 4, APPLES);
        MyAllOrdersActivity all = list(0, 0);
        RecyclerView view = rowsOf(all, 2);
        assertEquals("待付款|待收货", rows(view, R.id.tv_order_type));

        ((TabLayout) all.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting tab 1 reloads the same RecyclerView with only unpaid orders, so the count is
        // awaited again.
        view = rowsOf(all, 1);
        assertEquals("待付款", rows(view, R.id.tv_order_type));
        // An unpaid row offers cancel, pay and change address, in the bottom-1, bottom-2 and
        // bottom views.
        assertEquals("取消订单 去付款 修改地址", text(view, R.id.tv_bottom_1) + " " + text(view, R.id.tv_bottom_2) + " " + text(view, R.id.tv_bottom));
        click(view, 0, R.id.tv_bottom_2);
        Intent pay = next(all);
        assertEquals(NewYXShopPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("order_id"));
        // Tapping the row body also starts a screen with the same order id.
        click(view, 0, R.id.ll_dianji);
        assertEquals(unpaid, next(all).getStringExtra("order_id"));

        // Opens directly on awaiting receipt: isStatus 4 with tab position 3.
        MyAllOrdersActivity toReceive = list(4, 3);
        view = rowsOf(toReceive, 1);
        click(view, 0, R.id.tv_bottom_1);
        Intent track = next(toReceive);
        assertEquals(YShopLogisticsActivity.class.getName(), track.getComponent().getClassName());
        // The tracking intent carries the order number that the row header shows after its 订单号：
        // prefix.
        assertEquals(text(view, R.id.tv_shop_name), "订单号：" + track.getStringExtra("order_no"));
        click(view, 0, R.id.tv_bottom_2);
        // Confirming receipt waits for the server before starting the success screen, which
        // carries isPay 2.
        Backend.await(() -> shadowOf(toReceive).peekNextStartedActivity() != null);
        Intent done = next(toReceive);
        assertEquals(YShopPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(2, done.getIntExtra("isPay", 0));
        // The confirmed order now lists under isStatus 1 at tab 4, which shows its state changed
        // on the server.
        rowsOf(list(1, 4), 1);
    }

    @Test
    public void deletingAClosedOrderAsksFirstThenEmptiesTheTab() {
        Shopper.order(phone, 5, MUG);
        MyAllOrdersActivity closed = list(5, 5);
        RecyclerView view = rowsOf(closed, 1);
        assertEquals("已取消", rows(view, R.id.tv_order_type));
        // Delete first shows a dialog titled 删除订单; only its confirm button sends the request.
        click(view, 0, R.id.iv_delete);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("删除订单", text(ask.getWindow().getDecorView(), R.id.tv_title));
        ask.findViewById(R.id.tv_confirm).performClick();
        // Removing the only order shows the empty view and leaves the adapter with zero rows.
        Backend.await(() -> closed.findViewById(R.id.ll_isgosn).getVisibility() == View.VISIBLE);
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(0, view.getAdapter().getItemCount());
    }

    @Test
    public void pullingUpLoadsTheNextTenOrders() {
        // Eleven orders: one more than the ten the first page holds.
        for (int k = 0; k < 11; k++) {
            Shopper.order(phone, 2, MUG);
        }
        MyAllOrdersActivity toShip = list(2, 2);
        rowsOf(toShip, 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) toShip.findViewById(R.id.refresh)).autoLoadMore();
        rowsOf(toShip, 11);
    }

    @Test
    public void confirmingReceiptOfAnOrderNoLongerShippedShowsTheServersMessage() {
        Shopper.order(phone, 4, APPLES);
        MyAllOrdersActivity toReceive = list(4, 3);
        RecyclerView view = rowsOf(toReceive, 1);
        click(view, 0, R.id.tv_bottom_2);
        // The first confirm succeeds and starts the success screen; the row still shows, so
        // tapping again sends a second confirm, which the server refuses.
        Backend.await(() -> shadowOf(toReceive).peekNextStartedActivity() != null);
        click(view, 0, R.id.tv_bottom_2);
        Backend.await(() -> "当前订单不能确认收货".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailsShowTheShippedOrderAndConfirmItsReceipt() {
        String id = Shopper.order(phone, 4, APPLES);
        YShopOrderDetailsActivity details = details(id);
        View root = details.getWindow().getDecorView();
        assertEquals("卖家已发货", text(root, R.id.tv_order_state));
        // rows joins each product title with |; this order holds a single product.
        assertEquals("高山红富士苹果 5斤装", rows(details.findViewById(R.id.recyclerview), R.id.tv_title));
        assertEquals("周悠 13900001111 广东省深圳市南山区科技园1号", text(root, R.id.tv_name) + " "
                + text(root, R.id.tv_mobile_number) + " " + text(root, R.id.tv_address));
        // Total and actual pay are equal here, with zero freight.
        assertEquals("¥79.80 ¥79.80 ¥0.00", text(root, R.id.total_amount) + " " + text(root, R.id.toal_actual_pay)
                + " " + text(root, R.id.tv_freight));
        // For a shipped order this button reads 查看物流 and starts tracking with the details' order
        // number.
        assertEquals("查看物流", text(root, R.id.tv_colse_order));
        tap(root, R.id.tv_colse_order);
        assertEquals(text(root, R.id.tv_order_number), next(details).getStringExtra("order_no"));

        // The submit button confirms receipt; after the success screen starts, reopening details
        // shows the finished state.
        tap(root, R.id.tv_submint_order);
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(YShopPaySuccessActivity.class.getName(), next(details).getComponent().getClassName());
        assertEquals("交易成功", text(details(id).getWindow().getDecorView(), R.id.tv_order_state));
    }

    @Test
    public void closingAnUnpaidOrderFromItsDetailsCancelsIt() {
        String id = Shopper.order(phone, 3, MUG);
        YShopOrderDetailsActivity details = details(id);
        View root = details.getWindow().getDecorView();
        assertEquals("待付款", text(root, R.id.tv_order_state));
        // An unpaid order shows its amount due in the actual-pay field.
        assertEquals("¥31.80", text(root, R.id.toal_actual_pay));
        // On an unpaid order the same button cancels the order, behind a confirm dialog.
        tap(root, R.id.tv_colse_order);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("取消订单", text(ask.getWindow().getDecorView(), R.id.tv_title));
        ask.findViewById(R.id.tv_confirm).performClick();
        Backend.await(details::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Reopened details show the order closed, together with the close reason the server gives.
        View closed = details(id).getWindow().getDecorView();
        assertEquals("订单关闭", text(closed, R.id.tv_order_state));
        assertEquals("关闭原因：系统定时关单", text(closed, R.id.tv_order_state_msg));
    }

    @Test
    public void deletingAFinishedOrderFromItsDetailsRemovesIt() {
        // Made with 1 and two products, so details open on the finished state, which offers
        // delete.
        String id = Shopper.order(phone, 1, MUG, APPLES);
        YShopOrderDetailsActivity details = details(id);
        View root = details.getWindow().getDecorView();
        assertEquals("交易成功", text(root, R.id.tv_order_state));
        tap(root, R.id.tv_delete_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Backend.await(details::isFinishing);
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        // The order info endpoint now answers that the order does not exist, which shows the
        // delete reached the server.
        assertTrue(Backend.post(UrlControl.YXORDERINFO, Backend.map("order_id", id)).contains("订单不存在"));
    }

    @Test
    public void logisticsShowEachParcelsTrackingSteps() {
        String second = "{express_id:72, express_name:'中通快递', express_no:'ZT200', traces:[{ftime:'2024-06-03 10:00', context:'快件已发出', status:'运输中'}]}";
        // Shopper.shipped takes both parcels as a JSON list and returns the id of a shipped order.
        YShopOrderDetailsActivity details = details(Shopper.shipped(phone, PARCEL + "," + second));
        tap(details.getWindow().getDecorView(), R.id.tv_colse_order);
        YShopLogisticsActivity track = Shopper.open(YShopLogisticsActivity.class, next(details));
        RecyclerView steps = track.findViewById(R.id.recyclerview);
        // Steps arrive after the screen opens; the first parcel has two traces.
        Backend.await(() -> steps.getAdapter().getItemCount() == 2);
        View root = track.getWindow().getDecorView();
        assertEquals("顺丰速运 SF100", text(root, R.id.tv_courier_company) + " " + text(root, R.id.tv_courier_number));
        assertEquals("周悠 13900001111 广东省深圳市南山区科技园1号", text(root, R.id.tv_address));
        // Traces appear newest first, the reverse of their order in PARCEL.
        assertEquals("快件正在派送中|快件已揽收", rows(steps, R.id.tv_context));
        // The time column splits each trace time into date and clock time on two lines.
        assertEquals("2024-06-02\n08:10", text(steps.getChildAt(0), R.id.tv_time));

        TabLayout parcels = track.findViewById(R.id.tablayout);
        // Each parcel gets a tab named after its courier; selecting the second reloads the steps
        // with its single trace.
        assertEquals("中通快递", parcels.getTabAt(1).getText().toString());
        parcels.getTabAt(1).select();
        Backend.await(() -> steps.getAdapter().getItemCount() == 1);
        assertEquals("中通快递 ZT200 快件已发出", text(root, R.id.tv_courier_company) + " " + text(root, R.id.tv_courier_number)
                + " " + rows(steps, R.id.tv_context));
    }

    @Test
    public void logisticsOfAnOrderNotYetShippedShowTheServersMessage() {
        // The order number is read from the server's order info JSON, because the logistics screen
        // is keyed by order_no rather than by order id.
        String orderNo = new com.google.gson.JsonParser().parse(Backend.post(UrlControl.YXORDERINFO,
                Backend.map("order_id", Shopper.order(phone, 2, MUG)))).getAsJsonObject().getAsJsonObject("data").get("order_no").getAsString();
        YShopLogisticsActivity track = Shopper.start(YShopLogisticsActivity.class, "order_no", orderNo);
        // For an order made with 2 the screen shows the empty view and the 暂无物流信息 toast.
        Backend.await(() -> track.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAddressOfAPaidOrderChangesToOneOfTheBook() {
        String id = Shopper.order(phone, 2, MUG);
        YShopOrderDetailsActivity details = details(id);
        tap(details.getWindow().getDecorView(), R.id.tv_modify_address);
        YShopModifyAddressMainActivity modify = Shopper.open(YShopModifyAddressMainActivity.class, next(details));
        RecyclerView book = modify.findViewById(R.id.recyclerview);
        // This account's address book has two entries.
        Backend.await(() -> book.getAdapter().getItemCount() == 2);
        View root = modify.getWindow().getDecorView();
        // The header shows the order's current delivery address.
        assertEquals("周悠 13900001111 广东省深圳市南山区科技园1号", text(root, R.id.tv_name) + " " + text(root, R.id.tv_phone)
                + " " + text(root, R.id.tv_address));
        // Phones in the book are masked, keeping the first three and last four digits.
        assertEquals("139****2222", rows(book, R.id.tv_phone).split("\\|")[1]);

        tap(root, R.id.btn_submit);
        // Submitting with no entry picked only raises a toast.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // The book is laid out first so the second entry exists as a child view; tapping it
        // selects that entry for submit.
        Backend.laidOut(book).getChildAt(1).performClick();
        tap(root, R.id.btn_submit);
        Backend.await(modify::isFinishing);
        assertEquals("收货地址修改成功", ShadowToast.getTextOfLatestToast());
        // The success screen shows the old name and address next to the new name, phone and
        // address.
        YShopModifySuccessMainActivity done = Shopper.open(YShopModifySuccessMainActivity.class, next(modify));
        View shown = done.getWindow().getDecorView();
        assertEquals("周悠 广东省深圳市南山区科技园1号 → 周同事 13900002222 广东省深圳市南山区海岸城3楼",
                text(shown, R.id.tv_old_name) + " " + text(shown, R.id.tv_old_address) + " → " + text(shown, R.id.tv_new_name)
                        + " " + text(shown, R.id.tv_new_phone) + " " + text(shown, R.id.tv_new_address));
        // Reopened details show the new recipient, so the change reached the server.
        assertEquals("周同事", text(details(id).getWindow().getDecorView(), R.id.tv_name));
    }
}
