/*
 * Collects a store-search request (platform type, industry, phone and optional QQ) and sends it to
 * the server. loadData fills two drop-down lists from string arrays and ties each to its EditText
 * through initDownDropView. Choosing an item in the first list sets the category on the shared
 * helpMeFindStoreBean and swaps the second list's contents. Choosing an item in the second list
 * sets the brand id. submitBill fills in defaults for any empty choice, adds the contact fields,
 * and passes the bean to the injected presenter. The presenter reports back through
 * getAlerHelpSearchSucess, which shows a success screen.
 */
package com.norlemex.estore.module.home.helpfindstore;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.MyPopwindowAdapter;
import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.bean.ProductListBean;
import com.norlemex.estore.data.bean.TypeBean;
import com.norlemex.estore.data.request.HelpMeFindStoreBean;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.injector.components.DaggerHelpFindStoreComponent;
import com.norlemex.estore.injector.modules.HelpFindStoreModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.fragment.other.submit.SubmitSuccessFragment;
import com.norlemex.estore.utils.AddDataUtils;
import com.norlemex.estore.utils.QQutlis;
import com.norlemex.estore.utils.SizeUtils;
import com.norlemex.estore.utils.ToastUtil;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;
import com.norlemex.estore.utils.popwindow.PopupWindowUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import qiu.niorgai.StatusBarCompat;

/**
 * 功  能:帮我找店
 */
