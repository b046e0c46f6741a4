// Stand-in for the MPAndroidChart library (not served here): only what the app calls.
package com.github.mikephil.charting.data;

/**
 * A stacked bar: y is the sum of its values.
 */
public class BarEntry extends Entry {
    public final float[] yVals;

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    public static float sum(float[] vals) {
        float sum = 0;
        for (float v : vals) sum += v;
        return sum;
    }

    public float[] getYVals() { return yVals; }
}
