/*
 * Dialog showing the user's service contact, taken from a MySalesBean passed in the arguments.
 * initData reads the bean, and initView fills the name, QQ and phone text and loads a round
 * avatar, but only when the bean's status is 1. A click on the QQ or phone row starts the matching
 * contact action when that value is present. The report label opens ComplainActivity with the
 * contact's id, and every click closes the dialog.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.MySalesBean;
import com.norlemex.estore.http.URLConfig;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.norlemex.estore.module.mine.complain.ComplainActivity;
import com.norlemex.estore.utils.PhoneUtlis;
import com.norlemex.estore.utils.QQutlis;

public class DialogMyServiceFragment extends BaseDialogFragment {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_report)
    TextView tvReport;

    private LoginBean mUser;
    /**
     * Set from the arguments in initData; initView and the click handler depend on it being read
     * first.
     */
    private MySalesBean mMySalesBean;

    public static DialogMyServiceFragment newInstance(MySalesBean MySalesBean) {
        Bundle bundle = new Bundle();
        DialogMyServiceFragment fragment = new DialogMyServiceFragment();
        bundle.putSerializable("Sales", MySalesBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        // The bean travels through the Bundle as a Serializable under the same key that
        // newInstance uses.
        mMySalesBean = (MySalesBean) getArguments().getSerializable("Sales");
    }

    @Override
    protected void initView() {
        // Any status other than 1 leaves every view as inflated, so the texts and the avatar keep
        // their layout defaults.
        if (mMySalesBean.getStatus() == 1) {
            MySalesBean.MapBean map = mMySalesBean.getMap();
            String img_url = map.getImg_url();
            // Name and id are joined, so a salesname of X and an iddd of 7 display as X(7).
            tvName.setText(map.getSalesname() + "(" + map.getIddd() + ")");
            // An empty or null value shows a fixed fallback text instead of a blank line.
            tvQq.setText(TextUtils.isEmpty(map.getSalesqq()) ? "暂无客服QQ" : map.getSalesqq());
            tvPhoneNum.setText(TextUtils.isEmpty(map.getSalesphone()) ? "暂无客服电话" : map.getSalesphone());
            String url = URLConfig.BaseUrl + "r/gou/" + img_url;
            // The avatar may come from the memory cache but is never written to disk, is cropped
            // to a circle, and shows touxiang until loading finishes.
            Glide.with(mActivity)
                    .load(url)
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(new RequestOptions().placeholder(R.drawable.touxiang)).into(ivImg);

        }
    }

    // 非底部弹出框,例如是要设置宽高,要重写此方法
    @Override
    public void onStart() {
        super.onStart();
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_qq, R.id.ll_phone, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qq:
                // The guard needs a bean with status 1 and a non-empty QQ value; otherwise the tap
                // only closes the dialog.
                if (mMySalesBean != null && mMySalesBean.getStatus() == 1 && !TextUtils.isEmpty(mMySalesBean.getMap().getSalesqq())) {
                    QQutlis.joinQQ(mActivity, mMySalesBean.getMap().getSalesqq());
                }
                finishSelf();
                break;
            case R.id.ll_phone:
                if (mMySalesBean != null && mMySalesBean.getStatus() == 1 && !TextUtils.isEmpty(mMySalesBean.getMap().getSalesphone())) {
                    PhoneUtlis.call(mActivity, mMySalesBean.getMap().getSalesphone());
                }
                finishSelf();
                break;
            case R.id.tv_report:
                ComplainActivity.start(mActivity, mMySalesBean.getMap().getIddd());
                finishSelf();
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_my;
    }


}
