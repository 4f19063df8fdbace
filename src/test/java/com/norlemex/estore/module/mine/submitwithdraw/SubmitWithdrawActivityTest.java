/*
 * Checks the withdrawal result screen opened for a fixed card and amount. The helper starts the
 * screen through its own start method, and the two-row step list is read back from the
 * RecyclerView's child views. The screen shows the bank and card tail, the amount with its fee,
 * two timed steps two hours apart, and a rules icon that opens the rules screen.
 */
package com.norlemex.estore.module.mine.submitwithdraw;

import static com.norlemex.estore.Screens.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.BankCardBean;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleActivity;
import com.norlemex.estore.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubmitWithdrawActivityTest {
    /**
     * Gson's fromJson reads this relaxed JSON with unquoted keys and single quotes. The bank name
     * and accountTail are what later appear together as 工商银行(6789).
     */
    private static final BankCardBean.ResultBean CARD =
            new Gson().fromJson("{id:1,accountTail:'6789',bank:{id:3,name:'工商银行'}}", BankCardBean.ResultBean.class);

    /**
     * This private open hides the statically imported Screens.open inside the class, so reaching
     * the shared helper needs the fully qualified name.
     */
    private SubmitWithdrawActivity open(String money) {
        return com.norlemex.estore.Screens.open(SubmitWithdrawActivity.class, c -> SubmitWithdrawActivity.start(c, CARD, money));
    }

    /**
     * The cast assumes the id belongs to a TextView inside the given row; any other view type
     * throws ClassCastException.
     */
    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCardTheAmountAndTheTwoSteps() {
        SubmitWithdrawActivity done = open("2000");
        assertEquals("结果详情", text(done, R.id.tv_top_title));
        assertEquals("工商银行(6789)", text(done, R.id.tv_bank_msg));
        // 2000 at 0.5% is 10.00, which lies inside the 5 to 50 range, so no clamp applies.
        assertEquals("¥2000.00（手续费10.00元）", text(done, R.id.tv_withdraw_msg));

        RecyclerView steps = done.findViewById(R.id.rv_withdraw_status);
        assertEquals(2, steps.getChildCount());
        View first = steps.getChildAt(0), second = steps.getChildAt(1);
        assertEquals("提现申请已提交，等待银行处理", shown(first, R.id.tv_msg));
        assertEquals("到账时间预计2小时内", shown(second, R.id.tv_msg));
        // Both step times are parsed with the same pattern and must differ by exactly 7,200,000
        // ms. The second step's time must therefore be the first step's time plus two hours, at
        // whatever precision the pattern keeps.
        assertEquals(2 * 60 * 60 * 1000, DateUtil.StringToMills(shown(second, R.id.tv_time), DateUtil.DATE_TO_STRING_PATTERN_COUNTDOWN_2)
                - DateUtil.StringToMills(shown(first, R.id.tv_time), DateUtil.DATE_TO_STRING_PATTERN_COUNTDOWN_2));
        // The first row hides title_line and shows line2, and the last row does the reverse, so
        // the two rows carry opposite connector visibility.
        assertEquals(View.GONE, first.findViewById(R.id.title_line).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.line2).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.title_line).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.line2).getVisibility());

        // click returns the Intent the icon started, and only its target class is compared.
        assertEquals(WithdrawRuleActivity.class.getName(), click(done, R.id.iv_right_icon).getComponent().getClassName());
    }

    /** The fee is 0.5% of the amount, at least 5 and at most 50 yuan. */
    @Test
    public void theFeeIsHeldBetweenFiveAndFifty() {
        // 400 at 0.5% is 2.00, raised to 5.00. 20000 at 0.5% is 100.00, cut to 50.00.
        assertEquals("¥400.00（手续费5.00元）", text(open("400"), R.id.tv_withdraw_msg));
        assertEquals("¥20000.00（手续费50.00元）", text(open("20000"), R.id.tv_withdraw_msg));
    }
}
