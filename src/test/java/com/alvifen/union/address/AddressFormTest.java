/*
 * Drives the address form under Robolectric against the stub backend. setUp starts the server and
 * logs in as a freshly registered member, so each test's address book starts empty. add opens the
 * form through the list screen's add button, as a user would. Tests type into fields, drive the
 * region PopupWindow, whose lists arrive from the server, then check the screen and the saved
 * entries read back through book(). Waiting always goes through Backend.await, which idles the
 * main looper until the server's answers are delivered.
 */
package com.alvifen.union.address;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.ui.mine.setting.PermissionInfoActivity;
import com.alvifen.union.ui.mine.setting.YShopAddressActivity;
import com.alvifen.union.ui.mine.setting.YShopEditAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alvifen.union.Backend.addAddress;
import static com.alvifen.union.Backend.click;
import static com.alvifen.union.Backend.logInAsNew;
import static com.alvifen.union.Backend.rows;
import static com.alvifen.union.Backend.text;
import static com.alvifen.union.address.Member.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address form (YShopEditAddressActivity) with its region picker, paste parsing and contacts pick. */
@RunWith(RobolectricTestRunner.class)
public class AddressFormTest {

    private YShopEditAddressActivity form;

    @Before
    public void setUp() {
        // server() must run before the login: it points the app's URLs at the stub and resets
        // library statics left by earlier tests.
        Backend.server();
        logInAsNew();
    }

