/*
 * Seeds buyer01 with a second card that is not the default, then opens the card list. The test
 * checks the second row's bank name and last four digits, the default mark on the first row, and
 * that the add-card row starts the bind screen. It then checks that tapping the second card
 * finishes the screen and makes that card the only default on the server.
 */
package com.norlemex.estore.module.mine.mybankcard;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.module.mine.bindcard.BindBankCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyBankCardActivityTest {

    @Test
    public void aTappedCardBecomesTheOneDefault() {
        ShopServer shop = TestShop.start();
        JsonObject second = new JsonObject();
        second.addProperty("memberId", 1);
        second.addProperty("bankId", 12);
        second.addProperty("khName", "Zhang Wei");
        second.addProperty("cardAccount", "6229000022225678");
        second.addProperty("isFirst", 0);
        // The inserted object stays the live row, so the later `isFirst` poll sees the server's
        // change.
        shop.db().insert("bankCards", second);
        TestShop.login("buyer01");

        MyBankCardActivity cards = open(MyBankCardActivity.class, MyBankCardActivity::start);
        RecyclerView list = cards.findViewById(R.id.rv_my_card);
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("兴业银行", ((TextView) row.findViewById(R.id.tv_bank_name)).getText().toString());
        // The row shows only the last four digits of 6229000022225678, "5678".
        assertEquals("5678", ((TextView) row.findViewById(R.id.tv_last_num)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_first).getVisibility());
        assertEquals(BindBankCardActivity.class.getName(), click(cards, R.id.rl_add_card).getComponent().getClassName());

        ((ViewGroup) row.findViewById(R.id.swipe_content)).getChildAt(0).performClick(); // the card in its swipe layout
        // The screen finishes at once, while the server's default change is polled for afterwards.
        assertTrue(cards.isFinishing());
        waitFor(() -> second.get("isFirst").getAsInt() == 1);
        // The seeded default card, id 1, is cleared to 0, so only one card is default.
        assertEquals(0, shop.db().find("bankCards", "id", 1).get("isFirst").getAsInt());
    }
}
