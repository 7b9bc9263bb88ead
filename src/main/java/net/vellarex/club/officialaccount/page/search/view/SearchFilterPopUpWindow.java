/*
 * A full-width pop-up that lays filter groups out in a four-column grid: each group title fills a
 * whole row, and each label takes one cell. setListData flattens the groups into one adapter list
 * and tags each element. Titles get custom type 1, and labels get type 2 plus a 1-based position
 * within their group. The span lookup, the item decoration and the view-type listener all read
 * these tags. Tapping a label toggles it and rebuilds a comma-joined id string. The root or
 * complete button hands that string to the listener and closes the pop-up, while reset rebuilds
 * the list from the stored copy.
 */
package net.vellarex.club.officialaccount.page.search.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountHomeSearchFilterInfo;
import net.vellarex.club.officialaccount.R;
import net.vellarex.club.officialaccount.page.home.listener.OnOfficialAccountHomeSearchFilterListener;

public class SearchFilterPopUpWindow extends BasePopUpWindow<CommonHolder> {

    //region 定义
    private OnOfficialAccountHomeSearchFilterListener mListener;
    /**
     * A Gson round-trip copy of the first non-empty list passed to setListData; reset rebuilds the
     * grid from it.
     */
    private List<OfficialAccountHomeSearchFilterInfo> mList;//原始数据
    /**
     * These pixel sizes stay at -1 until initLayout fills them, so decoration offsets are only
     * valid after layout setup.
     */
    private int mDp8 = -1;
    private int mDp12 = -1;
    private int mDp16 = -1;
    //endregion

    //region 赋值
    public SearchFilterPopUpWindow(Context context) {
        super(context);
    }
    //endregion

    //region 变量
    private List<String> mSelectList;//选择数据
    /**
     * Comma-joined ids of the selected labels, or null when nothing is selected; this is what the
     * listener receives.
     */
    private String mLabelIds = null;
    /**
     * Number of grid columns: a title spans all 4, and a label takes 1.
     */
    private static final int Span_Count = 4;
    private static final int Span_Count_Title = 1;
    private static final int Span_Count_Item = 4;
    //endregion

