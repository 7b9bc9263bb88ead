/*
 * Lets the user pick who receives a notification: a three-column grid offers four recipient groups
 * (types 1 to 4, built by updateGroupList), and a wrapping list shows the chosen recipients as
 * removable chips. Picking a group wipes any earlier choice. Type 1 fetches the chamber member
 * total through ChamberPresenter, while the other types open ChooseRecipientDialog, whose result
 * returns through mChooseRecipientListener into mSelectList. mSelectList, mSelectGroupIndex and
 * mSelectedGroupType are the shared selection state read by the tip count, the review screen and
 * getChooseRecipient. setChooseRecipient restores a saved selection and needs updateGroupList to
 * have run first.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonnotification.bean.ChooseRecipientInfo;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonwidget.bean.FormCheckBoxRecyclerViewInfo;
import net.vellarex.club.commonwidget.bean.NotificationReceiverInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.form.FormCheckBoxView;
import net.vellarex.club.commonysh.widget.form.FormNotificationTitleView;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.adapter.NotificationReceiverAdapter;
import net.vellarex.club.notification.dialog.ChooseRecipientDialog;
import net.vellarex.club.notification.listener.ChooseRecipientListener;
import net.vellarex.club.notification.listener.NotificationReceiverViewClickListener;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberMemberListInfo;
import net.vellarex.commonchamber.bean.ChamberPostInfo;
import net.vellarex.commonchamber.key.ChamberKey;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

/**
 * Implements View.OnClickListener so one onClick handles the review link and the three controls
 * that open the recipient dialog.
 */
