/*
 * Checks that the voucher screen refuses bad amounts with a toast while staying open, and posts an
 * accepted amount back on EventBus under selectVoucher before closing. The screen is started with
 * 100 and 60f, and 100 is what the total label shows.
 */
package com.norlemex.estore.module.home.voucher;

import static com.norlemex.estore.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoucherDetailsActivityTest {
    /**
     * Keeps only the latest MessageEvent delivered.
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

    @Test
    public void anAmountWithinTheFeeAndTheVouchersIsPostedBack() {
        EventBus.getDefault().register(this);
        VoucherDetailsActivity screen = open(VoucherDetailsActivity.class, host -> VoucherDetailsActivity.start(host, 100, 60f));
        assertEquals("¥ 100", text(screen, R.id.tv_total_money));
        EditText amount = screen.findViewById(R.id.et_used);
        // Each pair is an input and the toast it must produce: empty gives 金额输入为空！, 70 is refused
        // against the service fee, and -5 against the voucher balance.
        String[][] refused = {{"", "金额输入为空！"}, {"70", "代金券金额不能超过服务费"}, {"-5", "代金券余额不足!"}};
        for (String[] input : refused) {
            amount.setText(input[0]);
            click(screen, R.id.tv_submit);
            // The latest toast is read after each round, and the screen must still be open.
            assertEquals(input[1], ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
        amount.setText("50");
        click(screen, R.id.tv_submit);
        assertEquals(EventTag.selectVoucher, chosen.getEventTag());
        // The accepted 50 is posted as an integer object, and the screen then finishes.
        assertEquals(50, chosen.getObject());
        assertTrue(screen.isFinishing());
    }
}
