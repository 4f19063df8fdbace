/*
 * Checks the recharge success screen's return button. The test registers itself on the default
 * EventBus and records the tag of each MessageEvent it receives. It then expects exactly one
 * event, rechargeSuccessBack, and a finishing screen.
 */
package com.norlemex.estore.module.mine.rechargesuccess;

import static com.norlemex.estore.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeSuccessActivityTest {
    /**
     * Holds the tag of each MessageEvent received, in order of arrival.
     */
    private final List<EventTag> events = new ArrayList<>();

    /**
     * Receives every MessageEvent posted while this test is registered and keeps only its tag.
     */
    @Subscribe
    public void on(MessageEvent event) {
        events.add(event.getEventTag());
    }

    @After
    public void tearDown() {
        // Unregistering after the test keeps this instance from receiving events that later tests
        // post.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void returnTellsTheRechargeScreenAndCloses() {
        RechargeSuccessActivity done = open(RechargeSuccessActivity.class, RechargeSuccessActivity::start);
        assertEquals("提交成功", text(done, R.id.tv_top_title));
        // Registering only after the screen is open means events posted while it started are not
        // counted.
        EventBus.getDefault().register(this);
        click(done, R.id.tv_return);
        assertEquals(1, events.size());
        assertEquals(EventTag.rechargeSuccessBack, events.get(0));
        assertTrue(done.isFinishing());
    }
}
