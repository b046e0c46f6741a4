// Stand-in for the MPAndroidChart library (not served here): only what the app calls.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Blue, orange, green and purple. */
    public static final int[] MATERIAL_COLORS = {0xFF1E88E5, 0xFFFB8C00, 0xFF43A047, 0xFF8E24AA};
}
