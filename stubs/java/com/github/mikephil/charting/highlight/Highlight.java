// Stand-in for the MPAndroidChart library (not served here): only what the app calls.
package com.github.mikephil.charting.highlight;

public class Highlight {
    public final float x;
    public final float y;
    public final int stackIndex;

    public Highlight(float x, float y, int stackIndex) {
        this.x = x;
        this.y = y;
        this.stackIndex = stackIndex;
    }

    public float getX() { return x; }
    public int getStackIndex() { return stackIndex; }
}
