/*
 * Image span that centres its drawable on the text's vertical middle. getSize widens the line's
 * font metrics so the drawable fits around that middle, and returns the drawable's right bound as
 * the span width. draw shifts the canvas so the drawable's middle lands on the same point. Both
 * methods fetch the drawable again from ImageSpan; when it is null, getSize returns 0 and draw
 * returns without drawing.
 */
package com.norlemex.estore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的图片 Span. A resource that can't be loaded takes no room and draws nothing.
 */
public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (d == null) {
            return 0;
        }
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            int centerY = pfm.ascent + fontHeight / 2;
            // The metrics only ever grow: with ascent -20, descent 5 and a 40px drawable,
            // fontHeight is 25 and centerY is -20 + 12 = -8. That makes ascent -28 and descent 12;
            // a drawable shorter than the text leaves both unchanged.
            fm.ascent = Math.min(pfm.ascent, centerY - drawableHeight / 2);
            fm.descent = Math.max(pfm.descent, centerY + drawableHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // This is the drawable's width when its bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, so (descent + ascent) / 2 is the text middle relative to it;
        // subtracting half the drawable's bottom places the drawable's middle there when its
        // bounds top is 0.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
