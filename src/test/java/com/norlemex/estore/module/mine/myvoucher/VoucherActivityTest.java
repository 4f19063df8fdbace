/*
 * Checks that the voucher change list can be narrowed by sign and by kind. The test logs in as
 * buyer01 and first expects two rows. Picking the second sign option shows the 收入 label and one
 * +150.00 row. Picking the second kind option then shows the 支付 label and one -50.00 row.
 */
package com.norlemex.estore.module.mine.myvoucher;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.module.mine.balancepay.BalanceAndPayActivityTest.shows;
import static com.norlemex.estore.module.mine.balancepay.BalanceAndPayActivityTest.pick;
import static org.junit.Assert.assertEquals;

import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoucherActivityTest {

    @Test
    public void voucherChangesFilteredBySignAndKind() {
        TestShop.start();
        TestShop.login("buyer01");
        VoucherActivity vouchers = open(VoucherActivity.class, VoucherActivity::start);
        shows(vouchers, 2, "支付 -50.00");

        // Index 1 of the sign picker is the second option. The next two checks read back its label
        // and the single row it leaves.
        pick(vouchers, R.id.ll_pay_type, 1);
        assertEquals("收入", text(vouchers, R.id.tv_pay_type));
        shows(vouchers, 1, "店卡赠送 +150.00");

        // The kind filter is picked while the sign filter is still set from the step before.
        pick(vouchers, R.id.ll_balance_detail, 1);
        assertEquals("支付", text(vouchers, R.id.tv_balance_detail));
        shows(vouchers, 1, "支付 -50.00");
    }
}
