/*
 * Binds the service-contact dialog. The constructor looks up the avatar, the name, QQ and phone
 * texts and three clickable views, and assigns them to the fragment's fields. It routes clicks on
 * the QQ row, the phone row and the report label to onViewClicked. unbind nulls those fields,
 * detaches the listeners and can run only once; the fragment's fields are valid between the two
 * calls.
 */
package com.norlemex.estore.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class DialogMyServiceFragment_ViewBinding implements Unbinder {
    private DialogMyServiceFragment target;

    /**
     * Kept apart from the fragment fields so that unbind can detach their listeners after those
     * fields are nulled.
     */
    private View llQqView;
    private View llPhoneView;
    private View tvReportView;

    @UiThread
    public DialogMyServiceFragment_ViewBinding(final DialogMyServiceFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the view has the wrong type, so the layout must contain all seven ids.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        llQqView = view;
        // Debounced so that a quick double tap does not start two contact actions or open two
        // complaint screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
        target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        llPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogMyServiceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first makes a second unbind fail at the check above.
        this.target = null;

        target.ivImg = null;
        target.tvName = null;
        target.tvQq = null;
        target.llQq = null;
        target.tvPhoneNum = null;
        target.llPhone = null;
        target.tvReport = null;

        // Detaching the listeners drops the anonymous classes' captured reference to the fragment.
        llQqView.setOnClickListener(null);
        llQqView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
    }
}
