// Stand-in for the MPAndroidChart library (not served here): only what the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public ValueFormatter valueFormatter;

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    /**
     * These are ignored here, while the library applies them to the drawn axis.
     */
    public void setAxisMinimum(float min) {}
    public void setDrawLabels(boolean enabled) {}
    public void setDrawAxisLine(boolean enabled) {}
    public void setDrawGridLines(boolean enabled) {}
    public void setLabelCount(int count, boolean force) {}
}
