/*
 * A dialog that lets the user pick notification recipients in one of three modes set by
 * setGroupType. Type 2 lists a chamber's posts, type 3 walks departments level by level, and type
 * 4 shows departments plus the paged members of each level. initData sends the first request
 * through the presenters. onBind receives the results, marks entries that match the echo lists as
 * selected and fills RecipientAdapter. Item clicks, the select-all box and the breadcrumbs all
 * update shared state: mSelectCount, the list on screen, and mSelectMap, which holds every visited
 * department level by id so selections survive navigation. Confirm, the left nav button or the
 * back key gather the selected items, hand them to the listener and dismiss.
 */
package net.vellarex.club.notification.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonnotification.bean.ChooseRecipientInfo;
import net.vellarex.club.commonorganization.bean.ChooseDepartmentAndMemberInfo;
import net.vellarex.club.commonorganization.bean.OrganizationChamberDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDataInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonorganization.presenter.OrganizationPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.adapter.BreadCrumbsAdapter;
import net.vellarex.club.notification.adapter.RecipientAdapter;
import net.vellarex.club.notification.listener.ChooseRecipientListener;
import net.vellarex.club.notification.widget.ChooseDepartmentView;
import net.vellarex.club.notification.widget.ChooseMemberView;
import net.vellarex.club.notification.widget.ChoosePostView;
import net.vellarex.commonchamber.bean.BreadCrumbsInfo;
import net.vellarex.commonchamber.bean.ChamberPostInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

/**
 * The class is its own View.OnClickListener, so the confirm text and the select-all checkbox share
 * the one onClick handler.
 */
public class ChooseRecipientDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {

    /**
     * -1 matches no branch in getCurrentTypeData, onClick or getSelectRecipient. Until
     * setGroupType runs, nothing is loaded and a confirm returns an empty list.
     */
    private int mGroupType = -1;
    private CheckBox mCbAll;
    //选中的人数
    private int mSelectCount = 0;
    //总人数
    private int mTotal = 0;
    /**
     * Optional; onConfirm skips the callback when this is null but still dismisses.
     */
    private ChooseRecipientListener mChooseRecipientListener;
    /**
     * Empty means the chamber root; in that case saveLastNodeData and the navigation handlers key
     * the level by mCKey instead.
     */
    private String mDepartmentId = "";
    /**
     * Passed to every presenter request, and used as the mSelectMap key for the root level.
     */
    private String mCKey = "";
    private String mChamberName = "";
    //当前页码
    private int mCurrentPage = 1;
    //一页条数
    private int mPageSize = 10;
    /**
     * Pull-to-refresh is turned off in initLayout; only load-more is used, and only to page
     * members.
     */
    private AppRefreshLayout mRefreshLayout;
    //面包屑列表
    private List<BreadCrumbsInfo> mBreadCrumbsInfo = new ArrayList<>();
    /**
     * Scratch holder for the snapshot most recently saved or restored; each save creates a new
     * one.
     */
    private ChooseDepartmentAndMemberInfo mChooseInfo;
    /**
     * Maps a department id (or mCKey for the root) to a ChooseDepartmentAndMemberInfo snapshot:
     * that level's list, select-all state, page and load-more flag. getSelectDepartment and the
     * counting helpers read selections from these snapshots.
     */
    private HashMap<String, Object> mSelectMap = new HashMap<>();
    /**
     * The entries of the level on screen: departments first, then member pages appended in type 4.
     * Item clicks use the adapter position as an index into this list.
     */
    private List<OrganizationDepartmentAndMemberInfo> mDepartmentAndMemberList;
    /**
     * When false, item clicks and select-all do nothing, and setGroupType keeps the echo lists
     * whose entries are preselected on load.
     */
    private boolean mIsEdit = true;
    //返回之前选中人员
    private List<OrganizationDepartmentAndMemberInfo> mEchoDepartmentAndMemberInfo;
    /**
     * Posts to preselect; onBind matches them to the loaded posts by getId().
     */
    private List<ChamberPostInfo> mEchoPostInfos;
    /**
     * Rebuilt on every confirm and handed to the listener.
     */
    private List<Object> mLastSelectList = new ArrayList<>();
    /**
     * Load-more state of the current level. It is true after a full member page and false after a
     * short one.
     */
    private boolean mCurrentDepartmentLoadMoreStatus;
    /**
     * Posts from the Get_Chamber_Member_Post response; null until that response arrives.
     */
    private List<ChamberPostInfo> mSelectPostList;

