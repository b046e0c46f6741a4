/*
 * Chart marker that writes the entry's x-axis label and a byte text into tvContent before the base
 * class lays it out; entries must be BarEntry, or the cast fails.
 */
package com.melrilin.punch.flow;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.liuliang.hu.ab.ss.R;

/**
 * Shows the selected bar's day (through the x-axis formatter) and the tapped segment's bytes.
 */
public class XYMarkerView extends MarkerView {
    public final TextView tvContent;
    public final ValueFormatter xAxisValueFormatter;

    public XYMarkerView(Context context, ValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float[] values = ((BarEntry) e).getYVals();
        // Stacked bars have yVals, so the highlight's stack index picks the tapped segment, e.g.
        // {100, 400} at index 1 gives 400; plain bars use getY.
        float value = values != null ? values[highlight.getStackIndex()] : e.getY();
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX()) + " " + ByteFormatter.format((long) value));
        super.refreshContent(e, highlight);
    }
}
