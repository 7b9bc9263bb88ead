/*
 * Screen where the user picks up to 300 submitters for a card, browsing their friends or the
 * departments and members of chambers they have joined, with paging, a search screen and a bottom
 * bar that lists the chosen people. initData requests the first friend page and the joined-chamber
 * list, and onBind routes each response by tag to setChamberData, setDepartmentData or
 * setDynamicLabelData. The shared fields mPage, mType, mChamberKey and mDepartmentId drive every
 * getDynamicFriendList request, and getDynamicOrganizationList resets paging to page 1 in type 2.
 * mChooseFriendList holds the selection, and row select flags and department counts are recomputed
 * from it.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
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
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnChooseChamberListener;
import net.vellarex.club.card.widget.CardChamberLabelView;
import net.vellarex.club.card.widget.CardSubmitterBottomView;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.bean.DynamicOrganizationInfo;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.provider.IDynamicChamberDepartmentViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicFriendViewProvider;
import net.vellarex.club.commonscommon.bean.CommonDepartmentInfo;
import net.vellarex.club.commonscommon.bean.CommonDepartmentListInfo;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.SearchEntryView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;

import org.greenrobot.eventbus.Subscribe;

// 选择提交人页
@NoneSmartSwipe
public class CardChooseSubmitterActivity extends BaseActivity<CommonHolder> {
    /**
     * Also the load-more threshold in type 1: a returned page holding a full 20 items means more
     * may follow.
     */
    private final int mPageSize = 20; //分页记录数
    /**
     * Checked only when a row is being added in onClickItemView.
     */
    private final int mMaxFriendCount = 300;//目前让最多选择300个提交人
    /**
     * Sent with every friend-list and organization request; cleared to empty when a chamber or
     * label is chosen.
     */
    private String mChamberKey = "";//商会槽位，用于查询商会下数据
    private String mDepartmentId = "";//部门id,用于查询部门下得数据
    /**
     * 1-based page counter: incremented by load-more, reset to 1 by getDynamicOrganizationList and
     * label choice.
     */
    private int mPage = 1; //拉取数据页数
    /**
     * Label data; setDynamicLabelData inserts a built "my friends" entry at index 0, ahead of the
     * joined chambers.
     */
    private List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> mChamberList;//商会标签槽位数据
    /**
     * Decides which part of the friend-list response setChamberData reads: friendVOList for 1,
     * memberRespCommonPage for 2.
     */
    private int mType = 1; // 1.查询全部的 2.查询部门的
    /**
     * First entry of the last department response, reused to put the chamber label in front when a
     * department is opened.
     */
    private CommonDepartmentInfo.DynamicDepartmentList mChamberData;//商会部门数据
    private String mSubmitCardId;//卡ID
    /**
     * Selection list; row flags are derived from it through isSelected, which compares with
     * equals.
     */
    private List<CommonFriendInfo> mChooseFriendList = new ArrayList<>();//已经选中的好友列表
    private CardSubmitterBottomView mBottomView;//底部view
    private CardChamberLabelView mCardChamberLabelView;//标签

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.card_activity_choose_submitter;
    }

    @Override
    public void initLayout() {
        mCardChamberLabelView = f(R.id.cclv, CardChamberLabelView.class);
        mBottomView = f(R.id.csbv, CardSubmitterBottomView.class);
        // View types 1 and 2 registered here must match the values returned by
        // mOnGetItemViewTypeListener; the provider classes are looked up by their route paths.
        $(R.id.rv_friend).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout($(IDynamicFriendViewProvider.class, "/ysh_club_dynamic/activity/DynamicFriendViewProvider").getViewClass(), 1)
                .layout($(IDynamicChamberDepartmentViewProvider.class, "/ysh_club_dynamic/activity/DynamicChamberDepartmentViewProvider").getViewClass(), 2)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        // Pull-to-refresh is off; only load-more paging is used.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
    }

    @Override
    public void initData() {
        Intent inIntent = getIntent();
        if (null != inIntent) {
            // The card id is forwarded to the bottom view and to the search screen.
            mSubmitCardId = inIntent.getStringExtra(CardIntent.Card_ID);
            if (!TextUtils.isNull(mSubmitCardId))
                mBottomView.setCardId(mSubmitCardId);
        }
        f(R.id.sev, SearchEntryView.class).setText(ResUtils.getString(R.string.common_search));
        // Holder state 1 while the first request is outstanding; the friend-list response switches
        // it to 3, and an empty first page to 2.
        $(CommonHolderView.class).show(1);
        $(DynamicPresenter.class).getDynamicFriendList(mPage, mPageSize, mType, mChamberKey, mDepartmentId);
        // With joined chambers, up to 100 audited ones are fetched and the response builds the
        // labels; otherwise the labels are built at once with only the "my friends" entry.
        if (0 < UserInfoManager.getJoinNum()) {
            $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgJoinListAuditedList(UserInfoManager.getId(), 1, 100);
        } else {
            setDynamicLabelData();
        }
    }

    @Override
    public void initEvent() {
        mCardChamberLabelView.setOnChooseChamberListener(mOnChooseChamberListener);
        $(R.id.sev).listener(this);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        // The screen closes once a card submission succeeds.
        if (iEvent.isIt(CardEvent.Card_Submit_Success)) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (R.id.sev == view.getId()) {
            // Hands the current selection and card id to search; the result comes back under
            // request code 2069.
            CardRouteUtil.goCardSearchSubmitterActivity(this, mChooseFriendList, mSubmitCardId, 2069);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 2069://搜索完成
                    // The whole selection is replaced by the list returned from search, then every
                    // visible row is resynced.
                    mChooseFriendList = (List<CommonFriendInfo>) intent.getSerializableExtra(CardIntent.Submitter);
                    updateChooseFriendStatus();
                    break;
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, type, view, adapter, listView);
        if (item instanceof CommonFriendInfo) {//好友列表
            CommonFriendInfo itemData = (CommonFriendInfo) item;
            boolean isSelect = itemData.isSelect();
            // The cap blocks only additions: with 300 chosen, tapping an unselected friend shows
            // the toast, while tapping a selected one still removes it.
            if (!isSelect && mChooseFriendList.size() >= mMaxFriendCount) {//如果已经大于等于最大数并且还是未选中时状态，则拒绝添加
                ToastUtils.showToast(ResUtils.getString(R.string.common_choose_friend_tips));
                return;
            }
            // chooseFriend adds or removes by list membership, not by the row flag; the flag is
            // then flipped to match.
            chooseFriend(itemData);
            itemData.setSelect(!isSelect);//设置选中状态
            mBottomView.setChooseFriendCount(mChooseFriendList.size());//设置已选数据
            $(CommonAdapter.class).notifyItemChanged(position);//列表
        } else if (item instanceof CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) {//部门列表
            // Puts the chamber entry into the label view before the department entry is appended
            // after it.
            if (!mCardChamberLabelView.isFirstItemIsChamberData() && null != mChamberData) {//如果第一个标签还不是商会数据
                mCardChamberLabelView.setChamberData(mChamberData);//先把商会当前标签添进去

            }
            CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO departmentData = (CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) item;
            departmentData.setSelect(true);
            mCardChamberLabelView.addDepartmentData(departmentData);
            // Filters switch to the tapped department and its chamber, and the reload restarts at
            // page 1 in type 2.
            mDepartmentId = departmentData.getId();
            mChamberKey = departmentData.getCkey();
            getDynamicOrganizationList();
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Each type string is the tag of one presenter request started from this screen.
        if ("Get_Social_Org_Join_List_Audited_List".equals(type)) {//我加入的商会
            if (data instanceof ChamberSocialOrganizationMyJoinListInfo) {
                mChamberList = ((ChamberSocialOrganizationMyJoinListInfo) data).getList();
                setDynamicLabelData();
            }
        } else if ("Get_Dynamic_Friend_List".equals(type)) {//动态好友列表
            // Any friend-list response ends the loading state, whether or not its data has the
            // expected type.
            $(CommonHolderView.class).show(3);
            if (data instanceof DynamicOrganizationInfo) {
                setChamberData((DynamicOrganizationInfo) data);
            }
        } else if ("Get_Dynamic_Organization_List".equals(type)) {//动态组织部门列表
            if (data instanceof CommonDepartmentInfo) {
                setDepartmentData((CommonDepartmentInfo) data);
            }
        }
        // super.onBind still runs for every tag.
        return super.onBind(type, bind, info, data, response, success);
    }

    /**
     * 更新选中好友列表的状态
     */
    private void updateChooseFriendStatus() {
        // Walks the rows after an external change to the selection: friend rows get their flag
        // from isSelected, department rows get the count of chosen friends in them.
        List<Object> items = $(CommonAdapter.class).getItems();
        CommonFriendInfo itemData;
        CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO itemData2;
        for (Object item : items) {
            if (item instanceof CommonFriendInfo) {
                itemData = ((CommonFriendInfo) item);
                itemData.setSelect(isSelected(itemData));
            } else if (item instanceof CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) {
                itemData2 = ((CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) item);
                itemData2.setAitCount(getChooseDynamicDepartmentFriendCount(itemData2.getId()));
            }
        }
        mBottomView.setChooseFriendCount(mChooseFriendList.size()).setChooseFriend(mChooseFriendList);//设置已选数据
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * 显示商会成员数据
     */
    private void setChamberData(DynamicOrganizationInfo data) {
        // Only pages after the first come from load-more, so the load-more spinner is finished
        // only then.
        if (1 < this.mPage) f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
        if (mType == 1) {
            List<CommonFriendInfo> list1 = data.getFriendVOList();
            if (null != list1 && !list1.isEmpty()) {
                for (CommonFriendInfo it : list1) {
                    it.setSelect(isSelected(it));
                }
                // Example: 20 items returned enables load-more, 19 disables it.
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list1.size() >= this.mPageSize);
                $(CommonAdapter.class).addItems(list1);
            } else {
                if (this.mPage == 1) {//就不显示布局全显示空的
                    showEmptyView();
                }
            }
        } else {
            // Type 2 paging uses the server's total pages: with totalPages 3 and mPage 3,
            // load-more is disabled.
            DynamicOrganizationInfo.MemberRespCommonPageDTO memberRespCommonPage = data.getMemberRespCommonPage();
            if (null != memberRespCommonPage) {
                Integer totalPage = memberRespCommonPage.getTotalPages();
                if (null != totalPage) {
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(totalPage > this.mPage);
                }
                List<CommonFriendInfo> listInfo = memberRespCommonPage.getList();
                if (null != listInfo && !listInfo.isEmpty()) {
                    for (CommonFriendInfo it : listInfo) {
                        it.setSelect(isSelected(it));
                    }
                    $(CommonAdapter.class).addItems(listInfo);
                    // A non-empty member page returns here and never reaches the empty check
                    // below.
                    return;
                }
            }
            // The empty view appears only on the first page when the adapter has no rows, so
            // department rows set earlier keep it hidden.
            if (this.mPage == 1 && $(CommonAdapter.class).getItemCount() <= 0) {//就不显示布局全显示空的
                showEmptyView();
            }
        }
    }

    /**
     * 显示部门数据
     */
    private void setDepartmentData(CommonDepartmentInfo data) {
        // Requests the members for the same chamber and department; those rows are appended
        // through setChamberData to the rows set here.
        $(DynamicPresenter.class).getDynamicFriendList(this.mPage, this.mPageSize, this.mType, this.mChamberKey, this.mDepartmentId);
        List<CommonDepartmentInfo.DynamicDepartmentList> list = data.getData();
        if (null != list && !list.isEmpty()) {
            // Only the first list entry is used as the chamber's department data.
            mChamberData = list.get(0);
            if (null != mChamberData) {
                List<CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO> departmentRespList = mChamberData.getDepartmentRespList();
                if (null != departmentRespList && !departmentRespList.isEmpty()) {
                    for (CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO it : departmentRespList) {
                        it.setAitCount(getChooseDynamicDepartmentFriendCount(it.getId()));
                    }
                    // setItems replaces all current rows with the department rows.
                    $(CommonAdapter.class).setItems(departmentRespList);
                    return;
                }
            }
        }
        // With no departments, the rows are cleared so later member rows stand alone.
        $(CommonAdapter.class).clear();
    }

    /**
     * 显示空图片布局提示
     */
    private void showEmptyView() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);//显示空内容图片
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_friend);//显示空内容
    }

    /**
     * 获取当前部门选中好友的数字
     */
    private int getChooseDynamicDepartmentFriendCount(String departmentId) {
        // Counts each chosen friend at most once per department, because of the break; a friend
        // listing the same department twice adds 1.
        int count = 0;
        if (null != mChooseFriendList && !mChooseFriendList.isEmpty()) {
            List<CommonDepartmentListInfo> list;
            for (CommonFriendInfo friendInfo : mChooseFriendList) {
                list = friendInfo.getDepartmentList();
                if (null != list && !list.isEmpty()) {
                    for (CommonDepartmentListInfo info : list) {
                        if (info.getDepartmentId().equals(departmentId)) {
                            count++;
                            break;
                        }
                    }
                }
            }
        }
        return count;
    }

    //选择商会
    private void onChooseChamber(String chamberKey) {
        // With no labels loaded, a chamber choice is ignored.
        if (null != mChamberList && !mChamberList.isEmpty()) {
            this.mDepartmentId = "";
            this.mChamberKey = chamberKey;
            String ckey;
            for (ChamberSocialOrganizationMyJoinListInfo.ListDTO info : mChamberList) {
                ckey = info.getCkey();
                // Marks only the label whose ckey matches as selected, then redraws the labels.
                if (!TextUtils.isNull(ckey) && ckey.equals(chamberKey)) {
                    info.setSelect(true);
                } else {
                    info.setSelect(false);
                }
            }
            mCardChamberLabelView.setLabelData(mChamberList);
            getDynamicOrganizationList();
        }
    }

    /**
     * 选择好友
     */
    private void chooseFriend(CommonFriendInfo data) {
        // remove(Object) also matches by equals, so it drops the first entry equal to this friend.
        if (isSelected(data)) {//如果它是选中的
            mChooseFriendList.remove(data);//移除
            mBottomView.removeChooseFriend(data);//设置已选数据=>移除当前数据
        } else {
            mChooseFriendList.add(data);
            mBottomView.addChooseFriend(data);//设置已选数据=>添加当前数据
        }
    }

    /**
     * 判断当前用户是否是已经选中过的
     */
    private boolean isSelected(CommonFriendInfo data) {
        boolean isSelect = false;
        if (null != mChooseFriendList && !mChooseFriendList.isEmpty()) {
            for (CommonFriendInfo item : mChooseFriendList) {
                if (item.equals(data)) {
                    isSelect = true;
                    break;
                }
            }
        }
        return isSelect;
    }

    /**
     * Every organization request restarts paging at page 1 and switches to type 2, so later
     * friend-list and load-more requests read member pages.
     */
    private void getDynamicOrganizationList() {
        this.mPage = 1;
        this.mType = 2;
        $(DynamicPresenter.class).getDynamicOrganizationList(mChamberKey, mDepartmentId);
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object itemData, CommonAdapter<T> adapter) {
            // Unknown item types get -1, which has no registered layout.
            int type = -1;
            if (itemData instanceof CommonFriendInfo) {
                type = 1;
            } else if (itemData instanceof CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) {
                type = 2;
            }
            return type;
        }
    };
    private final OnChooseChamberListener mOnChooseChamberListener = new OnChooseChamberListener() {
        @Override
        public void OnChooseLabelListener(ChamberSocialOrganizationMyJoinListInfo.ListDTO data) {
            // A label with a chamber id loads that chamber's departments; the entry built in
            // setDynamicLabelData sets no chamber id, so it goes back to the type 1 friend list
            // from page 1 with the rows cleared.
            mPage = 1;
            mChamberKey = data.getCkey();
            mDepartmentId = "";
            String chamberId = data.getChamberId();
            if (!TextUtils.isNull(chamberId)) {
                getDynamicOrganizationList();
            } else {
                mType = 1;
                $(CommonAdapter.class).clear();
                $(DynamicPresenter.class).getDynamicFriendList(mPage, mPageSize, mType, mChamberKey, mDepartmentId);
            }
        }

        @Override
        public void OnChooseChamberListener(String chamberKey) {
            onChooseChamber(chamberKey);
        }

        @Override
        public void OnChooseDepartmentListener(CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO data) {
            onChooseDepartment(data);
        }
    };

    private void onChooseDepartment(CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO data) {
        this.mDepartmentId = data.getId();
        this.mChamberKey = data.getCkey();
        getDynamicOrganizationList();
    }

    private void setDynamicLabelData() {
        // An existing label list is reused, and the new entry is inserted at index 0 so "my
        // friends" comes first and starts selected.
        if (null == this.mChamberList || this.mChamberList.isEmpty())
            this.mChamberList = new ArrayList<>();
        ChamberSocialOrganizationMyJoinListInfo.ListDTO info = new ChamberSocialOrganizationMyJoinListInfo.ListDTO();
        info.setChamberName(ResUtils.getString(R.string.common_my_friend));
        info.setSelect(true);
        mChamberList.add(0, info);
        mCardChamberLabelView.setLabelData(mChamberList);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Requests the next page with the current filters; mType decides which part of the
            // response setChamberData reads.
            mPage++;
            $(DynamicPresenter.class).getDynamicFriendList(mPage, mPageSize, mType, mChamberKey, mDepartmentId);
        }
    };
}
