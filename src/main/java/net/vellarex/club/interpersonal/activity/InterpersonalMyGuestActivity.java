/*
 * Shows the current user's visitors as a paged list grouped under date headers. initData fills
 * five start-time thresholds and requests page 1. The load-more listener requests the next page,
 * the friend-status event requests the first page again, both through the presenter, and onBind
 * receives each page. setDataTimeSorting and setData split every page into header strings and
 * visitor rows, and share mFilterDateList so a header appears only once, even across pages. Taps
 * on a row or its child views route by user id and friend flag to other screens, such as a private
 * chat or a friend request.
 */
package net.vellarex.club.interpersonal.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalGuestInfo;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalMyGuestDateView;
import net.vellarex.club.interpersonal.widget.InterpersonalMyGuestView;

import org.greenrobot.eventbus.Subscribe;

/**
 * description ：我的访客
 */
public class InterpersonalMyGuestActivity extends BaseActivity<CommonHolder> {

    //今天的时间戳
    private final Long mTodayStartTime = TimeUtils.getTodayStartTime();
    //昨天的时间戳
    private final Long mYesterdayStartTime = TimeUtils.getYesterdayStartTime();
    //最近一个月的时间戳
    private final Long mOneMouthStartTime = TimeUtils.getOneMouthStartTime();
    //最近半年的时间戳
    private final Long mSixMouthStartTime = TimeUtils.getSixMouthStartTime();
    //一年前的时间戳
    private final Long mOneYearStartTime = TimeUtils.getOneYearStartTime();

    //保存日期的item数据类型
    private List<Long> mDateList;

    //用来判断对应日期的item是否已经显示过了
    private List<Long> mFilterDateList;

    /**
     * Set from the tapped visitor's user info just before the add-friend screen is opened.
     */
    private String mUserId;

