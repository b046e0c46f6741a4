/*
 * Chart formatter that cuts the float to whole bytes and formats them with ByteFormatter, so
 * 1536.9 shows 1.50KB.
 */
package com.melrilin.punch.flow;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Bar values as byte text.
 */
public class TrafficValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return ByteFormatter.format((long) value);
    }
}
