/*
 * Exercises ReserveSellerPresenter with no screen at all. It is given a dynamic-proxy view that
 * records every callback into a map keyed by method name, and orders are created straight through
 * the Repository against the test shop server. One test pins the order status returned for each
 * pairing of product and member. The other prepares payment, fails once on a wrong pay password,
 * then pays with the right one. It then checks the balance, voucher, coupon, order and product
 * rows in the server's tables, and finally a Taobao order larger than the balance.
 */
package com.norlemex.estore.module.home.reserveseller;

import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.data.bean.CommonCodeBean;
import com.norlemex.estore.data.bean.OrderNewsBean;
import com.norlemex.estore.data.bean.PreParePayBean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.data.request.OrderPayRequestBean;
import com.norlemex.estore.rxjava.observer.SimpleWrapperObserver;

import io.reactivex.ObservableTransformer;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * As the store detail and the pay screen call them (the pay screen itself waits for the
 * orders group's BuyStoreOrderActivity): ordering a store through the Repository, then paying its
 * service fee through ReserveSellerPresenter.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveSellerPresenterTest {
    /**
     * Filled by the proxy and drained by reply(). Only the newest value per method name is kept,
     * so a reply must be read before the same callback fires again.
     */
    private final Map<String, Object> replies = new HashMap<>();
    /** The pay screen as the presenter sees it: each call's first argument kept by its name. */
    private final ReserveSellerContract.View view = (ReserveSellerContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ReserveSellerContract.View.class}, (proxy, method, args) -> {
                // Only initNetLifecycler gets a return value: an identity transformer, so whatever
                // the presenter composes it into passes through unchanged.
                if (method.getName().equals("initNetLifecycler")) {
                    return (ObservableTransformer<Object, Object>) upstream -> upstream;
                }
                // Calls with no arguments are recorded as null, so containsKey still shows that
                // they happened; every argument after the first is dropped.
                replies.put(method.getName(), args == null ? null : args[0]);
                return null;
            });

    private static OrderNewsBean order(String productId, String memberId) {
        // The array carries the asynchronous reply out of the observer, and the wait below keeps
        // callers from seeing null.
        OrderNewsBean[] reply = new OrderNewsBean[1];
        AndroidApplication.getInstance().getRepository().addOrderNews(productId, memberId, "0", "")
                .subscribe(new SimpleWrapperObserver<OrderNewsBean>(null) {
                    @Override
                    public void onSuccess(OrderNewsBean bean) {
                        reply[0] = bean;
                    }
                });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @SuppressWarnings("unchecked")
    private <T> T reply(String method) {
        waitFor(() -> replies.containsKey(method));
        // Removing the entry makes the next reply() for the same name wait for a fresh callback
        // instead of returning the previous one.
        return (T) replies.remove(method);
    }

    @Test
    public void anOrderIsForAStoreOnSaleThatIsNotTheBuyersOwn() {
        TestShop.start();
        OrderNewsBean order = order("2", "1");
        // Product 2 ordered by member 1 gives status 0 the first time.
        assertEquals(0, order.getStatus());
        // ordered again: the same open order
        assertEquals(order.getOrderId(), order("2", "1").getOrderId());
        // The repeat order reports status 2, member 3 gets 4 for the same product, and member 99
        // gets 1.
        assertEquals(2, order("2", "1").getStatus());
        assertEquals(4, order("2", "3").getStatus());
        // handing over, under review, a want-to-buy post
        for (String store : new String[] {"101", "9", "8"}) {
            assertEquals(3, order(store, "1").getStatus());
        }
        assertEquals(1, order("2", "99").getStatus());
    }

    @Test
    public void theFeeIsPaidWithTheRightPayPasswordLessCouponAndVoucher() {
        ShopServer shop = TestShop.start();
        String orderId = order("2", "1").getOrderId() + "";
        ReserveSellerPresenter presenter = new ReserveSellerPresenter(view, AndroidApplication.getInstance().getRepository());
        // The 1760 fee, 5000 balance and 100 voucher read from this reply are the figures the
        // payments below start from.
        presenter.getPreparePay(orderId, "1");
        PreParePayBean prepare = reply("getPreparePaySuccess");
        assertEquals(16, prepare.getOrder().getCategory());
        assertEquals(1760, prepare.getOrder().getFactorage(), 0);
        assertEquals("(需退还)", prepare.getOrder().getIsDrawback());
        assertEquals(5000, prepare.getOrder().getMemberMoney(), 0);
        assertEquals("100", prepare.getMember().getMyVoucher());
        // getUserStatus answers through setUserData, not a callback named after itself, so reply()
        // is keyed on that name.
        presenter.getUserStatus(1);
        assertEquals("0", this.<UserStatusBean>reply("setUserData").getPayPasswordStatus());

        OrderPayRequestBean pay = new OrderPayRequestBean(orderId, "1", "1", "1760.0", "100", "654321");
        // The end price 1610.0 is set apart from the 1760.0 fee and the 100 in vouchers passed to
        // the constructor.
        pay.setEndpayPrice("1610.0");
        presenter.payMyOrderNewTianMao(pay);
        // Both payment methods report through payMyOrderNewTaoBaoSuccess. The wrong password gives
        // code -17 and leaves the balance at 5000.
        assertEquals("-17", this.<CommonCodeBean>reply("payMyOrderNewTaoBaoSuccess").getCode());
        JsonObject buyer = shop.db().find("users", "userId", 1);
        assertEquals(5000, buyer.get("money").getAsDouble(), 0);

        pay.setPayPassword("123456");
        presenter.payMyOrderNewTianMao(pay);
        assertEquals("0", this.<CommonCodeBean>reply("payMyOrderNewTaoBaoSuccess").getCode());
        // The balance falls by exactly the end price, 5000 − 1610 = 3390, and the 100 voucher
        // balance is spent down to 0.
        assertEquals(3390, buyer.get("money").getAsDouble(), 0);
        assertEquals(0, buyer.get("voucher").getAsDouble(), 0);
        assertEquals("1", shop.db().find("coupons", "id", 1).get("status").getAsString());
        // After payment the order's orderStatus is 8 and product 2's productState is 5. A new
        // order for product 2 by member 2 then gets status 3, the same code as the stores in the
        // first test's loop.
        assertEquals(8, shop.db().find("orderNews", "orderId", orderId).get("orderStatus").getAsInt());
        assertEquals(5, shop.db().find("products", "id", 2).get("productState").getAsInt());
        assertEquals(3, order("2", "2").getStatus());

        // a Taobao store is paid in full: more than the balance
        pay = new OrderPayRequestBean(order("4", "1").getOrderId() + "", "1", null, null, "0", "123456");
        presenter.payMyOrderNewTaoBao(pay);
        assertEquals("3", this.<CommonCodeBean>reply("payMyOrderNewTaoBaoSuccess").getCode());
    }
}
