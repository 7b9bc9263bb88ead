/*
 * Opens the card module's screens by route path. Each static method puts its arguments into a
 * String-keyed HashMap under CardIntent key constants, then hands the path, the map and the
 * Context to RouteManager.start. Methods that take an int request parameter forward it to start as
 * a fourth argument. Three methods call start with no map, and two pass an empty one. Nothing is
 * stored between calls, and overloads of one path differ only in which keys they fill. A renamed
 * key constant or path therefore has to agree with what the target screen reads.
 */
package net.vellarex.club.commoncard.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardDetailsMoreInfo;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;
import net.vellarex.club.commoncard.bean.CardWechatInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;

public class CardRouteUtil {

    /**
     * Opens card creation or editing without a request code. isEdit and cardId are stored even
     * when cardId is null, since HashMap accepts null values.
     */
    public static void goCardNewActivity(Context context, boolean isEdit, String cardId) {
        // The constructor argument is only an initial-size hint. HashMap grows on its own, so the
        // number need not equal the count of entries put.
        Map<String, Object> routeParams = new HashMap<>(2);
        routeParams.put(CardIntent.Card_Is_Edit, isEdit);
        routeParams.put(CardIntent.Card_ID, cardId);
        // The card-creation route uses the "/net_vellarex_card" group while the other card screens use
        // "/ysh_club_card"; both strings must match the target's registered path.
        RouteManager.start("/net_vellarex_card/activity/CardNewActivity2", routeParams, context);
    }

    /**
     * Opens the same screen as the two-key overload, adds an Edit_Is_Location flag, and passes a
     * request code on to RouteManager.start.
     */
    public static void goCardNewActivity(Context context, boolean isEdit, String cardId, boolean isLocation, int request) {
        Map<String, Object> routeParams = new HashMap<>(3);
        routeParams.put(CardIntent.Card_Is_Edit, isEdit);
        routeParams.put(CardIntent.Card_ID, cardId);
        // The boolean is autoboxed to Boolean to fit the Object-valued map, as are the other
        // primitive flags and ints in this class.
        routeParams.put(CardIntent.Edit_Is_Location, isLocation);
        RouteManager.start("/net_vellarex_card/activity/CardNewActivity2", routeParams, context, request);
    }

    /**
     * Prefills the creation screen with a name and an avatar. Unlike the other two overloads, it
     * puts neither Card_Is_Edit nor Card_ID.
     */
    public static void goCardNewActivity(Context context, String name, String avatar) {
        Map<String, Object> routeParams = new HashMap<>(2);
        routeParams.put(CardIntent.Edit_Name, name);
        routeParams.put(CardIntent.Edit_Avatar, avatar);
        RouteManager.start("/net_vellarex_card/activity/CardNewActivity2", routeParams, context);
    }

    /**
     * Stores the user ID and the card ID under separate keys. Neither value is checked here, so
     * either may reach the map as null.
     */
    public static void goCardDetailsActivity(Context context, String userId, String cardId) {
        Map<String, Object> routeParams = new HashMap<>(2);
        routeParams.put(CardIntent.User_Id, userId);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardDetailsActivity", routeParams, context);
    }

