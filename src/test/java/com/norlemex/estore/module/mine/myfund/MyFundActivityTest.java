/*
 * Checks the fund screen. The switch reveals the amounts loaded for buyer01 and a second tap masks
 * the balance again. The formula dialog's confirm closes it, and the detail and recharge buttons
 * start their screens.
 */
package com.norlemex.estore.module.mine.myfund;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.dialog.DialogFundFormulaFragment;
import com.norlemex.estore.module.mine.balancepay.BalanceAndPayActivity;
import com.norlemex.estore.module.mine.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFundActivityTest {

    @Test
    public void showsTheAccountAndMasksIt() {
        TestShop.start();
        TestShop.login("buyer01");
        MyFundActivity fund = open(MyFundActivity.class, MyFundActivity::start);
        click(fund, R.id.iv_fund_switch);
        // Polled because the amounts arrive after loading.
        waitFor(() -> "5000.00".equals(text(fund, R.id.tv_balance)));
        // Here the 5200.00 total equals the 5000.00 balance plus the 200.00 frozen amount.
        assertEquals("5200.00", text(fund, R.id.tv_total_assets));
        assertEquals("200.00", text(fund, R.id.tv_frozen_capital));
        assertEquals("100.00", text(fund, R.id.tv_voucher_balance));

        click(fund, R.id.iv_fund_switch);
        // A second tap masks the balance as four asterisks.
        assertEquals("****", text(fund, R.id.tv_balance));

        click(fund, R.id.ll_how);
        DialogFundFormulaFragment formula = dialog(fund, DialogFundFormulaFragment.class);
        formula.getView().findViewById(R.id.tv_konw).performClick();
        assertEquals(BalanceAndPayActivity.class.getName(), click(fund, R.id.tv_fund_detail).getComponent().getClassName());
        // Checked after the detail click to show that `tv_konw` closed the formula dialog.
        assertNull(dialog(fund, DialogFundFormulaFragment.class));
        assertEquals(RechargeActivity.class.getName(), click(fund, R.id.tv_recharge).getComponent().getClassName());
    }
}
