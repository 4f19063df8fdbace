/*
 * Covers the buyer's store-order list. That list is a ViewPager of status tabs holding
 * BaseQuickAdapter lists, with a title drop-down that switches the store category and row buttons
 * that start other screens. It also covers cancelling through a dialog and paging on pull-up that
 * recovers after a server error. `tab` lays a page's list out tall so every row becomes a child
 * and waits until data and child counts agree, `cell` reads a row's text, and `press` clicks a row
 * button and reports the started activity. `elevenOtherOrders` and `pullUp` set up the paging
 * test: eleven "other" orders exist, the first load shows ten, and the next page brings the
 * eleventh.
 */
package com.norlemex.estore.module.mine.buystoreorder;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.dialog.DialogCancelOrderFragment;
import com.norlemex.estore.module.affirmreceiving.AffirmReceivingActivity;
import com.norlemex.estore.module.home.reserveseller.ReserveSellerActivity;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;
import com.norlemex.estore.module.mine.fundsguarantee.FundsGuaranteeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class BuyStoreOrderActivityTest {

    /** The list of the pager's tab at that position, shown, once it holds n rows (laid out tall enough to bind them all). */
    public static RecyclerView tab(FragmentActivity screen, int pager, int position, int list, int n) {
        ViewPager tabs = screen.findViewById(pager);
        // The page switch is done without smooth scrolling, and idling the main looper lets the
        // pager attach the page before its view is read.
        tabs.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter pages = tabs.getAdapter();
        // Either pager adapter kind is accepted; any other adapter type fails the cast. The
        // fragment's view must already exist, since `getView` is used directly.
        Fragment page = pages instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) pages).getItem(position)
                : ((FragmentStatePagerAdapter) pages).getItem(position);
        RecyclerView rows = page.getView().findViewById(list);
        waitFor(() -> {
            // Measured and laid out on every poll so newly arrived data is bound. At 4000 px tall,
            // every row becomes a child and `getChildCount` can reach n.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 4000);
            // For n == 0 only the adapter's data size is compared, not the child count.
            return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == n && (n == 0 || rows.getChildCount() == n);
        });
        return rows;
    }

    public static String cell(RecyclerView rows, int row, int id) {
        // After `tab`, all rows are bound from the top, so a child index equals the data position.
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Clicks the button of the row and returns the name of the screen it started, or null. */
    public static String press(FragmentActivity screen, RecyclerView rows, int row, int id) {
        rows.getChildAt(row).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // `getNextStartedActivity` takes the intent off the shadow's queue, so each press sees
        // only what its own click started. It is null when the click opened a dialog or started
        // nothing.
        Intent started = shadowOf(screen).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /**
     * Ten more orders like buyer01's JD shop order from seller01, so that the other stores fill
     * more than a page; returns one more that the server fails on while it is stored.
     */
    public static JsonObject elevenOtherOrders(ShopServer shop) {
        // `insert` returns the new id, which is written back into each copy. All other fields
        // match order 2, so the copies land in the same category and tab.
        JsonObject order = shop.db().find("orderNews", "orderId", 2);
        for (int i = 0; i < 10; i++) {
            JsonObject copy = order.deepCopy();
            copy.addProperty("orderId", shop.db().insert("orderNews", copy));
        }
        // The unreadable copy is not inserted here; the paging test adds it to the table and
        // removes it directly.
        JsonObject unreadable = order.deepCopy();
        unreadable.remove("createTime");
        return unreadable;
    }

    /** Pulls the list up at its end, as the user asks for the next page. */
    public static void pullUp(RecyclerView rows) {
        // The touches go to the list's parent, which handles the pull, not to the RecyclerView.
        // The drag runs from y 600 up to y 200 over 100 ms.
        View layout = (View) rows.getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    private static RecyclerView tab(BuyStoreOrderActivity orders, int position, int n) {
        // Fixes this screen's pager and list ids for the generic `tab`.
        return tab(orders, R.id.vp_buy_order, position, R.id.rv_discount, n);
    }

    @Test
    public void ordersByCategoryAndStatusLeadOnAndACancelledOneLeavesTheOpenOnes() {
        ShopServer shop = TestShop.start();
        // an order of another store still waiting for its fee
        JsonObject waiting = shop.db().find("orderNews", "orderId", 101).deepCopy();
        waiting.addProperty("productId", 2);
        waiting.addProperty("createTime", System.currentTimeMillis());
        waiting.addProperty("orderStatus", 0);
        waiting.addProperty("status", 0);
        // The new id is written back into this same object. The later `orderStatus` check reads
        // it, which shows the server updates the stored instance in place.
        waiting.addProperty("orderId", shop.db().insert("orderNews", waiting));
        TestShop.login("buyer01");
        BuyStoreOrderActivity orders = open(BuyStoreOrderActivity.class, host -> BuyStoreOrderActivity.start(host, "16"));
        assertEquals("我的购店订单 . 天猫", text(orders, R.id.tv_top_title));
        // The all-orders tab of the category the screen was started with holds three orders,
        // checked top to bottom.
        RecyclerView all = tab(orders, 0, 3);
        assertEquals("待预约", cell(all, 0, R.id.tv_state));
        assertEquals("已预约", cell(all, 1, R.id.tv_state));
        assertEquals("资金担保", cell(all, 2, R.id.tv_state));
        assertEquals(ReserveSellerActivity.class.getName(), press(orders, all, 0, R.id.tv_left_bt));
        // Row 0's left button starts the reservation screen, and row 2's right button starts
        // receipt confirmation.
        assertEquals(AffirmReceivingActivity.class.getName(), press(orders, all, 2, R.id.tv_right_bt));

        // cancelled from the tab of orders waiting for the fee
        RecyclerView unpaid = tab(orders, 1, 1);
        // Tab 1 holds only the waiting order, and its right button opens the cancel dialog.
        press(orders, unpaid, 0, R.id.tv_right_bt);
        dialog(orders, DialogCancelOrderFragment.class).getView().findViewById(R.id.tv_confirm).performClick();
        // Waiting for tab 1 to empty lets the cancel request finish before the toast and the
        // stored status are checked.
        tab(orders, 1, 0);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, waiting.get("orderStatus").getAsInt());
        // The server stores status 5 for the cancelled order, and tab 5 lists it with the
        // cancelled label.
        assertEquals("订单已取消", cell(tab(orders, 5, 1), 0, R.id.tv_state));

        // a Taobao store being handed over: its receipt is confirmed from the list, and its
        // detail, opened from the order, can't be bargained for
        click(orders, R.id.tv_top_title);
        ((ListView) orders.findViewById(R.id.lv_order_type)).performItemClick(null, 1, 1);
        // Item 1 of the title drop-down switches to Taobao, whose all tab holds one order being
        // handed over.
        RecyclerView taobao = tab(orders, 0, 1);
        assertEquals("交接中", cell(taobao, 0, R.id.tv_state));
        assertEquals(View.VISIBLE, taobao.getChildAt(0).findViewById(R.id.tv_right_bt).getVisibility());
        assertEquals("确认收货", cell(taobao, 0, R.id.tv_right_bt));
        // Tapping the row's content area, not a button, starts the store detail screen.
        taobao.getChildAt(0).findViewById(R.id.rl_content).performClick();
        StoreDetailsActivity detail = open(StoreDetailsActivity.class, shadowOf(orders).getNextStartedActivity());
        click(detail, R.id.tv_jiangjia);
        // The bargain button on that detail is refused with a toast because the store is already
        // ordered.
        TestShop.toast("店铺已被下单");
        // The right button confirms receipt directly from the list without starting another
        // screen.
        press(orders, taobao, 0, R.id.tv_right_bt);
        TestShop.toast("收货成功");

        // the other stores: a guarantee for the order being handed over
        click(orders, R.id.tv_top_title);
        ((ListView) orders.findViewById(R.id.lv_order_type)).performItemClick(null, 2, 2);
        // Picking item 2 changes the title and hides the drop-down list again.
        assertEquals("我的购店订单 . 其他", text(orders, R.id.tv_top_title));
        assertEquals(View.GONE, orders.findViewById(R.id.lv_order_type).getVisibility());
        RecyclerView other = tab(orders, 0, 1);
        // The handover row's left button starts the funds guarantee screen.
        assertEquals(FundsGuaranteeActivity.class.getName(), press(orders, other, 0, R.id.tv_left_bt));
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() {
        ShopServer shop = TestShop.start();
        // The unreadable order stays out of the table until the first page has loaded, so the
        // initial load is unaffected.
        JsonObject unreadable = elevenOtherOrders(shop);
        TestShop.login("buyer01");
        BuyStoreOrderActivity orders = open(BuyStoreOrderActivity.class, host -> BuyStoreOrderActivity.start(host, "16"));
        click(orders, R.id.tv_top_title);
        ((ListView) orders.findViewById(R.id.lv_order_type)).performItemClick(null, 2, 2);
        RecyclerView other = tab(orders, 0, 10);
        // Added after ten rows show, so only the next-page request reads it and fails with the
        // server-error toast.
        shop.db().table("orderNews").add(unreadable);
        pullUp(other);
        TestShop.toast("服务器内部错误!");
        // Removed before the second pull. Reaching 11 rows proves the failed page was asked for
        // again and not skipped.
        shop.db().table("orderNews").remove(unreadable);
        pullUp(other);
        tab(orders, 0, 11);
    }
}
