/*
 * Shows the detail screen for one shop listing and runs the actions a visitor can take on it.
 * onCreate first binds views and loads the string-array lookup tables in init, then
 * findProductById asks the server for a fresh copy of the listing passed in the intent. A parsed
 * reply replaces that entity, keeping its shop type, and initData then fills every field, with
 * blanks or zero scores where data is missing. A failed request still runs initData with the
 * passed entity. All clicks go through onClick, which toggles sections, opens zoom screens, dials
 * support, or starts one of four network actions (contact card, collect, uncollect, reserve). Each
 * of those actions re-reads the logged-in user and opens LoginActivity instead when there is none;
 * the collect actions also keep entity's isCollect flag and btnCollect's label in step.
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
 * 天猫店铺详情
 *
 * */
public class ShopDetailTmActivity extends BaseActivity {

    /**
     * Title text inside the shared title bar, set once to the shop detail string.
     */
    private Button                      mCommonTextTitle;
    private Button          btnBack
                    , btnSeeContact
                    , btnCollect
                    , btnConsultCustomer
                    , btnConsultSeller
                    , btnReserveSeller
                    , btnConsultList;
    /**
     * The listing on screen: it starts as the "entity" intent extra, is replaced by the server
     * copy after a successful fetch, and has its isCollect flag flipped by the collect actions;
     * most display code checks it for null, but findProductById reads its id directly.
     */
    private Shop            entity;
    private MainDao         mainDao;
    private OrderDao        orderDao;

    /**
     * Taken from the "type" extra; only the value 3 is tested, and it makes initData use the other
     * store-type table.
     */
    private int             type;

    private ImageView       imgShop
                    , imgDesc
                    , imgSurvey
                    , imgFlowArrow
                    , imgFlow;

    private RelativeLayout  relDesc
                    , relSurvey
                    , relFlow;

    private TableLayout     tabSurvey;
    private TextView        textName
                    , textPrice
                    , textStatus
                    , textJsnf
                    , textJsnfBack
                    , textDeposit
                    , textDepositBack
                    , textDesc
                    , textSurveyIndustries
                    , textRegisteredCapital
                    , textBrandType
                    , textCollectCount
                    , textAddress
                    , textLoan
                    , textStore
                    , textDaihuo
                    , textTaxpayer
                    , textBrand
                    , textTurnover
                    , textLastYearTurnover
                    , textGeneral
                    , textDescScore
                    , textSevere
                    , textServiceScore
                    , textSellFake
                    , textDeliveryScore
                    , textTianmaoTime
                    , textBrandAll
                    , textBrandAttorn
                    , textUnitPrice
                    , textLoanLimit
                    , textTwoType;


    /**
     * Paired lookup tables: the key at index i maps to the value at the same index, so each value
     * array must be at least as long as its key array or the lookups in initData throw.
     */
    private String[]        storeTypeKey;
    private String[]        storeTypeValue;
    private String[]        otherStoreTypeKey;
    private String[]        otherStoreTypeValue;
    private String[]        brandTypeKey;
    private String[]        brandTypeValue;
    /**
     * Province codes and their display names, used the same index-paired way for the address
     * field.
     */
    private String[]        addressKeies;
    private String[]        addressValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before findProductById, because the request reads entity and mainDao and
        // its callbacks write into the views that init binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_shop_detail_tm);