    //region 初始化
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.official_account_popup_search_filter;
    }
    //endregion

    //region 初始化

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        setWidth(ResUtils.getScreenWidth());
        mDp8 = (int) ResUtils.dpToPx(8);
        mDp12 = (int) ResUtils.dpToPx(12);
        mDp16 = (int) ResUtils.dpToPx(16);
        // The span lookup and item decoration below both read the custom type that setListData
        // puts on each item.
        $(R.id.rv).gridManager(true, Span_Count, mSpanSizeLookup)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(mItemDecoration);
        // View type 1 is bound to SearchFilterTitleView and type 2 to SearchFilterItemView; the
        // type listener below picks which one applies.
        $(CommonAdapter.class).layout(SearchFilterTitleView.class, 1)
                .layout(SearchFilterItemView.class, 2)
        .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        $(R.id.root).listener(this);
        $(R.id.tv_reset).listener(this);
        $(R.id.tv_complete).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }
    //endregion

    //region 布局管理器

    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Labels default to one cell, and only a type-1 title widens to the full row.
            int spanSize = Span_Count_Title;
            OfficialAccountHomeSearchFilterInfo info = (OfficialAccountHomeSearchFilterInfo) $(CommonAdapter.class).getItem(position);
            Integer customType = info.getCustomType();
            if (customType != null && 1 == customType) {
                //标题
                spanSize = Span_Count;
            }
            return spanSize;
        }
    };
    //endregion

    //region 间距

    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Titles get no offsets, and labels are spaced by their position inside their own
            // group rather than by their adapter index.
            int position2 = parent.getChildAdapterPosition(view);
            OfficialAccountHomeSearchFilterInfo info = (OfficialAccountHomeSearchFilterInfo) $(CommonAdapter.class).getItem(position2);
            Integer customType = info.getCustomType();
            if (customType != null && 1 == customType) {
                //标题
                return;
            }

            getItemOffsetsBySpanCount(outRect, info.getCustomPosition(), Span_Count_Item);
        }
    };

    /**
     * 间距
     * @param outRect   输出左上右下
     * @param position  原始 从1开始
     * @param spanCount 列数
     */
    private void getItemOffsetsBySpanCount(Rect outRect, Integer position, int spanCount) {
        if (position == null) {
            return;
        }
        // Converts the 1-based position to 0-based so that the column is position2 % spanCount.
        int position2 = position - 1;

        int x = position2 % spanCount;
        // Gives equal column widths and equal gaps. With mDp16 = 48px, columns 0..3 get left/right
        // values of 48/12, 36/24, 24/36 and 12/48. Each column's pair adds up to 60, and each
        // inner gap (for example 12 + 36) is 48.
        outRect.left = mDp16 - mDp16 * x / spanCount;
        outRect.right = (x + 1) * mDp16 / spanCount;
        // Only the first row of each group gets the 8dp top gap, while every label gets the 12dp
        // bottom gap.
        if (position2 < spanCount) {
            outRect.top = mDp8;
        }
        outRect.bottom = mDp12;
    }
    //endregion

    //region 类型

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <D> int getItemViewType(int position, Object data, CommonAdapter<D> adapter) {
            int layoutType;
            // Any data that is not filter info is treated as a label and drawn with the item view.
            if (data instanceof OfficialAccountHomeSearchFilterInfo) {
                Integer customType = ((OfficialAccountHomeSearchFilterInfo) data).getCustomType();
                if (1 == customType) {
                    //标签
                    layoutType = 1;
                } else {//1 != customType
                    //条目
                    layoutType = 2;
                }
            } else {//!(data instanceof OfficialAccountHomeSearchFilterInfo)
                //条目
                layoutType = 2;
            }
            return layoutType;
        }
    };
    //endregion

    //region 实例化

    public SearchFilterPopUpWindow setListData(List<OfficialAccountHomeSearchFilterInfo> list) {
        // The selection list is created once and kept across calls, so reset must clear it itself.
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        // The first call copies the groups through Gson so the stored copy stays apart from the
        // objects shown on screen. Later calls, such as reset passing mList back, clear every
        // label's selected flag instead.
        if (mList == null) {
            //拷贝 原始数据
            String json2 = null;
            if (list != null && !list.isEmpty()) {
                try {
                    json2 = new Gson().toJson(list);
                } catch (Exception e) {

                }
            }
            if (!TextUtils.isEmpty(json2)) {
                mList = GsonUtils.creatArray(json2, OfficialAccountHomeSearchFilterInfo.class);
            }
        } else {
            //恢复原始数据
            for (OfficialAccountHomeSearchFilterInfo info : list) {
                List<OfficialAccountHomeSearchFilterInfo> infoList = info.getList();
                if (infoList != null && !infoList.isEmpty()) {
                    for (OfficialAccountHomeSearchFilterInfo info2 : infoList) {
                        info2.setSelect(false);
                    }
                }
            }
        }
        // Flattens the groups and tags each element. For group A with labels a1..a3 and group B
        // with b1, b2, the result is A(0), a1(1), a2(2), a3(3), B(0), b1(1), b2(2). Titles always
        // get position 0 because position2 never changes.
        ArrayList<OfficialAccountHomeSearchFilterInfo> infoList = null;
        if (list != null && !list.isEmpty()) {
            int position2 = 0;
            infoList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                OfficialAccountHomeSearchFilterInfo info = list.get(i);
                info.setCustomType(1);
                info.setCustomPosition(position2);
                infoList.add(info);
                List<OfficialAccountHomeSearchFilterInfo> infoList2 = info.getList();
                if (infoList2 != null && !infoList2.isEmpty()) {
                    int position3 = position2 + 1;
                    for (int j = 0; j < infoList2.size(); j++) {
                        OfficialAccountHomeSearchFilterInfo info2 = infoList2.get(j);
                        info2.setCustomType(2);
                        info2.setCustomPosition(position3);
                        info2.setRootItem(info);
                        // Every label is marked multiple-choice, so the single-choice branch in
                        // onClickItemView is taken only for items marked otherwise.
                        info2.setMultipleChoice(true);
                        infoList.add(info2);
                        position3++;
                    }
                }
            }
        }
        // An empty or null input passes null to setItems.
        $(CommonAdapter.class).setItems(infoList);
        return this;
    }
    //endregion

    //region 界面回调

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // A tap on the background root and a tap on complete both submit the current ids before
        // closing.
        if (R.id.root == viewId
                || R.id.tv_complete == viewId) {
            if (mListener != null) {
                mListener.onSelect(mLabelIds);
            }
            dismiss();
        } else if (R.id.tv_reset == viewId) {
            // Reset clears the chosen ids and the adapter, then replays the stored copy with every
            // selected flag cleared.
            mSelectList.clear();
            mLabelIds = null;
            $(CommonAdapter.class).clear();
            setListData(mList);
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof OfficialAccountHomeSearchFilterInfo) {
            OfficialAccountHomeSearchFilterInfo info = (OfficialAccountHomeSearchFilterInfo) data;
            Integer customType = info.getCustomType();
            // Titles are not selectable, so tapping one changes nothing.
            if (customType != null && 1 == customType) {
                //标题
                return;
            }
            //条目
            boolean nextIsSelect = !info.isSelect();
            if (info.isMultipleChoice()) {
                String labelId = info.getId();
                if (nextIsSelect) {
                    mSelectList.add(labelId);
                } else {
                    mSelectList.remove(labelId);
                }
            } else {
                OfficialAccountHomeSearchFilterInfo rootItem = info.getRootItem();
                // In single-choice mode the group's other labels are unselected first. Their ids
                // stay in mSelectList; only the tapped label's id is added or removed.
                cancelSelect(rootItem);
                String labelId = info.getId();
                if (nextIsSelect) {
                    mSelectList.add(labelId);
                } else {
                    mSelectList.remove(labelId);
                }
            }
            info.setSelect(nextIsSelect);
            //刷新
            $(CommonAdapter.class).notifyDataSetChanged();

            // Rebuilds the id string in tap order. For example, selecting "3" and then "7" gives
            // "3,7"; the substring drops the trailing comma.
            mLabelIds = null;
            if (!mSelectList.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (String id : mSelectList) {
                    sb.append(id);
                    sb.append(",");
                }
                String cs = sb.substring(0, sb.length() - 1);
                mLabelIds = cs;
            }
        }
    }
    //endregion

    //region 执行

    /**
     * 取消选择 单选时候
     * @param rootItem 父级
     */
    private void cancelSelect(OfficialAccountHomeSearchFilterInfo rootItem) {
        if (rootItem == null) {
            return;
        }
        // Walks forward from the group's title and clears the selected flag of each label until
        // the next title or the end of the list.
        int rootIndex = $(CommonAdapter.class).getItemPosition(rootItem);
        List<OfficialAccountHomeSearchFilterInfo> items = (List<OfficialAccountHomeSearchFilterInfo>) $(CommonAdapter.class).getItems();
        for (int i = rootIndex + 1; i < items.size(); i++) {
            OfficialAccountHomeSearchFilterInfo item = items.get(i);
            int customType = item.getCustomType();
            if (1 == customType) {
                //标签
                break;
            } else {
                //条目
                item.setSelect(false);
            }
        }
    }
    //endregion

    //region 设置

    public SearchFilterPopUpWindow setListener(OnOfficialAccountHomeSearchFilterListener li) {
        // Returns this so the call can be chained after setListData.
        this.mListener = li;
        return this;
    }
    //endregion

}
