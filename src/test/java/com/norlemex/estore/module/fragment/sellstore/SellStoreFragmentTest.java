package com.norlemex.estore.module.fragment.sellstore;

import static com.norlemex.estore.Screens.*;
import static com.norlemex.estore.TestShop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.home.submit.success.SubmitNewSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SellStoreFragmentTest {
    /** Hosts the tab's fragment as the tab host will. */
    public static class Host extends BaseActivity {
        @Override
        protected int attachLayoutRes() {
            return R.layout.error_no_data_content;
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void initView() {
            addFragment(android.R.id.content, SellStoreFragment.newInstance());
        }

        @Override
        protected void loadData() {
        }
    }

    @Test
    public void aPhoneBecomesALeadAndOpensTheSuccessPage() {
        ShopServer shop = start();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        waitFor(() -> "5".equals(text(host, R.id.tv_num_shop)));
        type(host, R.id.et_phone, "1395555");
        click(host, R.id.tv_submit);
        toast(host.getString(R.string.main_home_sell_shop_phone_error));
        type(host, R.id.et_phone, "13955556666");
        click(host, R.id.tv_submit);
        waitFor(() -> "6".equals(text(host, R.id.tv_num_shop)));
        assertEquals(SubmitNewSuccessActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(shop.db().find("fastSales", "phone", "13955556666"));
        type(host, R.id.et_phone, "13955556666");
        click(host, R.id.tv_submit);
        toast("重复提交，手机号已存在!");
    }
}
