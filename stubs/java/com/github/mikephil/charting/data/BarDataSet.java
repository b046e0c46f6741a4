// Stand-in for the MPAndroidChart library (not served here): only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    public List<BarEntry> values;
    public final String label;
    public int[] colors = {0xFF2196F3};
    public String[] stackLabels;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<BarEntry> values) { this.values = values; }
    public void setColors(int... colors) { this.colors = colors; }
    /**
     * Stack labels are only stored here, where the library shows them in the legend.
     */
    public void setStackLabels(String[] labels) { stackLabels = labels; }
    public void setDrawIcons(boolean enabled) {}

    @Override public int getEntryCount() { return values.size(); }
    @Override public BarEntry getEntryForIndex(int index) { return values.get(index); }
    @Override public int getColor(int index) { return colors[index % colors.length]; }
}
