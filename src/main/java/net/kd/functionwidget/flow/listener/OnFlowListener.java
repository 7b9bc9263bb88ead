/*
 * Callback that receives the FlowCell of a clicked item.
 */
package net.kd.functionwidget.flow.listener;

import net.kd.functionwidget.flow.bean.FlowCell;

public interface OnFlowListener {
    void onClick(FlowCell cell);
}
