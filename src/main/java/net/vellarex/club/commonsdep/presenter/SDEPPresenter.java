/*
 * Starts each of the module's network calls. Every method builds a request with get(tag), attaches
 * the call that SDEPApi.get() returns for its arguments, and starts it with the callback that
 * getCallback derives from the caller's varargs callbacks. The tag comes from SDEPApis and lets a
 * result be matched to its call. Each method returns void, so results reach the caller only
 * through the callbacks.
 */
package net.vellarex.club.commonsdep.presenter;

import static net.vellarex.club.commonsdep.data.SDEPApis.*;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonsdep.data.SDEPApis;
import net.vellarex.club.commonsdep.request.SDEPGuestRequest;
import net.vellarex.club.commonsdep.request.SDEPGuestRequestV2;
import net.vellarex.club.commonsdep.request.SDEPSearchGuestsRequest;
import net.vellarex.club.commonsdep.utils.SDEPApi;

/**
 * Every public method below follows the same get, api, start chain, so a new call needs a tag in
 * SDEPApis and a matching SDEPApi method.
 */
public class SDEPPresenter extends CommonPresenter<CommonBindInfo> {

    public void getGuestTabList(OnNetWorkCallback... callbacks) {
        get(Get_Guest_Tab_List).api(SDEPApi.get().getGuestTabList()).start(getCallback(callbacks));
    }

