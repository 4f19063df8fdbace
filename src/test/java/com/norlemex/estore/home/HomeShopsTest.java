package com.norlemex.estore.home;

import static com.norlemex.estore.TestShop.waitFor;
import static com.norlemex.estore.home.Shops.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.main.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HomeShopsTest {

    @Before
    public void setUp() {
        start("buyer01");
    }

    /** O8: the home tab, hosted as the tab host would host it. */
    @Test
    public void homeShowsPostersAndShopsByType() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        ListView list = host.findViewById(R.id.list_shops);
        waitFor(() -> rows(list) == 2);
        assertEquals(2, Shops.<Shop>entity(list, 0).getId()); // newest first
        click(host, R.id.btn_taobao);
        waitFor(() -> rows(list) == 2 && Shops.<Shop>entity(list, 0).getId() == 5);
        clickRow(list, 0);
        assertEquals(ShopDetailTbActivity.class.getName(), next(host).getComponent().getClassName());
        click(host, R.id.btn_see_all);
        assertEquals(2, next(host).getSerializableExtra("type"));

        android.support.v4.view.ViewPager pager = host.findViewById(R.id.vp_home_header);
        waitFor(() -> pager.getAdapter().getCount() == 2);
        pager.getChildAt(0).findViewById(R.id.img_common_left).performClick();
        Intent web = next(host);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.shop.example/guide", web.getStringExtra("url"));
    }
}
