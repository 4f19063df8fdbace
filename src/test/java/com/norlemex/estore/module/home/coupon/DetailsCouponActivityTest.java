/*
 * Tests the coupon chooser as the payment screens open it, with a fee of 300. A coupon whose
 * threshold is above the fee is disabled, and tapping a usable one posts a selectCounponId event
 * that carries that coupon. Reopened with that coupon chosen, the chooser shows it checked, and a
 * second tap posts an event with a null object to clear the choice. The test registers on EventBus
 * to capture events in chosen, and tearDown unregisters it.
 */
package com.norlemex.estore.module.home.coupon;

import static com.norlemex.estore.Screens.open;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.data.bean.CouponDetailBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsCouponActivityTest {
    /**
     * Last event received while registered; it is null until the chooser posts one.
     */
    private MessageEvent chosen;

    @Subscribe
    public void on(MessageEvent event) {
        chosen = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The chooser as the pay screens open it, once it shows the two unused coupons. */
    private static RadioButton coupon(int chosenId, float fee, int row) {
        // chosenId is the coupon to show as already chosen: the test passes -1 when nothing was
        // chosen and 2 to reopen with coupon 2.
        DetailsCouponActivity screen = open(DetailsCouponActivity.class, host -> DetailsCouponActivity.start(host, chosenId, fee));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Waits until two rows are laid out and the first holds its radio button, then returns the
        // button of the requested row.
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.rb_mine) != null);
        return list.getChildAt(row).findViewById(R.id.rb_mine);
    }

    @Test
    public void aCouponWithinTheFeeIsChosenAndTappedAgainCleared() {
        TestShop.start();
        TestShop.login("buyer01");
        EventBus.getDefault().register(this);
        RadioButton over = coupon(-1, 300f, 0);
        assertEquals("服务费满500元满减券", ((TextView) ((android.view.View) over.getParent()).findViewById(R.id.tv_coupon_title)).getText());
        // The coupon that needs a 500 fee is disabled at a fee of 300.
        assertFalse(over.isEnabled());

        RadioButton within = coupon(-1, 300f, 1);
        within.performClick();
        assertEquals(EventTag.selectCounponId, chosen.getEventTag());
        // Tapping the usable coupon posts the coupon itself, id 2, as the event's object.
        assertEquals(2, ((CouponDetailBean.PaginationBean.ListBean) chosen.getObject()).getId());

        within = coupon(2, 300f, 1);
        assertTrue(within.isChecked());
        within.performClick();
        // Tapping the checked coupon again posts a null object, clearing the choice.
        assertNull(chosen.getObject());
    }
}
