/*
 * Tests the sell and want-to-buy forms, the appraisal screen and the seller's own list against the
 * test shop server. setUp calls start with the seed buyer and replaces the application's industry
 * list with a "none" entry and one tag, in the shape MainService leaves it. The tests fill fields
 * with type and choose, then submit. They then wait either for the toast of the check that fails,
 * or for the stored record, to see which values reached the server.
 */
package com.norlemex.estore.home;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;

import com.google.gson.JsonObject;
import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.my.SellShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SellTest {

    @Before
    public void setUp() {
        start("buyer01");
        // the industry list as MainService leaves it: "none", then the server's tags
        List<Map<String, Object>> industries = new ArrayList<>();
        // Ids are strings, "" for the none entry; spinner position 1 is Clothing with id "1".
        for (String[] tag : new String[][] {{"", "None"}, {"1", "Clothing"}}) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", tag[0]);
            map.put("left", tag[1]);
            industries.add(map);
        }
        // Set before any form opens, so that the industry spinners are built from this list.
        MyApplication.instance.setListIndustryType(industries);
    }

    /**
     * A spinner reports a new selection through a post to the main looper; idling runs it before
     * the next step.
     */
    private static void choose(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills the contact fields that the sell and want-to-buy forms share, and ticks the agreement
     * box.
     */
    private static void contact(Activity screen) {
        type(screen, R.id.edit_contact_name, "Zhang Wei");
        type(screen, R.id.edit_contact_phone, "13912345678");
        type(screen, R.id.edit_contact_qq, "200001");
        click(screen, R.id.cb_agreement);
    }

    /** a Tmall shop is offered for sale, checked field by field, and listed as the seller's. */
    @Test
    public void sellATmallShop() {
        SellShopNavigationActivity screen = open(SellShopNavigationActivity.class);
        // Submitting an empty form fails on the title first.
        click(screen, R.id.btn_submit);
        waitForToast(R.string.sell_shop_title_empty);
        type(screen, R.id.edit_title, "Tmall shop for sale");
        type(screen, R.id.edit_desc, "A Tmall shop in good standing, sold with its brand.");
        type(screen, R.id.edit_address, "https://new.tmall.example/");
        type(screen, R.id.edit_shopkeeper, "Zhang Wei");
        // Positions index each spinner's list, so position 0 is its first entry.
        choose(screen, R.id.spinner_store_type, 1);
        choose(screen, R.id.spinner_brand_type, 2);
        choose(screen, R.id.spinner_industry_type, 1);
        type(screen, R.id.edit_price, "90000");
        type(screen, R.id.edit_bail_price, "5000");
        type(screen, R.id.edit_jsnf, "2000");
        contact(screen);
        click(screen, R.id.btn_submit);
        // peek leaves the intent in place, so next(screen) below can still take it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent success = next(screen);
        assertEquals(SellShopSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject shop = db().find("products", "name", "Tmall shop for sale");
        // The stored record holds the values that the form's spinner choices were turned into.
        assertEquals(16, shop.get("categoryId").getAsInt());
        assertEquals("13912345678", shop.get("contactPhone").getAsString());
        assertEquals(2, shop.get("prop5").getAsInt());
        SellShopSuccessActivity done = open(SellShopSuccessActivity.class, success);
        click(done, R.id.btn_confirm);
        // Confirming on the success screen sets a result; passing that result back to the sell
        // screen makes it finish.
        shadowOf(screen).receiveResult(success, shadowOf(done).getResultCode(), null);
        assertTrue(screen.isFinishing());

        // Opened after the sale, the seller's list holds exactly this one shop.
        SellShopActivity mine = open(SellShopActivity.class);
        ListView list = mine.findViewById(R.id.list_shops);
        waitFor(() -> rows(list) == 1);
    }

    /** the Taobao form loads the cities of the chosen province; the other form checks its fields too. */
    @Test
    public void otherSellForms() {
        SellShopNavigationActivity screen = open(SellShopNavigationActivity.class);
        TabHost tabs = screen.findViewById(android.R.id.tabhost);
        // Tab 1 holds the Taobao form; idling lets its fragment attach before its spinners are
        // looked up.
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing province 3 loads that province's cities from the server.
        choose(screen, R.id.spinner_province, 3);
        Spinner city = screen.findViewById(R.id.spinner_city);
        waitFor(() -> city.getCount() > 1); // (the test host reports a selection twice)
        // Guangzhou sits at index 1 of the loaded city list.
        assertEquals("Guangzhou", ((Map<?, ?>) city.getItemAtPosition(1)).get("left"));
        tabs.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The third form is the fragment tagged "Three"; its submit button is looked up through
        // that form's footer view.
        View form = screen.getSupportFragmentManager().findFragmentByTag("Three").getView();
        form.findViewById(R.id.footer).findViewById(R.id.btn_submit).performClick();
        waitForToast(R.string.sell_shop_title_empty);
    }

    /** a want-to-buy post, refused while its price range is upside down. */
    @Test
    public void postAWantToBuy() {
        ReleaseShopActivity screen = open(ReleaseShopActivity.class);
        type(screen, R.id.edit_title, "Want a Taobao shop");
        type(screen, R.id.edit_desc, "A Taobao shop with a diamond grade or better.");
        type(screen, R.id.edit_min_price, "9000");
        // A minimum of 9000 above a maximum of 5000 makes the range upside down.
        type(screen, R.id.edit_max_price, "5000");
        type(screen, R.id.edit_count, "1");
        click(screen, R.id.btn_submit);
        waitForToast(R.string.release_shop_price_error);
        // a price with a decimal point is refused the same way
        ShadowToast.reset();
        type(screen, R.id.edit_max_price, "20000.5");
        click(screen, R.id.btn_submit);
        waitForToast(R.string.release_shop_price_error);
        type(screen, R.id.edit_max_price, "20000");
        choose(screen, R.id.spinner_industry_type, 1);
        // The labels of both ticked boxes are stored joined by a comma, as the assertion below
        // spells out.
        click(screen, R.id.cb_id_card_with_hand);
        click(screen, R.id.cb_household);
        contact(screen);
        click(screen, R.id.btn_submit);
        // A successful post finishes the screen instead of opening another one.
        waitFor(screen::isFinishing);
        JsonObject post = db().find("products", "name", "Want a Taobao shop");
        assertEquals(screen.getString(R.string.release_shop_id_card_with_hand) + "," + screen.getString(R.string.release_shop_household),
                post.get("product_ktgzj").getAsString());
        // The post is stored with category 116 and the Taobao type string.
        assertEquals(116, post.get("categoryId").getAsInt());
        assertEquals(screen.getString(R.string.release_shop_type_tb), post.get("productType").getAsString());
    }

    /** a Taobao shop (one on sale here too) is valued from its address; a Tmall shop's appraisal is applied for. */
    @Test
    public void appraiseShops() {
        ShopAppraisalActivity screen = open(ShopAppraisalActivity.class);
        // Waits until the loaded count text contains 1.
        waitFor(() -> text(screen, R.id.text_count).contains("1"));
        type(screen, R.id.edit_shop_link, "https://nowhere.example/");
        click(screen, R.id.btn_apply);
        // An address that the form does not take as a Taobao one is refused with this toast.
        waitForToast(R.string.appraisal_shop_tb_error);
        type(screen, R.id.edit_shop_link, "https://shop4.taobao.example/");
        click(screen, R.id.btn_apply);
        // Each accepted address gets its own valuation: 38400 here and 58400 for the next one.
        waitFor(() -> text(screen, R.id.text_result).startsWith("38400"));
        type(screen, R.id.edit_shop_link, "https://sample-shop.example/");
        click(screen, R.id.btn_apply);
        waitFor(() -> text(screen, R.id.text_result).startsWith("58400"));

        TabHost tabs = screen.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        View form = screen.getSupportFragmentManager().findFragmentByTag("Two").getView();
        type(form, R.id.edit_shop_link, "https://mine.tmall.example/");
        form.findViewById(R.id.btn_apply).performClick();
        // The Tmall appraisal needs a phone; once it is given, the tab content switches to
        // AppraisalTmSuccessFragment and the server stores the request under that phone.
        waitForToast(R.string.appraisal_phone_empty);
        type(form, R.id.edit_phone, "13912345678");
        form.findViewById(R.id.btn_apply).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof AppraisalTmSuccessFragment);
        assertNotNull(db().find("tmAppraisals", "phone", "13912345678"));
    }
}
