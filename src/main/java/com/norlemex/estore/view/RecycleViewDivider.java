/*
 * Item decoration for a linear list that reserves a gap after each item and paints a filled
 * rectangle into it. getItemOffsets adds mDividerHeight below (vertical) or to the right
 * (horizontal) of every item but the last, and onDraw paints into that same gap. onDraw follows
 * each child's translation, so dividers move with item animations. Both methods share isLast,
 * which compares the adapter position with the state's item count.
 */
package com.norlemex.estore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：a line of the given thickness and colour after every item but the last, inset by
 * marginLeft/marginRight (for a horizontal list: by them at top and bottom).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private final int mOrientation;
    private final int mDividerHeight;
    private final int mMarginLeft;
    private final int mMarginRight;
    /**
     * Anti-aliased fill paint, coloured once in the constructor and reused for every divider.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation   LinearLayoutManager.VERTICAL or HORIZONTAL, as the list's
     * @param dividerHeight 分割线粗细（px）
     * @param marginLeft    左边距（px）
     * @param marginRight   右边距（px）
     * @param dividerColor  颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int marginLeft, int marginRight,
                              int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The last item gets no offset, so the list ends with no trailing gap.
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts just past the child's bottom margin and follows translationY: bottom 300,
                // margin 8 and translation 2.4 give a rectangle from 310 to 310 + mDividerHeight.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // Spans the parent's width inside its padding, shortened by mMarginLeft and
                // mMarginRight.
                c.drawRect(parent.getPaddingLeft() + mMarginLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - mMarginRight, top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                // In horizontal lists the two margins are applied at top and bottom, reusing the
                // left/right values.
                c.drawRect(left, parent.getPaddingTop() + mMarginLeft, left + mDividerHeight,
                        parent.getHeight() - parent.getPaddingBottom() - mMarginRight, mPaint);
            }
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION comes back for a view with no known adapter position, and such a view is
        // treated as not last, so it keeps its offset and divider.
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}
