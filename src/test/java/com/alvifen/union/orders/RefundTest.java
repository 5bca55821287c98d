/*
 * These tests drive refunds of a paid order through the real screens under Robolectric, with a
 * stub server behind them. setUp logs in a new shopper with two addresses and has the server make
 * a paid mug order. form() opens that order's details, taps refund and starts the form from the
 * intent the details screen built. chooseReason, pickPhotos and submit then fill in and send the
 * form. Each test follows the intents that were started, into the refund details, the photo viewer
 * or the address change, and reads uploaded photos back from the server to compare their bytes.
 */
package com.alvifen.union.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.ui.order.ApplyForRefundMainActivity;
import com.alvifen.union.ui.order.RefundDetailsMainActivity;
import com.alvifen.union.ui.order.SeePhotosActivity;
import com.alvifen.union.ui.order.YShopModifyAddressMainActivity;
import com.alvifen.union.ui.order.YShopOrderDetailsActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.alvifen.union.Backend.next;
import static com.alvifen.union.Backend.rows;
import static com.alvifen.union.Backend.text;
import static com.alvifen.union.orders.Shopper.MUG;
import static com.alvifen.union.orders.Shopper.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refunds of a paid order: the form, its reason sheet, photos uploaded to object storage, the refund details and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    /**
     * Created fresh for every test; form() opens its details, and the address test expects it back
     * as the order_id extra.
     */
    private String orderId;

    @Before
    public void setUp() {
        // The stub server is started before any request; later calls return the same server, whose
        // baseUrl the photo URLs are checked against.
        Backend.server();
        // Status 2 is the paid state in Shopper.order, so days_ago becomes 1, and MUG makes one
        // line of goods 3, quantity 1.
        orderId = Shopper.order(Shopper.logInAsNew(), 2, MUG);
        // Granted on the application before any screen starts, so the photo flow runs with storage
        // and camera already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The refund form as the order details open it. */
    private ApplyForRefundMainActivity form() {
        // Shopper.details returns only once the order number is shown, so the refund button
        // belongs to a loaded order.
        YShopOrderDetailsActivity details = Shopper.details(orderId);
        tap(details.getWindow().getDecorView(), R.id.tv_refund);
        // next(details) is the intent the tap started, so the form gets exactly the extras the
        // details screen put in.
        ApplyForRefundMainActivity form = Shopper.open(ApplyForRefundMainActivity.class, next(details));
        // The refund total arrives asynchronously; without this wait the tips assertion could read
        // an empty field.
        Backend.await(() -> !text(form.getWindow().getDecorView(), R.id.total_refund_amount).isEmpty());
        return form;
    }

    /** Opens the reason sheet and confirms the reason in the given row. */
    private static void chooseReason(ApplyForRefundMainActivity form, int row) {
        tap(form.getWindow().getDecorView(), R.id.ll_refund_reason);
        // The reason sheet is looked up by its tag "str" only after the tap, because it does not
        // exist before.
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("str");
        View root = sheet.getView();
        // laidOut runs before getChildAt so the rows exist; row 0 gives 不想要了, and row 2 gives the
        // address reason used in the last test.
        Backend.laidOut(root.findViewById(R.id.recyclerview)).getChildAt(row).performClick();
        tap(root, R.id.btn_sure);
    }

    /** Taps the add tile, and answers the picker with photo files and their compressed copies, as PictureSelector hands them back. */
    private static void pickPhotos(ApplyForRefundMainActivity form, String... names) throws IOException {
        RecyclerView tiles = Backend.laidOut(form.findViewById(R.id.rv_photo));
        // The add tile is the grid's last child, so picking again after earlier photos still hits
        // it.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        // The picker intent is kept because receiveResult must be given the same intent to route
        // the answer back to the form.
        Intent picker = next(form);
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(form.getCacheDir(), name);
            File compressed = new File(form.getCacheDir(), "small_" + name);
            // The original and its small_ copy hold the same bytes, "photo " plus the name, so
            // whichever file the form uploads, a fetch returns for example "photo box.jpg".
            Files.write(file.toPath(), ("photo " + name).getBytes());
            Files.write(compressed.toPath(), ("photo " + name).getBytes());
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            // Every path the form might read, the plain path, the Android Q path and the compress
            // path, points at a real file.
            media.setAndroidQToPath(file.getPath());
            media.setCompressed(true);
            media.setCompressPath(compressed.getPath());
            picked.add(media);
        }
        // putIntentResult packs the list the way PictureSelector returns it, and the form receives
        // it with RESULT_OK.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** Taps submit until the uploads are done and the request is answered. */
    private static void submit(ApplyForRefundMainActivity form) {
        // Until the uploads are done a tap only says "上传图片中..."; the upload's own toasts come from its thread.
        Backend.await(() -> {
            // Each pass of await taps only while the form is still open, so no further request
            // goes out once it finishes.
            if (!form.isFinishing()) {
                tap(form.getWindow().getDecorView(), R.id.tv_submint_order);
            }
            // The form finishing is the sign that the request was answered, which ends the wait.
            return form.isFinishing();
        });
    }

    @Test
    public void aRefundWithReasonPhotoAndDescriptionShowsInItsDetails() throws IOException {
        ApplyForRefundMainActivity form = form();
        View root = form.getWindow().getDecorView();
        // The cap of 31.80 and the 0.00 postage come from the order the server made in setUp.
        assertEquals("不可修改，最多￥31.80，含发货邮费￥0.00", text(root, R.id.tips));
        assertEquals("北欧简约陶瓷马克杯", rows(form.findViewById(R.id.recyclerview), R.id.tv_title));
        chooseReason(form, 0);
        assertEquals("不想要了", text(root, R.id.tv_text));
        pickPhotos(form, "box.jpg");
        ((EditText) form.findViewById(R.id.et_other)).setText("外包装破损");
        ((EditText) form.findViewById(R.id.et_supplement)).setText("箱角压扁了");
        // The supplement 箱角压扁了 is five characters, so the counter shows 5 of the 200 allowed.
        assertEquals("5/200", text(root, R.id.text_number));
        submit(form);
        assertTrue(ShadowToast.showedToast("退款申请已提交"));

        // The form started the refund details when it finished; next(form) hands over that intent.
        RefundDetailsMainActivity details = Shopper.open(RefundDetailsMainActivity.class, next(form));
        View shown = details.getWindow().getDecorView();
        // The details load asynchronously; the reason field is the last thing awaited before all
        // four fields are read.
        Backend.await(() -> !text(shown, R.id.tv_refund_reason).isEmpty());
        // The four fields are joined with spaces so that one comparison shows all of them if it
        // fails.
        assertEquals("不想要了 31.80 外包装破损 退款成功", text(shown, R.id.tv_refund_reason) + " " + text(shown, R.id.tv_refund_amount)
                + " " + text(shown, R.id.tv_reason_describe) + " " + text(shown, R.id.tv_success));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_top_success).getVisibility());
        // Tapping the first photo starts the viewer with the photo URLs in the "imsges" extra.
        tap(shown, R.id.img_one);
        Intent photos = next(details);
        assertEquals(SeePhotosActivity.class.getName(), photos.getComponent().getClassName());
        List<String> urls = photos.getStringArrayListExtra("imsges");
        assertEquals(1, urls.size());
        // The URL itself is the failure message; the prefix shows the photo is stored on the stub
        // server.
        assertTrue(urls.get(0), urls.get(0).startsWith(Backend.server().baseUrl()));
        // The bytes read back must equal what pickPhotos wrote for box.jpg.
        assertEquals("photo box.jpg", fetch(urls.get(0)));
        SeePhotosActivity viewer = Shopper.open(SeePhotosActivity.class, photos);
        assertEquals("1/1", text(viewer.getWindow().getDecorView(), R.id.tv_num));
    }

    /**
     * Reads the whole body and decodes it with the platform charset; try-with-resources closes the
     * stream even on failure.
     */
    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void aDeletedPhotoIsNotSubmitted() throws IOException {
        ApplyForRefundMainActivity form = form();
        chooseReason(form, 1);
        pickPhotos(form, "a.jpg", "b.jpg");
        // Child 0 is the tile of a.jpg, the first photo picked.
        View delete = Backend.laidOut(form.findViewById(R.id.rv_photo)).getChildAt(0).findViewById(R.id.delete);
        delete.performClick();
        // The same delete view is clicked twice; the details must still show exactly one photo,
        // and it must be b.jpg.
        delete.performClick(); // a quick second tap, before the grid is laid out again
        submit(form);

        RefundDetailsMainActivity details = Shopper.open(RefundDetailsMainActivity.class, next(form));
        Backend.await(() -> !text(details.getWindow().getDecorView(), R.id.tv_refund_reason).isEmpty());
        // With one photo the second image slot is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.img_two).getVisibility());
        tap(details.getWindow().getDecorView(), R.id.img_one);
        List<String> urls = next(details).getStringArrayListExtra("imsges");
        assertEquals(1, urls.size());
        assertEquals("photo b.jpg", fetch(urls.get(0)));
    }

    @Test
    public void theFormAsksForAReasonAndAWrongAddressLeadsToTheAddressChange() {
        ApplyForRefundMainActivity form = form();
        View root = form.getWindow().getDecorView();
        // Submitting with no reason chosen is refused with a toast and sends nothing.
        tap(root, R.id.tv_submint_order);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        tap(root, R.id.ll_refund_reason);
        DialogFragment sheet = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("str");
        // Confirming the sheet before any row is selected gives its own toast and leaves the sheet
        // open.
        tap(sheet.getView(), R.id.btn_sure);
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());
        Backend.laidOut(sheet.getView().findViewById(R.id.recyclerview)).getChildAt(2).performClick();
        tap(sheet.getView(), R.id.btn_sure);
        assertEquals("地址/信息填写错误", text(root, R.id.tv_text));

        // The address reason brings up a second dialog under the same tag "str"; its confirm
        // starts the address change for this order.
        DialogFragment ask = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("str");
        tap(ask.getView(), R.id.tv_confirm);
        Intent modify = next(form);
        assertEquals(YShopModifyAddressMainActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals(orderId, modify.getStringExtra("order_id"));
    }
}
