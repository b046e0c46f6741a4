package com.melrilin.punch.flow;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Left-axis values as byte text.
 */
public class AxisValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return ByteFormatter.format((long) value);
    }
}
