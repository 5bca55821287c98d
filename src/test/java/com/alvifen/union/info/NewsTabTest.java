/*
 * Robolectric tests of the information tab in HomeActivity: its categories, the header of each
 * category page, paged lists, and the second-level list a tile opens. Every lookup walks the live
 * fragment tree, from HomeActivity to a HomeLoopFragment, then to its first child (the real-time
 * fragment), then to the category page fragments. Each step returns null or an empty string while
 * the tree is still building, so Backend.await can poll these lookups without failing. Tests that
 * need the tab call openTab first. From there they click headers, tiles and rows, then read the
 * started intent or build the next activity from it.
 */
package com.alvifen.union.info;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.ui.information.CultureFragment;
import com.alvifen.union.ui.information.FocusingFragment;
import com.alvifen.union.ui.information.FollowFragment;
import com.alvifen.union.ui.information.HomeLoopFragment;
import com.alvifen.union.ui.information.InformationEssayMainActivity;
import com.alvifen.union.ui.information.InformationSecondLevelMainActivity;
import com.alvifen.union.ui.information.InformationVideoDetailsMainActivity;
import com.alvifen.union.ui.information.RealTimeInfoFragment;
import com.alvifen.union.ui.information.SocietyFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The information tab: categories, their headers, the paged lists and the second-level list. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /**
     * Set only by openTab; the lookup helpers dereference it, so a test that skips openTab must
     * not use them.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        Backend.server();
    }

    /** Opens the tab as the bottom bar does and waits until every category page has its header and list. */
    private void openTab() {
        // Opens the tab by clicking the bottom-bar entry, the way a user would, instead of
        // creating the fragments directly.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_tab_information).performClick();
        // Ready means all four category headers have text and the first page's list holds more
        // than its header row, that is, more than 1 item.
        Backend.await(() -> text(page(FocusingFragment.class), R.id.hotspot_content).length() > 0
                && text(page(FollowFragment.class), R.id.company_news).length() > 0
                && text(page(SocietyFragment.class), R.id.public_welfare).length() > 0
                && text(page(CultureFragment.class), R.id.yak_culture).length() > 0
                && pageList(FocusingFragment.class).getAdapter().getItemCount() > 1);
    }

    /**
     * Returns the first child of the first HomeLoopFragment that already has children, or null
     * before any are attached.
     */
    private Fragment realTime() {
        for (Fragment loop : home.getSupportFragmentManager().getFragments()) {
            if (loop instanceof HomeLoopFragment && !loop.getChildFragmentManager().getFragments().isEmpty()) {
                return loop.getChildFragmentManager().getFragments().get(0);
            }
        }
        return null;
    }

    private View page(Class<? extends Fragment> type) {
        // When the real-time fragment is missing, an empty list makes the loop fall through to
        // null instead of throwing.
        for (Fragment f : realTime() == null ? new ArrayList<Fragment>() : realTime().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private RecyclerView pageList(Class<? extends Fragment> type) {
        // Each category page keeps its list under the same id, and the second-level screen uses
        // that id too.
        return page(type) == null ? null : page(type).findViewById(R.id.rv_forme_tj);
    }

    /**
     * A missing root or view reads as an empty string, so a polled condition just stays false
     * until the view exists.
     */
    private static String text(View root, int id) {
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void theTabShowsTheServersCategoriesWithTheirHeaders() {
        openTab();
        assertEquals(RealTimeInfoFragment.class, realTime().getClass());
        SlidingTabLayout tabs = realTime().getView().findViewById(R.id.tablayout);
        // The server sends four categories; only the first and last titles are checked.
        assertEquals(4, tabs.getTabCount());
        assertEquals("热点", tabs.getTitleView(0).getText().toString());
        assertEquals("文化", tabs.getTitleView(3).getText().toString());
        // Hot: the newest banner and the most read titles on the ticker.
        assertEquals("春耕时节：高山果园迎来开花季", text(page(FocusingFragment.class), R.id.hotspot_content));
        // The hot strip is visible on the Focusing page only; the other pages are checked by
        // header text.
        assertEquals(View.VISIBLE, page(FocusingFragment.class).findViewById(R.id.ll_hot).getVisibility());
        assertEquals("手机影像的下一站", text(page(FollowFragment.class), R.id.hotspot_content));
        assertEquals("科技", text(page(FollowFragment.class), R.id.company_news));
        assertEquals("美食", text(page(FollowFragment.class), R.id.national_policy));
        assertEquals("各界", text(page(SocietyFragment.class), R.id.all_circles));
        assertEquals("非遗", text(page(CultureFragment.class), R.id.corporate_culture));
    }

    @Test
    public void aListLoadsMorePagesRefreshesAndGoesBackToTop() {
        openTab();
        RecyclerView list = pageList(FocusingFragment.class);
        // The header and a first page of 16.
        assertEquals(17, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = page(FocusingFragment.class).findViewById(R.id.refresh);
        // Loading one more page adds one row: 17 + 1 = 18.
        refresh.autoLoadMore();
        Backend.await(() -> list.getAdapter().getItemCount() == 18);
        // The indicator closes a second later; then a pull down starts again at page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The refresh keeps only page 1 again, so the count goes back from 18 to 17.
        refresh.autoRefresh();
        Backend.await(() -> list.getAdapter().getItemCount() == 17);

        View goTop = page(FocusingFragment.class).findViewById(R.id.iv_go_top);
        // A long scroll down makes the back-to-top button visible.
        list.scrollBy(0, 5000);
        assertEquals(View.VISIBLE, goTop.getVisibility());
        goTop.performClick();
        // The scroll back to the top is polled rather than checked once.
        Backend.await(() -> list.computeVerticalScrollOffset() == 0);
    }

    @Test
    public void aTileOpensTheListOfItsCategory() {
        openTab();
        // The tile's intent carries the category id, here 21, which the second-level screen uses
        // to fetch its list.
        page(FollowFragment.class).findViewById(R.id.ll_company_news).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InformationSecondLevelMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("news_type_id", 0));

        // Builds the next screen from the captured intent, as the system would have started it.
        InformationSecondLevelMainActivity second = Robolectric.buildActivity(InformationSecondLevelMainActivity.class, next).setup().get();
        RecyclerView list = second.findViewById(R.id.rv_forme_tj);
        // Waits until the single row is laid out as well as counted, so getChildAt(0) is not null.
        Backend.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("手机影像的下一站", text(list.getChildAt(0), R.id.title));
    }

    @Test
    public void aCategoryWithoutNewsShowsTheEmptyView() {
        openTab();
        // Category 43 has no news on the server.
        page(CultureFragment.class).findViewById(R.id.ll_corporate_culture).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(43, next.getIntExtra("news_type_id", 0));

        InformationSecondLevelMainActivity second = Robolectric.buildActivity(InformationSecondLevelMainActivity.class, next).setup().get();
        RecyclerView list = second.findViewById(R.id.rv_forme_tj);
        // The empty message is looked up inside the list itself, so the empty view is a child of
        // the RecyclerView.
        Backend.await(() -> text(list, R.id.tv_msg).equals("暂无数据"));
    }

    /** Clicks the list row at this adapter position, scrolling it into view first. */
    private static void clickRow(RecyclerView list, int position) {
        // scrollToPosition only asks for a scroll; measuring and laying out at the current size
        // applies it now, so the view holder exists for the click.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aRowOpensAnArticleOrAVideo() {
        openTab();
        RecyclerView list = pageList(FocusingFragment.class);
        // Position 0 is the header, so position 1 is the first news row (article 1), and position
        // 3 is video 3 with type 2.
        clickRow(list, 1);
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(InformationEssayMainActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, article.getIntExtra("news_id", 0));
        clickRow(list, 3);
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(InformationVideoDetailsMainActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(3, video.getIntExtra("news_id", 0));
        assertEquals(2, video.getIntExtra("news_type", 0));
    }

    @Test
    public void anUnknownCategoryShowsTheServersMessage() {
        // Opened directly without the tab; id 999 is a category the server does not know.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationSecondLevelMainActivity.class)
                .putExtra("news_type_id", 999);
        Robolectric.buildActivity(InformationSecondLevelMainActivity.class, intent).setup();
        // Waits for any toast and then compares the text, so a wrong message fails the assert
        // instead of timing out the wait.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("分类不存在", ShadowToast.getTextOfLatestToast());
    }
}
