/*
 * Walks each help-center page through one shared routine, page(). It opens the screen, checks its
 * title and the phone line, and opens one row's web page to compare the loaded URL and title. It
 * then opens the call dialog from the phone line and taps back. Each test passes the screen class,
 * its static start method, the expected title, a row id, and the web page expected behind that
 * row. The last test also checks that the first row of the recharge page opens the withdraw-rule
 * screen instead of a web page.
 */
package com.norlemex.estore.module.helpcenter;

import static com.norlemex.estore.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.norlemex.estore.R;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleActivity;
import com.norlemex.estore.module.webview.WebViewLoadActivity;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    /** Opens the page, checks its title, opens one row's web page and reads what it loads, then the call dialog and back. */
    private void page(Class<? extends Activity> type, Consumer<Activity> start, String title, int row, String url, String pageTitle) {
        Activity page = open(type, start);
        assertEquals(title, text(page, R.id.tv_top_title));
        assertEquals("遇到问题？请拨打客服电话400-000-0000", text(page, R.id.tv_phone_num));
        // The row's click returns the intent it started, and that intent is launched as its own
        // screen to read what its web view loaded.
        WebViewLoadActivity web = open(WebViewLoadActivity.class, click(page, row));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(pageTitle, text(web, R.id.tv_title));
        // The phone line must open the call dialog; the back button must then finish the page.
        click(page, R.id.tv_phone_num);
        assertNotNull(dialog(page, DialogCallPhoneFragment.class));
        click(page, R.id.iv_left_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutPagesOpenTheirWebPages() {
        page(AboutEstoreActivity.class, AboutEstoreActivity::start, "关于示例店", R.id.ll_about_estore2,
                "http://m.helpcenter.example/linkup", "买卖双方直接沟通");
    }

    @Test
    public void buyerGuides() {
        page(BuyStoreActivity.class, BuyStoreActivity::start, "买店指南", R.id.ll_buy_store5,
                "http://m.helpcenter.example/guideDetail/guideFenQi", "分期付款对买家的保障");
    }

    @Test
    public void sellerGuides() {
        page(SellStoreActivity.class, SellStoreActivity::start, "卖店指南", R.id.ll_sell_store2,
                "http://m.shop.example/guideDetail/guideSaleFlow", "淘宝店铺出售流程");
    }

    /** The service terms, the page that the payment screens' agreement links also open. */
    @Test
    public void agreements() {
        page(UserAgreementActivity.class, UserAgreementActivity::start, "用户须知", R.id.ll_user_agreement1,
                "http://m.shop.example/response", "示例店服务条款");
    }

    @Test
    public void feeExplanation() {
        page(ChargeExplainActivity.class, ChargeExplainActivity::start, "收费说明", R.id.ll_charge_explain1,
                "http://m.helpcenter.example/explain", "网店转让服务费说明");
    }

    @Test
    public void securityRechargeAndContactPages() {
        page(SecurityAssuranceActivity.class, SecurityAssuranceActivity::start, "安全保障", R.id.ll_security_assurance1,
                "http://m.shop.example/real", "实名认证协议");
        page(ContactUsActivity.class, ContactUsActivity::start, "联系我们", R.id.ll_contact_us2,
                "http://m.shop.example/consult", "问题反馈");
        page(RechargeWithdrawActivity.class, RechargeWithdrawActivity::start, "充值提现", R.id.ll_recharge_withdraw2,
                "http://m.shop.example/pounDage", "手续费说明");
        // A fresh recharge page is opened here, since page() left the earlier one finishing.
        Intent rules = click(open(RechargeWithdrawActivity.class, RechargeWithdrawActivity::start), R.id.ll_recharge_withdraw1);
        assertEquals(WithdrawRuleActivity.class.getName(), rules.getComponent().getClassName());
    }
}
