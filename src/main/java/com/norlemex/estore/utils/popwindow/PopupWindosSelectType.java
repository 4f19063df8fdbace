/*
 * Holds ready-made PopwindowSelect callbacks that restyle a TextView when a popup option is
 * selected or deselected. Each field pairs a selectON with a selectOFF that set the opposite look,
 * using a check drawable, a text color or a filled background. Some variants also rewrite the
 * layout params, which they cast to RecyclerView.LayoutParams, so those expect the view to be a
 * RecyclerView item. The fields are instance members, so a caller needs an instance before passing
 * one as a listener.
 */
package com.norlemex.estore.utils.popwindow;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.estore.R;
import com.norlemex.estore.listener.PopwindowSelect;
import com.norlemex.estore.utils.DrawableImageUtils;

public class PopupWindosSelectType {
    /**
     * Check-mark style: selecting puts the selected drawable on the right and sets
     * login_tv_color_f60, and deselecting clears the drawable and sets text_333.
     */
    public PopwindowSelect showHorizontalPopWindows = new PopwindowSelect() {
        @Override
        public void selectON(TextView textView) {
            DrawableImageUtils.setImageRight(textView,textView.getContext(), R.drawable.selected);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.login_tv_color_f60));
        }

        @Override
        public void selectOFF(TextView textView) {
            // Passing null for all four sides removes the right drawable added by selectON, and it
            // also removes any other compound drawable the view had.
            textView.setCompoundDrawables(null, null, null, null);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_333));
        }
    };
    /**
     * Same as showHorizontalPopWindows, except that both states force the text size to 14.
     * setTextSize(float) reads the value as sp.
     */
    public PopwindowSelect showHorizontalPopWindowsTextSize14 = new PopwindowSelect() {
        @Override
        public void selectON(TextView textView) {
            textView.setTextSize(14);
            DrawableImageUtils.setImageRight(textView,textView.getContext(), R.drawable.selected);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.login_tv_color_f60));
        }

        @Override
        public void selectOFF(TextView textView) {
            textView.setTextSize(14);
            textView.setCompoundDrawables(null, null, null, null);
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_333));
        }
    };

    /**
     * Grid style. Both states write the same width, height and top margin, so a recycled item has
     * the same size whichever state ran last. Only the text and background colors differ between
     * the two states.
     */
    public PopwindowSelect popwindowGridSelect = new PopwindowSelect(){

        @Override
        public void selectON(TextView textView) {
            // The cast throws ClassCastException if the params did not come from a RecyclerView
            // parent, and it needs getLayoutParams to be non-null.
            RecyclerView.LayoutParams layoutParams= ((RecyclerView.LayoutParams) textView.getLayoutParams());
            layoutParams.width=textView.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_80);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            layoutParams.height=-2;
            layoutParams.topMargin= textView.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
            // The params are set again after editing their fields so that the view requests a new
            // layout with the changed size and margin.
            textView.setLayoutParams(layoutParams);

            textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.text_ff6));
        }

        @Override
        public void selectOFF(TextView textView) {
            RecyclerView.LayoutParams layoutParams= ((RecyclerView.LayoutParams) textView.getLayoutParams());
            layoutParams.width=textView.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_80);
            layoutParams.height=-2;
            layoutParams.topMargin= textView.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
            textView.setLayoutParams(layoutParams);

            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_666));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.bg_f6f));
        }
    };

    /**
     * List style: only the text and background colors switch, while the size and layout params
     * stay as the item's layout set them.
     */
    public PopwindowSelect popwindowLinerSelect = new PopwindowSelect(){

        @Override
        public void selectON(TextView textView) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.text_ff6));
        }

        @Override
        public void selectOFF(TextView textView) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_666));
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.bg_f6f));
        }
    };

    /**
     * Repeats the steps of popwindowGridSelect exactly, as a separate copy, so an edit to one does
     * not reach the other.
     */
    public PopwindowSelect fileter = new PopwindowSelect(){

        @Override
        public void selectON(TextView textView) {
            RecyclerView.LayoutParams layoutParams= ((RecyclerView.LayoutParams) textView.getLayoutParams());
            layoutParams.width=textView.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_80);
            layoutParams.height=-2;
            layoutParams.topMargin= textView.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
            textView.setLayoutParams(layoutParams);

            textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.text_ff6));
        }

        @Override
        public void selectOFF(TextView textView) {
            RecyclerView.LayoutParams layoutParams= ((RecyclerView.LayoutParams) textView.getLayoutParams());
            layoutParams.width=textView.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_80);
            layoutParams.height=-2;
            layoutParams.topMargin= textView.getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
            textView.setLayoutParams(layoutParams);

            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_666));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.bg_f6f));
        }
    };

    /**
     * Behaves like popwindowLinerSelect: only the two colors switch, and the layout and text size
     * are left alone.
     */
    public PopwindowSelect fileterNew = new PopwindowSelect(){

        @Override
        public void selectON(TextView textView) {

            textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));

            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.text_ff6));
        }

        @Override
        public void selectOFF(TextView textView) {

            textView.setTextColor(textView.getContext().getResources().getColor(R.color.text_666));
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.bg_f6f));
        }
    };

}
