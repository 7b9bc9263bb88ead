// Stand-in for Tencent push (com.tencent.android.tpush): a notification that was clicked or deleted.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private long actionType;
    private String customContent;

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}
