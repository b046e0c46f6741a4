/*
 * Ring view: onDraw paints a full light-gray circle, then a blue arc from twelve o'clock sweeping
 * progress percent of 360 degrees; setProgress stores the value and invalidates to redraw.
 */
package com.melrilin.punch.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring: a gray track with the progress (0 to 100) drawn over it as an arc from the top.
 */
public class CustomCircleProgress extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress;

    public CustomCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a tenth of the shorter side and the oval is inset by one stroke: a 200 px
        // square gives a 20 px stroke and an oval from 20 to 180.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        RectF oval = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(33, 150, 243));
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
