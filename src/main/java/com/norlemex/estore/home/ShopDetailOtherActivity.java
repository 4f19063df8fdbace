/*
 * Shows one shop's detail screen. It reads a Shop from the launching intent, asks the server for a
 * fuller record through mainDao, then fills the views from whichever Shop it ends up holding. The
 * entity field is the shared state that every later step reads. The fetch replaces it only when
 * parsing succeeds, and it keeps the intent's shop type on the new object. Clicks either toggle
 * collapsible sections locally or start server calls for the contact lookup, favourites and
 * reservation, and these calls re-read the user first and open the login screen when no positive
 * user id exists.
 */
package com.norlemex.estore.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.CallApp;
import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.dao.OrderDao;
import com.norlemex.estore.entity.Order;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.entity.ShopCard;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.order.OrderSubmitPayTmActivity;
import com.norlemex.estore.util.Config;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;

import java.io.Serializable;

/**
 * The user, volleyHelp and imageCacheManger members used below are not declared here, so they come
 * from BaseActivity; every tap arrives in onClick because each clickable view registers this
 * activity as its listener.
 */
public class ShopDetailOtherActivity extends BaseActivity {
    private Button btnBack, btnSeeContact, btnCollect, btnConsultCustomer, btnConsultSeller, btnReserveSeller, btnConsultList;
    private ImageView imgShop, imgDesc, imgSurvey, imgFlow, imgFlowArrow;
    private RelativeLayout relDesc, relSurvey, relFlow;
    private TextView textName, textPrice, textStatus, textShopStore, textJsnf, textJsnfBack, textDeposit,
            textDepositBack, textDesc, textSurveyIndustries, textRegisteredCapital, textBrandType,
            textAddress, textDaihuo, textCreateTime, textTwoType;
    private TableLayout tabSurvey;

    private MainDao mainDao;
    private OrderDao orderDao;
    /**
     * Set from the intent extra "entity" in init and possibly replaced by the server copy in
     * findProductById; display code and click handlers all read it, and most click paths first
     * check it is non-null with a positive id.
     */
    private Shop entity;

