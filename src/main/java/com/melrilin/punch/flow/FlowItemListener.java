/*
 * Callback given the FlowItem of the row the user clicked.
 */
package com.melrilin.punch.flow;

public interface FlowItemListener {
    void onItemClick(FlowItem item);
}
