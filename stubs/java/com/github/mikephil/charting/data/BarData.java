// Stand-in for the MPAndroidChart library (not served here): only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    public final List<IBarDataSet> dataSets;
    public ValueFormatter valueFormatter;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() { return dataSets.size(); }
    public IBarDataSet getDataSetByIndex(int index) { return dataSets.get(index); }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    /**
     * Ignored here, while the library uses them for value text colour, bar width and recomputed
     * bounds.
     */
    public void setValueTextColor(int color) {}
    public void setBarWidth(float width) {}
    public void notifyDataChanged() {}
}
