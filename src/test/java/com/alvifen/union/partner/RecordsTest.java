/*
 * These tests cover the points, transactions and messages screens, each started with Robolectric
 * after a member is made current or logged in. Every screen shows one list with the id
 * recyclerview. rows counts data items, so a BaseQuickAdapter's empty view is not counted. row
 * scrolls to a position and idles the main looper before looking for the holder, so off-screen
 * rows can be read. shows tolerates a missing row, so await can retry while a list reloads.
 * memberWithTwoMessages seeds the message tests with one system and one fan message.
 */
package com.alvifen.union.partner;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.callbackbean.LoginBean;
import com.alvifen.union.ui.mine.MyNewsActivity;
import com.alvifen.union.ui.mine.MyNewsListActivity;
import com.alvifen.union.ui.mine.TransactionDetailsActivity;
import com.alvifen.union.ui.mine.integral.MyIntegralActivity;
import com.alvifen.union.util.PreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import static com.alvifen.union.Backend.click;
import static com.alvifen.union.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points, transactions and messages. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** A seed member with eleven transactions. */
    private static final String LEDGER_PHONE = "8613800000015";

    /**
     * The application shared by the intents and by the stored login data.
     */
    private Application app;

    @Before
    public void setUp() {
        // Each test starts with the stub server running, before any member or screen requests
        // data.
        Backend.server();
        app = RuntimeEnvironment.getApplication();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview);
    }

    /** The rows of data shown (a BaseQuickAdapter counts its empty view as an item). */
    private static int rows(Activity screen) {
        RecyclerView.Adapter<?> adapter = list(screen).getAdapter();
        // Any other adapter is counted as is.
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** The view of the row, scrolled into place first; null while the row is not laid out. */
    private static View row(Activity screen, int position, int id) {
        RecyclerView list = list(screen);
        // Scrolling only asks for layout; idling the main looper runs it, so the holder exists
        // when it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null here means the row is still not laid out, for example while a reload is running.
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static String rowText(Activity screen, int position, int id) {
        return ((TextView) row(screen, position, id)).getText().toString();
    }

    /** Whether the row's view shows the text (for waiting on a reload). */
    private static boolean shows(Activity screen, int position, int id, String text) {
        View view = row(screen, position, id);
        // A missing row counts as not showing the text, so a waiting caller tries again.
        return view != null && text.equals(((TextView) view).getText().toString());
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Starts the screen with a bare intent, with no extras.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void noPointsShowTheEmptyPanel() {
        // A new member has no points, so the empty panel is expected.
        Backend.use(Backend.newMember(""));
        MyIntegralActivity points = open(MyIntegralActivity.class);
        Backend.await(() -> points.findViewById(R.id.ll_isgosn).getVisibility() == View.VISIBLE);
        assertEquals("0.00", text(points, R.id.tv_integral));
    }

    @Test
    public void transactionsShowTenAPageAndLoadTheNext() {
        // The seed member has eleven transactions: a first page of ten and one more.
        Backend.logIn(LEDGER_PHONE, "pass1515");
        TransactionDetailsActivity trades = open(TransactionDetailsActivity.class);
        Backend.await(() -> rows(trades) == 10);
        // The first row is an order payment of 21.00 paid with 爱心豆.
        assertEquals("订单011支付", rowText(trades, 0, R.id.yak_gold));
        assertEquals("-21.00", rowText(trades, 0, R.id.tv_price));
        assertEquals("爱心豆", rowText(trades, 0, R.id.tv_payment_method));

        ((SmartRefreshLayout) trades.findViewById(R.id.refresh)).autoLoadMore();
        // The eleventh row is the top-up of 500.00.
        Backend.await(() -> rows(trades) == 11);
        assertEquals("账户充值", rowText(trades, 10, R.id.yak_gold));
        assertEquals("+500.00", rowText(trades, 10, R.id.tv_price));
    }

    @Test
    public void noTransactionsShowTheEmptyPanelAndALoggedOutMemberTheServersMessage() {
        Backend.use(Backend.newMember(""));
        TransactionDetailsActivity trades = open(TransactionDetailsActivity.class);
        // A member with no transactions gets the empty panel.
        Backend.await(() -> trades.findViewById(R.id.ll_isgosn).getVisibility() == View.VISIBLE);

        // With the stored login cleared, a newly opened screen's request is answered with the
        // server's login message, shown as a toast.
        PreferencesUtils.saveLoginData(app, null);
        open(TransactionDetailsActivity.class);
        Backend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A new member with a welcome message (系统) and, from a fan, a newer one (星盟). */
    private static LoginBean memberWithTwoMessages() {
        LoginBean member = Backend.newMember("");
        // Registering a fan with the member's code adds the fan message next to the welcome
        // message.
        Backend.newMember(member.getInvitation_code());
        return Backend.use(member);
    }

    @Test
    public void messagesShowUnreadCountsByTypeAndACategoryReadsItsOwn() {
        memberWithTwoMessages();
        // The controller is kept so the screen can be paused and resumed after a category has been
        // read.
        ActivityController<MyNewsActivity> home = Robolectric.buildActivity(MyNewsActivity.class,
                new Intent(app, MyNewsActivity.class)).setup();
        MyNewsActivity news = home.get();
        // The list and the unread badges load separately, so both are awaited.
        Backend.await(() -> rows(news) == 2 && news.findViewById(R.id.tv_news_commission_num).getVisibility() == View.VISIBLE);
        assertEquals("1", text(news, R.id.tv_news_commission_num));
        assertEquals("1", text(news, R.id.tv_news_system_num));
        // No payment messages, so that badge is hidden.
        assertEquals(View.GONE, news.findViewById(R.id.tv_news_pay_num).getVisibility());
        assertEquals("新粉丝加入", rowText(news, 0, R.id.tv_news_name));
        // The newer fan message is at the top and marked unread.
        assertEquals(View.VISIBLE, row(news, 0, R.id.iv_isnew).getVisibility());

        click(news.findViewById(R.id.ll_news_commission));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The fan category opens with message_type "1".
        assertEquals("1", next.getStringExtra("message_type"));
        MyNewsListActivity category = Robolectric.buildActivity(MyNewsListActivity.class, next).setup().get();
        assertEquals("星盟消息", text(category, R.id.tv_title));
        Backend.await(() -> rows(category) == 1);
        // Opening a message's count shows a dialog with the message text.
        click(row(category, 0, R.id.tv_news_count));
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content).endsWith("通过您的邀请码注册成功。"));

        // Resuming reloads the counts; the fan badge disappears once read, and the system badge
        // stays.
        home.pause().resume();
        Backend.await(() -> news.findViewById(R.id.tv_news_commission_num).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, news.findViewById(R.id.tv_news_system_num).getVisibility());
    }

    @Test
    public void aPinnedMessageComesFirstAndADeletedOneIsGone() {
        memberWithTwoMessages();
        MyNewsActivity news = open(MyNewsActivity.class);
        Backend.await(() -> rows(news) == 2);

        // Row 1 is the older welcome message; pinning it moves it to the top.
        click(row(news, 1, R.id.btn_top));
        Backend.await(() -> shows(news, 0, R.id.tv_news_name, "欢迎加入"));
        assertEquals("取消置顶", rowText(news, 0, R.id.btn_top));
        assertEquals(View.VISIBLE, row(news, 0, R.id.iv_istop).getVisibility());

        // After the pin, row 1 is the fan message; deleting it asks for confirmation first.
        click(row(news, 1, R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Backend.await(() -> rows(news) == 1);
        assertEquals("欢迎加入", rowText(news, 0, R.id.tv_news_name));
    }

    @Test
    public void theMessageListsLoadTheirNextPageOnce() {
        // Twenty-one fans plus the welcome message make 22 messages, one page of twenty and a
        // second page of two.
        Backend.use(Members.inviter(21));
        MyNewsActivity news = open(MyNewsActivity.class);
        Backend.await(() -> rows(news) == 20);
        // Scrolling to the last row of the first page triggers the next page; the returned view is
        // not needed.
        row(news, 19, R.id.tv_news_name);
        Backend.await(() -> rows(news) != 20);
        // Exactly 22 means the next page was added once and not twice.
        assertEquals(22, rows(news));

        // The category screen gets message_type 1 and the title through extras, as the messages
        // screen passes them.
        MyNewsListActivity category = Robolectric.buildActivity(MyNewsListActivity.class,
                new Intent(app, MyNewsListActivity.class).putExtra("message_type", "1").putExtra("title_name", "星盟消息"))
                .setup().get();
        Backend.await(() -> rows(category) == 20);
        row(category, 19, R.id.tv_news_name);
        Backend.await(() -> rows(category) != 20);
        // The fan category holds only the 21 fan messages.
        assertEquals(21, rows(category));
    }
}
