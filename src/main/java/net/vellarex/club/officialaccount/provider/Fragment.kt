/*
 * Supplies the follow list screen through the shared IFragment contract; each call builds a fresh
 * FollowListFragment.
 */
package net.vellarex.club.officialaccount.provider

import net.vellarex.club.commonofficialaccount.provider.IFragment
import net.vellarex.club.officialaccount.page.follow.page.FollowListFragment

class Fragment : IFragment {
    override fun getFollowListFragment(): androidx.fragment.app.Fragment {
        return FollowListFragment()
    }
}
