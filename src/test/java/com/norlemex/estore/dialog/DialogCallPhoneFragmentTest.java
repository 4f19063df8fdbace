/*
 * Tests the call-phone dialog on the charge explanation page. Clicking the phone number shows the
 * dialog with 400-000-0000. The call button starts a dial intent for that number and removes the
 * dialog; cancel removes it and starts nothing.
 */
package com.norlemex.estore.dialog;

import static com.norlemex.estore.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.module.helpcenter.ChargeExplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogCallPhoneFragmentTest {

    /**
     * Shows a new dialog on each call and checks that it is showing with the expected number; the
     * dialog is found by its class's simple name used as the fragment tag.
     */
    private DialogCallPhoneFragment show(ChargeExplainActivity page) {
        click(page, R.id.tv_phone_num);
        DialogCallPhoneFragment dialog = dialog(page, DialogCallPhoneFragment.class);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("400-000-0000", ((TextView) dialog.requireView().findViewById(R.id.tv_phone)).getText().toString());
        return dialog;
    }

    private void press(DialogCallPhoneFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        // Idling the main looper lets the dismissal and any activity start finish before the
        // checks run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callOpensTheDialerAndCancelOnlyCloses() {
        ChargeExplainActivity page = open(ChargeExplainActivity.class, ChargeExplainActivity::start);
        press(show(page), R.id.tv_call);
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        assertNull(dialog(page, DialogCallPhoneFragment.class));

        press(show(page), R.id.tv_cancel);
        assertNull(dialog(page, DialogCallPhoneFragment.class));
        // getNextStartedActivity already consumed the dial intent above, so null here shows that
        // cancel started nothing new.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
