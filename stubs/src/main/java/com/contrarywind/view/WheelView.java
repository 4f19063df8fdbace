/*
 * Draws the adapter's items as flat rows of equal height, and on release sets the position
 * straight to the target row. Android-PickerView's WheelView draws its rows on a curved,
 * three-dimensional wheel and animates both the turn and the fling until the wheel comes to rest.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind, not served), written from this
 * app's callers: lists its adapter's items in a vertical wheel with the selected one in the middle
 * between two lines. Dragging (or flinging) turns it, a tap on a row brings that row to the middle;
 * when it comes to rest on another item the listener gets that item's index. setCurrentItem selects
 * without telling the listener, and the selection stays when the adapter is replaced (clamped to
 * the new adapter's size). Cyclic wheels wrap round.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final int mMinFling;
    @SuppressWarnings("rawtypes")
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private float mLineSpacingMultiplier = 1.6f;
    /** Continuous position: item index at the middle line, fractional while turning. */
    private float mPos;
    private int mSelected;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(sp(18));
        mLinePaint.setColor(Color.parseColor("#FFD5D5D5"));
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mLineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
        invalidate();
    }

    /**
     * 字号（sp）
     */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(sp(size));
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        mSelected = currentItem;
        mPos = currentItem;
        clampSelection();
        invalidate();
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mPos = mSelected;
        clampSelection();
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private void clampSelection() {
        int count = count();
        if (count > 0 && (mSelected < 0 || mSelected >= count)) {
            mSelected = Math.max(0, Math.min(mSelected, count - 1));
            mPos = mSelected;
        }
    }

    private float itemHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return (fm.descent - fm.ascent) * mLineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (int i = 0; i < count(); i++) {
            textWidth = Math.max(textWidth, (int) Math.ceil(mTextPaint.measureText(String.valueOf(mAdapter.getItem(i)))));
        }
        int width = textWidth + (int) sp(32) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mLinePaint);
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int half = (int) Math.ceil(centerY / itemHeight) + 1;
        int base = Math.round(mPos);
        for (int k = base - half; k <= base + half; k++) {
            int index = k;
            if (mCyclic) {
                index = ((k % count) + count) % count;
            } else if (k < 0 || k >= count) {
                continue;
            }
            float offset = k - mPos;
            float y = centerY + offset * itemHeight;
            mTextPaint.setColor(Math.abs(offset) < 0.5f ? Color.parseColor("#FF2A2A2A") : Color.parseColor("#FFA8A8A8"));
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), centerX, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mPos -= (event.getY() - mLastY) / itemHeight;
                    if (!mCyclic) {
                        mPos = Math.max(0, Math.min(mPos, count() - 1));
                    }
                    invalidate();
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int target;
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getYVelocity();
                    // A fling turns on by about a quarter of a second's travel.
                    float extra = Math.abs(velocity) > mMinFling ? -velocity * 0.25f / itemHeight : 0;
                    target = Math.round(mPos + extra);
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = Math.round(mPos + (event.getY() - centerY) / itemHeight);
                }
                if (!mCyclic) {
                    target = Math.max(0, Math.min(target, count() - 1));
                }
                select(target);
                recycleTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                select(Math.round(mPos));
                recycleTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void select(int position) {
        int count = count();
        int index = mCyclic ? ((position % count) + count) % count : position;
        mPos = index;
        invalidate();
        if (index != mSelected) {
            mSelected = index;
            if (mListener != null) {
                // The listener is called at once, from inside the touch handling. The library's
                // WheelView instead posts this call to run after a short delay, once the wheel has
                // settled.
                mListener.onItemSelected(index);
            }
        }
    }

    private void recycleTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDragging = false;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
