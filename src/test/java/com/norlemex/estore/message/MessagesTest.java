/*
 * Tests of the message screens against the test server: the messages tab with its unread counts,
 * system messages, a buyer's questions grouped by shop, and a seller answering them. Each test
 * logs in with start(), opens a screen, waits until a ListView has the expected rows and reads the
 * entity behind a row with Shops.entity. Clicking a row starts a detail intent that the test opens
 * itself; detail screens mark rows read or write replies, which are checked in the sysMessages and
 * qas tables. Calling start() again within a test switches accounts to check empty or logged-out
 * cases.
 */
package com.norlemex.estore.message;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.entity.Consult;
import com.norlemex.estore.entity.Message;
import com.norlemex.estore.entity.Receiver;
import com.norlemex.estore.home.Shops;
import com.norlemex.estore.main.MainActivity;
import com.norlemex.estore.main.Tabs;
import com.norlemex.estore.my.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MessagesTest {

    /** the messages tab shows the unread counts and opens the three lists; logged out, it asks to log in. */
    @Test
    public void messagesTab() {
        start("buyer01");
        MainActivity screen = Tabs.open("Four");
        // The system count 2 is read after the buy-consult count has arrived. The sell-receive
        // count is hidden for this account, yet its row still opens ReceiverActivity.
        waitFor(() -> "1".equals(text(screen, R.id.text_buy_consult)));
        assertEquals("2", text(screen, R.id.text_system_message));
        assertEquals(View.GONE, screen.findViewById(R.id.text_sell_receive).getVisibility());
        click(screen, R.id.rl_sell_receive);
        assertEquals(ReceiverActivity.class.getName(), next(screen).getComponent().getClassName());

        // start(null) clears the user, so tapping system messages starts LoginActivity with type
        // "1".
        start(null);
        MainActivity out = Tabs.open("Four");
        click(out, R.id.rl_system_message);
        Intent login = next(out);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("type"));
    }

    /** system messages, newest first; opening an unread one shows it and marks it read. */
    @Test
    public void systemMessages() {
        start("buyer01");
        SystemActivity screen = open(SystemActivity.class);
        ListView list = screen.findViewById(R.id.list_messages);
        // Three system messages; row 0 is id 3, the newest and unread one.
        waitFor(() -> rows(list) == 3);
        Message unread = entity(list, 0);
        assertEquals(3, unread.getId());
        clickRow(list, 0);
        Intent detail = next(screen);
        // Clicking the row sets state 1 on message 3 before the detail screen is opened from the
        // intent.
        waitFor(() -> row("sysMessages", 3).get("state").getAsInt() == 1);
        SystemDetailActivity shown = open(SystemDetailActivity.class, detail);
        assertEquals("Maintenance", text(shown, R.id.text_title));
        assertEquals("The site is closed on Sunday night.", text(shown, R.id.text_content));

        start("seller02"); // none: the empty reply is told
        open(SystemActivity.class);
        waitForToast(R.string.system_empty);
    }

    /** the member's questions by shop; a shop's thread takes a new question and edits a turned-down one. */
    @Test
    public void consultations() {
        start("buyer01");
        ConsultActivity screen = open(ConsultActivity.class);
        ListView list = screen.findViewById(R.id.list_consult);
        // Two shops; row 1 is shop 1, with one question.
        waitFor(() -> rows(list) == 2);
        Consult answered = entity(list, 1);
        assertEquals(1, answered.getProductId());
        assertEquals(1, answered.getCount());
        clickRow(list, 1);
        ConsultDetailActivity thread = open(ConsultDetailActivity.class, next(screen));
        // Opening the thread sets askerRead on qas row 11.
        waitFor(() -> row("qas", 11).get("askerRead").getAsBoolean());
        ListView qas = thread.findViewById(R.id.list_consult);
        waitFor(() -> rows(qas) == 2);
        type(thread, R.id.edit_content, "Is the deposit refundable?");
        click(thread, R.id.btn_send);
        waitFor(() -> rows(qas) == 3);
        // A question sent from the thread is stored with kind "seller", and the list grows from 2
        // to 3 rows.
        assertEquals("seller", db().find("qas", "content", "Is the deposit refundable?").get("kind").getAsString());

        // The other shop's thread is opened from an intent built here with row 0's entity, since
        // the detail intent was already consumed by next().
        ConsultDetailActivity other = open(ConsultDetailActivity.class, intent(ConsultDetailActivity.class, "entity", entity(list, 0)));
        ListView turnedDown = other.findViewById(R.id.list_consult);
        waitFor(() -> rows(turnedDown) == 1);
        // Clicking the turned-down question puts its text into the edit box. Sending then edits
        // that same row 13, and its approveStatus becomes 1.
        clickRow(turnedDown, 0);
        assertEquals("Call me at 13800000001", text(other, R.id.edit_content));
        type(other, R.id.edit_content, "Please answer here.");
        ShadowToast.reset(); // the first question's "sent" is not this one's
        click(other, R.id.btn_send);
        waitForToast(R.string.message_send_success);
        assertEquals(1, row("qas", 13).get("approveStatus").getAsInt());

        // An account with no questions gets the consult_empty toast.
        start("seller01");
        open(ConsultActivity.class);
        waitForToast(R.string.consult_empty);
    }

    /** the seller's questions by shop; answering one that is open. */
    @Test
    public void sellerAnswers() {
        start("seller02");
        ReceiverActivity screen = open(ReceiverActivity.class);
        ListView list = screen.findViewById(R.id.list_receiver);
        // One buyer asks this seller; opening the thread marks qas 12 as seller-read and shows two
        // questions.
        waitFor(() -> rows(list) == 1);
        assertEquals("buyer01", Shops.<Receiver>entity(list, 0).getUsername());
        clickRow(list, 0);
        ReceiverDetailActivity thread = open(ReceiverDetailActivity.class, next(screen));
        waitFor(() -> row("qas", 12).get("sellerRead").getAsBoolean());
        ListView qas = thread.findViewById(R.id.list_receiver);
        waitFor(() -> rows(qas) == 2);
        View reply = thread.findViewById(R.id.rl_bottom);
        clickRow(qas, 1); // answered already: no reply
        assertEquals(View.GONE, reply.getVisibility());
        // Row 0 is open, so the reply bar shows. After sending, row 12 holds the answer in
        // endContent with approveStatus 3, and the bar hides again.
        clickRow(qas, 0);
        assertEquals(View.VISIBLE, reply.getVisibility());
        type(thread, R.id.edit_content, "Yes, by 5%.");
        click(thread, R.id.btn_send);
        waitForToast(R.string.sell_receive_success);
        JsonObject answered = row("qas", 12);
        assertEquals("Yes, by 5%.", answered.get("endContent").getAsString());
        assertEquals(3, answered.get("approveStatus").getAsInt());
        assertEquals(View.GONE, reply.getVisibility());
    }
}
