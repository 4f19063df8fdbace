package com.norlemex.estore.module.home.helpfindstore;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.norlemex.estore.R;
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
        click(help, R.id.tv_submit);
        toast("请输入手机号");
        type(help, R.id.sp_phone, "13911112222");
        type(help, R.id.sp_qq, "123456");
        click(help, R.id.tv_submit);
        waitFor(() -> help.getSupportFragmentManager().findFragmentByTag("SubmitSuccessFragment") != null);
        // no type or industry picked: Tmall and the first industry
        JsonObject request = shop.db().find("findRequests", "member_tel", "13911112222");
        assertEquals("16", request.get("categoryId").getAsString());
        assertEquals("13", request.get("brandId").getAsString());
        assertEquals("123456", request.get("member_qq").getAsString());
        Fragment success = help.getSupportFragmentManager().findFragmentByTag("SubmitSuccessFragment");
        success.getView().findViewById(R.id.tv_submit).performClick();
        waitFor(help::isFinishing);
    }
}
