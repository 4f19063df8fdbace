/*
 * Binds the contact dialog's views and clicks. The constructor stores the cancel and call labels
 * into the fragment and points clicks on them, and on the close icon, at onViewClicked. unbind
 * clears both the fragment fields and the listeners, and it may run only once.
 */
package com.norlemex.estore.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlemex.estore.R;

public class DialogContactServiceFragment_ViewBinding implements Unbinder {
    private DialogContactServiceFragment target;

    private View tvCancelView;
    private View tvCallView;
    /**
     * The close icon has no field in the fragment, so this reference is the only handle unbind has
     * for detaching its listener.
     */
    private View ivCloseView;

    @UiThread
    public DialogContactServiceFragment_ViewBinding(final DialogContactServiceFragment target,
                                                    View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws IllegalStateException with this description if tv_cancel
        // is missing from source.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
        target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        tvCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookup only, with no cast: the binding needs this view solely to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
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
        DialogContactServiceFragment target = this.target;
        // A second unbind throws here, because the first one already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCancel = null;
        target.tvCall = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
