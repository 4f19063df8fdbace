/*
 * Drives paying an escrow guarantee on buyer01's order, starting the screen with the order bean
 * parsed from the server's stored order. The screen loads the balance and a voucher hint, computes
 * fee and total from the typed amount, and refuses to pay until the agreement is ticked. It lowers
 * the total by vouchers used and pays through the password dialog. The test covers a wrong, an
 * empty and a right password, then checks the server's balances and order. `pay` fills in and
 * submits that dialog and idles the looper, and `shown` reads text from any view.
 */
package com.norlemex.estore.module.mine.fundsguarantee;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.dialog.CommontHintFragment;
import com.norlemex.estore.dialog.DialogPayFinancialFragment;
import com.norlemex.estore.module.home.voucher.VoucherDetailsActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class FundsGuaranteeActivityTest {

    /** Enters the pay password in the screen's password dialog and pays. */
    private static void pay(FundsGuaranteeActivity screen, String password) {
        // The password dialog must already be showing. In this test, the screen's pay button opens
        // it.
        DialogPayFinancialFragment pay = dialog(screen, DialogPayFinancialFragment.class);
        ((EditText) pay.getView().findViewById(R.id.et_password)).setText(password);
        pay.getView().findViewById(R.id.tv_pay).performClick();
        // Draining the main looper runs work posted by the click before the caller checks its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theGuaranteeAndItsFeeLessTheVoucherArePaidOnceTheAgreementIsTicked() {
        ShopServer shop = TestShop.start();
        TestShop.login("buyer01");
        // the order as the buyer's order list hands it on
        OrderStoreBean.PaginationBean.ListBean order = new Gson().fromJson(shop.db().find("orderNews", "orderId", 2),
                OrderStoreBean.PaginationBean.ListBean.class);
        FundsGuaranteeActivity screen = open(FundsGuaranteeActivity.class, host -> FundsGuaranteeActivity.start(host, order));
        // Both loads are waited for, the voucher hint and the balance, whose text starts empty.
        waitFor(() -> "有可用代金券".equals(text(screen, R.id.tv_voucher)) && !text(screen, R.id.tv_balance).isEmpty());
        assertEquals("¥5000.00", text(screen, R.id.tv_balance));
        assertEquals("21500.0元", text(screen, R.id.tv_order_price));
        ((EditText) screen.findViewById(R.id.et_guarantee_num)).setText("1000");
        // For a 1000 guarantee the fee shows 10.00, and the total is guarantee plus fee, 1010.00.
        assertEquals("10.00", text(screen, R.id.tv_guaranteed_service));
        assertEquals("¥1010.00", text(screen, R.id.tv_payment_money));

        click(screen, R.id.tv_pay);
        assertEquals("请先阅读并同意示例商城用户服务协议", ShadowToast.getTextOfLatestToast());
        // Opening the agreement both starts the web view and ticks the checkbox, as the next
        // assert shows.
        Intent agreement = click(screen, R.id.tv_agreement);
        assertEquals(WebViewLoadActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_user_arg)).isChecked());

        VoucherDetailsActivity vouchers = open(VoucherDetailsActivity.class, click(screen, R.id.ll_vouchers));
        ((EditText) vouchers.findViewById(R.id.et_used)).setText("5");
        click(vouchers, R.id.tv_submit);
        // Using 5 in vouchers lowers the total from 1010.00 to 1005.00.
        assertEquals("¥1005.00", text(screen, R.id.tv_payment_money));

        click(screen, R.id.tv_pay);
        assertEquals("1005.00", shown(dialog(screen, DialogPayFinancialFragment.class).getView(), R.id.tv_price));
        pay(screen, "654321");
        waitFor(() -> dialog(screen, CommontHintFragment.class) != null);
        CommontHintFragment hint = dialog(screen, CommontHintFragment.class);
        // A wrong password brings up a hint dialog, not a toast, and its left button dismisses it
        // before the retry.
        assertEquals("支付密码错误,请重试", shown(hint.getView(), R.id.tv_hint));
        hint.getView().findViewById(R.id.tv_left_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay(screen, "");
        // The empty password is refused with a minimum-length toast.
        assertEquals("密码最低6位！", ShadowToast.getTextOfLatestToast());
        pay(screen, "123456");
        waitFor(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        JsonObject buyer = shop.db().find("users", "userId", 1);
        // 5000 − 1005 = 3995 balance and 100 − 5 = 95 vouchers. The escrow records the 1000
        // guarantee without the fee.
        assertEquals(3995, buyer.get("money").getAsDouble(), 0);
        assertEquals(95, buyer.get("voucher").getAsDouble(), 0);
        JsonObject paid = shop.db().find("orderNews", "orderId", 2);
        assertEquals(10, paid.get("orderStatus").getAsInt());
        assertEquals(1000, paid.get("escrow").getAsDouble(), 0);
    }
}
