/*
 * Checks the recharge menu without logging in. It checks the title and that its two entries start
 * the online and the bank transfer claim screens. It also checks that posting rechargeSuccessBack
 * on the default EventBus finishes the screen.
 */
package com.norlemex.estore.module.mine.recharge;

import static com.norlemex.estore.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.module.mine.alipay.AliPayActivity;
import com.norlemex.estore.module.mine.offlinepay.OfflinePayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void offersBothClaimsAndClosesAfterTheSuccessScreen() {
        RechargeActivity recharge = open(RechargeActivity.class, RechargeActivity::start);
        assertEquals("充值", text(recharge, R.id.tv_title));
        // click returns the recorded start intent, so each entry is checked by the class it
        // targets without that screen being opened.
        assertEquals(AliPayActivity.class.getName(), click(recharge, R.id.ll_zhifubao).getComponent().getClassName());
        assertEquals(OfflinePayActivity.class.getName(), click(recharge, R.id.ll_xianxia).getComponent().getClassName());
        // isFinishing is checked right after the post with no wait, so delivery to the screen is
        // expected to happen during post.
        EventBus.getDefault().post(new MessageEvent(EventTag.rechargeSuccessBack, null));
        assertTrue(recharge.isFinishing());
    }
}
