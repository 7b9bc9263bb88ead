/*
 * Shows a full-width popup with three linked lists for picking a province, then a city, then a
 * district, and reports the choice through PolicySubsidiesChoiceRegionListener. initLayout binds
 * each RecyclerView to its tagged CommonAdapter, initData fills the province list from JSON cached
 * in MMKV, and initEvent wires one click listener per list. A click on one level marks that row
 * selected, then fills and shows the next level from the clicked item's children. The choice is
 * reported and the popup dismissed once a level has no children or a leading "all"/"不限" row is
 * chosen. Every report records the current positions, and resetSelectedInfo later restores the
 * lists to that recorded state.
 */
package net.vellarex.club.policysubsidies.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonysh.bean.AreaInfoV2;
import net.vellarex.club.commonysh.key.CommonCityKey;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.listener.PolicySubsidiesChoiceRegionListener;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesAreaItemView;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesProvinceItemView;

/**
 * 城市List
 */
public class PolicySubsidiesRegionPopupWindows extends BasePopUpWindow<CommonHolder> implements OnAdapterListener, View.OnClickListener {

    /**
     * 城市选择的listener
     */
    private PolicySubsidiesChoiceRegionListener mChoiceRegionListener;
    /**
     * 省级列表
     */
    private List<AreaInfoV2> mProvinceInfos;
    /**
     * 市级列表
     */
    private List<AreaInfoV2> mCityInfos;
    /**
     * 区级列表
     */
    private List<AreaInfoV2> mAreaInfos;
    /**
     * 当前点击位置
     */
    private int mProvincePosition = -1, mCityPosition = -1, mAreaPosition = -1, mRecordProvincePosition = -1,
            mRecordCityPosition = -1, mRecordAreaPosition = -1;

    /**
     * List适配器
     */
    private final String Adapter_Province = "Adapter_Province", Adapter_City = "Adapter_City", Adapter_Area = "Adapter_Area";

    /**
     * 最后选定的省、市、区
     */
    private String mSelectedProvince = "", mSelectedCity = "", mSelectedArea = "";

    public PolicySubsidiesRegionPopupWindows(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.policysubsidies_popupwindow_region;
    }

    @Override
    public void initLayout() {
        // Touches outside the window do not dismiss it, so closing by tapping the backdrop is left
        // to the v_bg click handled in onClick.
        setOutsideTouchable(false);
        setWidth(ResUtils.getScreenWidth());

        // Each RecyclerView is paired with the adapter registered under its tag, and the following
        // line sets that adapter's row view; the city and district lists share
        // PolicySubsidiesAreaItemView while provinces use their own row view.
        $(R.id.rv_province).linearManager(true).adapter($(CommonAdapter.class, Adapter_Province));
        $(CommonAdapter.class, Adapter_Province).layout(PolicySubsidiesProvinceItemView.class);
        $(R.id.rv_city).linearManager(true).adapter($(CommonAdapter.class, Adapter_City));
        $(CommonAdapter.class, Adapter_City).layout(PolicySubsidiesAreaItemView.class);
        $(R.id.rv_area).linearManager(true).adapter($(CommonAdapter.class, Adapter_Area));
        $(CommonAdapter.class, Adapter_Area).layout(PolicySubsidiesAreaItemView.class);
    }

    @Override
    public void initData() {
        // The whole region tree is read as one JSON string from MMKV; each province carries its
        // cities as children, and each city its districts.
        String provinceInfo = MMKVManager.getString(CommonCityKey.Province2);
        if (!TextUtils.isEmpty(provinceInfo)) {
            mProvinceInfos = GsonUtils.creatArray(provinceInfo, AreaInfoV2.class);
            // A synthetic "all" row is placed at index 0, so province position 0 means no province
            // filter, which the province click handler tests with position == 0.
            mProvinceInfos.add(0, addCusItem(ResUtils.getString(R.string.common_all)));
        }

        $(CommonAdapter.class, Adapter_Province).addItems(mProvinceInfos);
    }

