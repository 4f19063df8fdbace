/*
 * Checks the home tab of the main screen against the test shop. The first recommended store must
 * open its details with its product id, marquee articles must open a web-page screen, and the
 * shortcut buttons must open screens or switch the main pager. find is a depth-first view search
 * that other tests share. homeTab picks the home fragment's view from the activity's fragment
 * manager. click taps a view, lets queued work run and returns the next started intent, which is
 * null if the tap only switched tabs. The second test cuts the on-sale catalogue to three stores
 * and only checks that a row still renders.
 */
package com.norlemex.estore.module.fragment.home.newhome;

import static com.norlemex.estore.Screens.open;
import static com.norlemex.estore.Screens.text;
import static com.norlemex.estore.TestShop.start;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreActivity;
import com.norlemex.estore.module.home.locationh5.H5LocationActivity;
import com.norlemex.estore.module.home.replaceinducted.ReplaceInductedActivity;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;
import com.norlemex.estore.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeNewFragmentTest {
    /** The first view under root with this id and (when given) this text, or null. */
    public static View find(View root, int id, String text) {
        // Checks the root before its children, so the first match in layout order wins. A null
        // text matches any view with the id, and text is compared only on TextViews, after
        // trimming. For example, id View.NO_ID with text "查看" finds a button that has no id by its
        // label.
        if (root.getId() == id && (text == null
                || root instanceof TextView && text.equals(((TextView) root).getText().toString().trim()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The tab host as the launcher leaves it, and its home tab. */
    public static View homeTab(MainActivity main) {
        // Returns null when no home fragment is attached yet.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeNewFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static Intent click(MainActivity main, View view) {
        view.performClick();
        // Runs the work the click queued before asking which activity was started.
        waitFor(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void articlesAndRecommendedStoresOpenTheirPagesAndTheShortcutsSwitchTabs() {
        start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeTab(main);
        // The recommended list loads from the server, so the test waits for its first row.
        waitFor(() -> find(home, R.id.cl_item, null) != null);
        // the most viewed store comes first
        assertEquals("Tmall sports flagship store", ((TextView) find(home, R.id.tv_product_title, null)).getText().toString().trim());
        Intent store = click(main, find(home, R.id.cl_item, null));
        assertEquals(StoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        // The product id travels as a string extra.
        assertEquals("21", store.getStringExtra("productId"));

        ViewGroup marquee = (ViewGroup) find(home, R.id.marqueeView, null);
        // Three articles sit in the marquee; the middle one's intent is launched as a screen so
        // its title can be read.
        assertEquals(3, marquee.getChildCount());
        Intent article = click(main, marquee.getChildAt(1));
        assertEquals(H5LocationActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("Service fee from 1 April", text(open(H5LocationActivity.class, article), R.id.tv_title));

        assertEquals(HelpFindStoreActivity.class.getName(), click(main, find(home, R.id.iv_item_1, "帮我找店")).getComponent().getClassName());
        assertEquals(ReplaceInductedActivity.class.getName(), click(main, find(home, R.id.iv_item_1, "代入驻")).getComponent().getClassName());
        ViewPager pages = main.findViewById(R.id.main_page);
        // The right banner moves the pager to page 2, and the store-type shortcut moves it back to
        // page 1 and sets the type label.
        click(main, find(home, R.id.iv_right_banner, null));
        assertEquals(2, pages.getCurrentItem());
        click(main, find(home, R.id.iv_item_1, "淘宝店铺"));
        assertEquals(1, pages.getCurrentItem());
        assertEquals("淘宝店铺", ((TextView) main.findViewById(R.id.tv_type_store)).getText().toString());
    }

    @Test
    public void aCatalogueOfFewerThanEightStoresIsListed() {
        ShopServer shop = start();
        int onSale = 0;
        for (JsonObject product : shop.db().table("products")) {
            // Thanks to the && short-circuit, only rows in state "2" are counted, and every such
            // row after the third goes back to "1". For example, with six on sale, the fourth,
            // fifth and sixth are taken off, leaving three.
            if ("2".equals(product.get("productState").getAsString()) && ++onSale > 3) {
                product.addProperty("productState", "1");
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeTab(main);
        // The test's only check is that a row appears under this smaller catalogue.
        waitFor(() -> find(home, R.id.cl_item, null) != null);
    }
}
