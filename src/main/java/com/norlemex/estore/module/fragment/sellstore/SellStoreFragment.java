/*
 * Screen where a user leaves a phone number to sell a store, with a shown count, QQ and phone
 * contact buttons, and a toolbar that appears once the page scrolls past the submit button.
 * initView requests the count, sizes the views through ViewCalculateUtil and installs the scroll
 * listener. The presenter answers through getProductCountSuccess and getSubmitFastSaleSuccess.
 * currentNum is kept between those callbacks so that an accepted submit raises the shown count by
 * one without another request. isShow mirrors the toolbar state for code outside the fragment, and
 * pullTop returns the page to the top.
 */
package com.norlemex.estore.module.fragment.sellstore;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.injector.components.DaggerSellStoreComponent;
import com.norlemex.estore.injector.modules.SellStoreModule;
import com.norlemex.estore.module.base.BaseFragment;
import com.norlemex.estore.module.home.submit.success.SubmitNewSuccessActivity;
import com.norlemex.estore.utils.PhoneFormatCheckUtils;
import com.norlemex.estore.utils.QQutlis;
import com.norlemex.estore.utils.ToastUtil;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;
import com.sxu.shadowdrawable.ShadowDrawable;

import javax.inject.Inject;

import qiu.niorgai.StatusBarCompat;

public class SellStoreFragment extends BaseFragment implements SellStoreContract.View {

    @Inject
    SellStoreContract.Presenter mPresenter;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num_shop)
    TextView tvNumShop;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_desc)
    ImageView ivDesc;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.fl_toolbar)
    FrameLayout flToolbar;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    /**
     * Last count shown; set from the presenter's reply and raised locally after each accepted
     * submit, so a reply of 120 followed by one accepted phone shows 121.
     */
    private int currentNum;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;

    public static SellStoreFragment newInstance() {
        SellStoreFragment sellShopFragment = new SellStoreFragment();
        return sellShopFragment;
    }

    @Override
    protected int attachLayoutRes() {
        // UIUtils is first obtained here with the activity; initView then relies on the
        // no-argument getInstance() for scaled widths and the status bar height.
        UIUtils.getInstance(getActivity());
        return R.layout.fragment_sell_store;
    }

    @Override
    protected void initInjector() {
        DaggerSellStoreComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .sellStoreModule(new SellStoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Hides the toolbar at once instead of waiting for the scroll; the listener still updates
     * isShow and the status bar as the offset drops.
     */
    public void pullTop() {
        flToolbar.setVisibility(View.INVISIBLE);
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initView() {
        // The count arrives later through getProductCountSuccess; until then tvNumShop keeps
        // whatever text the layout gives it.
        mPresenter.getProductCount();
        ViewCalculateUtil.setViewGroupLayoutParam(viewHead, 700, 590);

        ViewCalculateUtil.setTextSize(tvHead, 31);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvHead, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, 50, 0, 0, 0);
        ViewCalculateUtil.setTextSize(tvNumShop, 30);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvNumShop, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, 27, 0, 0, 0);
        ViewCalculateUtil.setTextSize(etPhone, 30);
        ViewCalculateUtil.setViewConstraintLayoutParam(etPhone, 550, 74, 35, 0, 0, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvSubmit, 550, 74, 36, 0, 0, 0);

        ViewCalculateUtil.setViewConstraintLayoutParam(ivDesc, 24, 24, 30, 0, 0, 0);

        ViewCalculateUtil.setTextSize(tvDesc, 22);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvDesc, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, 0, 0, 10, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvQq, 250, 74, 29, 0, 0, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvPhone, 250, 74, 29, 0, 50, 0);

        ShadowDrawable.setShadowDrawable(viewHead, Color.parseColor("#ffffff"), UIUtils.getInstance().getWidth(8), Color.parseColor("#389D9797"), UIUtils.getInstance().getWidth(8), 0, 0);
        tvTitle.setText("我要卖店");
        // Removing the navigation icon leaves the toolbar with only its title.
        tbToolbar.setNavigationIcon(null);
        // The toolbar starts hidden, and only the scroll listener shows it.
        flToolbar.setVisibility(View.INVISIBLE);
        // Top padding is the status bar height plus 27 pixels, which keeps the title below the
        // status bar; a 72-pixel status bar gives 99.
        flToolbar.setPadding(0, UIUtils.getInstance().getSystemBarHeight(getContext()) + 27, 0, 0);
        flToolbar.setBackgroundColor(Color.WHITE);
        // The listener runs on every scroll step, so the toolbar visibility, isShow and status bar
        // style are set again each time, even when nothing changes.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The check uses the current scroll offset, so the toolbar follows the position
                // reached by this scroll event.
                if (scrollY > tvSubmit.getTop()) {
                    // Past the top of the submit button the white toolbar appears with a light
                    // status bar; at or above that offset both are undone.
                    flToolbar.setVisibility(View.VISIBLE);
                    isShow = true;
                    StatusBarCompat.changeToLightStatusBar(getActivity());
                } else {
                    isShow = false;
                    flToolbar.setVisibility(View.INVISIBLE);
                    StatusBarCompat.cancelLightStatusBar(getActivity());
                }
            }
        });
    }

    /**
     * Public, and written only by the scroll listener; isShow() returns the same value.
     */
    public boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R.id.tv_qq, R.id.tv_phone, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qq:
                QQutlis.joinQQ(getContext(), "123456789");
                break;
            case R.id.tv_phone:
                DialogCallPhoneFragment callPhoneFragment = DialogCallPhoneFragment.newInstance("2");
                // The dialog is handed to the hosting activity's addFragment rather than shown by
                // this fragment.
                mActivity.addFragment(callPhoneFragment);
                break;
            case R.id.tv_submit:
                // The keyboard is hidden before validation, so it closes whether or not the number
                // is accepted.
                hintKeyBoard();
                String phone = etPhone.getText().toString().trim();
                // Only a trimmed 11-character string that also passes isChinaPhoneLegal is sent;
                // inner spaces survive trim, so "138 0000 0000" has 13 characters and is rejected.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !PhoneFormatCheckUtils.isChinaPhoneLegal(phone)) {
                    toastFailed(getResources().getString(R.string.main_home_sell_shop_phone_error));
                } else {
                    mPresenter.getSubmitFastSale(phone);
                }
                break;
        }
    }


    @Override
    public void getSubmitFastSaleSuccess(CommonBean commonBean) {
        // A null reply is ignored without any message.
        if (commonBean == null) {
            return;
        }
        if (commonBean.getStatus() == 0) {
            // Raises the count locally and shows it through the same method the count request
            // uses, keeping currentNum and the shown text in step.
            currentNum++;
            getProductCountSuccess(currentNum);
            etPhone.setText("");
            SubmitNewSuccessActivity.start(getContext(), null);

        } else if (commonBean.getStatus() == -1) {
            // Status -1 means the number was already submitted; any other status besides 0 gets no
            // feedback here.
            ToastUtil.toast("重复提交，手机号已存在!");
        }
    }

    @Override
    public void getProductCountSuccess(int currentNum) {
        // Storing the value lets getSubmitFastSaleSuccess increment from the server's count rather
        // than from zero.
        this.currentNum = currentNum;
        tvNumShop.setText(currentNum + "");
    }

    public void hintKeyBoard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view has a window
        // token; otherwise nothing happens.
        if (imm.isActive() && mActivity.getCurrentFocus() != null) {
            if (mActivity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
