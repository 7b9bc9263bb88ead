// Stand-in for MobSDK (com.mob), a share and sign-in service that cannot be had here: the result of an operation.
package com.mob;

public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
