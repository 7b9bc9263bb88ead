// Stand-in for SecVerify (com.mob.secverify), one-tap sign-in that cannot be had here: why verifying failed.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {

    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