    @Override
    public void initEvent() {
        // Both the backdrop and the content container are routed to onClick, but only the backdrop
        // id leads to dismiss there.
        getHolder().$(R.id.v_bg).listener(this);
        getHolder().$(R.id.ll_content).listener(this);
        // Each adapter gets item click dispatch and its own listener, so province, city and
        // district clicks are handled separately below.
        $(CommonAdapter.class, Adapter_Province).setOnItemListeners();
        $(CommonAdapter.class, Adapter_Province).setOnAdapterListener(mOnProvinceAdapterListener);
        $(CommonAdapter.class, Adapter_City).setOnItemListeners();
        $(CommonAdapter.class, Adapter_City).setOnAdapterListener(mOnCityAdapterListener);
        $(CommonAdapter.class, Adapter_Area).setOnItemListeners();
        $(CommonAdapter.class, Adapter_Area).setOnAdapterListener(mOnAreaAdapterListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.v_bg == v.getId()) {
            dismiss();
        }
    }

    private OnAdapterListener mOnProvinceAdapterListener = new OnAdapterListener() {

        @Override
        public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
            // A new province invalidates any city or district position, since those indexes
            // pointed into the previous province's children.
            mCityPosition = -1;
            mAreaPosition = -1;

            // Flags are moved rather than rebuilt: with mProvincePosition 2 and a click on row 4,
            // row 2 is cleared and row 4 set, so one province shows as selected.
            if (mProvincePosition == -1) {
                mProvincePosition = position;
                mProvinceInfos.get(mProvincePosition).setSelected(true);
            } else {
                int recodeLastPosition = mProvincePosition;
                mProvincePosition = position;
                mProvinceInfos.get(recodeLastPosition).setSelected(false);
                mProvinceInfos.get(mProvincePosition).setSelected(true);
            }

            mSelectedProvince = mProvinceInfos.get(mProvincePosition).getValue();


            /**
             * 显示二级目录
             */
            if (mProvinceInfos.get(position).getChildren() != null) {
                // The city list is the clicked province's own children list, so the cleared flags
                // and the row inserted below change that province's data in place.
                mCityInfos = mProvinceInfos.get(position).getChildren();
                for (AreaInfoV2 info : mCityInfos) {
                    info.setSelected(false);
                }

                $(R.id.rv_city).visible(true);
                $(R.id.rv_area).visible(false);

                // The equals check keeps a second visit to the same province from inserting
                // another "不限" row; an empty children list gets none.
                if (mCityInfos.size() != 0 && !(mCityInfos.get(0).getValue().equals("不限"))) {
                    mCityInfos.add(0, addCusItem("不限"));
                }
                $(CommonAdapter.class, Adapter_City).setItems(mCityInfos);
            } else if (position != 0) {
                $(R.id.rv_city).visible(false);
                $(R.id.rv_area).visible(false);
                mCityInfos = null;
                mSelectedCity = "";
                mSelectedArea = "";
                setSelectedInfo();
            }

            // Row 0 is the "all" entry; it clears every level and reports three empty strings,
            // meaning no region filter.
            if (position == 0) {
                $(R.id.rv_area).visible(false);
                $(R.id.rv_city).visible(false);

                mCityPosition = -1;
                mAreaPosition = -1;

                mSelectedProvince = "";
                mSelectedCity = "";
                mSelectedArea = "";

                setSelectedInfo();
            }

            // Redraws the province rows so the moved selection flags show.
            $(CommonAdapter.class, Adapter_Province).notifyDataSetChanged();
        }

