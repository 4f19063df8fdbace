/*
 * Changes buyer01's phone in two steps. The old number's phoneDown code comes first, then the new
 * number's phoneUp code. The test checks that the screen closes and the app's user holds the new
 * number. It also checks that after logout only the new number logs in with the unchanged password
 * abc123.
 */
package com.norlemex.estore.module.mine.resetphone;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPhoneNumberActivityTest {
    private static final String OLD = "13800000001", NEW = "13700000009";

    @Test
    public void bothNumbersCodesMakeTheNewNumberTheLogin() {
        start();
        login("buyer01");
        ResetPhoneNumberActivity screen = open(ResetPhoneNumberActivity.class, ResetPhoneNumberActivity::start);
        assertEquals("138****0001", text(screen, R.id.tv_phone_num));
        click(screen, R.id.tv_getcode);
        toast("验证码发送成功");
        // x is refused as a wrong code before the real one is typed.
        type(screen, R.id.et_verification, "x");
        click(screen, R.id.tv_next);
        toast("验证码错误");
        type(screen, R.id.et_verification, code(OLD, "phoneDown"));
        click(screen, R.id.tv_next);
        toast("验证成功");
        // A correct first code reveals the second step, where the new number is entered.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_step_two).getVisibility());

        type(screen, R.id.et_phone_num, NEW);
        click(screen, R.id.tv_get_bindcode);
        toast("验证码发送成功");
        type(screen, R.id.et_new_verification, code(NEW, "phoneUp"));
        click(screen, R.id.tv_next);
        waitFor(() -> screen.findViewById(R.id.ll_complete).getVisibility() == View.VISIBLE);
        // Idling moves the main looper five seconds forward and runs tasks posted for that span,
        // after which the screen is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(screen.isFinishing());
        assertEquals(NEW, AndroidApplication.getInstance().getUser_2().getPhone());

        AndroidApplication.getInstance().loginout();
        // The login helper's result has status -1 for the old number, while the new number logs in
        // as userId 1.
        assertEquals(-1, login(OLD, "abc123").getStatus());
        assertEquals(1, login(NEW, "abc123").getUserId());
    }
}
