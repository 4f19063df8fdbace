/*
 * Exercises binding a bank card: the name and ID are prefilled from the user record and the ID is
 * grouped in blocks of four. Completing without a card number is refused, the bank is chosen
 * through the select-bank screen's letter side bar, and the server's stored card row is checked.
 * `layOut`, `rowOf` and `chooseXingye` work together. The bank list is laid out in a 480×200
 * window so only rows in view exist as children, `rowOf` scans those children by name, and
 * `chooseXingye` shows the bank is out of view before the side-bar touch and in view after it.
 */
package com.norlemex.estore.module.mine.bindcard;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.TestShop;
import com.norlemex.estore.module.mine.selectbank.SelectBankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class BindBankCardActivityTest {

    /** Lays the bank list out in a small window: only a few rows show. */
    private static RecyclerView layOut(SelectBankActivity banks) {
        RecyclerView list = banks.findViewById(R.id.mRecyclerView);
        // EXACTLY specs force a 480×200 size whatever the parent. The small height keeps most
        // banks from being bound as children, which is what lets `rowOf` report whether a bank has
        // been scrolled into view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        return list;
    }

    /** Touches the side bar's letter X and taps the bank it brings into view. */
    private static void chooseXingye(SelectBankActivity banks) {
        assertEquals(-1, rowOf(layOut(banks), "兴业银行"));
        View bar = banks.findViewById(R.id.sidebar);
        // The touch lands at 23.5/27 of the bar's height; a 270 px bar gives y = 235. The tag
        // assertion below confirms that this position selected the X section.
        float y = bar.getHeight() * (23.5f / 27);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        // Laid out again after the touch so the children reflect the list's new scroll position
        // before `rowOf` searches them.
        RecyclerView list = layOut(banks);
        View row = list.getChildAt(rowOf(list, "兴业银行"));
        assertEquals("X", ((TextView) row.findViewById(R.id.tag)).getText().toString());
        row.performClick();
    }

    /**
     * Returns the index among currently laid-out children, not the adapter position, or -1 when no
     * child shows that bank's name.
     */
    private static int rowOf(RecyclerView list, String bank) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (bank.equals(((TextView) list.getChildAt(i).findViewById(R.id.nickname)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void anOldFifteenDigitIdIsShownInBlocksToo() {
        ShopServer shop = TestShop.start();
        // User 1's IDCard is replaced before login so the bind screen reads it. "110105491231002"
        // groups as "1101 0549 1231 002", with only three digits in the last block.
        shop.db().find("users", "userId", 1).addProperty("IDCard", "110105491231002");
        TestShop.login("buyer01");
        BindBankCardActivity bind = open(BindBankCardActivity.class, BindBankCardActivity::start);
        assertEquals("1101 0549 1231 002", ((EditText) bind.findViewById(R.id.et_identity_id)).getText().toString());
    }

    @Test
    public void aCardBoundIsListedWithItsBank() {
        ShopServer shop = TestShop.start();
        TestShop.login("buyer01");
        BindBankCardActivity bind = open(BindBankCardActivity.class, BindBankCardActivity::start);
        assertEquals("Zhang Wei", ((EditText) bind.findViewById(R.id.et_name)).getText().toString());
        // The seeded 18-character ID splits into four blocks of four and a final block of two.
        assertEquals("1101 0519 4912 3100 2X", ((EditText) bind.findViewById(R.id.et_identity_id)).getText().toString());
        click(bind, R.id.tv_complete);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());

        SelectBankActivity banks = open(SelectBankActivity.class, click(bind, R.id.et_belong_bank));
        chooseXingye(banks);
        // Tapping the bank finishes the select screen and writes its name into the bind screen's
        // bank field.
        assertTrue(banks.isFinishing());
        assertEquals("兴业银行", text(bind, R.id.et_belong_bank));

        ((EditText) bind.findViewById(R.id.et__bank_card)).setText("6229000033339999");
        ((EditText) bind.findViewById(R.id.et_open_bank)).setText("Chaoyang");
        click(bind, R.id.tv_complete);
        // Polled because the success toast follows the server's reply, and the bind screen
        // finishes after it.
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        JsonObject card = shop.db().find("bankCards", "cardAccount", "6229000033339999");
        // The stored card keeps the chosen bank's id 12 and the typed branch, and `isFirst` stays
        // 0 for the new card.
        assertEquals(12, card.get("bankId").getAsInt());
        assertEquals("Chaoyang", card.get("bankBranch").getAsString());
        assertEquals(0, card.get("isFirst").getAsInt());
    }
}