    /** The empty form, started with the intent that the list's 新增收货地址 builds. */
    private YShopEditAddressActivity add() {
        // The form is started from the intent the list captured on the click. Its extras are
        // therefore exactly what the list sends.
        YShopAddressActivity list = Robolectric.buildActivity(YShopAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YShopAddressActivity.class)).setup().get();
        click(list.findViewById(R.id.btn_add_address));
        return Robolectric.buildActivity(YShopEditAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private String shown(int id) {
        return text(form.getWindow().getDecorView(), id);
    }

    /** Opens the region picker and waits for its provinces. */
    private PopupWindow picker() {
        click(form.findViewById(R.id.rl_addres));
        // Robolectric records the latest popup the application showed, and the picker is taken
        // from there.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Provinces are fetched from the server, so the test waits for the stub's three names, in
        // order, before picking.
        waitFor(popup, "北京市|上海市|广东省");
        return popup;
    }

    private static RecyclerView regions(PopupWindow popup) {
        return popup.getContentView().findViewById(R.id.recyclerview);
    }

    private static void waitFor(PopupWindow popup, String names) {
        // rows lays the list out and joins each row's tv_name with "|". The condition is read
        // again after each looper idle, up to await's 15 s limit.
        Backend.await(() -> rows(regions(popup), R.id.tv_name).equals(names));
    }

    private static void pick(PopupWindow popup, String name) {
        // click idles the main looper afterwards, so whatever the row's click posts has run before
        // the next wait.
        click(row(regions(popup), R.id.tv_name, name));
    }

    @Test
    public void addWithTheRegionPickerSavesTheAddress() {
        form = add();
        assertEquals("新增收货地址", shown(R.id.tv_title));
        assertEquals(View.GONE, form.findViewById(R.id.ll_delete).getVisibility());
        type(R.id.et_address_name, "吴悠");
        type(R.id.et_address_phone, "13912340000");
        PopupWindow popup = picker();
        pick(popup, "广东省");
        waitFor(popup, "广州市|深圳市");
        pick(popup, "深圳市");
        waitFor(popup, "南山区|福田区");
        pick(popup, "福田区");
        // Picking a district closes the popup and writes all three names into the form.
        assertFalse(popup.isShowing());
        assertEquals("广东省深圳市福田区", shown(R.id.tv_address_city));
        assertEquals(View.GONE, form.findViewById(R.id.tv_address_city_hint).getVisibility());
        type(R.id.et_address_msg, "华强北1号");
        // The company tag and the default toggle show up in the saved record below as tags 2 and
        // is_default 1.
        click(form.findViewById(R.id.tv_company));
        click(form.findViewById(R.id.tv_address_default));
        click(form.findViewById(R.id.btn_submission));
        // Saving waits on the server. The form finishes itself only after the answer, and the
        // toast is checked after that.
        Backend.await(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        ShippingAddressBean saved = book().get(0);
        // All fields are joined into one string, so a single failure shows every field. The region
        // ids are the ones the picker received for the names picked.
        assertEquals("吴悠 13912340000 440000 440300 440304 华强北1号 2 1", saved.getName() + " " + saved.getMobile_number() + " "
                + saved.getProvince_id() + " " + saved.getCity_id() + " " + saved.getRegion_id() + " " + saved.getAddress()
                + " " + saved.getTags() + " " + saved.getIs_default());
    }

    @Test
    public void aCityPickedAgainReplacesTheFirstInTheRegion() {
        form = add();
        PopupWindow popup = picker();
        pick(popup, "广东省");
        waitFor(popup, "广州市|深圳市");
        pick(popup, "深圳市");
        waitFor(popup, "南山区|福田区");
        // The city tab in the popup goes back to the cities of the chosen province. The shown text
        // proves that the later pick replaces the earlier district.
        click(popup.getContentView().findViewById(R.id.tv_address_city));
        waitFor(popup, "广州市|深圳市");
        pick(popup, "广州市");
        waitFor(popup, "天河区|越秀区");
        pick(popup, "越秀区");
        assertEquals("广东省广州市越秀区", shown(R.id.tv_address_city));
    }

    @Test
    public void anUnfilledFieldShowsTheFormsMessage() {
        form = add();
        type(R.id.et_address_name, "吴悠");
        type(R.id.et_address_phone, "13912340000");
        type(R.id.et_address_msg, "华强北1号");
        // With no region picked, the form refuses at once. The toast is checked without waiting,
        // the form stays open and nothing is saved.
        click(form.findViewById(R.id.btn_submission));
        assertEquals("请填完整信息", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertTrue(book().isEmpty());
    }

    @Test
    public void thePickersTabsGoBackAndCloseKeepsTheFormsRegion() {
        // Backend.addAddress saves an entry with the ids 440000, 440300 and 440305. The form then
        // opens in edit mode with that bean and type 1.
        addAddress("周甲", "13900001111", "科技园1号", "", "1");
        ShippingAddressBean old = book().get(0);
        form = Robolectric.buildActivity(YShopEditAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                YShopEditAddressActivity.class).putExtra("ShippingAddressBean", old).putExtra("type", 1)).setup().get();
        PopupWindow popup = picker();
        pick(popup, "北京市");
        waitFor(popup, "北京市");
        click(popup.getContentView().findViewById(R.id.tv_address_province));
        waitFor(popup, "北京市|上海市|广东省");
        pick(popup, "上海市");
        waitFor(popup, "上海市");
        // Closing the picker midway leaves the region loaded from the saved record. The form still
        // shows 广东省深圳市南山区, and saving again keeps the same three ids.
        click(popup.getContentView().findViewById(R.id.tv_close));
        assertFalse(popup.isShowing());
        assertEquals("广东省深圳市南山区", shown(R.id.tv_address_city));

        click(form.findViewById(R.id.btn_submission));
        Backend.await(form::isFinishing);
        assertEquals("440000 440300 440305", book().get(0).getProvince_id() + " " + book().get(0).getCity_id()
                + " " + book().get(0).getRegion_id());
    }

    @Test
    public void pastedTextIsParsedIntoTheForm() {
        form = add();
        click(form.findViewById(R.id.ll_is_show_clipboare));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_clipboare).getVisibility());
        // The pasted text is parsed by the server. The test waits for the success toast because
        // the fields are filled only once the answer arrives.
        type(R.id.ed_clipboare, "宋雨桐 13687654321 广东省广州市越秀区北京路66号");
        click(form.findViewById(R.id.tv_submit_clipboare));
        Backend.await(() -> "识别成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("宋雨桐", shown(R.id.et_address_name));
        assertEquals("13687654321", shown(R.id.et_address_phone));
        assertEquals("广东省广州市越秀区", shown(R.id.tv_address_city));
        assertEquals("北京路66号", shown(R.id.et_address_msg));

        click(form.findViewById(R.id.btn_submission));
        Backend.await(form::isFinishing);
        // The saved region id follows the district the server matched in the pasted text.
        assertEquals("440104", book().get(0).getRegion_id());
    }

    @Test
    public void emptyTextAsksNothingAndUnreadableTextShowsTheServersMessage() {
        form = add();
        // With the paste box empty, no request is sent and no toast shows. Robolectric clears
        // toasts per test, so null means none at all.
        click(form.findViewById(R.id.tv_submit_clipboare));
        assertNull(ShadowToast.getTextOfLatestToast());
        type(R.id.ed_clipboare, "明天下午再说吧");
        click(form.findViewById(R.id.tv_submit_clipboare));
        Backend.await(() -> "未能识别地址信息".equals(ShadowToast.getTextOfLatestToast()));
        // The failure text comes from the server's answer, and the name field is left untouched.
        assertEquals("", shown(R.id.et_address_name));
    }

    @Test
    public void contactsAskForThePermissionThenFillNameAndPhone() {
        form = add();
        // Without READ_CONTACTS the form first shows its own explanation dialog. Continuing from
        // it opens PermissionInfoActivity rather than the contacts picker.
        click(form.findViewById(R.id.tv_contacts));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("需要通讯录权限", text(ask.getWindow().getDecorView(), R.id.tv_content));
        click(ask.findViewById(R.id.tv_continue));
        assertEquals(PermissionInfoActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // Once the permission is granted, the same tap starts ACTION_PICK over phone numbers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(form.findViewById(R.id.tv_contacts));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK + " vnd.android.cursor.dir/phone_v2", pick.getAction() + " " + pick.getType());
        // The provider is registered between the pick and its result. The URI returned to the form
        // therefore resolves to it.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        assertEquals("陈悠悠", shown(R.id.et_address_name));
        // The stored number is 139-1234 5678, so the spaces and dash are stripped before it is
        // shown.
        assertEquals("13912345678", shown(R.id.et_address_phone));
    }

    /** The phone's contacts: one person with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query gets one row whose values run name, then number. The caller's projection
         * must therefore list exactly those two columns in that order, since MatrixCursor.addRow
         * throws when the lengths differ.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"陈悠悠", "139-1234 5678"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query matters here. The other methods return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
