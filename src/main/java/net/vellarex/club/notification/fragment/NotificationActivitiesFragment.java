/*
 * Shows the associated-activity picker of a notification form and fills its choice list from the
 * server. initData reads the identifier argument, builds the view from the inherited item's extend
 * data (preset id and name), then asks NotificationPresenter for one page of activities, with the
 * endpoint picked by the identifier. onBind turns either response into SelectListBottomViewInfo
 * entries and hands them to the view's bottom dialog together with the id the view currently
 * holds. The listener stores each pick in mSelectListBottomViewInfo, which the public getter
 * returns to the caller.
 */
package net.vellarex.club.notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonnotification.bean.ExtendDTO;
import net.vellarex.club.commonnotification.bean.NotificationActivityInfo;
import net.vellarex.club.commonnotification.bean.NotificationInvestmentActivityInfo;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.commonwidget.bean.NotificationActivityViewInfo;
import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.listener.OnNotificationActivityListener;
import net.vellarex.club.notification.widget.NotificationActivityView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.utils.ChamberCacheUtils;

/**
 * 公告：关联活动
 */
public class NotificationActivitiesFragment extends BulkNotificationFragment {
    private NotificationActivityView mNotificationActivityView;
    /**
     * Only page 1 is ever requested; paired with the page size of 5000, a single request covers up
     * to 5000 activities and nothing loads further pages.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 5000;
    /**
     * Read from the fragment arguments; the value "2" switches the list request to the investment
     * activity endpoint, while any other value or null uses the chamber endpoint.
     */
    private String mIdentifier;
    /**
     * Holds the current selection: seeded from the item's extend data, replaced by each listener
     * callback, and returned by the public getter.
     */
    private SelectListBottomViewInfo mSelectListBottomViewInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.notification_fragment_activities;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        mNotificationActivityView = f(R.id.nav,NotificationActivityView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mNotificationActivityView.setOnNotificationActivityListener(mOnNotificationActivityListener);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIdentifier = bundle.getString(NotificationIntent.Identifier);
        }
        // The view is initialised before the list request so that it already holds the preset id,
        // which setActivityViewList reads back when the response is bound.
        initActivityView();
        getActivityNotificationList();
    }

    /**
     * 初始化选择活动视图
     */
    private void initActivityView(){
        NotificationActivityViewInfo info = new NotificationActivityViewInfo();
        info.setTitle(ResUtils.getString(R.string.common_associated_activities));
        info.setRequired(true);
        info.setEdit(mIsEdit);
        // Created only when absent, so a selection already stored is kept; if the item or its
        // extend data is null, the object stays as freshly constructed.
        if (null == mSelectListBottomViewInfo){
            mSelectListBottomViewInfo = new SelectListBottomViewInfo();
        }
        if (null != mItem){
            ExtendDTO extendDTO = mItem.getExtend();
            if (null != extendDTO){
                String id = extendDTO.getAssociationId();
                mSelectListBottomViewInfo.setId(id);
                String name = extendDTO.getActivityName();
                mSelectListBottomViewInfo.setName(name);
                info.setId(id);
                info.setName(name);
            }
        }
        mNotificationActivityView.initView(info);
    }

    /**
     * 获取活动公告列表
     */
    private void getActivityNotificationList(){
        ChamberInfo chamberInfo = ChamberCacheUtils.getCurrentChamberInfo();
        // Without a current chamber no request is sent and the picker list is never filled.
        if (null != chamberInfo){
            if ("2".equals(mIdentifier)) {
                // The investment endpoint is called with false and no chamber key; the other
                // endpoint is scoped by the current chamber's key.
                $(NotificationPresenter.class).getInvestmentActivityNotificationList(false, mCurrentPage, mPageSize);
            }else {
                $(NotificationPresenter.class).getActivityNotificationList(chamberInfo.getCkey(), mCurrentPage, mPageSize);
            }
        }
    }

    /**
     * 视图监听回调
     */
    private final OnNotificationActivityListener mOnNotificationActivityListener = new OnNotificationActivityListener() {
        @Override
        public void onNotificationActivity(SelectListBottomViewInfo selectListBottomViewInfo) {
            // Replaces rather than merges the stored selection, so the preset from the item is
            // dropped once the user picks.
            mSelectListBottomViewInfo = selectListBottomViewInfo;
        }
    };

    @Override
    public boolean onBind(String url, Object sender, NetWorkBindInfo<?> info, Object result, Object extra, boolean success) {
        // Both responses are reduced to a raw list and converted the same way; any other url skips
        // this, and the parent's onBind always runs afterwards and decides the return value.
        if ("Get_Activity_Notification_List".equals(url)) {
            if (result instanceof NotificationActivityInfo) {
                NotificationActivityInfo notificationActivityInfo = (NotificationActivityInfo) result;
                List<?> list = notificationActivityInfo.getList();

                setActivityViewList(list);
            }
        }else if ("Get_Investment_Activity_Notification_List".equals(url)) {
            if (result instanceof NotificationInvestmentActivityInfo) {
                NotificationInvestmentActivityInfo notificationActivityInfo = (NotificationInvestmentActivityInfo) result;
                List<?> list = notificationActivityInfo.getList();

                setActivityViewList(list);
            }
        }
        return super.onBind(url, sender, info, result, extra, success);
    }

    private void setActivityViewList(List<?> list){
        List<SelectListBottomViewInfo> resultList = new ArrayList<>();
        // A null or empty list yields an empty result, which still overwrites the view's list and
        // resets the dialog's choices.
        if (null != list && !list.isEmpty()){
            for (int index = 0; index < list.size(); index++) {
                Object item = list.get(index);
                // Items of neither DTO type are skipped silently, so the result can be shorter
                // than the input list.
                if (item instanceof NotificationActivityInfo.ListDTO){
                    NotificationActivityInfo.ListDTO info = (NotificationActivityInfo.ListDTO) item;
                    resultList.add(getSelectListBottomViewInfo(info.getId(), info.getActivityName()));
                }else if (item instanceof NotificationInvestmentActivityInfo.ListDTO){
                    NotificationInvestmentActivityInfo.ListDTO info = (NotificationInvestmentActivityInfo.ListDTO) item;
                    resultList.add(getSelectListBottomViewInfo(info.getId(), info.getActivityName()));
                }
            }
        }
        NotificationActivityViewInfo notificationActivityViewInfo = mNotificationActivityView.getNotificationActivityViewInfo();
        String id = null;
        // The list is stored on the view's info and that info's id is passed along so the dialog
        // can mark the preset activity; if the info is null the id stays null.
        if (null != notificationActivityViewInfo){
            notificationActivityViewInfo.setList(resultList);
            id = notificationActivityViewInfo.getId();
        }
        mNotificationActivityView.setSelectListBottomDialog(resultList, id);
    }

    /**
     * Builds one choice entry from an id and name pair; for example id "7" and name "Expo" gives
     * an entry with exactly those two fields.
     */
    private SelectListBottomViewInfo getSelectListBottomViewInfo(String id , String name){
        SelectListBottomViewInfo selectListBottomViewInfo = new  SelectListBottomViewInfo();
        selectListBottomViewInfo.setId(id);
        selectListBottomViewInfo.setName(name);
        return selectListBottomViewInfo;
    }

    /**
     * Returns the user's last pick, else the preset from the item, else the freshly constructed
     * entry; it is not null once initActivityView has run.
     */
    public SelectListBottomViewInfo getSelectListBottomViewInfo(){
        return mSelectListBottomViewInfo;
    }
}
