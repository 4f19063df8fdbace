/*
 * Builds drop-down PopupWindow menus that open under a text view, and keeps one window per
 * instance in mPopupWindow. The window is created on the first show call, and later calls only
 * show it again. The showPopWindow overloads give an EditText a click handler that opens the list
 * through showStoreSpring. A tap on a list item copies that item's text into the field and records
 * its position in the adapter, and the field's right-hand arrow switches between up and down as
 * the window opens and closes. The showPopWindows overloads either build a fixed three-option menu
 * or host a caller's adapter and layout manager. MultAdapter draws sectioned filter chips and asks
 * a PopwindowSelect to style each chip as on or off, based on an array of selected positions.
 */
package com.norlemex.estore.utils.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.MyPopwindowAdapter;
import com.norlemex.estore.data.bean.BuyStoreFiltrateBean;
import com.norlemex.estore.listener.PopwindowSelect;
import com.norlemex.estore.utils.SizeUtils;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;
import com.norlemex.estore.view.RecycleViewDivider;

import java.util.Arrays;
import java.util.List;

/**
 * Every show method tests mPopupWindow for null before building anything. So whichever show call
 * runs first on an instance fixes the window's content and size, and later calls on that instance
 * reuse that same window.
 */
public class PopupWindowUtils<T> {


    private PopupWindow mPopupWindow;

    /**
     * Horizontal offset passed to showAsDropDown. It becomes minus xPopOffset only when the window
     * is built with popWidth above zero, and otherwise stays 0. For example, an xPopOffset of 20
     * shifts the window 20 px to the left of the anchor.
     */
    private int xoff = 0;

    /**
     * Labels for the fixed menu. Index 0, 1 and 2 are written for taps on tv_tail, tv_taobao and
     * tv_other.
     */
    private String[] storeSelects = new String[]{"天猫店铺", "淘宝店铺", "其他店铺"};

    /**
     * List inside the window built by the ten-argument showPopWindows. It is kept so that later
     * calls can swap its layout manager and divider.
     */
    private RecyclerView mRecyclerView;


    /**
     * 点击输入框时显示下拉选择菜单，并切换右侧箭头
     */

    public void showPopWindow(EditText editText, MyPopwindowAdapter adapter, int xPopOffset, int popWidth,
                              int column) {
        Context context = editText.getContext();

        // This replaces any earlier click listener on the field, so every tap opens the list and
        // flips the arrow upward.
        editText.setOnClickListener(v -> {
            // The adapter receives this item listener only when the window is first built. Taps on
            // later openings still run the lambda from that first call.
            showStoreSpring(v, adapter, (adapter1, view, position) -> {
                if (view instanceof TextView) {
                    editText.setText(((TextView) view).getText().toString().trim());
                    // Dismissing fires the dismiss listener set below, which restores the down
                    // arrow.
                    mPopupWindow.dismiss();
                    if (adapter1 instanceof MyPopwindowAdapter) {
                        ((MyPopwindowAdapter) adapter1).setSelectPostion(position);
                        // Rebinds every row once the selected position has changed.
                        adapter1.notifyDataSetChanged();
                    }

                }
            }, popWidth, xPopOffset, column);

            // mPopupWindow is non-null here because showStoreSpring has just run. The dismiss
            // listener is set again on each tap, replacing the previous one.
            mPopupWindow.setOnDismissListener(() -> {
                Drawable drawable = context.getResources().getDrawable(R.drawable.arrow_sub_down);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                editText.setCompoundDrawables(null, null, drawable, null);
            });
            Drawable drawable = context.getResources().getDrawable(R.drawable.arrow_sub_up);
            // A top bound of minus 1 dp raises the up arrow's top edge one dp above the down
            // arrow's. For example, with a 24 px icon and 1 dp = 3 px, the bounds run from -3 to
            // 24.
            drawable.setBounds(0, -SizeUtils.dp2px(1), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            editText.setCompoundDrawables(null, null, drawable, null);


        });
    }

    /**
     * 点击输入框时显示下拉选择菜单，并切换右侧箭头
     *
     * @param height 列表高度
     */

    public void showPopWindow(EditText editText, MyPopwindowAdapter adapter, int xPopOffset, int popWidth,
                              int column, int height) {
        Context context = editText.getContext();

        editText.setOnClickListener(v -> {
            // Same flow as the overload above, except the height passed here becomes the list
            // height when the window is first built with popWidth above zero.
            showStoreSpring(v, adapter, (adapter1, view, position) -> {
                if (view instanceof TextView) {
                    editText.setText(((TextView) view).getText().toString().trim());
                    mPopupWindow.dismiss();
                    if (adapter1 instanceof MyPopwindowAdapter) {
                        ((MyPopwindowAdapter) adapter1).setSelectPostion(position);
                        adapter1.notifyDataSetChanged();
                    }

                }
            }, popWidth, xPopOffset, column, height);

            mPopupWindow.setOnDismissListener(() -> {
                Drawable drawable = context.getResources().getDrawable(R.drawable.arrow_sub_down);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                editText.setCompoundDrawables(null, null, drawable, null);
            });
            Drawable drawable = context.getResources().getDrawable(R.drawable.arrow_sub_up);
            drawable.setBounds(0, -SizeUtils.dp2px(1), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            editText.setCompoundDrawables(null, null, drawable, null);


        });
    }

    /**
     * 弹出下拉选择窗口
     *
     * @param popWidth 当大于零的时候才会决定偏移的位置
     */
    public PopupWindow showStoreSpring(View view, MyPopwindowAdapter adapter, BaseQuickAdapter.OnItemChildClickListener
            listener, int popWidth, int xPopOffset, int spanCount) {
        if (mPopupWindow == null) {

            // Inflating with a null root leaves the list's size in its own layout params, which
            // are edited below.
            View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.popwindow_down_type, null);
            // Wrap-content sizing lets the window take the size of the list inside it.
            mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            RecyclerView rv = inflate.findViewById(R.id.rv);
            // The list's width and height are set only when popWidth is above zero.
            // Otherwise the list keeps the size from the layout, and xoff stays 0.
            if (popWidth > 0) {
                ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
                layoutParams.width = popWidth;
                // Fixed list height of 400 units, converted by UIUtils.
                layoutParams.height = UIUtils.getInstance().getHeight(400);
                rv.setLayoutParams(layoutParams);
                // The offset is negated, so a positive xPopOffset moves the window left.
                xoff = -xPopOffset;
            }
            // spanCount is the column count. GridLayoutManager rejects a span count below 1.
            GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), spanCount, GridLayoutManager
                    .VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);

            // Item clicks go to this listener. It is bound only while the window is being created.
            adapter.setOnItemChildClickListener(listener);
            // An outside-touchable, focusable window closes when the user taps outside it, and it
            // takes key focus while shown.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
        }
        // Runs on every call, including reuse. The window opens directly below the anchor with no
        // vertical gap, shifted horizontally by xoff.
        mPopupWindow.showAsDropDown(view, xoff, 0);

