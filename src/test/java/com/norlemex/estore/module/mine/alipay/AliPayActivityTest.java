/*
 * Tests the Alipay recharge claim screen for buyer01 against the test shop server. The claim must
 * have a readable amount. A server failure leaves the claim able to be sent again. A good claim is
 * stored in the recharges table as auditing, opens the success screen, and leaves the balance
 * unchanged. pickToday() confirms the date dialog and checks that the label shows today's date in
 * the short pattern.
 */
package com.norlemex.estore.module.mine.alipay;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.dialog.DialogRechargeTimeFragment;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessActivity;
import com.norlemex.estore.utils.DateUtil;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AliPayActivityTest {

    /**
     * Because it is declared in the class, this helper takes precedence over any same-named static
     * import and sets the EditText's text directly.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks today in the date dialog. */
    public static void pickToday(Activity screen) {
        click(screen, R.id.tv_select_time);
        dialog(screen, DialogRechargeTimeFragment.class).getView().findViewById(R.id.tv_confirm).performClick();
        // Idling the main looper lets the confirmed date reach the label before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DateUtil.DateToString(new Date(), DateUtil.DATE_TO_STRING_SHORT_PATTERN), text(screen, R.id.tv_select_time));
    }

    @Test
    public void aClaimIsRecordedForCheckingThenTheSuccessScreen() {
        ShopServer shop = TestShop.start();
        TestShop.login("buyer01");
        AliPayActivity claim = open(AliPayActivity.class, AliPayActivity::start);
        // A null from click() means no activity started; the empty amount only toasts.
        assertNull(click(claim, R.id.tv_submit));
        assertEquals("请填写充值金额", ShadowToast.getTextOfLatestToast());

        // a lone point is no amount
        type(claim, R.id.et_recharge_num, ".");
        type(claim, R.id.et_ali_name, "ZhangWei");
        type(claim, R.id.et_deal_num, "2016030121001004000000000001");
        pickToday(claim);
        // The toast is reset so that the next check can only pass on a toast shown by this submit.
        ShadowToast.reset();
        assertNull(click(claim, R.id.tv_submit));
        assertEquals("请填写充值金额", ShadowToast.getTextOfLatestToast());
        // the server fails on a record it can't read: the claim can be sent again
        JsonObject unreadable = new JsonObject();
        // An object where payNo is expected is a record the server can't read, and it makes the
        // next claim fail.
        unreadable.add("payNo", new JsonObject());
        shop.db().table("recharges").add(unreadable);
        type(claim, R.id.et_recharge_num, "300");
        click(claim, R.id.tv_submit);
        TestShop.toast("充值失败");
        // After the failure toast the submit button is enabled again.
        assertTrue(claim.findViewById(R.id.tv_submit).isEnabled());
        // With the unreadable record removed, the same claim goes through on the next click.
        shop.db().table("recharges").remove(unreadable);
        click(claim, R.id.tv_submit);
        waitFor(() -> shadowOf(claim).peekNextStartedActivity() != null);
        Intent next = shadowOf(claim).getNextStartedActivity();
        assertEquals(RechargeSuccessActivity.class.getName(), next.getComponent().getClassName());
        JsonObject recharge = shop.db().find("recharges", "payNo", "2016030121001004000000000001");
        assertEquals(300, recharge.get("payMoney").getAsInt());
        // The claim is stored with state auditing, and buyer01's balance stays at 5000.
        assertEquals("auditing", recharge.get("state").getAsString());
        assertEquals(5000, shop.db().find("users", "userId", 1).get("money").getAsInt());
    }
}
