/*
 * Shows one paged list of chamber entries for several screens (all, recommended, newest, joined
 * and followed), chosen by a type string from the launching intent. initData reads the type and
 * sets the title, then getDatas sends the presenter request that fits the type, using mPage and
 * mPageSize. Responses come back to onBind by bind name, which adds rows to the shared
 * CommonAdapter, switches the holder view between states and advances mPage. Each load-more from
 * the refresh layout calls getDatas again. Follow taps post a follow, or confirm an unfollow
 * first, and a successful result updates the matching row through setFollowChamber.
 */
package net.vellarex.club.appchamber.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.functionwidget.nav.listener.OnNavBarItemSearchViewListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberListViewV2;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonwidget.dialog.TwoButtonsDialog;
import net.vellarex.club.commonysh.proxy.LoginProxy;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberListInfo;
import net.vellarex.commonchamber.bean.MyFollowChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.intent.ChamberIntent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * desc   :所有商会页面
 */

public class ChamberListActivity extends BaseActivity<CommonHolder> {

    /**
     * One-based page number for the next request. onBind raises it after each successful page, so
     * the first response gets the empty-state check and later ones get the load-more handling.
     */
    private int mPage = 1;
    /**
     * Rows asked for per page. A load-more page shorter than this counts as the last one: with 10
     * asked and 7 returned, an end marker is added and load-more is closed.
     */
    private int mPageSize = 10;
    /**
     * Starts as an empty string in initData and then holds the search text, which is sent with the
     * general list query.
     */
    private String mChamberName;//商会名
    /**
     * Picks the title, the request and the paging rules. The intent must carry it, because
     * initData calls equals on it with no null check.
     */
    private String mChamberType;
    /**
     * The row targeted by the last follow event. onDialog and the follow and unfollow results read
     * its ckey, so only one pending follow action is tracked at a time.
     */
    private ChamberInfo mChamberInfo;

    //搜索框输入变化时按商会名重新查询
    private OnNavBarItemSearchViewListener mListener = new OnNavBarItemSearchViewListener() {
        @Override
        public void onTextChangedOrCommit(String text, View view, boolean commit) {
            // Keeps the text so that later page loads from getDatas filter by it as well.
            mChamberName = text;
            // Uses the presenter overload that takes a boolean in place of page numbers, and
            // leaves mPage unchanged.
            $(ChamberPresenter.class).getChamberListInfo(mChamberType, true, mChamberName);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_all;
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(this, 0, 2, ContextCompat.getColor(this, R.color.gray_F2F2F2)))
        ;
        // View type 0 draws chamber rows and -1 draws the no-more footer. onBind appends a
        // ChamberInfo with mType -1 to make that footer appear.
        $(CommonAdapter.class).layout(ChamberListViewV2.class, 0)
                .layout(NoLoadMoreView.class, -1)//无更多数据

        ;
        // Pull-to-refresh is off, so the refresh callback in mRefreshListener stays empty and
        // paging only moves forward.
        $(R.id.arl)
                .enableRefresh(false)//是否启动刷新
                .enableLoadMore(true)//是否启动加载
        ;
        // Starts in the loading state. onBind switches it to 3 once data arrives, or to 2 (empty)
        // when there is nothing to show.
        $(CommonHolderView.class).show(1);//开始加载
    }

