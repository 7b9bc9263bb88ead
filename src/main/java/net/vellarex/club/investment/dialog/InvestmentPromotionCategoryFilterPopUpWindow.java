/*
 * Shows a full-width pop-up with a four-column grid of category headers and selectable labels, and
 * reports the chosen label ids. setListData flattens each category and its labels into one adapter
 * list. It tags headers with type 1, and labels with type 2 plus a 1-based position; the span
 * lookup, item decoration and view-type listener all read those tags. Each tap toggles a label,
 * rebuilds the comma-joined id string and asks the presenter for a matching count, shown on the
 * complete button. Tapping the root or complete passes the ids to the listener and dismisses.
 */
package net.vellarex.club.investment.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionCategoryFilterInfo;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.listener.OnInvestmentPromotionCategoryListener;
import net.vellarex.club.investment.widget.InvestmentCategoryFilterItemView;
import net.vellarex.club.investment.widget.InvestmentCategoryFilterTitleView;
import net.vellarex.commonchamber.event.ChamberEvent;

public class InvestmentPromotionCategoryFilterPopUpWindow extends BasePopUpWindow<CommonHolder> {
    /**
     * Columns in the grid; a header fills all of them and a label fills one.
     */
    private static final int Span_Count = 4;
    /**
     * Value 1, used both as the header's type tag and view type and as a label's span size.
     */
    private static final int Span_Count_Title = 1;
    private static final int Span_Count_Item = Span_Count;
    /**
     * Filled by the first setListData call so reset can rebuild the grid; it holds the same
     * category objects the adapter shows, so clearing flags on them clears the shown labels too.
     */
    private List<ChamberInvestmentPromotionCategoryFilterInfo> mList;
    /**
     * Label ids in tap order; created in setListData, so anything reading it needs that call
     * first.
     */
    private List<String> mSelectList;
    /**
     * Comma-joined form of mSelectList, or null when nothing is selected; sent both to the
     * listener and to the count request.
     */
    private String mLabelIds = null;
    //省code
    private String mProvinceCode;
    //市code
    private String mCityCode;
    //区code
    private String mAreaCode;

