/*
 * Opens the help screen without starting the server or logging in, checks its title, and checks
 * that tapping the phone number shows the call dialog.
 */
package com.norlemex.estore.module.mine.help;

import static com.norlemex.estore.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void theHotlineOpensTheCallDialog() {
        HelpActivity help = open(HelpActivity.class, HelpActivity::start);
        assertEquals("帮助", text(help, R.id.tv_title));
        click(help, R.id.tv_phone);
        // `isShowing` proves the fragment's dialog is on screen, not merely added.
        assertTrue(dialog(help, DialogCallPhoneFragment.class).getDialog().isShowing());
    }
}
