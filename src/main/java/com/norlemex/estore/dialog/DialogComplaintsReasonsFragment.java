/*
 * Lets the user pick one of three complaint reasons from a dialog that closes on an outside touch.
 * newInstance stores the reason chosen before; initData reads it into mPosition and initView shows
 * the tick only beside that row. A tap on a row passes its number to the host activity, which must
 * be a ComplainActivity, and every listed tap then closes the dialog.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.R;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.norlemex.estore.module.mine.complain.ComplainActivity;

/**
 * Bottom dialog listing the three complaint reasons; the chosen one (1, 2 or 3) goes back to the
 * ComplainActivity that shows it.
 */
public class DialogComplaintsReasonsFragment extends BaseDialogFragment {
    @BindView(R.id.iv_select_1)
    ImageView ivSelect1;
    @BindView(R.id.ll_select_1)
    LinearLayout llSelect1;
    @BindView(R.id.iv_select_2)
    ImageView ivSelect2;
    @BindView(R.id.ll_select_2)
    LinearLayout llSelect2;
    @BindView(R.id.iv_select_3)
    ImageView ivSelect3;
    @BindView(R.id.ll_select_3)
    LinearLayout llSelect3;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_select_1)
    TextView tvSelect1;
    @BindView(R.id.tv_select_2)
    TextView tvSelect2;
    @BindView(R.id.tv_select_3)
    TextView tvSelect3;
    /**
     * The reason chosen last, "1" to "3".
     */
    private String mPosition;

    /**
     * The position is passed as a String, for example "2", stored as a Serializable and cast back
     * to String in initData.
     */
    public static DialogComplaintsReasonsFragment newInstance(String position) {
        Bundle bundle = new Bundle();
        DialogComplaintsReasonsFragment fragment = new DialogComplaintsReasonsFragment();
        bundle.putSerializable("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_complaints_reasons;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initData() {
        // Read in initData so that mPosition is set before initView uses it.
        mPosition = (String) getArguments().getSerializable("position");
    }

    @Override
    protected void initView() {
        // Each check calls equals on the literal, so a null or out-of-range position such as "4"
        // hides all three ticks; "2" shows only the second.
        ivSelect1.setVisibility("1".equals(mPosition) ? View.VISIBLE : View.INVISIBLE);
        ivSelect2.setVisibility("2".equals(mPosition) ? View.VISIBLE : View.INVISIBLE);
        ivSelect3.setVisibility("3".equals(mPosition) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void loadData() {

    }

    /**
     * tv_cancel is wired to the same handler but has no case in the switch, so it just reaches
     * finishSelf.
     */
    @OnClick({R.id.ll_select_1, R.id.ll_select_2, R.id.ll_select_3, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // The casts below assume the host activity is a ComplainActivity; any other host throws a
        // ClassCastException on a row tap.
        switch (view.getId()) {
            case R.id.ll_select_1:
                ((ComplainActivity) mActivity).setReasonSelectData(1);
                break;
            case R.id.ll_select_2:
                ((ComplainActivity) mActivity).setReasonSelectData(2);
                break;
            case R.id.ll_select_3:
                ((ComplainActivity) mActivity).setReasonSelectData(3);
                break;
        }
        // Runs for all four clickable views, after the reason has been handed to the activity.
        finishSelf();
    }
}
