// Stand-in for SecVerify (com.mob.secverify): events of the sign-in page.
package com.mob.secverify;

public interface PageCallback {

    void pageCallback(int code, String desc);
}
