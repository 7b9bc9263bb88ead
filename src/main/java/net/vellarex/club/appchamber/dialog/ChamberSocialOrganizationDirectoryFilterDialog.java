/*
 * Builds a filter sheet in a 4-column grid with titled sections for join status, province and
 * popular cities, and turns the choices into a ChamberSocialOrganizationDirectoryRequest. initList
 * creates the items in display order. The span lookup, the item decoration and the view-type
 * listener all read the same adapter items, which gives titles a full row and options one cell
 * each. Tapping an option updates the select flags through cancelSelect, using the option's root
 * and target titles. Tapping ok gathers the selected items into the request and sends it as
 * Right_Button.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberSocialOrganizationDirectoryFilterItemView;
import net.vellarex.club.appchamber.widget.ChamberSocialOrganizationDirectoryFilterTitleView;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryFilterInfo;
import net.vellarex.commonchamber.request.ChamberSocialOrganizationDirectoryRequest;

public class ChamberSocialOrganizationDirectoryFilterDialog extends BaseDialog<CommonHolder> {
    /**
     * Span_Count_Title works out to 4 / 4 = 1 and Span_Count_Item to 4 / 1 = 4. The 1 doubles as
     * the title customType and view type, and the 4 is the column count used for item spacing.
     */
    private static final int Span_Count = 4;
    private static final int Span_Count_Title = Span_Count / Span_Count;
    private static final int Span_Count_Item = Span_Count / Span_Count_Title;
    /**
     * Holds 16dp in pixels; it is set in initLayout before the decoration is added.
     */
    private int mDp16 = -1;

    public ChamberSocialOrganizationDirectoryFilterDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.chamber_dialog_social_organization_directory_filter;
    }

    @Override
    public void initLayout() {
        mDp16 = (int) ResUtils.dpToPx(16);
        $(R.id.rv)
                .gridManager(true, Span_Count, mSpanSizeLookup)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(mItemDecoration);

        // View type 1 uses the title view and view type 2 the option view;
        // mOnGetItemViewTypeListener returns the same two numbers.
        $(CommonAdapter.class).layout(ChamberSocialOrganizationDirectoryFilterTitleView.class, 1)//标题
                .layout(ChamberSocialOrganizationDirectoryFilterItemView.class, 2)//条目
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.tv_ok).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        initList();
    }

    /**
     * Order matters: the grid, the decoration and cancelSelect all work on adapter positions, and
     * cancelSelect finds a section by scanning forward from its title. setItems replaces the list
     * with new objects, so earlier selections are lost.
     */
    private void initList() {
        ArrayList<ChamberSocialOrganizationDirectoryFilterInfo> list = new ArrayList<>();

        initJoinStatusList(list);
        initProvinceCityList(list);

        $(CommonAdapter.class).setItems(list);
    }


    /**
     * Set by reset; when true, the join-status options are locked and "joined" is preselected.
     */
    private boolean mIsLatestChecked;

    private void initJoinStatusList(List<ChamberSocialOrganizationDirectoryFilterInfo> list) {
        ChamberSocialOrganizationDirectoryFilterInfo title = getTitleInfo(0, ResUtils.getString(R.string.common_chamber_join_status));
        list.add(title);
        ChamberSocialOrganizationDirectoryFilterInfo info1;
        ChamberSocialOrganizationDirectoryFilterInfo info2;
        // In locked mode both options have click turned off, so onClickItemView ignores them, and
        // "joined" (status 1) stays selected and is sent with every ok.
        if (mIsLatestChecked) {
            info1 = getItemInfo(1, ResUtils.getString(R.string.common_chamber_status_pending), 0, title, 1);
            info1.setClick(false);
            info2 = getItemInfo(2, ResUtils.getString(R.string.common_chamber_status_joined), 1, title, 1);
            info2.setClick(false);
            info2.setSelect(true);

        } else {
            info1 = getItemInfo(1, ResUtils.getString(R.string.common_chamber_status_pending), 0, title, 1);
            info2 = getItemInfo(2, ResUtils.getString(R.string.common_chamber_status_joined), 1, title, 1);
        }

        list.add(info1);
        list.add(info2);
    }

    private ChamberSocialOrganizationDirectoryFilterInfo getTitleInfo(int customPosition, String name) {
        ChamberSocialOrganizationDirectoryFilterInfo filterInfo = new ChamberSocialOrganizationDirectoryFilterInfo();
        filterInfo.setCustomType(1);
        filterInfo.setCustomPosition(customPosition);
        filterInfo.setName(name);
        return filterInfo;
    }

    /**
     * An option gets customType 2, a 1-based customPosition within its section for column
     * placement, the status that ok sends, rootItem as the title of its single-choice group, and a
     * type that tells ok which field to fill.
     */
    private ChamberSocialOrganizationDirectoryFilterInfo getItemInfo(int customPosition, String name, int status, ChamberSocialOrganizationDirectoryFilterInfo rootItem, int type) {
        ChamberSocialOrganizationDirectoryFilterInfo filterInfo = new ChamberSocialOrganizationDirectoryFilterInfo();
        filterInfo.setCustomType(2);
        filterInfo.setCustomPosition(customPosition);
        filterInfo.setName(name);
        filterInfo.setStatus(status);
        filterInfo.setRootItem(rootItem);
        filterInfo.setType(type);
        return filterInfo;
    }

    /**
     * Province options have statuses -1, 1 and 0 and target the popular-cities title, so picking a
     * province clears any chosen cities. Cities target the province title, so picking a city
     * clears the province choice.
     */
    private void initProvinceCityList(List<ChamberSocialOrganizationDirectoryFilterInfo> list) {
        ChamberSocialOrganizationDirectoryFilterInfo title = getTitleInfo(0, ResUtils.getString(R.string.common_province));
        list.add(title);
        ChamberSocialOrganizationDirectoryFilterInfo info1 = getItemInfo(1, ResUtils.getString(R.string.common_all), -1, title, 2);
        list.add(info1);
        ChamberSocialOrganizationDirectoryFilterInfo info2 = getItemInfo(2, ResUtils.getString(R.string.common_gd_province), 1, title, 2);
        list.add(info2);
        ChamberSocialOrganizationDirectoryFilterInfo info3 = getItemInfo(3, ResUtils.getString(R.string.common_other_province), 0, title, 2);
        list.add(info3);


        ChamberSocialOrganizationDirectoryFilterInfo title2 = getTitleInfo(0, ResUtils.getString(R.string.common_popular_cities));
        list.add(title2);

        info1.setTargetItem(title2);
        info2.setTargetItem(title2);
        info3.setTargetItem(title2);


        // City options carry a code instead of a status, allow multiple choice and have no
        // rootItem.
        ChamberSocialOrganizationDirectoryFilterInfo info4 = getCityInfo(1, ResUtils.getString(R.string.common_city_gd), "440100", title);
        list.add(info4);
        ChamberSocialOrganizationDirectoryFilterInfo info5 = getCityInfo(2, ResUtils.getString(R.string.common_city_fs), "440600", title);
        list.add(info5);
        ChamberSocialOrganizationDirectoryFilterInfo info6 = getCityInfo(3, ResUtils.getString(R.string.common_city_jm), "440700", title);
        list.add(info6);
        ChamberSocialOrganizationDirectoryFilterInfo info7 = getCityInfo(4, ResUtils.getString(R.string.common_city_dg), "441900", title);
        list.add(info7);
        ChamberSocialOrganizationDirectoryFilterInfo info8 = getCityInfo(5, ResUtils.getString(R.string.common_city_hy), "441600", title);
        list.add(info8);
        ChamberSocialOrganizationDirectoryFilterInfo info9 = getCityInfo(6, ResUtils.getString(R.string.common_city_jn), "370100", title);
        list.add(info9);
        ChamberSocialOrganizationDirectoryFilterInfo info10 = getCityInfo(7, ResUtils.getString(R.string.common_city_gy), "520100", title);
        list.add(info10);
        ChamberSocialOrganizationDirectoryFilterInfo info11 = getCityInfo(8, ResUtils.getString(R.string.common_city_cd), "510100", title);
        list.add(info11);
        ChamberSocialOrganizationDirectoryFilterInfo info12 = getCityInfo(9, ResUtils.getString(R.string.common_city_cs), "430100", title);
        list.add(info12);
        ChamberSocialOrganizationDirectoryFilterInfo info13 = getCityInfo(10, ResUtils.getString(R.string.common_city_tj), "120100", title);
        list.add(info13);
    }

    private ChamberSocialOrganizationDirectoryFilterInfo getCityInfo(int customPosition, String name, String code,
                                                                     ChamberSocialOrganizationDirectoryFilterInfo target) {
        ChamberSocialOrganizationDirectoryFilterInfo filterInfo = new ChamberSocialOrganizationDirectoryFilterInfo();
        filterInfo.setCustomType(2);
        filterInfo.setCustomPosition(customPosition);
        filterInfo.setName(name);
        filterInfo.setCode(code);
        filterInfo.setMultipleChoice(true);
        filterInfo.setType(3);
        filterInfo.setTargetItem(target);
        return filterInfo;
    }

    /**
     * Titles take all 4 columns and each option takes 1, so 10 cities fill rows of 4, 4 and 2.
     */
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            ChamberSocialOrganizationDirectoryFilterInfo itemData = (ChamberSocialOrganizationDirectoryFilterInfo) $(CommonAdapter.class).getItem(position);
            Integer customType = itemData.getCustomType();
            if (customType != null && Span_Count_Title == customType) {
                return Span_Count;//标题
            }
            return 1;
        }
    };

    /**
     * Titles get no offsets. Options are spaced by their customPosition within the section, so the
     * columns of each section line up from its own first option.
     */
    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect rect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            ChamberSocialOrganizationDirectoryFilterInfo itemData = (ChamberSocialOrganizationDirectoryFilterInfo) $(CommonAdapter.class).getItem(position);
            Integer customType = itemData.getCustomType();
            if (customType != null && Span_Count_Title == customType) {
                return;//标题
            }
            getItemOffsetsBySpanCount(rect, itemData.getCustomPosition(), Span_Count_Item);
        }
    };

    /**
     * Splits 16dp per option so the outer edges get the full 16dp and each inner gap also totals
     * 16dp. With 16dp = 48px, positions 1 to 4 get left/right offsets of 48/12, 36/24, 24/36 and
     * 12/48, so every inner gap is 12 + 36 = 48px.
     */
    private void getItemOffsetsBySpanCount(Rect rect, Integer customPosition, int spanCount) {
        if (customPosition == null) {
            return;
        }
        int mod = (customPosition - 1) % spanCount;
        rect.left = mDp16 - mod * mDp16 / spanCount;
        rect.right = (mod + 1) * mDp16 / spanCount;
        // Only the first row of a section (customPosition 1 to 4) gets space above it; later rows
        // are spaced by the bottom offset of the row above.
        if (customPosition - 1 < spanCount) {
            rect.top = mDp16;
        }

        rect.bottom = mDp16;
    }


    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {

        @Override
        public <T> int getItemViewType(int position, Object itemData, CommonAdapter<T> adapter) {
            // Returns 1 for titles and 2 for everything else, matching the layouts registered in
            // initLayout.
            return itemData instanceof ChamberSocialOrganizationDirectoryFilterInfo
                    && Span_Count_Title == ((ChamberSocialOrganizationDirectoryFilterInfo) itemData).getCustomType() ? Span_Count_Title : 2;
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();

        } else if (R.id.tv_ok == id) {
            // A new request is built on every tap. Sections with nothing selected leave their
            // fields untouched, and the cities list is created only once a city is found.
            ChamberSocialOrganizationDirectoryRequest params = new ChamberSocialOrganizationDirectoryRequest();

            List<ChamberSocialOrganizationDirectoryFilterInfo> items = $(CommonAdapter.class).getItems();
            for (int i = 0; i < items.size(); i++) {
                ChamberSocialOrganizationDirectoryFilterInfo item = items.get(i);
                if (!item.isSelect()) {
                    continue;
                }

                // Type 1 copies the status into settledStatus, type 2 copies it into province, and
                // type 3 adds the city code; for example, "joined" plus two cities gives
                // settledStatus 1 and a two-element cities list.
                switch (item.getType()) {
                    case 1:
                        params.setSettledStatus(item.getStatus());
                        break;

                    case 2:
                        params.setProvince(item.getStatus());
                        break;

                    case 3:
                        List<String> cities = params.getCities();
                        if (cities == null) {
                            cities = new ArrayList<>();
                            params.setCities(cities);
                        }
                        cities.add(item.getCode());
                        break;
                }
            }


            v.setTag(params);
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);

            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        // Ignores titles and locked options.
        if (!(itemData instanceof ChamberSocialOrganizationDirectoryFilterInfo)) {
            return;
        }
        ChamberSocialOrganizationDirectoryFilterInfo itemFilter = (ChamberSocialOrganizationDirectoryFilterInfo) itemData;

        Integer customType = itemFilter.getCustomType();
        if (customType != null && Span_Count_Title == customType) {
            return;//标题
        }

        if (!itemFilter.isClick()) {
            return;
        }

        // First clears the section headed by targetItem, which makes a province choice and city
        // choices exclude each other. Join-status options have no target, so this step does
        // nothing for them.
        cancelSelect(itemFilter.getTargetItem());

        // Cities toggle on their own without touching the other cities.
        if (itemFilter.isMultipleChoice()) {
            itemFilter.setSelect(!itemFilter.isSelect());

        } else {
            // The new state is read before the section is cleared. Tapping the selected option
            // therefore leaves the section empty, while tapping another option moves the selection
            // to it.
            boolean isSelect = !itemFilter.isSelect();
            cancelSelect(itemFilter.getRootItem());
            itemFilter.setSelect(isSelect);
        }

        $(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * Unselects the items after target up to the next title, which are the options of the section
     * that target heads; a null target is ignored.
     */
    private void cancelSelect(ChamberSocialOrganizationDirectoryFilterInfo target) {
        if (target == null) {
            return;
        }

        CommonAdapter<Object> objectCommonAdapter = $(CommonAdapter.class);
        int itemPosition = objectCommonAdapter.getItemPosition(target);
        List<ChamberSocialOrganizationDirectoryFilterInfo> items = (List) objectCommonAdapter.getItems();
        for (int i = itemPosition + 1; i < items.size(); i++) {
            ChamberSocialOrganizationDirectoryFilterInfo item = items.get(i);
            // Stopping at the next title keeps the clearing within one section; the last section
            // runs to the end of the list.
            if (Span_Count_Title == item.getCustomType()) {
                break;
            }
            item.setSelect(false);
        }

    }

    /**
     * Switches the join-status mode and rebuilds the whole list, which discards all previous
     * selections.
     */
    public void reset(boolean isLatestChecked) {
        mIsLatestChecked = isLatestChecked;
        initList();
    }
}
