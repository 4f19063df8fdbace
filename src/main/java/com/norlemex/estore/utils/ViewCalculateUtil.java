/*
 * Sets view sizes from design px by passing every width, height, margin and text size through the
 * UIUtils singleton. Each method reads the view's layout params, creates them only when absent,
 * writes the scaled values and calls setLayoutParams so the view lays out again. setParams and
 * setMargins hold the shared steps, and getWidth and getHeight let negative values through
 * unscaled. If UIUtils.getInstance(Context) has not yet run, scaling uses the system display
 * metrics.
 */
package com.norlemex.estore.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 按设计稿尺寸设置 View 的宽高、边距和字号，全部经 {@link UIUtils} 换算。Sizes and margins are
 * design px; MATCH_PARENT (-1) and WRAP_CONTENT (-2) stay as they are. Margins are given as top,
 * bottom, left, right. The view's current layout params are changed in place (any parent's
 * margin params will do); a view without params gets the kind the method names.
 */
public class ViewCalculateUtil {

    /**
     * RelativeLayout 中的 View
     */
    public static void setViewLayoutParam(View view, int width, int height, int topMargin, int bottomMargin,
                                          int leftMargin, int rightMargin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The fallback params start with the raw design size, but setParams overwrites width and
        // height with scaled values straight away.
        setParams(view, lp != null ? lp : new RelativeLayout.LayoutParams(width, height),
                width, height, topMargin, bottomMargin, leftMargin, rightMargin);
    }

    /**
     * LinearLayout 中的 View，只设宽高
     */
    public static void setViewLinearLayoutParam(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Existing params are kept whatever their type, so this works in any parent; only the
        // width and height change.
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(width, height);
        }
        // Width and height scale separately, by screen width and by screen height below the status
        // bar.
        lp.width = getWidth(width);
        lp.height = getHeight(height);
        view.setLayoutParams(lp);
    }

    /**
     * LinearLayout 中的 View
     */
    public static void setViewLinearLayoutParam(View view, int width, int height, int topMargin, int bottomMargin,
                                                int leftMargin, int rightMargin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        setParams(view, lp != null ? lp : new LinearLayout.LayoutParams(width, height),
                width, height, topMargin, bottomMargin, leftMargin, rightMargin);
    }

    /**
     * ConstraintLayout 中的 View
     */
    public static void setViewConstraintLayoutParam(View view, int width, int height, int topMargin, int bottomMargin,
                                                    int leftMargin, int rightMargin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        setParams(view, lp != null ? lp : new ConstraintLayout.LayoutParams(width, height),
                width, height, topMargin, bottomMargin, leftMargin, rightMargin);
    }

    /**
     * ConstraintLayout 中的 View，只设边距，宽高不变
     */
    public static void setViewConstraintMarginLayoutParam(View view, int topMargin, int bottomMargin,
                                                          int leftMargin, int rightMargin) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Params without margins are left as they are, so the margin values are ignored rather
        // than causing a cast failure.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            setMargins((ViewGroup.MarginLayoutParams) lp, topMargin, bottomMargin, leftMargin, rightMargin);
        }
        view.setLayoutParams(lp);
    }

    /**
     * 任意父布局中的 View，只设宽高
     */
    public static void setViewGroupLayoutParam(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view without params gets plain ViewGroup params, which carry no margins.
            lp = new ViewGroup.LayoutParams(width, height);
        }
        lp.width = getWidth(width);
        lp.height = getHeight(height);
        view.setLayoutParams(lp);
    }

    /**
     * 字号（设计稿 px）
     */
    public static void setTextSize(TextView view, int size) {
        // Text size scales by screen width like any horizontal size. It is set in px, so the
        // user's font-scale setting does not change it.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getInstance().getWidth(size));
    }

    private static void setParams(View view, ViewGroup.LayoutParams lp, int width, int height, int topMargin,
                                  int bottomMargin, int leftMargin, int rightMargin) {
        // Shared by the three setters that take a size and margins; the params object is changed
        // in place and then set back on the view.
        lp.width = getWidth(width);
        lp.height = getHeight(height);
        // Width and height are always written; margins are written only when the params support
        // them.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            setMargins((ViewGroup.MarginLayoutParams) lp, topMargin, bottomMargin, leftMargin, rightMargin);
        }
        view.setLayoutParams(lp);
    }

    private static void setMargins(ViewGroup.MarginLayoutParams lp, int topMargin, int bottomMargin,
                                   int leftMargin, int rightMargin) {
        // Vertical margins scale by screen height and horizontal margins by screen width.
        lp.topMargin = UIUtils.getInstance().getHeight(topMargin);
        lp.bottomMargin = UIUtils.getInstance().getHeight(bottomMargin);
        lp.leftMargin = UIUtils.getInstance().getWidth(leftMargin);
        lp.rightMargin = UIUtils.getInstance().getWidth(rightMargin);
        // A marginStart/End from the layout would win over left/right, so set those too.
        lp.setMarginStart(lp.leftMargin);
        lp.setMarginEnd(lp.rightMargin);
    }

    private static int getWidth(int width) {
        // Any negative value, MATCH_PARENT and WRAP_CONTENT included, passes unchanged; 0 and
        // above are scaled. For example, 375 on a screen 1080 px wide gives 375 * 1080 / 750 =
        // 540.
        return width < 0 ? width : UIUtils.getInstance().getWidth(width);
    }

    private static int getHeight(int height) {
        // Heights scale by the height below the status bar: 100 on a 2340 px screen with a 90 px
        // bar gives round(100 * 2250 / 1294) = 174.
        return height < 0 ? height : UIUtils.getInstance().getHeight(height);
    }
}