public class HelpFindStoreActivity extends BaseActivity implements HelpFindStoreContract.View {

    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.sp_type)
    EditText spType;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.sp_industry)
    EditText spIndustry;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.sp_phone)
    EditText spPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.sp_qq)
    EditText spQq;
    @BindView(R.id.tv_qq_take)
    TextView tvQqTake;
    @BindView(R.id.tv_phone_take)
    TextView tvPhoneTake;
    /**
     * Assigned during initInjector; submitBill relies on it, so injection must finish before the
     * submit button can be used.
     */
    @Inject
    HelpFindStoreContract.Presenter mPresenter;
    /**
     * Request object shared across calls: the two list listeners write category, sptype and brand
     * into it, and submitBill adds the contact fields before sending it, so earlier selections
     * persist until they are overwritten.
     */
    private HelpMeFindStoreBean helpMeFindStoreBean = new HelpMeFindStoreBean();
    public static void start(Context context) {
        Intent starter = new Intent(context, HelpFindStoreActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initInjector() {
        // Builds the per-screen component from the application-wide component plus a module that
        // receives this view, then injects mPresenter.
        DaggerHelpFindStoreComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .helpFindStoreModule(new HelpFindStoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        UIUtils.getInstance(this);
        return R.layout.activity_help_find_store;
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
    }

    @Override
    protected void initView() {
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(tvHead, 436, 0, 0, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(spType, 391, 56, 58, 33, 33, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(spIndustry, 391, 56, 40, 0, 0, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(spPhone, 391, 56, 40, 0, 0, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(spQq, 391, 56, 40, 0, 0, 0);

        ViewCalculateUtil.setViewConstraintLayoutParam(tvSubmit, 576, 87, 71, 0, 91, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvQqTake, 250, 74, 0, 71, 104, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(tvPhoneTake, 250, 74, 0, 71, 0, 58);

    }

    /**
     * One handler serves all four bound click targets and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_retrun, R.id.tv_submit, R.id.tv_qq_take, R.id.tv_phone_take})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_retrun:
                finish();
                break;
            case R.id.tv_submit:
                submitBill();
                break;
            case R.id.tv_qq_take:
                QQutlis.joinQQ(this, "123456789");
                break;
            case R.id.tv_phone_take:
                addFragment(DialogCallPhoneFragment.newInstance("1"));

                break;
        }
    }

    /**
     * Reads the four inputs trimmed. It stops with a toast if the phone field is empty; otherwise
     * it defaults any unchosen list value and sends the bean.
     */
    private void submitBill() {
        String type = spType.getText().toString().trim();
        String industry = spIndustry.getText().toString().trim();
        String phone = spPhone.getText().toString().trim();
        String qq = spQq.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast("请输入手机号");
            return;
        }
        // A trimmed EditText string is never null, so this branch only rewrites an empty string to
        // an empty string.
        if (TextUtils.isEmpty(qq)) {
            qq = "";
        }
        // With no type text but a non-empty first list, the category falls back to Cons.TIAN_MAO,
        // which matches the list that loadData shows in the second drop-down at start.
        if (TextUtils.isEmpty(type) && myPopwindowFristAdapter.getData() != null
                && myPopwindowFristAdapter.getData().size() > 0) {
            helpMeFindStoreBean.setCategoryId(Cons.TIAN_MAO);
        }
        // With no industry text, the brand id falls back to the type number of the first entry
        // from AddDataUtils.addType().
        if (TextUtils.isEmpty(industry) && myPopwindowSecondAdapter.getData() != null
                && myPopwindowSecondAdapter.getData().size() > 0) {
            helpMeFindStoreBean.setBrandId(typeBeans.get(0).getTypeNum() + "");
        }
        helpMeFindStoreBean.setMember_qq(qq);
        helpMeFindStoreBean.setMember_tel(phone);
        mPresenter.getAlerHelpSearch(helpMeFindStoreBean);
    }

    //下拉列表
    private PopupWindowUtils popupWindowUtils1;
    /**
     * Each drop-down has its own popup helper, so dismissing one never closes the other.
     */
    private PopupWindowUtils popupWindowUtils2;
    private MyPopwindowAdapter myPopwindowFristAdapter;
    private MyPopwindowAdapter myPopwindowSecondAdapter;
    //一级下拉列表点击事件
    BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString().trim();
                spType.setText(text);
                popupWindowUtils1.dismiss();
                if (adapter instanceof MyPopwindowAdapter) {
                    ((MyPopwindowAdapter) adapter).setSelectPostion(position);
                    adapter.notifyDataSetChanged();
                }
            }
            // If loadData has not yet created the second adapter, the bean is left unchanged,
            // although spType already shows the new text.
            if (myPopwindowSecondAdapter == null) {
                return;
            }
            // Position 0 and position 1 each select a fixed category and its own industry array.
            // Every later position shares Cons.QI_TA and the help_me_other array.
            switch (position) {
                case 0:
                    helpMeFindStoreBean.setCategoryId(Cons.TIAN_MAO);
                    addSencondListData(Arrays.asList(getResources().getStringArray(R.array.help_me_tmail)));
                    break;
                case 1:
                    helpMeFindStoreBean.setCategoryId(Cons.TAO_BAO);
                    addSencondListData(Arrays.asList(getResources().getStringArray(R.array.help_me_taobao)));
                    break;
                default:
                    helpMeFindStoreBean.setCategoryId(Cons.QI_TA);
                    addSencondListData(Arrays.asList(getResources().getStringArray(R.array.help_me_other)));
                    // Only this branch sets sptype. For example, a tap at position 3 stores
                    // getSpType(3), the code for the fourth label in the first list, or null if
                    // that label is not in the table.
                    helpMeFindStoreBean.setSptype(getSpType(position));
                    break;

            }
        }
    };

    //二级下拉列表
    private List<TypeBean> typeBeans = AddDataUtils.addType();
    /**
     * Second-level listener. It shows the tapped label in spIndustry and closes its popup, then
     * looks up a brand id by comparing the label with the typeName of each entry in typeBeans.
     */
    BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener1 = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view instanceof TextView) {
                spIndustry.setText(myPopwindowSecondAdapter.getData().get(position));
                popupWindowUtils2.dismiss();
                if (adapter instanceof MyPopwindowAdapter) {
                    ((MyPopwindowAdapter) adapter).setSelectPostion(position);
                    adapter.notifyDataSetChanged();
                }
                // Linear scan that stops at the first name match. If no name matches, the bean
                // keeps whatever brand id it held before.
                for (int i = 0; i < typeBeans.size(); i++) {
                    if (typeBeans.get(i).getTypeName().equals(myPopwindowSecondAdapter.getData().get(position))) {
                        helpMeFindStoreBean.setBrandId(typeBeans.get(i).getTypeNum() + "");
                        break;
                    }
                }

            }
        }
    };

    /**
     * 初始化下拉点击事件
     */
    public void initDownDropView(EditText veiw, MyPopwindowAdapter mMyPopwindowAdapter,
                                  BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener, PopupWindowUtils popupWindowUtils) {
        // Opens the given adapter's popup whenever the field is tapped. The field's arrow icon
        // points up while the popup is open, and the dismiss listener restores the down arrow and
        // grey text.
        veiw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list does nothing on tap: no popup opens and no hint or colour changes.
                if (mMyPopwindowAdapter.getData().size() > 0) {
                    veiw.setHint(mMyPopwindowAdapter.getData().get(0));
                    veiw.setTextColor(veiw.getContext().getResources().getColor(R.color.text_ff6));
                    popupWindowUtils.showStoreSpring(veiw, mMyPopwindowAdapter, mOnItemChildClickListener
                            , -1, -1, 2)
                            .setOnDismissListener(() -> {
                                // Runs when the popup closes for any reason, including after an
                                // item is chosen.
                                Drawable drawable = getResources().getDrawable(R.drawable.arrow_sub_down);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                veiw.setCompoundDrawables(null, null, drawable, null);
                                veiw.setTextColor(veiw.getContext().getResources().getColor(R.color.text_666));
                            });
                    Drawable drawable = getResources().getDrawable(R.drawable.arrow_sub_up);
                    // The top bound is shifted 1dp upward, so the up arrow sits slightly higher
                    // than the down arrow drawn in the dismiss listener.
                    drawable.setBounds(0, 0 - SizeUtils.dp2px(1), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    veiw.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {
        // Creates both adapters and popups and then wires the fields. The second list starts with
        // the help_me_tmail array, matching position 0 of the first list.
        myPopwindowFristAdapter = new MyPopwindowAdapter(Arrays.asList(getResources().getStringArray(R.array.type_stroe)));
        myPopwindowSecondAdapter = new MyPopwindowAdapter(Arrays.asList(getResources().getStringArray(R.array.help_me_tmail)));
        popupWindowUtils1 = new PopupWindowUtils();
        popupWindowUtils2 = new PopupWindowUtils();
        initDownDropView(spType, myPopwindowFristAdapter, mOnItemChildClickListener, popupWindowUtils1);
        initDownDropView(spIndustry, myPopwindowSecondAdapter, mOnItemChildClickListener1, popupWindowUtils2);
        // Throws if help_me_tmail is empty, because it reads element 0 without checking the size.
        spIndustry.setHint(myPopwindowSecondAdapter.getData().get(0));
    }

    /**
     * Looks up the label at the given position in the first list and returns a code from "1" to
     * "9" for the nine labels it knows. Any other label returns null.
     */
    public String getSpType(int position) {
        String p = null;
        switch (myPopwindowFristAdapter.getData().get(position)) {
            case "京东商城":
                p = "1";
                break;
            case "1号店":
                p = "2";
                break;
            case "当当网":
                p = "3";
                break;
            case "国美在线":
                p = "4";
                break;
            case "苏宁易购":
                p = "5";
                break;
            case "阿里巴巴":
                p = "6";
                break;
            case "美丽说":
                p = "7";
                break;
            case "蘑菇街":
                p = "8";
                break;
            case "独立商城":
                p = "9";
                break;
        }
        return p;
    }

    /**
     * Clears the chosen industry, shows the new list's first entry as a hint, and replaces the
     * adapter data. An empty list leaves the previous hint in place.
     */
    public void addSencondListData(List<String> list) {
        spIndustry.setText("");
        if (list.size() > 0) {
            spIndustry.setHint(list.get(0));
        }
        myPopwindowSecondAdapter.setNewData(list);
    }

    /**
     * Shows the full-screen success fragment in the R.id.cl container only when the response is
     * non-null and has status 0. Any other status gives no feedback here.
     */
    @Override
    public void getAlerHelpSearchSucess(CommonBean bean) {
        if (bean != null)
            if (bean.getStatus() == 0) {
                addFragment(R.id.cl, SubmitSuccessFragment.newInstance("full_screen"));
            }
    }

    @Override
    public void getProductTagsSucess(ProductListBean bean) {

    }
}
