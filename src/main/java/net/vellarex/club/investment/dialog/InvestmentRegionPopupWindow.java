/*
 * Drives a three-level province, city and district picker shown in a popup, with each level in its
 * own list backed by a tagged CommonAdapter. setRegionDate loads the tree, puts an "all" entry at
 * the front of each level and fills the province list. Tapping a province or city copies that
 * node's children into the next list. Tapping a district or an "all" row hands the current
 * province, city and district to the listener and closes the popup. The chosen nodes are held in
 * mProvince, mCity and mDistrict, and the codes saved when a choice is confirmed let
 * resetRegionDate rebuild the same selection when the popup is shown again.
 */
package net.vellarex.club.investment.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentRegionInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.listener.InvestmentRegionListener;
import net.vellarex.club.investment.widget.InvestmentRegionView;

public class InvestmentRegionPopupWindow extends BasePopUpWindow<CommonHolder> {
    /**
     * Tags that tell the three adapters apart; every later lookup must use the same constant that
     * initLayout attached to its list view.
     */
    private static final String Province_Adapter = "Province_Adapter";
    private static final String City_Adapter = "City_Adapter";
    private static final String District_Adapter = "District_Adapter";

    /**
     * Full province tree with the "all" entry at index 0; the nested children lists belong to the
     * nodes the caller passed in, and setRegionDate changes them in place when it inserts "all"
     * rows.
     */
    private ArrayList<ChamberInvestmentRegionInfo> mRegionList = new ArrayList<>();

    /**
     * Nodes picked in the current session; a tap on a higher level clears the ones below it, so a
     * city or district from an earlier choice is never reported with a new province.
     */
    private ChamberInvestmentRegionInfo mProvince = null;
    private ChamberInvestmentRegionInfo mCity = null;
    private ChamberInvestmentRegionInfo mDistrict = null;

    public static final String Province_All_Value = "Province_All_Value";
    public static final String City_All_Value = "City_All_Value";
    public static final String District_All_Value = "District_All_Value";

    /**
     * Value codes saved only when a choice is confirmed while a listener is set; resetRegionDate
     * matches against them, so closing through the background keeps the previous codes.
     */
    private String mSelectProviceCode = "";
    private String mSelectCityCode = "";
    private String mSelectDistrictCode = "";

    public InvestmentRegionPopupWindow(Context context) {
        super(context);
    }

