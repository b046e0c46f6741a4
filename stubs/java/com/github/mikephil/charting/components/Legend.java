// Stand-in for the MPAndroidChart library (not served here): only what the app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }
    public enum LegendForm { SQUARE, CIRCLE, LINE }

    /**
     * These settings are ignored and no legend is drawn, unlike the library.
     */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {}
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {}
    public void setOrientation(LegendOrientation orientation) {}
    public void setDrawInside(boolean inside) {}
    public void setTextColor(int color) {}
    public void setFormSize(float size) {}
    public void setFormToTextSpace(float space) {}
    public void setXEntrySpace(float space) {}
    public void setWordWrapEnabled(boolean enabled) {}
    public void setForm(LegendForm form) {}
}
