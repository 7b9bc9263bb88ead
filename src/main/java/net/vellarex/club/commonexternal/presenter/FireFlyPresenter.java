/*
 * Overrides the parent presenter's QR-code creation so that outUrl and path go to BossinApi's
 * service. The call is started with the wrapped callbacks, and the method returns the
 * CommonBindInfo held under the Post_Create_Qr_Code key.
 */
package net.vellarex.club.commonexternal.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.servicebossinfirefly.data.FireFlyYSHApis;
import net.kd.servicebossinfirefly.presenter.FireFlyYSHPresenter;
import net.vellarex.club.commonexternal.utils.BossinApi;

public class FireFlyPresenter extends FireFlyYSHPresenter {

    @Override
    public CommonBindInfo postCreateQrCode(String outUrl, String path, OnNetWorkCallback... callbacks) {
        get(FireFlyYSHApis.Post_Create_Qr_Code).api(BossinApi.get().postCreateQrCode(outUrl, path)).start(getCallback(callbacks));
        return get(FireFlyYSHApis.Post_Create_Qr_Code);
    }

}
