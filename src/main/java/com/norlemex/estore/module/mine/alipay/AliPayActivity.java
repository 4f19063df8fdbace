/*
 * Collects a manual Alipay recharge form, checks it on the device, and passes it to the injected
 * presenter, which reports back through setsubRechargeByAlipayData. The payment date is never
 * typed: clicking its field opens a dialog fragment, and the chosen value comes back as an
 * EventBus MessageEvent tagged aliPaySelectTime, which onEvent writes into the field. The submit
 * view is disabled while a request is pending and re-enabled on every result except success.
 * Success posts aliPayRechargeSuccess, closes this screen and opens the success screen. mPresenter
 * is set in initInjector and mUser in initData, and submit uses both.
 */
package com.norlemex.estore.module.mine.alipay;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.SubRechargeByAlipayBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogRechargeTimeFragment;
import com.norlemex.estore.injector.components.DaggerAliPayComponent;
import com.norlemex.estore.injector.modules.AliPayModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.mine.rechargesuccess.RechargeSuccessActivity;
import com.norlemex.estore.utils.StringDetectionUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AliPayActivity extends ToolbarActivity implements AliPayContract.View {
    @Inject
    AliPayContract.Presenter mPresenter;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_recharge_num)
    EditText etRechargeNum;
    @BindView(R.id.et_ali_name)
    EditText etAliName;
    @BindView(R.id.et_deal_num)
    EditText etDealNum;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * The logged-in user taken from the application in initData; only its user id is sent with the
     * recharge.
     */
    private LoginBean mUser;

    public static void start(Context context) {
        Intent intent = new Intent(context, AliPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ali_pay;
    }

    @Override
    protected String setToolbarTitle() {
        return "支付宝充值";
    }

    @Override
    protected void initInjector() {
        DaggerAliPayComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .aliPayModule(new AliPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        mUser = AndroidApplication.getInstance().getUser_2();
    }

    @Override
    protected void initView() {
        super.initView();
        // Name and remark share the filter defined at the end of the class. Amount and transaction
        // number have no filter.
        etAliName.setFilters(new InputFilter[]{inputFilter});
        etRemark.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tv_select_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                // The picked date does not come back from this call; it arrives later in onEvent.
                addFragment(DialogRechargeTimeFragment.newInstance("1"));
                break;
            case R.id.tv_submit:
                String rechargeNum = etRechargeNum.getText().toString().trim(); //充值金额
                String aliName = etAliName.getText().toString().trim(); //支付宝名称
                String dealNum = etDealNum.getText().toString().trim(); //支付宝交易号
                String selectTime = tvSelectTime.getText().toString().trim(); //付款日期
                String remark = etRemark.getText().toString().trim(); //交易备注
                // Checks run in this order and stop at the first failure with its own toast. After
                // a failure nothing is sent and submit stays enabled.
                if (TextUtils.isEmpty(rechargeNum)) {
                    ToastUtils.show("请填写充值金额");
                    return;
                }
                if (TextUtils.isEmpty(aliName)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(dealNum)) {
                    ToastUtils.show("请填写交易号");
                    return;
                }
                if (TextUtils.isEmpty(selectTime)) {
                    ToastUtils.show("请选择付款日期");
                    return;
                }
                // The trimmed transaction number must be exactly 28 or 32 characters long. For
                // example, 30 characters is rejected. Its characters themselves are not checked
                // here.
                if (!(dealNum.length() == 28 || dealNum.length() == 32)) {
                    ToastUtils.show("交易号格式错误");
                    return;
                }

                // This check runs after the length check. A non-numeric amount shows the same
                // toast as an empty one. Double.parseDouble below only sees strings that passed
                // isNumeric.
                if (!StringDetectionUtils.isNumeric(rechargeNum)) {
                    ToastUtils.show("请填写充值金额");
                    return;
                }
                mPresenter.subRechargeByAlipay(mUser.getUserId(), Double.parseDouble(rechargeNum), selectTime, aliName, dealNum, remark);
                // Disabling submit blocks a second submission until setsubRechargeByAlipayData
                // re-enables it on a failure result.
                tvSubmit.setEnabled(false);
                break;
        }
    }

    @Override
    protected boolean enableEventBus() {
        // Returning true enables EventBus registration, which onEvent needs to receive the
        // selected date.
        return true;
    }

    /**
     * Runs on the main thread, so it can update the view. Events with other tags are ignored. The
     * payload is cast to String, so a non-String object sent with this tag would throw
     * ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event != null) {
            if (EventTag.aliPaySelectTime.equals(event.getEventTag())) {
                String time = (String) event.getObject();
                tvSelectTime.setText(time);
            }
        }
    }

    @Override
    public void setsubRechargeByAlipayData(SubRechargeByAlipayBean bean) {
        //status	状态码(0：成功,2：重复提交,其他：失败); null: 请求失败
        if (bean != null && bean.getStatus() == 0) {
            // The success tag goes to other subscribers before this screen closes.
            EventBus.getDefault().post(new MessageEvent(EventTag.aliPayRechargeSuccess, null));

            //充值成功
            onBackPressed();
            // The success screen is started after onBackPressed, using mContext from the base
            // activity.
            RechargeSuccessActivity.start(mContext);
        } else if (bean != null && bean.getStatus() == 2) {
            // Re-enabling submit lets the user correct the transaction number and send again.
            ToastUtils.show("交易号不可重复提交");
            tvSubmit.setEnabled(true);
        } else {
            // Covers a null bean, which the presenter passes on any request error, and every
            // status other than 0 or 2.
            ToastUtils.show("充值失败");
            tvSubmit.setEnabled(true);
        }
    }

    /**
     * The filter accepts or rejects each inserted chunk as a whole. If any character is outside
     * letters, digits, the CJK range 4E00–9FA5 and underscore, returning "" discards the whole
     * insertion; returning null keeps the input unchanged. Example: typing "张三" passes, while
     * pasting "ab!" inserts nothing, not even "ab".
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher m = pattern.matcher(source);
            if (!m.find())//没有符合特殊字符
            {
                return null;
            } else {
                return "";
            }
        }
    };
}