        return mPopupWindow;

    }


    /**
     * Same as the six-argument form, except the list height is the caller's height instead of the
     * fixed 400-unit value.
     */
    public PopupWindow showStoreSpring(View view, MyPopwindowAdapter adapter, BaseQuickAdapter.OnItemChildClickListener
            listener, int popWidth, int xPopOffset, int spanCount, int height) {
        if (mPopupWindow == null) {

            View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.popwindow_down_type, null);
            mPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            RecyclerView rv = inflate.findViewById(R.id.rv);
            if (popWidth > 0) {
                ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
                layoutParams.width = popWidth;
                layoutParams.height = height;
                rv.setLayoutParams(layoutParams);
                xoff = -xPopOffset;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), spanCount, GridLayoutManager
                    .VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);

            adapter.setOnItemChildClickListener(listener);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
        }
        mPopupWindow.showAsDropDown(view, xoff, 0);

        return mPopupWindow;

    }

    /**
     * Builds a menu of three fixed text rows, and writes the chosen label into textView.
     */
    public void showPopWindows(TextView textView) {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(textView.getContext());
            View inflate = LayoutInflater.from(textView.getContext()).inflate(R.layout
                    .item_popwindow_store_select_list, null);
            mPopupWindow.setContentView(inflate);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The adapter created here is not attached to any view.
            new MyPopwindowAdapter(Arrays.asList(storeSelects));
            mPopupWindow.setOutsideTouchable(true);
            TextView tvTail = inflate.findViewById(R.id.tv_tail);
            TextView tvTb = inflate.findViewById(R.id.tv_taobao);
            TextView tvOther = inflate.findViewById(R.id.tv_other);
            // A single listener serves all three rows. It clears every mark first and then marks
            // the tapped row, so at most one row shows the check.
            View.OnClickListener onClickListener = (v) -> {
                showSelect(tvTail, false);
                showSelect(tvTb, false);
                showSelect(tvOther, false);
                switch (v.getId()) {
                    case R.id.tv_tail:
                        showSelect(tvTail, true);
                        textView.setText(storeSelects[0]);
                        break;
                    case R.id.tv_taobao:
                        showSelect(tvTb, true);
                        textView.setText(storeSelects[1]);
                        break;
                    case R.id.tv_other:
                        showSelect(tvOther, true);
                        textView.setText(storeSelects[2]);
                        break;
                }
                mPopupWindow.dismiss();
            };
            tvTail.setOnClickListener(onClickListener);
            tvTb.setOnClickListener(onClickListener);
            tvOther.setOnClickListener(onClickListener);
            // A default ColorDrawable gives the window a transparent background.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        }
        // Also reached on reuse. The window opens directly under textView with no offset.
        mPopupWindow.showAsDropDown(textView, 0, 0);
    }


    /**
     * For a selected row, puts the selected icon at the right, sized to the drawable's minimum
     * width and height, and applies the highlight color. For an unselected row, clears the right
     * drawable and applies the normal text color.
     */
    public void showSelect(TextView textView, boolean isSelect) {
        if (isSelect) {
            Drawable drawable = textView.getContext().getResources().getDrawable(R.drawable.selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.login_tv_color_f60));
        } else {
            textView.setCompoundDrawables(null, null, null, null);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_333));
        }
    }

    /**
     * Root view of the list window. The ten-argument showPopWindows returns it so callers can look
     * up its children, and it stays null until that method first builds the window.
     */
    private View inflate = null;
    /**
     * Stored on the first build only; later calls use the layout argument directly.
     */
    private RecyclerView.LayoutManager layout;

    /**
     * 显示带列表的下拉窗口，已创建时只更新布局管理器和分割线
     *
     * @return 窗口的布局
     */
    public View showPopWindows(TextView view, int width, int RecycleMargin, int marginTop, RecyclerView
            .LayoutManager layout, BaseQuickAdapter adapter, final BaseQuickAdapter.OnItemChildClickListener listener,
                               int yoffPopwindow, int xoffPopwindow, PopupWindow.OnDismissListener onDismissListener) {
        if (mPopupWindow == null) {
            this.layout = layout;

            inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.popwindow_down_type, null);
            mRecyclerView = inflate.findViewById(R.id.rv);
            // This cast requires the list's parent in popwindow_down_type to be a RelativeLayout;
            // any other parent makes it throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.bottomMargin = RecycleMargin;
            layoutParams.topMargin = marginTop;
            mRecyclerView.setLayoutParams(layoutParams);
            // GridLayoutManager extends LinearLayoutManager, so the second test keeps grids from
            // getting a divider. Only plain vertical lists get one.
            if (layout instanceof LinearLayoutManager && !(layout instanceof GridLayoutManager)) {
                RecyclerView.ItemDecoration divider = new RecycleViewDivider(view.getContext(), LinearLayoutManager
                        .VERTICAL, UIUtils.getInstance().getHeight(1), 0, UIUtils.getInstance()
                        .getWidth(24), view
                        .getContext().getResources().getColor(R.color.line_e5e));
                mRecyclerView.addItemDecoration(divider);
            }


            // The width comes from the caller, while the height wraps the list.
            mPopupWindow = new PopupWindow(inflate, width, ViewGroup.LayoutParams.WRAP_CONTENT);

            mRecyclerView.setLayoutManager(layout);


            UIUtils instance = UIUtils.getInstance(view.getContext());
            // Indents the list content by 24 width units on the left.
            mRecyclerView.setPadding(instance.getWidth(24), 0, 0, 0);
            mRecyclerView.setAdapter(adapter);
            // A null listener leaves item child clicks unhandled.
            if (listener != null) {
                adapter.setOnItemChildClickListener(listener);
            }
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
        } else {
            // On reuse, only the layout manager and the divider change. Width, margins, padding
            // and adapter stay as the first call set them, so the adapter and listener arguments
            // are not used.
            mRecyclerView.setLayoutManager(layout);
            if (layout instanceof LinearLayoutManager && !(layout instanceof GridLayoutManager)) {
                // The count check stops repeated calls from stacking several dividers.
                if (mRecyclerView.getItemDecorationCount() == 0) {
                    RecyclerView.ItemDecoration divider = new RecycleViewDivider(view.getContext(), LinearLayoutManager
                            .VERTICAL, UIUtils.getInstance().getHeight(1), UIUtils.getInstance().getWidth(24),
                            UIUtils.getInstance().getWidth(24), view
                            .getContext().getResources().getColor(R.color.line_e5e));
                    mRecyclerView.addItemDecoration(divider);
                }
            } else {
                // Index 0 is the only decoration this method adds, so removing it strips the
                // divider when switching to a grid or another kind of manager.
                if (mRecyclerView.getItemDecorationCount() > 0) {
                    mRecyclerView.removeItemDecorationAt(0);
                }
            }
        }


        //添加pop窗口关闭事件

        mPopupWindow.setOnDismissListener(onDismissListener);
        // The offsets are applied from the anchor's bottom-left corner. The dismiss listener set
        // just before this line replaces the one from any earlier call.
        mPopupWindow.showAsDropDown(view, xoffPopwindow, yoffPopwindow);
        // Returns the same root view on every call after the first.
        return inflate;
    }


    //设置屏幕透明度
    private void backgroundAlpha(Activity activity, float bgAlpha) {
        // Alpha runs from 0 to 1 and covers the whole activity window. The attributes are written
        // back because editing the copy alone has no visible effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    public void dismiss() {
        // Does nothing when no window was built or the window is already hidden.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Header beans are drawn with simple_list_item_1 and filter items with item_fliter_detail.
     */
    public static class MultAdapter extends BaseSectionQuickAdapter<BuyStoreFiltrateBean, BaseViewHolder> {

        /**
         * Callback that styles each chip as on or off. Without it, chips keep the default colors
         * set in convert.
         */
        private PopwindowSelect mPopwindowSelect;

        public void setmPopwindowSelect(PopwindowSelect mPopwindowSelect) {
            this.mPopwindowSelect = mPopwindowSelect;
        }

        private int[][] itemFilter;

        public void setItemFilter(int[][] itemFilter) {
            this.itemFilter = itemFilter;
        }

        /**
         * Selected adapter positions. The array must be non-null whenever mPopwindowSelect is set,
         * because convert loops over it without a null check.
         */
        private int[] postionNo;

        public int[] getPostionNo() {
            return postionNo;
        }

        public void setPostionNo(int[] postionNo) {
            this.postionNo = postionNo;
        }

        public MultAdapter(List<BuyStoreFiltrateBean> data) {
            super(R.layout.item_fliter_detail, android.R.layout.simple_list_item_1,data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, BuyStoreFiltrateBean item) {
            // text1 is the only view in the built-in simple_list_item_1 layout.
            TextView textView = helper.getView(android.R.id.text1);
            textView.setPadding(0, 0, 0, 0);
            textView.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            textView.setBackgroundResource(R.color.bg_f6f);
            textView.setText(item.header);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_666));
            UIUtils.getInstance(mContext);
            // Full width, with a height of 53 units converted by UIUtils.
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils
                    .getInstance(mContext).getHeight(53)));
            // Applied after the earlier background, so the header ends up white.
            textView.setBackgroundResource(R.color.white);
            ViewCalculateUtil.setTextSize(textView, 26);


        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BuyStoreFiltrateBean item) {
            final TextView view = helper.getView(R.id.text_1);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Three specific header labels get their own widths of 174, 198 and 179 units, and
            // every other label gets 148.
            if ("仅支持授权".equals(item.header) || "小规模纳税人".equals(item.header) || "一般纳税人".equals(item.header)) {
                if ("一般纳税人".equals(item.header)) {
                    layoutParams.width = UIUtils.getInstance(mContext).getWidth(174);
                } else if ("小规模纳税人".equals(item.header)) {
                    layoutParams.width = UIUtils.getInstance(mContext).getWidth(198);
                } else if ("仅支持授权".equals(item.header)) {
                    layoutParams.width = UIUtils.getInstance(mContext).getWidth(179);
                }
            } else {
                layoutParams.width = UIUtils.getInstance(mContext).getWidth(148);
            }

            // Every chip gets a height of 70 units, a top margin of 25 units and a right margin of
            // 33 units.
            layoutParams.height = UIUtils.getInstance(mContext).getHeight(70);
            layoutParams.topMargin = UIUtils.getInstance(mContext).getHeight(25);
            layoutParams.rightMargin = UIUtils.getInstance(mContext).getWidth(33);
            view.setLayoutParams(layoutParams);
            ViewCalculateUtil.setTextSize(view,26);
            view.setText(item.header);
            view.setBackgroundResource(R.color.bg_f6f);
            view.setTextColor(mContext.getResources().getColor(R.color.text_666));
            view.setClickable(true);


            // In a section adapter, header rows occupy positions too, so postionNo values must be
            // counted the same way, headers included.
            int position = helper.getPosition();
            if (mPopwindowSelect != null) {
                boolean is = false;
                // Linear scan of the selected positions. With postionNo {2, 5}, position 5 gets
                // selectON and position 3 gets selectOFF.
                for (int i = 0; i < postionNo.length; i++) {
                    if (postionNo[i] == position) {
                        is = true;
                        break;
                    }
                }

                if (!is) {
                    mPopwindowSelect.selectOFF(view);
                } else {
                    mPopwindowSelect.selectON(view);

                }
            }


            // Registers text_1 as a child click target, so the adapter's OnItemChildClickListener
            // receives taps on the chip.
            helper.addOnClickListener(R.id.text_1);
        }
    }
}
