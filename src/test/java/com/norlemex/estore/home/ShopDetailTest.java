/*
 * Robolectric tests that drive the shop screens against the test server. They cover the detail
 * screens for shop types 1, 2 and 3, using shop cards to reveal a seller's contact, ordering,
 * questions, and buying cards. Each test opens an activity with a Shop entity built by shop(),
 * clicks views through the Shops helpers, then waits for a text, a toast or a started intent
 * before checking rows in the server's db. Started activities are not launched for the test, so a
 * test reads the intent with next() and opens the target screen itself with that intent.
 */
package com.norlemex.estore.home;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.entity.Order;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.my.BuyShopCartActivity;
import com.norlemex.estore.order.OrderSubmitPayTmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShopDetailTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts the server again and logs in this account
        // before touching any screen.
        start("buyer01");
    }

    /**
     * Builds the minimal Shop the screens take as their "entity" extra: only the id and the shop
     * type are set. The name and industry shown come later, which is why the tests wait on
     * text_name before asserting.
     */
    static Shop shop(int id, int type) {
        Shop shop = new Shop();
        shop.setId(id);
        shop.setShopType(type);
        return shop;
    }

    /**
     * Opens the detail of shop 1 as type 1 and waits until its name has arrived, so callers can
     * assert on the loaded fields at once.
     */
    private ShopDetailTmActivity tmall() {
        ShopDetailTmActivity screen = open(ShopDetailTmActivity.class, "type", 1, "entity", shop(1, 1));
        waitFor(() -> text(screen, R.id.text_name).equals("Tmall flagship store, women's wear"));
        return screen;
    }

    /** the detail shows the shop; collecting toggles on the server. */
    @Test
    public void detailShowsTheShopAndCollects() {
        ShopDetailTmActivity screen = tmall();
        assertEquals("Clothing", text(screen, R.id.survey_industries));
        // The collect button first reads as cancel, so shop 1 starts out collected. The first
        // click removes the collects row; the second adds it back with memberId 1.
        assertEquals(screen.getString(R.string.shop_collect_cancel), text(screen, R.id.btn_collect));
        click(screen, R.id.btn_collect);
        waitForToast(R.string.shop_collect_cancel_success);
        assertNull(db().find("collects", "productId", 1));
        click(screen, R.id.btn_collect);
        waitForToast(R.string.shop_collect_success);
        assertEquals(1, db().find("collects", "productId", 1).get("memberId").getAsInt());
    }

    /** the contact of a store seller03 lists is not yet seen, so a shop card is used; it is shown after without one. */
    @Test
    public void shopCardRevealsTheContact() {
        // Shop 21 has not been seen with a card yet, so the see-contact button starts the card
        // screen rather than the result screen.
        ShopDetailTmActivity screen = open(ShopDetailTmActivity.class, "type", 1, "entity", shop(21, 1));
        waitFor(() -> text(screen, R.id.text_name).equals("Tmall sports flagship store"));
        assertEquals("Sports", text(screen, R.id.survey_industries));
        click(screen, R.id.btn_see_contact);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The card screen is opened here from the intent the detail screen started, since that
        // activity is not launched by itself.
        UseShopCardActivity use = open(UseShopCardActivity.class, next(screen));
        // The screen shows 3 cards before use; after confirming, the stored checkCount is 2, so
        // exactly one card was spent.
        waitFor(() -> text(use, R.id.text_count).contains("3"));
        click(use, R.id.btn_use_confirm);
        waitFor(use::isFinishing);
        UseShopCardResultActivity result = open(UseShopCardResultActivity.class, next(use));
        assertEquals("13900000021", text(result, R.id.text_contact_phone));
        assertEquals("100021", text(result, R.id.text_contact_qq));
        assertEquals("https://shop21.tmall.example/", text(result, R.id.text_card_shop_address));
        assertEquals(2, user(1).get("checkCount").getAsInt());

        // A second click goes straight to the result screen, and checkCount stays at 2, so a
        // contact already seen costs no further card.
        click(screen, R.id.btn_see_contact);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(UseShopCardResultActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(2, user(1).get("checkCount").getAsInt());
    }

    @Test
    public void tooFewShopCards() {
        // Zeroes both card counts in the user row; the card screens then show 0 and refuse to use
        // a card.
        user(1).addProperty("checkCount", 0);
        user(1).addProperty("tbCheckCount", 0);
        UseShopCardActivity tm = open(UseShopCardActivity.class, "type", 1, "entity", shop(2, 1));
        waitFor(() -> text(tm, R.id.text_count).contains("0"));
        click(tm, R.id.btn_use_confirm);
        // Type 1 and type 2 refusals use different toasts, and neither writes a checks row for
        // member 1.
        waitForToast(R.string.use_shop_card_tm_error);
        UseShopCardActivity tb = open(UseShopCardActivity.class, "type", 2, "entity", shop(4, 2));
        waitFor(() -> text(tb, R.id.text_count).contains("0"));
        click(tb, R.id.btn_use_confirm);
        waitForToast(R.string.use_shop_card_all_error);
        assertNull(db().find("checks", "memberId", 1));
    }

    /** another shop's detail, already ordered once; a Taobao card shows just the shop's address. */
    @Test
    public void otherDetailAndTaobaoCard() {
        // A type 3 shop opens ShopDetailOtherActivity. Its reserve button toasts that the shop is
        // already ordered instead of starting an order.
        ShopDetailOtherActivity other = open(ShopDetailOtherActivity.class, "entity", shop(6, 3));
        waitFor(() -> text(other, R.id.text_name).equals("JD shop, home appliances"));
        click(other, R.id.btn_reserve_seller);
        waitForToast(R.string.reserve_seller_used);

        // A type 2 card: the count starts at 2 and tbCheckCount drops to 1. The result screen
        // hides the contact block, leaving only the shop address.
        UseShopCardActivity use = open(UseShopCardActivity.class, "type", 2, "entity", shop(4, 2));
        waitFor(() -> text(use, R.id.text_count).contains("2"));
        click(use, R.id.btn_use_confirm);
        waitFor(use::isFinishing);
        UseShopCardResultActivity result = open(UseShopCardResultActivity.class, next(use));
        assertEquals("https://shop4.taobao.example/", text(result, R.id.text_card_shop_address));
        assertEquals(android.view.View.GONE, result.findViewById(R.id.ll_contact).getVisibility());
        assertEquals(1, user(1).get("tbCheckCount").getAsInt());
    }

    /** ordering a Tmall shop opens its pay screen; a Taobao shop goes to the cart; one order a shop. */
    @Test
    public void orderAShop() {
        ShopDetailTmActivity screen = tmall();
        // The first reserve of shop 1 creates an order row with productId 1 and passes the Order
        // to the pay screen as its "entity" extra. A second reserve is refused with the
        // already-used toast.
        click(screen, R.id.btn_reserve_seller);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pay = next(screen);
        assertEquals(OrderSubmitPayTmActivity.class.getName(), pay.getComponent().getClassName());
        // The cast is needed because the extra comes back as Serializable.
        Order order = (Order) pay.getSerializableExtra("entity");
        assertEquals(1, db().find("orders", "id", order.getOrderId()).get("productId").getAsInt());
        click(screen, R.id.btn_reserve_seller);
        waitForToast(R.string.reserve_seller_used);

        ShopDetailTbActivity tb = open(ShopDetailTbActivity.class, "entity", shop(5, 2));
        waitFor(() -> text(tb, R.id.text_name).equals("Taobao heart shop, snacks"));
        // Joining the cart first shows a confirmation dialog; pressing its OK button is what
        // starts the cart screen.
        click(tb, R.id.btn_join_shop_cart);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        waitFor(() -> shadowOf(tb).peekNextStartedActivity() != null);
        assertEquals(BuyShopCartActivity.class.getName(), next(tb).getComponent().getClassName());
    }

    /** the shop's public questions, asking one, and asking the seller. */
    @Test
    public void questionsOnAShop() {
        // Shop 1 has one public question; the right title button starts the add screen, which is
        // opened from that intent.
        ShopConsultActivity list = open(ShopConsultActivity.class, "entity", shop(1, 1));
        ListView consults = list.findViewById(R.id.list_consult);
        waitFor(() -> rows(consults) == 1);
        click(list, R.id.btn_right);
        ShopConsultAddActivity add = open(ShopConsultAddActivity.class, next(list));
        type(add, R.id.edit_content, "Is the brand licence included?");
        click(add, R.id.btn_submit);
        waitFor(add::isFinishing);
        assertNotNull(db().find("qas", "content", "Is the brand licence included?"));

        ShopDetailTmActivity screen = tmall();
        click(screen, R.id.btn_consult_seller);
        ShopConsultSellerAddActivity seller = open(ShopConsultSellerAddActivity.class, next(screen));
        // Submitting an empty message is refused with the hint toast. The filled one is saved with
        // kind "seller", which sets it apart from the public question added above.
        click(seller, R.id.btn_submit);
        waitForToast(R.string.consult_add_hint);
        type(seller, R.id.edit_content, "Can we talk today?");
        click(seller, R.id.btn_submit);
        waitFor(seller::isFinishing);
        assertEquals("seller", db().find("qas", "content", "Can we talk today?").get("kind").getAsString());
    }

    /** buying shop cards moves the balance; a wrong pay password is refused. */
    @Test
    public void buyShopCards() {
        // Choosing the shop_card_tb2 option and buying opens the pay-password dialog. A wrong
        // password is refused and the screen stays open, so buy is clicked again.
        ShopCardActivity screen = open(ShopCardActivity.class);
        click(screen, R.id.shop_card_tb2);
        click(screen, R.id.btn_buy);
        payDialog("654321");
        waitForToast(R.string.order_pay_pwd_error);
        click(screen, R.id.btn_buy);
        payDialog("123456");
        waitFor(screen::isFinishing);
        // After the right password the balance is 4000.0 and tbCheckCount is 14; the tolerance of
        // 0 demands an exact match.
        assertEquals(4000.0, user(1).get("money").getAsDouble(), 0);
        assertEquals(14, user(1).get("tbCheckCount").getAsInt());
    }

    /**
     * Fills the password field of the latest dialog and presses its OK button, so it must run
     * after the click that shows the dialog.
     */
    static void payDialog(String password) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.edit_dialog)).setText(password);
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
    }

    /**
     * Returns Robolectric's shadow of the activity. Its peekNextStartedActivity lets tests wait
     * for an intent without consuming it, unlike next().
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(android.app.Activity screen) {
        return org.robolectric.Shadows.shadowOf(screen);
    }
}