    /**
     * Passes the whole CardDetailsMoreInfo object under the shared Item key. The QR-code and
     * add-wechat screens use the same key for different bean types.
     */
    public static void goCardDetailsMore(Context context, CardDetailsMoreInfo item) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Item, item);
        RouteManager.start("/ysh_club_card/activity/CardDetailsMoreActivity", routeParams, context);
    }

    public static void goCardQrCodeActivity(Context context, CardDetailsInfo item) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Item, item);
        RouteManager.start("/ysh_club_card/activity/CardQrCodeActivity", routeParams, context);
    }

    /**
     * Opens the same path as goCardListV2Activity, but through the start overload that takes no
     * map.
     */
    public static void goCardListActivity(Context context) {
        RouteManager.start("/ysh_club_card/activity/CardListV2Activity", context);
    }

    public static void goCardVisitorActivity(Context context, String cardId) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardVisitorActivity", routeParams, context);
    }

    /**
     * The today-visitor value travels as a String rather than a number.
     */
    public static void goCardVisitorAnalysisActivity(Context context, String todayVisitor) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Today_Visitor, todayVisitor);
        RouteManager.start("/ysh_club_card/activity/CardVisitorAnalysisActivity", routeParams, context);
    }

    /**
     * Hands the chosen analysis list entry to the detail screen as one object under Visitor_Data.
     */
    public static void goCardVisitorDetailActivity(Context context, CardVisitorAnalysisListInfo item) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Visitor_Data, item);
        RouteManager.start("/ysh_club_card/activity/CardVisitorDetailActivity", routeParams, context);
    }

    public static void goCardTemplateActivity(Context context) {
        RouteManager.start("/ysh_club_card/activity/CardTemplateActivity", context);
    }

    public static void goCardImpressionLabelActivity(Context context, String cardId) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardImpressionLabelActivity", routeParams, context);
    }

    /**
     * Stores the isGuest flag next to the label ID under Is_Guest.
     */
    public static void goCardImpressionLabelDetailActivity(Context context, String labelId, boolean isGuest) {
        Map<String, Object> routeParams = new HashMap<>(2);
        routeParams.put(CardIntent.Label_Id, labelId);
        routeParams.put(CardIntent.Is_Guest, isGuest);
        RouteManager.start("/ysh_club_card/activity/CardImpressionLabelDetailActivity", routeParams, context);
    }

    /**
     * Stores isEdit and cardId like the first goCardNewActivity overload, but for the phone-number
     * screen and with a request code.
     */
    public static void goCardPhoneNumberActivity(Context context, boolean isEdit, String cardId, int requestCode) {
        Map<String, Object> routeParams = new HashMap<>(2);
        routeParams.put(CardIntent.Card_Is_Edit, isEdit);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardPhoneNumberActivity", routeParams, context, requestCode);
    }

    /**
     * Puts only the card ID in the map, and requestCode goes to start as its fourth argument.
     */
    public static void goCardIdentityManagementActivity(Context context, String cardId, int requestCode) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardIdentityManagementActivity", routeParams, context, requestCode);
    }

    /**
     * Opens the address screen with no map at all. The overload below adds the card ID.
     */
    public static void goCardContactAddressActivity(Context context, int requestCode) {
        RouteManager.start("/ysh_club_card/activity/CardContactAddressActivity", context, requestCode);
    }

    public static void goCardContactAddressActivity(Context context, String cardId, int requestCode) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardContactAddressActivity", routeParams, context, requestCode);
    }

    /**
     * Shares CardEditAddressActivity with the next two methods. This one sends only the isCard and
     * isCreate flags.
     */
    public static void goCreateAddressActivity(Context context, boolean isCard, boolean isCreate, int requestCode) {
        Map<String, Object> routeParams = new HashMap<>(2);
        routeParams.put(CardIntent.Is_Card, isCard);
        routeParams.put(CardIntent.Is_Create, isCreate);
        RouteManager.start("/ysh_club_card/activity/CardEditAddressActivity", routeParams, context, requestCode);
    }

    /**
     * Adds Card_ID to the same two flags as the overload above.
     */
    public static void goCreateAddressActivity(Context context, boolean isCard, boolean isCreate, String cardId, int requestCode) {
        Map<String, Object> routeParams = new HashMap<>(3);
        routeParams.put(CardIntent.Is_Card, isCard);
        routeParams.put(CardIntent.Is_Create, isCreate);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardEditAddressActivity", routeParams, context, requestCode);
    }

    /**
     * Sends an existing CardContactAddressInfo under Edit_Address_Data together with both flags.
     * It puts no Card_ID.
     */
    public static void goCardEditAddressActivity(Context context, boolean isCard, boolean isCreate, CardContactAddressInfo item, int requestCode) {
        Map<String, Object> routeParams = new HashMap<>(3);
        routeParams.put(CardIntent.Edit_Address_Data, item);
        routeParams.put(CardIntent.Is_Card, isCard);
        routeParams.put(CardIntent.Is_Create, isCreate);
        RouteManager.start("/ysh_club_card/activity/CardEditAddressActivity", routeParams, context, requestCode);
    }

    public static void goCardChamberShowActivity(Context context, String cardId, int requestCode) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardChamberShowActivity", routeParams, context, requestCode);
    }

    /**
     * The delete argument is stored under Is_Delete.
     */
    public static void goCardManagerActivity(Context context, boolean delete) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Is_Delete, delete);
        RouteManager.start("/ysh_club_card/activity/CardManagerActivity", routeParams, context);
    }

    public static void goCardChooseSubmitterActivity(Context context, String cardId) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardChooseSubmitterActivity", routeParams, context);
    }

    /**
     * Puts the caller's list reference itself into the map under Submitter, not a copy, with the
     * card ID beside it.
     */
    public static void goCardSearchSubmitterActivity(Context context, List<CommonFriendInfo> submitters, String cardId, int requestCode) {
        Map<String, Object> routeParams = new HashMap<>(2);
        routeParams.put(CardIntent.Submitter, submitters);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardSearchSubmitterActivity", routeParams, context, requestCode);
    }

    /**
     * Uses the same Submitter key as the search screen, but without a card ID or a request code.
     */
    public static void goCardChooseSubmitCardActivity(Context context, List<CommonFriendInfo> submitters) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Submitter, submitters);
        RouteManager.start("/ysh_club_card/activity/CardChooseSubmitCardActivity", routeParams, context);
    }

    /**
     * Passes both the new card's ID and its name.
     */
    public static void goCardNewSuccessActivity(Context context, String cardId, String cardName) {
        Map<String, Object> routeParams = new HashMap<>(2);
        routeParams.put(CardIntent.Card_ID, cardId);
        routeParams.put(CardIntent.Card_Name, cardName);
        RouteManager.start("/ysh_club_card/activity/CardNewSuccessActivity", routeParams, context);
    }

    /**
     * Starts with an empty map, whereas goCardListActivity calls the map-free start overload for
     * the same path.
     */
    public static void goCardListV2Activity(Context context) {
        Map<String, Object> routeParams = new HashMap<>(1);
        RouteManager.start("/ysh_club_card/activity/CardListV2Activity", routeParams, context);
    }

    /**
     * Passes an empty map, so no parameters are set for CardCaseActivity.
     */
    public static void goCardCaseActivity(Context context) {
        Map<String, Object> routeParams = new HashMap<>(1);
        RouteManager.start("/ysh_club_card/activity/CardCaseActivity", routeParams, context);
    }

    /**
     * selectType and isMoreSelect are stored as flags, and list is a raw List whose element type
     * is not fixed here.
     */
    public static void goCardEditSelectActivity(Context context, int selectType, boolean isMoreSelect, List list) {
        Map<String, Object> routeParams = new HashMap<>(3);
        routeParams.put(CardIntent.Edit_Select_Type, selectType);
        routeParams.put(CardIntent.Edit_Select_Is_More, isMoreSelect);
        routeParams.put(CardIntent.Edit_Select_List, list);
        RouteManager.start("/ysh_club_card/activity/CardEditSelectActivity", routeParams, context);
    }

    /**
     * Sends no list. Instead it sends the earlier selected IDs under two keys
     * (Edit_More_Select_Ids and Edit_Base_Select_Id) plus the card ID.
     */
    public static void goCardEditSelectActivity(Context context, int selectType, boolean isMoreSelect, List<String> moreSelectId, String baseSelectId, String cardId) {
        Map<String, Object> routeParams = new HashMap<>(5);
        routeParams.put(CardIntent.Edit_Select_Type, selectType);
        routeParams.put(CardIntent.Edit_Select_Is_More, isMoreSelect);
        routeParams.put(CardIntent.Edit_More_Select_Ids, moreSelectId);
        routeParams.put(CardIntent.Edit_Base_Select_Id, baseSelectId);
        routeParams.put(CardIntent.Card_ID, cardId);
        RouteManager.start("/ysh_club_card/activity/CardEditSelectActivity", routeParams, context);
    }

    /**
     * Puts the same five keys as the overload above plus Is_Edit_More_Save, six entries in all,
     * and forwards requestCode.
     */
    public static void goCardEditSelectActivity(Context context, int selectType, boolean isMoreSelect, List<String> moreSelectId, String baseSelectId, String cardId, boolean isEditMoreSave, int requestCode) {
        Map<String, Object> routeParams = new HashMap<>(5);
        routeParams.put(CardIntent.Edit_Select_Type, selectType);
        routeParams.put(CardIntent.Edit_Select_Is_More, isMoreSelect);
        routeParams.put(CardIntent.Edit_More_Select_Ids, moreSelectId);
        routeParams.put(CardIntent.Edit_Base_Select_Id, baseSelectId);
        routeParams.put(CardIntent.Card_ID, cardId);
        routeParams.put(CardIntent.Is_Edit_More_Save, isEditMoreSave);
        RouteManager.start("/ysh_club_card/activity/CardEditSelectActivity", routeParams, context, requestCode);
    }

    /**
     * Sends a CardWechatInfo object under the shared Item key.
     */
    public static void goCardAddWeChat(Context context, CardWechatInfo item) {
        Map<String, Object> routeParams = new HashMap<>(1);
        routeParams.put(CardIntent.Item, item);
        RouteManager.start("/ysh_club_card/activity/CardAddWeChatActivity", routeParams, context);
    }

    /**
     * Passes the card ID and wxId as strings under Card_ID and Wx_Id, and forwards requestCode to
     * start.
     */
    public static void goCardEditWechatActivity(Context context, String cardId, String wxId, int requestCode) {
        Map<String, Object> routeParams = new HashMap<>(2);
        routeParams.put(CardIntent.Card_ID, cardId);
        routeParams.put(CardIntent.Wx_Id, wxId);
        RouteManager.start("/ysh_club_card/activity/CardEditWechatActivity", routeParams, context, requestCode);
    }
}
