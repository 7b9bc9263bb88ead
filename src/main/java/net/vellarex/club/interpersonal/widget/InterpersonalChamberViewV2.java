/*
 * Expandable chamber section. A RecyclerView in interpersonal_widget_chamber uses a CommonAdapter
 * with two row types, a placeholder row and a chamber row, and the view-type listener picks one
 * per item. setList stores the list, resets to the collapsed state and shows at most three rows.
 * The tv_all/iv_all toggle switches between all rows and the first three, flipping its label and
 * arrow. Row taps open the apply screen for the placeholder or the chamber home for a real
 * chamber, and the organizational-structure child views open the member list.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo.JoinedChamberLstDTO;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class InterpersonalChamberViewV2 extends InterpersonalTitleViewV2 implements View.OnClickListener, OnAdapterListener {

    /**
     * View-type keys that initLayout registers with the adapter. The listener below returns only
     * one of these two, so every row maps to a registered layout.
     */
    public static final int Empty = 1;
    public static final int Item = 2;
    private List<JoinedChamberLstDTO> mList;
    private boolean isShowAll = false;
    /**
     * Number of rows shown while collapsed, and the size above which the toggle is offered.
     */
    private static final int Max_Size = 3;
    /**
     * A DTO carrying neither a ckey nor an id is treated as the placeholder and renders as
     * InterpersonalChamberEmptyView. Any item that is not a JoinedChamberLstDTO also falls to
     * Empty.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof JoinedChamberLstDTO) {
                JoinedChamberLstDTO dto = (JoinedChamberLstDTO) item;
                if (TextUtils.isEmpty(dto.getCkey()) && TextUtils.isEmpty(dto.getId())) {
                    return Empty;
                }
                return Item;
            }
            return Empty;
        }
    };

    public InterpersonalChamberViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterpersonalChamberViewV2(Context context) {
        this(context, null);
    }

    public InterpersonalChamberViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_chamber, this);
    }

    /**
     * Flips the expanded flag and updates the label and arrow before swapping the rows. Expanded
     * shows every item in mList; collapsed rebuilds the first Max_Size rows through initList.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_all == id ||
                R.id.iv_all == id) {
            isShowAll = !isShowAll;
            initView(isShowAll);
            if (isShowAll) {
                getHolder().$(CommonAdapter.class)
                        .setItems(mList);
            } else {
                initList(mList.size());
            }
        }
    }

    @Override
    public void initLayout() {
        super.initLayout();
        getHolder().$(R.id.rv_chamber).linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));

        getHolder().$(CommonAdapter.class)
                .layout(InterpersonalChamberEmptyView.class, Empty)
                .layout(InterpersonalChamberItemViewV2.class, Item)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    /**
     * Item and child click listening is switched on for the adapter here, and the two
     * organizational-structure ids are registered so that taps on them reach onClickItemChildView.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
        getHolder().$(CommonAdapter.class)
                .addChildClickViewIds(R.id.tv_organizational_structure, R.id.iv_organizational_structure);
        getHolder().$(R.id.tv_all)
                .listener(this);
        getHolder().$(R.id.iv_all)
                .listener(this);
    }

    private void initView(boolean isShowAll) {
        getHolder().$(R.id.tv_all)
                .text(isShowAll ? R.string.common_collapse : R.string.common_all);
        getHolder().$(R.id.iv_all)
                .image(isShowAll ? R.drawable.common_ic_up_arrow : R.drawable.common_ic_down_arrow);
    }

    @Override
    public void onClickItemView(int position, Object item, int itemViewType, View itemView, Object itemChild, View itemChildView) {
        if (Empty == itemViewType) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
        } else if (Item == itemViewType) {
            if (item instanceof JoinedChamberLstDTO) {
                JoinedChamberLstDTO dto = (JoinedChamberLstDTO) item;
                // The chamber home is opened from the callback passed to LoginUtils.goLoginPage,
                // using the DTO's id, ckey, name and logo.
                LoginUtils.goLoginPage(getContext(), isLogin -> {
                    ChamberRouteUtils.goChamberHome(getContext(), dto.getId(), dto.getCkey(), dto.getName(), dto.getSystemLogo());
                });
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int itemViewType, View itemView, Object itemChild, View itemChildView) {
        int id = itemView.getId();
        if (R.id.tv_organizational_structure == id ||
                R.id.iv_organizational_structure == id) {
            if (item instanceof JoinedChamberLstDTO) {
                JoinedChamberLstDTO dto = (JoinedChamberLstDTO) item;
                OrganizationRouteUtil.goMemberListActivity(getContext(), dto.getCkey(), dto.getName());
            }
        }
    }

    /**
     * Example: five chambers show the toggle (3 < 5) and rows 0 to 2. Three chambers hide the
     * toggle and show all three. A null or empty list shows one new DTO row and hides the toggle.
     * Every call starts collapsed.
     */
    public InterpersonalChamberViewV2 setList(List<JoinedChamberLstDTO> list) {
        mList = list;
        isShowAll = false;
        initView(isShowAll);
        if (mList == null || mList.isEmpty()) {
            getHolder().$(CommonAdapter.class)
                    .setItems(new JoinedChamberLstDTO());
            getHolder().$(R.id.tv_all)
                    .visible(false);
            getHolder().$(R.id.iv_all)
                    .visible(false);
        } else {
            int size = mList.size();
            getHolder().$(R.id.tv_all)
                    .visible(Max_Size < size);
            getHolder().$(R.id.iv_all)
                    .visible(Max_Size < size);
            initList(size);
        }
        return this;
    }

    /**
     * Clears the adapter first so that a collapse or a new list does not append to old rows. Above
     * Max_Size it adds the first three items one at a time; otherwise it hands over the whole
     * list.
     */
    private void initList(int size) {
        getHolder().$(CommonAdapter.class).clear();
        if (Max_Size < size) {
            for (int i = 0; i < Max_Size; i++) {
                getHolder().$(CommonAdapter.class)
                        .addItem(mList.get(i));
            }
        } else {
            getHolder().$(CommonAdapter.class)
                    .setItems(mList);
        }
    }
}
