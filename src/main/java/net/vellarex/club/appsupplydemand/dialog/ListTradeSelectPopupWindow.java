/*
 * Screen-wide popup with two linked lists: trades on the left and the sub-types of the tapped
 * trade on the right. setDatas takes the trade list, maps each trade id to its sub-types, and
 * shows the sub-types of the flagged trade, or of the first trade if none is flagged. Tapping a
 * sub-type clears the earlier sub-type's flag, marks the new one and passes it to the listener. A
 * v_click tap reports a close and dismisses the popup.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnItemClickListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.adapter.TradeSelectAdapter;
import net.vellarex.club.appsupplydemand.adapter.TradeTypeSelectAdapter;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;
import net.vellarex.club.commonysh.listener.OnListTradeSelectPopupWindowListener;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ListTradeSelectPopupWindow extends BasePopUpWindow<CommonHolder> {


    private TradeSelectAdapter mTradeSelectAdapter;
    private TradeTypeSelectAdapter mTradeTypeSelectAdapter;

    /**
     * Maps a trade id to its sub-type list and is rebuilt on every setDatas call. A lookup for an
     * id that is not in the map returns null.
     */
    private HashMap<String, List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO>> mTradeTypes;
    private List<SupplyDemandIndustryLabel.TradeRespsLstDTO> mTrades;

    //自己选中的行业
    private int mTradePosition;
    /**
     * Index of the last picked sub-type within the list of the trade at mTradeOldPosition. The
     * trade and sub-type positions start at 0, and setDatas leaves them unchanged.
     */
    private int mTradeTypePosition;
    //最后一次选中的行业
    private int mTradeOldPosition;

    private OnListTradeSelectPopupWindowListener mListener;

    public ListTradeSelectPopupWindow(Context context) {
        super(context);
        init(null);
    }

    @Override
    public void initLayout() {
        LogUtils.d("Get_Supply_Demand_Industry_Label_List", "initLayout");
        setWidth(ResUtils.getScreenWidth());
        mTradeSelectAdapter = new TradeSelectAdapter();
        mTradeTypeSelectAdapter = new TradeTypeSelectAdapter();
        $(R.id.rv1).linearManager(true).adapter(mTradeSelectAdapter);
        $(R.id.rv2).linearManager(true).adapter(mTradeTypeSelectAdapter);
    }

    @Override
    public Object initRootView(LayoutInflater inflaterLayout, ViewGroup container) {
        return R.layout.supplydemand_popup_list_select;
    }

    @Override
    public void initEvent() {
        mTradeSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View childView, int position, Object dto) {
                // Stores the tapped trade but keeps mTradeOldPosition until a sub-type is picked.
                // This lets the sub-type handler tell when a pick is in a different trade.
                mTradePosition = position;
                mTradeSelectAdapter.select(position);
                SupplyDemandIndustryLabel.TradeRespsLstDTO dto2 = (SupplyDemandIndustryLabel.TradeRespsLstDTO) dto;
                List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> tradeTypes = mTradeTypes.get(dto2.getId());
                // The raw Collection cast hands the typed sub-type list to setItems. A trade id
                // with no map entry passes null.
                mTradeTypeSelectAdapter.setItems((Collection) tradeTypes);
            }
        });
        mTradeTypeSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View childView, int position, Object dto) {
                // Clears the earlier sub-type's flag through the map, since it may belong to a
                // trade other than the one shown. Example: pick sub-type 1 of trade 2, open trade
                // 4 and tap sub-type 3. Entry 1 of trade 2's list is cleared, and selectNew flags
                // index 3 only.
                SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO dto2 = mTradeTypes.get(mTrades.get(mTradeOldPosition).getId()).get(mTradeTypePosition);
                dto2.setSelected(false);
                mTradeTypePosition = position;
                // In the same trade, select clears and redraws the adapter's previous row. In a
                // new trade, selectNew is used so that no row at a stale index in the new list is
                // un-flagged.
                if(mTradePosition != mTradeOldPosition){
                    //其他行业
                    mTradeTypeSelectAdapter.selectNew(position);
                }else{
                    //本行业
                    mTradeTypeSelectAdapter.select(position);
                }
                mTradeOldPosition = mTradePosition;
                if (mListener != null) {
                    // The listener receives the tapped sub-type, not its trade.
                    mListener.onSelect((SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO) dto);
                }
            }
        });
        $(R.id.v_click).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A v_click tap reports onClose before dismissing, and no sub-type is reported.
        if (v.getId() == R.id.v_click) {
            if (mListener != null) {
                mListener.onClose();
            }
            dismiss();
        }
    }

    @Override
    public void initData() {

    }

    public void setDatas(SupplyDemandIndustryLabel data) {
        // Keeps a reference to the data's own trade list, which the trade adapter is then given.
        mTrades = data.getTradeRespsLst();
        mTradeTypes = new HashMap<>();
        LogUtils.d("Get_Supply_Demand_Industry_Label_List", "Get_Supply_Demand_Industry_Label_List----->" + mTrades.size());
        String tradeId = null;
        for(int i=0; i<mTrades.size(); i++){
            SupplyDemandIndustryLabel.TradeRespsLstDTO trade = mTrades.get(i);
            String id = trade.getId();
            // If several trades arrive flagged, the last one wins, because each match overwrites
            // tradeId.
            if(trade.isSelected()){
                tradeId = id;
            }
            mTradeTypes.put(id, trade.getSubList());
        }
        // An empty trade list leaves both adapters as they were.
        if (mTrades.size() > 0) {
            mTradeSelectAdapter.setItems(mTrades);
            // When no trade arrives flagged, tradeId stays null and the first trade's sub-types
            // are shown.
            if(!TextUtils.isNull(tradeId)){
                mTradeTypeSelectAdapter.setItems(mTradeTypes.get(tradeId));
            }else{
                mTradeTypeSelectAdapter.setItems(mTradeTypes.get(mTrades.get(0).getId()));
            }
        }
    }

    public void setOnListTradeSelectPopupWindowListener(OnListTradeSelectPopupWindowListener mListener) {
        this.mListener = mListener;
    }

}
