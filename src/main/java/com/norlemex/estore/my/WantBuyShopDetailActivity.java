/*
 * Shows the detail screen for one want-to-buy listing and lets the user view the buyer's contact,
 * bookmark the listing and expand its description. onCreate binds the views, then asks the server
 * for the listing by id. A response with status 0 replaces the listing passed in the intent;
 * otherwise, or on a network error, the intent copy stays. Either way initData then fills every
 * view. The click handlers all read the shared entity field, and the bookmark requests also update
 * its isCollect flag so the button label and the next tap stay in step without a reload.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.BuyShop;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.entity.ShopCard;
import com.norlemex.estore.home.UseShopCardActivity;
import com.norlemex.estore.home.UseShopCardResultActivity;
import com.norlemex.estore.home.ZoomLocalActivity;
import com.norlemex.estore.util.Config;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.view.DialogLoading;

import java.io.Serializable;

/**
 * 求购商品详情
 */
public class WantBuyShopDetailActivity extends BaseActivity {

    private Button btnBack, mCommonTextTitle;

    /**
     * 商品封面
     */
    private ImageView imgShop;

    /**
     * 商品信息
     */
    private TextView textName, textPrice, textTagName, textEndTime, textStatus, textShopType;

    /**
     * 店铺等级
     */
    private LinearLayout linearLevel;
    private ImageView imgLevel;

    /**
     * 购买量
     */
    private TextView textCount;

    private TextView textGoods;

    /**
     * 证件信息
     */
    private CheckBox cbIdCard, cbIdCardWithHand, cbHousehold, cbHouseholdWithHand;
    private Button btnSeeContact, btnCollect;

    /**
     * 描述
     */
    private ImageView imgDesc;
    private TextView textDesc;
    private RelativeLayout relativeDesc;

    /**
     * Builds the request URLs and parses every response used on this screen.
     */
    private MainDao mainDao;