    /**
     * A Button, not a TextView, found inside the shared title bar layout and used only to show the
     * screen title.
     */
    private Button mCommonTextTitle;
    //商铺形态数组
    private String[] spTypeKey, spTypeValue;
    //品牌分类数组
    private String[] brandTypeKey, brandTypeValue;
    //地址数组
    private String[] addressKeies, addressValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_shop_detail_other);
        // init must run before the fetch, because findProductById reads entity, mainDao and the
        // views that init sets.
        init();
        findProductById();
    }

    private void init() {
        // Precondition: the launching intent carries a Shop under the key "entity", since
        // findProductById reads its id with no null check.
        entity = (Shop) getIntent().getSerializableExtra("entity");
        mainDao = new MainDao();
        orderDao = new OrderDao();

        // Each key array pairs by index with the value array after it; initData takes the value at
        // the index where the key matches, so the two arrays of a pair must share order and be at
        // least as long as each other at matching indexes.
        spTypeKey = getResources().getStringArray(R.array.spTypeKey);
        spTypeValue = getResources().getStringArray(R.array.spTypeValue);
        brandTypeKey = getResources().getStringArray(R.array.brandTypeKey);
        brandTypeValue = getResources().getStringArray(R.array.brandTypeValue);
        addressKeies = getResources().getStringArray(R.array.addressKey);
        addressValues = getResources().getStringArray(R.array.addressValue);

        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.shop_detail);
        btnBack = (Button) findViewById(R.id.btn_back);
        // Every listener registered in this method is this activity, so the view id decides the
        // action in onClick's switch.
        btnBack.setOnClickListener(this);

        imgShop = (ImageView) findViewById(R.id.img_shop);
        imgShop.setOnClickListener(this);

        textName = (TextView) findViewById(R.id.text_name);
        textPrice = (TextView) findViewById(R.id.text_price);
        textStatus = (TextView) findViewById(R.id.text_status);
        textShopStore = (TextView) findViewById(R.id.text_shop_store);
        textJsnf = (TextView) findViewById(R.id.text_jsnf);
        textJsnfBack = (TextView) findViewById(R.id.text_jsnf_need_back);
        textDeposit = (TextView) findViewById(R.id.text_deposit);
        textDepositBack = (TextView) findViewById(R.id.text_deposit_need_back);

        btnSeeContact = (Button) findViewById(R.id.btn_see_contact);
        btnSeeContact.setOnClickListener(this);
        btnCollect = (Button) findViewById(R.id.btn_collect);
        btnCollect.setOnClickListener(this);
        btnConsultCustomer = (Button) findViewById(R.id.btn_consult_customer);
        btnConsultCustomer.setOnClickListener(this);
        btnConsultSeller = (Button) findViewById(R.id.btn_consult_seller);
        btnConsultSeller.setOnClickListener(this);
        btnReserveSeller = (Button) findViewById(R.id.btn_reserve_seller);
        btnReserveSeller.setOnClickListener(this);

        relDesc = (RelativeLayout) findViewById(R.id.rl_desc);
        relDesc.setOnClickListener(this);
        imgDesc = (ImageView) findViewById(R.id.img_desc);
        textDesc = (TextView) findViewById(R.id.text_desc);

        relSurvey = (RelativeLayout) findViewById(R.id.rl_survey);
        relSurvey.setOnClickListener(this);
        imgSurvey = (ImageView) findViewById(R.id.img_survey);
        tabSurvey = (TableLayout) findViewById(R.id.tl_survey);
        textSurveyIndustries = (TextView) findViewById(R.id.survey_industries);
        textRegisteredCapital = (TextView) findViewById(R.id.survey_registered_capital);
        textBrandType = (TextView) findViewById(R.id.survey_brand_type);
        textAddress = (TextView) findViewById(R.id.survey_address);
        textDaihuo = (TextView) findViewById(R.id.survey_daihuo);
        textCreateTime = (TextView) findViewById(R.id.survey_create_time);
        textTwoType = (TextView) findViewById(R.id.survey_two_type);


        btnConsultList = (Button) findViewById(R.id.btn_consult_list);
        btnConsultList.setOnClickListener(this);

        relFlow = (RelativeLayout) findViewById(R.id.rl_flow);
        relFlow.setOnClickListener(this);
        imgFlowArrow = (ImageView) findViewById(R.id.img_buy_flow_arrow);
        imgFlow = (ImageView) findViewById(R.id.img_buy_flow);
        imgFlow.setOnClickListener(this);
    }

    private void findProductById() {
        // The loading dialog opened here is closed in both callbacks below, whether the request
        // succeeds or fails.
        DialogLoading.showLoading(ShopDetailOtherActivity.this, true, "");

        // A signed-in user with a positive id sends that id as a string; otherwise an empty string
        // is sent, so guests still get the detail request.
        volleyHelp.get(true, ShopDetailOtherActivity.class.getSimpleName(), mainDao.findProductById(
                entity.getId(), user != null && user.getUserId() > 0 ? String.valueOf(user.getUserId()) : "")
                , getString(R.string.shop_detail_error), new IVolleyHelp() {
                    @Override
                    public void onResponse(String response) {
                        DialogLoading.hideLoading();
                        // If parsing fails, temp is null and the intent's Shop stays in place, so
                        // the screen still shows what it was opened with.
                        Shop temp = mainDao.parseShop(response);
                        if (temp != null) {
                            // The shop type passed in by the caller is copied onto the server copy
                            // so it survives the replacement of entity.
                            temp.setShopType(entity.getShopType());
                            entity = temp;
                        }
                        initData();
                    }

                    @Override
                    public void onErrorResponse() {
                        // On failure the screen is still filled, from the Shop that came with the
                        // intent.
                        initData();
                        DialogLoading.hideLoading();
                    }
                });
    }

    /**
     * Each view gets an empty string for a null entity or empty field, rather than keeping layout
     * placeholder text, except the shop-store view in the loop below.
     */
    private void initData() {
        // The stored product URL is appended to a fixed host string; a null entity passes an empty
        // URL, and the default image is given both as placeholder and as error image.
        imageCacheManger.loadImage(entity == null ? "" : String.format("%s%s", "http://www.shop-site.example", entity.getProductUrl()), imgShop,
                R.mipmap.img_big_default, R.mipmap.img_big_default);
        textName.setText(entity == null || TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());
        // Example: a price of 5000 becomes the common_rmb string, then 5000, then the common_yuan
        // string, with no separators.
        textPrice.setText(entity == null ? "" : String.format("%s%s%s", getString(R.string.common_rmb), entity.getPrice(), getString(R.string.common_yuan)));
        // State 0 shows nothing; any other state is looked up in Config.productStatusMap, and a
        // state missing from that map yields null text.
        textStatus.setText(entity == null || entity.getProductState() == 0 ? ""
                : Config.productStatusMap().get(entity.getProductState()));
        // Keys are parsed as integers and compared with getSptype; the first match sets the text,
        // and with no match the view is left unchanged.
        for (int i = 0; i < spTypeKey.length; i++) {
            if (Integer.parseInt(spTypeKey[i]) == entity.getSptype()) {
                textShopStore.setText(spTypeValue[i]);
                break;
            }
        }
        // Tm_jsnf gets the same currency prefix and yuan suffix as the price, while the companion
        // view below wraps Tm_jsnfxth in brackets, so a value X is shown as (X).
        textJsnf.setText(entity == null || TextUtils.isEmpty(entity.getTm_jsnf()) ? ""
                : String.format("%s%s%s", getString(R.string.common_rmb), entity.getTm_jsnf(), getString(R.string.common_yuan)));
        textJsnfBack.setText(entity == null || TextUtils.isEmpty(entity.getTm_jsnfxth()) ? ""
                : String.format("(%s)", entity.getTm_jsnfxth()));
        textDeposit.setText(entity == null ? ""
                : String.format("%s%s%s", getString(R.string.common_rmb), entity.getXb_deposit(), getString(R.string.common_yuan)));
        textDepositBack.setText(entity == null || TextUtils.isEmpty(entity.getProduct_bzj()) ? ""
                : String.format("(%s)", entity.getProduct_bzj()));

        // Null, empty or "false" in any letter case counts as not collected and offers the collect
        // label; any other value offers the cancel label. onClick uses the same test to choose
        // between add and cancel.
        btnCollect.setText(entity == null || TextUtils.isEmpty(entity.getIsCollect()) || "false".equalsIgnoreCase(entity.getIsCollect()) ?
                getString(R.string.shop_collect) : getString(R.string.shop_collect_cancel));

        textDesc.setText(entity == null || TextUtils.isEmpty(entity.getProduct_wdms()) ? "" : entity.getProduct_wdms());
        textSurveyIndustries.setText(entity == null || TextUtils.isEmpty(entity.getTagName()) ? "" : entity.getTagName());
        // The amount is followed by the yuan string only, without the currency prefix used for
        // prices.
        textRegisteredCapital.setText((entity == null || TextUtils.isEmpty(entity.getTm_gszczj()) ? "" : String.format("%s%s", entity.getTm_gszczj(), getString(R.string.common_yuan))));
        String brandName = "";
        // A prop5 of zero or below leaves the brand text blank without searching.
        if (entity != null && entity.getProp5()>0) {
            for (int i = 0; i < brandTypeKey.length; i++) {
                // Empty keys are skipped before Integer.parseInt, which throws
                // NumberFormatException on an empty string.
                if (brandTypeKey[i].length() > 0 && Integer.parseInt(brandTypeKey[i]) == entity.getProp5()) {
                    brandName = brandTypeValue[i];
                    break;
                }
            }
        }
        textBrandType.setText(brandName);

        String addrName = "";
        if (entity != null && entity.getProvince() > 0) {
            for (int i = 0; i < addressKeies.length; i++) {
                // Province keys are compared as strings, so province 11 matches only a key written
                // exactly as "11", not "011" or " 11".
                if (addressKeies[i].equals(String.valueOf(entity.getProvince()))) {
                    addrName = addressValues[i];
                    break;
                }
            }
        }
        textAddress.setText(addrName);

        textDaihuo.setText(entity == null || TextUtils.isEmpty(entity.getIs_take()) ? "" : entity.getIs_take());
        // A create time at or below zero stays blank; otherwise DateUtil formats it as yyyy-MM-dd.
        textCreateTime.setText(entity == null || entity.getCreateTime() <= 0 ? "" : DateUtil.getTimeByTime("yyyy-MM-dd", entity.getCreateTime()));
        textTwoType.setText(entity == null || TextUtils.isEmpty(entity.getTm_kjyejlm()) ? "" : entity.getTm_kjyejlm());
    }


    @Override
    public void onClick(View view) {
        // The base class handler runs first for every click, before the id switch here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_shop:
                // The zoom screen is opened only when a product URL exists, and it receives the
                // stored URL under "imgUrl" without the host prefix used for the thumbnail.
                if (entity != null && !TextUtils.isEmpty(entity.getProductUrl())) {
                    Intent intent = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, ZoomLocalActivity.class, "imgUrl", entity.getProductUrl());
                    startActivity(intent);
                }
                break;
            case R.id.btn_see_contact: // 查看联系方式
                seeTmShopCard();
                break;
            case R.id.btn_collect://收藏
                // Same collected test as the button label in initData, so the label and the action
                // chosen here always agree.
                if (entity == null || TextUtils.isEmpty(entity.getIsCollect()) || "false".equalsIgnoreCase(entity.getIsCollect())) {
                    addCollectShop();
                } else {
                    cancelCollectShop();
                }
                break;
            case R.id.btn_consult_customer: //在线咨询
                // Dials the number held in the help_contact string resource rather than any
                // shop-specific contact.
                CallApp.callPhone(ShopDetailOtherActivity.this, getString(R.string.help_contact));
                break;
            case R.id.btn_consult_seller: // 在线联系卖家
                // The user is read again from UserUtil instead of using the value held since the
                // fetch, so a sign-in done in the meantime is picked up.
                user = UserUtil.getUser(this);
                if (user == null || user.getUserId() <= 0) {
                    // The login screen is opened with type "1", the same extra used by every login
                    // redirect on this screen.
                    Intent intent1 = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, LoginActivity.class, "type", "1");
                    startActivity(intent1);
                    break;
                } else {
                    // Opens the consult form when entity is null, has a non-positive id, or has
                    // product state 2; any other state shows the shop_contact_selled message
                    // instead.
                    if(entity == null || entity.getId() <= 0 || entity.getProductState() == 2){
                        Intent intent2 = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this,
                                ShopConsultSellerAddActivity.class, "entity", entity);
                        startActivity(intent2);
                    }else{
                        Toast.makeText(ShopDetailOtherActivity.this, R.string.shop_contact_selled, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn_reserve_seller:
                addOrder();
                break;
            case R.id.rl_desc:
                // The arrow is chosen from the visibility before the flip: a visible description
                // gets arrow_bottom and is then hidden, and a hidden one gets arrow_top and is
                // shown.
                imgDesc.setImageResource(textDesc.getVisibility() != View.GONE ? R.mipmap.arrow_bottom : R.mipmap.arrow_top);
                textDesc.setVisibility(textDesc.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.rl_survey:
                // Same toggle as the description, applied to the survey table.
                imgSurvey.setImageResource(tabSurvey.getVisibility() != View.GONE ? R.mipmap.arrow_bottom : R.mipmap.arrow_top);
                tabSurvey.setVisibility(tabSurvey.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_consult_list:
                // Passes entity as it stands, which may be null, to the consult list screen.
                Intent intent3 = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, ShopConsultActivity.class, "entity", entity);
                startActivity(intent3);
                break;
            case R.id.rl_flow:
                // Same toggle for the buying-flow image, whose arrow lives in its own ImageView.
                imgFlowArrow.setImageResource(imgFlow.getVisibility() != View.GONE ? R.mipmap.arrow_bottom : R.mipmap.arrow_top);
                imgFlow.setVisibility(imgFlow.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.img_buy_flow:
                // The zoom screen receives a local drawable id under "resId" here, instead of an
                // image URL under "imgUrl".
                Intent intent4 = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, ZoomLocalActivity.class, "resId", R.mipmap.buy_flow_tm);
                startActivity(intent4);
                break;
        }
    }


    //查看淘猫联系方式
    private void seeTmShopCard(){
        // Does nothing for a null entity or a non-positive id; only product state 2 goes on to the
        // contact lookup, and every other state shows shop_contact_selled.
        if (entity != null && entity.getId() > 0) {
            if (entity.getProductState() == 2) {
                user = UserUtil.getUser(ShopDetailOtherActivity.this);

                // Without a signed-in user the method returns after opening the login screen, so
                // no request is sent.
                if (user == null || user.getUserId() <= 0) {
                    Intent intent = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, LoginActivity.class, "type", "1");
                    startActivity(intent);
                    return;
                }
                // When getSpeedSale equals the sell_shop_yes string, no request is sent and the
                // shop_contact_speed_sale message is shown instead.
                if (getString(R.string.sell_shop_yes).equals(entity.getSpeedSale())) {
                    String message = getString(R.string.shop_contact_speed_sale);
                    Toast.makeText(ShopDetailOtherActivity.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    DialogLoading.showLoading(this, true, "");

                    volleyHelp.get(true, ShopDetailOtherActivity.class.getSimpleName(), mainDao.checkShopCard(user.getUserId(), entity.getId())
                            , getString(R.string.shop_contact_fail), new IVolleyHelp() {
                                @Override
                                public void onResponse(String response) {
                                    DialogLoading.hideLoading();
                                    ShopCard shopCard = mainDao.parseShopCard(response);
                                    // Status 0 opens the result screen with the returned card,
                                    // status -1 opens the card-use screen with the shop, and any
                                    // other status or a null parse shows the failure toast. Both
                                    // screens receive type 1.
                                    if (shopCard != null && shopCard.getStatus() == 0) {
                                        Intent intent = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, UseShopCardResultActivity.class,
                                                new String[]{"type", "entity"}, new Serializable[]{1, shopCard});
                                        startActivity(intent);
                                    } else if (shopCard != null && shopCard.getStatus() == -1) {
                                        Intent intent = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, UseShopCardActivity.class,
                                                new String[]{"type", "entity"}, new Serializable[]{1, entity});
                                        startActivity(intent);
                                    } else {
                                        String message = getString(R.string.shop_contact_fail);
                                        Toast.makeText(ShopDetailOtherActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onErrorResponse() {
                                    // Only the dialog is hidden here; this callback shows no
                                    // toast.
                                    DialogLoading.hideLoading();
                                }
                            });
                }
            } else {
                String message = getString(R.string.shop_contact_selled);
                Toast.makeText(ShopDetailOtherActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }

    }
    //收藏店铺
    private void addCollectShop(){
        if (entity != null && entity.getId() > 0) {
            // The user is re-read here, so a sign-in finished after the screen opened is seen.
            user = UserUtil.getUser(ShopDetailOtherActivity.this);
            if (user != null && user.getUserId() > 0) {
                DialogLoading.showLoading(ShopDetailOtherActivity.this, true, "");
                volleyHelp.get(true, ShopDetailOtherActivity.class.getSimpleName(),
                        mainDao.addCollectShop(entity.getId(), user.getUserId()), getString(R.string.shop_collect_fail),
                        new IVolleyHelp() {
                            @Override
                            public void onResponse(String response) {
                                // The raw response goes to LoginMarkUtil.isState before parsing
                                // and before the dialog is hidden.
                                LoginMarkUtil.isState(ShopDetailOtherActivity.this, response);
                                DialogLoading.hideLoading();
                                BaseEntity temp = mainDao.parseBaseEntity(response);
                                if (temp != null) {
                                    // Status 0 updates both the local collected flag and the
                                    // button, so the next tap routes to cancelCollectShop without
                                    // a refetch. Status -1 or a null parse shows a failure toast,
                                    // and any other status shows nothing.
                                    if (temp.getStatus() == 0) {
                                        Toast.makeText(ShopDetailOtherActivity.this, R.string.shop_collect_success, Toast.LENGTH_SHORT).show();
                                        entity.setIsCollect("true");
                                        btnCollect.setText(R.string.shop_collect_cancel);
                                    } else if (temp.getStatus() == -1) {
                                        Toast.makeText(ShopDetailOtherActivity.this, R.string.shop_collect_fail, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ShopDetailOtherActivity.this, R.string.shop_collect_fail, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onErrorResponse() {
                                DialogLoading.hideLoading();
                            }
                        });
            } else {
                // Opens the login screen when no signed-in user with a positive id exists.
                Intent intent = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, LoginActivity.class, "type", "1");
                startActivity(intent);
            }
        }
    }
    //取消收藏
    private void cancelCollectShop(){
        // Mirrors addCollectShop with the cancel request and the opposite flag and label.
        if (entity != null && entity.getId() > 0) {
            user = UserUtil.getUser(ShopDetailOtherActivity.this);
            if (user != null && user.getUserId() > 0) {
                DialogLoading.showLoading(ShopDetailOtherActivity.this, true, "");
                volleyHelp.get(true, ShopDetailOtherActivity.class.getSimpleName(),
                        mainDao.cancelCollectShop(entity.getId(), user.getUserId()), getString(R.string.shop_collect_cancel_fail),
                        new IVolleyHelp() {
                            @Override
                            public void onResponse(String response) {
                                // As in addCollectShop, the raw response is passed to
                                // LoginMarkUtil.isState before parsing.
                                LoginMarkUtil.isState(ShopDetailOtherActivity.this, response);
                                DialogLoading.hideLoading();
                                BaseEntity temp = mainDao.parseBaseEntity(response);
                                if (temp != null) {
                                    if (temp.getStatus() == 0) {
                                        Toast.makeText(ShopDetailOtherActivity.this, R.string.shop_collect_cancel_success, Toast.LENGTH_SHORT).show();
                                        // Resetting the flag to "false" makes the next tap route
                                        // back to addCollectShop.
                                        entity.setIsCollect("false");
                                        btnCollect.setText(R.string.shop_collect);
                                    } else if (temp.getStatus() == -1) {
                                        Toast.makeText(ShopDetailOtherActivity.this, R.string.shop_collect_cancel_fail, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ShopDetailOtherActivity.this, R.string.shop_collect_cancel_fail, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onErrorResponse() {
                                DialogLoading.hideLoading();
                            }
                        });
            } else {
                // Opens the login screen when no signed-in user with a positive id exists.
                Intent intent = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, LoginActivity.class, "type", "1");
                startActivity(intent);
            }
        }
    }
    //我要预定
    private void addOrder(){
        // Nothing is sent for a null entity or a non-positive id; a missing user leads to the
        // login screen instead.
        if (entity != null && entity.getId() > 0) {
            user = UserUtil.getUser(ShopDetailOtherActivity.this);
            if (user != null && user.getUserId() > 0) {
                DialogLoading.showLoading(ShopDetailOtherActivity.this, true, "");

                // The request uses orderDao rather than mainDao, and its response is parsed as an
                // Order.
                volleyHelp.get(true, ShopDetailOtherActivity.class.getSimpleName(),
                        orderDao.addOrder(user.getUserId(), entity.getId(), 0),
                        getString(R.string.reserve_seller_tip_fail), new IVolleyHelp() {
                            @Override
                            public void onResponse(String response) {
                                DialogLoading.hideLoading();
                                Order order = orderDao.parseOrder(response);
                                // Only status 0 moves on: the order's shop type is set to 3 before
                                // it is handed to the pay screen. Statuses 2 and 3 get their own
                                // reserve_seller messages, and anything else, including a null
                                // parse, gets the generic failure message.
                                if (order != null && order.getStatus() == 0) {
                                    order.setShopType(3);
                                    String tip = getString(R.string.reserve_seller_tip);
                                    Toast.makeText(ShopDetailOtherActivity.this, tip, Toast.LENGTH_SHORT).show();
                                    Intent intent = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, OrderSubmitPayTmActivity.class, "entity", order);
                                    startActivity(intent);
                                } else if (order != null && order.getStatus() == 2) {
                                    String tip = getString(R.string.reserve_seller_used);
                                    Toast.makeText(ShopDetailOtherActivity.this, tip, Toast.LENGTH_SHORT).show();
                                } else if (order != null && order.getStatus() == 3) {
                                    String tip = getString(R.string.reserve_seller_sell);
                                    Toast.makeText(ShopDetailOtherActivity.this, tip, Toast.LENGTH_SHORT).show();
                                } else {
                                    String tip = getString(R.string.reserve_seller_tip_fail);
                                    Toast.makeText(ShopDetailOtherActivity.this, tip, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onErrorResponse() {
                                // Only the dialog is hidden on a network error; no toast is shown
                                // from this callback.
                                DialogLoading.hideLoading();
                            }
                        });
            } else {
                Intent intent = MIntent.newInstance().toActivity(ShopDetailOtherActivity.this, LoginActivity.class, "type", "1");
                startActivity(intent);
            }
        }
    }
}
