/*
 * Screen-wide popup with two linked lists: provinces on the left and the cities of the tapped
 * province on the right. initData reads a JSON province tree from MMKV, flattens it into a
 * province list plus a map from province value to city list, and puts a 全部 entry first. Tapping a
 * province swaps the city list. Tapping a city clears the earlier city's flag, marks the new one
 * and passes it to the listener. A v_click tap reports a close and dismisses the popup.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnItemClickListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.adapter.AreaSelectAdapter;
import net.vellarex.club.commonsupplydemand.bean.AreaInfo;
import net.vellarex.club.commonysh.key.CommonCityKey;
import net.vellarex.club.commonysh.listener.OnListAreaSelectPopupWindowListener;

public class ListAreaSelectPopupWindow extends BasePopUpWindow<CommonHolder> {

    private AreaSelectAdapter mProvinceSelectAdapter;
    private AreaSelectAdapter mCitySelectAdapter;

    /**
     * Maps a province value to its city list. It includes the "0" key for the 全部 entry, whose list
     * holds a single city.
     */
    private HashMap<String, List<AreaInfo.ChildrenDTO>> mDatas;
    private List<AreaInfo.ChildrenDTO> mProvinces;

    //自己选中的省市
    private int mProvincePosition;
    /**
     * Index of the last tapped city within the list of the province at mProvinceOldPosition. All
     * of these start at 0, which points to the 全部 entry and its one city.
     */
    private int mCityPosition;
    //最后一次选中的省市
    private int mProvinceOldPosition;

    private OnListAreaSelectPopupWindowListener mListener;

    public ListAreaSelectPopupWindow(Context context) {
        super(context);
    }

    @Override
    public void initLayout() {
        setWidth(ResUtils.getScreenWidth());
        mProvinceSelectAdapter = new AreaSelectAdapter();
        mCitySelectAdapter = new AreaSelectAdapter();
        // rv1 holds provinces and rv2 holds cities. Both adapters must exist before initEvent
        // attaches listeners to them and initData fills them.
        $(R.id.rv1).linearManager(true).adapter(mProvinceSelectAdapter);
        $(R.id.rv2).linearManager(true).adapter(mCitySelectAdapter);
    }

    @Override
    public Object initRootView(LayoutInflater inflaterLayout, ViewGroup container) {
        return R.layout.supplydemand_popup_list_select;
    }

    @Override
    public void initEvent() {
        mProvinceSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View childView, int position, Object dto) {
                // Records the tapped province but leaves mProvinceOldPosition alone until a city
                // is picked. The city handler compares the two to tell whether the pick is in a
                // new province.
                mProvincePosition = position;
                mProvinceSelectAdapter.select(position);
                AreaInfo.ChildrenDTO  dto2 = (AreaInfo.ChildrenDTO )dto;
                // Cities are looked up by the province's value, so tapping 全部 ("0") shows its
                // single-city list. A value missing from the map gives null.
                List<AreaInfo.ChildrenDTO> cities = mDatas.get(dto2.getValue());
                mCitySelectAdapter.setItems(cities);
            }
        });
        mCitySelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View childView, int position, Object dto) {
                // Clears the previous city's flag through the map, since that city may belong to a
                // province other than the one now shown. Example: pick city 2 of province 3, then
                // open province 5 and tap city 0. This clears entry 2 of province 3's list, and
                // selectNew marks city 0 without touching index 2 of province 5's list.
                AreaInfo.ChildrenDTO dto2 = mDatas.get(mProvinces.get(mProvinceOldPosition).getValue()).get(mCityPosition);
                dto2.setSelect(false);
                mCityPosition = position;
                // In the same province, select clears the adapter's own old index and redraws both
                // rows. In a new province, selectNew is used so that no row at a stale index in
                // the new list is un-flagged.
                if(mProvinceOldPosition != mProvincePosition){
                    //其他省市
                    mCitySelectAdapter.selectNew(position);
                }else{
                    //本省市
                    mCitySelectAdapter.select(position);
                }
                // From this point, the province of this pick counts as the last one for the next
                // city tap.
                mProvinceOldPosition = mProvincePosition;
                if (mListener != null) {
                    // The listener receives the tapped city, not its province. Picking 全部 delivers
                    // the entry with value "0".
                    mListener.onSelect((AreaInfo.ChildrenDTO) dto);
                }
            }
        });
        $(R.id.v_click).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A v_click tap reports onClose before dismissing, and no city is reported.
        if (v.getId() == R.id.v_click) {
            if (mListener != null) {
                mListener.onClose();
            }
            dismiss();
        }
    }

    @Override
    public void initData() {
        mDatas = new HashMap<>();
        mProvinces = new ArrayList<>();
        // When the stored string is null or empty, nothing is parsed and neither adapter gets
        // items.
        String areaStr = MMKVManager.getString(CommonCityKey.Province);
        if (!TextUtils.isEmpty(areaStr)) {
            List<AreaInfo> areas = GsonUtils.creatArray(areaStr, AreaInfo.class);
            for (int i = 0; i < areas.size(); i++) {
                AreaInfo.ChildrenDTO area = new AreaInfo.ChildrenDTO();
                area.setLabel(areas.get(i).getLabel());
                area.setValue(areas.get(i).getValue());
                // Level 1 makes AreaSelectAdapter style these entries as provinces. City entries
                // keep whatever level the stored JSON gives them.
                area.setLevel(1);
                mProvinces.add(area);
                mDatas.put(areas.get(i).getValue(), areas.get(i).getChildren());
            }
            // The 全部 entry is added only when at least one province was parsed.
            if (mProvinces.size() > 0) {
                AreaInfo.ChildrenDTO area = new AreaInfo.ChildrenDTO();
                area.setLabel("全部");
                area.setValue("0");
                area.setLevel(1);
                // Inserting at index 0 shifts every province down by one. This keeps positions in
                // mProvinces equal to adapter positions, with 全部 first.
                mProvinces.add(0, area);
                List<AreaInfo.ChildrenDTO> city = new ArrayList<>();
                AreaInfo.ChildrenDTO area2 = new AreaInfo.ChildrenDTO();
                area2.setLabel("全部");
                area2.setValue("0");
                city.add(area2);
                mDatas.put(area.getValue(), city);
                mProvinceSelectAdapter.setItems(mProvinces);
                // The city list opens on the 全部 entry's single city, which matches the zero start
                // values of the position fields.
                mCitySelectAdapter.setItems(mDatas.get(mProvinces.get(0).getValue()));
            }
        }
    }

    public void setOnListAreaSelectPopupWindowListener(OnListAreaSelectPopupWindowListener mListener) {
        this.mListener = mListener;
    }

}
