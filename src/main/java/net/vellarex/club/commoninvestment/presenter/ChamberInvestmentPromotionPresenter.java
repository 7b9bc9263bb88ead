/*
 * Issues the network requests for investment promotion information, activities, business-card
 * exchange and registration. Every method follows one pattern: get(tag) opens a request named by a
 * string tag, api(...) attaches the matching InvestmentApi call, and start(getCallback(callbacks))
 * sends it to the caller's callbacks. Three submit methods first serialize a map into a JSON
 * request body. The presenter keeps no fields, so each call stands alone.
 */
package net.vellarex.club.commoninvestment.presenter;

import com.google.gson.Gson;

import java.util.HashMap;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commoninvestment.request.ChamberInvestmentPromotionActivitiesRequest;
import net.vellarex.club.commoninvestment.request.ExchangeCardRequest;
import net.vellarex.club.commoninvestment.utils.InvestmentApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChamberInvestmentPromotionPresenter extends CommonPresenter<CommonBindInfo> {
    /**
     * Fetches one page of information filtered by region codes and label ids. pageNo and pageSize
     * go to the API unchecked.
     */
    public void getInformationList(String provinceCode, String cityCode, String areaCode, String labelIds, int pageNo, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Investment_Promotion_Information_List")
                .api(InvestmentApi.get().getInvestmentPromotionInformationList(provinceCode, cityCode, areaCode, labelIds, pageNo, pageSize))
                .start(getCallback(callbacks));
    }

    public void getInformationRegionList(OnNetWorkCallback... callbacks) {
        get("Get_Investment_Promotion_Information_Region_List")
                .api(InvestmentApi.get().getInvestmentPromotionInformationRegionList())
                .start(getCallback(callbacks));
    }

    public void getInformationCategoryList(OnNetWorkCallback... callbacks) {
        get("Get_Investment_Promotion_Information_Category_List")
                .api(InvestmentApi.get().getInvestmentPromotionInformationCategoryList())
                .start(getCallback(callbacks));
    }

    /**
     * Requests the select-category size for the chosen labels within a region. The argument order
     * differs from getInformationList: labelIds comes first here but last there, so swapped
     * Strings would still compile.
     */
    public void getInformationSelectCategorySize(String labelIds, String provinceCode, String cityCode, String areaCode, OnNetWorkCallback... callbacks) {
        get("Get_Investment_Promotion_Information_Select_Category_Size")
                .api(InvestmentApi.get().getInvestmentPromotionInformationSelectCategorySize(labelIds, provinceCode, cityCode, areaCode))
                .start(getCallback(callbacks));
    }

    public void getInvestmentActivityDetails(String activityId, OnNetWorkCallback... callbacks) {
        get("Get_Investment_Details")
                .api(InvestmentApi.get().getInvestmentActivityDetails(activityId))
                .start(getCallback(callbacks));
    }

    public void getInvestmentInformationDetails(String id, OnNetWorkCallback... callbacks) {
        get("Get_Investment_Information_Details")
                .api(InvestmentApi.get().getInvestmentInformationDetails(id))
                .start(getCallback(callbacks));
    }

    /**
     * type is taken as a String and passed through unchanged with targetId.
     */
    public void getExchangeCardState(String targetId, String type, OnNetWorkCallback... callbacks) {
        get("Exchange_Card_State")
                .api(InvestmentApi.get().getExchangeCardState(targetId, type))
                .start(getCallback(callbacks));
    }

    /**
     * Packs the three arguments into one ExchangeCardRequest, which the API receives as a single
     * object.
     */
    public void exchangeCard(String targetId, String type, String cardId, OnNetWorkCallback... callbacks) {
        get("Exchange_Card")
                .api(InvestmentApi.get().exchangeCard(new ExchangeCardRequest(targetId, type, cardId)))
                .start(getCallback(callbacks));
    }

    public void getCardList(OnNetWorkCallback... callbacks) {
        get("Get_Business_Card_List")
                .api(InvestmentApi.get().getCardList())
                .start(getCallback(callbacks));
    }

    /**
     * Unfiltered activities list, paged by pageNo and pageSize exactly as given.
     */
    public void getActivitiesList(int pageNo, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Investment_Promotion_Activities_List")
                .api(InvestmentApi.get().getInvestmentPromotionActivitiesList(pageNo, pageSize))
                .start(getCallback(callbacks));
    }

    public void getActivitySeating(String activityId, OnNetWorkCallback... callbacks) {
        get("Invite_Invesment_Seat_Number")
                .api(InvestmentApi.get().getActivitySeating(activityId))
                .start(getCallback(callbacks));
    }

    /**
     * Uses the tag Registration_Details_Activity, the same tag appliesDetailsActivity uses, so the
     * tag alone does not tell these two requests apart.
     */
    public void getChamberActivitySeating(String activityId, OnNetWorkCallback... callbacks) {
        get("Registration_Details_Activity")
                .api(InvestmentApi.get().getChamberActivitySeating(activityId))
                .start(getCallback(callbacks));
    }

    public void getRegistrationTemplate(String activityId, OnNetWorkCallback... callbacks) {
        get("Registration_Template")
                .api(InvestmentApi.get().getRegistrationTemplate(activityId))
                .start(getCallback(callbacks));
    }

    /**
     * Serializes params with a fresh Gson into a UTF-8 JSON body. A null map becomes the text null
     * rather than an empty object.
     */
    public void activityApplies(String activityId, HashMap<String, Object> params, OnNetWorkCallback... callbacks) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        get("Registration_Submit")
                .api(InvestmentApi.get().activityApplies(activityId, body))
                .start(getCallback(callbacks));
    }

    /**
     * Fetches a registration's details by id under the Registration_Details tag.
     */
    public void appliesDetails(String id, OnNetWorkCallback... callbacks) {
        get("Registration_Details")
                .api(InvestmentApi.get().appliesDetails(id))
                .start(getCallback(callbacks));
    }

    public void getShareInvestmentPromotionActivities(String id, OnNetWorkCallback... callbacks) {
        get("Get_Share_Investment_Promotion_Activities")
                .api(InvestmentApi.get().getShareInvestmentPromotionActivities(id))
                .start(getCallback(callbacks));
    }

    /**
     * Shares the tag Get_Share_Investment_Promotion_Activities with the GET variant above. Only
     * the API call differs: this one sends a request object.
     */
    public void postShareInvestmentPromotionActivities(ChamberInvestmentPromotionActivitiesRequest request, OnNetWorkCallback... callbacks) {
        get("Get_Share_Investment_Promotion_Activities")
                .api(InvestmentApi.get().postShareInvestmentPromotionActivities(request))
                .start(getCallback(callbacks));
    }

    /**
     * This is the only request here that calls setAutoCloseProgress(false), turning that flag off
     * for this call alone.
     */
    public void getActivityDetails(String id, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Details")
                .api(InvestmentApi.get().getActivityDetails(id))
                .setAutoCloseProgress(false)
                .start(getCallback(callbacks));
    }

    /**
     * The methods from here down mirror the registration calls above, but each targets an
     * *Activity endpoint and uses an *_Activity tag.
     */
    public void getRegistrationTemplateActivity(String activityId, OnNetWorkCallback... callbacks) {
        get("Registration_Template_Activity")
                .api(InvestmentApi.get().getRegistrationTemplateActivity(activityId))
                .start(getCallback(callbacks));
    }

    public void appliesDetailsActivity(String id, OnNetWorkCallback... callbacks) {
        get("Registration_Details_Activity")
                .api(InvestmentApi.get().appliesDetailsActivity(id))
                .start(getCallback(callbacks));
    }

    /**
     * Builds the body the same way as activityApplies, then sends it to activityAppliesActivity
     * under Registration_Submit_Activity.
     */
    public void activityAppliesActivity(String activityId, HashMap<String, Object> params, OnNetWorkCallback... callbacks) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        get("Registration_Submit_Activity")
                .api(InvestmentApi.get().activityAppliesActivity(activityId, body))
                .start(getCallback(callbacks));
    }

    public void agentApplyInfo(String id, OnNetWorkCallback... callbacks) {
        get("Activity_Agent_Apply_Info")
                .api(InvestmentApi.get().agentApplyInfo(id))
                .start(getCallback(callbacks));
    }

    /**
     * Serializes map to a UTF-8 JSON body and passes it with id to submitAentApplyInfo.
     */
    public void submitAgentApplyInfo(String id, HashMap<String, Object> map, OnNetWorkCallback... callbacks) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        get("Activity_Submit_Agent_Apply_Info")
                .api(InvestmentApi.get().submitAentApplyInfo(id, body))
                .start(getCallback(callbacks));
    }
}
