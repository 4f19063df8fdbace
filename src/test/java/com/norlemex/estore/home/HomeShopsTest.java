/*
 * Tests the home tab and the shop lists it leads to, against the seeded shop data. The tests cover
 * newest-first order, the type buttons, sorting and filtering from popup lists, and search
 * results. They also cover the poster pager, the web page and the zoomed pictures. setUp calls
 * start with the seed buyer before every test; allShopsSortAndFilter calls it again with null.
 * Every list check waits, since the list contents arrive off the main thread.
 */
package com.norlemex.estore.home;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.main.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeShopsTest {

    @Before
    public void setUp() {
        start("buyer01");
    }

    /** the home tab, hosted as the tab host would host it. */
    @Test
    public void homeShowsPostersAndShopsByType() {
        // A bare FragmentActivity stands in for the tab host; commitNow attaches HomeFragment at
        // once so its views exist when findViewById runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        ListView list = host.findViewById(R.id.list_shops);
        // Waits for the first load, six rows, before any row is read.
        waitFor(() -> rows(list) == 6);
        assertEquals(24, Shops.<Shop>entity(list, 0).getId()); // newest first
        click(host, R.id.btn_taobao);
        // Checking the first id as well as the count confirms that the rows belong to the new
        // type, with shop 27 first.
        waitFor(() -> rows(list) == 5 && Shops.<Shop>entity(list, 0).getId() == 27);
        clickRow(list, 0);
        // A row of this list opens the Taobao detail screen.
        assertEquals(ShopDetailTbActivity.class.getName(), next(host).getComponent().getClassName());
        click(host, R.id.btn_see_all);
        // After the Taobao button, "see all" carries type 2 as a Serializable extra.
        assertEquals(2, next(host).getSerializableExtra("type"));

        android.support.v4.view.ViewPager pager = host.findViewById(R.id.vp_home_header);
        // Once loaded, the header pager holds two posters; clicking the first one's image opens
        // its url in WebViewActivity.
        waitFor(() -> pager.getAdapter().getCount() == 2);
        pager.getChildAt(0).findViewById(R.id.img_common_left).performClick();
        Intent web = next(host);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.shop.example/guide", web.getStringExtra("url"));
    }

    /** all shops of a type, sorted and filtered from the popup lists; nobody need be logged in. */
    @Test
    public void allShopsSortAndFilter() {
        start(null);
        // With type 1 the screen loads six shops with shop 24 first, as the home tab did.
        ShopAllActivity screen = open(ShopAllActivity.class, "type", 1);
        ListView list = screen.findViewById(R.id.list_shops);
        waitFor(() -> rows(list) == 6);
        assertEquals(24, Shops.<Shop>entity(list, 0).getId());
        pick(screen, R.id.text_price, 1); // price high to low
        // After the price sort from high to low, shop 21 comes first.
        waitFor(() -> Shops.<Shop>entity(list, 0).getId() == 21);
        pick(screen, R.id.text_only_sell, 1); // speed sale only
        // The speed-sale filter narrows the six rows to one, shop 2.
        waitFor(() -> rows(list) == 1 && Shops.<Shop>entity(list, 0).getId() == 2);
        // the server's speedSale word is the app's sell_shop_yes: the row shows the speed-sale mark
        assertEquals(android.view.View.VISIBLE, list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.img_common_left_tip).getVisibility());
        clickRow(list, 0);
        // The detail opened from this row carries type 1.
        assertEquals(1, next(screen).getSerializableExtra("type"));
    }

    /**
     * Clicks a sort or filter button, then picks a row by position in the popup that the
     * application shadow recorded last.
     */
    private static void pick(android.app.Activity screen, int button, int row) {
        click(screen, button);
        ListView orders = org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_orders);
        // With a null view and id 0, performItemClick still calls the list's item click listener
        // for that position.
        orders.performItemClick(null, row, 0);
    }

    /** search results of the search form's entity; a want-to-buy result opens its detail. */
    @Test
    public void searchResultsFilterByTheForm() {
        // The whole Search object is passed as the "entity" extra, and the screen filters by its
        // fields.
        com.norlemex.estore.entity.Search search = new com.norlemex.estore.entity.Search();
        search.setShopSellType("2");
        search.setCreditGrade("3");
        com.norlemex.estore.search.SearchResultActivity screen = open(com.norlemex.estore.search.SearchResultActivity.class, "entity", search);
        ListView list = screen.findViewById(R.id.list_shops);
        waitFor(() -> rows(list) == 2);
        assertEquals(25, Shops.<Shop>entity(list, 0).getId());

        // The same object is reused with new fields: sell type "4" with a key gives want-to-buy
        // results instead of shops.
        search.setShopSellType("4");
        search.setCreditGrade("0");
        search.setKey("crown shop");
        screen = open(com.norlemex.estore.search.SearchResultActivity.class, "entity", search);
        ListView wants = screen.findViewById(R.id.list_shops);
        waitFor(() -> rows(wants) == 1);
        clickRow(wants, 0);
        // A want-to-buy row passes its BuyShop as the entity extra; shop 8 is the only match.
        assertEquals(8, ((com.norlemex.estore.entity.BuyShop) next(screen).getSerializableExtra("entity")).getId());
    }

    /** a picture zoomed from a shop detail; a poster's page. */
    @Test
    public void zoomAndPosterPages() {
        WebViewActivity web = open(WebViewActivity.class, "url", "http://m.shop.example/guide");
        assertEquals("http://m.shop.example/guide",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // getCreatedFromResId confirms that the photo view shows exactly the mipmap passed as
        // "resId".
        ZoomLocalActivity screen = open(ZoomLocalActivity.class, "resId", R.mipmap.buy_flow_tm);
        uk.co.senab.photoview.PhotoView photo = screen.findViewById(R.id.img_photo_view);
        assertEquals(R.mipmap.buy_flow_tm, org.robolectric.Shadows.shadowOf(photo.getDrawable()).getCreatedFromResId());

        // shop 1's picture (its placeholder is 400 x 300; img_big_default is 64 x 48)
        ShopDetailTmActivity detail = open(ShopDetailTmActivity.class, "type", 1, "entity", ShopDetailTest.shop(1, 1));
        waitFor(() -> text(detail, R.id.text_name).length() > 0);
        click(detail, R.id.img_shop);
        uk.co.senab.photoview.PhotoView picture = open(ZoomLocalActivity.class, next(detail)).findViewById(R.id.img_photo_view);
        // A width of 400 sets the downloaded picture apart from the 64-wide default shown before
        // it loads.
        waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 400);
        assertEquals(300, ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight());
    }
}
