/*
 * Drives the balance-and-payment records screen under Robolectric against the test shop server.
 * The test opens the screen as buyer01 and first checks the unfiltered list. It then narrows the
 * records by direction and then by type, and after each pick `shows` checks the row count and the
 * first row's type-and-amount text. `pick` and `shows` are public static helpers built only on
 * view ids of this screen.
 */
package com.norlemex.estore.module.mine.balancepay;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BalanceAndPayActivityTest {

    /** Opens a filter and picks its row; the list is asked for again. */
    public static void pick(android.app.Activity screen, int filter, int row) {
        click(screen, filter);
        // Both filters open the same `lv_bal_type` list, which is why it is found again after each
        // click. `performItemClick` passes a null view and uses `row` as both position and id.
        ListView rows = screen.findViewById(R.id.lv_bal_type);
        rows.performItemClick(null, row, row);
    }

    /** Waits until the list holds n rows, the first showing that type and amount. */
    public static void shows(android.app.Activity screen, int n, String firstRow) {
        RecyclerView list = screen.findViewById(R.id.rv_message);
        // The child-count guard keeps `getChildAt(0)` from being null before the first layout. The
        // two texts are joined with one space, so "提现" and "-200.00" give "提现 -200.00".
        waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() > 0 && firstRow.equals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_pay_type)).getText() + " "
                        + ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText()));
    }

    @Test
    public void recordsFilteredByDirectionAndType() {
        TestShop.start();
        TestShop.login("buyer01");
        BalanceAndPayActivity records = open(BalanceAndPayActivity.class, BalanceAndPayActivity::start);
        shows(records, 2, "提现 -200.00");

        // Row 1 of the direction filter leaves only the income record, a single top-up of
        // +5200.00.
        pick(records, R.id.ll_balance_detail, 1);
        assertEquals("收入", text(records, R.id.tv_balance_detail));
        shows(records, 1, "充值 +5200.00");

        pick(records, R.id.ll_pay_type, 3);
        assertEquals("提现", text(records, R.id.tv_pay_type));
        shows(records, 1, "提现 -200.00");

        // no deposit moved yet: the empty view
        pick(records, R.id.ll_pay_type, 6);
        RecyclerView list = records.findViewById(R.id.rv_message);
        // The empty view is one child without `tv_money`, so a null lookup tells it apart from a
        // record row, which has that view.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_money) == null);
    }
}
