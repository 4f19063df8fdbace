/*
 * Checks that opening a notice from the list marks it read, both on the test server and in the
 * list row. The test logs in as buyer01, expects three notices with the newest marked new, and
 * opens it through a row click. It then waits for the stored state and the row marker to change.
 * Last, it switches the type filter and expects a single notice. The ShopServer returned by start
 * is kept so the test can read its database directly.
 */
package com.norlemex.estore.module.mine.noticemessage;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.estore.R;
import com.norlemex.estore.module.mine.noticemessagedetail.NoticeMessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeMessageActivityTest {
    @Test
    public void aNoticeOpenedFromTheListStaysRead() {
        ShopServer shop = start();
        login("buyer01");
        NoticeMessageActivity list = open(NoticeMessageActivity.class, NoticeMessageActivity::start);
        RecyclerView rows = list.findViewById(R.id.rv_message);
        // The adapter can report three items before any row view is laid out, so both counts are
        // awaited before getChildAt(0) is read.
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        View newest = rows.getChildAt(0);
        assertEquals("Maintenance", ((TextView) newest.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_new_message).getVisibility());

        newest.performClick();
        // Under Robolectric the row click only records the start intent, so the detail screen is
        // built here from that recorded intent.
        NoticeMessageDetailActivity detail = open(NoticeMessageDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("Maintenance", text(detail, R.id.tv_title_msg));
        // Notice id 3 is the one just opened, and state 1 on the server is taken as read. The
        // row's new marker is awaited separately because the list updates on its own.
        waitFor(() -> shop.db().find("sysMessages", "id", 3).get("state").getAsInt() == 1);
        waitFor(() -> rows.getChildAt(0).findViewById(R.id.tv_new_message).getVisibility() == View.GONE);

        click(list, R.id.tv_msg_type);
        ListView types = list.findViewById(R.id.lv_msg_type);
        // The type list is reached through the title click first. performItemClick with a null
        // view and id 0 selects position 1.
        types.performItemClick(null, 1, 0);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1
                && "Service fee change".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()));
    }
}
