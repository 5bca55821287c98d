/*
 * Tests the goods detail page under Robolectric against the test backend. open builds the page for
 * a goods id and waits on its title. Tests then read text through shown, open sheets with
 * Backend.click, read them from the latest popup window or dialog, and follow recorded intents
 * with Backend.next. The page field is reassigned whenever a page is built, so shown and specPopup
 * act on the most recent one. Goods 1 is a plain item, 2 has colour and size specs, 5 is out of
 * stock and 6 has no cart button, while 999 is unknown.
 */
package com.alvifen.union.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.ui.order.YSearchActivity;
import com.alvifen.union.ui.order.YShopCartActivity;
import com.alvifen.union.ui.order.YShopDetailsActivity;
import com.alvifen.union.ui.order.YShopSureOrderActivity;
import com.alvifen.union.widget.order.ShoppingAddressPopupwindow;
import com.alvifen.union.widget.order.ShoppingServicePopupwindow;
import com.alvifen.union.widget.order.YShopDetailMoreDialog;
import com.alvifen.union.widget.popup.ShoppingBackPopupwindow;
import com.alvifen.union.widget.popup.YxShopSharePopupwindow;
import com.donkingliang.labels.LabelsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alvifen.union.Backend.click;
import static com.alvifen.union.Backend.next;
import static com.alvifen.union.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods detail page: what it shows, its sheets, the spec popup, cart, buy now and the out-of-stock notice. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Set by open or by tests that build the page themselves; the helpers read it.
     */
    private YShopDetailsActivity page;

    @Before
    public void setUp() {
        Backend.server();
    }

    /** Opens the detail of the goods as the goods cards do, and waits until it is shown. */
    private void open(String gid, String title) {
        // Waiting on the title rather than a fixed delay means the detail response is bound before
        // the caller reads prices or rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YShopDetailsActivity.class).putExtra("gid", gid);
        page = Robolectric.buildActivity(YShopDetailsActivity.class, intent).setup().get();
        Backend.await(() -> title.equals(text(page.findViewById(android.R.id.content), R.id.tv_shop_title)));
    }

    /**
     * Looks up a view by id anywhere under the content root, so ids inside included layouts are
     * found too.
     */
    private String shown(int id) {
        return text(page.findViewById(android.R.id.content), id);
    }

    /**
     * Robolectric keeps the most recently shown PopupWindow on the application shadow, and it is
     * still returned after being dismissed, so tests check isShowing where that matters.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void detailShowsTheGoodsAndTheMembersAddresses() {
        Backend.logInAsNew();
        // The first address, added with "1" as its last argument, is the one the page shows at
        // first; choosing the second row in the sheet switches to the other.
        Backend.addAddress("李悠", "13900000002", "望京SOHO 1号", "", "1");
        Backend.addAddress("李悠", "13900000002", "三里屯路 2号", "", "0");
        open("1", "高山红富士苹果 5斤装");
        assertEquals("39.90", shown(R.id.tv_vip_price));
        assertEquals("包邮  •  48小时发货", shown(R.id.tv_title_bottom));
        // This goods has exactly one service row.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.ll_service)).getChildCount());
        RecyclerView recommended = page.findViewById(R.id.recyclerview);
        // Recommendations and the address arrive separately from the detail, so each is awaited on
        // its own.
        Backend.await(() -> recommended.getAdapter().getItemCount() > 0);
        Backend.await(() -> "望京SOHO 1号".equals(shown(R.id.tv_address)));

        click(page.findViewById(R.id.rl_shop_address));
        PopupWindow sheet = popup();
        assertTrue(sheet instanceof ShoppingAddressPopupwindow);
        RecyclerView rows = sheet.getContentView().findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Tapping a row closes the sheet at once, while the page's address text updates
        // asynchronously and is awaited.
        click(rows.getChildAt(1));
        assertFalse(sheet.isShowing());
        Backend.await(() -> "三里屯路 2号".equals(shown(R.id.tv_address)));
    }

    @Test
    public void aWholeGroupPriceShowsAsItIs() {
        // With a group_price extra the page shows that price verbatim, "30" rather than a
        // two-decimal form, and the buy button shows it above a second line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YShopDetailsActivity.class).putExtra("gid", "1")
                .putExtra("group_price", "30");
        page = Robolectric.buildActivity(YShopDetailsActivity.class, intent).setup().get();
        Backend.await(() -> "30".equals(shown(R.id.tv_vip_price)));
        assertEquals("30\n发起拼团", shown(R.id.tv_now_buy));
    }

    @Test
    public void unknownGoodsShowsTheServersMessageAndCloses() {
        // An unknown gid makes the page toast the server's message and finish itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YShopDetailsActivity.class).putExtra("gid", "999");
        page = Robolectric.buildActivity(YShopDetailsActivity.class, intent).setup().get();
        Backend.await(() -> page.isFinishing());
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void servicesShippingShareAndMoreSheets() {
        Backend.logInAsNew();
        open("1", "高山红富士苹果 5斤装");
        click(page.findViewById(R.id.rl_service));
        assertTrue(popup() instanceof ShoppingServicePopupwindow);
        ViewGroup services = popup().getContentView().findViewById(R.id.ll_content);
        // The service sheet's ll_content is read by child index; index 1 holds the expected text.
        assertEquals("全国包邮（偏远地区除外）", ((android.widget.TextView) services.getChildAt(1)).getText().toString());
        popup().dismiss();

        click(page.findViewById(R.id.rl_shop_back));
        assertTrue(popup() instanceof ShoppingBackPopupwindow && popup().isShowing());
        popup().dismiss();

        // Tapping ll_weixin in the share sheet yields only the toast checked below in this test
        // environment.
        click(page.findViewById(R.id.btn_share));
        assertTrue(popup() instanceof YxShopSharePopupwindow);
        click(popup().getContentView().findViewById(R.id.ll_weixin));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        popup().dismiss();

        click(page.findViewById(R.id.btn_more));
        assertTrue(ShadowDialog.getLatestDialog() instanceof YShopDetailMoreDialog);
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.gridlayout);
        // The more menu has four entries; index 1 opens search and index 2 opens the cart.
        assertEquals(4, menu.getChildCount());
        click(menu.getChildAt(1));
        assertEquals(YSearchActivity.class.getName(), next(page).getComponent().getClassName());
        click(menu.getChildAt(2));
        assertEquals(YShopCartActivity.class.getName(), next(page).getComponent().getClassName());
    }

    /**
     * Returns each label's enabled flag in order, e.g. {false, true, false} means only the middle
     * value can be chosen.
     */
    private static boolean[] enabled(LabelsView row) {
        boolean[] on = new boolean[row.getChildCount()];
        for (int i = 0; i < on.length; i++) {
            on[i] = row.getChildAt(i).isEnabled();
        }
        return on;
    }

    /** Opens the spec popup from the given button and waits until its size row is checked against the first colour. */
    private View specPopup(int button) {
        click(page.findViewById(button));
        View sheet = popup().getContentView();
        LabelsView sizes = sheet.findViewById(R.id.labels2);
        // Three sizes with the last disabled is the pattern for the first colour; another colour
        // gives a different pattern, as the next test shows.
        Backend.await(() -> sizes.getChildCount() == 3 && !sizes.getChildAt(2).isEnabled());
        return sheet;
    }

    @Test
    public void specPopupKeepsOnlyValidValuesAndShowsTheirPriceAndQuantity() {
        open("2", "纯棉休闲T恤");
        View sheet = specPopup(R.id.tv_now_buy);
        LabelsView colours = sheet.findViewById(R.id.labels);
        LabelsView sizes = sheet.findViewById(R.id.labels2);
        // With the first colour, sizes 0 and 1 are selectable.
        assertTrue(sizes.getChildAt(0).isEnabled() && sizes.getChildAt(1).isEnabled());

        // Choosing the second colour updates the price to 72.00 and re-checks the sizes, leaving
        // only the middle one selectable.
        click(colours.getChildAt(1));
        Backend.await(() -> "72.00".equals(text(sheet, R.id.tv_price)) && !sizes.getChildAt(0).isEnabled());
        assertTrue(java.util.Arrays.equals(new boolean[]{false, true, false}, enabled(sizes)));
        click(sizes.getChildAt(1));
        // The chosen values are joined with a comma in row order, colour then size.
        assertEquals("已选：黑色,L", text(sheet, R.id.tv_manage));

        // Quantity starts at 1: plus makes 2, one minus returns to 1, and a second minus is
        // refused with a toast while the count stays at 1.
        click(sheet.findViewById(R.id.goodsRule_addRelative));
        assertEquals("2", text(sheet, R.id.goodsRule_numTv));
        click(sheet.findViewById(R.id.goodsRule_minusRelative));
        click(sheet.findViewById(R.id.goodsRule_minusRelative));
        assertEquals("1", text(sheet, R.id.goodsRule_numTv));
        assertEquals("不能再减了哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCartNeedsLoginAndAFullSpec() {
        open("2", "纯棉休闲T恤");
        View sheet = specPopup(R.id.tv_add_cart);
        // Without a session the cart button opens login instead of adding; the same popup is used
        // again once logged in.
        click(sheet.findViewById(R.id.btn_addcart));
        assertEquals(LoginStartActivity.class.getName(), next(page).getComponent().getClassName());

        Backend.logInAsNew();
        // Logged in but with no size chosen, the add is refused; picking size 0 then completes the
        // spec.
        click(sheet.findViewById(R.id.btn_addcart));
        assertEquals("请完善商品规格", ShadowToast.getTextOfLatestToast());
        click(((LabelsView) sheet.findViewById(R.id.labels2)).getChildAt(0));
        click(sheet.findViewById(R.id.btn_addcart));
        Backend.await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add closes the popup.
        assertFalse(popup().isShowing());

        // Goods 6 hides the add-to-cart button altogether.
        open("6", "智能保温杯（定制款）");
        assertEquals(View.GONE, page.findViewById(R.id.tv_add_cart).getVisibility());
    }

    @Test
    public void buyNowOpensConfirmOrderWithSpecAndQuantity() {
        Backend.logInAsNew();
        open("2", "纯棉休闲T恤");
        View sheet = specPopup(R.id.tv_now_buy);
        click(((LabelsView) sheet.findViewById(R.id.labels)).getChildAt(1));
        LabelsView sizes = sheet.findViewById(R.id.labels2);
        Backend.await(() -> !sizes.getChildAt(0).isEnabled());
        click(sizes.getChildAt(1));
        click(sheet.findViewById(R.id.goodsRule_addRelative));
        // Commit sends the chosen spec and quantity to the confirm-order screen as string extras.
        click(sheet.findViewById(R.id.btn_commit));

        Intent order = next(page);
        assertEquals(YShopSureOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2", order.getStringExtra("gid"));
        assertEquals("黑色,L", order.getStringExtra("goods_speci"));
        assertEquals("2", order.getStringExtra("goods_num"));
        // confirm_type is "2" on this path; spec is a JSON array of type-name and value pairs in
        // row order.
        assertEquals("2", order.getStringExtra("confirm_type"));
        assertEquals("[{\"type_name\":\"颜色\",\"spec_value\":\"黑色\"},{\"type_name\":\"尺码\",\"spec_value\":\"L\"}]",
                order.getStringExtra("spec"));
    }

    @Test
    public void outOfStockGoodsTakesANotice() {
        open("5", "加厚珊瑚绒毛毯");
        // Out of stock shows the notice and hides ll_isshow; tapping the notice first needs login.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_goods).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_isshow).getVisibility());
        click(page.findViewById(R.id.tv_no_goods));
        assertEquals(LoginStartActivity.class.getName(), next(page).getComponent().getClassName());

        Backend.logInAsNew();
        // The page is built again after login, and this time tapping the notice registers the
        // request.
        open("5", "加厚珊瑚绒毛毯");
        click(page.findViewById(R.id.tv_no_goods));
        Backend.await(() -> "已登记，到货后将通知您".equals(ShadowToast.getTextOfLatestToast()));
    }
}
