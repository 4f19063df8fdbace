/*
 * Drives the find-a-store help screen against the test shop server that start() returns. The test
 * opens the QQ and phone contacts, checks that a phone number is required, submits a request, and
 * closes the screen from the success fragment. The saved request is looked up in the server's
 * findRequests table by the phone typed on screen, so that number is what links the UI steps to
 * the stored record.
 */
package com.norlemex.estore.module.home.helpfindstore;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.module.fragment.other.submit.SubmitSuccessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HelpFindStoreActivityTest {
    @Test
    public void aPhoneNumberSendsTheRequestAndTheSuccessPageCloses() {
        ShopServer shop = start();
        HelpFindStoreActivity help = open(HelpFindStoreActivity.class, HelpFindStoreActivity::start);
        // customer service by QQ or phone
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1", click(help, R.id.tv_qq_take).getDataString());
        click(help, R.id.tv_phone_take);
        // The phone link shows a call-phone dialog fragment instead of starting an activity.
        assertNotNull(dialog(help, DialogCallPhoneFragment.class));
        // With both fields still empty, submit must stop at the phone prompt toast.
        click(help, R.id.tv_submit);
        toast("请输入手机号");
        type(help, R.id.sp_phone, "13911112222");
        type(help, R.id.sp_qq, "123456");
        click(help, R.id.tv_submit);
        // The success page is a fragment tagged with its simple class name, so the test polls the
        // fragment manager for that tag rather than looking for a new activity.
        waitFor(() -> help.getSupportFragmentManager().findFragmentByTag(SubmitSuccessFragment.class.getSimpleName()) != null);
        // no type or industry picked: Tmall and the first industry
        JsonObject request = shop.db().find("findRequests", "member_tel", "13911112222");
        assertEquals("16", request.get("categoryId").getAsString());
        assertEquals("13", request.get("brandId").getAsString());
        assertEquals("123456", request.get("member_qq").getAsString());
        Fragment success = help.getSupportFragmentManager().findFragmentByTag(SubmitSuccessFragment.class.getSimpleName());
        // The success fragment's own submit button closes the host activity, and isFinishing then
        // confirms it.
        success.getView().findViewById(R.id.tv_submit).performClick();
        waitFor(help::isFinishing);
    }
}
