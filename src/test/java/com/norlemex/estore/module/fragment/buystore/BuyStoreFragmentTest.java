/*
 * Exercises the buy-store tab of the main screen and the store-list query behind it. buyTab opens
 * the tab and stores its root view in tab. The helpers then read the list adapter's data (names),
 * drive the sort and filter popups (pick) and ask for the next page (pullUp). await polls until
 * the list starts with the expected names and then lets the refresh settle. The last test skips
 * the screens and calls the list endpoint over HTTP after start(), checking the ids returned for
 * combinations of filter, sort and paging parameters.
 */
package com.norlemex.estore.module.fragment.buystore;

import static com.norlemex.estore.TestShop.start;
import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.module.fragment.home.newhome.HomeNewFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.ProductPageAdapter;
import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.data.request.SearchRequestBean;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreActivity;
import com.norlemex.estore.module.main.MainActivity;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import shopserver.Db;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BuyStoreFragmentTest {
    /**
     * Root view of the buy-tab fragment, set by buyTab; every helper below reads it, so buyTab
     * must run first.
     */
    private View tab;

    /**
     * Names come from the adapter's data rather than from the visible rows, so stores scrolled off
     * screen are counted too.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (BuyCarProductListBean.PaginationBean.ListBean store
                : ((ProductPageAdapter) ((RecyclerView) tab.findViewById(R.id.rv_list)).getAdapter()).getData()) {
            names.add(store.getName());
        }
        return names;
    }

    /** Waits for the list to show these stores first and for its refresh to end. */
    private void await(String... first) throws InterruptedException {
        // Passes once at least first.length names exist and the leading ones match in order; with
        // no arguments the empty sublist matches at once.
        waitFor(() -> names().size() >= first.length && names().subList(0, first.length).equals(Arrays.asList(first)));
        // The short sleep and the always-true wait after it let a refresh that is still running
        // end before the caller reads the list.
        Thread.sleep(100);
        waitFor(() -> true);
    }

    /** Opens a popup of the filter bar and taps its item with this text. */
    private void pick(int bar, String item) {
        tab.findViewById(bar).performClick();
        // The popup is looked up after the click as the latest one the application shadow
        // recorded; its items may fill in later, hence the wait.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> find(popup.getContentView(), R.id.text_1, item) != null);
        find(popup.getContentView(), R.id.text_1, item).performClick();
    }

    /** The tab host on its buy tab. */
    private MainActivity buyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 1 is the buy tab; if several BuyStoreFragment instances were attached, the last
        // one's view would be kept.
        main.setMainPage(1);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BuyStoreFragment) {
                tab = fragment.getView();
            }
        }
        return main;
    }

    /** Scrolls the list to its end and pulls it up, as the user asks for the next page. */
    private void pullUp() {
        RecyclerView list = tab.findViewById(R.id.rv_list);
        // Scrolls to the last item and waits until the list can scroll no further down before the
        // shared pull-up gesture is made.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        BuyStoreOrderActivityTest.pullUp(list);
    }

    @Test
    public void theListSortsFiltersAndTakesAKeyword() throws Exception {
        start();
        MainActivity main = buyTab();
        // Tmall stores, most viewed first
        await("Tmall sports flagship store");
        // Sorting by price from low to high puts a different store first.
        pick(R.id.tv_new, "价格从低到高");
        await("Tmall home furnishing store");
        pick(R.id.tv_filter, "3万以下");
        // The filter choice only applies after the popup's confirm button is tapped, found by its
        // text because it has no id.
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), View.NO_ID, "查看").performClick();
        await("Tmall home furnishing store");
        assertEquals(1, names().size());

        // a keyword from the search screen or a shortcut of the home tab
        EventBus.getDefault().post(new MessageEvent(EventTag.serachKeyWords, new SearchRequestBean("gold", 2)));
        // The keyword leaves a single match; the header shows the keyword and the find-a-store
        // entry is hidden.
        await("Taobao gold clothing store");
        assertEquals(1, names().size());
        assertEquals("gold", ((TextView) tab.findViewById(R.id.tv_search_key_word)).getText().toString());
        assertFalse(tab.findViewById(R.id.tv_find_store).isShown());
        // the other stores, one of the earlier version's among them: its brand type in this version's list
        EventBus.getDefault().post(new MessageEvent(EventTag.serachKeyWords, new SearchRequestBean("JD", 3)));
        waitFor(() -> names().contains("JD shop, home appliances"));
        // The matching row must show its score line with the trademark type given as none.
        waitFor(() -> find(tab, R.id.tv_score, "商标类型：无") != null);
        // A keyword that matches nothing empties the list.
        EventBus.getDefault().post(new MessageEvent(EventTag.serachKeyWords, new SearchRequestBean("nothing like it", 3)));
        // nothing found: the list offers "help me find a store"
        waitFor(() -> tab.findViewById(R.id.tv_find_store).isShown());
        assertEquals(0, names().size());
        // The find-a-store entry is tapped and must start the help-find-store screen from the main
        // activity.
        tab.findViewById(R.id.tv_find_store).performClick();
        assertEquals(HelpFindStoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullingUpAtTheEndAddsTheNextPage() throws Exception {
        Db db = start().db();
        for (int i = 0; i < 8; i++) { // 14 Tmall stores: a page of 10, then 4
            // Each copy gets productId set to the id that insert returns, so the copies are
            // distinct rows.
            JsonObject copy = db.find("products", "id", 23).deepCopy();
            copy.addProperty("productId", db.insert("products", copy));
        }
        buyTab();
        // Only the first page loads at first; the rest waits for the pull-up.
        waitFor(() -> names().size() == 10);
        pullUp();
        waitFor(() -> names().size() == 14);
        // After the second page arrives, the sleep and idle wait make sure no further load pushes
        // the count past 14.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(14, names().size());
    }

    /** The ids of seller03's stores the list call returns for these parameters. */
    private static List<Integer> ids(String query) throws Exception {
        URL url = new URL("http://www.market.example/mProductAct/getProductPage.jspx?memberId=4&" + query);
        JsonObject reply = new JsonParser().parse(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        List<Integer> ids = new ArrayList<>();
        reply.getAsJsonObject("pagination").getAsJsonArray("list").forEach(p -> ids.add(p.getAsJsonObject().get("productId").getAsInt()));
        return ids;
    }

    @Test
    public void theServerFiltersByEveryParameterSortsAndPages() throws Exception {
        start();
        assertEquals(Arrays.asList(23, 22, 24, 21), ids("type=1&orderBy=1"));
        // Under orderBy=2 the same four stores paged three at a time leave only one, 23, on page
        // 2.
        assertEquals(Arrays.asList(23), ids("type=1&orderBy=2&pageSize=3&pageNo=2"));
        assertEquals(Arrays.asList(27, 25, 26), ids("type=2&orderBy=3"));
        assertEquals(Arrays.asList(25), ids("type=2&prop2=3"));
        assertEquals(Arrays.asList(27, 25), ids("type=2&minProp1=99&maxProp1=100"));
        assertEquals(Arrays.asList(28), ids("type=3&minPrice=30000"));
        assertEquals(Arrays.asList(29), ids("type=3&sptype=5"));
        assertEquals(Arrays.asList(22), ids("type=1&region=2"));
        // The empty is_ybnsr value is sent as well, and the reply still holds two stores.
        assertEquals(Arrays.asList(24, 22), ids("type=1&prop5=2&is_take=2&sbzr=2&is_ybnsr="));
        assertEquals(Arrays.asList(21), ids("type=1&brandId=17&prop4=1&is_ybnsr=1&name=SPORTS"));
    }
}
