/*
 * Shows the result page after a withdrawal request. The bank card and amount passed in by start
 * fill the header text, and a two-step status timeline fills the list. initView reads the intent
 * extras and computes the fee. loadData asks the presenter, which calls straight back into
 * setWithdrawData to build the timeline locally. The help icon opens the withdrawal rules, and the
 * back arrow closes the page.
 */
package com.norlemex.estore.module.mine.submitwithdraw;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.SubmitWithdrawAdapter;
import com.norlemex.estore.data.bean.BankCardBean;
import com.norlemex.estore.data.bean.SubmitWithdrawBean;
import com.norlemex.estore.injector.components.DaggerSubmitWithdrawComponent;
import com.norlemex.estore.injector.modules.SubmitWithdrawModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.mine.withdrawrule.WithdrawRuleActivity;
import com.norlemex.estore.utils.DoubleFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * @desc 提交提现
 */

public class SubmitWithdrawActivity extends BaseActivity implements SubmitWithdrawContract.View {


    @BindView(R.id.iv_left_back)
    ImageView iv_left_back;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.rv_withdraw_status)
    RecyclerView rvWithdrawStatus;
    @BindView(R.id.tv_bank_msg)
    TextView tvBankMsg;
    @BindView(R.id.tv_withdraw_msg)
    TextView tvWithdrawMsg;


    /**
     * Set by Dagger in initInjector, through the component built with this activity as the view.
     */
    @Inject
    SubmitWithdrawContract.Presenter mPresenter;


    /**
     * The extra keys here must match the ones read in initView, including the spelling
     * "backCardData".
     */
    public static void start(Context context, BankCardBean.ResultBean resultBean, String withdrawMoney) {
        Intent intent = new Intent(context, SubmitWithdrawActivity.class);
        intent.putExtra("backCardData", resultBean);
        intent.putExtra("withdrawmoney", withdrawMoney);
        context.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        // The module receives this activity so the presenter it provides can call back into it.
        DaggerSubmitWithdrawComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .submitWithdrawModule(new SubmitWithdrawModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_submit_withdraw;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("结果详情");
        BankCardBean.ResultBean resultBean = (BankCardBean.ResultBean) getIntent().getSerializableExtra("backCardData");
        String withdrawmoney = getIntent().getStringExtra("withdrawmoney");
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.drawable.help_black_icon);
        // The bank line is left unset when no card was passed in.
        if (resultBean!=null){
            tvBankMsg.setText(resultBean.getBank().getName()+"(" + resultBean.getAccountTail() + ")");

        }
        // The amount must parse as a number, because Double.parseDouble throws otherwise.
        if (!TextUtils.isEmpty(withdrawmoney)){
            double withdrawMoney = Double.parseDouble(withdrawmoney);
            // The fee is 0.5% of the amount, clamped to between 5 and 50: 100 gives 0.5, raised to
            // 5; 2000 gives 10; and 20000 gives 100, cut to 50.
            double fee = withdrawMoney * 0.005;
            if (fee < 5) {
                fee = 5;
            } else if (fee > 50) {
                fee = 50;
            }
            tvWithdrawMsg.setText("¥"+DoubleFormat.formatDouble(withdrawMoney)+"（手续费"+DoubleFormat.formatDouble(fee)+"元）");
        }

    }

    @Override
    protected void loadData() {
        mPresenter.getWithdrawData();
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_left_back, R.id.iv_right_icon})
    public void onViewClicked(View view) {
        // One handler serves both bound ids, so each new click target needs a case here and an
        // entry in the OnClick list.
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.iv_right_icon:
                WithdrawRuleActivity.start(mContext);
                break;
        }
    }

    @Override
    public void setWithdrawData() {
        List<SubmitWithdrawBean> submitWithdrawBeanList=new ArrayList<>();
        SubmitWithdrawBean submitWithdrawBean=new SubmitWithdrawBean();
        // Both entries use one time base, so the second is exactly two hours after the first.
        long currentTimeMillis = new Date().getTime();
        submitWithdrawBean.setDate(currentTimeMillis );
        submitWithdrawBean.setDescribe("提现申请已提交，等待银行处理");

        SubmitWithdrawBean submitWithdrawBean2=new SubmitWithdrawBean();
        // 2*60*60*1000 is two hours in milliseconds (7,200,000), computed in int without overflow
        // and then widened to long when added.
        submitWithdrawBean2.setDate(currentTimeMillis+2*60*60*1000);
        submitWithdrawBean2.setDescribe("到账时间预计2小时内");

        submitWithdrawBeanList.add(submitWithdrawBean);
        submitWithdrawBeanList.add(submitWithdrawBean2);

        SubmitWithdrawAdapter submitWithdrawAdapter=new SubmitWithdrawAdapter(submitWithdrawBeanList);
        rvWithdrawStatus.setAdapter(submitWithdrawAdapter);
        rvWithdrawStatus.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
