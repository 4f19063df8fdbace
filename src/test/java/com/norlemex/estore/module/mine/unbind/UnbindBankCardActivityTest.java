/*
 * Walks from the bank-card list to the unbind screen and checks that a full six-digit entry leads
 * to a notice dialog, not to an unbind. The card list must load exactly one row before its
 * swipe-menu label is clicked. The Intent that click starts is then used to open the unbind
 * screen. The main looper is idled after typing and after confirming, so the dialog appears and
 * then goes away before each lookup.
 */
package com.norlemex.estore.module.mine.unbind;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.module.fragment.home.newhome.HomeNewFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.dialog.DialogUnbinkBkErrorFragment;
import com.norlemex.estore.module.mine.mybankcard.MyBankCardActivity;
import com.norlemex.estore.view.customview.PayPwdEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnbindBankCardActivityTest {

    @Test
    public void sixDigitsLeadToTheCustomerServiceNotice() {
        TestShop.start();
        TestShop.login("buyer01");
        // the card list's swipe menu opens the unbind screen
        MyBankCardActivity cards = open(MyBankCardActivity.class, MyBankCardActivity::start);
        RecyclerView list = cards.findViewById(R.id.rv_my_card);
        // Rows load asynchronously after login, so the test waits for exactly one card before
        // touching row 0.
        waitFor(() -> list.getChildCount() == 1);
        ((View) find(list.getChildAt(0), View.NO_ID, "解\n绑").getParent()).performClick();
        // getNextStartedActivity takes the Intent the menu click queued, so a second call would
        // not return it again.
        UnbindBankCardActivity unbind = open(UnbindBankCardActivity.class, shadowOf(cards).getNextStartedActivity());
        assertEquals("解绑银行卡", text(unbind, R.id.tv_top_title));
        PayPwdEditText box = unbind.findViewById(R.id.ppe_pwd);
        ((EditText) ((ViewGroup) box).getChildAt(1)).setText("123456");
        // Idling runs the work queued by the six-digit entry, so the dialog exists before dialog()
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogUnbinkBkErrorFragment notice = dialog(unbind, DialogUnbinkBkErrorFragment.class);
        assertEquals("银行卡解绑请联系客服 400-000-0000", ((android.widget.TextView) notice.getView().findViewById(R.id.tv_content)).getText().toString());
        notice.getView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirm and another idle, the dialog lookup returns null, which shows the notice
        // was dismissed.
        assertNull(dialog(unbind, DialogUnbinkBkErrorFragment.class));
    }
}