    /**
     * The old and new guest tab lists use separate tags and separate SDEPApi calls.
     */
    public void getNewGuestTabList(OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_New_Guest_Tab_List).api(SDEPApi.get().getNewGuestTabList()).start(getCallback(callbacks));
    }

    public void getGuestClassifyList(OnNetWorkCallback... callbacks) {
        get(Get_Guest_Classify_List).api(SDEPApi.get().getGuestClassifyList()).start(getCallback(callbacks));
    }

    /**
     * Paging is fixed at page 1 with size 100, so this call asks for only that one page.
     */
    public void getRecommendGuestList(OnNetWorkCallback... callbacks) {
        get(Get_Recommend_Guest_List).api(SDEPApi.get().getRecommendGuestList(1, 100)).start(getCallback(callbacks));
    }

    /**
     * Passes pageNum and pageSize through unchecked, under the same Get_Guest_List tag as the
     * overload below.
     */
    public void getGuestList(int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get(Get_Guest_List).api(SDEPApi.get().getGuestList(pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * Shares its tag with the paged overload, so a callback handling Get_Guest_List receives
     * results from both forms.
     */
    public void getGuestList(SDEPGuestRequest request, OnNetWorkCallback... callbacks) {
        get(Get_Guest_List).api(SDEPApi.get().getGuestList(request)).start(getCallback(callbacks));
    }

    /**
     * Tagged Get_Guest_List_Search, so results arrive under a different tag than getGuestList.
     */
    public void getGuestListSearch(SDEPGuestRequestV2 request, OnNetWorkCallback... callbacks) {
        get(Get_Guest_List_Search).api(SDEPApi.get().getGuestListSearch(request)).start(getCallback(callbacks));
    }

    /**
     * guestId is forwarded unchecked to SDEPApi.getGuestDetails.
     */
    public void getGuestDetails(String guestId, OnNetWorkCallback... callbacks) {
        get(Get_Guest_Details).api(SDEPApi.get().getGuestDetails(guestId)).start(getCallback(callbacks));
    }

    public void themeOneLeve(OnNetWorkCallback... callbacks) {
        get(Theme_One_Level).api(SDEPApi.get().themeOneLeve()).start(getCallback(callbacks));
    }

    /**
     * pageNum and pageSize are Integer rather than int, so null can reach SDEPApi unchanged.
     */
    public void themeTwoLevel(String etId, String parentId,
                              Integer pageNum, Integer pageSize,
                              OnNetWorkCallback... callbacks) {
        get(Theme_Two_Level).api(SDEPApi.get().themeTwoLevel(etId, parentId, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * Arguments reach SDEPApi.getLiveList in the same order: etId, pageNum, pageSize, type, id.
     */
    public void getLiveList(String etId, int pageNum, int pageSize, int type, String id, OnNetWorkCallback... callbacks) {
        get(Get_Live_List).api(SDEPApi.get().getLiveList(etId, pageNum, pageSize, type, id)).start(getCallback(callbacks));
    }

    public void topicBanners(OnNetWorkCallback... callbacks) {
        get(Topic_Banners).api(SDEPApi.get().topicBanners()).start(getCallback(callbacks));
    }

    public void topicIntroductions(OnNetWorkCallback... callbacks) {
        get(Topic_Introductions).api(SDEPApi.get().topicIntroductions()).start(getCallback(callbacks));
    }

    public void topicPartners(OnNetWorkCallback... callbacks) {
        get(Topic_Partners).api(SDEPApi.get().topicPartners()).start(getCallback(callbacks));
    }

    public void topicMedium(OnNetWorkCallback... callbacks) {
        get(Topic_Medium).api(SDEPApi.get().topicMedium()).start(getCallback(callbacks));
    }

    /**
     * Uses the same get(tag) chain as the read calls; type is a string here, unlike the int type
     * in getLiveList.
     */
    public void postLiveBooking(String channelId, String themeId, String type, OnNetWorkCallback... callbacks) {
        get(Post_Live_Booking).api(SDEPApi.get().postLiveBooking(channelId, themeId, type)).start(getCallback(callbacks));
    }

    public void postSearchGuests(SDEPSearchGuestsRequest request, OnNetWorkCallback... callbacks) {
        get(Post_Search_Guests).api(SDEPApi.get().postSearchGuests(request)).start(getCallback(callbacks));
    }

    public void getLiveCover(String channelId, OnNetWorkCallback... callbacks) {
        get(Get_Live_Cover).api(SDEPApi.get().getLiveCover(channelId)).start(getCallback(callbacks));
    }

    /**
     * key selects one config entry, such as SDEPs.ConfigParameter.LIVE_PLAY_H5; lookups for
     * different keys all share the Get_Config tag.
     */
    public void getConfig(String key, OnNetWorkCallback... callbacks) {
        get(Get_Config).api(SDEPApi.get().getConfig(key)).start(getCallback(callbacks));
    }

    public void oneHaveActivity(OnNetWorkCallback... callbacks) {
        get(One_Have_Activity).api(SDEPApi.get().oneHaveActivity()).start(getCallback(callbacks));
    }

    /**
     * Its tag is the path-valued Two_Have_Activity constant, not a name like the others.
     */
    public void twoHaveActivity(String themeId, OnNetWorkCallback... callbacks) {
        get(SDEPApis.Two_Have_Activity).api(SDEPApi.get().twoHaveActivity(themeId)).start(getCallback(callbacks));
    }

    /**
     * Tagged Expert_Think_Tank_Tab, although the method and the SDEPApi call are named
     * guestNewLabelList.
     */
    public void guestNewLabelList(OnNetWorkCallback... callbacks) {
        get(SDEPApis.Expert_Think_Tank_Tab).api(SDEPApi.get().guestNewLabelList()).start(getCallback(callbacks));
    }

    public void getUnitedMeetingList(OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_United_Meeting_List).api(SDEPApi.get().getUnitedMeetingList()).start(getCallback(callbacks));
    }

    /**
     * The method name is plural, while the tag and the SDEPApi call are the singular
     * getSpecialDetail.
     */
    public void getSpecialDetails(String specialId, OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_Special_Detail).api(SDEPApi.get().getSpecialDetail(specialId)).start(getCallback(callbacks));
    }

    public void getSpecialUnitedMeetingList(String specialId, OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_Special_United_Meeting).api(SDEPApi.get().getSpecialUnitedMeeting(specialId)).start(getCallback(callbacks));
    }

    public void getSpecialEmpowerPlan(String specialId, OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_Special_Empower_Plan).api(SDEPApi.get().getSpecialEmpowerPlan(specialId)).start(getCallback(callbacks));
    }

    public void getSpecialMediaList(String specialId, OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_Special_Media_List).api(SDEPApi.get().getSpecialMediaList(specialId)).start(getCallback(callbacks));
    }

    public void getSpecialPartnerList(String specialId, OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_Special_Partner_List).api(SDEPApi.get().getSpecialPartnerList(specialId)).start(getCallback(callbacks));
    }

    public void getSpecialGuestTabList(String specialId, OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_Special_Guest_Tab_List).api(SDEPApi.get().getSpecialGuestTabList(specialId)).start(getCallback(callbacks));
    }

    /**
     * Paging arguments come before specialId and labelId, the same order
     * SDEPApi.getSpecialGuestList takes.
     */
    public void getSpecialGuestList(int pageNum, int pageSize, String specialId, String labelId, OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_Special_Guest_List).api(SDEPApi.get().getSpecialGuestList(pageNum, pageSize, specialId, labelId)).start(getCallback(callbacks));
    }

    /**
     * Same paging-first order as getSpecialGuestList, without a label argument.
     */
    public void getSpecialLiveList(int pageNum, int pageSize, String specialId, OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_Special_Live_List).api(SDEPApi.get().getSpecialLiveList(pageNum, pageSize, specialId)).start(getCallback(callbacks));
    }

    /**
     * specialId is forwarded unchecked, as in the other special calls above.
     */
    public void getSpecialMenuList(String specialId, OnNetWorkCallback... callbacks) {
        get(SDEPApis.Get_Special_Menu_List).api(SDEPApi.get().getSpecialMenuList(specialId)).start(getCallback(callbacks));
    }

}
