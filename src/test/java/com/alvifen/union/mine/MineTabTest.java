/*
 * Tests the mine tab of HomeActivity, both logged out and logged in. mineTab opens the tab at
 * once, while memberTab waits until the member header has loaded. Logged-in tests use either a
 * seeded account, whose profile, orders and points come from the backend, or a fresh member made
 * by logInAsNew. Every tap is followed by next(), which pulls that tap's intent off the started
 * list, so taps and checks must alternate. openFromGrid builds a new mine tab for each label it
 * looks up.
 */
package com.alvifen.union.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.help.HelpCenterIndexActivity;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.ui.mine.MyNewsActivity;
import com.alvifen.union.ui.mine.RealNameMainActivity;
import com.alvifen.union.ui.mine.TransactionDetailsActivity;
import com.alvifen.union.ui.mine.integral.MyIntegralActivity;
import com.alvifen.union.ui.mine.partner.MyFansActivity;
import com.alvifen.union.ui.mine.setting.*;
import com.alvifen.union.ui.order.MyAllOrdersActivity;
import com.alvifen.union.widget.HelpChatDialogNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.alvifen.union.Backend.*;
import static com.alvifen.union.mine.Member.*;
import static org.junit.Assert.*;

/** The mine tab (MineFragment in HomeActivity): header, order entries and service grids, logged out and in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void loggedOutTheHeaderAndEveryEntryLeadToLogin() {
        View mine = mineTab();
        // Logged out, the id line shows only asterisks, and that is the sign the tab has finished
        // loading.
        Backend.await(() -> text(mine, R.id.tv_vertifycode).equals("星盟号：*******"));
        assertEquals("点击登录/注册", text(mine, R.id.tv_loginregister));
        // Each of these four views sends a logged-out user to the login screen, and next() takes
        // that one intent before the following tap.
        for (int id : new int[]{R.id.tv_loginregister, R.id.iv_setting, R.id.niv_head, R.id.ll_purchase}) {
            click(mine, id);
            assertEquals(LoginStartActivity.class.getName(), next().getComponent().getClassName());
        }
        RecyclerView grid = mine.findViewById(R.id.recy_center);
        // The first cell of the centre grid also leads to login while logged out.
        click(grid.getChildAt(0).findViewById(R.id.ll_item));
        assertEquals(LoginStartActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void loggedInTheHeaderShowsTheProfileAndOrderCounts() {
        // A seeded member whose name, id, certification state and order counts the next assertions
        // expect from the backend.
        logIn("8613800000014", "pass1414");
        View mine = mineTab();
        Backend.await(() -> text(mine, R.id.tv_loginregister).equals("阿审"));
        assertEquals("星盟号：YM1414", text(mine, R.id.tv_vertifycode));
        assertEquals("认证失败", text(mine, R.id.tv_certification_status));
        // One order to pay, none to send, two on the way, one received awaiting a review.
        assertEquals("1", text(mine, R.id.tv_purchase_num));
        // A zero count is hidden rather than shown as "0".
        assertEquals(View.GONE, mine.findViewById(R.id.tv_consume_num).getVisibility());
        assertEquals("2", text(mine, R.id.tv_operate_num));
        assertEquals("1", text(mine, R.id.tv_find_goods_num));
    }

    @Test
    public void pullToRefreshShowsAChangeMadeElsewhere() {
        logInAsNew();
        View mine = mineTab();
        // A fresh member's default name starts with "用户", and waiting for it confirms the header
        // loaded before the change.
        Backend.await(() -> text(mine, R.id.tv_loginregister).startsWith("用户"));
        Map<String, Object> nick = new HashMap<>();
        nick.put("nick_name", "别处改的名");
        // The nickname is changed through the API, not the screen, so only a reload can show it.
        assertEquals(200, code(post(UrlControl.NICKNAMESAVE, nick)));
        ((SmartRefreshLayout) mine.findViewById(R.id.refresh)).autoRefresh();
        Backend.await(() -> text(mine, R.id.tv_loginregister).equals("别处改的名"));
    }

    @Test
    public void orderEntriesAndHeaderButtonsOpenTheirScreens() {
        logInAsNew();
        View mine = memberTab();
        // Each row holds the view id, then the isStatus and postision extras it sends; e.g.
        // ll_purchase opens orders with isStatus 3 and postision 1.
        int[][] entries = {{R.id.ll_purchase, 3, 1}, {R.id.ll_consume, 2, 2}, {R.id.ll_operate, 4, 3}};
        for (int[] e : entries) {
            click(mine, e[0]);
            Intent orders = next();
            assertEquals(MyAllOrdersActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(e[1], orders.getIntExtra("isStatus", 0));
            assertEquals(e[2], orders.getIntExtra("postision", 0));
        }
        click(mine, R.id.iv_setting);
        Intent setting = next();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // The registration date is passed as yyyy-MM-dd followed by a time.
        assertTrue(setting.getStringExtra("registerDate").matches("\\d{4}-\\d\\d-\\d\\d .*"));
        click(mine, R.id.niv_head);
        assertEquals(PersonalDataActivity.class.getName(), next().getComponent().getClassName());
        click(mine, R.id.iv_news);
        assertEquals(MyNewsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void pointsRecordShowsTheMembersTotalAndEntries() {
        logIn("8613800000015", "pass1515");
        MyIntegralActivity points = open(MyIntegralActivity.class, openFromGrid("积分记录")).get();
        RecyclerView list = points.findViewById(R.id.recyclerview);
        // Waits for all three entries to load before reading the list, since it fills only after
        // the request returns.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The total is shown with two decimals.
        assertEquals("75.00", text(points, R.id.tv_integral));
        assertEquals("订单003抵扣|订单002抵扣|新人礼包", rows(list, R.id.tv_title));
        assertEquals("-5|-20|+100", rows(list, R.id.tv_amount));
        // The third entry has no frozen text, which leaves an empty field after the last
        // separator.
        assertEquals("冻结失效|冻结中|", rows(list, R.id.tv_frozen));
    }

    @Test
    public void serviceGridsOpenTheirScreens() {
        String phone = logInAsNew();
        Intent realName = openFromGrid("实名认证");
        assertEquals(RealNameMainActivity.class.getName(), realName.getComponent().getClassName());
        // A fresh member has certification status 0, and the cellphone extra drops the leading
        // "86".
        assertEquals(0, realName.getIntExtra("certification_status", -1));
        assertEquals(phone.substring(2), realName.getStringExtra("cellphone"));
        String[][] cells = {{"我的盟友", MyFansActivity.class.getName()}, {"交易记录", TransactionDetailsActivity.class.getName()},
                {"我的地址", YShopAddressActivity.class.getName()}, {"常见问题", HelpCenterIndexActivity.class.getName()},
                {"关于我们", AboutMeActivity.class.getName()}};
        for (String[] cell : cells) {
            assertEquals(cell[1], openFromGrid(cell[0]).getComponent().getClassName());
        }
        // The customer-service cell opens a dialog rather than starting a screen.
        openFromGrid("萌萌客服");
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpChatDialogNew);
    }
}
