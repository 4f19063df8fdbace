/*
 * PIN-style input built from two stacked children: a horizontal row of TextView cells separated by
 * thin line views, and a transparent, cursorless EditText over it that receives the keyboard
 * input. Every text change calls showText, which copies the typed characters, or dots, into the
 * cells by index. initStyle must be called to create the cells and cap the field's length. Until
 * then mTextViews is empty, so nothing shows and the finish listener is not called.
 */
package com.norlemex.estore.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 支付密码输入框：a row of equal cells, one per digit, over a hidden number field that takes the
 * typing. When every cell is filled the listener gets the whole text.
 */
public class PayPwdEditText extends RelativeLayout {
    /**
     * Number-password field; its text holds the entered digits, and the cells only mirror it.
     */
    private final EditText mEditText;
    private final LinearLayout mCells;
    /**
     * Starts as an empty array rather than null, so before initStyle showText loops zero times and
     * the finish check stays false.
     */
    private TextView[] mTextViews = new TextView[0];
    /**
     * False by default, so cells show a dot instead of the digit.
     */
    private boolean mShowPwd;
    private OnTextFinishListener mOnTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCells = new LinearLayout(context);
        mCells.setOrientation(LinearLayout.HORIZONTAL);
        addView(mCells, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // On top of the cells, so a tap focuses it and brings up the keyboard; its own text and
        // cursor are invisible.
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setCursorVisible(false);
        mEditText.setTextColor(Color.TRANSPARENT);
        // No long-press action on the hidden field.
        mEditText.setLongClickable(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showText();
                // Fires when the text length equals the cell count; deleting and retyping the last
                // digit fires it again.
                if (mTextViews.length > 0 && s.length() == mTextViews.length && mOnTextFinishListener != null) {
                    mOnTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgDrawable     整个输入框的背景
     * @param pwdLength      密码位数
     * @param splitLineWidth 格子间分隔线宽（dp）
     * @param splitLineColor 分隔线颜色（资源 id）
     * @param pwdColor       文字颜色（资源 id）
     * @param pwdSize        文字大小（sp）
     */
    public void initStyle(int bgDrawable, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor,
                          int pwdSize) {
        Context context = getContext();
        mCells.removeAllViews();
        mCells.setBackgroundResource(bgDrawable);
        // Converts dp to px with a floor of 1px: 0.5dp at density 1.5 gives 0.75, which truncates
        // to 0 and is raised to 1.
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth,
                getResources().getDisplayMetrics()));
        mTextViews = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            // A line goes before each cell except the first, so pwdLength cells get pwdLength - 1
            // lines.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, splitLineColor));
                mCells.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(ContextCompat.getColor(context, pwdColor));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            // Width 0 with weight 1 makes all cells share the width left after the fixed-width
            // lines equally.
            mCells.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mTextViews[i] = cell;
        }
        // Caps the field at pwdLength characters, so the finish check in afterTextChanged matches
        // only at the last digit.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        // Refills the new cells from any text already in the field.
        showText();
    }

    /**
     * true 显示原文，false 显示暗文（圆点）
     */
    public void setShowPwd(boolean showPwd) {
        mShowPwd = showPwd;
        showText();
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        mOnTextFinishListener = onTextFinishListener;
    }

    /**
     * Cell i shows character i of the field or stays blank, so deleting clears cells from the end.
     */
    private void showText() {
        Editable text = mEditText.getText();
        for (int i = 0; i < mTextViews.length; i++) {
            if (i < text.length()) {
                // Shows the digit when mShowPwd is set, otherwise a filled circle.
                mTextViews[i].setText(mShowPwd ? String.valueOf(text.charAt(i)) : "\u25CF");
            } else {
                mTextViews[i].setText("");
            }
        }
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
