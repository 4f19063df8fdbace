/*
 * Tests the search screen through its EventBus output and its stored history. Typed text is
 * filtered, suggestions load from the stores, and a store type is picked from a popup. Picking a
 * suggestion posts a SearchRequestBean, closes the screen, and saves the keyword under
 * history_record in SpUtils. A second SearchActivity shows that history as chips, and confirming
 * the clear hint empties both the chips and the stored value.
 */
package com.norlemex.estore.module.home.search;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.data.request.SearchRequestBean;
import com.norlemex.estore.dialog.CommontHintFragment;
import com.norlemex.estore.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Set by the subscriber only for serachKeyWords events; other MessageEvents are ignored.
     */
    private SearchRequestBean posted;

    @Subscribe
    public void on(MessageEvent event) {
        if (event.getEventTag() == EventTag.serachKeyWords) {
            posted = (SearchRequestBean) event.getObject();
        }
    }

    @After
    public void tearDown() {
        // Unregistering after the test keeps this instance off the shared default bus, so later
        // tests' posts don't reach it.
        EventBus.getDefault().unregister(this);
    }

    private static TextView row(RecyclerView list, int position) {
        // Reads through the RecyclerView's attached children, so a position counts only rows that
        // are currently laid out.
        return list.getChildAt(position).findViewById(R.id.text_1);
    }

    @Test
    public void aSuggestionFromTheStoresIsPostedWithTheStoreTypeAndKept() throws InterruptedException {
        start();
        // Registered before the screen opens, so the keyword post from picking a suggestion is
        // caught.
        EventBus.getDefault().register(this);
        SearchActivity screen = open(SearchActivity.class, SearchActivity::start);
        // The '#' is stripped with a toast, and only 店 stays in the field.
        type(screen, R.id.et_search, "店#");
        toast("搜索不能含有第三方字符或表情");
        assertEquals("店", text(screen, R.id.et_search));
        // the suggestions for "店" (none) land before the next text asks again: a later reply replaces an earlier
        Thread.sleep(300);
        waitFor(() -> true);

        type(screen, R.id.et_search, "outdoor");
        RecyclerView suggestions = screen.findViewById(R.id.rv_list);
        // The list must be visible and settled at one row before row 0 is read, since a list that
        // is empty or still loading has no child 0.
        waitFor(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getChildCount() == 1);
        assertEquals("Taobao crown shop, outdoor gear", row(suggestions, 0).getText().toString());

        click(screen, R.id.tv_type_store);
        // The store-type choices sit in a popup window, not in the activity, so they are reached
        // through the application's latest popup.
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        waitFor(() -> types.getChildCount() == 3);
        // The second of the three types shows as 淘宝店铺 and is posted below as store type 2.
        row(types, 1).performClick();
        assertEquals("淘宝店铺", text(screen, R.id.tv_type_store));

        row(suggestions, 0).performClick();
        assertEquals("Taobao crown shop, outdoor gear", posted.getSerachKeyWords());
        assertEquals(2, posted.getStoreType());
        assertTrue(screen.isFinishing());
        // The chosen keyword becomes the history_record preference, and a fresh SearchActivity
        // builds its history chips from it.
        assertEquals("Taobao crown shop, outdoor gear", SpUtils.getInstance().getString("history_record", null));
        SearchActivity again = open(SearchActivity.class, SearchActivity::start);
        FlexboxLayout history = again.findViewById(R.id.flex_box);
        assertEquals("Taobao crown shop, outdoor gear", ((TextView) history.getChildAt(0)).getText().toString());

        click(again, R.id.tv_clear_history);
        // Clearing needs the hint's right button. Afterwards history_record reads as an empty
        // string rather than the null default.
        dialog(again, CommontHintFragment.class).getView().findViewById(R.id.tv_right_bt).performClick();
        assertEquals(0, history.getChildCount());
        assertEquals("", SpUtils.getInstance().getString("history_record", null));
    }
}
