/*
 * Lets the user pick chambers (商会) from a list that the presenter loads when the dialog
 * initializes. The result arrives in onBind under one of two event names. Each path turns it into
 * ListDTO items stored in mList, and updateChamberData applies the default selections and hands
 * the list to the adapter. Because setDefaultCheckChamber and onBind both end in
 * updateChamberData, defaults may be set before or after the data arrives. Item taps toggle select
 * flags, with restrictions when a single default chamber id is set. Confirm gathers the selected
 * adapter items and delivers them through the listener or an EventManager event, then dismisses.
 */
package net.vellarex.club.dynamic.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.SpacesItemDecoration;
import net.vellarex.club.commonysh.listener.OnChooseChamberListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.widget.DynamicChamberItemView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;

/**
 * 动态选择商会
 */
public class DynamicChamberDialog extends BaseDialog<CommonHolder> {
    /**
     * When this is null, confirm broadcasts the choice as DynamicEvent.Dynamic_Choose_Chamber
     * instead.
     */
    private OnChooseChamberListener mOnChooseChamberListener;
    /**
     * When non-empty, the item with this id cannot be toggled, and the other items can be toggled
     * only if the user has joined more than one chamber.
     */
    private String mChamberId;
    /**
     * Ids that updateChamberData marks as selected.
     */
    private List<String> mChamberIdList;
    /**
     * The list last received in onBind; the same instance is given to the adapter.
     */
    private List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> mList;

