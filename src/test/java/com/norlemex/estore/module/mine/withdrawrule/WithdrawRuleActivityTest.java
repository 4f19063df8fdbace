/*
 * Opens the withdrawal rules screen and checks that its WebView loads the bundled rules page. It
 * also checks that the page text states the 5 to 50 fee bounds the fee tests assert.
 */
package com.norlemex.estore.module.mine.withdrawrule;

import static com.norlemex.estore.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.norlemex.estore.R;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawRuleActivityTest {

    @Test
    public void showsTheShippedRulesPage() throws Exception {
        WithdrawRuleActivity rules = open(WithdrawRuleActivity.class, WithdrawRuleActivity::start);
        assertEquals("提现规则", text(rules, R.id.tv_title));
        assertEquals("file:///android_asset/web/withdrawRule.html",
                shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl());
        try (InputStream page = rules.getAssets().open("web/withdrawRule.html")) {
            // The \A delimiter makes the Scanner return the whole stream as one token, so contains
            // searches the full page.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("最低5元，最高50元"));
        }
    }
}
