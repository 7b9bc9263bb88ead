/*
 * Reads back the list of checked followed accounts from a returned result intent.
 */
package net.vellarex.club.officialaccount.provider

import android.content.Intent

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean
import net.vellarex.club.commonofficialaccount.provider.IActivityResult

class ActivityResult : IActivityResult {
    override fun getCheckedFollowList(
        intent: Intent,
        requestCode: Int
    ): List<OfficialAccountFollowSearchBean> {
        // Only request code 2089 is read, and its intent is expected to carry a list under
        // Checked_Follow_Search_List. Any other code yields a new empty list.
        if (requestCode == 2089) {
            intent.let {
                return it.getSerializableExtra("Checked_Follow_Search_List") as List<OfficialAccountFollowSearchBean>
            }
        }
        return ArrayList()
    }
}
