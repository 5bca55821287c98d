/*
 * Drives the cashier screen under Robolectric against the test server: each test logs in, builds a
 * real order through cashier() and then works the pay-method list, the submit button and the
 * dialogs the screen shows. checks() reads the last child of each pay row as a checkbox, enter()
 * finds keypad keys by their label, and shown() finds dialog fragments by the tags "Pay" and
 * "str". Results are then read from the server through order() and balance(), so each assertion
 * covers both what the screen did and what was stored.
 */
package com.alvifen.union.cart;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.mine.setting.SettingPasswordMainActivity;
import com.alvifen.union.ui.order.NewYXShopPayActivity;
import com.alvifen.union.ui.order.YShopOrderDetailsActivity;
import com.alvifen.union.ui.order.YShopPaySuccessActivity;
import com.alvifen.union.ui.order.YShopSureOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The cashier: pay methods, amount and countdown, paying from the balance, WeChat, leaving unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Runs before every test, so the screens and the network helpers below all reach Backend's
     * server.
     */
    @Before
    public void setUp() {
        Backend.server();
    }

    /** An order of one bag of apples bought now and submitted, then the cashier it opens, once loaded. */
    private static NewYXShopPayActivity cashier() {
        // The confirm screen's submit creates the order and closes that screen. Waiting for it to
        // finish means next(order) is read only after the submit has started the cashier.
        YShopSureOrderActivity order = confirm(buyNow("1", "5斤装")).get();
        click(order.findViewById(R.id.tv_submint_order));
        Backend.await(order::isFinishing);
        // Started with the intent the confirm screen produced, so extras such as order_id belong
        // to the order just made.
        NewYXShopPayActivity a = start(NewYXShopPayActivity.class, next(order));
        RecyclerView list = a.findViewById(R.id.recycler);
        // The cashier fills its pay methods and its countdown after loading. The wait needs the
        // adapter set, a balance label of "(爱心豆余额" followed by a digit, and a non-empty countdown,
        // so tests can read all three at once.
        Backend.await(() -> list.getAdapter() != null && rows(list, R.id.tv_name_hint_right).matches("\\(爱心豆余额\\d.*")
                && text(a, R.id.tv_remaining_time).length() > 0);
        return a;
    }

    /** Which pay rows are checked, e.g. "true|false". */
    private static String checks(NewYXShopPayActivity a) {
        RecyclerView list = a.findViewById(R.id.recycler);
        rows(list, R.id.tv_name_hint_right);
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < list.getChildCount(); k++) {
            // The checkbox is the last child of each row's rl_item group. Rows are read in
            // on-screen order, so the first entry is the balance row in the tests below.
            ViewGroup row = list.getChildAt(k).findViewById(R.id.rl_item);
            // The separator goes only between entries, never before the first.
            out.append(k == 0 ? "" : "|").append(((CheckBox) row.getChildAt(row.getChildCount() - 1)).isChecked());
        }
        return out.toString();
    }

    /**
     * In these tests row 0 is the balance, because clicking it shows "爱心豆", and row 1 is WeChat,
     * because clicking it shows "微信支付".
     */
    private static View row(NewYXShopPayActivity a, int k) {
        return ((RecyclerView) a.findViewById(R.id.recycler)).getChildAt(k).findViewById(R.id.rl_item);
    }

    /**
     * Gives null when no fragment with the tag is attached. Tests use this to tell whether the
     * password sheet ("Pay") or the message sheet ("str") is up.
     */
    private static DialogFragment shown(NewYXShopPayActivity a, String tag) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Types the password on the keypad of the password sheet. */
    private static void enter(NewYXShopPayActivity a, String password) {
        // The keypad is a group of key rows. Each digit gets a full scan comparing every key's
        // label, so the test does not depend on where a key sits.
        ViewGroup pad = shown(a, "Pay").getDialog().findViewById(R.id.inputMethodView);
        for (char digit : password.toCharArray()) {
            for (int r = 0; r < pad.getChildCount(); r++) {
                ViewGroup line = (ViewGroup) pad.getChildAt(r);
                for (int k = 0; k < line.getChildCount(); k++) {
                    if (((TextView) line.getChildAt(k)).getText().toString().equals(String.valueOf(digit))) {
                        click(line.getChildAt(k));
                    }
                }
            }
        }
    }

    private static BigDecimal balance(String orderNo) {
        return new BigDecimal(post(UrlControl.YXTOTALMONEY, map("order_no", orderNo)).getAsJsonObject("data")
                .get("total_balance").getAsString());
    }

    @Test
    public void paysFromTheBalanceWithTheTransactionPassword() {
        logIn(PAYER, "abc123");
        NewYXShopPayActivity a = cashier();
        String orderId = a.getIntent().getStringExtra("order_id");
        // 39.90 is the amount of the one bag ordered in cashier().
        assertEquals("39.90", text(a, R.id.tv_money_order));
        // The countdown starts under 30 minutes, so right after loading it reads 00:29:ss.
        assertTrue(text(a, R.id.tv_remaining_time).startsWith("支付剩余时间00:29:"));
        // For this payer the balance row starts checked.
        assertEquals("true|false", checks(a));
        String label = rows(a.findViewById(R.id.recycler), R.id.tv_name_hint_right);
        // The balance is cut from the label between the prefix and the first ')'. For example,
        // "(爱心豆余额120.50)" gives 120.50.
        BigDecimal before = new BigDecimal(label.substring("(爱心豆余额".length(), label.indexOf(')')));

        click(a.findViewById(R.id.tv_submint_order));
        enter(a, TRANS_PASSWORD);
        // The cashier finishing marks the payment as done, and only then is the next intent read.
        Backend.await(a::isFinishing);
        Intent done = next(a);
        assertEquals(YShopPaySuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("支付成功", text(start(YShopPaySuccessActivity.class, done), R.id.tv_success));
        JsonObject order = order(orderId);
        // The stored status and pay type must move off the unpaid values. An order left unpaid
        // keeps status 3, as the next tests show.
        assertEquals(2, order.get("order_status").getAsInt());
        assertEquals("3", order.get("pay_type").getAsString());
        // BigDecimal.equals also compares scale. For example, 120.50 minus 39.90 is 80.60, and the
        // server's total_balance must come back as "80.60", not "80.6".
        assertEquals(before.subtract(new BigDecimal("39.90")), balance(order.get("order_no").getAsString()));
    }

    @Test
    public void aWrongPasswordSaysSoAndRetryingAsksAgain() {
        logIn(PAYER, "abc123");
        NewYXShopPayActivity a = cashier();
        click(a.findViewById(R.id.tv_submint_order));
        enter(a, "000000");
        // A wrong password swaps the password sheet for the "str" message sheet, so the next line
        // expects "Pay" to be gone.
        Backend.await(() -> shown(a, "str") != null);
        assertEquals(null, shown(a, "Pay"));
        click(shown(a, "str").getDialog().findViewById(R.id.tv_retry));
        assertNotNull(shown(a, "Pay"));
        // Status 3 again: the failed attempt left the order unpaid.
        assertEquals(3, order(a.getIntent().getStringExtra("order_id")).get("order_status").getAsInt());
    }

    @Test
    public void withoutATransactionPasswordTheBalanceAsksToSetOneFirst() {
        logInAsNew();
        Backend.addAddress("赵悠", "13900000909", "滨河路3号", "", "1");
        NewYXShopPayActivity a = cashier();
        // For a new member the second row starts checked. Tapping row 0 must move the single check
        // and the pay text to the balance.
        assertEquals("false|true", checks(a));
        click(row(a, 0));
        assertEquals("爱心豆", text(a, R.id.tv_pay_text));
        assertEquals("true|false", checks(a));

        click(a.findViewById(R.id.tv_submint_order));
        // With the balance chosen and no transaction password, submit shows the "str" sheet, and
        // confirming it starts the password setting screen.
        click(shown(a, "str").getDialog().findViewById(R.id.tv_confirm));
        assertEquals(SettingPasswordMainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void weChatPayDoesNotCompleteWithoutWeChatAndTheOrderStaysUnpaid() {
        logIn(PAYER, "abc123");
        NewYXShopPayActivity a = cashier();
        click(row(a, 1));
        assertEquals("微信支付", text(a, R.id.tv_pay_text));
        click(a.findViewById(R.id.tv_submint_order));
        // Robolectric has no WeChat installed, so this choice ends in a toast and the cashier
        // stays open.
        Backend.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals(3, order(a.getIntent().getStringExtra("order_id")).get("order_status").getAsInt());
    }

    @Test
    public void leavingAsksFirstAndGivingUpOpensTheOrder() {
        logIn(PAYER, "abc123");
        NewYXShopPayActivity a = cashier();
        click(a.findViewById(R.id.title_left_back));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The back arrow opens a dialog stating the minutes left before the order closes.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.tv_content).matches("订单将在\\d+分钟后关闭，确定放弃支付吗？"));
        // Giving up opens the details of the same order_id and finishes the cashier.
        click(dialog.findViewById(R.id.tv_give_up));
        Intent details = next(a);
        assertEquals(YShopOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(a.getIntent().getStringExtra("order_id"), details.getStringExtra("order_id"));
        assertTrue(a.isFinishing());
    }
}
