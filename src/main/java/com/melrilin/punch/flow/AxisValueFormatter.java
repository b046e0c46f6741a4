package com.melrilin.punch.flow;

/**
 * Left-axis values as byte text, the same text as the bar values.
 */
public class AxisValueFormatter extends TrafficValueFormatter {
}