    @Override
    public void initData() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.investment_popup_region_filter;
    }

    @Override
    public void initLayout() {
        setTouchable(true);
        setWidth(ResUtils.getScreenWidth());

        // Each of the three list views gets its own adapter, and every row is drawn by
        // InvestmentRegionView.
        $(R.id.rv_province).linearManager(true).adapter($(CommonAdapter.class, Province_Adapter));
        $(CommonAdapter.class, Province_Adapter).layout(InvestmentRegionView.class);

        $(R.id.rv_city).linearManager(true).adapter($(CommonAdapter.class, City_Adapter));
        $(CommonAdapter.class, City_Adapter).layout(InvestmentRegionView.class);

        $(R.id.rv_district).linearManager(true).adapter($(CommonAdapter.class, District_Adapter));
        $(CommonAdapter.class, District_Adapter).layout(InvestmentRegionView.class);
    }

    @Override
    public void initEvent() {
        // Taps on the background view reach onClick, which dismisses without confirming.
        $(R.id.v_bg).listener(this);

        $(CommonAdapter.class, Province_Adapter).setOnItemListeners();
        $(CommonAdapter.class, Province_Adapter).setOnAdapterListener(new OnAdapterListener() {
            @Override
            public void onClickItemView(int position, Object data, int viewId, View itemView, Object childView, View root) {
                // A new province discards any earlier city and district before the lower lists are
                // rebuilt.
                mCity = null;
                mDistrict = null;
                ChamberInvestmentRegionInfo province = (ChamberInvestmentRegionInfo) data;
                mProvince = province;
                // The adapter's own item list is changed in place, so updateSelectItem flips flags
                // on the same objects the rows display.
                ArrayList<ChamberInvestmentRegionInfo> mList = (ArrayList<ChamberInvestmentRegionInfo>) $(CommonAdapter.class, Province_Adapter).getItems();
                updateSelectItem(position, mList, Province_Adapter);

                // Example: with provinces [all, A, B], tapping B at position 2 marks only B,
                // replaces the city list with B's children (say [all, c1, c2]) with their flags
                // cleared, empties the district list and keeps the popup open.
                refreshCityDate(province);

                // Position 0 holds the "all" province that setRegionDate inserts, so this check
                // relies on that order; confirming here reports the "all" node with a null city
                // and district.
                if (position == 0) {//如果点的是全部,就关闭popwindow
                    setConfirmDate();
                }
            }

            @Override
            public void onClickItemChildView(int position, Object data, int viewId, View itemView, Object childView, View root) {

            }
        });

        $(CommonAdapter.class, City_Adapter).setOnItemListeners();
        $(CommonAdapter.class, City_Adapter).setOnAdapterListener(new OnAdapterListener() {
            @Override
            public void onClickItemView(int position, Object data, int viewId, View itemView, Object childView, View root) {
                // Only the district is reset; the chosen province stays in mProvince.
                mDistrict = null;
                ChamberInvestmentRegionInfo city = (ChamberInvestmentRegionInfo) data;
                mCity = city;
                ArrayList<ChamberInvestmentRegionInfo> mList = (ArrayList<ChamberInvestmentRegionInfo>) $(CommonAdapter.class, City_Adapter).getItems();
                updateSelectItem(position, mList, City_Adapter);


                refreshDistrict(city);

                // Position 0 is the "all" city put at the front of each province's children, so
                // the report carries that node as mCity and a null district.
                if (position == 0) {//如果点的是全部,就关闭popwindow
                    setConfirmDate();
                }
            }

            @Override
            public void onClickItemChildView(int position, Object data, int viewId, View itemView, Object childView, View root) {

            }
        });

        $(CommonAdapter.class, District_Adapter).setOnItemListeners();
        $(CommonAdapter.class, District_Adapter).setOnAdapterListener(new OnAdapterListener() {
            @Override
            public void onClickItemView(int position, Object data, int viewId, View itemView, Object childView, View root) {
                // A district tap always ends the choice, so the flag update is followed straight
                // away by confirmation.
                ArrayList<ChamberInvestmentRegionInfo> mList = (ArrayList<ChamberInvestmentRegionInfo>) $(CommonAdapter.class, District_Adapter).getItems();
                updateSelectItem(position, mList, District_Adapter);
                mDistrict = (ChamberInvestmentRegionInfo) data;

                setConfirmDate();
            }

            @Override
            public void onClickItemChildView(int position, Object data, int viewId, View itemView, Object childView, View root) {

            }
        });

    }

    /**
     * Saves the value codes of the chosen nodes, using an empty code for a level with no node,
     * then notifies the listener; the popup is dismissed whether or not a listener is set, and
     * without one the saved codes stay as they were.
     */
    private void setConfirmDate() {
        if (investmentRegionListener != null) {
            mSelectProviceCode = mProvince == null ? "" : mProvince.value;
            mSelectCityCode = mCity == null ? "" : mCity.value;
            mSelectDistrictCode = mDistrict == null ? "" : mDistrict.value;

            investmentRegionListener.onSelectRegionInfo(mProvince, mCity, mDistrict);
        }
        dismiss();
    }

    /**
     * Single-choice marking: only the row at position keeps isSelect true. Example: position 1 on
     * a three-item list gives flags false, true, false, and then the adapter under tag redraws.
     */
    private void updateSelectItem(int position, ArrayList<ChamberInvestmentRegionInfo> mList, String tag) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).isSelect = true;
            } else {
                mList.get(i).isSelect = false;
            }
        }
        $(CommonAdapter.class, tag).notifyDataSetChanged();
    }

    /**
     * Replaces the district list with the tapped city's children after clearing their flags; a
     * city with null or empty children leaves the list empty.
     */
    private void refreshDistrict(ChamberInvestmentRegionInfo data) {
        List<ChamberInvestmentRegionInfo> districtData = data.children;
        $(CommonAdapter.class, District_Adapter).clear();
        if (districtData != null && districtData.size() > 0) {
            for (ChamberInvestmentRegionInfo item : districtData) {
                item.isSelect = false;
            }
            $(CommonAdapter.class, District_Adapter).getItems().addAll(districtData);
        }
        $(CommonAdapter.class, District_Adapter).notifyDataSetChanged();
    }

    /**
     * Replaces the city list with the province's children and empties the district list, because a
     * district from the previous province no longer applies; both adapters are redrawn.
     */
    private void refreshCityDate(ChamberInvestmentRegionInfo data) {
        List<ChamberInvestmentRegionInfo> cityData = data.children;
        $(CommonAdapter.class, City_Adapter).getItems().clear();
        $(CommonAdapter.class, District_Adapter).getItems().clear();
        if (cityData != null && cityData.size() > 0) {
            for (ChamberInvestmentRegionInfo item : cityData) {
                item.isSelect = false;
            }
            $(CommonAdapter.class, City_Adapter).getItems().addAll(cityData);
        }
        $(CommonAdapter.class, City_Adapter).notifyDataSetChanged();
        $(CommonAdapter.class, District_Adapter).notifyDataSetChanged();
    }

    /**
     * The base onClick runs first; only the background view is handled here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewID = v.getId();
        if (viewID == R.id.v_bg) {
            dismiss();
        }
    }

    /**
     * Receiver of confirmed choices; while it is null, confirming only closes the popup.
     */
    private InvestmentRegionListener investmentRegionListener;

    public void setInvestmentRegionListener(InvestmentRegionListener listener) {
        this.investmentRegionListener = listener;
    }

    /**
     * 数据设置
     */
    public void setRegionDate(List<ChamberInvestmentRegionInfo> data) {
        // Appends to whatever mRegionList already holds rather than replacing it.
        mRegionList.addAll(data);

        //添加全部
        ChamberInvestmentRegionInfo allProvince = new ChamberInvestmentRegionInfo();
        allProvince.type = "1";
        allProvince.value = Province_All_Value;
        allProvince.label = "全部";
        // The "all" province goes to index 0, which the position checks in initEvent depend on.
        mRegionList.add(0, allProvince);


        // One allCity object and one allDistrict object are inserted into every child list, so
        // each one's isSelect flag is shared across all provinces and cities.
        ChamberInvestmentRegionInfo allCity = new ChamberInvestmentRegionInfo();
        allCity.label = "全部";
        allCity.value = City_All_Value;

        ChamberInvestmentRegionInfo allDistrict = new ChamberInvestmentRegionInfo();
        allDistrict.label = "全部";
        allDistrict.value = District_All_Value;

        // Only non-null children lists get an "all" row; a province whose children is null has no
        // city rows to show.
        for (int i = 0; i < mRegionList.size(); i++) {
            if (mRegionList.get(i).children != null) {
                mRegionList.get(i).children.add(0, allCity);
                for (int j = 0; j < mRegionList.get(i).children.size(); j++) {
                    if (mRegionList.get(i).children.get(j).children != null) {
                        mRegionList.get(i).children.get(j).children.add(0, allDistrict);
                    }
                }
            }
        }

        if (mRegionList != null && mRegionList.size() > 0) {
            $(CommonAdapter.class, Province_Adapter).getItems().clear();
            $(CommonAdapter.class, Province_Adapter).getItems().addAll(mRegionList);
            $(CommonAdapter.class, Province_Adapter).notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the three lists to match the codes saved at the last confirmation, walking
     * province, then city, then district, marking the matching node at each level and clearing the
     * flags of its siblings.
     */
    public void resetRegionDate() {
        LogUtils.d("resetRegionDate", mSelectProviceCode + "  " + mSelectCityCode + "  " + mSelectDistrictCode);
        // If TextUtils.isNull rejects the saved province code, the lists and flags are left as
        // they are.
        if (TextUtils.isNull(mSelectProviceCode)) {
            return;
        }
        if (mRegionList != null) {
            for (int i = 0; i < mRegionList.size(); i++) {
                if (mRegionList.get(i).value.equals(mSelectProviceCode)){
                    mRegionList.get(i).isSelect = true;
                    mProvince = mRegionList.get(i);
                    mCity = null;
                    mDistrict = null;
                    // The three lists are emptied only when a province matches, so if none matches
                    // the adapters keep their contents and only the flags change.
                    $(CommonAdapter.class, Province_Adapter).getItems().clear();
                    $(CommonAdapter.class, City_Adapter).getItems().clear();
                    $(CommonAdapter.class, District_Adapter).getItems().clear();

                    $(CommonAdapter.class, Province_Adapter).getItems().addAll(mRegionList);

                    // The city list stays empty unless a child's value equals the saved city code,
                    // and the district list likewise needs a district match.
                    resetLastSelectCity(i);
                }else {
                    mRegionList.get(i).isSelect = false;
                }
            }
            // All three lists are redrawn once after the walk.
            $(CommonAdapter.class, Province_Adapter).notifyDataSetChanged();
            $(CommonAdapter.class, City_Adapter).notifyDataSetChanged();
            $(CommonAdapter.class, District_Adapter).notifyDataSetChanged();
        }
    }

    private void resetLastSelectCity(int i) {
        if (mRegionList.get(i).children  != null){
            for (int j  = 0; j < mRegionList.get(i).children.size(); j++){
                if (mRegionList.get(i).children.get(j).value.equals(mSelectCityCode)){
                    mRegionList.get(i).children.get(j).isSelect = true;
                    mCity = mRegionList.get(i).children.get(j);
                    // The whole sibling list is shown, not just the match, so the city list looks
                    // the same as after a tap on this city.
                    $(CommonAdapter.class, City_Adapter).getItems().addAll(mRegionList.get(i).children);

                    resetLastSelectDistrict(i,j);
                }else {
                    mRegionList.get(i).children.get(j).isSelect = false;
                }
            }
        }
    }

    private void resetLastSelectDistrict(int i, int j) {
        if (mRegionList.get(i).children.get(j).children != null ){
            for (int k = 0; k < mRegionList.get(i).children.get(j).children.size(); k++){
                if (mRegionList.get(i).children.get(j).children.get(k).value.equals(mSelectDistrictCode)){
                    mRegionList.get(i).children.get(j).children.get(k).isSelect = true;
                    // As with cities, the full district list of the matched city is shown, with
                    // only the saved district marked.
                    $(CommonAdapter.class, District_Adapter).getItems().addAll(mRegionList.get(i).children.get(j).children);
                }else {
                    mRegionList.get(i).children.get(j).children.get(k).isSelect = false;
                }
            }
        }
    }
}
