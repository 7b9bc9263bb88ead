/*
 * Declares a method that returns the Fragment showing the followed list.
 */
package net.vellarex.club.commonofficialaccount.provider

import androidx.fragment.app.Fragment

interface IFragment {

    /**
     * 获取被关注列表的fragment
     */
    fun getFollowListFragment(): Fragment
}
