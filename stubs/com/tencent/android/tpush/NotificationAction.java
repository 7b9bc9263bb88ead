// Stand-in for Tencent push (com.tencent.android.tpush), a service that cannot be had here: what was done to a
// notification.
package com.tencent.android.tpush;

public enum NotificationAction {
    clicked(0),
    delete(2);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