    public DynamicChamberDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dynamic_dialog_chamber;
    }

    @Override
    public void initLayout() {
        CommonHolder commonHolder = $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));
        SpacesItemDecoration divider = new SpacesItemDecoration(ResUtils.getColor(R.color.spilt_line),
                (int) ResUtils.dpToPx(1), (int) ResUtils.dpToPx(16), (int) ResUtils.dpToPx(16));
        commonHolder.addItemDecoration(divider);

        CommonAdapter adapter = $(CommonAdapter.class);
        adapter.layout(DynamicChamberItemView.class);
    }

    @Override
    public void initData() {
        ChamberSocialOrganizationDirectoryPresenter presenter = $(ChamberSocialOrganizationDirectoryPresenter.class);
        // The response is handled in onBind.
        presenter.getPendingChamberPerson();
    }

    @Override
    public void initEvent() {
        $(R.id.fl_root).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);
        CommonAdapter adapter = $(CommonAdapter.class);
        adapter.setOnItemListeners();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // A tap on the root container, cancel and confirm all dismiss the dialog; only confirm
        // delivers a result.
        if (R.id.fl_root == id || R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.tv_confirm == id) {
            if (mOnChooseChamberListener != null) {
                // A new list is built on each confirm, and it can be empty when nothing is
                // selected.
                mOnChooseChamberListener.OnChooseChamberListener(getChooseChamberList());
            } else {
                EventManager.send(DynamicEvent.Dynamic_Choose_Chamber, getChooseChamberList());
            }
            dismiss();
        }
    }


    @Override
    public void onClickItemView(int position, @Nullable Object data, int viewType, @NonNull View currentView, @Nullable Object adapter, @NonNull View listView) {
        // Items of any other type are ignored, but the base handler still runs.
        if (data instanceof ChamberSocialOrganizationMyJoinListInfo.ListDTO) {
            ChamberSocialOrganizationMyJoinListInfo.ListDTO dataDTO = (ChamberSocialOrganizationMyJoinListInfo.ListDTO) data;
            if (TextUtils.isNull(mChamberId)) {
                // 多选样式
                dataDTO.setSelect(!dataDTO.isSelect());
                $(CommonAdapter.class).notifyItemChanged(position);
            } else {
                // 单选样式
                if (UserInfoManager.getJoinNum() > 1 && !mChamberId.equals(dataDTO.getChamberId())) {
                    dataDTO.setSelect(!dataDTO.isSelect());
                    $(CommonAdapter.class).notifyItemChanged(position);
                }
            }
        }
        super.onClickItemView(position, data, viewType, currentView, adapter, listView);
    }

    @Override
    public boolean onBind(String eventName, @Nullable Object sender, @Nullable NetWorkBindInfo<?> bindInfo, @Nullable Object data, @Nullable Object extra, boolean success) {
        if ("Get_Social_Org_Join_List_Audited_List".equals(eventName)) {
            // This branch casts data directly, without the instanceof check the other branch
            // makes.
            ChamberSocialOrganizationMyJoinListInfo info = (ChamberSocialOrganizationMyJoinListInfo) data;
            mList = info.getList();
            updateChamberData();
        } else if ("My_Passable_Chamber_List".equals(eventName) && data instanceof List) {
            // Each ChamberInfo is copied into a ListDTO. The settled status becomes the audit
            // status, and the name, ckey, id and logo are copied.
            List<ChamberInfo> chambers = (List<ChamberInfo>) data;
            // A new list is created even when chambers is null, so an empty result replaces mList,
            // but updateChamberData then returns early and the adapter keeps its old items.
            mList = new ArrayList<>();
            if (chambers != null) {
                for (ChamberInfo temp : chambers) {
                    ChamberSocialOrganizationMyJoinListInfo.ListDTO item = new ChamberSocialOrganizationMyJoinListInfo.ListDTO();
                    item.setAuditStatus(temp.getSettledStatus());
                    item.setChamberName(temp.getName());
                    item.setCkey(temp.getCkey());
                    item.setChamberId(temp.getId());
                    item.setSystemLogo(temp.getSystemLogo());
                    mList.add(item);
                }
            }

            updateChamberData();
        }

        return super.onBind(eventName, sender, bindInfo, data, extra, success);
    }


    /**
     * Returns early when no data has loaded yet, so ids set before loading are applied when onBind
     * calls this again. A non-empty id list only sets matching items to selected and leaves other
     * flags as they are; an empty or null id list clears every flag. getChamberId() must be
     * non-null for the equals call.
     */
    public void updateChamberData() {
        if (mList == null || mList.isEmpty()) return;
        if (mChamberIdList != null && !mChamberIdList.isEmpty()) {
            // 设置默认显示的商会
            for (String id : mChamberIdList) {
                for (ChamberSocialOrganizationMyJoinListInfo.ListDTO info : mList) {
                    if (info.getChamberId().equals(id)) {
                        info.setSelect(true);
                    }
                }
            }
        } else {
            for (ChamberSocialOrganizationMyJoinListInfo.ListDTO info : mList) {
                info.setSelect(false);
            }
        }
        $(CommonAdapter.class).setItems(mList);
    }

    /**
     * Reads the selection from the adapter's current items, not from mList, and keeps their order.
     */
    private List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> getChooseChamberList() {
        List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> chamberList = new ArrayList<>();
        List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> items =
                $(CommonAdapter.class).getItems();
        if (items != null && !items.isEmpty()) {
            for (ChamberSocialOrganizationMyJoinListInfo.ListDTO dto : items) {
                if (dto.isSelect()) {
                    chamberList.add(dto);
                }
            }
        }
        return chamberList;
    }

    /**
     * 设置默认选中的商会
     *
     * @param chamberId     单选商会 id
     * @param chamberIdList 多选商会 idList
     */
    public DynamicChamberDialog setDefaultCheckChamber(String chamberId,
                                                       List<String> chamberIdList) {
        mChamberId = chamberId;
        mChamberIdList = chamberIdList;
        // Applies the defaults at once if data is already loaded; otherwise the ids wait for
        // onBind.
        updateChamberData();
        return this;
    }

    public DynamicChamberDialog setOnChooseChamberListener(OnChooseChamberListener
                                                                   OnChooseChamberListener) {
        mOnChooseChamberListener = OnChooseChamberListener;
        return this;
    }


}
