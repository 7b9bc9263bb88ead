/*
 * Requests the social organization area list. Each call looks up CityApiService through the
 * NetWorkManager singleton, registers the request under the key
 * "Get_Social_Organization_Area_List" and starts it with the caller's callbacks combined by
 * getCallback.
 */
package net.vellarex.club.commonysh.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonysh.service.CityApiService;

public class CityPresenter extends CommonPresenter<CommonBindInfo> {
    /*********************************************************************************************/
    /** ***********************************城市接口 Start***********************************/
    /*********************************************************************************************/
    /**
     * 获取社会组织地区列表
     * @param callbacks
     */
    public void getSocialOrgAreaList(OnNetWorkCallback... callbacks) {
        // The result of getApi is cast to the service type; the lookup runs on every call, so the
        // presenter caches nothing.
        CityApiService apiService = (CityApiService) NetWorkManager.getInstance().getApi(CityApiService.class);
        get("Get_Social_Organization_Area_List").api(apiService.getSocialOrgAreaList()).start(getCallback(callbacks));
    }
}
