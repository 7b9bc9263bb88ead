/*
 * Starts share network calls. Each method picks a key from ShareApis, gets the Retrofit call from
 * ShareApi, and starts it with the callbacks that getCallback builds from the caller's list.
 */
package net.vellarex.club.commonshare.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.utils.ShareApi;

public class SharePresenter extends CommonPresenter<CommonBindInfo> {

    public void putShare(ShareArticleRequest shareRequest, OnNetWorkCallback... callbacks) {
        get(ShareApis.Put_Share).api(ShareApi.get().putShare(shareRequest)).start(getCallback(callbacks));
    }

    /**
     * Uses the same PUT endpoint as putShare; only the request key passed to get() differs.
     */
    public void putCustomShare(ShareArticleRequest shareRequest, OnNetWorkCallback... callbacks) {
        get(ShareApis.Put_Custom_Share).api(ShareApi.get().putShare(shareRequest)).start(getCallback(callbacks));
    }

    /**
     * Sends the body by POST to the supply-demand share endpoint.
     */
    public void postSupplyDemandShare(ShareArticleRequest shareRequest, OnNetWorkCallback... callbacks) {
        get(ShareApis.Post_Supply_Demand_Share).api(ShareApi.get().postSupplyDemandShare(shareRequest)).start(getCallback(callbacks));
    }

    /**
     * Fetches a chamber QR code by GET, with ckey sent as a query parameter.
     */
    public void getChamberQrCode(String ckey, OnNetWorkCallback... callbacks) {
        get(ShareApis.Get_Chamber_Qr_Code).api(ShareApi.get().getChamberQrCode(ckey)).start(getCallback(callbacks));
    }
}
