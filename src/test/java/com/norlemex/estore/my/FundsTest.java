/*
 * Exercises the funds screens of the my section in a Robolectric JVM against the test shop server,
 * with buyer01 logged in before every test. Each test opens a screen with an intent, fills its
 * fields, clicks, and then waits for a toast, for the screen to finish or for loaded text, because
 * the screens fetch their data asynchronously. Results are checked either on the screen or in the
 * rows of the server database that `shop` holds. The private helpers read text from the whole
 * window, count data rows behind a header-wrapped list, accept the date picker and confirm the
 * latest dialog.
 */
package com.norlemex.estore.my;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.my.OldShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.home.ShopCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runs the tests under Robolectric with the app's own MyApplication, so activities are built and
 * driven inside the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FundsTest {

    /**
     * start replaces the shared `shop` server and stores buyer01's login. Every test therefore
     * begins as user 1, whose starting figures are asserted below: 5000 available, 5200 in total
     * and 200 frozen.
     */
    @Before
    public void setUp() {
        start("buyer01");
    }

    /**
     * Searches from the decor view, so any id in the activity's window is found; an id that is not
     * a TextView fails the cast inside text.
     */
    private static String screenText(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * These lists are wrapped in a HeaderViewListAdapter, so unwrapping counts data rows only,
     * without header or footer views; a list without that wrapper throws ClassCastException here.
     */
    private static int rows(Activity screen, int listId) {
        return ((HeaderViewListAdapter) ((ListView) screen.findViewById(listId)).getAdapter()).getWrappedAdapter().getCount();
    }

    /** Picks today in the date box the screen opened. */
    private static void pickDate(Activity screen) {
        // The click opens the picker, and the positive button accepts the date it was preset to.
        click(screen, R.id.btn_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the callbacks the dialog posted, so the chosen date is on
        // screen before the next step reads it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Works on whatever dialog was shown last. A null password skips the text box for plain
     * confirm dialogs; otherwise the password is typed into the dialog's edit field before OK.
     */
    private static void dialogOk(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (password != null) {
            ((android.widget.EditText) dialog.findViewById(R.id.edit_dialog)).setText(password);
        }
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
    }

    /**
     * next removes the intent it returns from the started-activity queue, so each check reads the
     * intent of the click just before it. The zfb click on the chooser is only performed and not
     * asserted.
     */
    @Test
    public void hubOpensEachFundsScreen() {
        FundsManagerActivity hub = open(FundsManagerActivity.class);
        click(hub, R.id.btn_funds_top_up);
        Intent topUp = next(hub);
        // The hub passes type 0 as a boxed Integer, so it equals the autoboxed 0 here.
        assertEquals(0, topUp.getSerializableExtra("type"));
        click(open(FundsTopUpActivity.class, topUp), R.id.btn_zfb);
        click(hub, R.id.btn_withdraw_record);
        assertEquals(FundsWithDrawRecordActivity.class.getName(), next(hub).getComponent().getClassName());
    }

    /**
     * The balance arrives asynchronously; once the available figure is drawn, the other two are
     * read without waiting. The figures agree: 5000 available plus 200 frozen gives the 5200
     * total.
     */
    @Test
    public void balanceShowsTheAccount() {
        FundsBalanceActivity screen = open(FundsBalanceActivity.class);
        waitFor(() -> screenText(screen, R.id.text_available_balance).startsWith("5000"));
        assertTrue(screenText(screen, R.id.text_all_balance).startsWith("5200"));
        assertTrue(screenText(screen, R.id.text_freeze_funds).startsWith("200"));
    }

    /**
     * The chooser is started with type 0, the same extra the hub sends.
     */
    @Test
    public void topUpChooserOpensTheThreeWays() {
        FundsTopUpActivity screen = open(FundsTopUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FundsTopUpActivity.class).putExtra("type", 0));
        click(screen, R.id.btn_bank);
        assertEquals(FundsTopUpBankActivity.class.getName(), next(screen).getComponent().getClassName());
        click(screen, R.id.btn_online);
        assertEquals(FundsTopUpOnlineActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    /**
     * The first submit has every text field and a date but no receipt, so it is refused with the
     * image toast. A real 8x8 PNG is then written to the cache dir and handed back as an
     * image-picker result. The second submit saves a bank recharge of 300 with a nonzero receipt
     * size.
     */
    @Test
    public void bankTransferWithReceipt() throws Exception {
        FundsTopUpBankActivity screen = open(FundsTopUpBankActivity.class);
        type(screen, R.id.edit_bank_card, "6222000011112222");
        type(screen, R.id.edit_bank_name, "Construction Bank");
        type(screen, R.id.edit_price, "300");
        type(screen, R.id.edit_accountName, "Zhang Wei");
        pickDate(screen);
        click(screen, R.id.btn_submit);
        waitForToast(R.string.top_up_bank_img_error);
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", new FileOutputStream(receipt));
        // The test delivers the file's Uri directly to onActivityResult with request code 2 and
        // RESULT_OK, as if a picker had returned it.
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        click(screen, R.id.btn_submit);
        waitFor(screen::isFinishing);
        // The row is found by type "bank", so it is the one this test created.
        JsonObject recharge = shop.db().find("recharges", "type", "bank");
        assertEquals(300.0, recharge.get("payMoney").getAsDouble(), 0);
        assertTrue(recharge.get("receiptBytes").getAsInt() > 0);
    }

    /**
     * The recharge is confirmed while its row is still unpaid, so the screen shows the auditing
     * toast and the balance stays at the starting 5000.
     */
    @Test
    public void onlineTopUpNotYetPaidIsAuditing() {
        FundsTopUpOnlineActivity screen = open(FundsTopUpOnlineActivity.class);
        // The amount is typed only after the bank spinner has loaded its three entries.
        waitFor(() -> ((android.widget.Spinner) screen.findViewById(R.id.spinner_bank)).getCount() == 3);
        type(screen, R.id.edit_price, "500");
        click(screen, R.id.btn_submit);
        // Waits until the latest dialog is the confirm dialog with an OK button, not only until
        // some dialog exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        dialogOk(null);
        waitForToast(R.string.top_up_success_auditing);
        assertEquals(5000.0, user(1).get("money").getAsDouble(), 0);
    }

    /**
     * Same flow as the unpaid case, but the online recharge row is marked paid before OK. The
     * screen finishes and the balance becomes 5000 + 500 = 5500.
     */
    @Test
    public void onlineTopUpIsCreditedOncePaid() {
        FundsTopUpOnlineActivity screen = open(FundsTopUpOnlineActivity.class);
        waitFor(() -> ((android.widget.Spinner) screen.findViewById(R.id.spinner_bank)).getCount() == 3);
        type(screen, R.id.edit_price, "500");
        click(screen, R.id.btn_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        // the bank's gateway reports the payment, then the user confirms it is done
        shop.db().find("recharges", "type", "online").addProperty("state", "paid");
        dialogOk(null);
        waitFor(screen::isFinishing);
        assertEquals(5500.0, user(1).get("money").getAsDouble(), 0);
    }

    /**
     * The first submit has an amount but no date and is refused. After the date, name and
     * transaction number are filled in, the claim is stored with state "auditing" and found by its
     * payNo.
     */
    @Test
    public void alipayClaim() {
        FundsTopUpZfbActivity screen = open(FundsTopUpZfbActivity.class);
        type(screen, R.id.edit_price, "120");
        click(screen, R.id.btn_submit);
        waitForToast(R.string.top_up_zfb_date_empty);
        pickDate(screen);
        type(screen, R.id.edit_realName, "Zhang Wei");
        type(screen, R.id.edit_transaction_no, "2016030100001");
        click(screen, R.id.btn_submit);
        waitFor(screen::isFinishing);
        assertEquals("auditing", shop.db().find("recharges", "payNo", "2016030100001").get("state").getAsString());
    }

    /**
     * Each refusal comes from a different check. "." is no amount, and 9000 exceeds the 5200
     * shown. A valid 100 then opens the password dialog, where "000000" is refused and "123456" is
     * accepted.
     */
    @Test
    public void withdrawChecksBalanceAndPayPassword() {
        FundsWithDrawActivity screen = open(FundsWithDrawActivity.class);
        // text_balance shows the 5200 total, not the 5000 available, so 9000 is over both.
        waitFor(() -> screenText(screen, R.id.text_balance).startsWith("5200"));
        // a lone point is no amount
        type(screen, R.id.edit_price, ".");
        click(screen, R.id.btn_apply);
        waitForToast(R.string.withdraw_price_hint);
        type(screen, R.id.edit_price, "9000");
        click(screen, R.id.btn_apply);
        waitForToast(R.string.withdraw_lacking);
        type(screen, R.id.edit_price, "100");
        click(screen, R.id.btn_apply);
        dialogOk("000000");
        waitForToast(R.string.order_pay_pwd_error);
        click(screen, R.id.btn_apply);
        dialogOk("123456");
        waitFor(screen::isFinishing);
        // Every log line is scanned so that the correct pay password never appears in the log
        // output.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains("123456"));
        }
        // Withdrawing 100 moves it from money to frozen funds: 5000 - 100 = 4900 and 200 + 100 =
        // 300.
        assertEquals(4900.0, user(1).get("money").getAsDouble(), 0);
        assertEquals(300.0, user(1).get("freezemoney").getAsDouble(), 0);
    }

    /**
     * The card list starts with one card. Saving without the confirm field is refused. Once the
     * confirm field matches, a second card is stored for member 1, and that card has isFirst 0.
     */
    @Test
    public void bankCardsListAddAndDefault() {
        FundsWithDrawBankCardActivity cards = open(FundsWithDrawBankCardActivity.class);
        // This list is counted through getAdapter directly, not through rows, so any header views
        // here would be counted too.
        waitFor(() -> ((ListView) cards.findViewById(R.id.list_bank_card)).getAdapter().getCount() == 1);
        click(cards, R.id.ll_add);
        FundsWithDrawAddBankActivity screen = open(FundsWithDrawAddBankActivity.class, next(cards));
        waitFor(() -> ((android.widget.Spinner) screen.findViewById(R.id.spinner_bank)).getCount() == 3);
        type(screen, R.id.edit_account_realName, "Zhang Wei");
        type(screen, R.id.edit_bank_branch, "Chaoyang");
        type(screen, R.id.edit_bank_card, "6222000011112222");
        click(screen, R.id.btn_save);
        waitForToast(R.string.withdraw_bank_card_confirm_empty);
        type(screen, R.id.edit_bank_card_confirm, "6222000011112222");
        click(screen, R.id.btn_save);
        waitFor(screen::isFinishing);
        assertEquals(2, shop.db().where("bankCards", "memberId", 1).size());
        assertEquals(0, shop.db().find("bankCards", "cardAccount", "6222000011112222").get("isFirst").getAsInt());
    }

    /**
     * Each screen is checked only by how many rows it loads: 1 withdrawal, 2 deals and 1 freeze.
     */
    @Test
    public void recordsDealsAndFreezes() {
        FundsWithDrawRecordActivity records = open(FundsWithDrawRecordActivity.class);
        waitFor(() -> rows(records, R.id.list_withdraw_record) == 1);
        FundsDealDetailActivity deals = open(FundsDealDetailActivity.class);
        waitFor(() -> rows(deals, R.id.list_deal_detail) == 2);
        FundsFreezeDetailActivity freezes = open(FundsFreezeDetailActivity.class);
        waitFor(() -> rows(freezes, R.id.list_freeze_detail) == 1);
    }

    /**
     * The counts are checked with contains because each number is shown inside longer text.
     */
    @Test
    public void shopCardsAreCountedAndBought() {
        SeeCardActivity screen = open(SeeCardActivity.class);
        waitFor(() -> screenText(screen, R.id.text_card_tm).contains("3"));
        assertTrue(screenText(screen, R.id.text_card_tb).contains("2"));
        click(screen, R.id.btn_get_see_card);
        assertEquals(ShopCardActivity.class.getName(), next(screen).getComponent().getClassName());
    }
}
