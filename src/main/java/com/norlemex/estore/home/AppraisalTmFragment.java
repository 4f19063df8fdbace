/*
 * Collects a shop's details and sends them for an appraisal request tied to the current user. init
 * binds seven inputs and the apply button once the host activity exists. A tap reads every field
 * trimmed, and checkInfo gates the request on the shop link and the phone number only. appraisalTM
 * then POSTs all the fields. A status 0 reply swaps this fragment for a success screen in the same
 * container, and any other reply shows an error toast and leaves the form open for a retry.
 */
package com.norlemex.estore.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norlemex.common.CheckNumber;
import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.Appraisal;
import com.norlemex.view.DialogLoading;

/**
 * 估价页面
 */
public class AppraisalTmFragment extends BaseFragment {

    private MainDao mainDao;

    /**
     * Only the shop link and the phone are required. The other five fields may be empty and are
     * still sent as empty strings.
     */
    private EditText editShopLink;
    private EditText editTurnoverYear;
    private EditText editTurnoverMonth;
    private EditText editUnitPrice;
    private EditText editQq;
    private EditText editPhone;
    private EditText editTaxpayerNature;
    private Button btnApply;


    public static AppraisalTmFragment newInstance() {
        AppraisalTmFragment fragment = new AppraisalTmFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_appraisal_tm, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init is skipped while the host activity is missing or finishing, so no views are bound
        // in that case.
        if(activity != null && !activity.isFinishing()) {
            init();
        }
    }


    private void init() {
        mainDao = new MainDao();
        editShopLink = (EditText) getView().findViewById(R.id.edit_shop_link);
        editTurnoverYear = (EditText) getView().findViewById(R.id.edit_turnover_year);
        editTurnoverMonth = (EditText) getView().findViewById(R.id.edit_turnover_month);
        editUnitPrice = (EditText) getView().findViewById(R.id.edit_unit_price);
        editQq = (EditText) getView().findViewById(R.id.edit_qq);
        editPhone = (EditText) getView().findViewById(R.id.edit_phone);
        editTaxpayerNature = (EditText) getView().findViewById(R.id.edit_taxpayer_nature);
        btnApply = (Button) getView().findViewById(R.id.btn_apply);
        btnApply.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_apply:
                // Every field is trimmed before it is checked or sent, so input made only of
                // spaces is treated as empty.
                String shopLink = editShopLink.getText().toString().trim();
                String turnoverYear = editTurnoverYear.getText().toString().trim();
                String turnoverMonth = editTurnoverMonth.getText().toString().trim();
                String unitPrice = editUnitPrice.getText().toString().trim();
                String qq = editQq.getText().toString().trim();
                String phone = editPhone.getText().toString().trim();
                String taxpayerNature = editTaxpayerNature.getText().toString().trim();
                // When a check fails, checkInfo has already shown the toast and moved focus, so no
                // more work is needed here.
                if(checkInfo(shopLink, phone)) {
                    appraisalTM(shopLink, turnoverYear, turnoverMonth, unitPrice, qq, phone, taxpayerNature);
                }
                break;
        }
    }


    /**
     * Checks run in order: link empty, then phone empty, then phone format through
     * CheckNumber.isMobileNO. The first failure shows its toast, focuses that field and returns
     * false. For example, with a link but phone "", the phone_empty toast shows and the format
     * check never runs. Only when all checks pass does it close the soft keyboard and return true.
     */
    private boolean checkInfo(String shopLink, String phone) {
        boolean result = false;
        if(TextUtils.isEmpty(shopLink)) {
            Toast.makeText(activity, R.string.appraisal_shop_link_empty, Toast.LENGTH_SHORT).show();
            editShopLink.requestFocus();
        } else if(TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, R.string.appraisal_phone_empty, Toast.LENGTH_SHORT).show();
            editPhone.requestFocus();
        } else if(!CheckNumber.isMobileNO(phone)) {
            Toast.makeText(activity, R.string.appraisal_phone_error, Toast.LENGTH_SHORT).show();
            editPhone.requestFocus();
        } else {
            InputMethod.closeInputMethod(activity);
            result = true;
        }
        return result;
    }


    /**
     * 估价
     *
     * @param shopLink 店铺地址
     * @param turnoverYear 		年营业额 	可选
     * @param turnoverMonth 	月营业额	可选
     * @param unitPrice 		客单价	可选
     * @param qq 				QQ号		可选
     * @param phone 			手机号
     * @param taxpayerNature 	纳税人性质	可选
     */
    private void appraisalTM(String shopLink, String turnoverYear, String turnoverMonth, String unitPrice, String qq, String phone, String taxpayerNature) {
        // The loading dialog is dismissed in both callbacks.
        DialogLoading.showLoading(activity, true, "");
        // MainDao.appraisalTM takes its parameters in a different order from this method: user id,
        // month, taxpayer nature, unit price, phone, link, QQ, year. Keep that order if fields are
        // added or moved.
        volleyHelp.post(true, AppraisalTmFragment.class.getSimpleName(), mainDao.appraisalTM(), getString(R.string.appraisal_shop_tm_error),
                mainDao.appraisalTM(user.getUserId(), turnoverMonth, taxpayerNature, unitPrice, phone, shopLink, qq, turnoverYear), new IVolleyHelp() {
            @Override
            public void onResponse(String result) {
                DialogLoading.hideLoading();
                Appraisal entity = mainDao.parseAppraisal(result);
                if(entity != null && entity.getStatus() == 0) {
                    // getId() is this fragment's own container id, so the success fragment takes
                    // this fragment's place there.
                    replaceFragment(getId(), AppraisalTmSuccessFragment.newInstance(), false);
                } else {
                    // A reply that cannot be parsed and a non-zero status both end here, and the
                    // form stays filled so the user can send it again.
                    Toast.makeText(activity, R.string.appraisal_shop_tm_error, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onErrorResponse() {
                // On a network error only the dialog is hidden. No toast appears and the form is
                // left unchanged.
                DialogLoading.hideLoading();
            }
        });
    }


}
