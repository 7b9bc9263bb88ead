/*
 * Hosts the followed-account search screen: a search box, a list that cannot refresh, and a finish
 * button, each of which only sends intents to the view model. Results come back through the state
 * flow and fill the adapter, while toggles, finishing and the empty-selection prompt come back as
 * events. The listeners set in initViews read the lateinit viewModel only when they fire, so
 * initViewModel must have set it before the user acts. On start the screen sends a search without
 * a keyword argument to fill the list.
 */
package net.vellarex.club.officialaccount.page.followsearch.page

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import net.kd.appjetpack.activity.BaseActivity2
import net.kd.appjetpack.viewmodel.collectEventInLaunch
import net.kd.appjetpack.viewmodel.collectStateInLaunch
import net.kd.baseutils.utils.ToastUtils
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2
import net.vellarex.club.commonwidget.SearchView
import net.vellarex.club.officialaccount.R
import net.vellarex.club.officialaccount.page.followsearch.adapter.FollowSearchAdapter
import net.vellarex.club.officialaccount.page.followsearch.mvi.FollowSearchEvent
import net.vellarex.club.officialaccount.page.followsearch.mvi.FollowSearchIntent
import net.vellarex.club.officialaccount.page.followsearch.mvi.FollowSearchRepository
import net.vellarex.club.officialaccount.page.followsearch.mvi.FollowSearchState
import net.vellarex.club.officialaccount.page.followsearch.mvi.FollowSearchViewModel
import net.vellarex.club.officialaccount.page.followsearch.view.FollowSelectItemView
import net.vellarex.club.officialaccount.utils.OfficialAccountRoutesUtils
import android.widget.TextView

class FollowSearchActivity : BaseActivity2(), AndroidExtensions by AndroidExtensionsImpl() {
    private lateinit var viewModel: FollowSearchViewModel

    private val followSearchAdapter = FollowSearchAdapter()

    override fun initPage(): Any? {
        return R.layout.official_account_activity_follow_searcht
    }

    override fun initViews(inflateView: Any?) {
        val searchView: SearchView = findViewById(R.id.sv_search)
        searchView.setHideBack()
        searchView.setHeightDp(53)
        // Each submitted keyword sends one search intent, and the result arrives later through the
        // state collector.
        searchView.setOnSearchActionListener { keyword ->
            viewModel.sendIntentInLaunch(
                FollowSearchIntent.SearchFollow(
                    keyword
                )
            )
        }

        val rlRefresh: RefreshLayout2 = findViewById(R.id.rl_refresh)
        // Pull-to-refresh and load-more are both off, so the list changes only through searches
        // and toggles.
        rlRefresh.setEnableRefresh(false)
        rlRefresh.setEnableLoadMore(false)

        val rcvFollow: RecyclerView = findViewById(R.id.rv_follow)
        // With no item animator, notifyItemChanged after a toggle rebinds the row in place instead
        // of running a change animation.
        rcvFollow.itemAnimator = null
        rcvFollow.layoutManager = LinearLayoutManager(rcvFollow.context)
        followSearchAdapter.layout(FollowSelectItemView::class.java)
        rcvFollow.adapter = followSearchAdapter

        val tvSelectFinish: TextView = findViewById(
            R.id.tv_select_finish
        )
        // Tapping finish only asks the view model, which replies with either the selected beans or
        // a prompt event.
        tvSelectFinish.setOnClickListener {
            viewModel.sendIntentInLaunch(
                FollowSearchIntent.FinishFollowChecked
            )
        }
    }

    override fun initViewModel() {
        // The factory builds the view model with a fresh repository. ViewModelProvider keeps the
        // instance for this activity across configuration changes, so the factory runs only when
        // none exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FollowSearchViewModel(FollowSearchRepository()) as T
            }
        })[FollowSearchViewModel::class.java]
        viewModel.collectStateInLaunch(this) { state ->
            if (state is FollowSearchState.SearchFollowSuccess) {
                followSearchAdapter.putItems(true, state.followList)
            }
        }
        viewModel.collectEventInLaunch(this) { event ->
            when (event) {
                is FollowSearchEvent.CheckedFollow -> {
                    // The bean was already flipped inside the view model, so redrawing just that
                    // row shows its new selection.
                    followSearchAdapter.notifyItemChanged(
                        event.position
                    )
                }

                is FollowSearchEvent.FinishFollowChecked -> OfficialAccountRoutesUtils.finishFollowSearchActivity(
                    this@FollowSearchActivity, event.checkedFollowList
                )

                is FollowSearchEvent.NoneCheckedAnyFollow -> ToastUtils.showToast(event.msg)
            }
        }
        // The adapter gets the same view model instance that the collectors above listen to.
        followSearchAdapter.viewModel = viewModel
        // This runs after both collectors are registered, so the first result is not missed by
        // this screen.
        viewModel.sendIntentInLaunch(
            FollowSearchIntent.SearchFollow()
        )
    }
}
