// Stand-in for the MPAndroidChart library (not served here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Holds its BarData and draws each entry as a plain stacked bar in the data set's colours; a tap
 * on a bar selects that entry and the stack segment under the finger.
 */
public class BarChart extends View {
    public final Paint paint = new Paint();
    public final Description description = new Description();
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public final Legend legend = new Legend();
    public BarData data;
    public MarkerView marker;
    public OnChartValueSelectedListener listener;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() { return data; }
    public void setData(BarData data) { this.data = data; }
    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void notifyDataSetChanged() { invalidate(); }

    /**
     * These settings are ignored here, while the library's chart applies them to its drawing and
     * gestures.
     */
    public void setMaxVisibleValueCount(int count) {}
    public void setDrawGridBackground(boolean enabled) {}
    public void setDrawBarShadow(boolean enabled) {}
    public void setDrawValueAboveBar(boolean enabled) {}
    public void setHighlightFullBarEnabled(boolean enabled) {}
    public void setDragEnabled(boolean enabled) {}
    public void setScaleEnabled(boolean enabled) {}
    public void setScaleXEnabled(boolean enabled) {}
    public void setScaleYEnabled(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}
    public void setFitBars(boolean enabled) {}

    public IBarDataSet set() {
        return data == null || data.getDataSetCount() == 0 ? null : data.getDataSetByIndex(0);
    }

    /** The largest bar total, the height that fills the view. */
    public float max() {
        float max = 1;
        for (int i = 0; i < set().getEntryCount(); i++) max = Math.max(max, set().getEntryForIndex(i).getY());
        return max;
    }

    /**
     * Only the first data set is drawn, and only as bars: no axes, labels, legend, description,
     * values or marker, all of which the library draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        IBarDataSet set = set();
        if (set == null) return;
        float slot = getWidth() / (float) set.getEntryCount();
        float scale = getHeight() / max();
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float[] values = entry.getYVals() != null ? entry.getYVals() : new float[]{entry.getY()};
            float bottom = getHeight();
            for (int s = 0; s < values.length; s++) {
                paint.setColor(set.getColor(s));
                canvas.drawRect(slot * (i + 0.2f), bottom - values[s] * scale, slot * (i + 0.8f), bottom, paint);
                bottom -= values[s] * scale;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IBarDataSet set = set();
        if (set == null || event.getAction() != MotionEvent.ACTION_UP) return true;
        int index = (int) (event.getX() / (getWidth() / (float) set.getEntryCount()));
        if (index < 0 || index >= set.getEntryCount()) return true;
        BarEntry entry = set.getEntryForIndex(index);
        float[] values = entry.getYVals() != null ? entry.getYVals() : new float[]{entry.getY()};
        // The segment whose span, counted up from the bottom, holds the tapped height.
        float tapped = (getHeight() - event.getY()) * max() / getHeight();
        int stack = 0;
        for (float sum = values[0]; stack < values.length - 1 && tapped > sum; sum += values[++stack]) { }
        Highlight highlight = new Highlight(entry.getX(), values[stack], stack);
        // The marker is only refreshed, never drawn on the chart as the library does, and
        // onNothingSelected is never called here.
        if (marker != null) marker.refreshContent(entry, highlight);
        if (listener != null) listener.onValueSelected(entry, highlight);
        return true;
    }
}
