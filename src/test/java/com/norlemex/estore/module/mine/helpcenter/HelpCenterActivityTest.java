/*
 * Checks that each of the eight help-center rows starts its own page. Row ids and page classes are
 * paired by index.
 */
package com.norlemex.estore.module.mine.helpcenter;

import static com.norlemex.estore.Screens.*;
import static org.junit.Assert.assertEquals;

import com.norlemex.estore.R;
import com.norlemex.estore.module.helpcenter.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @Test
    public void eachRowOpensItsPage() {
        HelpCenterActivity hub = open(HelpCenterActivity.class, HelpCenterActivity::start);
        assertEquals("帮助中心", text(hub, R.id.tv_title));
        int[] rows = {R.id.ll_help_center1, R.id.ll_help_center2, R.id.ll_help_center3, R.id.ll_help_center4,
                R.id.ll_help_center5, R.id.ll_help_center6, R.id.ll_help_center7, R.id.ll_help_center8};
        Class<?>[] pages = {AboutEstoreActivity.class, BuyStoreActivity.class, SellStoreActivity.class, UserAgreementActivity.class,
                SecurityAssuranceActivity.class, ChargeExplainActivity.class, RechargeWithdrawActivity.class, ContactUsActivity.class};
        // `rows` and `pages` are parallel arrays, so reordering one needs the same change in the
        // other. `click` returns the started intent, whose class name is compared.
        for (int i = 0; i < rows.length; i++) {
            assertEquals(pages[i].getName(), click(hub, rows[i]).getComponent().getClassName());
        }
    }
}
