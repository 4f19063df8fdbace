/*
 * Checks the coupon screen's tabs and its use button. Each tab's page is taken from the fragment
 * manager by position, and `tab` waits until its list shows n real coupon rows. The test
 * subscribes itself to the default EventBus only just before tapping use, so `on` captures the
 * posted `MessageEvent` into `search`, and `tearDown` unsubscribes it.
 */
package com.norlemex.estore.module.mine.discount;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.data.request.SearchRequestBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscountCouponActivityTest {
    /**
     * Holds the last event received, and is null until `on` runs. It is read right after
     * `performClick`, which relies on EventBus's default posting-thread delivery running the
     * subscriber synchronously.
     */
    private MessageEvent search;

    @Subscribe
    public void on(MessageEvent event) {
        search = event;
    }

    @After
    public void tearDown() {
        // Runs even when an assertion fails after registering, so this instance does not keep
        // receiving events in later tests.
        EventBus.getDefault().unregister(this);
    }

    /** The coupon list of the tab at that position, once it shows n coupons (not the empty view). */
    private static RecyclerView tab(DiscountCouponActivity coupons, int position, int n) {
        // Relies on the fragment manager's list order matching the tab positions.
        Fragment page = coupons.getSupportFragmentManager().getFragments().get(position);
        RecyclerView list = page.getView().findViewById(R.id.rv_discount);
        // n must be at least 1, since child 0 is read once the count matches. A non-null
        // `tv_money` tells a coupon row from the empty view.
        waitFor(() -> list.getChildCount() == n && list.getChildAt(0).findViewById(R.id.tv_money) != null);
        return list;
    }

    @Test
    public void eachTabShowsItsCouponsAndUseGoesToTheStores() {
        TestShop.start();
        TestShop.login("buyer01");
        DiscountCouponActivity coupons = open(DiscountCouponActivity.class, DiscountCouponActivity::start);
        RecyclerView unused = tab(coupons, 0, 2);
        View row = unused.getChildAt(0);
        assertEquals("50", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("服务费满500元满减券", ((TextView) row.findViewById(R.id.tv_money_off)).getText().toString());
        assertEquals("全平台使用", ((TextView) row.findViewById(R.id.tv_categoryType)).getText().toString());
        View used = tab(coupons, 1, 1).getChildAt(0);
        assertEquals("30", ((TextView) used.findViewById(R.id.tv_money)).getText().toString());
        // A used coupon's use button is hidden.
        assertEquals(View.GONE, used.findViewById(R.id.tv_use).getVisibility());

        // Registered only now, so the event captured is the one posted by the use tap.
        EventBus.getDefault().register(this);
        row.findViewById(R.id.tv_use).performClick();
        assertEquals(EventTag.serachKeyWords, search.getEventTag());
        // The search request carried by the event has store type 1, and the coupon screen finishes
        // after posting.
        assertEquals(1, ((SearchRequestBean) search.getObject()).getStoreType());
        assertTrue(coupons.isFinishing());
    }
}