    /**
     * Also the last-page test in onBind: a page shorter than this turns load more off.
     */
    private int mPageSize = 10;
    /**
     * One-based page number. It is incremented before each load-more request and reset to 1 when
     * friend states change.
     */
    private int mPage = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.interpersonal_activity_my_guest;
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root,AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
        // Only these two child ids have branches in onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_right,R.id.tv_states);
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        // There are two view types: header strings use the date view and visitor rows use the
        // guest view. The listener below chooses between them for each item.
        $(CommonAdapter.class)
                .layout(InterpersonalMyGuestDateView.class,InterpersonalGuestInfo.Date_Type)
                .layout(InterpersonalMyGuestView.class,InterpersonalGuestInfo.Item_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        mFilterDateList = new ArrayList<>();
        // Order matters: setDataTimeSorting tries these thresholds in list order, and each visitor
        // lands under the first threshold its view time reaches.
        mDateList = new ArrayList<>();
        mDateList.add(mTodayStartTime);
        mDateList.add(mYesterdayStartTime);
        mDateList.add(mOneMouthStartTime);
        mDateList.add(mSixMouthStartTime);
        mDateList.add(mOneYearStartTime);
        //加载中状态
        $(CommonHolderView.class).show(1);

        // Requests page 1 here; later pages come from the load-more listener.
        $(InterpersonalPresenter.class).getMyGuestList(mPage,mPageSize);

        InterpersonalLogUtils.sendInterpersonalMyGuestActivityEnterPageLog(this);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(InterpersonalEvent.Update_Friend_States)) {
            // Resetting to page 1 makes onBind clear the adapter and the seen-header list, so the
            // whole list is rebuilt with the updated friend flags.
            mPage = 1;
            $(InterpersonalPresenter.class).getMyGuestList(mPage,mPageSize);
        }
    }

    private final OnLoadMoreListener mOnLoadMoreListener = refreshLayout -> {
        // The page advances before the request, so onBind sees the new number and appends rows
        // instead of clearing.
        mPage++;
        $(InterpersonalPresenter.class).getMyGuestList(mPage,mPageSize);
    };


    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> bindInfo, Object data,
                          Object extra, boolean success) {

        if ("Get_My_Guest_List".equals(key)){

            // Runs for every reply on this key, with or without data, so the loading state and the
            // load-more spinner end even when nothing usable came back.
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root,AppRefreshLayout.class).finishLoadMore();


            if (data instanceof InterpersonalGuestInfo){

                InterpersonalGuestInfo guestInfo=(InterpersonalGuestInfo)data;
                List<InterpersonalGuestInfo.ListInfo> listInfo=guestInfo.getList();
                if (null==listInfo||listInfo.isEmpty()){
                    // An empty first page shows the empty state. An empty later page leaves the
                    // rows already shown, and load more stays as it was.
                    if (mPage==1) $(CommonHolderView.class).show(2);
                    return super.onBind(key, sender, bindInfo, data, extra, success);
                }

                // Page 1 replaces everything. Clearing mFilterDateList as well lets headers be
                // added again.
                if (mPage==1) {
                    $(CommonAdapter.class).clear();
                    mFilterDateList.clear();
                }
                // Makes one pass over the whole page for each threshold. Rows already flagged as
                // added are skipped, so each row is placed at most once.
                for (Long dateItem : mDateList){
                    setDataTimeSorting(listInfo, dateItem);
                }


                // Example: with mPageSize 10, a page of 7 rows disables load more, and a page of
                // 10 keeps it on.
                f(R.id.arl_root,AppRefreshLayout.class).setEnableLoadMore(listInfo.size()<mPageSize?false:true);
            }
        }

        return super.onBind(key, sender, bindInfo, data, extra, success);
    }

    //获取item的类型
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener=new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object object, CommonAdapter<T> commonAdapter) {

            // Visitor rows are ListInfo objects. Every other adapter item is a header string and
            // gets the date type.
            if (object instanceof InterpersonalGuestInfo.ListInfo){
                return InterpersonalGuestInfo.Item_Type;
            }

            return InterpersonalGuestInfo.Date_Type;
        }
    };

    @Override
    public void onClickItemView(int position, Object object, int type, View view, Object adapter, View positionView) {
        if (object instanceof InterpersonalGuestInfo.ListInfo){
            InterpersonalGuestInfo.ListInfo listInfo=(InterpersonalGuestInfo.ListInfo)object;
            InterpersonalGuestInfo.WxUserVOInfo wxUserVOInfo=listInfo.getWxUserVO();
            if (null!=wxUserVOInfo){
                String id=wxUserVOInfo.getUserId();
                // Nothing happens when the row has no user info or an empty id. Otherwise a click
                // log is sent and the id is routed through MyRouteUtils.goMy.
                if (!TextUtils.isNull(id)){

                    $(IInterpersonalProvider.class,
                            new Object[]{"/ysh_club_interpersonal/provider/InterpersonalProvider"})
                            .sendT187ClickLog(14,"");
                    MyRouteUtils.goMy(this, id);
                }
            }
        }
        super.onClickItemView(position, object, type, view, adapter, positionView);
    }

    @Override
    public void onClickItemChildView(int position, Object object, int type, View view, Object adapter, View positionView) {
        super.onClickItemChildView(position, object, type, view, adapter, positionView);

        int viewId = view.getId();
        if (viewId==R.id.iv_right){
            if (object instanceof InterpersonalGuestInfo.ListInfo) {
                InterpersonalGuestInfo.ListInfo listInfo = (InterpersonalGuestInfo.ListInfo) object;
                String flag=listInfo.getFriendflag();

                //1:已添加好友则进入单聊
                //0:未添加的去添加该好友
                //2 、3：为非好友，去添加为好友
                if ("1".equals(flag)) {
                    // Flag 1 opens a private chat only when both id and name are present; if
                    // either is missing, the tap has no effect.
                    InterpersonalGuestInfo.WxUserVOInfo wxUserVOInfo = listInfo.getWxUserVO();
                    if (null != wxUserVOInfo) {
                        String id = wxUserVOInfo.getUserId();
                        String name = wxUserVOInfo.getUserName();
                        if (!TextUtils.isNull(id) && !TextUtils.isNull(name)) {
                            MessageRouteUtil.goPrivateLetterActivity(this, name, id);
                            InterpersonalLogUtils.sendT041ClickLog(12, 4);
                        }
                    }

                } else if ("0".equals(flag) || "2".equals(flag) || "3".equals(flag)) {
                    // Flags 0, 2 and 3 open the add-friend request screen with the id held in
                    // mUserId. Any other flag on iv_right does nothing.
                    InterpersonalGuestInfo.WxUserVOInfo wxUserVOInfo = listInfo.getWxUserVO();
                    if (null != wxUserVOInfo) {
                        mUserId = wxUserVOInfo.getUserId();
                    }
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2(this, mUserId);
                    InterpersonalLogUtils.sendT046ClickLog(11, 7);
                }
            }
        }
        else if (viewId==R.id.tv_states){
            if (object instanceof InterpersonalGuestInfo.ListInfo){
                InterpersonalGuestInfo.ListInfo listInfo=(InterpersonalGuestInfo.ListInfo)object;
                String flag=listInfo.getFriendflag();
                // Only flag 4 reacts to a tap on the status text, opening the recently-applied
                // screen.
                if("4".equals(flag)){
                    InterpersonalRouteUtil.goInterpersonalRecentlyAppliedActivity(this);
                }
            }
        }
    }

    /**
     * Places every not-yet-added row whose view time is at or after the given threshold. A row
     * below every threshold is never placed and is not shown. Example: a row below the first
     * threshold but at or above the second is skipped on the first call and placed on the second,
     * after that threshold's header.
     */
    private void setDataTimeSorting(List<InterpersonalGuestInfo.ListInfo> list, Long time) {

        for (InterpersonalGuestInfo.ListInfo listInfo : list) {
            if (!listInfo.isAdd()){
                String viewTime = listInfo.getViewTime();
                // Rows without a view time are skipped. A non-numeric value would make parseLong
                // throw NumberFormatException.
                if (TextUtils.isNull(viewTime)) continue;

                Long timeL = Long.parseLong(viewTime);
                if (timeL >= time){
                    setData(mFilterDateList, time, listInfo);
                }
            }
        }
    }

    private void setData(List<Long> filterDateList, long timeL, InterpersonalGuestInfo.ListInfo viewTime) {

        // This threshold's header is already in the adapter, from this page or an earlier one, so
        // only the row is appended.
        if (filterDateList.contains(timeL)) {
            viewTime.setAdd(true);
            $(CommonAdapter.class).addItem(viewTime);
            return;
        }

        // The Long fields unbox here, so these compare numeric values, not references. Only a
        // threshold equal to one of the five fields gets a header string.
        if (timeL == mTodayStartTime) {
            //显示今天
            $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_today));
        } else if (timeL == mYesterdayStartTime) {
            //显示昨天
            $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_yesterday));
        } else if (timeL == mOneMouthStartTime) {
            //显示一个月
            $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_one_mouth));
        } else if (timeL == mSixMouthStartTime) {
            //显示半年
            $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_six_mouth));
        } else if (timeL == mOneYearStartTime) {
            //显示一年
            $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_one_year));
        }

        // Marking the row as added stops later threshold passes from placing it a second time.
        viewTime.setAdd(true);
        $(CommonAdapter.class).addItem(viewTime);

        // Recorded after the first row so the next row under the same threshold skips the header.
        filterDateList.add(timeL);
    }
}
