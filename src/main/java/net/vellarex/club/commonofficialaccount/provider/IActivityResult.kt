/*
 * Declares reading the checked follow items out of a returned result Intent, matched by its
 * request code.
 */
package net.vellarex.club.commonofficialaccount.provider

import android.content.Intent

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean

interface IActivityResult {

    /**
     * 获取选中的关注列表
     */
    fun getCheckedFollowList(intent: Intent, requestCode: Int): List<OfficialAccountFollowSearchBean>
}
