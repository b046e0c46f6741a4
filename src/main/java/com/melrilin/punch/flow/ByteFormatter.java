/*
 * Turns a byte count into short text, dividing by 1024 per step from KB through MB to GB.
 */
package com.melrilin.punch.flow;

import java.util.Locale;

public class ByteFormatter {
    /**
     * Whole bytes below 1 KB, else two decimals of KB, MB or GB.
     */
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int unit = 0;
        // GB is the last unit, so 2 TB prints 2048.00GB; 1536 prints 1.50KB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
