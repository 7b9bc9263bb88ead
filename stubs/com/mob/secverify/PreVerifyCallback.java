// Stand-in for SecVerify (com.mob.secverify): result of pre-verifying the number.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class PreVerifyCallback {

    public abstract void onComplete(Void data);

    public abstract void onFailure(VerifyException e);
}
