/*
 * Gathers the route strings for the card module's activities and dialog providers, so callers
 * share one constant instead of retyping a path. Each path has a group segment, a kind segment
 * such as activity, dialog or provider, and a class-style last segment. Fields declared in an
 * interface are public, static and final anyway, so the explicit modifiers change nothing.
 */
package net.vellarex.club.commoncard.route;

/**
 * 所有的名片模块的路径都在这里
 */
public interface CardPath {
    /**
     * Each value has to match the path the target is registered under; changing the string here
     * without the registration, or the reverse, leaves navigation with no target.
     */
    public static final String CardActivity = "/ysh_club_card/activity/CardActivity";
    public static final String CardListActivity = "/ysh_club_card/activity/CardListActivity";
    public static final String CardListV2Activity = "/ysh_club_card/activity/CardListV2Activity";
    public static final String CardCaseActivity = "/ysh_club_card/activity/CardCaseActivity";
    public static final String CardEditWechatActivity = "/ysh_club_card/activity/CardEditWechatActivity";
    public static final String CardAddWeChatActivity = "/ysh_club_card/activity/CardAddWeChatActivity";
    public static final String CardDetailsActivity = "/ysh_club_card/activity/CardDetailsActivity";
    public static final String CardNewSuccessActivity = "/ysh_club_card/activity/CardNewSuccessActivity";
    public static final String CardIdentityManagementActivity = "/ysh_club_card/activity/CardIdentityManagementActivity";
    public static final String CardManagerActivity = "/ysh_club_card/activity/CardManagerActivity";
    public static final String CardQrCodeActivity = "/ysh_club_card/activity/CardQrCodeActivity";
    /**
     * These two use the /net_vellarex_card group, not /ysh_club_card, so they belong to a separate
     * route group.
     */
    public static final String CardNewActivity = "/net_vellarex_card/activity/CardNewActivity";
    /**
     * Differs from CardNewActivity only by the trailing 2, so the two are separate routes.
     */
    public static final String CardNewActivity2 = "/net_vellarex_card/activity/CardNewActivity2";
    public static final String CardImpressionLabelActivity = "/ysh_club_card/activity/CardImpressionLabelActivity";
    public static final String CardImpressionLabelDetailActivity = "/ysh_club_card/activity/CardImpressionLabelDetailActivity";
    public static final String CardVisitorActivity = "/ysh_club_card/activity/CardVisitorActivity";
    public static final String CardDetailsMoreActivity = "/ysh_club_card/activity/CardDetailsMoreActivity";
    public static final String CardChooseSubmitterActivity = "/ysh_club_card/activity/CardChooseSubmitterActivity";
    public static final String CardEditAddressActivity = "/ysh_club_card/activity/CardEditAddressActivity";
    public static final String CardChooseSubmitCardActivity = "/ysh_club_card/activity/CardChooseSubmitCardActivity";
    public static final String CardPhoneNumberActivity = "/ysh_club_card/activity/CardPhoneNumberActivity";
    public static final String CardEditSelectActivity = "/ysh_club_card/activity/CardEditSelectActivity";
    public static final String CardChamberShowActivity = "/ysh_club_card/activity/CardChamberShowActivity";
    public static final String CardVisitorAnalysisActivity = "/ysh_club_card/activity/CardVisitorAnalysisActivity";
    public static final String CardVisitorDetailActivity = "/ysh_club_card/activity/CardVisitorDetailActivity";
    public static final String CardContactAddressActivity = "/ysh_club_card/activity/CardContactAddressActivity";
    public static final String CardTemplateActivity = "/ysh_club_card/activity/CardTemplateActivity";
    public static final String CardSearchSubmitterActivity = "/ysh_club_card/activity/CardSearchSubmitterActivity";


    /**
     * The first two paths use a dialog segment and the third uses provider, and the first path's
     * last segment drops the Provider suffix its constant name carries; callers get each string
     * exactly as written.
     */
    public static final String CardChooseBusinessCardDialogProvider = "/ysh_club_card/dialog/CardChooseBusinessCardDialog";
    public static final String CardRegisterChooseBusinessCardDialogProvider = "/ysh_club_card/dialog/CardRegisterChooseBusinessCardDialogProvider";
    public static final String CardSubmitBusinessCardDialogProvider = "/ysh_club_card/provider/CardSubmitBusinessCardDialogProvider";

}
