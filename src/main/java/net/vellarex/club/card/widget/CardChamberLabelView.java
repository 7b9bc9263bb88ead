/*
 * Shows a horizontal strip of chips through one CommonAdapter kept in the WidgetHolder. The strip
 * holds either joinable chambers as labels (view type 3) or a chamber followed by a breadcrumb of
 * departments (view type 4). Clicks come back through onClickItemView, which updates selection
 * flags on the item objects, trims or scrolls the list, and passes the choice on to an
 * OnChooseChamberListener. Callers fill it with setLabelData, or with setChamberData followed by
 * addDepartmentData for each level they drill into. mIndexPosition remembers the last chosen label
 * so that a reload can scroll back to it.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnChooseChamberListener;
import net.vellarex.club.commonscommon.bean.CommonDepartmentInfo;
import net.vellarex.club.commonysh.manager.CenterLayoutManager;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

public class CardChamberLabelView<T> extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder = getHolder();
    private CenterLayoutManager mCenterLayoutManager;
    /**
     * Adapter position of the most recently chosen label. It starts at 0, serves as the scroll
     * origin for the next label click, and is the target when setLabelData reloads.
     */
    private int mIndexPosition;

    public CardChamberLabelView(Context context) {
        this(context, null);
    }

    public CardChamberLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardChamberLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.include_recycler_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // A horizontal, non-reversed manager; its smoothScrollToPosition overloads are used below
        // to move to a chosen chip.
        mCenterLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        getHolder().$(R.id.rv).layoutManager(mCenterLayoutManager)
                .adapter(getHolder().$(CommonAdapter.class)).addItemDecoration(mItemDecoration);

        // View types 3 and 4 must match the values returned by mOnGetItemViewTypeListener; any
        // other item type gets 0, which has no layout registered here.
        getHolder().$(CommonAdapter.class)
                .layout(CardChamberLabelItemView.class, 3)
                .layout(CardChamberDepartmentView.class, 4)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof ChamberSocialOrganizationMyJoinListInfo.ListDTO) {
            ChamberSocialOrganizationMyJoinListInfo.ListDTO dto = (ChamberSocialOrganizationMyJoinListInfo.ListDTO) item;
            // Clicking the label that is already selected does nothing: there is no reselect, no
            // scroll and no listener call.
            if (dto.isSelect()) return;

            // Selection is reset by name, so every label sharing this chamber name becomes
            // selected. The scroll then runs from the previous index to the clicked one before
            // mIndexPosition is updated.
            resetChooseLabel(dto.getChamberName());
            mCenterLayoutManager.smoothScrollToPosition(getHolder().f(R.id.rv), new RecyclerView.State(), mIndexPosition, position);

            if (mIndexPosition != position) {
                mIndexPosition = position;
            }

            if (mOnChooseChamberListener != null) {
                mOnChooseChamberListener.OnChooseLabelListener(dto);
            }

        } else if (item instanceof CommonDepartmentInfo.DynamicDepartmentList) {
            CommonDepartmentInfo.DynamicDepartmentList dto = (CommonDepartmentInfo.DynamicDepartmentList) item;

            if (mOnChooseChamberListener != null) {
                // A click on the chamber head only reports its ckey; the list itself is left
                // unchanged.
                mOnChooseChamberListener.OnChooseChamberListener(dto.getCkey());
            }
        } else if (item instanceof CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) {
            CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO dto = (CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) item;
            if (dto.isSelect()) return;
            // The flag is set before trimming, so the clicked department stays selected as the
            // list is cut back after it.
            dto.setSelect(true);

            onChooseDepartment(position);

            if (mOnChooseChamberListener != null) {
                mOnChooseChamberListener.OnChooseDepartmentListener(dto);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    /**
     * 选择部门时
     *
     * @param position
     */
    private void onChooseDepartment(int position) {
        // Removes from the end backwards so that earlier removals do not shift lower indices; with
        // 5 items and position 2 it calls removeItem(5), removeItem(4) and removeItem(3).
        int size = getHolder().$(CommonAdapter.class).getItemCount();
        for (int i = size; i > position; i--) {
            getHolder().$(CommonAdapter.class).removeItem(i);
        }

        getHolder().$(CommonAdapter.class).notifyDataSetChanged();
    }

    private void resetChooseLabel(String chamberName) {
        // The whole item list is treated as labels, so this holds only while the adapter contains
        // ChamberSocialOrganizationMyJoinListInfo.ListDTO items.
        List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> list = getHolder().$(CommonAdapter.class).getItems();
        for (ChamberSocialOrganizationMyJoinListInfo.ListDTO info : list) {
            info.setSelect(info.getChamberName().equals(chamberName));
        }

        getHolder().$(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * 设置标签数据
     *
     * @param list
     */
    public void setLabelData(List<T> list) {
        getHolder().$(CommonAdapter.class).setItems(list);
        // Scrolls back to the last chosen label after new data arrives; at index 0 no scroll is
        // made.
        if (mIndexPosition > 0) {
            mCenterLayoutManager.smoothScrollToPosition(getHolder().f(R.id.rv), new RecyclerView.State(), mIndexPosition);
        }
    }

    /**
     * 设置商会
     *
     * @param data 商会
     */
    public void setChamberData(T data) {
        // Hands the single chamber object to setItems, making it the head of the department
        // breadcrumb.
        getHolder().$(CommonAdapter.class).setItems(data);
    }

    /***
     * 添加一个部门
     */
    public void addDepartmentData(T data) {
        int index = getHolder().$(CommonAdapter.class).getItemCount();

        // With two or more items, the current last item must be a department. It is deselected so
        // the previous last crumb no longer shows as selected. Example: [chamber, deptA] has a
        // count of 2, so deptA is cleared and deptB is appended at index 2.
        if (index > 1) {
            CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO dto = (CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) getHolder().$(CommonAdapter.class).getItem(index - 1);
            if (dto != null) {
                dto.setSelect(false);
            }
        }

        getHolder().$(CommonAdapter.class).addItem(data);
        getHolder().$(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * 第一个item是否商会
     */
    public boolean isFirstItemIsChamberData() {
        int size = getHolder().$(CommonAdapter.class).getItemCount();
        if (size > 0) {
            // An empty adapter returns false; otherwise the result is true only when item 0 is a
            // chamber head rather than a label.
            return getHolder().$(CommonAdapter.class).getItem(0) instanceof CommonDepartmentInfo.DynamicDepartmentList;
        }

        return false;
    }

    /**
     * 包含部门的商会选中监听...
     */
    private OnChooseChamberListener mOnChooseChamberListener;

    public void setOnChooseChamberListener(OnChooseChamberListener listener) {
        mOnChooseChamberListener = listener;
    }

    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Index of the last item, compared against each child's adapter position.
            int adapterSize = getHolder().$(CommonAdapter.class).getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            // Labels get 16dp before the first chip, 12dp between chips and 16dp after the last;
            // chamber and department chips use 8dp gaps instead. A single item is at position 0,
            // so it gets only the 16dp left inset and no right inset.
            if (getHolder().$(CommonAdapter.class).getItem(position) instanceof ChamberSocialOrganizationMyJoinListInfo.ListDTO) {
                if (0 == position) {
                    outRect.left = (int) ResUtils.dpToPx(16);
                } else if (position == adapterSize) {
                    outRect.left = (int) ResUtils.dpToPx(12);
                    outRect.right = (int) ResUtils.dpToPx(16);
                } else {
                    outRect.left = (int) ResUtils.dpToPx(12);
                }
            } else {
                if (0 == position) {
                    outRect.left = (int) ResUtils.dpToPx(16);
                } else if (position == adapterSize) {
                    outRect.left = (int) ResUtils.dpToPx(8);
                    outRect.right = (int) ResUtils.dpToPx(16);
                } else {
                    outRect.left = (int) ResUtils.dpToPx(8);
                }
            }
        }
    };

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO ||
                    item instanceof CommonDepartmentInfo.DynamicDepartmentList) {
                return 4;
            } else if (item instanceof ChamberSocialOrganizationMyJoinListInfo.ListDTO) {
                return 3;
            }

            return 0;
        }
    };
}
