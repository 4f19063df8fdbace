/*
 * Checks that the submit-success screen's button posts a startGoIndexOther event carrying tab 0 on
 * EventBus and then closes. The test registers itself as the subscriber and collects every
 * MessageEvent it receives.
 */
package com.norlemex.estore.module.home.submit.success;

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
public class SubmitNewSuccessActivityTest {
    /**
     * Holds every MessageEvent delivered, so the count proves that exactly one was posted.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void on(MessageEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance from collecting events posted in later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void backToHomeSendsTheHomeTabAndCloses() {
        // The start argument is null here, and the title still shows the success text.
        SubmitNewSuccessActivity done = open(SubmitNewSuccessActivity.class, c -> SubmitNewSuccessActivity.start(c, null));
        assertEquals("提交成功", text(done, R.id.title));
        // Registered only after the screen is open, so events from opening it are not counted.
        EventBus.getDefault().register(this);
        click(done, R.id.tv_submit);
        assertEquals(1, events.size());
        assertEquals(EventTag.startGoIndexOther, events.get(0).getEventTag());
        // The object posted is the tab index, 0.
        assertEquals(0, events.get(0).getObject());
        assertTrue(done.isFinishing());
    }
}
