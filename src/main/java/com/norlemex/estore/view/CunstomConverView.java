/*
 * Draws a grey stroked path inside the padding: along the top, down the right edge in a half
 * circle, and back along the bottom to the left.
 */
package com.norlemex.estore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 交易流程的转弯连线：a line along the top that turns down the right side in a half circle and
 * runs back along the bottom, joining the first row of steps to the second.
 */
public class CunstomConverView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mArc = new RectF();

    public CunstomConverView(Context context) {
        this(context, null);
    }

    public CunstomConverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CunstomConverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#FFD2D2D2"));
        // The stroke is 1 dp wide but never thinner than 1 px on low-density screens.
        mPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the path by half the stroke keeps the
        // whole line inside the view.
        float half = mPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        // The half circle spans the full inner height. A 100 px tall view with no padding and a 2
        // px stroke gives top 1, bottom 99 and radius 49.
        float radius = (bottom - top) / 2;
        // Nothing is drawn when the view has no inner height, or is narrower than the radius,
        // where the top line would run backwards.
        if (radius <= 0 || right - left < radius) {
            return;
        }
        mPath.reset();
        mPath.moveTo(left, top);
        mPath.lineTo(right - radius, top);
        mArc.set(right - 2 * radius, top, right, bottom);
        // The arc starts at -90 degrees, the top of the oval, and sweeps 180 degrees clockwise to
        // the bottom. arcTo joins the arc's start to the current point with a line.
        mPath.arcTo(mArc, -90, 180);
        mPath.lineTo(left, bottom);
        canvas.drawPath(mPath, mPaint);
    }
}
