/*
 * Receives the filter's chosen label ids as one string, or null when none are chosen.
 */
package net.vellarex.club.officialaccount.page.home.listener;

public interface OnOfficialAccountHomeSearchFilterListener {

    //region 选择
    void onSelect(String labelIds);
    //endregion

}
