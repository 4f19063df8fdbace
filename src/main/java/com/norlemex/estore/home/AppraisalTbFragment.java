/*
 * Lets the user ask for a price estimate for an online shop from its link, and shows how many
 * estimates have already been made. Once the host activity exists, init binds the views and
 * creates the MainDao, and then a GET loads the count into textCount. Tapping the apply button
 * checks that the link is not empty and POSTs it. A status 0 reply shows the price in the result
 * panel, and any other reply hides the panel. Both requests show a loading dialog, and both
 * callbacks hide it.
 */
package com.norlemex.estore.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.Appraisal;
import com.norlemex.view.DialogLoading;

/**
 * 淘宝开店 - 估价页面
 */
public class AppraisalTbFragment extends BaseFragment {

    /**
     * Created in init. It supplies both request URLs and the POST parameters, and it parses every
     * reply into an Appraisal, so it must exist before either request runs.
     */
    private MainDao mainDao;

    private EditText editShopLink;
    private TextView textCount;
    private Button btnApply;
    private LinearLayout linearResult;
    private TextView textResult;


    public static AppraisalTbFragment newInstance() {
        AppraisalTbFragment fragment = new AppraisalTbFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_appraisal_tb, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nothing is set up while the host activity is missing or finishing. init has to run
        // before appraisalTBCount, because the count callback uses mainDao and textCount.
        if(activity != null && !activity.isFinishing()) {
            init();
            appraisalTBCount();
        }
    }


    private void init() {
        mainDao = new MainDao();
        editShopLink = (EditText) getView().findViewById(R.id.edit_shop_link);
        textCount = (TextView) getView().findViewById(R.id.text_count);
        btnApply = (Button) getView().findViewById(R.id.btn_apply);
        // The fragment itself is the click listener, and onClick tells the button apart by its
        // view id.
        btnApply.setOnClickListener(this);
        linearResult = (LinearLayout) getView().findViewById(R.id.ll_result);
        textResult = (TextView) getView().findViewById(R.id.text_result);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_apply:
                // The link is trimmed, so input made only of spaces counts as empty: "   " becomes
                // "" and shows the toast instead of sending a request.
                String shopLink = editShopLink.getText().toString().trim();
                if(!TextUtils.isEmpty(shopLink)) {
                    appraisalTB(shopLink);
                } else {
                    Toast.makeText(activity, R.string.appraisal_tb_shop_link, Toast.LENGTH_SHORT).show();
                    editShopLink.requestFocus();
                }
                break;
        }
    }


    /**
     * 淘宝估价 - 已经估价的次数
     */
    private void appraisalTBCount() {
        // The loading dialog is hidden in both the reply callback and the error callback.
        DialogLoading.showLoading(activity, true, "");
        volleyHelp.get(true, AppraisalTbFragment.class.getSimpleName(), mainDao.appraisalTBCount(), "", new IVolleyHelp() {
            @Override
            public void onResponse(String result) {
                DialogLoading.hideLoading();
                Appraisal entity = mainDao.parseAppraisal(result);
                if(entity != null && entity.getStatus() == 0) {
                    // The count is wrapped in a Font tag with a color and put in place of the tip
                    // string's placeholder, and Html.fromHtml turns that markup into a colored
                    // count. For example, a count of 12 becomes "<Font color='…'>12</Font>" inside
                    // the tip.
                    textCount.setText(Html.fromHtml(String.format(getString(R.string.appraisal_tb_shop_tip), String.format("<Font color='#ff8838'>%s</Font>", entity.getCount()))));
                    textCount.setVisibility(View.VISIBLE);
                } else {
                    // If the reply cannot be parsed or the status is not 0, the count line is
                    // cleared and removed from the layout.
                    textCount.setText("");
                    textCount.setVisibility(View.GONE);
                }
            }
            @Override
            public void onErrorResponse() {
                DialogLoading.hideLoading();
            }
        });
    }


    /**
     * 淘宝估价
     *
     * @param shopAddress 店铺地址
     */
    private void appraisalTB(String shopAddress) {
        DialogLoading.showLoading(activity, true, "");
        // The arguments are the request tag, the endpoint URL, the error text, and the body
        // parameters that MainDao builds from the shop address.
        volleyHelp.post(true, AppraisalTbFragment.class.getSimpleName(), mainDao.appraisalTB(), getString(R.string.appraisal_shop_tb_error), mainDao.appraisalTB(shopAddress), new IVolleyHelp() {
            @Override
            public void onResponse(String result) {
                DialogLoading.hideLoading();
                Appraisal entity = mainDao.parseAppraisal(result);
                if(entity != null && entity.getStatus() == 0) {
                    // The price is joined with the currency text and nothing between them. For
                    // example, a price of 3000 gives "3000" followed by the yuan string.
                    textResult.setText(String.format("%s%s", entity.getPrice(), getString(R.string.common_yuan)));
                    linearResult.setVisibility(View.VISIBLE);
                } else if(entity != null && entity.getStatus() == 1) {
                    // Any result other than status 0 hides the panel, so a price from an earlier
                    // attempt does not stay on screen next to the error toast.
                    linearResult.setVisibility(View.GONE);
                    Toast.makeText(activity, R.string.appraisal_shop_tb_error, Toast.LENGTH_SHORT).show();
                } else {
                    linearResult.setVisibility(View.GONE);
                    Toast.makeText(activity, R.string.appraisal_shop_tb_error, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onErrorResponse() {
                // On a network error only the dialog is dismissed, and the form and any shown
                // result stay as they were.
                DialogLoading.hideLoading();
            }
        });
    }


}
