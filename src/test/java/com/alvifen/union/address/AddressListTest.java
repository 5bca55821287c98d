/*
 * Drives the address list and its edit form under Robolectric against the stub server, each test
 * as a freshly registered member whose book holds only what the test seeds with addAddress. A test
 * opens the list through list(), waits with Backend.await until the asynchronously loaded rows are
 * laid out, then reads them back through rows, text and Member.row. Edits and deletes go through
 * edit(), which follows a row's 编辑 tap into a separately built form. Once the form finishes, the
 * tests pause and resume the list's controller and then wait for the changed rows, and
 * Member.book() checks what the server kept.
 */
package com.alvifen.union.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.mine.setting.YShopAddressActivity;
import com.alvifen.union.ui.mine.setting.YShopEditAddressActivity;
import com.alvifen.union.util.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.alvifen.union.Backend.addAddress;
import static com.alvifen.union.Backend.click;
import static com.alvifen.union.Backend.laidOut;
import static com.alvifen.union.Backend.logInAsNew;
import static com.alvifen.union.Backend.post;
import static com.alvifen.union.Backend.rows;
import static com.alvifen.union.Backend.text;
import static com.alvifen.union.address.Member.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list (YShopAddressActivity) as "我的地址" and the confirm order open it: list, page, pick, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    /**
     * The server comes up before the login. A new member per test keeps one test's addresses out
     * of the next, and the empty-book test depends on that.
     */
    @Before
    public void setUp() {
        Backend.server();
        logInAsNew();
    }

    /**
     * setup() takes the activity through create, start and resume, so its first page request is
     * already under way. The controller is returned rather than the activity so tests can pause
     * and resume it later.
     */
    private static ActivityController<YShopAddressActivity> list(Intent intent) {
        return Robolectric.buildActivity(YShopAddressActivity.class, intent).setup();
    }

    /**
     * Carries no isSureOrder extra, so the list acts as a plain address book: a row tap leaves it
     * open instead of picking.
     */
    private static Intent fromMine() {
        return new Intent(RuntimeEnvironment.getApplication(), YShopAddressActivity.class);
    }

    private static RecyclerView rowsOf(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    /** Opens the edit form of the row showing that name, with the intent its 编辑 builds. */
    private static YShopEditAddressActivity edit(YShopAddressActivity list, String name) {
        click(row(rowsOf(list), R.id.tv_username, name).findViewById(R.id.ll_edit));
        // Robolectric only records started intents and launches nothing, so the form is built by
        // hand from the captured one.
        Intent intent = shadowOf(list).getNextStartedActivity();
        // type 1 opens the form on the existing row; the edit test sees this as the title 编辑收货地址
        // and fields filled from the row.
        assertEquals(1, intent.getIntExtra("type", 0));
        return Robolectric.buildActivity(YShopEditAddressActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsTheBookDefaultFirstWithTagsAndIsNoPickerFromMine() {
        // Arguments are name, phone, detail, tags and default flag. 周乙 is the default although it
        // is added second, and 周甲's tags value 2 is what shows as 公司.
        addAddress("周甲", "13900001111", "科技园1号", "2", "0");
        addAddress("周乙", "13900001111", "海岸城3楼", "", "1");
        YShopAddressActivity activity = list(fromMine()).get();
        RecyclerView list = rowsOf(activity);
        Backend.await(() -> laidOut(list).getChildCount() == 2);

        assertEquals("收货地址", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("周乙|周甲", rows(list, R.id.tv_username));
        // Each shown address is the region 广东省深圳市南山区 followed by the detail given to addAddress.
        assertEquals("广东省深圳市南山区海岸城3楼|广东省深圳市南山区科技园1号", rows(list, R.id.tv_address_msg));
        // Only the default row shows tv_default, and a row with an empty tags value hides tv_tags
        // altogether.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_tags).getVisibility());
        assertEquals("公司", text(list.getChildAt(1), R.id.tv_tags));

        // Opened from 我的地址, tapping a row picks nothing, so the list stays open.
        click(list.getChildAt(1));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyBookShowsTheEmptyState() {
        YShopAddressActivity activity = list(fromMine()).get();
        // The empty state ll_isgosn replaces the list rather than sitting under an empty one, so
        // the test waits on it and expects the list GONE.
        Backend.await(() -> activity.findViewById(R.id.ll_isgosn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rowsOf(activity).getVisibility());
    }

    @Test
    public void loadMoreFetchesTheNextPageOfTwenty() {
        // Twenty-one non-default addresses is one more than the page size of 20, so exactly one
        // row waits on page two.
        for (int k = 1; k <= 21; k++) {
            addAddress("周" + k, "13900001111", "第" + k + "号", "", "0");
        }
        YShopAddressActivity activity = list(fromMine()).get();
        RecyclerView list = rowsOf(activity);
        Backend.await(() -> laidOut(list).getChildCount() == 20);

        ((SmartRefreshLayout) activity.findViewById(R.id.refresh)).autoLoadMore();
        Backend.await(() -> laidOut(list).getChildCount() == 21);
        assertEquals("周21", text(list.getChildAt(20), R.id.tv_username));
    }

    @Test
    public void aTapFromConfirmOrderSavesThePickAndGoesBack() {
        addAddress("周甲", "13900001111", "科技园1号", "", "1");
        addAddress("周乙", "13900001111", "海岸城3楼", "", "0");
        // isSureOrder 1 is the confirm-order entry, where a tap picks the row instead of being
        // ignored.
        YShopAddressActivity activity = list(fromMine().putExtra("isSureOrder", 1)).get();
        RecyclerView list = rowsOf(activity);
        Backend.await(() -> laidOut(list).getChildCount() == 2);

        // Picks by name, not position, since the default 周甲 is listed first. The pick is saved to
        // preferences, reported in a toast and returned as RESULT_OK before the list closes.
        click(row(list, R.id.tv_username, "周乙"));
        assertEquals("选择地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周乙", PreferencesUtils.getAddressData(activity).getName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editSavesTheChangeAndTheListShowsItOnReturn() {
        // Tags value 3 shows in the form as tv_school selected, and default 1 as
        // tv_address_default selected.
        addAddress("周甲", "13900001111", "科技园1号", "3", "1");
        ActivityController<YShopAddressActivity> controller = list(fromMine());
        RecyclerView list = rowsOf(controller.get());
        Backend.await(() -> laidOut(list).getChildCount() == 1);

        YShopEditAddressActivity form = edit(controller.get(), "周甲");
        View root = form.getWindow().getDecorView();
        assertEquals("编辑收货地址", text(root, R.id.tv_title));
        assertEquals("广东省深圳市南山区", text(root, R.id.tv_address_city));
        assertEquals("科技园1号", text(root, R.id.et_address_msg));
        assertTrue(root.findViewById(R.id.tv_school).isSelected());
        assertTrue(root.findViewById(R.id.tv_address_default).isSelected());
        ((EditText) root.findViewById(R.id.et_address_msg)).setText("科技园 2 号");
        click(root.findViewById(R.id.btn_submission));
        Backend.await(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        Backend.await(() -> rows(list, R.id.tv_address_msg).equals("广东省深圳市南山区科技园2号"));
        ShippingAddressBean saved = book().get(0);
        // Only the detail changed: tags 3 and default 1 survive the save, and a size of 1 shows
        // the edit replaced the row instead of adding one.
        assertEquals(3, saved.getTags());
        assertEquals(1, saved.getIs_default());
        assertEquals(1, book().size());
    }

    @Test
    public void aWrongPhoneIsRefusedWithTheServersMessage() {
        addAddress("周甲", "13900001111", "科技园1号", "", "1");
        ActivityController<YShopAddressActivity> controller = list(fromMine());
        Backend.await(() -> laidOut(rowsOf(controller.get())).getChildCount() == 1);
        YShopEditAddressActivity form = edit(controller.get(), "周甲");

        ((EditText) form.findViewById(R.id.et_address_phone)).setText("12345");
        click(form.findViewById(R.id.btn_submission));
        Backend.await(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("提交成功"));
        assertFalse(form.isFinishing());
        assertEquals("13900001111", book().get(0).getMobile_number());
    }

    @Test
    public void deleteAsksOnTheFirstTapThenDeletesAndForgetsThePick() {
        addAddress("周甲", "13900001111", "科技园1号", "", "1");
        addAddress("周乙", "13900001111", "海岸城3楼", "", "0");
        ActivityController<YShopAddressActivity> controller = list(fromMine());
        RecyclerView list = rowsOf(controller.get());
        Backend.await(() -> laidOut(list).getChildCount() == 2);
        // Makes the second address of the server's list the current pick, so the delete below has
        // a stored pick to clear.
        PreferencesUtils.saveAddressData(controller.get(), book().get(1));
        YShopEditAddressActivity form = edit(controller.get(), "周乙");

        // The first tap only opens the confirm dialog; nothing is deleted until tv_confirm.
        click(form.findViewById(R.id.ll_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确认删除此地址吗？", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.tv_confirm));
        Backend.await(form::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(PreferencesUtils.getAddressData(form));

        controller.pause().resume();
        Backend.await(() -> rows(list, R.id.tv_username).equals("周甲"));
    }

    @Test
    public void cancelKeepsTheAddressAndAGoneOneShowsTheServersMessage() {
        addAddress("周甲", "13900001111", "科技园1号", "", "1");
        ActivityController<YShopAddressActivity> controller = list(fromMine());
        Backend.await(() -> laidOut(rowsOf(controller.get())).getChildCount() == 1);
        YShopEditAddressActivity form = edit(controller.get(), "周甲");

        click(form.findViewById(R.id.ll_delete));
        // Cancel dismisses the dialog and sends nothing, so the book still has its one address.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, book().size());

        // Deletes the address on the server behind the form's back, so the form's own delete then
        // targets an id that is gone. The form must show 收货地址不存在 and stay open.
        HashMap<String, String> gone = new HashMap<>();
        gone.put("id", book().get(0).getId() + "");
        post(UrlControl.YXADDRESSDEL, gone);
        click(form.findViewById(R.id.ll_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Backend.await(() -> "收货地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }
}
