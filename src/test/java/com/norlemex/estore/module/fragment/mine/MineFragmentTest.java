/*
 * Tests the mine tab of the main screen in three states: logged out, logged in as a buyer, and
 * logged in as a seller asking for a sales rep. openMineTab builds the main activity, switches to
 * page 3 and keeps the mine fragment's view. The text and open helpers then read and click that
 * view, and open returns the class name of whatever screen the click started. The rep test empties
 * and then refills the server's salesReps table, so it sees both the failure toast and the dialog
 * that shows the assigned rep.
 */
package com.norlemex.estore.module.fragment.mine;

import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.Screens;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogMyServiceFragment;
import com.norlemex.estore.module.main.MainActivity;
import com.norlemex.estore.module.mine.basicinformation.BasicInformationActivity;
import com.norlemex.estore.module.mine.buystoreorder.BuyStoreOrderActivity;
import com.norlemex.estore.module.mine.complain.ComplainActivity;
import com.norlemex.estore.module.mine.helpcenter.HelpCenterActivity;
import com.norlemex.estore.module.mine.myfund.MyFundActivity;
import com.norlemex.estore.module.mine.setting.SettingActivity;
import com.norlemex.estore.module.userlogin.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Set only by openMineTab, so each test must call it before closeTabs runs.
     */
    private ActivityController<MainActivity> host;
    private MainActivity main;
    private View mine;

    /** The tab host as the app starts it, on its mine tab. */
    private void openMineTab() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        main = host.get();
        // Page 3 is the mine tab; if several MineFragment instances were attached, the last one's
        // view would be kept.
        main.setMainPage(3);
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.getView();
            }
        }
    }

    /** Destroyed after the test, so it hears no later test's events. */
    @After
    public void closeTabs() {
        host.destroy();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks an entry of the tab and returns the name of the screen it opened. */
    private String open(int id) {
        mine.findViewById(id).performClick();
        waitFor(() -> true);
        // Fails with a NullPointerException if the click started no activity.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutEveryEntryButHelpAsksForALogin() {
        start();
        openMineTab();
        assertEquals("登录 / 注册", text(mine, R.id.tv_username));
        // Logged out, each of these five entries must send the user to the login screen, while the
        // help center opens directly.
        for (int id : new int[] {R.id.iv_set, R.id.tv_username, R.id.ll_my_fund, R.id.ll_my_service, R.id.ll_sell_order}) {
            assertEquals(LoginActivity.class.getName(), open(id));
        }
        assertEquals(HelpCenterActivity.class.getName(), open(R.id.ll_help_center));
    }

    @Test
    public void loggedInTheEntriesOpenTheirScreensUntilLogout() {
        start();
        login("buyer01");
        openMineTab();
        assertEquals("buyer01", text(mine, R.id.tv_username));
        assertEquals(SettingActivity.class.getName(), open(R.id.iv_set));
        assertEquals(BasicInformationActivity.class.getName(), open(R.id.tv_username));
        assertEquals(MyFundActivity.class.getName(), open(R.id.ll_my_fund));
        assertEquals(BuyStoreOrderActivity.class.getName(), open(R.id.ll_my_shop_order));

        // Logout goes through the application and is then announced by event; after it, the tab
        // must show the login prompt again and send the fund entry to the login screen.
        AndroidApplication.getInstance().loginout();
        EventBus.getDefault().post(new MessageEvent(EventTag.loginout, null));
        assertEquals("登录 / 注册", text(mine, R.id.tv_username));
        assertEquals(LoginActivity.class.getName(), open(R.id.ll_my_fund));
    }

    @Test
    public void mySalesRepIsAssignedOnceAskedFor() {
        ShopServer shop = start();
        login("seller01");
        openMineTab();
        // The reps are copied before the live table is cleared so they can be restored in the same
        // order; with the table empty, the first tap must end in the failure toast.
        List<JsonObject> reps = new ArrayList<>(shop.db().table("salesReps"));
        shop.db().table("salesReps").clear();
        mine.findViewById(R.id.ll_my_service).performClick();
        toast("客服获取失败");

        shop.db().table("salesReps").addAll(reps);
        mine.findViewById(R.id.ll_my_service).performClick();
        // After the restore, the dialog is found through the activity once it appears.
        waitFor(() -> Screens.dialog(main, DialogMyServiceFragment.class) != null);
        View rep = Screens.dialog(main, DialogMyServiceFragment.class).getView();
        assertEquals("Wang Fang(8)", text(rep, R.id.tv_name));
        assertEquals("暂无客服QQ", text(rep, R.id.tv_qq));
        // The assignment row for member 2 records rep 8, the same number shown in the rep's name.
        assertEquals("8", shop.db().find("salesAssignments", "memberId", 2).get("iddd").getAsString());
        // the rep's picture, cropped to a circle that fills the view, in place of touxiang (64 x 48)
        ImageView picture = rep.findViewById(R.id.iv_img);
        // The picture loads later, so the test polls its height before checking that the width
        // matches it.
        waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() == 64);
        assertEquals(64, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        rep.findViewById(R.id.tv_report).performClick();
        waitFor(() -> true);
        Intent complaint = shadowOf(main).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), complaint.getComponent().getClassName());
        // The complaint screen receives the rep's id under the same key the assignment row uses.
        assertEquals("8", complaint.getStringExtra("iddd"));
    }
}
