/*
 * Sends log batches and page information to the server. Each method fetches LogApiService from
 * NetWorkManager, hands the matching service call to the request that the base presenter's get
 * returns for a string tag, and starts it with a callback built from the optional listeners.
 */
package net.vellarex.club.commonsls.presenter;

import java.util.List;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.librarynetwork.NetWorkManager;
import net.vellarex.club.commonsls.request.LogRequest;
import net.vellarex.club.commonsls.request.PageInfoRequest;
import net.vellarex.club.commonsls.service.LogApiService;

public class LogPresenter extends CommonPresenter<CommonBindInfo> {

    public void logReport(List<LogRequest> info, OnNetWorkCallback... l) {
        LogApiService api = NetWorkManager.getInstance().getApi(LogApiService.class);
        get("Log_Report")
                .api(api.logReport(info))
                .start(getCallback(l));
    }

    /**
     * Posts to the global-event endpoint instead of the batch one. It reuses the same Log_Report
     * tag as logReport.
     */
    public void logAllReport(List<LogRequest> info, OnNetWorkCallback... l) {
        LogApiService api = NetWorkManager.getInstance().getApi(LogApiService.class);
        get("Log_Report")
                .api(api.logAllReport(info))
                .start(getCallback(l));
    }

    public void uploadPageInfo(PageInfoRequest info, OnNetWorkCallback... l) {
        LogApiService api = NetWorkManager.getInstance().getApi(LogApiService.class);
        get("Save_Or_Update")
                .api(api.saveOrUpdate(info))
                .start(getCallback(l));
    }
}
