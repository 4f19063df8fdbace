/*
 * Checks that a real name saved on the set-real-name screen shows on the basic information screen
 * as verified. The test opens that screen as seller01, sees the unverified label, opens the
 * real-name screen from its row, and types a name and ID. It then saves and waits for the label to
 * change.
 */
package com.norlemex.estore.module.mine.basicinformation;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;

import com.norlemex.estore.R;
import com.norlemex.estore.module.mine.setrealname.SetRealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasicInformationActivityTest {
    @Test
    public void theRealNameSetFromHereShowsAsVerified() {
        start();
        login("seller01");
        BasicInformationActivity info = open(BasicInformationActivity.class, BasicInformationActivity::start);
        assertEquals("seller01", text(info, R.id.tv_user_name));
        assertEquals("未认证", text(info, R.id.tv_real_name));
        SetRealNameActivity realName = open(SetRealNameActivity.class, click(info, R.id.ll_real_name));
        type(realName, R.id.et_name, "Li Si");
        type(realName, R.id.et_identity_id, "11010519491231002X");
        click(realName, R.id.tv_save);
        // Polled instead of asserted at once, since the earlier screen's label is expected to
        // change only some time after the save click.
        waitFor(() -> "已认证".equals(text(info, R.id.tv_real_name)));
    }
}