public class NotificationReceiverView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Field initializers run before the constructor body, so this holder and the other initialized
     * fields exist when init is called from the constructor.
     */
    private final WidgetHolder mHolder = getHolder();
    private FormNotificationTitleView mFntvTitle;
    /**
     * Group options in grid order; after updateGroupList, positions 0 to 3 hold types 1 to 4, and
     * setChooseRecipient relies on that order when it sets mSelectGroupIndex.
     */
    private ArrayList<FormCheckBoxRecyclerViewInfo> mGroupList = new ArrayList<>();
    /**
     * Position of the checked group in mGroupList, or -1 while none is checked;
     * showRecipientDialog does nothing at -1.
     */
    private int mSelectGroupIndex = -1;
    private ChamberInfo mChamberInfo;
    /**
     * Defaults to true; group items copy it when they are created, so setIsEdit has to come before
     * updateGroupList to affect them.
     */
    private boolean mIsEdit = true;
    private ChooseRecipientDialog mChooseRecipientDialog;
    private String mCkey = "";
    private String mChamberName = "";
    /**
     * Type of the chosen group, 1 to 4, and null until a group is clicked or restored.
     */
    private Integer mSelectedGroupType;
    /**
     * Current recipients from the dialog or a restore: ChamberPostInfo items for type 2,
     * OrganizationDepartmentAndMemberInfo items for types 3 and 4, and null after clearReceiver.
     */
    private List<Object> mSelectList;
    private NotificationReceiverInfo mNotificationInfo;
    private NotificationReceiverViewClickListener mNotificationReceiverViewClickListener;
    /**
     * Restored selections passed to the dialog when it is built; clearReceiver clears and nulls
     * them.
     */
    private ArrayList<OrganizationDepartmentAndMemberInfo> mEchoDepartmentAndMemberInfo;
    private ArrayList<ChamberPostInfo>mEchoPostInfos;
    /**
     * Reacts only to a success tagged Get_Chamber_Member that carries ChamberMemberListInfo;
     * failures and token errors leave the tip as it was.
     */
    private OnNetWorkCallback onNetWorkCallback = new OnNetWorkCallback() {
        @Override
        public void onSuccess(String tag, Object response, Response<?> originalResponse) {
            if ("Get_Chamber_Member".equals(tag) && response instanceof ChamberMemberListInfo) {
                // The total row count is used rather than the page contents, because the request
                // asks only for page 1 of 10 rows.
                int total = ((ChamberMemberListInfo) response).getTotalRows();
                setReceiverTips(ResUtils.getString(R.string.notification_choose_count, total));
            }
        }

        @Override
        public void onFailed(String tag, int errorCode, String error, Response<?> originalResponse) {
        }

        @Override
        public void onTokenError(String tag, String error, Response<?> originalResponse) {
        }
    };
    private ChooseRecipientListener mChooseRecipientListener = new ChooseRecipientListener() {
        @Override
        public void onSelectDate(List<Object> list) {
            // An empty or null result from the dialog resets the UI and replaces mSelectList with
            // that result.
            if (list == null || list.size() == 0) {
                mSelectList = list;
                resetChooseContainer();
            } else {
                // A non-empty result is shown as chips, or only as a count for type 4, and
                // getPeopleCount turns it into the number of people.
                mSelectList = list;
                updateChooseReceiverDisplayStatus();
                setReceiverTips(ResUtils.getString(R.string.notification_choose_count, getPeopleCount(list)));
            }

        }
    };


    public NotificationReceiverView(Context context) {
        this(context, null);
    }

    public NotificationReceiverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is built and the listeners are wired once per
     * instance, right after construction.
     */
    public NotificationReceiverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.notification_widget_receiver_view, this);
    }

    @Override
    public void init(Object object) {
        // Layout first, so that initData can use mFntvTitle and initEvent can reach the adapters
        // bound here.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        mFntvTitle = mHolder.f(R.id.fntv, FormNotificationTitleView.class);
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(getContext());
        // Receiver chips flow left to right and wrap onto new lines through FlexboxLayoutManager.
        getHolder().$(R.id.rv_receiver).layoutManager(linearLayoutManager).adapter(getHolder().$(NotificationReceiverAdapter.class));
        // The listener returns 0 for every row, so all chips use NotificationReceiverItemView,
        // which is registered under type 0.
        getHolder().$(NotificationReceiverAdapter.class).layout(NotificationReceiverItemView.class, 0).setOnGetItemViewTypeListener(new OnGetItemViewTypeListener() {
            @Override
            public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
                return 0;
            }
        });
        // Group options form a three-column grid with 8dp spacing, each item a FormCheckBoxView.
        mHolder.$(R.id.rv).gridManager(true, 3).addItemDecoration(new GridSpacingItemDecoration(3, (int) ResUtils.dpToPx(8), false))
                .adapter(mHolder.$(CommonAdapter.class));
        mHolder.$(CommonAdapter.class).layout(FormCheckBoxView.class);
        // Initial state: everything except tv_review and tv_choose is hidden. mIsEdit is still its
        // default true here because this runs from the constructor.
        updateUiStatus(false, false, false, false, false, true);
    }

    @Override
    public void initEvent() {
        mHolder.$(CommonAdapter.class).setOnItemListeners();
        mHolder.$(CommonAdapter.class).setOnAdapterListener(new OnAdapterListener() {
            @Override
            public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {
                if (!mIsEdit) {
                    return;
                }
                // Clicking the group that is already checked keeps the current recipients;
                // otherwise the old check is cleared before the new one is set, so at most one
                // item is checked.
                if (mSelectGroupIndex == position) {
                    return;
                } else {
                    if (mSelectGroupIndex != -1) {
                        mGroupList.get(mSelectGroupIndex).setCheck(false);
                    }
                }
                mSelectGroupIndex = position;
                mGroupList.get(position).setCheck(true);
                mSelectedGroupType = mGroupList.get(position).getType();
                mHolder.$(CommonAdapter.class).notifyDataSetChanged();
                // The dialog was built for the old group type, so it is dropped before the
                // selection is cleared. The next showRecipientDialog builds a fresh one with no
                // echo lists.
                destroyDialog();
                clearReceiver();
                // Type 1 needs no dialog: the choose control is hidden, and the tip shows the
                // member total from page 1, size 10, of the member list for mCkey.
                if (mSelectedGroupType == 1) {
                    updateUiStatus(false, false, false, true, false, false);
                    mHolder.$(ChamberPresenter.class).getChamberMemberList(mCkey, null, "", null, null, 1, 10, onNetWorkCallback);
                }
            }

            @Override
            public void onClickItemChildView(int position, Object data, int viewType, View view, Object adapter, View listView) {

            }
        });
        mHolder.$(NotificationReceiverAdapter.class).setOnItemListeners();
        mHolder.$(NotificationReceiverAdapter.class).setOnAdapterListener(new OnAdapterListener() {
            @Override
            public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {

            }

            @Override
            public void onClickItemChildView(int position, Object data, int viewType, View view, Object adapter, View listView) {
                // position indexes mSelectList because the chip items were set from it. After the
                // removal the chips and count are refreshed, an empty list returns to the choose
                // state, and an open dialog is told so that its own selection matches.
                if (view.getId() == R.id.iv_delete) {
                    mSelectList.remove(position);
                    getHolder().$(NotificationReceiverAdapter.class).setItems(mSelectList);
                    setReceiverTips(ResUtils.getString(R.string.notification_choose_count, getPeopleCount(mSelectList)));
                    if (getHolder().$(NotificationReceiverAdapter.class).getItemCount() == 0) {
                        updateUiStatus(false, false, false, true, true, true);
                    }
                    if (mChooseRecipientDialog != null) {
                        mChooseRecipientDialog.removeItemSelectStatus(data);
                    }
                }
            }
        });
        mHolder.$(R.id.tv_review).listener((View.OnClickListener) this);
        mHolder.$(R.id.iv_arrows).listener(this);
        mHolder.$(R.id.tv_choose).listener(this);
        mHolder.$(R.id.rl_bottom).listener(this);
    }

    /**
     * Destroys and forgets the dialog, so the next open builds a new one with the current group
     * type and echo data.
     */
    private void destroyDialog() {
        if (mChooseRecipientDialog != null) {
            mChooseRecipientDialog.onDestroy();
            mChooseRecipientDialog = null;
        }
    }

    /**
     * Empty state: chips and the review link are hidden, the choose control is shown when
     * editable, and the tip asks the user to choose.
     */
    private void resetChooseContainer() {
        updateUiStatus(false, false, false, true, true, true);
        setReceiverTips(ResUtils.getString(R.string.notification_please_choose));
    }

    @Override
    public void initData() {
        mFntvTitle.setTitle(ResUtils.getString(R.string.notification_recipient));
        mFntvTitle.setRequired(true);
        // Current chamber read from MMKV; setChooseRecipient uses its ckey for type 1 instead of
        // mCkey.
        mChamberInfo = MMKVManager.getParcelable(ChamberKey.CurrentChamber, ChamberInfo.class);
    }


    /**
     * New group items start unchecked and copy the current mIsEdit.
     */
    private FormCheckBoxRecyclerViewInfo getReceiverInfo(String name, int type) {
        FormCheckBoxRecyclerViewInfo info = new FormCheckBoxRecyclerViewInfo();
        info.setCheck(false);
        info.setName(name);
        info.setType(type);
        info.setEdit(mIsEdit);
        return info;
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_review == v.getId()) {
            // Passes the group type and the selected ids split by kind. After a type 1 click
            // mSelectList is null, so all three id lists are empty and only the type and mCkey
            // describe the choice.
            NotificationRouteUtil.goNotificationRecipientActivity(getContext(), mSelectedGroupType, getDepartmentId(), getPostId(), getUserId(), mCkey);

        } else if (R.id.iv_arrows == v.getId()) {
            // The arrow, the choose text and the bottom row all open the same dialog.
            showRecipientDialog();
        } else if (R.id.tv_choose == v.getId()) {
            showRecipientDialog();
        } else if (R.id.rl_bottom == v.getId()) {
            showRecipientDialog();
        }
    }

    /**
     * Collects the ids of selected departments, skipping other kinds; a null selection gives an
     * empty list, never null.
     */
    private ArrayList<String> getDepartmentId() {
        ArrayList<String> departmentList = new ArrayList<>();
        if (mSelectList != null) {
            for (Object object : mSelectList) {
                if (object instanceof OrganizationDepartmentAndMemberInfo) {
                    if (((OrganizationDepartmentAndMemberInfo) object).layout_type == ChooseRecipientInfo.Choose_Department) {
                        departmentList.add(((OrganizationDepartmentAndMemberInfo) object).id);
                    }
                }
            }
        }
        return departmentList;
    }

    /**
     * Same scan as getDepartmentId, but it keeps the Choose_Member entries.
     */
    private ArrayList<String> getUserId() {
        ArrayList<String> departmentList = new ArrayList<>();
        if (mSelectList != null) {
            for (Object object : mSelectList) {
                if (object instanceof OrganizationDepartmentAndMemberInfo) {
                    if (((OrganizationDepartmentAndMemberInfo) object).layout_type == ChooseRecipientInfo.Choose_Member) {
                        departmentList.add(((OrganizationDepartmentAndMemberInfo) object).id);
                    }
                }
            }
        }
        return departmentList;
    }


    /**
     * Ids of every selected ChamberPostInfo; empty when nothing is selected.
     */
    private ArrayList<String> getPostId() {
        ArrayList<String> postList = new ArrayList<>();
        if (mSelectList != null) {
            for (Object object : mSelectList) {
                if (object instanceof ChamberPostInfo) {
                    postList.add(((ChamberPostInfo) object).getId());
                }
            }
        }
        return postList;
    }

    /**
     * 打开选择接收人弹窗
     */
    private void showRecipientDialog() {
        // The dialog is built once and reused, so the type and echo lists passed here stay fixed
        // until destroyDialog. Nothing is shown while no group is selected.
        if (mSelectGroupIndex == -1) {
            return;
        }
        if (mChooseRecipientDialog == null) {
            mChooseRecipientDialog = new ChooseRecipientDialog(getContext());
            mChooseRecipientDialog.setChooseRecipientListener(mChooseRecipientListener)
                    .setChamberInfo(mCkey, mChamberName)
                    .setGroupType(mGroupList.get(mSelectGroupIndex).getType(), mIsEdit,mEchoDepartmentAndMemberInfo,mEchoPostInfos);
        }
        mChooseRecipientDialog.show();
    }

    private void updateChooseReceiverDisplayStatus() {
        // Member picks (type 4) show only the count tip with the chips hidden; other types list
        // the selection as chips with the arrow and the divider.
        if (mSelectedGroupType == 4) {
            updateUiStatus(false, false, false, true, false, true);
        } else {
            getHolder().$(NotificationReceiverAdapter.class).setItems(mSelectList);
            updateUiStatus(true, true, true, true, false, true);
        }
    }

    /**
     * Counts people, not entries: type 2 sums each post's memberNum, types 3 and 4 add 1 per
     * member and peopleCount per department, and type 1 gives 0. Example: a department with
     * peopleCount 12 plus two members gives 14. A non-null list needs a selected group, and its
     * entries must match that group's type for the casts to hold.
     */
    private String getPeopleCount(List<Object> selectList) {
        if (selectList == null) {
            return String.valueOf(0);
        }
        int count = 0;
        int groupType = mGroupList.get(mSelectGroupIndex).getType();
        if (groupType == 2) {
            for (int i = 0; i < selectList.size(); i++) {
                ChamberPostInfo chamberPostInfo = (ChamberPostInfo) selectList.get(i);
                int peopleCount = getMemberCount(chamberPostInfo.getMemberNum());
                count += peopleCount;
            }
        } else if (groupType == 3 || groupType == 4) {
            for (int i = 0; i < selectList.size(); i++) {
                OrganizationDepartmentAndMemberInfo organizationDepartmentAndMemberInfo = (OrganizationDepartmentAndMemberInfo) selectList.get(i);
                if (organizationDepartmentAndMemberInfo.layout_type == ChooseRecipientInfo.Choose_Member) {
                    count++;
                } else if (organizationDepartmentAndMemberInfo.layout_type == ChooseRecipientInfo.Choose_Department) {
                    count += organizationDepartmentAndMemberInfo.peopleCount;
                }
            }
        }
        return String.valueOf(count);
    }

    /**
     * A blank memberNum counts as 0. Otherwise it is parsed as a decimal int, so non-numeric text
     * throws NumberFormatException.
     */
    private int getMemberCount(String memberNum) {
        int peopleCount = 0;
        if (!TextUtils.isNull(memberNum)) {
            peopleCount = Integer.parseInt(memberNum);
        }
        return peopleCount;
    }


    /**
     * Rebuilds the four options in a fixed order, which fixes the index-to-type mapping used
     * elsewhere. All checks reset because the items are new.
     */
    public NotificationReceiverView updateGroupList() {
        mGroupList.clear();
        mGroupList.add(getReceiverInfo(ResUtils.getString(R.string.notification_chamber_member), 1));
        mGroupList.add(getReceiverInfo(ResUtils.getString(R.string.notification_post), 2));
        mGroupList.add(getReceiverInfo(ResUtils.getString(R.string.notification_department), 3));
        mGroupList.add(getReceiverInfo(ResUtils.getString(R.string.notification_member), 4));
        getHolder().$(CommonAdapter.class).setItems(mGroupList);
        return this;
    }

    /**
     * @param isShowRv                 rv这个控件是否显示 接收者
     * @param ivArrowsVisible          更多的
     * @param IsLineVisible            child的接收者下的的线
     * @param isLlChoiceContianerShown 选择容器是否显示
     * @param tvReviewVisible          为 true 时隐藏 tv_review
     * @param tvChooseVisible          可编辑时 tv_choose 是否显示
     */
    private NotificationReceiverView updateUiStatus(boolean isShowRv, boolean ivArrowsVisible, boolean IsLineVisible, boolean isLlChoiceContianerShown, boolean tvReviewVisible, boolean tvChooseVisible) {
        mHolder.$(R.id.rl_rv).visible(isShowRv);
        mHolder.$(R.id.iv_arrows).visible(ivArrowsVisible);
        mHolder.$(R.id.v_line).visible(IsLineVisible);
        mHolder.$(R.id.ll_choice_contianer).visible(isLlChoiceContianerShown);
        mHolder.$(R.id.tv_review).visible(!tvReviewVisible);
        // In read-only mode tv_choose stays hidden whatever the argument.
        if (mIsEdit) {
            mHolder.$(R.id.tv_choose).visible(tvChooseVisible);
        } else {
            mHolder.$(R.id.tv_choose).visible(false);

        }

        return this;
    }

    /**
     * Returns to the empty state and drops the recipients and both echo lists, so a dialog built
     * afterwards receives no earlier choice.
     */
    private NotificationReceiverView clearReceiver() {
        resetChooseContainer();
        mHolder.$(NotificationReceiverAdapter.class).clear();
        mSelectList = null;
        if (mEchoDepartmentAndMemberInfo != null) {
            mEchoDepartmentAndMemberInfo.clear();
            mEchoDepartmentAndMemberInfo = null;
        }
        if (mEchoPostInfos != null) {
            mEchoPostInfos.clear();
            mEchoPostInfos = null;
        }
        return this;
    }

    public void setReceiverTips(String tips) {
        mHolder.$(R.id.tv_tip).text(tips);
    }


    /**
     * Affects group items built later and the next updateUiStatus; it redraws nothing by itself.
     */
    public NotificationReceiverView setIsEdit(boolean isEdit) {
        mIsEdit = isEdit;
        return this;
    }

    /**
     * The group type is null if none was chosen, and the list is null when nothing is chosen or
     * after type 1 is picked.
     */
    public ChooseRecipientInfo getChooseRecipient() {
        ChooseRecipientInfo chooseRecipientInfo = new ChooseRecipientInfo();
        chooseRecipientInfo.setGroupType(mSelectedGroupType);
        chooseRecipientInfo.setList(mSelectList);
        return chooseRecipientInfo;
    }

    /**
     * Must come before group clicks and the first dialog, since both read mCkey when they run.
     */
    public NotificationReceiverView setChamberInfo(String ckey, String chamberName) {
        mCkey = ckey;
        mChamberName = chamberName;
        return this;
    }

    /**
     * Restores a saved choice; a null info or a null group type is ignored. The matching option is
     * checked, and mSelectGroupIndex is set to that type's fixed position, 0 to 3.
     */
    public void setChooseRecipient(ChooseRecipientInfo chooseRecipientInfo) {
        if (chooseRecipientInfo == null || chooseRecipientInfo.getGroupType() == null) {
            return;
        }
        mSelectList = chooseRecipientInfo.getList();
        LogUtils.d("setChooseRecipient",  "  "+(chooseRecipientInfo.getList() == null ? 0 : chooseRecipientInfo.getList().size()));

        for (int i = 0; i < mGroupList.size(); i++) {
            if (mGroupList.get(i).getType() == chooseRecipientInfo.getGroupType()) {
                mGroupList.get(i).setCheck(true);
            }
        }
        getHolder().$(CommonAdapter.class).setItems(mGroupList);
        mSelectedGroupType = chooseRecipientInfo.getGroupType();
        // Type 1 fetches the member total for the chamber stored in MMKV rather than for mCkey.
        if (mSelectedGroupType == 1) {
            mSelectGroupIndex = 0;
            updateUiStatus(false, false, false, true, false, false);
            mHolder.$(ChamberPresenter.class)
                    .getChamberMemberList(mChamberInfo.getCkey(), null, "", null, null, 1, 10, onNetWorkCallback);
        } else if (mSelectedGroupType == 3||chooseRecipientInfo.getGroupType()==4) {
            mEchoDepartmentAndMemberInfo = new ArrayList<>();
            if(mSelectedGroupType == 3){
                mSelectGroupIndex = 2;
                updateUiStatus(false, false, false, true, false, true);
                updateChooseReceiverDisplayStatus();
            }else{
                mSelectGroupIndex = 3;
                updateUiStatus(false, false, false, true, false, true);
            }
            if (chooseRecipientInfo.getList() != null) {
                for (Object object : chooseRecipientInfo.getList()) {
                    mEchoDepartmentAndMemberInfo.add((OrganizationDepartmentAndMemberInfo) object);
                }
                setReceiverTips(ResUtils.getString(R.string.notification_choose_count, getPeopleCount(chooseRecipientInfo.getList())));
            }
        }else if(mSelectedGroupType == 2) {
            mSelectGroupIndex = 1;
            mEchoPostInfos= new ArrayList<>();
            if (chooseRecipientInfo.getList() != null) {
                for (Object object : chooseRecipientInfo.getList()) {
                    mEchoPostInfos.add((ChamberPostInfo) object);
                }
                updateChooseReceiverDisplayStatus();
                setReceiverTips(ResUtils.getString(R.string.notification_choose_count, getPeopleCount(chooseRecipientInfo.getList())));
            }
        }
    }

}
