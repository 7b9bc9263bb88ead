package net.vellarex.club.commonpromotion.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonpromotion.service.PromotionApiService;

public class SrdPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * Looks the promoter up by invite code or by phone number (the other one null) under the
     * "Get_Promotion_Info" tag.
     */
    public void getPromotionInfo(String iCode, String phone, OnNetWorkCallback... l) {
        PromotionApiService api = NetWorkManager.getInstance().getApi(PromotionApiService.class);
        get("Get_Promotion_Info")
                .api(api.getPromotionInfo(iCode, phone))
                .start(getCallback(l));
    }

    /**
     * Install and register counts of the promoter with this phone number, under the
     * "Get_Promotion_Summary" tag.
     */
    public void getPromotionSummary(String phone, OnNetWorkCallback... l) {
        PromotionApiService api = NetWorkManager.getInstance().getApi(PromotionApiService.class);
        get("Get_Promotion_Summary")
                .api(api.getPromotionSummary(phone))
                .start(getCallback(l));
    }
}
