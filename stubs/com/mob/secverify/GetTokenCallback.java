// Stand-in for SecVerify (com.mob.secverify): result of getting the number's token.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

public abstract class GetTokenCallback {

    public abstract void onComplete(VerifyResult result);

    public abstract void onFailure(VerifyException e);
}