        @Override
        public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {

        }
    };

    private OnAdapterListener mOnCityAdapterListener = new OnAdapterListener() {

        @Override
        public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
            // City clicks are ignored until a province with children has filled the city list.
            if (mCityInfos == null) {
                return;
            }

            // A new city invalidates any district position from the previous city.
            mAreaPosition = -1;

            if (mCityPosition == -1) {
                mCityPosition = position;
                mCityInfos.get(mCityPosition).setSelected(true);
            } else {
                int recodeLastPosition = mCityPosition;
                mCityPosition = position;
                mCityInfos.get(recodeLastPosition).setSelected(false);
                mCityInfos.get(mCityPosition).setSelected(true);
            }

            mSelectedCity = mCityInfos.get(position).getValue();

            /**
             * 刷新三级目录
             */
            if (mCityInfos.get(position).getChildren() != null) {
                // As with cities, the district list is the city's own children list, cleared of
                // flags and given a leading "不限" row at most once.
                mAreaInfos = mCityInfos.get(position).getChildren();
                for (AreaInfoV2 info : mAreaInfos) {
                    info.setSelected(false);
                }

                if (mAreaInfos.size() != 0 && !(mAreaInfos.get(0).getValue().equals("不限"))) {
                    mAreaInfos.add(0, addCusItem("不限"));
                }
                $(R.id.rv_area).visible(true);
            } else {
                $(R.id.rv_area).visible(false);
                // A childless city other than "不限" ends the selection: the district is reported
                // empty and the popup closes.
                if (position != 0) {
                    mSelectedArea = "";
                    setSelectedInfo();
                }
            }

            /**
             * 选择不限，回调数据
             */
            if (position == 0) {
                // Row 0 "不限" keeps the province but reports empty city and district.
                mSelectedCity = "";
                mSelectedArea = "";
                setSelectedInfo();
            }

            // The district adapter is refilled on every city click from whatever mAreaInfos holds
            // at this point.
            $(CommonAdapter.class, Adapter_Area).setItems(mAreaInfos);
            $(CommonAdapter.class, Adapter_City).notifyDataSetChanged();
        }

        @Override
        public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {

        }
    };

    private OnAdapterListener mOnAreaAdapterListener = new OnAdapterListener() {

        @Override
        public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
            // District clicks are ignored until a city with children has filled the district list.
            if (mAreaInfos == null) {
                return;
            }

            if (mAreaPosition == -1) {
                mAreaPosition = position;
                mAreaInfos.get(mAreaPosition).setSelected(true);
            } else {
                int recodeLastPosition = mAreaPosition;
                mAreaPosition = position;
                mAreaInfos.get(recodeLastPosition).setSelected(false);
                mAreaInfos.get(mAreaPosition).setSelected(true);
            }

            mSelectedArea = mAreaInfos.get(position).getValue();
            // Row 0 is the "不限" row inserted by the city handler, so it reports an empty district
            // while keeping province and city; every district click reports and closes.
            if (position == 0) {
                mSelectedArea = "";
            }
            setSelectedInfo();

            /**
             * 刷新
             */
            $(CommonAdapter.class, Adapter_Area).notifyDataSetChanged();

        }

        @Override
        public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {

        }
    };

    /**
     * 回调最终选择的结果
     */
    private void setSelectedInfo() {
        // With no listener set the callback is skipped, but positions are still recorded and the
        // popup still closes.
        if (mChoiceRegionListener != null)
            mChoiceRegionListener.choiceRegion(mSelectedProvince, mSelectedCity, mSelectedArea);
        // These recorded positions are the last reported choice that resetSelectedInfo falls back
        // to; clicks that end without a report only change the live positions.
        mRecordProvincePosition = mProvincePosition;
        mRecordCityPosition = mCityPosition;
        mRecordAreaPosition = mAreaPosition;

        dismiss();
    }

    /**
     * 恢复到最后一次有效的选择
     */
    public void resetSelectedInfo() {
        // Both lower lists are dropped first and rebuilt from the recorded province and city, so a
        // level reappears only if the recorded path reaches it.
        mCityInfos = null;
        mAreaInfos = null;

        // Order matters: resetProvinceList sets mCityInfos that resetCityList reads, and
        // resetCityList sets mAreaInfos that resetAreaList reads. Example: after a report at
        // positions 3, 2, 1 the user taps province 5 and closes; this clears row 5, reselects row
        // 3, reloads its cities with row 2 selected and its districts with row 1 selected.
        resetProvinceList();
        resetCityList();
        resetAreaList();

        $(CommonAdapter.class, Adapter_Province).notifyDataSetChanged();
        $(CommonAdapter.class, Adapter_City).notifyDataSetChanged();
        $(CommonAdapter.class, Adapter_Area).notifyDataSetChanged();
    }

    private void resetProvinceList() {
        // With no provinces loaded there is nothing to restore.
        if (mProvinceInfos == null) {
            return;
        }

        // mProvincePosition is not -1 here, because the recorded position is copied from it in
        // setSelectedInfo and the province handler never sets it back to -1.
        if (mRecordProvincePosition != -1) {
            mProvinceInfos.get(mProvincePosition).setSelected(false);
            mProvinceInfos.get(mRecordProvincePosition).setSelected(true);

            if (mProvinceInfos.get(mRecordProvincePosition).getChildren() != null) {
                mCityInfos = mProvinceInfos.get(mRecordProvincePosition).getChildren();
            }
            // The city adapter is refilled even when the recorded province has no children;
            // mCityInfos is then still null from resetSelectedInfo.
            $(CommonAdapter.class, Adapter_City).setItems(mCityInfos);

            mProvincePosition = mRecordProvincePosition;
        }
        $(CommonAdapter.class, Adapter_Province).setItems(mProvinceInfos);
    }

    private void resetCityList() {
        if (mCityInfos == null) {
            return;
        }
        // The city list is shown again only when the recorded province had children; otherwise the
        // early return leaves visibility as it was.
        $(R.id.rv_city).visible(true);

        if (mRecordCityPosition != -1) {
            // One pass sets the recorded row's flag and clears every other row, since later clicks
            // may have moved the flags.
            for (int i = 0; i < mCityInfos.size(); i++) {
                if (i == mRecordCityPosition) {
                    mCityInfos.get(mRecordCityPosition).setSelected(true);
                    if (mCityInfos.get(mRecordCityPosition).getChildren() != null) {
                        mAreaInfos = mCityInfos.get(mRecordCityPosition).getChildren();
                    }

                    // The district adapter is refilled for the recorded city, ready for
                    // resetAreaList to restore its flags.
                    $(CommonAdapter.class, Adapter_Area).setItems(mAreaInfos);
                } else {
                    mCityInfos.get(i).setSelected(false);
                }
            }
            mCityPosition = mRecordCityPosition;
        }
    }

    private void resetAreaList() {
        if (mAreaInfos == null) {
            return;
        }
        // The district list is shown again only when the recorded city had children.
        $(R.id.rv_area).visible(true);

        if (mRecordAreaPosition != -1) {
            for (int i = 0; i < mAreaInfos.size(); i++) {
                if (i == mRecordAreaPosition) {
                    mAreaInfos.get(mRecordAreaPosition).setSelected(true);
                } else {
                    mAreaInfos.get(i).setSelected(false);
                }
            }
            // The live district position is brought back in line with the restored flags.
            mAreaPosition = mRecordAreaPosition;
        }
    }

    /**
     * 城市选择的listener
     *
     * @param mChoiceRegionListener
     */
    public void setChoiceRegionListener(PolicySubsidiesChoiceRegionListener mChoiceRegionListener) {
        this.mChoiceRegionListener = mChoiceRegionListener;
    }

    /**
     * Builds a synthetic row with only its value set, used for the leading "all" and "不限" entries,
     * which the handlers recognise by index 0 or by value.
     */
    private AreaInfoV2 addCusItem(String name) {
        AreaInfoV2 addAreaInfo = new AreaInfoV2();
        addAreaInfo.setValue(name);
        return addAreaInfo;
    }
}
