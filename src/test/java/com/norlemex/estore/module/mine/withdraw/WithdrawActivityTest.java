/*
 * Runs one withdrawal against the in-process shop server, first with a wrong pay password and then
 * with the right one. The screen must finish loading the bank card, the balance and a private
 * pay-password status before any clicks. Each payment goes through the helper that opens the pay
 * dialog. After each attempt the test reads the buyer's stored row, so the server's effects are
 * checked directly.
 */
package com.norlemex.estore.module.mine.withdraw;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.dialog.DialogPayFragment;
import com.norlemex.estore.module.mine.submitwithdraw.SubmitWithdrawActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    /**
     * The helper asserts the dialog price is 500, so it only fits a withdrawal of 500.
     */
    private static void pay(withdrawActivity screen, String password) {
        click(screen, R.id.tv_withdraw);
        DialogPayFragment pay = dialog(screen, DialogPayFragment.class);
        assertEquals("500", ((android.widget.TextView) pay.getView().findViewById(R.id.tv_price)).getText().toString());
        ((EditText) pay.getView().findViewById(R.id.et_password)).setText(password);
        pay.getView().findViewById(R.id.tv_pay).performClick();
    }

    @Test
    public void aWithdrawalFreezesTheMoneyOnlyWithTheRightPayPassword() throws Exception {
        ShopServer shop = TestShop.start();
        TestShop.login("buyer01");
        withdrawActivity withdraw = open(withdrawActivity.class, withdrawActivity::start);
        // the user's pay-password status comes with no sign on the screen
        Field status = withdrawActivity.class.getDeclaredField("mStatusBean");
        status.setAccessible(true);
        // All three conditions must hold together. Clicking earlier could act on a card, balance
        // or status that has not arrived yet.
        waitFor(() -> "招商银行".equals(text(withdraw, R.id.tv_bank_name)) && text(withdraw, R.id.tv_balance).endsWith("5000.00元")
                && status.get(withdraw) != null);
        assertEquals("尾号1234银行卡", text(withdraw, R.id.tv_tail_num));
        // a lone point is no amount yet
        type(withdraw, R.id.et_withdraw_money, ".");
        click(withdraw, R.id.tv_withdraw);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).setText("500");
        // Once an amount is typed, the balance line turns into the fee. 500 at 0.5% is 2.50, so
        // the 5.00 shown is the minimum fee.
        assertEquals("手续费5.00元", text(withdraw, R.id.tv_balance));

        // a wrong pay password is answered -17 and nothing moves
        pay(withdraw, "654321");
        waitFor(() -> "提现失败".equals(ShadowToast.getTextOfLatestToast()));
        // This object is read again after the second payment and is not fetched anew, so those
        // later checks see whatever find returned here.
        JsonObject buyer = shop.db().find("users", "userId", 1);
        assertEquals(5000, buyer.get("money").getAsInt());

        pay(withdraw, "123456");
        // peek waits without taking the Intent, so the next line can still take it.
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        Intent done = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(SubmitWithdrawActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(4500, buyer.get("money").getAsInt());
        // 5000 − 500 = 4500 stays available. 700 frozen means 200 was frozen before and 500 is
        // added.
        assertEquals(700, buyer.get("freezemoney").getAsInt());
        // The new withdrawal is looked up by id 2 and must record the 500 drawn.
        assertEquals(500, shop.db().find("withdrawals", "id", 2).get("drawMoney").getAsInt());
    }
}
