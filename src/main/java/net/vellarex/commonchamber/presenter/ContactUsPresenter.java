/*
 * Sends a contact-us request for a mobile number through the inherited presenter request chain.
 */
package net.vellarex.commonchamber.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.commonchamber.utils.ChamberApi;

/**
 * 联系我们
 */
public class ContactUsPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * Passes mobile unchanged to ChamberApi.contactUs under the key "Get_Contact_Us" and starts it
     * through getCallback(callbacks).
     */
    public void contactUs( String mobile , OnNetWorkCallback... callbacks) {
        get("Get_Contact_Us")
                .api(ChamberApi.get().contactUs(
                        mobile
                ))
                .start(getCallback(callbacks));
    }
}
