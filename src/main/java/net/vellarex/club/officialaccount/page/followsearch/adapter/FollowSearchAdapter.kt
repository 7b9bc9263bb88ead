/*
 * Routes each row's check callback to the view model as a CheckedFollow intent; rows must be
 * FollowSelectItemView or the cast throws.
 */
package net.vellarex.club.officialaccount.page.followsearch.adapter

import androidx.recyclerview.widget.RecyclerView

import net.kd.appcommon.adapter.CommonAdapter
import net.vellarex.club.officialaccount.page.followsearch.mvi.FollowSearchIntent
import net.vellarex.club.officialaccount.page.followsearch.mvi.FollowSearchViewModel
import net.vellarex.club.officialaccount.page.followsearch.view.FollowSelectItemView

/**
 * 描述：搜索订阅列表adapter
 */
class FollowSearchAdapter(var viewModel: FollowSearchViewModel? = null) : CommonAdapter<Any>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemView = holder.itemView as FollowSelectItemView
        // Replaced on every bind; sends the position the row reports, not this method's argument,
        // and drops taps while viewModel is null.
        itemView.listener = object : FollowSelectItemView.OnListener {
            override fun onChecked(position: Int) {
                viewModel?.sendIntentInLaunch(
                    FollowSearchIntent.CheckedFollow(position)
                )
            }
        }
    }
}
