/*
 * Route path constants for ARouter: every string sits under the ysh_club_dynamic group, which
 * ARouter takes from the first path segment. A route resolves only when the caller's string and
 * the target's registered path match exactly, so editing a value here must be mirrored on the
 * registering side.
 */
package net.vellarex.club.commondynamic.route;

public interface DynamicPath {

    // 动态模块
    String DynamicActivity = "/ysh_club_dynamic/activity/DynamicActivity";
    String DynamicListActivity = "/ysh_club_dynamic/activity/DynamicListActivity";
    String DynamicDetailsActivity = "/ysh_club_dynamic/activity/DynamicDetailsActivity";
    String DynamicPublishActivity = "/ysh_club_dynamic/activity/DynamicPublishActivity";
    String DynamicVideoBrowseActivity = "/ysh_club_dynamic/activity/DynamicVideoBrowseActivity";
    String DynamicSelectActivity = "/ysh_club_dynamic/activity/DynamicSelectActivity";
    String DynamicInterestActivity = "/ysh_club_dynamic/activity/DynamicInterestActivity";
    String DynamicSelectInterestActivity = "/ysh_club_dynamic/activity/DynamicSelectInterestActivity";
    String DynamicFriendActivity = "/ysh_club_dynamic/activity/DynamicFriendActivity";
    String DynamicSearchFriendActivity = "/ysh_club_dynamic/activity/DynamicSearchFriendActivity";
    String DynamicAigcDrawActivity = "/ysh_club_dynamic/activity/DynamicAigcDrawActivity";
    /**
     * The two share-dialog providers use a provider segment, while the view providers below keep
     * the activity segment and the chamber dialog uses a dialog segment.
     */
    String DynamicShareArticleDialogProvider = "/ysh_club_dynamic/provider/DynamicShareArticleDialogProvider";
    String DynamicShareArticleDialogV2Provider = "/ysh_club_dynamic/provider/DynamicShareArticleDialogV2Provider";


    /**
     * These paths name providers yet use the activity segment; ARouter matches the whole string,
     * so the segment is part of the key and cannot be changed on one side only.
     */
    String DynamicChamberDepartmentViewProvider = "/ysh_club_dynamic/activity/DynamicChamberDepartmentViewProvider";
    String DynamicFriendViewProvider = "/ysh_club_dynamic/activity/DynamicFriendViewProvider";
    String DynamicItemTitleViewProvider = "/ysh_club_dynamic/activity/DynamicItemTitleViewProvider";
    String DynamicItemImageViewProvider = "/ysh_club_dynamic/activity/DynamicItemImageViewProvider";
    String DynamicItemVideoViewProvider = "/ysh_club_dynamic/activity/DynamicItemVideoViewProvider";
    String DynamicItemThreeImageViewProvider = "/ysh_club_dynamic/activity/DynamicItemThreeImageViewProvider";
    String DynamicItemTextViewProvider = "/ysh_club_dynamic/activity/DynamicItemTextViewProvider";
    String DynamicItemFourImageViewProvider = "/ysh_club_dynamic/activity/DynamicItemFourImageViewProvider";
    /**
     * Same group as the rest, but placed under a dialog segment rather than activity or provider.
     */
    String DynamicChamberDialogProvider = "/ysh_club_dynamic/dialog/DynamicChamberDialogProvider";
}
