/*
 * Wires a complaints-reasons dialog fragment to its inflated layout. The constructor looks up
 * three icon, row and label groups and a cancel label by resource id and stores them in the
 * fragment's fields. It routes clicks on the three rows and on the cancel label to the fragment's
 * single onViewClicked handler. unbind reverses all of this and may run only once after
 * construction; a second call throws.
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

public class DialogComplaintsReasonsFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private DialogComplaintsReasonsFragment target;

    /**
     * Raw references to the four clickable views, kept apart from the fragment's fields so that
     * unbind can still detach their listeners after those fields are nulled.
     */
    private View llSelect1View;
    private View llSelect2View;
    private View llSelect3View;
    private View tvCancelView;

    @UiThread
    public DialogComplaintsReasonsFragment_ViewBinding(final DialogComplaintsReasonsFragment target,
                                                       View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // from source or the view has another type, so a layout missing any of these ids fails
        // here rather than later.
        target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'ivSelect1'", ImageView.class);
        // The row is fetched untyped first so the same View can be cast into the field and also
        // given the click listener; the description string goes into the exception if the lookup
        // fails.
        view = Utils.findRequiredView(source, R.id.ll_select_1, "field 'llSelect1' and method 'onViewClicked'");
        target.llSelect1 = Utils.castView(view, R.id.ll_select_1, "field 'llSelect1'", LinearLayout.class);
        llSelect1View = view;
        // The debouncing listener drops rapid repeat taps, so one tap on a row reaches
        // onViewClicked once; the handler tells the rows apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'ivSelect2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_2, "field 'llSelect2' and method 'onViewClicked'");
        target.llSelect2 = Utils.castView(view, R.id.ll_select_2, "field 'llSelect2'", LinearLayout.class);
        llSelect2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select_3, "field 'ivSelect3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_3, "field 'llSelect3' and method 'onViewClicked'");
        target.llSelect3 = Utils.castView(view, R.id.ll_select_3, "field 'llSelect3'", LinearLayout.class);
        llSelect3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The labels get no listener, so they are looked up directly as TextView.
        target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select_1, "field 'tvSelect1'", TextView.class);
        target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'tvSelect2'", TextView.class);
        target.tvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select_3, "field 'tvSelect3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogComplaintsReasonsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that a repeated unbind hits the check above instead of
        // nulling the fields twice.
        this.target = null;

        target.ivSelect1 = null;
        target.llSelect1 = null;
        target.ivSelect2 = null;
        target.llSelect2 = null;
        target.ivSelect3 = null;
        target.llSelect3 = null;
        target.tvCancel = null;
        target.tvSelect1 = null;
        target.tvSelect2 = null;
        target.tvSelect3 = null;

        // Removing the listeners stops the anonymous classes, which capture target, from keeping
        // the fragment reachable through its views.
        llSelect1View.setOnClickListener(null);
        llSelect1View = null;
        llSelect2View.setOnClickListener(null);
        llSelect2View = null;
        llSelect3View.setOnClickListener(null);
        llSelect3View = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
