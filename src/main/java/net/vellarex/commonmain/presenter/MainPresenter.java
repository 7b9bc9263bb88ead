/*
 * Starts the main module's three network calls. Each public method pairs a MainApis key with the
 * matching Flowable from the MainApiService that MainApi.get() returns. It then starts the request
 * with the given callbacks passed through CommonPresenter's getCallback.
 */
package net.vellarex.commonmain.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.commonmain.data.MainApis;
import net.vellarex.commonmain.utils.MainApi;

/**
 * Callbacks are varargs, so a caller may pass none, one or several.
 */
public class MainPresenter extends CommonPresenter<CommonBindInfo> {
    /***
     * 获取App配置应用版本等信息
     */
    public void GetNvwaClientConfig(OnNetWorkCallback... callbacks){
        get(MainApis.Get_Nvwa_Client_Config).api(MainApi.get().GetNvwaClientConfig()).start(getCallback(callbacks));
    }
    /***
     * 用户在途
     */
    public void putUserIsOnline(OnNetWorkCallback... callbacks){
        get(MainApis.Put_User_Is_Online).api(MainApi.get().putUserIsOnline()).start(getCallback(callbacks));
    }
    /**
     * 公众号数据-微信
     */
    public void getPlatformNum(OnNetWorkCallback... callbacks){
        get(MainApis.Get_Platform_Num).api(MainApi.get().getPlatformNum()).start(getCallback(callbacks));
    }
}
