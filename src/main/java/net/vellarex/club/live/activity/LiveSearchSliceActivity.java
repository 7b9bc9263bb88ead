/*
 * Shows the playback list detail page opened from search results, reusing LiveSliceActivity's list
 * and playback handling. It starts from the current item, the already loaded result list, the
 * keyword, the search type and the enter tab passed in the intent. It highlights and scrolls to
 * the current item. Later pages are fetched through LivePresenter.searchLiveSliceList, ten at a
 * time. Responses tagged Search_Live_Slice_List are also passed to the base handler under the
 * Get_Live_Slice_List tag so it can process them.
 */
package net.vellarex.club.live.activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.intent.LiveIntents;
import net.vellarex.club.commonlive.key.LiveKeys;
import net.vellarex.club.commonlive.presenter.LivePresenter;
import net.vellarex.club.live.R;
import net.vellarex.club.live.adapter.LiveListAdapter;

/**
 * 描述：直播回放搜索列表详情页
 */
public class LiveSearchSliceActivity extends LiveSliceActivity {
    private String searchKeyword;

    @Override
    public void initLayout() {
        super.initLayout();
        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        // Clears the centre title of the navigation bar.
        navBarView.setCenterText("");
    }

    @Override
    public void initData() {
        isAutoPlay = MMKVManager.getBoolean(LiveKeys.Live_Playback_Auto_Switch);//开启下一个直播后自动播放
        liveInfo = (LiveInfo) getIntent().getSerializableExtra(LiveIntents.Live_Info);
        liveList = (List<LiveInfo>) getIntent().getSerializableExtra(LiveIntents.Live_Info_List);
        searchKeyword = getIntent().getStringExtra(LiveIntents.Search_Keyword);
        searchType = getIntent().getIntExtra("Search_Type", 1);
        mEnterType = getIntent().getIntExtra(LiveIntents.Enter_Tab_Type, 0);
        // liveList is used with no null check, so the intent must carry the list.
        int listSize = liveList.size();
        //初始化当前列表页,每次加载10条数据
        firstPage = currPage = (int) Math.ceil(listSize / 10.0);
        //初始化列表数据和滚动到指定位置
        initListViewScrollPosition();
    }

    @Override
    protected void loadData() {
        //获取列表数据
        $(LivePresenter.class).searchLiveSliceList(currPage, searchKeyword, 10, searchType);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // The response is handled twice: once under the list tag for the base list logic, then
        // under its own tag, whose result is returned.
        if ("Search_Live_Slice_List".equals(tag)) {
            super.onBind("Get_Live_Slice_List", sender, info, data, extra, success);
        }
        return super.onBind(tag, sender, info, data, extra, success);
    }

    @Override
    protected SimpleRefreshListener getRefreshListener() {
        return new SimpleRefreshListener() {
            @Override
            public void refresh(boolean isRefresh) {
                // 刷新时回到第一页，否则加载下一页
                currPage = isRefresh ? 1 : currPage + 1;
                if (isRefresh) {
                    LiveSearchSliceActivity.this.$(CommonHolderView.class).show(1);
                    LiveSearchSliceActivity.this.f(R.id.arl_root, AppRefreshLayout.class)
                            .setOverState(false);
                }
                LiveSearchSliceActivity.this.$(LivePresenter.class)
                        .searchLiveSliceList(currPage, searchKeyword, 10, searchType);
            }
        };
    }

    /**
     * 列表数据初始化和滚动到指定位置
     */
    private void initListViewScrollPosition() {
        // 高亮显示当前直播流
        liveInfo.setCurr(true);
        liveInfo.setCompilation(false);
        // 遍历找到当前直播流的下标
        for (int i = 0; i < liveList.size(); i++) {
            if (liveList.get(i).getId().equals(liveInfo.getId())) {
                selectIndex = i;
            }
        }
        // 设置数据
        $(LiveListAdapter.class).setItems(liveList);
        // 滚动到指定位置
        f(R.id.rv, RecyclerView.class).scrollToPosition(selectIndex);
        // 点击选择
        $(LiveListAdapter.class).selectPosition(selectIndex);
    }
}
