/*
 * Shows a horizontal list whose items are either organization labels (view type 3) or department
 * entries (view type 4), all held in one CommonAdapter reached through the holder. onClickItemView
 * branches on the item's class. A label click selects only labels with that name, scrolls from the
 * last chosen index to the clicked one and reports the label. A department-list item reports its
 * ckey, and a department entry is selected, the items after it are removed and it is reported.
 * Callers fill the list with setLabelData or setChamberData and append levels with
 * addDepartmentData. mIndexPosition survives reloads so setLabelData can scroll back to the last
 * chosen label.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonDepartmentInfo;
import net.vellarex.club.commonysh.manager.CenterLayoutManager;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.listener.OnChooseDepartmentListener;
import net.vellarex.club.dynamic.listener.OnChooseDynamicLabelListener;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

/**
 * 发布动态-标签及部门选择视图
 */
public class DynamicLabelView<T> extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    /**
     * Field initializers, including mItemDecoration and mOnGetItemViewTypeListener further down,
     * run before the constructor body, so they are already set when init() runs from the
     * constructor.
     */
    private final WidgetHolder mHolder = getHolder();
    private CenterLayoutManager mCenterLayoutManager;
    /**
     * Adapter position of the last clicked label; it starts at 0 and changes only on label clicks.
     */
    private int mIndexPosition;
    private OnChooseDynamicLabelListener mOnChooseDynamicLabelListener;
    private OnChooseDepartmentListener mOnChooseDepartmentListener;

    public DynamicLabelView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its argument and only runs initLayout, initData and initEvent in that
        // order.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.include_recycler_view,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        mCenterLayoutManager = new CenterLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        getHolder().$(R.id.rv).layoutManager(mCenterLayoutManager).adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(mItemDecoration);// 设置适配器及间距
        // 绑定对应的 Item 布局
        getHolder().$(CommonAdapter.class)
                .layout(DynamicLabelItemView.class, 3)
                .layout(DynamicDepartmentView.class, 4)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    /**
     * 被点击
     *
     * @param adapterPosition 点击的位置
     * @param item            点击的值
     */
    @Override
    public void onClickItemView(int adapterPosition, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof ChamberSocialOrganizationMyJoinListInfo.ListDTO) {
            ChamberSocialOrganizationMyJoinListInfo.ListDTO object = (ChamberSocialOrganizationMyJoinListInfo.ListDTO) item;
            // Clicking the already selected label returns early, so there is no scroll and no
            // callback.
            if (object.isSelect()) {
                return;
            }
            // Selection is matched by chamber name, so every label with the clicked name ends up
            // selected and all others are cleared.
            resetChooseLabel(object.getChamberName());
            // The old index is passed before it is updated, so the scroll runs from the previous
            // selection to the clicked position.
            mCenterLayoutManager.smoothScrollToPosition((RecyclerView) getHolder().f(R.id.rv),
                    new RecyclerView.State(), mIndexPosition, adapterPosition);
            if (mIndexPosition != adapterPosition) {
                mIndexPosition = adapterPosition;
            }

            if (mOnChooseDynamicLabelListener != null) {
                mOnChooseDynamicLabelListener.OnChooseDynamicLabelListener(object);
            }
        } else if (item instanceof CommonDepartmentInfo.DynamicDepartmentList) {
            CommonDepartmentInfo.DynamicDepartmentList object = (CommonDepartmentInfo.DynamicDepartmentList) item;
            if (mOnChooseDepartmentListener != null) {
                mOnChooseDepartmentListener.OnChooseChamberListener(object.getCkey());
            }
        } else if (item instanceof CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) {
            CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO object = (CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) item;
            // Re-clicking the selected department returns early, so nothing is trimmed or reported
            // again.
            if (object.isSelect()) {
                return;
            }
            object.setSelect(true);
            onChooseDepartment(adapterPosition);

            if (mOnChooseDepartmentListener != null) {
                mOnChooseDepartmentListener.OnChooseDepartmentListener(object);
            }
        }
    }

    @Override
    public void onClickItemChildView(int adapterPosition, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    /**
     * 选择部门，移除该位置之后的数据
     * @param adapterPosition 选择的部门位置
     */
    private void onChooseDepartment(int adapterPosition) {
        // The loop runs i from the item count down to adapterPosition + 1; for example, 5 items
        // and a click at 2 calls removeItem with 5, 4 and 3, then the whole list is redrawn.
        int size = getHolder().$(CommonAdapter.class).getItemCount();
        for (int i =  size;i > adapterPosition; i--){
            getHolder().$(CommonAdapter.class).removeItem(i);
        }
        getHolder().$(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * 将所有标签重置。
     * @param name 选择标签名称
     */
    private void resetChooseLabel(String name) {
        // Every element is used as a ListDTO, so this relies on the adapter holding only label
        // items when a label is clicked.
        List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> listDTOList = getHolder().$(CommonAdapter.class).getItems();
        for (int j = 0; j < listDTOList.size(); j++) {
            listDTOList.get(j).setSelect(listDTOList.get(j).getChamberName().equals(name));
        }
        getHolder().$(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * item数据类型
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            // Both department classes share type 4, labels get 3, and anything else gets 0, for
            // which no layout is bound in initLayout.
            if (item instanceof CommonDepartmentInfo.DynamicDepartmentList|| item instanceof CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) {
                return 4;
            } else if (item instanceof ChamberSocialOrganizationMyJoinListInfo.ListDTO) {
                return 3;
            }
            return 0;
        }
    };

    /**
     * 设置标签数据
     */
    public void setLabelData(List<T> dynamicLabelInfoList) {
        getHolder().$(CommonAdapter.class).setItems(dynamicLabelInfoList);
        // mIndexPosition is kept across setItems, so after a reload the list scrolls back to the
        // label chosen earlier; at 0 no scroll is made.
        if (mIndexPosition > 0) {
            mCenterLayoutManager.smoothScrollToPosition((RecyclerView) getHolder().f(R.id.rv),
                    new RecyclerView.State(), mIndexPosition);
        }
    }

    /**
     * 设置商会数据
     */
    public void setChamberData(T t) {
        getHolder().$(CommonAdapter.class).setItems(t);
    }

    /**
     * 添加部门数据
     */
    public void addDepartmentData(T t){
        int size = getHolder().$(CommonAdapter.class).getItemCount();
        // With more than one item, the last item is cast to a department entry and unselected
        // before the new level is appended; a list of one item is appended to without this step.
        if (size > 1) {
            CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO departmentRespListDTO
                    = (CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) getHolder().$(CommonAdapter.class).getItem(size - 1);
            if (departmentRespListDTO != null) {
                departmentRespListDTO.setSelect(false);
            }
        }
        getHolder().$(CommonAdapter.class).addItem(t);
        getHolder().$(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * 判断第一个itemView是商会数据
     */
    public boolean isFirstItemIsChamberData() {
        // 首先判断是否有商会，
        if (getHolder().$(CommonAdapter.class).getItemCount() > 0
                && getHolder().$(CommonAdapter.class).getItem(0) instanceof CommonDepartmentInfo.DynamicDepartmentList) {
            return true;
        }
        return false;
    }

    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // 获取 RecyclerView Item 中位置、总数对应值
            int lastPosition = getHolder().$(CommonAdapter.class).getItemCount() - 1;
            int position = parent.getChildAdapterPosition(view);
            // Labels get 16dp outer edges and 12dp gaps, other items 8dp gaps; for three labels
            // this gives left 16 at 0, left 12 at 1, and left 12 with right 16 at 2. With one
            // item, position 0 is also lastPosition, but the first branch wins, so it gets only
            // the left 16dp.
            if (getHolder().$(CommonAdapter.class).getItem(position) instanceof ChamberSocialOrganizationMyJoinListInfo.ListDTO) {
                if (position == 0) {
                    outRect.left = (int) ResUtils.dpToPx(16);
                } else if (position == lastPosition) {
                    outRect.left = (int) ResUtils.dpToPx(12);
                    outRect.right = (int) ResUtils.dpToPx(16);
                } else {
                    outRect.left = (int) ResUtils.dpToPx(12);
                }
            } else {
                if (position == 0) {
                    outRect.left = (int) ResUtils.dpToPx(16);
                } else if (position == lastPosition) {
                    outRect.left = (int) ResUtils.dpToPx(8);
                    outRect.right = (int) ResUtils.dpToPx(16);
                } else {
                    outRect.left = (int) ResUtils.dpToPx(8);
                }
            }
        }
    };

    /**
     * 设置标签切换监听
     */
    public void setOnChooseDynamicLabelListener(OnChooseDynamicLabelListener listener) {
        // Every call site checks for null, so passing null turns label callbacks off.
        mOnChooseDynamicLabelListener = listener;
    }

    /**
     * 设置部门回调
     */
    public void setOnChooseDepartmentListener(OnChooseDepartmentListener mOnChooseDepartmentListener) {
        // Both the department-list and the department-entry callbacks go through this one
        // listener; null turns them off.
        this.mOnChooseDepartmentListener = mOnChooseDepartmentListener;
    }
}
