/*
 * Exercises the buyer and seller hubs and their list screens against a seeded shop, logged in as
 * buyer01 unless a test switches to seller02. Lists are waited on until they reach an expected row
 * count, then rows or row buttons are clicked. The resulting Intents are checked, or fed into the
 * next screen. Server effects are confirmed by reading rows from the store after each action.
 */
package com.norlemex.estore.my;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.entity.BuyShop;
import com.norlemex.estore.entity.Order;
import com.norlemex.estore.home.ReleaseShopActivity;
import com.norlemex.estore.home.SellShopNavigationActivity;
import com.norlemex.estore.home.Shops;
import com.norlemex.estore.home.ShopDetailTmActivity;
import com.norlemex.estore.home.SpeedSaleDialogActivity;
import com.norlemex.estore.order.ApplyGuaranteeActivity;
import com.norlemex.estore.order.ConfirmReceiveActivity;
import com.norlemex.estore.order.OrderSubmitPayTmActivity;
import com.norlemex.estore.order.ShopOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BuyerSellerTest {

    @Before
    public void setUp() {
        start("buyer01");
    }

    /**
     * next takes the queued Intent, so each call sees only the latest started screen.
     */
    private static String started(Activity screen) {
        return next(screen).getComponent().getClassName();
    }

    /**
     * Waits until the list holds exactly rows entries. With 0 it also serves to wait for a list to
     * empty.
     */
    private static ListView list(Activity screen, int id, int rows) {
        ListView list = screen.findViewById(id);
        waitFor(() -> rows(list) == rows);
        return list;
    }

    /** the buyer's and the seller's hubs. */
    @Test
    public void hubsOpenTheirScreens() {
        BuyActivity buy = open(BuyActivity.class);
        // The buttons and screens arrays match by index, so their orders must stay aligned.
        int[] buttons = {R.id.btn_want_buy_shop, R.id.btn_my_shop_cart, R.id.btn_my_buy_shop, R.id.btn_my_want_buy_shop, R.id.btn_my_buy_collect_shop};
        Class<?>[] screens = {ReleaseShopActivity.class, BuyShopCartActivity.class, BuyedShopActivity.class, WantBuyShopActivity.class,
                BuyCollectShopActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buy, buttons[i]);
            assertEquals(screens[i].getName(), started(buy));
        }
        SellActivity sell = open(SellActivity.class);
        click(sell, R.id.btn_want_sell_shop);
        assertEquals(SellShopNavigationActivity.class.getName(), started(sell));
        click(sell, R.id.btn_my_sell_shop);
        assertEquals(SellShopActivity.class.getName(), started(sell));
        click(sell, R.id.btn_my_collect_shop);
        assertEquals(SellCollectShopActivity.class.getName(), started(sell));
    }

    /** the buyer's collected shops and the seller's collected want-to-buy posts. */
    @Test
    public void collectedShops() {
        BuyCollectShopActivity buyer = open(BuyCollectShopActivity.class);
        clickRow(list(buyer, R.id.list_shops, 1), 0);
        Intent detail = next(buyer);
        assertEquals(ShopDetailTmActivity.class.getName(), detail.getComponent().getClassName());
        // The collected shop's row passes a type extra of 1 to the detail screen.
        assertEquals(1, detail.getSerializableExtra("type"));

        // Switching to seller02 mid-test reloads the session, so the seller's screen shows that
        // user's data.
        start("seller02");
        SellCollectShopActivity seller = open(SellCollectShopActivity.class);
        clickRow(list(seller, R.id.list_shops, 1), 0);
        assertEquals(8, ((BuyShop) next(seller).getSerializableExtra("entity")).getId());
    }

    /** an unpaid order in the cart is paid, cancelled, then deleted. */
    @Test
    public void cartCancelAndDelete() {
        BuyShopCartActivity screen = open(BuyShopCartActivity.class);
        ListView list = list(screen, R.id.list_shop_carts, 1);
        clickInRow(list, 0, R.id.btn_pay);
        assertEquals(OrderSubmitPayTmActivity.class.getName(), started(screen));
        clickInRow(list, 0, R.id.btn_cancel);
        waitForToast(R.string.buy_shop_cancel_success);
        // After cancelling, both the list's row entity and the stored order read status 5.
        waitFor(() -> Shops.<Order>entity(list, 0).getOrderStatus() == 5);
        assertEquals(5, row("orders", 1).get("orderStatus").getAsInt());
        clickInRow(list, 0, R.id.btn_delete);
        // Deleting the row must leave the list empty before the store is checked.
        list(screen, R.id.list_shop_carts, 0);
        assertNull(row("orders", 1));
    }

    /** bought shops offer the guarantee and the receipt their state allows. */
    @Test
    public void boughtShops() {
        BuyedShopActivity screen = open(BuyedShopActivity.class);
        ListView list = list(screen, R.id.list_shops, 2);
        // Row 0 is order 2, and the confirm Intent must carry that same order.
        assertEquals(2, Shops.<Order>entity(list, 0).getId());
        clickInRow(list, 0, R.id.btn_apply);
        assertEquals(ApplyGuaranteeActivity.class.getName(), started(screen));
        clickInRow(list, 0, R.id.btn_confirm);
        Intent confirm = next(screen);
        assertEquals(ConfirmReceiveActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(2, ((Order) confirm.getSerializableExtra("entity")).getOrderId());
    }

    /** the buyer's want-to-buy posts and one post's detail. */
    @Test
    public void wantToBuyPosts() {
        WantBuyShopActivity screen = open(WantBuyShopActivity.class);
        clickRow(list(screen, R.id.list_shops, 1), 0);
        WantBuyShopDetailActivity detail = open(WantBuyShopDetailActivity.class, next(screen));
        // The detail loads asynchronously, so the checkbox and level checks wait for the name
        // first.
        waitFor(() -> text(detail, R.id.text_name).equals("Want a Taobao crown shop"));
        assertTrue(((CheckBox) detail.findViewById(R.id.cb_household)).isChecked());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_level).getVisibility());
    }

    /** the seller's shops: speed sale, stick to the top once a day, the orders on a shop. */
    @Test
    public void sellersShops() {
        start("seller02");
        SellShopActivity screen = open(SellShopActivity.class);
        // seller02 has eight shops, and row 3 is product 1, which the speed-sale check reads back.
        ListView list = list(screen, R.id.list_shops, 8);
        assertEquals(1, Shops.<Order>entity(list, 3).getProductId());
        clickInRow(list, 3, R.id.btn_speed_sale);
        Intent ask = next(screen);
        SpeedSaleDialogActivity dialog = open(SpeedSaleDialogActivity.class, ask);
        click(dialog, R.id.btn_confirm);
        // The dialog's result is handed back to the list screen by hand, because Robolectric does
        // not pass results between these two activities on its own.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        waitForToast(R.string.sell_shop_speed_sale_success);
        // speedSale is stored as the sell_shop_yes string, not as a boolean.
        assertEquals(screen.getString(R.string.sell_shop_yes), row("products", 1).get("speedSale").getAsString());

        clickInRow(list, 2, R.id.btn_stick);
        waitForToast(R.string.sell_shop_stick_success);
        clickInRow(list, 2, R.id.btn_stick);
        // A second stick on the same row right after the first is refused.
        waitForToast(R.string.sell_shop_stick_timeout);
        clickInRow(list, 2, R.id.btn_see_order);
        assertEquals(ShopOrderActivity.class.getName(), started(screen));
    }
}
