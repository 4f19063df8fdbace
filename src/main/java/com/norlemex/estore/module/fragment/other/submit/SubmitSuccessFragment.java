/*
 * Shows a confirmation screen after a submit and lets the user leave it. newInstance stores a type
 * string in the arguments, and initView reads it back to resize the header view only for
 * full_screen. The back arrow and the home menu item remove the fragment from its host activity.
 * The submit button also finishes a host that is not MainActivity, or switches a MainActivity host
 * to page 0.
 */
package com.norlemex.estore.module.fragment.other.submit;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.injector.components.DaggerSubmitSuccessComponent;
import com.norlemex.estore.injector.modules.SubmitSuccessModule;
import com.norlemex.estore.module.base.BaseFragment;
import com.norlemex.estore.module.main.MainActivity;
import com.norlemex.estore.utils.ViewCalculateUtil;

import javax.inject.Inject;

import qiu.niorgai.StatusBarCompat;

public class SubmitSuccessFragment extends BaseFragment implements SubmitSuccessContract.View{
    @Inject
    SubmitSuccessContract.Presenter mPresenter;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.view_head)
    View viewHead;

    private String type;
    /**
     * The type lives only in the arguments under the key type; an instance built without arguments
     * makes getArguments return null and initView throw.
     */
    public static SubmitSuccessFragment newInstance(String type){
        Bundle args = new Bundle();
        SubmitSuccessFragment fragment = new SubmitSuccessFragment();
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInjector() {
        // Builds a component from the application-wide component plus a module holding this
        // fragment as the view, then fills mPresenter.
        DaggerSubmitSuccessComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .submitSuccessModule(new SubmitSuccessModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        StatusBarCompat.changeToLightStatusBar(getActivity());
        // Comparing from the literal means a null type gives false instead of throwing; any other
        // value leaves viewHead as laid out.
        if("full_screen".equals(getArguments().getString("type"))){
            ViewCalculateUtil.setViewConstraintLayoutParam(viewHead,WindowManager.LayoutParams.MATCH_PARENT, 67,0,0 ,0 ,0);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Removal does not consume the event: the result still comes from the superclass.
        if(item.getItemId() == android.R.id.home){
            mActivity.removeFragment(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_arrow, R.id.tv_submit})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow:
            mActivity.removeFragment(this);
            break;
            // The fragment is removed first; then a host that is not MainActivity is finished,
            // while a MainActivity host is switched to its page 0.
            case R.id.tv_submit:
            mActivity.removeFragment(this);
            if(!(mActivity instanceof MainActivity)){
                mActivity.finish();
            }else {
                ((MainActivity)mActivity).setMainPage(0);
            }
            break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_submit_success;
    }
}
