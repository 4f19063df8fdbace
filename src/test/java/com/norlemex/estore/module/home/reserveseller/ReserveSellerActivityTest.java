/*
 * Pays a store's service fee through ReserveSellerActivity, as buyer01, against the test shop
 * server. screen() places a new order through the app's Repository and opens the pay screen on it.
 * It waits until the amount label shows the expected fee, which both checks the fee and signals
 * that the prepare-pay reply has arrived. shown(), hint() and pay() wait for a dialog fragment and
 * then work its views. The test covers the agreement gate, a wrong and then a right pay password,
 * the follow-on orders list, and a Taobao order larger than the balance.
 */
package com.norlemex.estore.module.home.reserveseller;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest.cell;
import static com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.OrderNewsBean;
import com.norlemex.estore.dialog.CommontHintFragment;
import com.norlemex.estore.dialog.DialogPayFragment;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivity;
import com.norlemex.estore.module.mine.recharge.RechargeActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReserveSellerActivityTest {

    /** buyer01's new order of the store, opened as the store's page opens it. */
    private static ReserveSellerActivity screen(String store, String money) {
        // A one-element array lets the anonymous observer hand the order back, because an inner
        // class can only capture effectively final locals.
        OrderNewsBean[] order = new OrderNewsBean[1];
        // Member "1" is the one placing the order, and the third and fourth arguments stay "0" and
        // "" for every order here.
        AndroidApplication.getInstance().getRepository().addOrderNews(store, "1", "0", "")
                .subscribe(new SimpleWrapperObserver<OrderNewsBean>(null) {
                    @Override
                    public void onSuccess(OrderNewsBean bean) {
                        order[0] = bean;
                    }
                });
        // The order arrives asynchronously, and waiting here keeps order[0] from being read as
        // null when the screen starts.
        waitFor(() -> order[0] != null);
        ReserveSellerActivity screen = open(ReserveSellerActivity.class, host -> ReserveSellerActivity.start(host, order[0].getOrderId() + ""));
        // A wrong fee leaves this wait unsatisfied, so the expected money string doubles as the
        // fee check.
        waitFor(() -> money.equals(text(screen, R.id.tv_money)));
        return screen;
    }

    private static View shown(Activity screen, Class<? extends Fragment> type) {
        // Dialog fragments appear asynchronously, so the lookup is polled before the view is read.
        waitFor(() -> dialog(screen, type) != null);
        return dialog(screen, type).getView();
    }

    private static View hint(Activity screen, String text) {
        View hint = shown(screen, CommontHintFragment.class);
        // Callers name the hint text they expect before they press one of the hint's buttons.
        assertEquals(text, ((TextView) hint.findViewById(R.id.tv_hint)).getText().toString());
        return hint;
    }

    private static void pay(Activity screen, String password) {
        View pay = shown(screen, DialogPayFragment.class);
        // The pay dialog must label the sum as an amount (金额) before the password is entered.
        assertEquals("金额", ((TextView) pay.findViewById(R.id.tv_price_desc)).getText().toString());
        ((EditText) pay.findViewById(R.id.et_password)).setText(password);
        pay.findViewById(R.id.tv_pay).performClick();
    }

    @Test
    public void theFeeIsPaidOnceTheAgreementIsTickedWithTheRightPayPassword() {
        start();
        login("buyer01");
        // another store's fee: 2% of its price
        ReserveSellerActivity screen = screen("6", "¥900.00");
        // Before the agreement is ticked, submit only shows the agreement toast.
        click(screen, R.id.tv_submit);
        toast("请阅读并同意《易佰店用户服务协议》");
        Intent agreement = click(screen, R.id.tv_agreen_pro);
        assertEquals(WebViewLoadActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://m.shop.example/response", agreement.getStringExtra("url"));
        // the link ticks the agreement
        click(screen, R.id.tv_submit);
        // 654321 is the wrong pay password for buyer01 and 123456 is the right one.
        pay(screen, "654321");
        // Pressing the wrong-password hint's left button returns to paying: the next pay() call
        // waits for the pay dialog again.
        hint(screen, "支付密码错误，请重试").findViewById(R.id.tv_left_bt).performClick();
        pay(screen, "123456");
        waitFor(screen::isFinishing);
        toast("支付成功");
        // On success the screen starts the bought-store orders list with categoryType "118", and
        // that same intent is reopened below.
        Intent orders = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuyStoreOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("118", orders.getStringExtra("categoryType"));
        // an order's total counts the deposit and the platform fee the catalogue marks 可退
        screen("29", "¥240.00");
        // tab() and cell() are borrowed from the orders screen's test, and the row read is the
        // order for store 29 that was just placed.
        RecyclerView others = tab(open(BuyStoreOrderActivity.class, orders), R.id.vp_buy_order, 0, R.id.rv_discount, 3);
        assertEquals("订单总价：25000.0元", cell(others, 0, R.id.tv_storemsg_1));
        assertEquals("消保金：10000.0元 (可退)", cell(others, 0, R.id.tv_storemsg_2));
        // a Tmall store's fee: 2% of the total with its refundable deposit and yearly fee
        screen("22", "¥3300.00");

        // a Taobao store is paid in full: more than the balance
        ReserveSellerActivity taobao = screen("4", "¥32600.00");
        click(taobao, R.id.tv_agreen_pro);
        click(taobao, R.id.tv_submit);
        // The balance falls short of ¥32600, so the hint's right button is pressed, and it must
        // start the recharge screen.
        hint(taobao, "您的账户余额不足无法完成支付").findViewById(R.id.tv_right_bt).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(taobao).getNextStartedActivity().getComponent().getClassName());
    }
}
