/*
 * Issues the encyclopedia network requests, all following one chain. get(...) with a BaikeApis
 * identifier selects a request handle, api(...) supplies the call built by the BaiKeApi singleton
 * from the arguments, and start(...) runs it with the callbacks combined by getCallback.
 * showReportByCode and showReportById ask for five reports per page at the caller's page index and
 * pass nextPage to loadNext. The related-entry list instead reads its page number from the handle
 * itself.
 */
package net.kd.servicebossinbaike.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.servicebossinbaike.data.BaikeApis;
import net.kd.servicebossinbaike.request.EncyclopediaReportRequest;
import net.kd.servicebossinbaike.request.RelatedEntryListRequest;
import net.kd.servicebossinbaike.request.ReportByCodeRequest;
import net.kd.servicebossinbaike.request.ReportByIdRequest;
import net.kd.servicebossinbaike.util.BaiKeApi;

/**
 * Binds CommonPresenter to CommonBindInfo and declares no fields, so each call depends only on its
 * arguments and the handle that get(...) returns.
 */
public class BaiKePresenter extends CommonPresenter<CommonBindInfo> {


    /**
     * The request object is passed through as the caller built it; no page size or loadNext is
     * applied.
     */
    public void encyclopediaReport(EncyclopediaReportRequest request, OnNetWorkCallback... callbacks) {
        get(BaikeApis.Encyclopedia_Report)
                .api(BaiKeApi.get().encyclopediaReport(request))
                .start(getCallback(callbacks));
    }


    /**
     * Asks for pages of 50 entries. The page index comes from a second get(...) on the same
     * identifier, so the handle's own paging state decides which page is fetched, and no loadNext
     * is set here.
     */
    public void getRelatedEntryList(String keyword,
                                    String id, OnNetWorkCallback... callbacks) {
        get(BaikeApis.Get_Related_Entry_List)
                .api(BaiKeApi.get()
                        .getRelatedEntryList(
                                new RelatedEntryListRequest(keyword, id,
                                        50,
                                        get(BaikeApis.Get_Related_Entry_List).page()
                                )
                        ))
                .start(getCallback(callbacks));
    }

    /**
     * @param nextPage true:下一页,false:刷新
     */
    public void showReportByCode(boolean nextPage, String code, int page, OnNetWorkCallback...
            callbacks) {
        get(BaikeApis.Show_Report_By_Code)
                .api(BaiKeApi.get().showReportByCode(new ReportByCodeRequest(code, 5, page)))
                .loadNext(nextPage)
                .start(getCallback(callbacks));
    }

    /**
     * @param nextPage true:下一页,false:刷新
     */
    public void showReportById(boolean nextPage, String id, int page, OnNetWorkCallback...
            callbacks) {
        get(BaikeApis.Show_Report_By_Id).
                api(BaiKeApi.get().showReportById
                        (new ReportByIdRequest(id, 5, page))).
                loadNext(nextPage).
                start(getCallback(callbacks));
    }

    /**
     * The id and code variants use separate identifiers, so their handles and callbacks stay
     * independent; the company lookups below are split the same way.
     */
    public void getEntryDetailById(long id, OnNetWorkCallback... callbacks) {
        get(BaikeApis.Get_Entry_Detail_By_Id)
                .api(BaiKeApi.get().getEntryDetailById(id))
                .start(getCallback(callbacks));
    }

    public void getEntryDetailByCode(String uniqueCode, OnNetWorkCallback... callbacks) {
        get(BaikeApis.Get_Entry_Detail_By_Code)
                .api(BaiKeApi.get().getEntryDetailByCode(uniqueCode))
                .start(getCallback(callbacks));
    }

    public void getCompanyAndAssociationById(long id, OnNetWorkCallback... callbacks) {
        get(BaikeApis.Get_Company_And_Association_By_Id).api(BaiKeApi.get().getCompanyAndAssociationInfoById(id))
                .start(getCallback(callbacks));
    }

    public void getCompanyAndAssociationByCode(String uniqueCode, OnNetWorkCallback... callbacks) {
        get(BaikeApis.Get_Company_And_Association_By_Code).api(BaiKeApi.get().getCompanyAndAssociationInfoByCode(uniqueCode))
                .start(getCallback(callbacks));
    }

    public void getCompanyAndOrganizationById(long id, OnNetWorkCallback... callbacks) {
        get(BaikeApis.Get_Company_And_Organization_By_Id).api(BaiKeApi.get().getCompanyAndOrganizationById(id))
                .start(getCallback(callbacks));
    }

    /**
     * The platform number goes straight into the BaiKeApi call; BaikeKey.Platform_Num is not read
     * here.
     */
    public void getDefaultText(long platformNum, OnNetWorkCallback... callbacks) {
        get(BaikeApis.Get_Default_Text).
                api(BaiKeApi.get().getDefaultText(platformNum))
                .start(getCallback(callbacks));
    }

    /**
     * The phone number is handed to BaiKeApi as given, with no formatting or empty check in this
     * method.
     */
    public void getEncyclopediaName(String phoneNum, OnNetWorkCallback... callbacks) {
        get(BaikeApis.Get_Encyclopedia_Name).
                api(BaiKeApi.get().getEncyclopediaName(phoneNum))
                .start(getCallback(callbacks));
    }
}
