/*
 * Withdrawal screen: it fetches the account balance, the user's bank cards and the pay-password
 * status through the presenter, which answers through setAccountDetailData, getBankCardData and
 * setUserData. A text watcher on the amount field turns the typed amount into a fee preview or an
 * over-balance warning. The withdraw button checks its conditions in order and then opens a pay
 * dialog. The password entered there comes back as a payPwdInput event, which calls
 * presenter.withdraw with the amount saved at the click, and setWithdrawData handles the result.
 */
package com.norlemex.estore.module.mine.withdraw;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.BankCardBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.data.bean.WithdrawBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogPayFragment;
import com.norlemex.estore.dialog.DialogSetPayPwdFragment;
import com.norlemex.estore.injector.components.DaggerwithdrawComponent;
import com.norlemex.estore.injector.modules.withdrawModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.mine.bindcard.BindBankCardActivity;
import com.norlemex.estore.module.mine.mybankcard.MyBankCardActivity;
import com.norlemex.estore.module.mine.submitwithdraw.SubmitWithdrawActivity;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleActivity;
import com.norlemex.estore.utils.DoubleFormat;
import com.norlemex.estore.utils.StringDetectionUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class withdrawActivity extends BaseActivity implements withdrawContract.View {
    @BindView(R.id.ll_add_bank_card)
    LinearLayout llAddBankCard;
    @BindView(R.id.ll_my_bankcard)
    LinearLayout llMyBankcard;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.iv_left_back)
    ImageView iv_left_back;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_tail_num)
    TextView tvTailNum;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @Inject
    withdrawContract.Presenter mPresenter;
    /**
     * Card the money goes to; getBankCardData fills it with the default card and a selectBankCard
     * event replaces it; while null, the withdraw click stops at "add a bank account".
     */
    private BankCardBean.ResultBean mResultBean;
    private LoginBean mUser;
    /**
     * Latest non-empty card list; the add-card row's click uses it to choose between binding a new
     * card and opening the card list.
     */
    private List<BankCardBean.ResultBean> mDataResult;
    /**
     * Null until setAccountDetailData runs; the text watcher and both buttons check it before
     * reading the balance.
     */
    private AccountDetailBean mAccountDetailBean;
    /**
     * Trimmed amount text from the latest withdraw click; the payPwdInput event parses it again
     * when it submits the withdrawal.
     */
    private String mWithdrawmoney;
    /**
     * Set by getBankCardData to 1 when a card with isFirst == 1 was found, otherwise 0, because
     * the loop breaks at the first match.
     */
    private int mHaveFirst;
    /**
     * Null until setUserData runs; the withdraw click treats null the same as status "1" and asks
     * the user to set a pay password.
     */
    private UserStatusBean mStatusBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, withdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        DaggerwithdrawComponent.builder().applicationComponent(AndroidApplication.getInstance().getAppComponent()).withdrawModule(new withdrawModule(this)).build().inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        llAddBankCard.setVisibility(View.VISIBLE);
        llMyBankcard.setVisibility(View.GONE);
        mUser = AndroidApplication.getInstance().getUser_2();
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.drawable.help_black_icon);
        tvTopTitle.setText("提现");
        // The request is sent before the watcher is added, but the watcher ignores input until the
        // answer has set mAccountDetailBean.
        mPresenter.getAccountDetail(mUser.getUserId());
        etWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Does nothing until mAccountDetailBean is set.
                if (mAccountDetailBean == null) {
                    return;
                }
                double money = mAccountDetailBean.getMoney();
                if (TextUtils.isEmpty(editable)) {
                    // The int cast drops the fraction, so a balance of 12.8 shows as 12 here,
                    // while setAccountDetailData shows the formatted value.
                    tvBalance.setText("可用余额" + (int) mAccountDetailBean.getMoney() + "元");
                    tvBalance.setTextColor(getResources().getColor(R.color.text_666));
                    return;
                }
                // Partial input that is not yet a number, such as a lone point, leaves the label
                // as it is.
                if (!StringDetectionUtils.isNumeric(editable.toString())) {
                    return;
                }
                double withdraw = Double.parseDouble(editable.toString());

                // An amount equal to the balance counts as within it and gets a fee preview.
                if (withdraw <= money) {
                    // 手续费按0.5%计算，最低5元，最高50元
                    double v = withdraw * 0.005;
                    if (v < 5) {
                        v = 5;
                    } else if (v > 50) {
                        v = 50;
                    }
                    tvBalance.setText("手续费" + DoubleFormat.formatDouble(v) + "元");
                    tvBalance.setTextColor(getResources().getColor(R.color.text_666));
                } else {
                    tvBalance.setText("金额已超过可提现余额");
                    tvBalance.setTextColor(getResources().getColor(R.color.text_f19));
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Reads mUser, which initView sets, so this must run after initView.
        mPresenter.getCard(mUser.getUserId());
        mPresenter.getUserStatus(mUser.getUserId());
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @OnClick({R.id.iv_left_back, R.id.ll_my_bankcard, R.id.ll_add_bank_card, R.id.tv_withdraw, R.id.tv_all_withdraw, R.id.iv_right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.ll_my_bankcard:
                MyBankCardActivity.start(mContext);
                break;
            case R.id.ll_add_bank_card:
                // With no cards fetched it opens card binding; with cards but no default card it
                // opens the card list; with a default card this row is hidden and the click does
                // nothing.
                if (mDataResult == null || mDataResult.isEmpty()) {
                    BindBankCardActivity.start(mContext);
                } else {
                    if (mHaveFirst == 0) {
                        MyBankCardActivity.start(mContext);
                    }
                }
                break;
            case R.id.tv_withdraw:
                // Saved on every click, including ones that fail the checks below, and read again
                // when the password event arrives.
                mWithdrawmoney = etWithdrawMoney.getText().toString().trim();
                if (mAccountDetailBean == null) {
                    ToastUtils.show("余额为0");
                    return;
                }
                double money = mAccountDetailBean.getMoney();
                // Checks run in order: balance loaded, card, amount, pay-password status, minimum,
                // balance. The first failure shows a message and stops.
                if (mResultBean == null) {
                    ToastUtils.show("请添加银行账户");
                    return;
                }
                if (TextUtils.isEmpty(mWithdrawmoney)) {
                    ToastUtils.show("请输入提现金额");

                    return;
                }
                // The status check comes before the numeric and minimum checks, so a user without
                // a pay password is sent to set one even if the amount is invalid.
                if (mStatusBean == null || TextUtils.equals("1", mStatusBean.getPayPasswordStatus())) {
                    addFragment(DialogSetPayPwdFragment.newInstance("withdraw"));
                    return;
                }
                if (!StringDetectionUtils.isNumeric(mWithdrawmoney)) {
                    ToastUtils.show("请输入提现金额");
                    return;
                }
                // Amounts below 5 stop here, for example 4.99; exactly 5 passes.
                if(Double.parseDouble(mWithdrawmoney)<5){
                    ToastUtils.show("提现金额不能低于五元");
                    return;
                }
                // Equal to the balance passes; only a larger amount is refused.
                if (Double.parseDouble(mWithdrawmoney) > money) {
                    ToastUtils.show("余额不足");
                    return;
                }

                // Only the pay dialog follows from here; the submit itself waits for the
                // payPwdInput event in onEvent.
                addFragment(DialogPayFragment.newInstance(mWithdrawmoney, "withdraw"));
                break;
            case R.id.tv_all_withdraw:
                if (mAccountDetailBean == null) {
                    ToastUtils.show("余额为0");
                    return;
                }
                double balance = mAccountDetailBean.getMoney();

                // Exact comparison, so only a balance of exactly zero is refused here.
                if (balance == 0) {
                    ToastUtils.show("余额为0");
                    return;
                }
                // setText fires the text watcher, which replaces the balance label with the fee
                // preview for the full balance; the selection then puts the cursor after the last
                // character.
                etWithdrawMoney.setText("" + DoubleFormat.formatDouble(balance));
                etWithdrawMoney.requestFocus();
                etWithdrawMoney.setSelection(("" + DoubleFormat.formatDouble(balance)).length());
                break;
            case R.id.iv_right_icon:
                WithdrawRuleActivity.start(mContext);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (EventTag.addBankSuccess.equals(event.getEventTag())) {
            // The reload answers through getBankCardData, which picks the default card again and
            // updates which row is visible.
            mPresenter.getCard(mUser.getUserId());
        }
        if (EventTag.selectBankCard.equals(event.getEventTag())) {
            // The event object is cast without a check, so this tag must always carry a
            // BankCardBean.ResultBean.
            BankCardBean.ResultBean resultBean = (BankCardBean.ResultBean) event.getObject();
            mResultBean = resultBean;
            tvBankName.setText(mResultBean.getBank().getName());
            tvTailNum.setText("尾号" + mResultBean.getAccountTail() + "银行卡");
            setBankLogo(resultBean.getBank().getId());
        }
        if (EventTag.payPwdInput.equals(event.getEventTag())) {
            String pwd = (String) event.getObject();
            // Submits the amount saved at the most recent withdraw click together with the
            // password from the event, which must be a String.
            mPresenter.withdraw(mUser.getUserId(), Double.parseDouble(mWithdrawmoney), pwd);
        }
        if (EventTag.payPwdSuccess.equals(event.getEventTag())) {
            //设置支付密码成功，则重新查询状态
            mPresenter.getUserStatus(mUser.getUserId());
        }
    }

    @Override
    public void getBankCardData(BankCardBean bankCardBean) {
        // Reset before each scan so that a reload with no default card leaves 0.
        mHaveFirst = 0;
        if (bankCardBean.getResult() != null && !bankCardBean.getResult().isEmpty()) {
            mDataResult = bankCardBean.getResult();
            for (int i = 0; i < mDataResult.size(); i++) {
                BankCardBean.ResultBean result = mDataResult.get(i);
                if (result.getIsFirst() == 1) {
                    mHaveFirst++;
                    llMyBankcard.setVisibility(View.VISIBLE);
                    llAddBankCard.setVisibility(View.GONE);
                    mResultBean = result;
                    tvBankName.setText(mResultBean.getBank().getName());
                    tvTailNum.setText("尾号" + mResultBean.getAccountTail() + "银行卡");
                    setBankLogo(result.getBank().getId());
                    break;
                }
            }
            // Cards exist but none is marked as default, so the add row stays visible and its
            // click opens the card list.
            if (mHaveFirst == 0) {
                llAddBankCard.setVisibility(View.VISIBLE);
                llMyBankcard.setVisibility(View.GONE);
            }
        } else {
            llAddBankCard.setVisibility(View.VISIBLE);
            llMyBankcard.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAccountDetailData(AccountDetailBean accountDetailBean) {
        mAccountDetailBean = accountDetailBean;
        // Replaces whatever fee or warning text the watcher had shown with the formatted balance.
        tvBalance.setText("可用余额" + DoubleFormat.formatDouble(mAccountDetailBean.getMoney()) + "元");

    }

    @Override
    public void setWithdrawData(WithdrawBean withdrawBean) {
        // Status 0 counts as success. The screen closes, the submit screen opens with the chosen
        // card and the amount text, and other listeners get a withdrewSuccess event.
        if (withdrawBean.getStatus() == 0) {
            onBackPressed();
            SubmitWithdrawActivity.start(mContext, mResultBean, mWithdrawmoney);
            EventBus.getDefault().post(new MessageEvent(EventTag.withdrewSuccess));
        } else {
            // Any status other than 0 shows only this toast and keeps the screen open.
            ToastUtils.show("提现失败");
        }
    }

    private void setBankLogo(int id) {
        // Ids 1 to 9 map to the drawable with the same number, and ids 11 to 18 map to the
        // drawable one lower. For example, id 14 shows bank_logo_cir_13. Any other id leaves the
        // current image in place.
        switch (id) {
            case 1:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_1);
                break;
            case 2:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_2);
                break;
            case 3:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_3);
                break;
            case 4:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_4);
                break;
            case 5:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_5);
                break;
            case 6:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_6);
                break;
            case 7:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_7);
                break;
            case 8:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_8);
                break;
            case 9:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_9);
                break;
            //10去掉
            case 11:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_10);
                break;
            case 12:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_11);
                break;
            case 13:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_12);
                break;
            case 14:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_13);
                break;
            case 15:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_14);
                break;
            case 16:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_15);
                break;
            case 17:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_16);
                break;
            case 18:
                ivBankLogo.setImageResource(R.drawable.bank_logo_cir_17);
                break;

        }
    }

    @Override
    public void setUserData(UserStatusBean userStatusBean) {
        // Only stored here; the withdraw click reads it to decide whether to open the
        // set-pay-password dialog.
        mStatusBean = userStatusBean;
    }
}
