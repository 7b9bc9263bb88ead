// Stand-in for SecVerify (com.mob.secverify): the SDK's progress dialog (never shown here).
package com.mob.secverify.ui.component;

public final class CommonProgressDialog {

    private CommonProgressDialog() {
    }

    public static void dismissProgressDialog() {
    }
}
