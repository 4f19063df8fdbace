/*
 * Confirms the cancellation of one purchase order. newInstance puts the order id and category into
 * the arguments; the confirm button picks an event tag from the category and posts the id on the
 * default EventBus, leaving the real cancellation to whoever subscribes to that tag. The cancel
 * button and a touch outside only close the dialog.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.module.base.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether to cancel a purchase order. On confirming it posts the order id to the order lists
 * of its category (cancelOrder for "16", cancelOrder2 for "115", cancelOrder3 for "118"), which
 * cancel it on the server and reload.
 */
public class DialogCancelOrderFragment extends BaseDialogFragment {

    /**
     * orderId is an int and categoryType a String; both are read back from the arguments only when
     * confirm is tapped.
     */
    public static DialogCancelOrderFragment newInstance(int orderId, String categoryType) {
        Bundle bundle = new Bundle();
        DialogCancelOrderFragment fragment = new DialogCancelOrderFragment();
        bundle.putInt("orderId", orderId);
        bundle.putString("categoryType", categoryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_cancel_order;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without posting anything, so no order is cancelled.
                finishSelf();
            }
        });
        mRootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String categoryType = getArguments().getString("categoryType");
                EventTag tag;
                // equals is called on the constants, so a null or unknown categoryType throws
                // nothing and falls through to cancelOrder.
                if (Cons.TAO_BAO.equals(categoryType)) {
                    tag = EventTag.cancelOrder2;
                } else if (Cons.QI_TA.equals(categoryType)) {
                    tag = EventTag.cancelOrder3;
                } else {
                    tag = EventTag.cancelOrder;
                }
                // The int id is boxed into an Integer as the event object, so subscribers must
                // read it as Integer; the post comes before finishSelf, so the event is sent even
                // though the dialog then closes.
                EventBus.getDefault().post(new MessageEvent(tag, getArguments().getInt("orderId")));
                finishSelf();
            }
        });
    }

    @Override
    protected void loadData() {
    }
}
