/*
 * Drives the search tab's form in Robolectric, choosing the second shop sell type, typing a key
 * and pressing search. It checks which rows the form shows for each choice, the Search entity that
 * the fired intent carries, and the single shop that SearchResultActivity lists for it. It then
 * switches the form to buying and checks that the next search sends another sell type.
 */
package com.norlemex.estore.search;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.entity.Search;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.home.Shops;
import com.norlemex.estore.main.MainActivity;
import com.norlemex.estore.main.Tabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SearchFormTest {

    /** the search tab's form (a Taobao shop by name, then wanted shops) opens the results. */
    @Test
    public void searchFormOpensResults() {
        start(null);
        MainActivity screen = Tabs.open("Two");
        View creditGrade = screen.findViewById(R.id.ll_credit_grade);
        // Waiting for the first type's layout before changing the spinner means the VISIBLE wait
        // below can only be met by the new selection.
        waitFor(() -> creditGrade.getVisibility() == View.GONE); // Tmall, the first type, has no credit grade
        ((Spinner) screen.findViewById(R.id.spinner_shop_sell)).setSelection(1);
        waitFor(() -> creditGrade.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_shop_type).getVisibility());
        type(screen, R.id.edit_key, "crown");
        click(screen, R.id.btn_search);
        // The intent that the click fired is read before any results screen opens, so the query
        // can be checked exactly as it was sent.
        Intent search = next(screen);
        Search entity = (Search) search.getSerializableExtra("entity");
        assertEquals("2", entity.getShopSellType());
        assertEquals("crown", entity.getKey());
        // The results screen is opened from that same intent, so its list answers exactly the
        // query asserted above.
        SearchResultActivity results = open(SearchResultActivity.class, search);
        ListView list = results.findViewById(R.id.list_shops);
        // Exactly one row is awaited, so the id check below sees the only match and not the first
        // of several.
        waitFor(() -> rows(list) == 1);
        assertEquals(4, Shops.<Shop>entity(list, 0).getId());

        // Buying mode hides the owner-address row. The search after it sends sell type "4",
        // although the spinner is not touched again.
        click(screen, R.id.btn_shop_buy);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_shop_owner_address).getVisibility());
        click(screen, R.id.btn_search);
        assertEquals("4", ((Search) next(screen).getSerializableExtra("entity")).getShopSellType());
    }
}
