/*
 * Abstract presenter; subclasses implement postCreateQrCode from outUrl and path, reporting
 * through callbacks and returning a CommonBindInfo.
 */
package net.kd.servicebossinfirefly.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;

public abstract class FireFlyYSHPresenter extends CommonPresenter {

    public abstract CommonBindInfo postCreateQrCode(String outUrl, String path, OnNetWorkCallback... callbacks);

}