    public InvestmentPromotionCategoryFilterPopUpWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.investment_popup_category_filter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        setWidth(ResUtils.getScreenWidth());
        // Spacing unit read by the item decoration when rows are laid out.
        mDp16 = (int) ResUtils.dpToPx(16);
        $(R.id.rv).gridManager(true, Span_Count, mSpanSizeLookup).adapter($(CommonAdapter.class)).addItemDecoration(mItemDecoration);
        // Registers the header view for view type 1 and the label view for type 2, matching what
        // mOnGetItemViewTypeListener returns.
        $(CommonAdapter.class).layout(InvestmentCategoryFilterTitleView.class, Span_Count_Title).layout(InvestmentCategoryFilterItemView.class, 2).setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        // Shows a count of 0 until the first count request returns.
        setComplete(0);
    }

    private void setComplete(int size) {
        $(R.id.tv_complete).text(String.format(ResUtils.getString(R.string.common_complete_format), size));
    }

    @Override
    public void initEvent() {
        $(R.id.root).listener(this);
        $(R.id.tv_reset).listener(this);
        $(R.id.tv_complete).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    public InvestmentPromotionCategoryFilterPopUpWindow setListData(List<ChamberInvestmentPromotionCategoryFilterInfo> list) {
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        // The first call keeps a copy of the categories; later calls, such as reset passing mList
        // back in, only clear the select flag of every label so the rebuilt grid starts empty.
        if (mList == null) {
            mList = new ArrayList<>();
            mList.addAll(list);
        } else {
            for (int i = 0; i < list.size(); i++) {
                List<ChamberInvestmentPromotionCategoryFilterInfo> list1 = list.get(i).getYshInvesLabelDTO();
                if (list1 == null || list1.isEmpty()) {
                    continue;
                }
                for (ChamberInvestmentPromotionCategoryFilterInfo itemBean : list1) {
                    itemBean.setSelect(false);
                }
            }
        }
        // A category with labels A, B, C yields header (position 0), A (1), B (2), C (3); null or
        // empty input leaves data null.
        List<ChamberInvestmentPromotionCategoryFilterInfo> data = null;
        if (list != null && !list.isEmpty()) {
            data = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ChamberInvestmentPromotionCategoryFilterInfo filterBean = list.get(i);
                filterBean.setCustomType(Span_Count_Title);
                filterBean.setCustomPosition(0);
                data.add(filterBean);
                List<ChamberInvestmentPromotionCategoryFilterInfo> list1 = list.get(i).getYshInvesLabelDTO();
                if (list1 == null || list1.isEmpty()) {
                    continue;
                }
                for (int j = 0; j < list1.size(); j++) {
                    ChamberInvestmentPromotionCategoryFilterInfo itemBean = list1.get(j);
                    itemBean.setCustomType(2);
                    // positions restart at 1 within each category
                    itemBean.setCustomPosition(j + 1);
                    itemBean.setRootItem(filterBean);
                    // Every label is marked multiple choice here, so taps on these labels go
                    // through the multiple-choice branch of onClickItemView.
                    itemBean.setMultipleChoice(true);
                    data.add(itemBean);
                }
            }
        }
        $(CommonAdapter.class).setItems(data);
        return this;
    }

    /**
     * Stores the region codes that every later count request sends, then fetches once; setListData
     * must have run first because the fetch reads mSelectList.
     */
    public InvestmentPromotionCategoryFilterPopUpWindow getInformationSelectCategorySize(String mProvinceCode, String mCityCode, String mAreaCode) {
        this.mProvinceCode = mProvinceCode;
        this.mCityCode = mCityCode;
        this.mAreaCode = mAreaCode;
        getInformationSelectCategorySize();
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Tapping outside the grid (root) also confirms: the listener gets the current ids,
        // possibly null, before dismiss.
        if (R.id.root == id || R.id.tv_complete == id) {
            if (mOnInvestmentPromotionCategoryListener != null) {
                mOnInvestmentPromotionCategoryListener.OnSelectCategory(mLabelIds);
            }
            dismiss();
        } else if (R.id.tv_reset == id) {
            // Reset empties the selection, rebuilds the grid from the saved categories with all
            // flags cleared, and refetches the count with null label ids.
            mSelectList.clear();
            mLabelIds = null;
            $(CommonAdapter.class).clear();
            setListData(mList);
            getInformationSelectCategorySize();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewId, View view, Object data, View dataView) {
        if (item instanceof ChamberInvestmentPromotionCategoryFilterInfo) {
            ChamberInvestmentPromotionCategoryFilterInfo itemBean = (ChamberInvestmentPromotionCategoryFilterInfo) item;
            Integer customType = itemBean.getCustomType();
            // Headers are not selectable.
            if (customType != null && Span_Count_Title == customType) {
                return;
            }
            boolean select = !itemBean.isSelect();
            if (itemBean.isMultipleChoice()) {
                String labelId = itemBean.getLabelId();
                if (select) {
                    mSelectList.add(labelId);
                } else {
                    mSelectList.remove(labelId);
                }
            } else {
                // Clears the flag of every label in this label's category, so after the set below
                // only the tapped label can be selected there.
                cancelSelect(itemBean.getRootItem());
                String labelId = itemBean.getLabelId();
                if (select) {
                    mSelectList.add(labelId);
                } else {
                    mSelectList.remove(labelId);
                }

            }
            itemBean.setSelect(select);
            $(CommonAdapter.class).notifyDataSetChanged();
            // Rebuilds the id string from scratch in tap order, e.g. ["12","7"] gives "12,7";
            // substring drops the trailing comma.
            mLabelIds = null;
            if (!mSelectList.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (String s : mSelectList) {
                    builder.append(s).append(",");
                }
                mLabelIds = builder.substring(0, builder.length() - 1);
            }
            getInformationSelectCategorySize();
        }

    }

    /**
     * Starts after the header's adapter position and walks forward until the next header or the
     * end of the list.
     */
    private void cancelSelect(ChamberInvestmentPromotionCategoryFilterInfo rootItem) {
        if (rootItem != null) {
            int position = $(CommonAdapter.class).getItemPosition(rootItem);
            List<ChamberInvestmentPromotionCategoryFilterInfo> list = $(CommonAdapter.class).getItems();
            for (int i = position + 1; i < list.size(); i++) {
                ChamberInvestmentPromotionCategoryFilterInfo item = list.get(i);
                if (Span_Count_Title == item.getCustomType()) {
                    break;
                } else {
                    item.setSelect(false);
                }
            }
        }
    }

    /**
     * Broadcasts the selection count at once, then asks the presenter how many results match the
     * labels and region; only an Integer result updates the button, so token errors and failures
     * leave the old count shown.
     */
    private void getInformationSelectCategorySize() {
        EventManager.send(ChamberEvent.Chamber_Investment_Promotion_Category_Size_Update, mSelectList.size());
        ($(ChamberInvestmentPromotionPresenter.class)).getInformationSelectCategorySize(mLabelIds, mProvinceCode, mCityCode, mAreaCode, new OnNetWorkCallback() {
            @Override
            public void onTokenError(String tag, String msg, Response<?> response) {
                //nothing to do
            }

            @Override
            public void onSuccess(String tag, Object data, Response<?> response) {
                if (data instanceof Integer) {
                    setComplete((int) data);
                }
            }

            @Override
            public void onFailed(String tag, int code, String msg, Response<?> response) {
                //nothing to do
            }
        });
    }

    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            ChamberInvestmentPromotionCategoryFilterInfo filterBean = (ChamberInvestmentPromotionCategoryFilterInfo) $(CommonAdapter.class).getItem(position);
            Integer customType = filterBean.getCustomType();
            if (customType != null && Span_Count_Title == customType) {
                // A header takes all 4 spans; every other row takes 1, giving four labels per row.
                return Span_Count;
            }
            return Span_Count_Title;
        }
    };
    private int mDp16 = -1;
    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            ChamberInvestmentPromotionCategoryFilterInfo filterBean = (ChamberInvestmentPromotionCategoryFilterInfo) $(CommonAdapter.class).getItem(position);
            Integer customType = filterBean.getCustomType();
            // Headers get no offsets.
            if (customType != null && Span_Count_Title == customType) return;
            getItemOffsetsBySpanCount(outRect, filterBean.getCustomPosition(), Span_Count);

        }
    };

    /**
     * Spreads mDp16 across a row so both outer edges and each gap between labels equal mDp16. With
     * mDp16 = 48: column 0 gets left 48, right 12; column 1 gets 36, 24; column 2 gets 24, 36;
     * column 3 gets 12, 48. Each neighbouring right plus left sums to 48.
     */
    private void getItemOffsetsBySpanCount(Rect outRect, Integer position, int space) {
        if (position == null) return;
        // Converts the 1-based position to 0-based so the first label of a category lands in
        // column 0.
        position = position - 1;
        int columnIndex = (position) % space;
        outRect.left = mDp16 - columnIndex * mDp16 / space;
        outRect.right = (columnIndex + 1) * mDp16 / space;
        // Only the first row of a category gets top spacing; below that, the bottom spacing of the
        // row above makes the gap.
        if (position < space) {
            outRect.top = mDp16;
        }
        outRect.bottom = mDp16;
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            // Type 1 for headers and 2 for everything else, matching the layouts registered in
            // initLayout.
            if (data instanceof ChamberInvestmentPromotionCategoryFilterInfo && Span_Count_Title == ((ChamberInvestmentPromotionCategoryFilterInfo) data).getCustomType()) {
                return Span_Count_Title;
            }
            return 2;
        }
    };
    /**
     * Receives the comma-joined label ids on confirm; if never set, confirming only dismisses.
     */
    private OnInvestmentPromotionCategoryListener mOnInvestmentPromotionCategoryListener;
    public void setOnInvestmentPromotionCategoryListener(OnInvestmentPromotionCategoryListener onInvestmentPromotionCategoryListener) {
        mOnInvestmentPromotionCategoryListener = onInvestmentPromotionCategoryListener;
    }

}