    public ChooseRecipientDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.notification_dialog_choose_recipient;
    }

    @Override
    public void initLayout() {
        setFontDark();
        // Vertical scrolling is disabled so the breadcrumb row wraps its chips onto new lines
        // instead of scrolling inside itself.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        $(R.id.rv_bread_crumbs).layoutManager(flexboxLayoutManager).adapter($(BreadCrumbsAdapter.class));
        mRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        $(R.id.rv).linearManager(true).adapter($(RecipientAdapter.class));
        // Each row type maps to its view class. onGetItemViewTypeListener picks the type from the
        // item's class or its layout_type.
        $(RecipientAdapter.class).layout(ChooseMemberView.class, ChooseRecipientInfo.Choose_Member)
                .layout(ChooseDepartmentView.class, ChooseRecipientInfo.Choose_Department)
                .layout(ChoosePostView.class, ChooseRecipientInfo.Choose_Post).setOnGetItemViewTypeListener(onGetItemViewTypeListener);
        mCbAll = f(R.id.cb_all, CheckBox.class);
        mCbAll.setChecked(false);
        // Load-more is enabled or disabled per mode later; pull-to-refresh stays off.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        // Which request runs depends on mGroupType, so setGroupType and setChamberInfo have to run
        // before this.
        getCurrentTypeData();
    }

    @Override
    public void initEvent() {
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(onNavBarItemClickListener);
        $(BreadCrumbsAdapter.class).setOnItemListeners();
        $(BreadCrumbsAdapter.class).setOnAdapterListener(onBreadCrumbsListener);
        $(RecipientAdapter.class).setOnItemListeners();
        $(RecipientAdapter.class).setOnAdapterListener(onDataListListener);
        $(R.id.tv_confirm).listener(this);
        // The select-all box gets a listener only in edit mode; onClick also checks mIsEdit before
        // acting.
        if (mIsEdit) {
            mCbAll.setOnClickListener(this);
        }
        mRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);
    }

    /**
     * Only the first left button acts: it confirms the current selection. Every handler returns
     * false.
     */
    private OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            onConfirm();
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }
    };


    @Override
    public void onClick(View v) {
        // The base dialog handles the click first; the branches below then act on the view id.
        super.onClick(v);
        if (v.getId() == R.id.tv_confirm) {
            onConfirm();
        } else if (v.getId() == R.id.cb_all) {
            if (!mIsEdit) {
                return;
            }
            // Select-all only acts in post and department modes. In member mode its container is
            // hidden by getCurrentTypeData.
            if (mGroupType == 2) {
                changePostSecletAllStatus();
            } else if (mGroupType == 3) {
                changeDepartmentSelectAllStatus();
            }
        }
    }

    private void onConfirm() {
        // Cleared first so repeated confirms do not pile up earlier results.
        mLastSelectList.clear();
        mLastSelectList.addAll(getSelectRecipient());
        if (mChooseRecipientListener != null) {
            // The listener gets the same list instance on every confirm, refilled each time.
            mChooseRecipientListener.onSelectDate(mLastSelectList);
        }
        // The dialog is dismissed whether or not a listener is set.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * In department and member modes, the level on screen is saved first. mSelectMap then holds
     * every visited level, including the current one, and the result is read from those snapshots
     * alone.
     */
    private Collection<?> getSelectRecipient() {
        ArrayList<Object> selectList = new ArrayList<>();
        if (mGroupType == 2) {
            getSelectPost(selectList);
        } else if (mGroupType == 3 || mGroupType == 4) {
            //保存当前数据
            saveLastNodeData();
            getSelectDepartment(selectList);
        }
        return selectList;
    }

    /**
     * Walks every saved level and adds each selected entry. A selected department and a selected
     * member inside it are added as separate entries. HashMap key order decides the order, so it
     * does not follow the visit order.
     */
    private void getSelectDepartment(ArrayList<Object> selectList) {
        for (String key : mSelectMap.keySet()) {
            // The cast holds because saveLastNodeData is the only place that writes to mSelectMap,
            // and it stores ChooseDepartmentAndMemberInfo.
            List<OrganizationDepartmentAndMemberInfo> chooseList = ((ChooseDepartmentAndMemberInfo) mSelectMap.get(key)).chooseList;
            for (int j = 0; j < chooseList.size(); j++) {
                if (chooseList.get(j).isSelect) {
                    selectList.add(chooseList.get(j));
                }
            }
        }
    }

    private void getSelectPost(ArrayList<Object> selectList) {
        // Before the post response arrives, the list is null and nothing is added.
        if (mSelectPostList != null) {
            for (int j = 0; j < mSelectPostList.size(); j++) {
                if (mSelectPostList.get(j).isSelected()) {
                    selectList.add(mSelectPostList.get(j));
                }
            }
        }
    }

    private void changePostSecletAllStatus() {
        if (mSelectPostList == null || mSelectPostList.size() == 0) {
            return;
        }
        if (mGroupType == 2) {
            // Checking all first resets the count to 0, then adds every post's member number, so
            // posts already selected are not counted twice. Example: posts of 3 and 5 members with
            // the first selected gives a count of 3, which becomes 0, then 3, then 8. Unchecking
            // subtracts each post's number from 8, giving 0.
            if (mCbAll.isChecked()) {
                mSelectCount = 0;
            }
            for (int i = 0; i < mSelectPostList.size(); i++) {
                mSelectPostList.get(i).setSelected(mCbAll.isChecked());
                setPostSelectCount(i);
            }
            $(RecipientAdapter.class).notifyDataSetChanged();
            // The total passed here is the sum of member numbers across all posts.
            updateConfirmBt(getPostMemberCount(), mSelectCount);
        }
    }

    private void changeDepartmentSelectAllStatus() {
        if (mDepartmentAndMemberList == null || mDepartmentAndMemberList.size() == 0) {
            return;
        }
        if (mCbAll.isChecked()) {
            // Checking all first clears the entries already selected on this level, so each
            // entry's peopleCount is then added once and other levels keep their count.
            for (int i = 0; i < mDepartmentAndMemberList.size(); i++) {
                if (mDepartmentAndMemberList.get(i).isSelect) {
                    mDepartmentAndMemberList.get(i).isSelect = false;
                    setDepartmentSelectCount(i, mDepartmentAndMemberList);
                }
            }
        }
        // Every entry takes the box's state. setDepartmentSelectCount then adds or subtracts its
        // peopleCount and adjusts saved sub-levels. Example: departments of 4 and 6 people with
        // the first selected gives a count of 4; the clearing pass makes it 0 and this pass makes
        // it 10.
        for (int i = 0; i < mDepartmentAndMemberList.size(); i++) {
            mDepartmentAndMemberList.get(i).isSelect = mCbAll.isChecked();
            setDepartmentSelectCount(i, mDepartmentAndMemberList);
        }
        $(RecipientAdapter.class).notifyDataSetChanged();
        // The total is the chamber-wide count set when the root level loaded.
        updateConfirmBt(mTotal, mSelectCount);
    }

    private void getCurrentTypeData() {
        // Mode 2 loads posts with no breadcrumbs or paging. Modes 3 and 4 load departments of
        // mDepartmentId, which is the root when empty, and push a root breadcrumb whose empty tag
        // id marks the chamber.
        if (mGroupType == 2) {
            f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.notification_choose_post));
            $(R.id.rv_bread_crumbs).visible(false);
            mRefreshLayout.setEnableLoadMore(false);
            $(ChamberPresenter.class).getChamberMemberPost(mCKey);
        } else if (mGroupType == 3) {
            f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.notification_choose_department));
            $(R.id.rv_bread_crumbs).visible(true);
            mRefreshLayout.setEnableLoadMore(false);
            $(OrganizationPresenter.class).getDepartment(mCKey, mDepartmentId);
            setBreadCrumbsData(mChamberName, "");
        } else if (mGroupType == 4) {
            f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.notification_choose_member));
            // Member mode hides select-all entirely. Load-more is not changed here, so the
            // layout's own setting applies until the first member page arrives.
            $(R.id.fl_checkbox).visible(View.GONE);
            $(OrganizationPresenter.class).getDepartment(mCKey, mDepartmentId);
            setBreadCrumbsData(mChamberName, "");
        }
    }

    private void setBreadCrumbsData(String chamberName, String tagId) {
        BreadCrumbsInfo breadCrumbsInfo = new BreadCrumbsInfo(chamberName, tagId);
        // Appends to the trail; onBreadCrumbsListener trims it when the user jumps back.
        mBreadCrumbsInfo.add(breadCrumbsInfo);
        $(BreadCrumbsAdapter.class).setItems(mBreadCrumbsInfo);
    }

    @Override
    public boolean onBind(String apiName, Object json, NetWorkBindInfo<?> tag, Object response, Object data, boolean success) {
        // Dispatches on the API name. Each branch checks the response type before casting, and
        // every response still reaches super.onBind.
        if (apiName.equals("Get_Chamber_Member_Post")) {
            if (response instanceof List<?>) {
                mSelectPostList = (ArrayList<ChamberPostInfo>) response;
                // Posts whose id matches an echo entry are selected and their member numbers added
                // through setPostSelectCount.
                if (mEchoPostInfos != null) {
                    for (int i = 0; i < mSelectPostList.size(); i++) {

                        for (ChamberPostInfo chamberPostInfo : mEchoPostInfos) {
                            if (chamberPostInfo.getId().equals(mSelectPostList.get(i).getId())) {
                                mSelectPostList.get(i).setSelected(true);
                                setPostSelectCount(i);
                            }
                        }
                    }
                }
                $(RecipientAdapter.class).setItems(mSelectPostList);
                // The total counts members across posts, not the number of posts.
                mTotal = getPostMemberCount();
                updateConfirmBt(mTotal, mSelectCount);
            }
        } else if (apiName.equals("Get_Organization_List")) {
            if (response instanceof OrganizationDataInfo) {
                // Each department load starts with select-all unchecked; it is re-evaluated after
                // later clicks.
                mCbAll.setChecked(false);
                OrganizationDataInfo dataInfo = (OrganizationDataInfo) response;
                if (dataInfo.data != null && dataInfo.data.size() > 0) {
                    OrganizationChamberDataInfo organizationChamberDataInfo = dataInfo.data.get(0);
                    // With echo data, every department gets its row type and showPeopleCount. Only
                    // the departments matching an echo id are selected, given groupType and
                    // counted. Without echo data, every department gets groupType.
                    if (mEchoDepartmentAndMemberInfo != null) {
                        for (int i = 0; i < organizationChamberDataInfo.departmentRespList.size(); i++) {
                            organizationChamberDataInfo.departmentRespList.get(i).layout_type = ChooseRecipientInfo.Choose_Department;
                            // Head counts are shown on department rows only in member mode.
                            organizationChamberDataInfo.departmentRespList.get(i).showPeopleCount = mGroupType == 4;
                            for (OrganizationDepartmentAndMemberInfo address : mEchoDepartmentAndMemberInfo) {
                                if (organizationChamberDataInfo.departmentRespList.get(i).id.equals(address.id)) {
                                    organizationChamberDataInfo.departmentRespList.get(i).isSelect = true;
                                    organizationChamberDataInfo.departmentRespList.get(i).groupType = mGroupType;
                                    setDepartmentAndMemberSelectCount(i, organizationChamberDataInfo.departmentRespList);
                                }
                            }
                        }
                    } else {
                        for (OrganizationDepartmentAndMemberInfo departmentRespList : organizationChamberDataInfo.departmentRespList) {
                            departmentRespList.layout_type = ChooseRecipientInfo.Choose_Department;
                            departmentRespList.showPeopleCount = mGroupType == 4;
                            departmentRespList.groupType = mGroupType;
                        }
                    }
                    // A fresh list is used because the member pages that follow are appended to
                    // it.
                    mDepartmentAndMemberList = new ArrayList<>();
                    mDepartmentAndMemberList.addAll(organizationChamberDataInfo.departmentRespList);
                    $(RecipientAdapter.class).setItems(mDepartmentAndMemberList);
                    // The total is read from the response only at the root level (empty
                    // mDepartmentId), so entering a sub-department keeps the chamber-wide total. A
                    // missing count gives 0.
                    if (TextUtils.isNull(mDepartmentId)) {

                        mTotal = TextUtils.isNull(organizationChamberDataInfo.count) ? 0 : Integer.parseInt(organizationChamberDataInfo.count);

                        updateConfirmBt(mTotal, mSelectCount);
                    }
                    if (mGroupType == 4) {
                        // Member mode then requests the first member page of the same department;
                        // onBind appends it below the department rows.
                        $(OrganizationPresenter.class).getMemberV2(mCKey, mDepartmentId, "", mCurrentPage, mPageSize);
                    } else {
                        // A department-mode level with no departments shows the empty placeholder
                        // and hides both the select-all box and the bottom bar.
                        if ($(RecipientAdapter.class).getItems().size() == 0) {
                            $(CommonHolderView.class).show(2).$(2, R.id.iv_load).image(ResUtils.getDrawable(R.drawable.notification_ic_empty));
                            $(CommonHolderView.class).show(2).$(2, R.id.tv_tip).text("暂无部门");
                            $(R.id.fl_checkbox).visible(false);
                            $(R.id.rl_bottom).visible(false);
                        }

                    }
                }
            }
        } else if (apiName.equals("Get_Member_List")) {
            if (response instanceof OrganizationDataInfo) {
                OrganizationDataInfo organizationDataInfo = (OrganizationDataInfo) response;
                ArrayList<OrganizationDepartmentAndMemberInfo> list = organizationDataInfo.page.list;
                // A null page list leaves the paging state and the list as they were, and the
                // load-more spinner is not finished.
                if (list != null) {
                    mRefreshLayout.finishLoadMore(true);
                    // A full page (10 by default) means more may follow, so the page advances and
                    // load-more stays available. A short page, such as 7 items, turns load-more
                    // off for this level.
                    if (list.size() == mPageSize) {
                        mCurrentPage++;
                        mCurrentDepartmentLoadMoreStatus = true;
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                        mCurrentDepartmentLoadMoreStatus = false;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        // Each row becomes a member row. Echo matches are selected and add 1 each
                        // through setDepartmentAndMemberSelectCount.
                        list.get(i).layout_type = ChooseRecipientInfo.Choose_Member;
                        if (mEchoDepartmentAndMemberInfo != null) {
                            for (OrganizationDepartmentAndMemberInfo address : mEchoDepartmentAndMemberInfo) {
                                if (list.get(i).id.equals(address.id)) {
                                    list.get(i).isSelect = true;
                                    setDepartmentAndMemberSelectCount(i, list);
                                }
                            }
                        }
                    }
                    // The page is appended after the department rows, so adapter positions in item
                    // clicks still index mDepartmentAndMemberList.
                    mDepartmentAndMemberList.addAll(list);
                    $(RecipientAdapter.class).setItems(mDepartmentAndMemberList);
                }
            }
        }
        return super.onBind(apiName, json, tag, response, data, success);
    }

    /**
     * Sums the memberNum strings of all posts, treating blank ones as 0. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private int getPostMemberCount() {
        if (mSelectPostList == null) {
            return 0;
        }
        int memberCount = 0;
        for (int i = 0; i < mSelectPostList.size(); i++) {
            if (!TextUtils.isNull(mSelectPostList.get(i).getMemberNum())) {
                memberCount += Integer.parseInt(mSelectPostList.get(i).getMemberNum());
            }
        }
        return memberCount;
    }

    /**
     * On API 23 and later this makes the status bar transparent and asks for dark status icons; on
     * older versions the window is left unchanged.
     */
    public void setFontDark() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置返回之前选中项选中数量
     */
    private void setDepartmentAndMemberSelectCount(int position, List<OrganizationDepartmentAndMemberInfo> departmentAndMemberList) {
        // Callers flip isSelect first, so a select adds and an unselect subtracts. Members count
        // as 1; departments go through setDepartmentSelectCount for peopleCount and saved
        // sub-levels.
        if (departmentAndMemberList.get(position).layout_type == ChooseRecipientInfo.Choose_Member) {
            if (departmentAndMemberList.get(position).isSelect) {
                mSelectCount++;
            } else {
                mSelectCount--;
            }
        } else {
            setDepartmentSelectCount(position, departmentAndMemberList);
        }
    }

    /**
     * 保存当前数据
     */
    private void saveLastNodeData() {
        // Nothing is saved before a level has loaded. The key matches the one the navigation
        // handlers use, and saving again overwrites that level's earlier snapshot.
        if (mDepartmentAndMemberList != null) {
            mChooseInfo = new ChooseDepartmentAndMemberInfo();
            mChooseInfo.setChooseList(mDepartmentAndMemberList);
            mChooseInfo.allIn = mCbAll.isChecked();
            mChooseInfo.page = mCurrentPage;
            mChooseInfo.currentDepartmentEnableLoadMore = mCurrentDepartmentLoadMoreStatus;
            String departmentId = TextUtils.isNull(mDepartmentId) ? mCKey : mDepartmentId;
            mSelectMap.put(departmentId, mChooseInfo);
        }
    }

    /**
     * 刷新全选按钮状态
     */
    private void updateDepartmentAllInStatus() {
        if (mDepartmentAndMemberList == null) {
            return;
        }
        // An empty list leaves isAllIn true, so the box ends up checked.
        boolean isAllIn = true;
        for (int i = 0; i < mDepartmentAndMemberList.size(); i++) {
            if (!mDepartmentAndMemberList.get(i).isSelect) {
                isAllIn = false;
                break;
            }
        }
        mCbAll.setChecked(isAllIn);
    }

    /**
     * 获取之前的选中数据
     */
    private void setDepartmentOldListData(String departmentId) {
        // Callers check containsKey first; a missing key would leave mChooseInfo null and fail on
        // the next line.
        mChooseInfo = (ChooseDepartmentAndMemberInfo) mSelectMap.get(departmentId);
        mCbAll.setChecked(mChooseInfo.allIn);
        // Restoring the page and load-more flag lets paging continue where this level left off
        // rather than starting over.
        mCurrentPage = mChooseInfo.page;
        mCurrentDepartmentLoadMoreStatus = mChooseInfo.currentDepartmentEnableLoadMore;
        mDepartmentAndMemberList = new ArrayList<>();
        mDepartmentAndMemberList.addAll(mChooseInfo.getChooseList());
        $(RecipientAdapter.class).setItems(mDepartmentAndMemberList);
        mRefreshLayout.setEnableLoadMore(mCurrentDepartmentLoadMoreStatus);
    }

    private void setPostSelectCount(int position) {
        // Called after the toggle, so the post's member number is added when it becomes selected
        // and removed when it is unselected.
        if (mSelectPostList.get(position).isSelected()) {
            mSelectCount += getMemberCount(mSelectPostList.get(position).getMemberNum());
        } else {
            mSelectCount -= getMemberCount(mSelectPostList.get(position).getMemberNum());
        }
    }

    private void setDepartmentSelectCount(int position, List<OrganizationDepartmentAndMemberInfo> list) {
        boolean isSelect = list.get(position).isSelect;
        // If this department has sub-departments and that sub-level was visited,
        // updataSubdepartmentSelectCount first moves the count for entries selected inside it.
        // Example: a sub-level with one selected member gives a count of 1; selecting its 5-person
        // parent gives 1 - 1 + 5 = 5.
        if (list.get(position).departmentRespList != null && list.get(position).departmentRespList.size() != 0) {
            String departmentId = list.get(position).id;
            if (mSelectMap.containsKey(departmentId)) {
                ChooseDepartmentAndMemberInfo info = (ChooseDepartmentAndMemberInfo) mSelectMap.get(departmentId);
                List<OrganizationDepartmentAndMemberInfo> lists = info.chooseList;
                updataSubdepartmentSelectCount(isSelect, lists);
            }
        }
        if (isSelect) {
            mSelectCount += list.get(position).peopleCount;
        } else {
            mSelectCount -= list.get(position).peopleCount;
        }
    }

    private int getMemberCount(String memberNum) {
        // A blank number counts as 0; a non-numeric one throws NumberFormatException.
        return TextUtils.isNull(memberNum) ? 0 : Integer.parseInt(memberNum);
    }

    /**
     * Clears one selection from outside the dialog and updates the count. For a department or
     * member, a match in the current list or in saved levels subtracts 1 for a member or
     * peopleCount for a department.
     */
    public void removeItemSelectStatus(Object object) {
        if (object instanceof ChamberPostInfo) {
            // Only a post in the loaded list is cleared and subtracted; otherwise just the button
            // and the rows refresh.
            if (mSelectPostList.contains(object)) {
                ((ChamberPostInfo) object).setSelected(false);
                mSelectCount -= getMemberCount(((ChamberPostInfo) object).getMemberNum());
            }
            updateConfirmBt(mTotal, mSelectCount);
            $(RecipientAdapter.class).notifyDataSetChanged();
        } else if (object instanceof OrganizationDepartmentAndMemberInfo) {
            // With no department level loaded, the method returns before the final button and
            // select-all refresh.
            if (mDepartmentAndMemberList == null || mDepartmentAndMemberList.size() == 0) {
                return;
            }
            // Each current-level entry is compared by id, and a match is cleared with its share
            // subtracted. For each non-matching entry, saved levels holding the same object are
            // scanned. The isSelect check means that object is subtracted at most once, however
            // many times the scan repeats.
            for (OrganizationDepartmentAndMemberInfo departmentAndMemberInfo : mDepartmentAndMemberList) {
                if (departmentAndMemberInfo.id.equals(((OrganizationDepartmentAndMemberInfo) object).id)) {
                    if (departmentAndMemberInfo.isSelect) {
                        mSelectCount -= departmentAndMemberInfo.layout_type == ChooseRecipientInfo.Choose_Member ? 1 : departmentAndMemberInfo.peopleCount;
                    }
                    departmentAndMemberInfo.isSelect = false;
                    $(RecipientAdapter.class).notifyDataSetChanged();
                } else {
                    for (String departmentId : mSelectMap.keySet()) {
                        ChooseDepartmentAndMemberInfo info = (ChooseDepartmentAndMemberInfo) mSelectMap.get(departmentId);
                        if (info.chooseList.contains(object)) {
                            if (((OrganizationDepartmentAndMemberInfo) object).isSelect) {
                                if (((OrganizationDepartmentAndMemberInfo) object).layout_type == ChooseRecipientInfo.Choose_Member) {
                                    mSelectCount -= 1;

                                } else {
                                    mSelectCount -= ((OrganizationDepartmentAndMemberInfo) object).peopleCount;
                                }
                                ((OrganizationDepartmentAndMemberInfo) object).isSelect = false;
                            }
                        }
                    }
                }
            }
        }

        updateConfirmBt(mTotal, mSelectCount);
        updateAllInStatus();
    }

    private void updateConfirmBt(int total, int select) {
        // Confirm is enabled whenever the count is not 0. Its label formats the selected count and
        // the total into a string resource, e.g. 3 of 12.
        boolean enabled = select != 0;
        $(R.id.tv_confirm).isEnabled(enabled).text(getContext().getResources().
                getString(R.string.notification_choose_recipient_tips, select, total));
    }

    private void updateAllInStatus() {
        boolean isAllIn;
        // Post and department modes check the box only when every entry is selected and return
        // early on an empty list. Any other mode, member mode included, always checks it.
        if (mGroupType == 2) {
            if (mSelectPostList == null || mSelectPostList.size() == 0) {
                return;
            }
            isAllIn = true;
            for (ChamberPostInfo departmentRespList : mSelectPostList) {
                if (!departmentRespList.isSelected()) {
                    isAllIn = false;
                    break;
                }
            }
            mCbAll.setChecked(isAllIn);
        } else if (mGroupType == 3) {
            if (mDepartmentAndMemberList == null || mDepartmentAndMemberList.size() == 0) {
                return;
            }
            isAllIn = true;
            for (OrganizationDepartmentAndMemberInfo organizationDataInfo : mDepartmentAndMemberList) {
                if (!organizationDataInfo.isSelect) {
                    isAllIn = false;
                    break;
                }
            }
            mCbAll.setChecked(isAllIn);
        } else {
            mCbAll.setChecked(true);
        }
    }

    private void updataSubdepartmentSelectCount(boolean isSelect, List<OrganizationDepartmentAndMemberInfo> list) {
        // Recurses through saved sub-levels; sub-levels never visited are skipped. Only selected
        // leaf entries, those with no sub-departments, change the count, and they move it against
        // isSelect: selecting a parent removes them and unselecting restores them.
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).departmentRespList != null && list.get(i).departmentRespList.size() > 0) {
                String departmentId = list.get(i).id;
                if (mSelectMap.containsKey(departmentId)) {
                    ChooseDepartmentAndMemberInfo info = (ChooseDepartmentAndMemberInfo) mSelectMap.get(departmentId);
                    List<OrganizationDepartmentAndMemberInfo> lists = info.chooseList;
                    updataSubdepartmentSelectCount(isSelect, lists);
                }
            } else {
                if (list.get(i).isSelect) {
                    if (list.get(i).layout_type == ChooseRecipientInfo.Choose_Member) {
                        if (isSelect) {
                            mSelectCount--;
                        } else {
                            mSelectCount++;
                        }
                    } else {
                        if (isSelect) {
                            mSelectCount -= list.get(i).peopleCount;
                        } else {
                            mSelectCount += list.get(i).peopleCount;
                        }
                    }
                }

            }
        }
    }

    private OnGetItemViewTypeListener onGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {

            if (item instanceof ChamberPostInfo) {
                return ChooseRecipientInfo.Choose_Post;
            } else if (item instanceof OrganizationDepartmentAndMemberInfo) {
                return ((OrganizationDepartmentAndMemberInfo) item).layout_type;
            }

            // Items of any other class fall back to view type 0.
            return 0;
        }
    };

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Requests the page after the last one loaded, since onBind advances mCurrentPage
            // after each full page.
            $(OrganizationPresenter.class).getMemberV2(mCKey, mDepartmentId, "", mCurrentPage, mPageSize);
        }
    };

    private final OnAdapterListener onDataListListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object any, int viewType, View view, Object adapter, View listView) {
            if (!mIsEdit) {
                return;
            }
            if (mGroupType == 2) {
                // The toggle comes before setPostSelectCount so the count follows the new state.
                mSelectPostList.get(position).setSelected(!mSelectPostList.get(position).isSelected());
                $(RecipientAdapter.class).notifyDataSetChanged();
                setPostSelectCount(position);
                updateConfirmBt(mTotal, mSelectCount);
                updateAllInStatus();
            } else if (mGroupType == 3 || mGroupType == 4) {
                // The position indexes departments and appended members alike, because the adapter
                // shows this same list.
                mDepartmentAndMemberList.get(position).isSelect = !mDepartmentAndMemberList.get(position).isSelect;
                $(RecipientAdapter.class).notifyDataSetChanged();
                setDepartmentAndMemberSelectCount(position, mDepartmentAndMemberList);
                updateConfirmBt(mTotal, mSelectCount);
                // Department and member modes check the box only when every row on this level is
                // selected.
                updateDepartmentAllInStatus();
            }
        }

        @Override
        public void onClickItemChildView(int position, Object any, int viewType, View view, Object adapter, View listView) {
            // Only the subordinate button opens a sub-department; other child clicks are ignored.
            if (mGroupType == 3 || mGroupType == 4) {
                if (view.getId() == R.id.tv_subordinate) {
                    //保存当前数据
                    saveLastNodeData();
                    OrganizationDepartmentAndMemberInfo info = (OrganizationDepartmentAndMemberInfo) any;
                    // mDepartmentId changes only after the save above, because saveLastNodeData
                    // keys the snapshot by it.
                    mDepartmentId = info.id;
                    setBreadCrumbsData(info.departmentName, info.id);
                    String departmentId = TextUtils.isNull(mDepartmentId) ? mCKey : mDepartmentId;
                    if (mSelectMap.containsKey(departmentId)) {
                        // A level visited before is restored from its snapshot with no request,
                        // keeping its selections and paging.
                        setDepartmentOldListData(departmentId);
                    } else {
                        // A level never visited starts at page 1 with load-more enabled for the
                        // member picker only; a level visited before gets its saved page and flag
                        // back through setDepartmentOldListData.
                        mCurrentPage = 1;
                        mCurrentDepartmentLoadMoreStatus = mGroupType == 4;
                        mRefreshLayout.setEnableLoadMore(mCurrentDepartmentLoadMoreStatus);
                        // The response arrives as Get_Organization_List in onBind, which rebuilds
                        // the list for the new level.
                        $(OrganizationPresenter.class).getDepartment(mCKey, mDepartmentId);
                    }
                }
            }
        }
    };

    private OnAdapterListener onBreadCrumbsListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object any, int viewType, View view, Object adapter, View listView) {
            //保存当前数据
            saveLastNodeData();
            BreadCrumbsInfo breadCrumbsInfo = (BreadCrumbsInfo) any;
            mDepartmentId = breadCrumbsInfo.getTagId();
            // Removes crumbs from the end down to position + 1. Example: with five crumbs, a click
            // on index 1 removes indexes 4, 3 and 2, leaving two.
            for (int i = mBreadCrumbsInfo.size() - 1; i > position; i--) {
                mBreadCrumbsInfo.remove(mBreadCrumbsInfo.get(i));
            }
            $(BreadCrumbsAdapter.class).setItems(mBreadCrumbsInfo);
            String departmentId = TextUtils.isNull(breadCrumbsInfo.getTagId()) ? mCKey : breadCrumbsInfo.tagId;
            // If the target level has no snapshot, the list on screen is left as it is.
            if (mSelectMap.containsKey(departmentId)) {
                setDepartmentOldListData(departmentId);
            }
        }

        @Override
        public void onClickItemChildView(int position, Object any, int viewType, View view, Object adapter, View listView) {

        }
    };

    /**
     * Returns this so the setters can be chained before show.
     */
    public ChooseRecipientDialog setChooseRecipientListener(ChooseRecipientListener chooseRecipientListener) {
        mChooseRecipientListener = chooseRecipientListener;
        return this;
    }

    public ChooseRecipientDialog setChamberInfo(String ckey, String chamberName) {
        mCKey = ckey;
        mChamberName = chamberName;
        return this;
    }

    public ChooseRecipientDialog setGroupType(int groupType, boolean isEdit, ArrayList<OrganizationDepartmentAndMemberInfo> departmentAndMemberInfos, ArrayList<ChamberPostInfo> postInfos) {
        mGroupType = groupType;
        mIsEdit = isEdit;
        // Echo lists are kept only when editing is off; in edit mode they stay null and nothing
        // starts preselected.
        if (!isEdit) {
            mEchoDepartmentAndMemberInfo = departmentAndMemberInfos;
            mEchoPostInfos = postInfos;
        }
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Only the first press, with no repeat, confirms and
        // dismisses, and super still receives the event.
        if (keyCode == 4 && event.getRepeatCount() == 0) {
            onConfirm();
        }
        return super.onKeyDown(keyCode, event);
    }
}
