/*
 * Builds the store's home screen: an advertisement carousel with dot indicators, shortcut buttons,
 * and a shop list that switches between three shop categories. Shop lists are first filled from
 * JSON cached per category and then refreshed over the network. Each response is cached, parsed by
 * handlerJson into row maps through setData, and shown by one of three ShopAdapter instances,
 * which are swapped into a single list view. A background scheduled executor advances the carousel
 * by posting to mPagerHandler, while autoRefreshHandler retries the ad and category-1 requests
 * every ten seconds until both have content. The field type records the selected category and
 * drives button styling, item navigation and the see-all screen; init must run before setNivData
 * and initAutoRefresh, since it creates the lists, views and adapters they use.
 */
package com.norlemex.estore.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlemex.common.CheckNet;
import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.Ad;
import com.norlemex.estore.entity.AdList;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.entity.ShopList;
import com.norlemex.estore.main.WebViewActivity;
import com.norlemex.estore.my.HelpActivity;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.my.QuestionActivity;
import com.norlemex.estore.util.CacheUtil;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 首页模块
 */
public class HomeFragment extends BaseFragment {
    private Button mCommonTextTitle;
    private Button btnMyQuestion, btnHelp;

    /**
     * Holds one dot ImageView per carousel page; setNivData keeps the dot count equal to
     * mListPagerImages.size(), and setCurrentDot relies on that by index.
     */
    private LinearLayout mLinDots;
    private LinearLayout.LayoutParams mDotsParams;
    private List<View> mListPagerImages;
    private HomePagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Index of the carousel page meant to be shown; it is written both by the page-change listener
     * and by the rotation task on the executor thread, then applied through mPagerHandler.
     */
    private static int currentItem = 0;
    /**
     * Single-thread scheduler for carousel rotation, created in init and shut down in
     * onDestroyView.
     */
    private ScheduledExecutorService pagerExecutorService;

    private Button btnSellShop, btnBuyShop, btnGetShopCard, btnShopAppraisal;

    private Button btnTianmao, btnTaobao, btnOther;
    private Button btnSeeAll;

    private MyListView listViewShops;

    /**
     * One adapter per category, each bound to its own list below; setShopBtns swaps which one the
     * list view shows, so switching categories keeps the other categories' rows.
     */
    private ShopAdapter adapterTianmao;
    private ShopAdapter adapterTaobao;
    private ShopAdapter adapterOther;

    private MainDao mainDao;
    private List<Map<String, Object>> tianmaoList;
    private List<Map<String, Object>> taobaoList;
    private List<Map<String, Object>> otherList;

    /**
     * Parallel arrays read from resources: spTypeKey[i] is parsed as an integer and compared with
     * Shop.getSptype(), and spTypeValue[i] is the label appended on a match, so both must have the
     * same length and order.
     */
    private String[] spTypeKey;
    private String[] spTypeValue;

    /**
     * Drives the retry loop built in initAutoRefresh; its runnable is removed in onDestroyView.
     */
    private Handler autoRefreshHandler;
    private Runnable autoRefreshRunnable;