    /**
     * Starts as the intent extra and is replaced by the server copy when the detail request
     * succeeds; the bookmark callbacks change its isCollect flag in place.
     */
    private BuyShop entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_want_buy_shop_detail);
        init();
        getMyWantBuyShopById();
    }

    private void init() {
        // The caller must pass the listing under the key "entity"; its id drives the detail,
        // contact and bookmark requests.
        entity = (BuyShop) getIntent().getSerializableExtra("entity");
        mainDao = new MainDao();

        // The title is looked up inside the included title bar, since the id is resolved relative
        // to that container.
        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.buy_detail);

        btnBack = (Button) findViewById(R.id.btn_back);
        // Every clickable view registers this activity, and onClick dispatches on the view id.
        btnBack.setOnClickListener(this);

        //商品封面
        imgShop = (ImageView) findViewById(R.id.img_shop);
        imgShop.setOnClickListener(this);

        //商品信息
        textName = (TextView) findViewById(R.id.text_name);
        textPrice = (TextView) findViewById(R.id.text_price);
        textTagName = (TextView) findViewById(R.id.text_tagName);
        textEndTime = (TextView) findViewById(R.id.text_end_time);
        textStatus = (TextView) findViewById(R.id.text_buy_detail_status);

        linearLevel = (LinearLayout) findViewById(R.id.ll_level);
        imgLevel = (ImageView) findViewById(R.id.img_level);
        textShopType = (TextView) findViewById(R.id.text_shop_type);

        //购买量
        textCount = (TextView) findViewById(R.id.text_count);

        textGoods = (TextView) findViewById(R.id.text_goods);

        //证件信息
        cbIdCard = (CheckBox) findViewById(R.id.cb_id_card);
        cbIdCardWithHand = (CheckBox) findViewById(R.id.cb_id_card_with_hand);
        cbHousehold = (CheckBox) findViewById(R.id.cb_household);
        cbHouseholdWithHand = (CheckBox) findViewById(R.id.cb_household_with_hand);
        btnSeeContact = (Button) findViewById(R.id.btn_see_contact);
        btnSeeContact.setOnClickListener(this);
        btnCollect = (Button) findViewById(R.id.btn_collect);
        btnCollect.setOnClickListener(this);

        //描述
        imgDesc = (ImageView) findViewById(R.id.img_desc);
        textDesc = (TextView) findViewById(R.id.text_desc);
        relativeDesc = (RelativeLayout) findViewById(R.id.rl_desc);
        relativeDesc.setOnClickListener(this);
    }

    /**
     * Fills every view from entity and may run with either the server copy or the intent copy, so
     * each field falls back to an empty string when missing.
     */
    private void initData() {
        //商品封面
        String url = entity == null ? "" : String.format("%s%s", "http://www.marketplace.example", entity.getProductUrl());
        imageCacheManger.loadImage(url, imgShop, R.mipmap.img_big_default, R.mipmap.img_big_default);

        //商品信息
        textName.setText(entity == null || TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());

        // Shows a price range, e.g. min 100 and max 200 give "100 ~ 200 " followed by the currency
        // string.
        String price = entity == null ? "" : String.format("%s ~ %s %s", entity.getMinPrice(), entity.getMaxPrice(), getString(R.string.common_yuan));
        textPrice.setText(price);

        textTagName.setText(entity == null || TextUtils.isEmpty(entity.getTagName()) ? "" : entity.getTagName());

        textEndTime.setText(entity == null || TextUtils.isEmpty(entity.getQg_maxDate()) ? "" : entity.getQg_maxDate());

        textStatus.setText(entity == null ? "" : Config.wantBuyStatusMap().get(entity.getProductState()));

        // Maps category ids onto a shop type: 16 gives 1, 115 gives 2, 116 gives 4 and 118 gives
        // 3; any other id leaves the shop type as received. Only entity changes here, not a view.
        if (entity.getCategoryId() == 16) {
            entity.setShopType(1);
        } else if (entity.getCategoryId() == 115) {
            entity.setShopType(2);
        } else if (entity.getCategoryId() == 116) {
            entity.setShopType(4);
        } else if (entity.getCategoryId() == 118) {
            entity.setShopType(3);
        }
        textShopType.setText(entity == null || TextUtils.isEmpty(entity.getProductType()) ? "" : entity.getProductType());
        // The level row appears only when the product type contains a fixed marker text and prop2
        // is non-zero; otherwise it is hidden.
        if (entity == null || TextUtils.isEmpty(entity.getProductType())
                || !entity.getProductType().contains("淘宝")
                || entity.getProp2() == 0) {
            linearLevel.setVisibility(View.GONE);
        } else {
            String imgName = "";
            // A level of 0 is shown as level 1, e.g. prop2 = 2 and prop3 = 0 give the name
            // "s_blue_1".
            if (entity.getProp3() == 0) {
                entity.setProp3(1);
            }
            if (entity.getProp2() == 1) {
                imgName = String.format("b_red_%s", entity.getProp3());
            } else if (entity.getProp2() == 2) {
                imgName = String.format("s_blue_%s", entity.getProp3());
            } else if (entity.getProp2() == 3) {
                imgName = String.format("s_cap_%s", entity.getProp3());
            } else if (entity.getProp2() == 4) {
                imgName = String.format("b_cap_%s", entity.getProp3());
            }
            // The drawable is found by name at runtime, so a mipmap with exactly the built name
            // must exist for each prop2 and prop3 pair in use.
            imgLevel.setImageResource(getResources().getIdentifier(imgName, "mipmap", getPackageName()));
            linearLevel.setVisibility(View.VISIBLE);
        }

        //购买量
        textCount.setText(entity == null || TextUtils.isEmpty(entity.getQg_number()) ? ""
                : String.format(getString(R.string.buy_detail_count_tip), entity.getQg_number()));

        textGoods.setText(entity == null || TextUtils.isEmpty(entity.getProp1()) ? "" : entity.getProp1());

        // The credential list is comma-separated text compared exactly with each checkbox label,
        // e.g. a label "A" and a list "A,B" check that box.
        if (entity == null || TextUtils.isEmpty(entity.getProduct_ktgzj())) {
            cbIdCard.setChecked(false);
            cbIdCardWithHand.setChecked(false);
            cbHousehold.setChecked(false);
            cbHouseholdWithHand.setChecked(false);
        } else {
            // Matching is exact with no trimming, so an entry with a leading space does not match
            // its label; this branch only checks boxes and leaves unmatched boxes in their current
            // state.
            String[] credentials = entity.getProduct_ktgzj().split(",");
            for (String credential : credentials) {
                if (credential.equals(cbIdCard.getText())) {
                    cbIdCard.setChecked(true);
                    break;
                }
            }

            for (String credential : credentials) {
                if (credential.equals(cbIdCardWithHand.getText())) {
                    cbIdCardWithHand.setChecked(true);
                    break;
                }
            }

            for (String credential : credentials) {
                if (credential.equals(cbHousehold.getText())) {
                    cbHousehold.setChecked(true);
                    break;
                }
            }
            for (String credential : credentials) {
                if (credential.equals(cbHouseholdWithHand.getText())) {
                    cbHouseholdWithHand.setChecked(true);
                    break;
                }
            }
        }

        //收藏
        btnCollect.setText(entity == null || TextUtils.isEmpty(entity.getIsCollect())
                || "false".equalsIgnoreCase(entity.getIsCollect()) ? getString(R.string.shop_collect) : getString(R.string.shop_collect_cancel));

        textDesc.setText(entity == null || TextUtils.isEmpty(entity.getProduct_wdms()) ? "" : entity.getProduct_wdms());
    }

    /**
     * 求购详情
     */
    private void getMyWantBuyShopById() {
        // Sends user id 0 when no user with a positive id is logged in, so the request can still
        // be made for guests.
        DialogLoading.showLoading(this, true, "");
        volleyHelp.get(true, WantBuyShopDetailActivity.class.getSimpleName(),
                mainDao.getMyWantBuyShopById(user != null && user.getUserId() > 0 ? user.getUserId() : 0, entity.getId()),
                getString(R.string.buy_detail_fail), new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        BuyShop buyShop = mainDao.parseBuyShop(json);
                        // Only status 0 replaces the listing; on other responses the intent copy
                        // stays and a failure toast is shown, then initData runs in both cases.
                        if (buyShop != null && buyShop.getStatus() == 0) {
                            entity = buyShop;
                        } else {
                            Toast.makeText(WantBuyShopDetailActivity.this, R.string.buy_detail_fail, Toast.LENGTH_SHORT).show();
                        }
                        initData();
                    }

                    @Override
                    public void onErrorResponse() {
                        // On a network error the screen is still filled, from the intent copy.
                        initData();
                        DialogLoading.hideLoading();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, then this switch handles the ids registered in
        // init.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back: {
                finish();
                break;
            }
            case R.id.img_shop: {
                if (entity != null && !TextUtils.isEmpty(entity.getProductUrl())) {
                    // The zoom screen receives the relative image path under "imgUrl", not the
                    // full URL built in initData.
                    Intent intent = MIntent.newInstance().toActivity(this, ZoomLocalActivity.class, "imgUrl", entity.getProductUrl());
                    startActivity(intent);
                }
                break;
            }
            case R.id.btn_see_contact: {
                seeBuyShopCard();
                break;
            }
            case R.id.btn_collect: {
                if (entity != null && !TextUtils.isEmpty(entity.getIsCollect())
                        && !"false".equalsIgnoreCase(entity.getIsCollect())) {
                    cancelCollectShop();
                } else {
                    addCollectShop();
                }
                break;
            }
            case R.id.rl_desc: {
                // Both lines read the visibility before it flips, so expanding shows the top arrow
                // and collapsing the bottom arrow; flipping visibility first would invert the
                // arrow.
                imgDesc.setImageResource(textDesc.getVisibility() == View.GONE ? R.mipmap.arrow_top : R.mipmap.arrow_bottom);
                textDesc.setVisibility(textDesc.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Requires a listing with a positive id in product state 2; any other state shows a toast and
     * stops. The user is reloaded from storage, and a missing or non-positive user id opens the
     * login screen with type "1" instead of calling the server.
     */
    private void seeBuyShopCard() {
        if (entity == null || entity.getId() <= 0) {
            return;
        }
        if (entity.getProductState() != 2) {
            Toast.makeText(this, R.string.shop_contact_selled, Toast.LENGTH_SHORT).show();
            return;
        }
        user = UserUtil.getUser(this);
        if (user == null || user.getUserId() <= 0) {
            Intent intent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
            startActivity(intent);
            return;
        }
        DialogLoading.showLoading(this, true, "");
        volleyHelp.get(true, WantBuyShopDetailActivity.class.getSimpleName(),
                mainDao.checkShopCard(user.getUserId(), entity.getId()),
                getString(R.string.buy_detail_see_contact_fail), new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        // Status 0 opens the result screen with type 4 and the returned card;
                        // status -1 opens the card-use screen with a Shop that carries only this
                        // listing's id; anything else, including an unparsable reply, shows a
                        // failure toast.
                        ShopCard shopCard = mainDao.parseShopCard(json);
                        if (shopCard != null && shopCard.getStatus() == 0) {
                            Intent intent = MIntent.newInstance()
                                    .toActivity(WantBuyShopDetailActivity.this, UseShopCardResultActivity.class,
                                            new String[]{"type", "entity"},
                                            new Serializable[]{Integer.valueOf(4), shopCard});
                            startActivity(intent);
                        } else if (shopCard != null && shopCard.getStatus() == -1) {
                            Shop shop = new Shop();
                            shop.setId(entity.getId());
                            Intent intent = MIntent.newInstance()
                                    .toActivity(WantBuyShopDetailActivity.this, UseShopCardActivity.class,
                                            new String[]{"type", "entity"}, new Serializable[]{4, shop});
                            startActivity(intent);
                        } else {
                            Toast.makeText(WantBuyShopDetailActivity.this, R.string.buy_detail_see_contact_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResponse() {
                        // Only the loading dialog is hidden here; no toast is shown on a network
                        // error.
                        DialogLoading.hideLoading();
                    }
                });
    }

    /**
     * Does nothing without a listing id above 0, and sends the user to login when no valid user is
     * stored.
     */
    private void addCollectShop() {
        if (entity != null && entity.getId() > 0) {
            user = UserUtil.getUser(this);
            if (user == null || user.getUserId() <= 0) {
                Intent intent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
                startActivity(intent);
                return;
            }
            DialogLoading.showLoading(this, true, "");
            volleyHelp.get(true, WantBuyShopDetailActivity.class.getSimpleName(),
                    mainDao.addCollectShop(entity.getId(), user.getUserId()),
                    getString(R.string.shop_collect_fail), new IVolleyHelp() {
                        @Override
                        public void onResponse(String json) {
                            DialogLoading.hideLoading();
                            BaseEntity baseEntity = mainDao.parseBaseEntity(json);

                            if (baseEntity != null) {
                                if (baseEntity.getStatus() == 0) {
                                    Toast.makeText(WantBuyShopDetailActivity.this, R.string.shop_collect_success, Toast.LENGTH_SHORT).show();
                                    // Setting isCollect to "true" makes the next tap on the button
                                    // cancel the bookmark, since onClick tests this same field.
                                    entity.setIsCollect("true");
                                    btnCollect.setText(R.string.shop_collect_cancel);
                                } else if (baseEntity.getStatus() == -1) {
                                    Toast.makeText(WantBuyShopDetailActivity.this, R.string.shop_collect_fail, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(WantBuyShopDetailActivity.this, R.string.shop_collect_fail, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onErrorResponse() {
                            DialogLoading.hideLoading();
                        }
                    });
        }
    }

    /**
     * Mirrors addCollectShop with the cancel request; a listing id above 0 and a logged-in user
     * are required.
     */
    private void cancelCollectShop() {
        if (entity != null && entity.getId() > 0) {
            user = UserUtil.getUser(this);
            if (user == null || user.getUserId() <= 0) {
                Intent intent = MIntent.newInstance().toActivity(this, LoginActivity.class, "type", "1");
                startActivity(intent);
                return;
            }
            DialogLoading.showLoading(this, true, "");
            volleyHelp.get(true, WantBuyShopDetailActivity.class.getSimpleName(),
                    mainDao.cancelCollectShop(entity.getId(), user.getUserId()),
                    getString(R.string.shop_collect_cancel_fail), new IVolleyHelp() {
                        @Override
                        public void onResponse(String json) {
                            DialogLoading.hideLoading();
                            BaseEntity baseEntity = mainDao.parseBaseEntity(json);

                            if (baseEntity != null) {
                                if (baseEntity.getStatus() == 0) {
                                    Toast.makeText(WantBuyShopDetailActivity.this, R.string.shop_collect_cancel_success, Toast.LENGTH_SHORT).show();
                                    // Setting isCollect to "false" makes the next tap add the
                                    // bookmark again and restores the bookmark label.
                                    entity.setIsCollect("false");
                                    btnCollect.setText(R.string.shop_collect);
                                } else if (baseEntity.getStatus() == -1) {
                                    Toast.makeText(WantBuyShopDetailActivity.this, R.string.shop_collect_cancel_fail, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(WantBuyShopDetailActivity.this, R.string.shop_collect_cancel_fail, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onErrorResponse() {
                            DialogLoading.hideLoading();
                        }
                    });
        }
    }
}
