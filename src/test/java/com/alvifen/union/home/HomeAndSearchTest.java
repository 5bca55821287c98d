/*
 * Covers the home tab's goods list and header, and the goods search flow, under Robolectric.
 * openHome builds HomeActivity and waits until its recy list exists and has items, filling the
 * home and recy fields used by the home tests. Search tests go through search, which types words
 * into a fresh YSearchActivity, taps search and returns the intent it fired; results screens are
 * then built from that intent. data casts any BaseQuickAdapter-backed list to read its items, and
 * Shopper.scrollCheckingChips is handed a predicate saying which positions carry tags.
 */
package com.alvifen.union.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.home.NuzarHomeGoodListBean;
import com.alvifen.union.mvp.model.order.MyshopHomeBean;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.ui.home.DayDayGoodsListActivity;
import com.alvifen.union.ui.home.FactoryDetailActivity;
import com.alvifen.union.ui.login.LoginStartActivity;
import com.alvifen.union.ui.mine.MyNewsActivity;
import com.alvifen.union.ui.order.YGoodsListActivity;
import com.alvifen.union.ui.order.YSearchActivity;
import com.alvifen.union.ui.order.YShopDetailsActivity;
import com.alvifen.union.util.PreferencesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.alvifen.union.Backend.click;
import static com.alvifen.union.Backend.next;
import static com.alvifen.union.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab's goods lists, its header buttons, and the goods search. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndSearchTest {

    /**
     * Set by openHome, which every home test calls first.
     */
    private HomeActivity home;
    private RecyclerView recy;

    @Before
    public void setUp() {
        Backend.server();
    }

    private void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // recy may not exist right after setup, so its presence is awaited first and then its
        // first items.
        Backend.await(() -> home.findViewById(R.id.recy) != null);
        recy = home.findViewById(R.id.recy);
        Backend.await(() -> recy.getAdapter().getItemCount() > 0);
    }

    /**
     * Unchecked cast: T is whatever the caller assigns to, so a wrong element type fails only
     * later, with a ClassCastException where an item is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    @Test
    public void homeTabShowsPositionTabsAndLoadsMoreGoods() {
        openHome();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("生鲜", text(tabs.getTabAt(1).getCustomView(), R.id.tv_title));
        // The first page holds 20 goods; loading more must add items without repeating any gid,
        // which the distinct count checks.
        assertEquals(20, recy.getAdapter().getItemCount());

        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        Backend.await(() -> recy.getAdapter().getItemCount() > 20);
        List<NuzarHomeGoodListBean> goods = data(recy);
        assertEquals(goods.size(), goods.stream().map(NuzarHomeGoodListBean::getGid).distinct().count());
        // The empty view stays hidden while goods are present.
        assertEquals(View.GONE, home.findViewById(R.id.v_empty).getVisibility());

        // The layout toggle switches to a linear layout manager and keeps the same items.
        click(home.findViewById(R.id.iv_layout_type));
        assertTrue(recy.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals(goods.size(), recy.getAdapter().getItemCount());
        // The predicate answers from the data read above whether the goods at a position has tags.
        Shopper.scrollCheckingChips(recy, p -> goods.get(p).getGoods_tags().size() > 0);
    }

    @Test
    public void aTabShowsItsOwnGoodsAlsoAfterRefresh() {
        openHome();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        List<NuzarHomeGoodListBean> goods = data(recy);
        Backend.await(() -> goods.size() > 0 && goods.stream().allMatch(g -> g.getGoods_position_id() == 3));
        int size = goods.size();

        // The flag is set by onChanged, which fires on a full data-set change; a refresh must
        // reload the same tab, so the size then equals the count from before.
        boolean[] reloaded = {false};
        recy.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
        Backend.await(() -> reloaded[0]);
        assertEquals(size, goods.size());
    }

    @Test
    public void channelAndFactoryButtonsOpenTheirListsAndGoods() {
        openHome();
        click(home.findViewById(R.id.tv_mi_meng));
        Intent channel = next(home);
        assertEquals("米盟严选", channel.getStringExtra("title"));
        assertEquals(1, channel.getIntExtra("type", 0));
        // The recorded intent builds the channel list, which shows the passed title; its first
        // goods opens the detail page with that goods' gid as a string extra.
        DayDayGoodsListActivity list = Robolectric.buildActivity(DayDayGoodsListActivity.class, channel).setup().get();
        RecyclerView goods = list.findViewById(R.id.recy);
        Backend.await(() -> goods.getChildCount() > 0);
        assertEquals("米盟严选", text(list.getWindow().getDecorView(), R.id.tv_title));
        click(goods.getChildAt(0).findViewById(R.id.ll_item));
        Intent detail = next(list);
        assertEquals(YShopDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(((NuzarHomeGoodListBean) data(goods).get(0)).getGid()), detail.getStringExtra("gid"));

        // The factory button opens the same list activity class; a factory row opens its detail
        // page, which has three tabs and goods rows that open the goods page.
        click(home.findViewById(R.id.tv_factory_list));
        DayDayGoodsListActivity factories = Robolectric.buildActivity(DayDayGoodsListActivity.class, next(home)).setup().get();
        RecyclerView rows = factories.findViewById(R.id.recy);
        Backend.await(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(R.id.rl_item));
        FactoryDetailActivity factory = Robolectric.buildActivity(FactoryDetailActivity.class, next(factories)).setup().get();
        RecyclerView factoryGoods = factory.findViewById(R.id.recy);
        Backend.await(() -> factoryGoods.getChildCount() > 0);
        assertEquals(3, ((TabLayout) factory.findViewById(R.id.tab_layout)).getTabCount());
        click(factoryGoods.getChildAt(0).findViewById(R.id.ll_item));
        assertEquals(YShopDetailsActivity.class.getName(), next(factory).getComponent().getClassName());
    }

    @Test
    public void headerOpensSearchServiceAndMessagesOrLogin() {
        openHome();
        click(home.findViewById(R.id.ll_search));
        assertEquals(YSearchActivity.class.getName(), next(home).getComponent().getClassName());
        click(home.findViewById(R.id.iv_news));
        // Messages need login: the button opens login first and the messages screen after
        // logInAsNew, while the help button shows a dialog.
        assertEquals(LoginStartActivity.class.getName(), next(home).getComponent().getClassName());
        click(home.findViewById(R.id.iv_help));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Backend.logInAsNew();
        click(home.findViewById(R.id.iv_news));
        assertEquals(MyNewsActivity.class.getName(), next(home).getComponent().getClassName());
    }

    private YSearchActivity openSearch() {
        YSearchActivity search = Robolectric.buildActivity(YSearchActivity.class).setup().get();
        RecyclerView recommended = search.findViewById(R.id.recyclerview);
        Backend.await(() -> recommended.getAdapter().getItemCount() > 0);
        return search;
    }

    /**
     * A successful search finishes the search screen, so the finishing check catches a refused
     * search before the results intent is returned.
     */
    private Intent search(String words) {
        YSearchActivity search = openSearch();
        search.<android.widget.EditText>findViewById(R.id.et_searchstr).setText(words);
        click(search.findViewById(R.id.tv_search));
        assertTrue(search.isFinishing());
        return next(search);
    }

    /**
     * Reads vip_price of the item at a position; the list must be backed by search-result beans or
     * the cast fails.
     */
    private static String price(RecyclerView list, int position) {
        return ((MyshopHomeBean.AreaGoogsForyouListBean) data(list).get(position)).getVip_price();
    }

    @Test
    public void typedSearchShowsResultsWithSortTabsAndPaging() {
        Intent results = search("悠选");
        assertEquals("悠选", results.getStringExtra("itemtitle"));
        YGoodsListActivity list = Robolectric.buildActivity(YGoodsListActivity.class, results).setup().get();
        RecyclerView goods = list.findViewById(R.id.recyclerview);
        // Results come 20 per page; after loading more, every found title must contain the search
        // words.
        Backend.await(() -> goods.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoLoadMore();
        Backend.await(() -> goods.getAdapter().getItemCount() > 20);
        List<MyshopHomeBean.AreaGoogsForyouListBean> found = data(goods);
        assertTrue(found.stream().allMatch(g -> g.getGoods_title().contains("悠选")));
        Shopper.scrollCheckingChips(goods, p -> found.get(p).getGoods_tags().size() > 0);

        // Each tap on the price tab reloads a first page of 20: the first tap puts 128.00 first,
        // the second tap 15.90.
        click(list.findViewById(R.id.tab_price));
        Backend.await(() -> goods.getAdapter().getItemCount() == 20 && "128.00".equals(price(goods, 0)));
        click(list.findViewById(R.id.tab_price));
        Backend.await(() -> goods.getAdapter().getItemCount() == 20 && "15.90".equals(price(goods, 0)));
    }

    @Test
    public void emptySearchIsRefusedAndAnUnknownOneShowsNoGoods() {
        YSearchActivity search = openSearch();
        // With an empty field the search is refused with a toast and the screen stays open.
        click(search.findViewById(R.id.tv_search));
        assertEquals(search.getString(R.string.earch_content_is_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        // Words matching no goods show ll_isgosn and hide the list.
        YGoodsListActivity list = Robolectric.buildActivity(YGoodsListActivity.class, search("火星特产")).setup().get();
        Backend.await(() -> list.findViewById(R.id.ll_isgosn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void searchHistoryIsKeptAndCleared() {
        // The history outlives the screen: after one search, a newly opened search screen shows
        // that word.
        search("蜂蜜");
        YSearchActivity again = openSearch();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_search_record).getVisibility());
        TagFlowLayout history = again.findViewById(R.id.id_historyflayout);
        assertEquals("蜂蜜", ((android.widget.TextView) history.getChildAt(0)).getText().toString());

        TagFlowLayout hot = again.findViewById(R.id.id_tagflayout);
        // A hot tag searches its text at once and is stored in the history after the earlier word.
        click(hot.getChildAt(0));
        assertEquals("牛奶", next(again).getStringExtra("itemtitle"));
        assertEquals(List.of("蜂蜜", "牛奶"), PreferencesUtils.getYHistoryData(again, "historyList"));

        YSearchActivity third = openSearch();
        // iv_empty hides the record section, and a screen opened afterwards keeps it hidden, so
        // the stored history is gone too.
        click(third.findViewById(R.id.iv_empty));
        assertEquals(View.GONE, third.findViewById(R.id.ll_search_record).getVisibility());
        assertEquals(View.GONE, openSearch().findViewById(R.id.ll_search_record).getVisibility());

        search("蜂蜜");
        YSearchActivity fourth = openSearch();
        // After a new search, iv_clear leaves the history flow with no tags.
        click(fourth.findViewById(R.id.iv_clear));
        assertEquals(0, ((TagFlowLayout) fourth.findViewById(R.id.id_historyflayout)).getChildCount());
    }
}
