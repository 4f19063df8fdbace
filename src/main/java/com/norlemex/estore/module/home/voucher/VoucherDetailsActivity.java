/*
 * Lets the user choose how much of a voucher balance to apply. start passes the balance and a
 * service fee as Intent extras, and initData reads them back. initView shows the balance. The
 * submit handler validates the typed amount before it posts the amount as a selectVoucher event
 * and closes the screen.
 */
package com.norlemex.estore.module.home.voucher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerVoucherDetailsComponent;
import com.norlemex.estore.injector.modules.VoucherDetailsModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.utils.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VoucherDetailsActivity extends ToolbarActivity implements VoucherDetailsContract.View {

    @BindView(R.id.tv_total_desc)
    TextView tvTotalDesc;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.tv_used_desc)
    TextView tvUsedDesc;
    @BindView(R.id.et_used)
    EditText etUsed;
    @BindView(R.id.tv_used_notic)
    TextView tvUsedNotic;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Inject
    VoucherDetailsContract.Presenter mPresenter;

    /**
     * Voucher balance from the Intent, 0 when the extra is missing; it is the upper bound for the
     * entered amount.
     */
    private int voucherValue;
    /**
     * Service fee from the Intent, also 0 when missing, in which case any positive amount is
     * refused.
     */
    private float serviceValue;

    public static void start(Context context, int voucherValue, float serviceValue) {
        Intent starter = new Intent(context, VoucherDetailsActivity.class);
        starter.putExtra("voucherValue", voucherValue);
        starter.putExtra("serviceValue", serviceValue);
        context.startActivity(starter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_voucher_details;
    }

    @Override
    protected void initInjector() {
        DaggerVoucherDetailsComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .voucherDetailsModule(new VoucherDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        voucherValue = getIntent().getIntExtra("voucherValue", 0);
        serviceValue = getIntent().getFloatExtra("serviceValue", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads voucherValue, so it shows the passed balance only if initData has already run;
        // otherwise it shows ¥ 0.
        tvTotalMoney.setText("¥ " + voucherValue);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String setToolbarTitle() {
        return getResources().getString(R.string.main_home_voucher_title);
    }


    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                String str = etUsed.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    toastAlert("金额输入为空！");
                    return;
                }

                int value = 0;
                try {
                    // Accepts only whole numbers in int range. Input such as 12.5, abc or a value
                    // past Integer.MAX_VALUE lands in the catch and stops here.
                    value = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    toastAlert("金额输入要为整数!");
                    return;
                }

                // The int is widened to float for this test, so with serviceValue 25.5, typing 25
                // passes and 26 fails. This check runs first, so an amount above both limits shows
                // the service-fee message.
                if (value > serviceValue) {
                    ToastUtil.toast("代金券金额不能超过服务费");
                    return;
                }

                // Rejects negative input such as -5 and anything above the balance. With
                // voucherValue 10 and serviceValue 30, typing 20 stops here, while 10 or 0 passes.
                if (value < 0 || value > voucherValue) {
                    ToastUtil.toast("代金券余额不足!");
                    return;
                }

                // Carries the accepted integer to whichever subscriber handles selectVoucher, then
                // closes this screen.
                EventBus.getDefault().post(new MessageEvent(EventTag.selectVoucher, value));
                finish();
                break;
            default:
        }
    }

}