    @Override
    public void initData() {
        mChamberName = "";
        mChamberType = getIntent().getStringExtra(ChamberIntent.Type_Chamber);//获取需要的页面
        if (mChamberType.equals("Type_All")) { //所有商会
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.chamber_bar_all);
        } else if (mChamberType.equals("Type_Recommend")) { //推荐商会
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.chamber_bar_recommend);
            // Only the recommended list shows the search entry; tapping it opens the search screen
            // in onClick.
            $(R.id.sev).visible(true);
        } else if (mChamberType.equals("Type_New_Enter")) { //最新入驻
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.chamber_bar_new_enter);
        } else if (mChamberType.equals("Type_My_Join")) { //我的商会
            // The joined list arrives in one response, so load-more is turned off for it.
            $(R.id.arl).enableLoadMore(false);
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.chamber_bar_my);

        } else if (mChamberType.equals("Type_My_Follow")) { //我的关注
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.chamber_bar_follow);
        }
        // Sends the first page request with mPage at 1.
        getDatas();
    }

    /**
     * Serves both the first load and every load-more. Joined and followed lists have their own
     * endpoints; every other type goes to the general query with the type and the name filter.
     */
    private void getDatas() {
        if (mChamberType.equals("Type_My_Join")){
            $(ChamberPresenter.class).getMyjoinedChamberList(mPage,mPageSize);
        }else if (mChamberType.equals("Type_My_Follow")){
            $(ChamberPresenter.class).getMyFollowChamberList(mPage,mPageSize);
        }else {
            $(ChamberPresenter.class).getChamberListInfo(mChamberType, mPage, mPageSize,mChamberName);
        }
    }

    @Override
    public void initEvent() {
        // Item taps are routed to onClickItemView, load-more to mRefreshListener, and search-entry
        // clicks to onClick.
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl).listener(mRefreshListener);
        $(R.id.sev).listener(this);
    }

    /**
     * 接受页面发送的消息
     * @param event
     */
    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // If the chamber is already followed, a confirm dialog opens before unfollowing; otherwise
        // the follow is posted at once. The row is kept in mChamberInfo for the result.
        if(event.isIt(ChamberEvent.Chamber_Follow)){//点击关注
            Object object = event.getData();
            if (object instanceof ChamberInfo) {
                mChamberInfo = (ChamberInfo) object;
                String chamberCkey = mChamberInfo.getCkey();
                if(mChamberInfo.getFollowChamber()){
                    // A tap on the right button reaches onDialog, which posts the unfollow.
                    $(TwoButtonsDialog.class)
                            .setTitleText(true)
                            .setTitleText(R.string.common_unfollow_tips)//取消关注
                            .setLeft(R.string.cancel)//取消
                            .setLeftColor(ResUtils.getColor(R.color.black_666666))
                            .setRight(R.string.confirm)//确定
                            .setRightColor(ResUtils.getColor(R.color.red_D01A33))
                            .show();
                }else {
                    $(ChamberPresenter.class).postFollowChamber(chamberCkey);
                }
            }
        }else if(event.isIt(ChamberEvent.Chamber_Follow_Update)){//更新列表的关注状态
            Object object = event.getData();
            if(object instanceof ChamberInfo){
                ChamberInfo info = (ChamberInfo) object;
                setFollowChamber(info.getCkey(),info.getFollowChamber());
            }
        }
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        // The right button is the confirm button; it uses mChamberInfo, which was stored when the
        // dialog was opened.
        if(event.isIt(CommonTipEvent.Right_Button)){
            $(ChamberPresenter.class).postUnfollowChamber(mChamberInfo.getCkey());
        }
    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.sev){//搜索
            RouteManager.start("/net_vellarex_search/activity/SearchActivity",ChamberListActivity.class);
        }else if (view.getId() == R.id.ll_container){//去看更多页面
            // ll_container sits in the empty layout of the joined list; this opens the recommended
            // list and closes the current screen.
            ChamberRouteUtil.goToChamberAllActivity("Type_Recommend",this);
            finish();
        }
    }

    /**
     * 点击事件
     * @param adapterPosition
     * @param item
     * @param viewType
     * @param itemView
     * @param adapter
     * @param listView
     */
    @Override
    public void onClickItemView(int adapterPosition, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(adapterPosition, item, viewType, itemView, adapter, listView);
        if(item instanceof ChamberInfo) {
            ChamberInfo chamberInfo = (ChamberInfo) item;
            // Only real rows (mType 0) open the chamber home page, so the -1 footer ignores taps;
            // without a login the user is sent to the login screen.
            if(chamberInfo.getmType()==0) {
                if (UserInfoManager.isLogin()) {//如果登录了
                    ChamberRouteUtil.goToChamberHomePageActivity(chamberInfo, this);//跳转商会主页
                }else {
                    $(LoginProxy.class).goToLoginActivity();//去登录页面
                }
            }
        }
    }

    /**
     * 接口消息
     * @param bindName 绑定名称
     * @param sender
     * @param bindInfo
     * @param bindData
     * @param bindCache
     * @param success
     * @return
     */
    @Override
    public boolean onBind(String bindName, Object sender, NetWorkBindInfo<?> bindInfo, Object bindData, Object bindCache, boolean success) {
        // Only successful responses are handled here; every response is still passed to super at
        // the end.
        if (success){
            // The three general list types share one paging path.
            if(bindName.equals("Get_All_Chamber_List")||bindName.equals("Get_Recommend_Chamber_List")||bindName.equals("Get_New_Enter_Chamber_List")){//获取所有商会
                $(CommonHolderView.class).show(3);
                if(bindData instanceof ChamberListInfo){
                    ChamberListInfo chamberListInfo = (ChamberListInfo) bindData;
                    List<ChamberInfo> chamberInfos = chamberListInfo.getChamberLst();
                    int size = chamberInfos.size();
                    // On the first page an empty result shows the empty layout. On later pages a
                    // short result gets the footer. For example, page 3 returning 4 of 10 adds 5
                    // items (4 rows plus the footer) and mPage becomes 4.
                    if(mPage==1){//初始化页面
                        if(size==0){
                            $(CommonHolderView.class).show(2);//显示空布局
                        }
                    }else{//加载更多
                        if(size<mPageSize){//没有更多数据了
                            ChamberInfo chamberEmpty = new ChamberInfo();
                            chamberEmpty.setmType(-1);
                            chamberInfos.add(chamberEmpty);
                            f(R.id.arl, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                        }
                    }
                    // Called in every branch so the load-more spinner stops.
                    f(R.id.arl, AppRefreshLayout.class).finishLoadMore();
                    if(!chamberInfos.isEmpty()){
                        for(ChamberInfo info : chamberInfos){
                            // Marks each row, footer included, to show the follow button.
                            // setFollowChamber then updates marked rows in place on unfollow
                            // instead of removing them.
                            info.setShowFollowView(true);
                        }
                    }
                    $(CommonAdapter.class).addItems(chamberInfos);
                    mPage++;
                }
            }else if(bindName.equals("Get_My_Follow_Chamber")){//我的关注
                $(CommonHolderView.class).show(3);
                // Uses the same paging rule, but this branch does not set showFollowView, so in
                // setFollowChamber an unfollow removes the row unless the flag is already true.
                MyFollowChamberInfo followChamberInfo = (MyFollowChamberInfo) bindData;
                if(mPage==1){//初始化页面
                    if(followChamberInfo == null || followChamberInfo.chamberLst == null || followChamberInfo.chamberLst.size() == 0){//没有数据，显示空页面
                        $(CommonHolderView.class).show(2);//显示空布局
                    }
                }else{//加载更多
                    if(followChamberInfo.chamberLst.size()<mPageSize){//没有更多数据了
                        ChamberInfo chamberEmpty = new ChamberInfo();
                        chamberEmpty.setmType(-1);
                        followChamberInfo.chamberLst.add(chamberEmpty);
                        f(R.id.arl, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    }
                }
                f(R.id.arl, AppRefreshLayout.class).finishLoadMore();
                if(followChamberInfo != null && followChamberInfo.chamberLst != null){
                    $(CommonAdapter.class).addItems(followChamberInfo.chamberLst);
                }
                mPage++;
            }else if(bindName.equals("Get_My_Joined_Chamber")){//我的商会
                $(CommonHolderView.class).show(3);
                // The joined list is not paged. A non-empty list always gets the end footer and
                // closed load-more, while an empty one swaps in its own empty layout with a
                // clickable ll_container.
                ChamberListInfo chamberListInfo = (ChamberListInfo) bindData;
                List<ChamberInfo> chamberInfos = chamberListInfo.getJoinedChamberLst();
                if(chamberInfos == null || chamberInfos.size() == 0){//没有数据，显示空页面
                    $(CommonHolderView.class)
                            .setLayout(2,R.layout.chamber_my_chamber_empty)
                            .show(2)//显示空布局
                            .$(2,R.id.ll_container)
                            .listener(this)
                    ;
                }else{//加载更多 没有更多数据了
                    ChamberInfo chamberEmpty = new ChamberInfo();
                    chamberEmpty.setmType(-1);
                    chamberListInfo.getJoinedChamberLst().add(chamberEmpty);
                    f(R.id.arl, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
                f(R.id.arl, AppRefreshLayout.class).finishLoadMore();
                $(CommonAdapter.class).addItems(chamberListInfo.getJoinedChamberLst());
            }else if("Post_Follow_Chamber".equals(bindName)){//关注商会
                // The row to update is taken from mChamberInfo, which the follow event stored.
                if(success) {
                    setFollowChamber(mChamberInfo.getCkey(),true);
                }
            }else if("Post_Unfollow_Chamber".equals(bindName)){//取消关注商会
                if(success) {
                    setFollowChamber(mChamberInfo.getCkey(),false);
                }
            }
        }
        return super.onBind(bindName, sender, bindInfo, bindData, bindCache, success);
    }
    //我的关注页面的数据
    private void setFollowChamberList(MyFollowChamberInfo chamberInfo){
        if(chamberInfo == null || chamberInfo.chamberLst == null || chamberInfo.chamberLst.size() == 0){
            $(CommonHolderView.class).show(2);
            return ;
        }
        $(CommonHolderView.class).show(3);
        f(R.id.arl, AppRefreshLayout.class).finishRefresh();
        f(R.id.arl, AppRefreshLayout.class).setEnableLoadMore(false);
        $(CommonAdapter.class).addItems(chamberInfo.chamberLst);
    }


    /**
     * Each load-more asks for the current mPage; onBind has already raised it after the previous
     * page.
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getDatas();
        }

        @Override
        public void refresh(boolean enable) {

        }
    };

    /**
     * 修改关注状态
     * @param ckey
     */
    private void setFollowChamber(String ckey,boolean isFollow){
        // Finds the first adapter row with this ckey. Following, or a row that shows the follow
        // button, flips the state in place and redraws the whole list. An unfollow on any other
        // row removes that row. An empty ckey or an empty list changes nothing.
        if (TextUtils.isEmpty(ckey)) return;
        List<ChamberInfo> chamberInfos = $(CommonAdapter.class).getItems();
        ChamberInfo tempInfo = null;
        if (chamberInfos == null || chamberInfos.isEmpty()) return;
        for(ChamberInfo info : chamberInfos){
            if(ckey.equals(info.getCkey())){
                // Example: unfollowing a row on the followed list, where showFollowView is false,
                // removes it, while the same unfollow on the all-chambers list only sets
                // followChamber to false.
                if(isFollow||info.isShowFollowView()){//关注或界面显示关注时只更新状态，否则从列表移除
                    info.setFollowChamber(isFollow);
                }else {
                    tempInfo = info;
                }
                break;
            }
        }
        if(tempInfo!=null){
            $(CommonAdapter.class).removeItem(tempInfo);
        }else {
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }



}