        init();
        findProductById();
    }

    private void init() {
        // Precondition: the "type" extra must be an Integer; a missing extra makes the unboxing
        // cast throw a NullPointerException here.
        this.type       = (Integer) getIntent().getSerializableExtra("type");
        this.entity     = (Shop) getIntent().getSerializableExtra("entity");
        this.mainDao    = new MainDao();

        this.orderDao = new OrderDao();

        // The lookup tables are read from resources once here, so initData can run repeatedly
        // without reloading them.
        this.storeTypeKey           = getResources().getStringArray(R.array.storeTypeKey);
        this.storeTypeValue         = getResources().getStringArray(R.array.storeTypeValue);
        this.otherStoreTypeKey      = getResources().getStringArray(R.array.otherStoreTypeKey);
        this.otherStoreTypeValue    = getResources().getStringArray(R.array.otherStoreTypeValue);
        this.brandTypeKey           = getResources().getStringArray(R.array.brandTypeKey);
        this.brandTypeValue         = getResources().getStringArray(R.array.brandTypeValue);
        this.addressKeies           = getResources().getStringArray(R.array.addressKey);
        this.addressValues          = getResources().getStringArray(R.array.addressValue);

        // The title button is looked up inside common_title_bar rather than across the whole
        // layout.
        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.shop_detail);
        btnBack     = (Button) findViewById(R.id.btn_back);
        // Every clickable view uses this activity as its listener, and onClick routes the click by
        // view id; a view added here also needs a case there.
        btnBack.setOnClickListener(this);
        imgShop     = (ImageView) findViewById(R.id.img_shop);
        imgShop.setOnClickListener(this);
        textName    = (TextView) findViewById(R.id.text_name);
        textPrice   = (TextView) findViewById(R.id.text_price);
        textStatus  = (TextView) findViewById(R.id.text_status);
        textJsnf    = (TextView) findViewById(R.id.text_jsnf);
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
        textCollectCount = (TextView) findViewById(R.id.survey_collect_count);
        textAddress = (TextView) findViewById(R.id.survey_address);
        textLoan = (TextView) findViewById(R.id.survey_loan);
        textStore = (TextView) findViewById(R.id.survey_store);
        textDaihuo = (TextView) findViewById(R.id.survey_daihuo);
        textTaxpayer = (TextView) findViewById(R.id.survey_taxpayer);
        textBrand = (TextView) findViewById(R.id.survey_brand);
        textTurnover = (TextView) findViewById(R.id.survey_turnover);
        textLastYearTurnover = (TextView) findViewById(R.id.survey_last_year_turnover);
        textGeneral = (TextView) findViewById(R.id.survey_general);
        textDescScore = (TextView) findViewById(R.id.survey_desc_score);
        textSevere = (TextView) findViewById(R.id.survey_severe);
        textServiceScore = (TextView) findViewById(R.id.survey_service_score);
        textSellFake = (TextView) findViewById(R.id.survey_sell_fake);
        textDeliveryScore = (TextView) findViewById(R.id.survey_delivery_score);
        textTianmaoTime = (TextView) findViewById(R.id.survey_tianmao_time);
        textBrandAll = (TextView) findViewById(R.id.survey_brand_all);
        textBrandAttorn = (TextView) findViewById(R.id.survey_brand_attorn);
        textUnitPrice = (TextView) findViewById(R.id.survey_unit_price);
        textLoanLimit = (TextView) findViewById(R.id.survey_loan_limit);
        textTwoType = (TextView) findViewById(R.id.survey_two_type);

        btnConsultList = (Button) findViewById(R.id.btn_consult_list);
        btnConsultList.setOnClickListener(this);

        relFlow = (RelativeLayout) findViewById(R.id.rl_flow);
        relFlow.setOnClickListener(this);
        imgFlowArrow    = (ImageView) findViewById(R.id.img_buy_flow_arrow);
        imgFlow         = (ImageView) findViewById(R.id.img_buy_flow);
        // The flow image is clickable on its own, separate from the rl_flow header that shows and
        // hides it.
        imgFlow.setOnClickListener(this);
    }

    private void findProductById() {
        // The loading dialog opens before the request, and both callbacks close it so it cannot
        // stay on screen.
        DialogLoading.showLoading(this, true, "");
        volleyHelp.get(true, ShopDetailTmActivity.class.getSimpleName()
                , mainDao.findProductById(entity.getId(), user != null && user.getUserId() > 0 ? String.valueOf(user.getUserId()) : "")
                , getString(R.string.shop_detail_error), new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        // If parsing gives null, the entity from the intent is kept and shown as
                        // it is.
                        Shop shop = mainDao.parseShop(json);
                        if (shop != null) {
                            // The shop type from the passed entity is copied onto the fetched copy
                            // before the swap, so that value survives the replacement.
                            shop.setShopType(entity.getShopType());
                            entity = shop;
                        }
                        // initData runs on both success and error, so the screen is always filled
                        // from whatever entity holds at that moment.
                        initData();
                    }

                    @Override
                    public void onErrorResponse() {
                        // On a network error the listing passed in the intent is displayed
                        // unchanged.
                        initData();
                        DialogLoading.hideLoading();
                    }
                }
        );
    }

    /**
     * Fills every view from entity and handles a null entity field by field: text fields become
     * empty and the score fields become "0" plus the score unit.
     */
    private void initData() {
        // The image URL is a fixed host prefix joined to the relative productUrl, for example
        // prefix + "/p/1.jpg"; a null entity loads an empty URL, and the default mipmap serves as
        // both placeholder and error image.
        imageCacheManger.loadImage(null == entity? "" : String.format("%s%s", "http://www.shop.example", entity.getProductUrl())
                , imgShop, R.mipmap.img_big_default, R.mipmap.img_big_default);
        textName.setText(null == entity || TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());
        // Price is rendered as currency symbol, price, then the yuan unit string, for example 5000
        // becomes symbol + "5000" + unit.
        textPrice.setText(null == entity ? "" : String.format("%s%s%s", getString(R.string.common_rmb), entity.getPrice(), getString(R.string.common_yuan)));
        // A productState of 0 shows nothing; any other state is looked up in
        // Config.productStatusMap.
        textStatus.setText(null == entity || entity.getProductState() == 0 ? "" : Config.productStatusMap().get(entity.getProductState()));
        textJsnf.setText(null == entity || TextUtils.isEmpty(entity.getTm_jsnf()) ? "" : String.format("%s%s%s", getString(R.string.common_rmb), entity.getTm_jsnf(), getString(R.string.common_yuan)));
        // The refund note is wrapped in parentheses, for example "x" shows as "(x)"; the same
        // wrapping is used for the deposit note below.
        textJsnfBack.setText(null == entity || TextUtils.isEmpty(entity.getTm_jsnfxth()) ? "" : String.format("(%s)", entity.getTm_jsnfxth()));
        textDeposit.setText(null == entity ? "" : String.format("%s%s%s", getString(R.string.common_rmb), entity.getXb_deposit(), getString(R.string.common_yuan)));
        textDepositBack.setText(null == entity || TextUtils.isEmpty(entity.getProduct_bzj()) ? "" : String.format("(%s)", entity.getProduct_bzj()));
        // The label offers "collect" when isCollect is empty or "false" in any case, and "cancel"
        // otherwise, so values such as "true" or "1" count as collected; onClick's btn_collect
        // case uses the same rule.
        btnCollect.setText(null == entity || TextUtils.isEmpty(entity.getIsCollect()) || "false".equalsIgnoreCase(entity.getIsCollect()) ? getString(R.string.shop_collect) : getString(R.string.shop_collect_cancel));

        // 店铺情况
        textDesc.setText(null == entity || TextUtils.isEmpty(entity.getProduct_wdms()) ? "" : entity.getProduct_wdms());

        // 经营状况
        textSurveyIndustries.setText(null == entity || TextUtils.isEmpty(entity.getTagName()) ? "" : entity.getTagName());
        // Registered capital is shown with the yuan unit appended.
        textRegisteredCapital.setText(null == entity || TextUtils.isEmpty(entity.getTm_gszczj()) ? "" : String.format("%s%s", entity.getTm_gszczj(), getString(R.string.common_yuan)));
        String brandTypeStr = "";
        // Brand type is looked up only for a positive prop5. Empty keys are skipped before
        // Integer.parseInt so they cannot throw, and the first match wins: prop5 2 matches key "2"
        // and takes the value at that index.
        if (null != entity && entity.getProp5() > 0) {
            for (int i = 0; i < this.brandTypeKey.length; i ++) {
                if (this.brandTypeKey[i].length() > 0 && Integer.parseInt(this.brandTypeKey[i]) == entity.getProp5()) {
                    brandTypeStr = this.brandTypeValue[i];
                    break;
                }
            }
        }
        // Empty when prop5 is not positive or no key matches.
        textBrandType.setText(brandTypeStr);
        // A collect count of 0 is shown as blank, not "0".
        textCollectCount.setText(null == entity || entity.getShopCollect() == 0 ? "" : String.valueOf(entity.getShopCollect()));
        String addressStr = "";
        // Province matching compares the key text with the decimal string of the code, so province
        // 5 matches "5" but not "05".
        if (null != entity && entity.getProvince() > 0) {
            for (int i = 0; i < this.addressKeies.length; i ++) {
                if (this.addressKeies[i].equals(String.valueOf(entity.getProvince()))) {
                    addressStr = this.addressValues[i];
                    break;
                }
            }
        }
        textAddress.setText(addressStr);
        textLoan.setText(null == entity || TextUtils.isEmpty(entity.getTm_dkxq()) ? "" : entity.getTm_dkxq());
        String storeStr = "";
        // Store type is looked up only for a positive prop4; type 3 searches the other store-type
        // table, and every other type searches the normal one.
        if (null != entity && entity.getProp4() > 0) {
            if (this.type == 3) {
                for (int i = 0; i < this.otherStoreTypeKey.length; i ++) {
                    if (this.otherStoreTypeKey[i].equals(String.valueOf(entity.getProp4()))) {
                        storeStr = this.otherStoreTypeValue[i];
                        break;
                    }
                }
            } else {
                for (int i = 0; i < this.storeTypeKey.length; i ++) {
                    if (this.storeTypeKey[i].equals(String.valueOf(entity.getProp4()))) {
                        storeStr = this.storeTypeValue[i];
                        break;
                    }
                }
            }

        }
        // Empty when prop4 is not positive or the chosen table has no matching key.
        textStore.setText(storeStr);
        textDaihuo.setText(null == entity || TextUtils.isEmpty(entity.getIs_take()) ? "" : entity.getIs_take());
        textTaxpayer.setText(null == entity || TextUtils.isEmpty(entity.getIs_ybnsr()) ? "" : entity.getIs_ybnsr());
        textBrand.setText(null == entity || TextUtils.isEmpty(entity.getSbdsl()) ? "" : entity.getSbdsl());
        textTurnover.setText(null == entity || TextUtils.isEmpty(entity.getTm_wcyyezb()) ? "" : entity.getTm_wcyyezb());
        textLastYearTurnover.setText(null == entity || TextUtils.isEmpty(entity.getQnnyye()) ? "" : entity.getQnnyye());
        // prop6, prop7 and prop8 are formatted directly once entity exists, so a value of 0 prints
        // "0" plus the unit, the same as the null-entity fallback.
        textGeneral.setText(null == entity ? "0" + getString(R.string.common_fen) : String.format("%s%s", entity.getProp6(), getString(R.string.common_fen)));
        // The string-based scores fall back to "0" plus the unit when empty, which matches how the
        // numeric scores display.
        textDescScore.setText(null == entity || TextUtils.isEmpty(entity.getTm_gsncjz()) ? "0" + getString(R.string.common_fen) : String.format("%s%s", entity.getTm_gsncjz(), getString(R.string.common_fen)));
        textSevere.setText(null == entity ? "0" + getString(R.string.common_fen) : String.format("%s%s", entity.getProp7(), getString(R.string.common_fen)));
        textServiceScore.setText(null == entity || TextUtils.isEmpty(entity.getTm_maijiafwtd_v()) ? "0" + getString(R.string.common_fen) : String.format("%s%s", entity.getTm_maijiafwtd_v(), getString(R.string.common_fen)));
        textSellFake.setText(null == entity ? "0" + getString(R.string.common_fen) : String.format("%s%s", entity.getProp8(), getString(R.string.common_fen)));
        textDeliveryScore.setText(null == entity || TextUtils.isEmpty(entity.getTm_maijiafhsd_v()) ? "0" + getString(R.string.common_fen) : String.format("%s%s", entity.getTm_maijiafhsd_v(), getString(R.string.common_fen)));
        // Dates are shown only for a positive createTime and are formatted as yyyy-MM-dd by
        // DateUtil.
        textTianmaoTime.setText(null == entity || entity.getCreateTime() <= 0 ? "" : DateUtil.getTimeByTime("yyyy-MM-dd", entity.getCreateTime()));
        textBrandAll.setText(null == entity || TextUtils.isEmpty(entity.getSbzr()) ? "" : entity.getSbzr());
        textBrandAttorn.setText(null == entity || TextUtils.isEmpty(entity.getTm_kgh()) ? "" : entity.getTm_kgh());
        textUnitPrice.setText(null == entity || TextUtils.isEmpty(entity.getKdj()) ? "" : entity.getKdj());
        textLoanLimit.setText(null == entity || TextUtils.isEmpty(entity.getDked()) ? "" : entity.getDked());
        textTwoType.setText(null == entity || TextUtils.isEmpty(entity.getTm_kjyejlm()) ? "" : entity.getTm_kjyejlm());
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; this switch then handles the ids bound in init.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_shop:
                // The zoom screen is opened only for a non-empty productUrl, and it receives the
                // relative URL without the host prefix that initData adds.
                if (null != this.entity && !TextUtils.isEmpty(this.entity.getProductUrl())) {
                    intent = MIntent.newInstance().toActivity(this, ZoomLocalActivity.class, "imgUrl", this.entity.getProductUrl());
                    startActivity(intent);
                }
                break;
            case R.id.btn_see_contact:
                seeTmShopCard();
                break;
            case R.id.btn_collect:
                // Chooses cancel or add using the same isCollect rule that sets the button label
                // in initData.
                if (null != entity && !TextUtils.isEmpty(entity.getIsCollect()) && !"false".equalsIgnoreCase(entity.getIsCollect())) {
                    cancelCollectShop();
                } else {
                    addCollectShop();
                }
                break;
            case R.id.btn_consult_customer:
                // Dials the help_contact number from string resources.
                CallApp.callPhone(this, getString(R.string.help_contact));
                break;
            case R.id.btn_consult_seller:
                // The user is read again on each click, so a login finished on another screen is
                // picked up here.
                user = UserUtil.getUser(this);
                if (null != user && user.getUserId() > 0) {
                    // For an entity with a positive id, only productState 2 opens the consult
                    // screen and any other state shows the sold toast; a null entity or an id of 0
                    // or less also takes the else branch.
                    if (null != this.entity && this.entity.getId() > 0 && this.entity.getProductState() != 2) {
                        Toast.makeText(this, R.string.shop_contact_selled, Toast.LENGTH_SHORT).show();
                    } else {
                        intent = MIntent.newInstance().toActivity(this, ShopConsultSellerAddActivity.class, "entity", this.entity);
                        startActivity(intent);
                    }
                } else {
                    // Not logged in: LoginActivity opens with type "1", the same route every
                    // guarded action here takes.
                    intent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
                    startActivity(intent);
                }
                break;
            case R.id.btn_reserve_seller:
                addOrder();
                break;
            case R.id.rl_desc:
                // The arrow is picked from the visibility before the toggle (visible gives
                // arrow_bottom and then hides), so these two lines must stay in this order.
                imgDesc.setImageResource(textDesc.getVisibility() != View.GONE ? R.mipmap.arrow_bottom : R.mipmap.arrow_top);
                textDesc.setVisibility(textDesc.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.rl_survey:
                // Same arrow-then-toggle order as the description section, applied to the survey
                // table.
                imgSurvey.setImageResource(tabSurvey.getVisibility() != View.GONE ? R.mipmap.arrow_bottom : R.mipmap.arrow_top);
                tabSurvey.setVisibility(tabSurvey.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_consult_list:
                intent = MIntent.newInstance().toActivity(this, ShopConsultActivity.class, "entity", this.entity);
                startActivity(intent);
                break;
            case R.id.rl_flow:
                // Same pattern again: the flow image's current visibility decides both the arrow
                // and the new state.
                imgFlowArrow.setImageResource(imgFlow.getVisibility() != View.GONE ? R.mipmap.arrow_bottom : R.mipmap.arrow_top);
                imgFlow.setVisibility(imgFlow.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
                break;
            case R.id.img_buy_flow:
                // Opens the zoom screen with a local drawable id under "resId" instead of an
                // "imgUrl".
                intent = MIntent.newInstance().toActivity(this, ZoomLocalActivity.class, "resId", R.mipmap.buy_flow_tm);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: the entity has a positive id, its state is 2, the user is logged
     * in, and it is not a speed sale; only then is the card checked on the server. A null entity
     * or non-positive id does nothing and shows no message.
     */
    private void seeTmShopCard() {
        if (null != this.entity && this.entity.getId() > 0) {
            if (this.entity.getProductState() != 2) {
                Toast.makeText(this, R.string.shop_contact_selled, Toast.LENGTH_SHORT).show();
            } else {
                user = UserUtil.getUser(this);
                if (null != this.user && this.user.getUserId() > 0) {
                    // speedSale is compared with the text of the sell_shop_yes resource, so the
                    // server value must equal that string exactly to block the request.
                    if (getString(R.string.sell_shop_yes).equals(entity.getSpeedSale())) {
                        Toast.makeText(this, R.string.shop_contact_speed_sale, Toast.LENGTH_SHORT).show();
                    } else {
                        DialogLoading.showLoading(this, true, "");
                        volleyHelp.get(true, ShopDetailTmActivity.class.getSimpleName()
                                , mainDao.checkShopCard(this.user.getUserId(), this.entity.getId())
                                , getString(R.string.shop_contact_fail), new IVolleyHelp() {
                                    @Override
                                    public void onResponse(String json) {
                                        DialogLoading.hideLoading();
                                        ShopCard shopCard = mainDao.parseShopCard(json);
                                        // Status 0 opens the result screen with the returned card;
                                        // -1 opens the use-card screen with the listing; a null
                                        // card or any other status shows the failure toast. Both
                                        // screens receive type 1.
                                        if (null != shopCard && shopCard.getStatus() == 0) {
                                            Intent intent = MIntent.newInstance().toActivity(ShopDetailTmActivity.this, UseShopCardResultActivity.class
                                                    , new String[]{"type", "entity"}, new Serializable[]{1, shopCard});
                                            startActivity(intent);
                                        } else if (null != shopCard && shopCard.getStatus() == -1) {
                                            Intent intent = MIntent.newInstance().toActivity(ShopDetailTmActivity.this, UseShopCardActivity.class
                                                    , new String[]{"type", "entity"}, new Serializable[]{1, entity});
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(ShopDetailTmActivity.this, R.string.shop_contact_fail, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onErrorResponse() {
                                        // On a network error only the loading dialog is dismissed;
                                        // no screen opens.
                                        DialogLoading.hideLoading();
                                    }
                                }
                        );
                    }
                } else {
                    Intent intent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Runs only for an entity with a positive id; without a logged-in user it opens LoginActivity
     * instead of sending the request.
     */
    private void addCollectShop() {
        if (null != entity && entity.getId() > 0) {
            user = UserUtil.getUser(this);
            if (null != user && user.getUserId() > 0) {
                DialogLoading.showLoading(this, true, "");
                volleyHelp.get(true, ShopDetailTmActivity.class.getSimpleName()
                        , mainDao.addCollectShop(entity.getId(), user.getUserId())
                        , getString(R.string.shop_collect_fail), new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        // The raw response goes to LoginMarkUtil.isState before parsing, as it
                        // does in cancelCollectShop and addOrder.
                        LoginMarkUtil.isState(ShopDetailTmActivity.this, json);
                        DialogLoading.hideLoading();
                        BaseEntity baseEntity = mainDao.parseBaseEntity(json);
                        if (null != baseEntity) {
                            // Status 0 updates both the local flag and the label, so the next
                            // click cancels without a refetch; -1 shows the failure toast, and any
                            // other status changes nothing and shows nothing.
                            if (baseEntity.getStatus() == 0) {
                                Toast.makeText(ShopDetailTmActivity.this, R.string.shop_collect_success, Toast.LENGTH_SHORT).show();
                                entity.setIsCollect("true");
                                btnCollect.setText(R.string.shop_collect_cancel);
                            } else if (baseEntity.getStatus() == -1) {
                                Toast.makeText(ShopDetailTmActivity.this, R.string.shop_collect_fail, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A reply that does not parse is reported with the same failure toast
                            // as status -1.
                            Toast.makeText(ShopDetailTmActivity.this, R.string.shop_collect_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResponse() {
                        DialogLoading.hideLoading();
                    }
                });
            } else {
                Intent intent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
                startActivity(intent);
            }
        }
    }

    /**
     * Mirrors addCollectShop with the cancel request and messages, under the same entity and login
     * checks.
     */
    private void cancelCollectShop() {
        if (null != entity && entity.getId() > 0) {
            user = UserUtil.getUser(this);
            if (null != user && user.getUserId() > 0) {
                DialogLoading.showLoading(this, true, "");
                volleyHelp.get(true, ShopDetailTmActivity.class.getSimpleName()
                        , mainDao.cancelCollectShop(entity.getId(), user.getUserId())
                        , getString(R.string.shop_collect_cancel_fail), new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        LoginMarkUtil.isState(ShopDetailTmActivity.this, json);
                        DialogLoading.hideLoading();
                        BaseEntity baseEntity = mainDao.parseBaseEntity(json);
                        if (null != baseEntity) {
                            if (baseEntity.getStatus() == 0) {
                                Toast.makeText(ShopDetailTmActivity.this, R.string.shop_collect_cancel_success, Toast.LENGTH_SHORT).show();
                                // Setting "false" makes both the label rule in initData and the
                                // branch in onClick choose "collect" on the next click.
                                entity.setIsCollect("false");
                                btnCollect.setText(R.string.shop_collect);
                            } else if (baseEntity.getStatus() == -1) {
                                Toast.makeText(ShopDetailTmActivity.this, R.string.shop_collect_cancel_fail, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ShopDetailTmActivity.this, R.string.shop_collect_cancel_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResponse() {
                        DialogLoading.hideLoading();
                    }
                });
            } else {
                Intent intent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
                startActivity(intent);
            }
        }
    }

    /**
     * Reserves the listing by creating an order; the third argument is always 0 here. It runs only
     * for a positive entity id and a logged-in user.
     */
    private void addOrder() {
        if (null != this.entity && this.entity.getId() > 0) {
            user = UserUtil.getUser(this);
            if (null != user && user.getUserId() > 0) {
                DialogLoading.showLoading(this, true, "");
                volleyHelp.get(true, ShopDetailTmActivity.class.getSimpleName()
                        , orderDao.addOrder(user.getUserId(), this.entity.getId(), 0)
                        , getString(R.string.reserve_seller_fail), new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        LoginMarkUtil.isState(ShopDetailTmActivity.this, json);
                        DialogLoading.hideLoading();
                        Order order = orderDao.parseOrder(json);
                        // Status 0 opens payment, 2 and 3 each show their own toast, and a null
                        // order or any other status shows the general failure toast.
                        if (null != order && order.getStatus() == 0) {
                            // shopType is set to 1 on the returned order before it is passed to
                            // the payment screen.
                            order.setShopType(1);
                            Toast.makeText(ShopDetailTmActivity.this, R.string.reserve_seller_tip, Toast.LENGTH_SHORT).show();
                            Intent intent = MIntent.newInstance().toActivity(ShopDetailTmActivity.this, OrderSubmitPayTmActivity.class, "entity", order);
                            startActivity(intent);
                        } else if (null != order && order.getStatus() == 2) {
                            Toast.makeText(ShopDetailTmActivity.this, R.string.reserve_seller_used, Toast.LENGTH_SHORT).show();
                        } else if (null != order && order.getStatus() == 3) {
                            Toast.makeText(ShopDetailTmActivity.this, R.string.reserve_seller_sell, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ShopDetailTmActivity.this, R.string.reserve_seller_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResponse() {
                        // As with the other actions, a network error only closes the loading
                        // dialog.
                        DialogLoading.hideLoading();
                    }
                });
            } else {
                Intent intent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
                startActivity(intent);
            }
        }
    }

}