    /**
     * 商品种类
     * 1天猫商铺，2淘宝网店，3其他店铺
     */
    private int type = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_home, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Work is skipped when the host activity is gone or finishing, since init builds views and
        // adapters with activity as context.
        if (activity != null && !activity.isFinishing()) {
            // Order matters: init creates mListPagerImages, mLinDots and the adapters, and
            // setNivData(null) then adds a single placeholder page and dot, so the carousel and
            // setCurrentDot have at least one child before any ad arrives.
            init();
            setNivData(null);
            initAutoRefresh();
        }
    }

    private void init() {
        mListPagerImages = new ArrayList<View>();
        tianmaoList = new ArrayList<Map<String, Object>>();
        taobaoList = new ArrayList<Map<String, Object>>();
        otherList = new ArrayList<Map<String, Object>>();
        mainDao = new MainDao();
        autoRefreshHandler = new Handler();
        spTypeKey = getResources().getStringArray(R.array.spTypeKey);
        spTypeValue = getResources().getStringArray(R.array.spTypeValue);

        //标题
        mCommonTextTitle = (Button) getView().findViewById(R.id.common_title_bar)
                .findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.main_home);

        //title按钮
        btnMyQuestion = (Button) getView().findViewById(R.id.btn_my_question);
        btnMyQuestion.setOnClickListener(this);
        btnHelp = (Button) getView().findViewById(R.id.btn_help_center);
        btnHelp.setOnClickListener(this);

        //图片轮换设置
        mLinDots = (LinearLayout) getView().findViewById(R.id.ll_home_dots);
        mDotsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mDotsParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // The adapter wraps the same mListPagerImages list that setNivData later clears and
        // refills, so calling notifyDataSetChanged there is enough to show new pages.
        mPagerAdapter = new HomePagerAdapter(mListPagerImages);
        mViewPager = (ViewPager) getView().findViewById(R.id.vp_home_header);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the rotation task in step with manual swipes, so the next automatic step
                // continues from the page the user chose.
                currentItem = position;
                setCurrentDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //添加线程池，每30s自动轮播
        pagerExecutorService = Executors.newSingleThreadScheduledExecutor();
        // Runs on the executor thread every 30 seconds after an initial 30-second delay; it only
        // computes the next index and hands the page change to mPagerHandler, because the
        // ViewPager has to be changed on its own thread.
        pagerExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (mListPagerImages != null && mListPagerImages.size() > 1)
                {
                    // Wraps around: with 3 pages and currentItem 2, the next value is (2 + 1) % 3
                    // = 0. Sizes of 0 or 1 are skipped, so the lone placeholder page never
                    // rotates.
                    currentItem = (currentItem + 1) % mListPagerImages.size();
                    mPagerHandler.sendEmptyMessage(0);
                }
            }
        },30,30, TimeUnit.SECONDS);

        //出售商铺
        btnSellShop = (Button) getView().findViewById(R.id.btn_sell_shop);
        btnSellShop.setOnClickListener(this);

        //求购商铺
        btnBuyShop = (Button) getView().findViewById(R.id.btn_buy_shop);
        btnBuyShop.setOnClickListener(this);

        //获取铺卡
        btnGetShopCard = (Button) getView().findViewById(R.id.btn_get_shop_card);
        btnGetShopCard.setOnClickListener(this);

        //商铺鉴定
        btnShopAppraisal = (Button) getView().findViewById(R.id.btn_shop_appraisal);
        btnShopAppraisal.setOnClickListener(this);

        //天猫商铺
        btnTianmao = (Button) getView().findViewById(R.id.btn_tianmao);
        btnTianmao.setOnClickListener(this);

        //淘宝网店
        btnTaobao = (Button) getView().findViewById(R.id.btn_taobao);
        btnTaobao.setOnClickListener(this);

        //其他店铺
        btnOther = (Button) getView().findViewById(R.id.btn_other);
        btnOther.setOnClickListener(this);

        //查看更多
        btnSeeAll = (Button) getView().findViewById(R.id.btn_see_all);
        btnSeeAll.setOnClickListener(this);

        //推荐列表
        adapterTianmao = new ShopAdapter(activity, tianmaoList, imageCacheManger);
        // Seeds each category from the JSON that getProductPage cached under the same id, so the
        // list shows the last known results before any network reply. On the first call
        // adapterTaobao and adapterOther may still be null, which is why handlerJson null-checks
        // all three adapters; btnSeeAll must already be found above, since handlerJson sets its
        // visibility.
        String jsonTianmao = CacheUtil.getHomeShop(activity, 1);
        handlerJson(1, jsonTianmao);

        adapterTaobao = new ShopAdapter(activity, taobaoList, imageCacheManger);
        String jsonTaobao = CacheUtil.getHomeShop(activity, 2);
        handlerJson(2, jsonTaobao);

        adapterOther = new ShopAdapter(activity, otherList, imageCacheManger);
        String jsonOther = CacheUtil.getHomeShop(activity, 3);
        handlerJson(3, jsonOther);

        listViewShops = (MyListView) getView().findViewById(R.id.list_shops);
        // Category 1 is shown first, matching the initial value of type.
        listViewShops.setAdapter(adapterTianmao);
        listViewShops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows are the maps built by setData; the Shop stored under "entity" is read back
                // here.
                Map<String, Object> mapEntity = (Map<String, Object>) listViewShops.getItemAtPosition(i);
                if (mapEntity == null) {
                    return;
                }
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                Shop shop = (Shop) mapEntity.get("entity");
                if (shop != null) {

                    // The shop is stamped with the current category before it is passed on;
                    // category 1 opens its detail screen with both the type and the shop as
                    // extras, category 2 passes only the shop, and any other value goes to the
                    // "other" screen with only the shop.
                    shop.setShopType(type);

                    if (type == 1) {
                        Intent intent = MIntent.newInstance()
                                .toActivity(activity, ShopDetailTmActivity.class
                                        , new String[]{"type", "entity"}
                                        , new Serializable[]{type, shop});
                        activity.startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = MIntent.newInstance()
                                .toActivity(activity, ShopDetailTbActivity.class
                                        , "entity", shop);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = MIntent.newInstance()
                                .toActivity(activity, ShopDetailOtherActivity.class
                                        , "entity", shop);
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    //轮询获取结果
    private void initAutoRefresh() {
        // Runs once immediately, then reposts itself every 10 seconds until the carousel has more
        // than one page and the category-1 list is non-empty, at which point it removes its own
        // callbacks instead of reposting. Each pass re-requests ads and category 1 only, whatever
        // category is selected.
        autoRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (mListPagerImages != null && mListPagerImages.size() > 1
                        && tianmaoList != null && tianmaoList.size() > 0) {
                    autoRefreshHandler.removeCallbacks(this);
                } else {
                    initAds();
                    getProductPage(1);
                    autoRefreshHandler.postDelayed(this, 10000);
                }
            }
        };
        autoRefreshHandler.post(autoRefreshRunnable);
    }

    private void initAds() {
        // Requests posters only while the carousel has at most one page (the placeholder or a
        // single ad) and the network check passes; a reply that parses to a null or empty list
        // leaves the carousel unchanged, and errors are ignored so the next refresh pass tries
        // again.
        if ((mListPagerImages == null
                ||mListPagerImages.size() == 0
                ||mListPagerImages.size() == 1)
                && CheckNet.checkNetwork(activity)) {
            volleyHelp.get(false
                    , HomeFragment.class.getSimpleName()
                    , mainDao.getPosters()
                    , ""
                    , new IVolleyHelp() {
                        @Override
                        public void onResponse(String json) {
                            AdList adList = mainDao.parseAdList(json);
                            if (adList != null && adList.getList() != null && adList.getList().size() > 0) {
                                setNivData(adList.getList());
                            }
                        }

                        @Override
                        public void onErrorResponse() {

                        }
                    });
        }
    }

    /**
     * Rebuilds carousel pages and dots together, one of each per ad, or a single placeholder pair
     * when list is null or empty, so the two counts always match; the highlighted dot is reset to
     * the first one.
     */
    private void setNivData(ArrayList<Ad> list) {
        mListPagerImages.clear();
        mLinDots.removeAllViews();
        if (list != null && list.size() > 0) {
            for (Ad entity : list) {
                mListPagerImages.add(initNiv(entity, R.mipmap.img_big_default));
                mLinDots.addView(initDotImg(), mDotsParams);
            }
        } else {
            mListPagerImages.add(initNiv(null, R.mipmap.img_big_default));
            mLinDots.addView(initDotImg(), mDotsParams);
        }

        setCurrentDot(0);
        mPagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the page count so every ad page stays built; the zero guard
        // would give 1, though the branches above always add at least one page.
        mViewPager.setOffscreenPageLimit(mListPagerImages.size() == 0 ? 1 : mListPagerImages.size()); //设置缓存
    }

    //点提示
    private ImageView initDotImg() {
        // setCurrentDot marks the current dot by enabling it and disabling the rest; the drawable
        // set here decides how each of those states looks.
        ImageView mImgDot = new ImageView(activity);
        mImgDot.setImageResource(R.drawable.selector_btn_dot);
        mImgDot.setPadding(5, 0, 0, 0);
        return mImgDot;
    }

    //设置点当前提示
    private void setCurrentDot(int i) {
        int count = mLinDots.getChildCount();
        // With more than one dot, only the dot at index i is enabled; with a single dot it is
        // simply enabled. The else branch reads child 0, which setNivData always creates.
        if (count > 1) {
            //切换图标
            for (int j = 0; j < count; j++) {
                if (j != i) {
                    mLinDots.getChildAt(j).setEnabled(false);
                } else {
                    mLinDots.getChildAt(j).setEnabled(true);
                }
            }
        } else {
            mLinDots.getChildAt(0).setEnabled(true);
        }
        //更改指示器
        mLinDots.invalidate();
    }

    private View initNiv(final Ad entity, int drawableId) {
        View view = LayoutInflater.from(activity).inflate(R.layout.home_home_img_item, null);
        ImageView niv = (ImageView) view.findViewById(R.id.img_common_left);
        //图片加载
        if (drawableId == R.mipmap.img_big_default) {
            niv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            niv.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The image address is a fixed host prefix joined with the ad's image path, or the prefix
        // alone when entity is null for the placeholder page.
        imageCacheManger.loadImage(String.format("%s%s", "http://www.shop-market.example", entity == null ? "" : entity.getImgURL())
                , niv, R.mipmap.img_big_default, R.mipmap.img_big_default);

        //点击事件
        niv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A placeholder page or an ad without a link URL does nothing on tap; otherwise
                // the link opens in WebViewActivity under the "url" extra.
                String url = entity == null ? "" : entity.getInterURL();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = MIntent.newInstance()
                        .toActivity(activity, WebViewActivity.class
                                , "url", url);
                activity.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()){
            case R.id.btn_my_question:
                // Each account-gated action reloads the saved user on every click and treats a
                // missing user or a non-positive user id as logged out, opening LoginActivity with
                // type "1" instead of the requested screen.
                user = UserUtil.getUser(activity);
                if (user == null || user.getUserId() <= 0) {
                    Intent loginIntent = MIntent.newInstance()
                            .toActivity(activity, LoginActivity.class
                                    , "type", "1");
                    activity.startActivity(loginIntent);
                } else {
                    Intent questionIntent = MIntent.newInstance()
                            .toActivity(activity, QuestionActivity.class);
                    activity.startActivity(questionIntent);
                }
                break;
            case R.id.btn_help_center:
                Intent helpIntent = MIntent.newInstance()
                        .toActivity(activity, HelpActivity.class);
                activity.startActivity(helpIntent);
                break;
            case R.id.btn_sell_shop:
                user = UserUtil.getUser(activity);
                if (user == null || user.getUserId() <= 0) {
                    Intent loginIntent = MIntent.newInstance()
                             .toActivity(activity, LoginActivity.class
                                     , "type", "1");
                    activity.startActivity(loginIntent);
                    return;
                }
                Intent sellShopIntent = MIntent.newInstance()
                        .toActivity(activity, SellShopNavigationActivity.class);
                activity.startActivity(sellShopIntent);
                break;
            case R.id.btn_buy_shop:
                user = UserUtil.getUser(activity);
                if (user == null || user.getUserId() <= 0) {
                    Intent loginIntent = MIntent.newInstance()
                            .toActivity(activity, LoginActivity.class
                                    , "type", "1");
                    activity.startActivity(loginIntent);
                    return;
                }
                Intent releaseShopIntent = MIntent.newInstance()
                        .toActivity(activity, ReleaseShopActivity.class);
                activity.startActivity(releaseShopIntent);
                break;
            case R.id.btn_get_shop_card:
                user = UserUtil.getUser(activity);
                if (user == null || user.getUserId() <= 0) {
                    Intent loginIntent = MIntent.newInstance()
                            .toActivity(activity, LoginActivity.class
                                    , "type", "1");
                    activity.startActivity(loginIntent);
                    return;
                }
                Intent shopCardIntent = MIntent.newInstance()
                        .toActivity(activity, ShopCardActivity.class);
                startActivity(shopCardIntent);
                break;
            case R.id.btn_shop_appraisal:
                user = UserUtil.getUser(activity);
                if (user == null || user.getUserId() <= 0) {
                    Intent loginIntent = MIntent.newInstance()
                            .toActivity(activity, LoginActivity.class
                            , "type", "1");
                    activity.startActivity(loginIntent);
                    return;
                }
                Intent shopAppraisalIntent = MIntent.newInstance()
                        .toActivity(activity, ShopAppraisalActivity.class);
                startActivity(shopAppraisalIntent);
                break;
            case R.id.btn_tianmao:
                // Category buttons set type first, then start an asynchronous refresh and at once
                // swap in that category's adapter, so the list shows cached or earlier rows until
                // the reply arrives and handlerJson refreshes that same adapter.
                type = 1;
                getProductPage(type);
                setShopBtns(type);
                break;
            case R.id.btn_taobao:
                type = 2;
                getProductPage(type);
                setShopBtns(type);
                break;
            case R.id.btn_other:
                type = 3;
                getProductPage(type);
                setShopBtns(type);
                break;
            case R.id.btn_see_all:
                // The see-all screen receives the currently selected category as its "type" extra.
                Intent allIntent = MIntent.newInstance()
                        .toActivity(activity, ShopAllActivity.class
                                , "type", type);
                activity.startActivity(allIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 设置下面三个键的显示
     */
    private void setShopBtns(int id) {
        // Ids outside 1 to 3 leave the buttons and the list adapter unchanged.
        if (1 == id) {
            //天猫商铺成为焦点，其他为一般
            btnTianmao.setTextColor(getResources().getColor(R.color.orange));
            btnTianmao.setBackgroundResource(R.mipmap.edit_focus);
            btnTaobao.setTextColor(getResources().getColor(R.color.text_black));
            btnTaobao.setBackgroundResource(R.mipmap.edit_normal);
            btnOther.setTextColor(getResources().getColor(R.color.text_black));
            btnOther.setBackgroundResource(R.mipmap.edit_normal);
            listViewShops.setAdapter(adapterTianmao);
        } else if (2 == id) {
            //淘宝网店成为焦点，其他为一般
            btnTianmao.setTextColor(getResources().getColor(R.color.text_black));
            btnTianmao.setBackgroundResource(R.mipmap.edit_normal);
            btnTaobao.setTextColor(getResources().getColor(R.color.orange));
            btnTaobao.setBackgroundResource(R.mipmap.edit_focus);
            btnOther.setTextColor(getResources().getColor(R.color.text_black));
            btnOther.setBackgroundResource(R.mipmap.edit_normal);
            listViewShops.setAdapter(adapterTaobao);
        } else if (3 == id) {
            //其他店铺成为焦点，其他为一般
            btnTianmao.setTextColor(getResources().getColor(R.color.text_black));
            btnTianmao.setBackgroundResource(R.mipmap.edit_normal);
            btnTaobao.setTextColor(getResources().getColor(R.color.text_black));
            btnTaobao.setBackgroundResource(R.mipmap.edit_normal);
            btnOther.setTextColor(getResources().getColor(R.color.orange));
            btnOther.setBackgroundResource(R.mipmap.edit_focus);
            listViewShops.setAdapter(adapterOther);
        }
    }

    //获取商铺列表
    private void getProductPage(final int id) {
        // Nothing happens when the network check fails, so cached rows stay in place. On success
        // the raw reply is cached under the category id before parsing, so the next init starts
        // from it; on error only the loading dialog is hidden.
        if (CheckNet.checkNetwork(activity)) {
            DialogLoading.showLoading(activity, true, "");
            VolleyHelp.newInstance().get(false
                    , HomeFragment.class.getSimpleName()
                    , mainDao.getProductPage(id, "", "", "", "", "", "", "", "", "", "", "", "0", "0", 1)
                    , ""
                    , new IVolleyHelp() {
                        @Override
                        public void onResponse(String json) {
                            CacheUtil.setHomeShop(activity, id, json);
                            handlerJson(id, json);
                            DialogLoading.hideLoading();
                        }

                        @Override
                        public void onErrorResponse() {
                            DialogLoading.hideLoading();
                        }
                    });
        }
    }

    //处理json通用
    private void handlerJson(int id, String json) {
        // The target list is cleared before refilling, so a reply that parses to a null ShopList
        // or holds no shops empties that category rather than keeping old rows; ids other than 1
        // to 3 only re-evaluate the see-all button.
        ShopList shopList = mainDao.parseShopList(json);
        if (1 == id) {
            tianmaoList.clear();
            setData(id, tianmaoList, shopList == null ? null : shopList.getList());
            adapterTianmao.notifyDataSetChanged();
        } else if (2 == id) {
            taobaoList.clear();
            setData(id, taobaoList, shopList == null ? null : shopList.getList());
            adapterTaobao.notifyDataSetChanged();
        } else if (3 == id) {
            otherList.clear();
            setData(id, otherList, shopList == null ? null : shopList.getList());
            adapterOther.notifyDataSetChanged();
        }
        // See-all is shown when any of the three categories has rows, not only the selected one;
        // the null checks cover the calls made from init before every adapter exists.
        if (adapterTianmao != null && adapterTianmao.getCount() > 0
                || adapterTaobao != null && adapterTaobao.getCount() > 0
                || adapterOther != null && adapterOther.getCount() > 0) {
            btnSeeAll.setVisibility(View.VISIBLE);
        } else {
            btnSeeAll.setVisibility(View.GONE);
        }
    }

    //设置界面数据
    private void setData(int id, List<Map<String, Object>> list, List<Shop> listShop) {
        // Builds one map per shop and appends it to list; a null or empty listShop appends
        // nothing, and the caller clears list beforehand.
        if (listShop != null && listShop.size() > 0) {
            Map<String, Object> map;

            for (Shop entity : listShop) {
                map = new HashMap<String, Object>();
                map.put("entity", entity);
                map.put("left", entity.getTagUrl());
                // showLeftTip is "1" only when the shop's speed-sale value equals the
                // sell_shop_yes string resource exactly; any other value, including null, gives
                // "0".
                if (getString(R.string.sell_shop_yes).equals(entity.getSpeedSale())) {
                    map.put("showLeftTip", "1");
                } else {
                    map.put("showLeftTip", "0");
                }
                map.put("name", entity.getName());
                map.put("tagName",String.format("%s%s", getString(R.string.shop_tagName)
                        , entity.getTagName()));
                if (id == 1) {
                    // The category-1 score is the mean of three rating strings, with a null or
                    // empty string counted as 0 but still dividing by 3: for "4.8", "4.7" and ""
                    // the score is (4.8 + 4.7 + 0) / 3, about 3.17, stored as its float string.
                    float pointNum = (TextUtils.isEmpty(entity.getTm_gsncjz()) ?
                            0 : Float.valueOf(entity.getTm_gsncjz()))
                            + (TextUtils.isEmpty(entity.getTm_maijiafwtd_v()) ?
                            0 : Float.valueOf(entity.getTm_maijiafwtd_v()))
                            + (TextUtils.isEmpty(entity.getTm_maijiafhsd_v()) ?
                            0 : Float.valueOf(entity.getTm_maijiafhsd_v()));
                    pointNum /= 3;
                    map.put("score", String.valueOf(pointNum));
                    map.put("imgLevel", "");
                    map.put("otherType", "");
                } else if (id == 2) {
                    String level = "-1";
                    // A zero prop3 is written back to the entity as 1 before use, so the level
                    // string never ends in 0; prop2 values 1 to 4 choose the prefix, e.g. prop2 2
                    // with prop3 0 gives "s_blue_1", and any other prop2 leaves "-1".
                    if (entity.getProp3() == 0) {
                        entity.setProp3(1);
                    }
                    if (entity.getProp2() == 1)
                        level = String.format("b_red_%s", entity.getProp3());
                    else if (entity.getProp2() == 2)
                        level = String.format("s_blue_%s", entity.getProp3());
                    else if (entity.getProp2() == 3)
                        level = String.format("s_cap_%s", entity.getProp3());
                    else if (entity.getProp2() == 4)
                        level = String.format("b_cap_%s", entity.getProp3());

                    map.put("imgLevel", level);
                    map.put("score", "");
                    map.put("otherType", "");
                } else if (id == 3) {
                    map.put("imgLevel", "");
                    map.put("score", "");
                    // Starts with the bare label so a sptype with no matching key still shows it;
                    // the first matching key replaces it with the label plus spTypeValue at the
                    // same index.
                    map.put("otherType", getString(R.string.common_shop_type));

                    for (int i = 0; i < spTypeKey.length; i++) {
                        if (Integer.parseInt(spTypeKey[i]) == entity.getSptype()) {
                            map.put("otherType"
                                    , String.format("%s%s", getString(R.string.common_shop_type), spTypeValue[i]));
                            break;
                        }
                    }
                } else {
                    map.put("imgLevel", "");
                    map.put("score", "");
                    map.put("otherType", "");
                }
                // Price, creation date formatted as yyyy/MM/dd, and browse count are filled the
                // same way for every category.
                map.put("price", String.format("%s%s", getString(R.string.common_rmb), entity.getPrice()));
                map.put("createTime"
                        , String.format("%s%s", getString(R.string.shop_createTime)
                    , DateUtil.getTimeByTime("yyyy/MM/dd", entity.getCreateTime())));
                map.put("browse", String.format("%s%s"
                        , entity.getBrowse(), getString(R.string.shop_browse)));

                list.add(map);
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, it applies the index chosen
     * by the rotation task. Message 0 is the only one handled, and returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler mPagerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    mViewPager.setCurrentItem(currentItem);
                    break;
            }
            return false;
        }
    });

    @Override
    public void onDestroyView() {
        // Removes any pending refresh pass and stops the rotation executor with shutdownNow, so no
        // further refresh passes or rotation steps are scheduled once the view is torn down.
        if (autoRefreshHandler != null && autoRefreshRunnable != null) {
            autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
        }
        //停止自动轮播
        if (pagerExecutorService != null) {
            pagerExecutorService.shutdownNow();
        }
        super.onDestroyView();
    }
}
