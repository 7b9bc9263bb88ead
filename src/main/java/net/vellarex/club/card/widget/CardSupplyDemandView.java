/*
 * Shows a titled card that lists up to two supply-demand entries in a RecyclerView, with a
 * placeholder row when there are none and an ll_all control when there are more. It reuses
 * CardTitleView for the header and its click callback. initView stores the list, flags its items
 * and fills the adapter through initList. The ll_all click sends a copy of the whole list to the
 * details page, and item clicks route by view type either to the empty callback or to the entry's
 * detail screen.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsMoreInfo;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;

public class CardSupplyDemandView extends CardTitleView implements OnAdapterListener {
    /**
     * Rows shown in the card; a longer list shows ll_all and only its first two items.
     */
    private static final int Max_Size = 2;
    /**
     * Set by initView and read by initList and the ll_all click; null until initView runs.
     */
    private List<SupplyDemandRecommendListInfo> mList;

    public CardSupplyDemandView(Context context) {
        this(context, null);
    }

    public CardSupplyDemandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSupplyDemandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_supply_demand, this);
    }

    /**
     * Runs from the CardTitleView constructor before this class's constructor body, so it must not
     * depend on state set there.
     */
    @Override
    public void initLayout() {
        super.initLayout();
        //设置标题图标
        setImage(R.drawable.common_ic_card_supply_demand);
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        // Type 111 maps to CardDetailsEmptyView and type 222 to the item view class from the
        // routed provider. The listener returns 222 only for SupplyDemandRecommendListInfo data,
        // so the string initView sets for the empty case gets 111.
        getHolder().$(CommonAdapter.class)
                .layout(CardDetailsEmptyView.class, 111)
                .layout(getHolder().$(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass()
                        , 222).setOnGetItemViewTypeListener(new OnGetItemViewTypeListener() {
            @Override
            public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
                if (data instanceof SupplyDemandRecommendListInfo){
                    return 222;
                }
                return 111;
            }
        });
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        getHolder().$(R.id.ll_all).listener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        // Calling super first keeps the header's edit text and arrow reporting to
        // mOnCardTitleClickListener.
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_all == id) {
            CardDetailsMoreInfo info = new CardDetailsMoreInfo();
            info.setTitle(getHolder().$(R.id.tv_name).text());
            String jsonString = "";
            List<SupplyDemandRecommendListInfo> jsonList = null;
            try {
                // The Gson round trip yields new objects, so clearing the last flag below changes
                // only the copy sent to the details page, not the items bound in this card; if
                // toJson throws, the string stays empty and a null list is sent.
                jsonString = new Gson().toJson(mList);
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(jsonString)) {
                jsonList = GsonUtils.creatArray(jsonString, SupplyDemandRecommendListInfo.class);
            }
            if (jsonList != null && !jsonList.isEmpty()) {
                for (SupplyDemandRecommendListInfo detailsInfo : jsonList) {
                    detailsInfo.setLast(false);
                }
            }
            info.setSupplyDemandList(jsonList);
            CardRouteUtil.goCardDetailsMore(getContext(), info);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // Tapping the placeholder row hands the empty state to the listener through onEmpty, if
        // one is set.
        if (111 == viewType) {
            if(mOnCardTitleClickListener!=null){
                mOnCardTitleClickListener.onEmpty();
            }
        } else if (222 == viewType) {
            if (data instanceof SupplyDemandRecommendListInfo) {
                SupplyDemandRouteUtil.goSupplyDemandDetailActivity(((SupplyDemandRecommendListInfo) data).getId(), getContext());
            }
        }
    }

    public void initView(List<SupplyDemandRecommendListInfo> list, boolean isOthers) {
        this.mList = list;
        // isOthers picks the "their" or "my" title format and also hides the edit action, because
        // showRight receives !isOthers.
        String name = isOthers ? ResUtils.getString(R.string.common_ta_format, ResUtils.getString(R.string.common_supply_demand))
                : ResUtils.getString(R.string.common_my_format, ResUtils.getString(R.string.common_supply_demand));
        if (list != null && !list.isEmpty()) {
            int size = mList.size();
            // Example: 5 items give more = true, show ll_all, add the first two items and put 5
            // into the title format; 2 items leave ll_all hidden and pass the whole list to
            // setItems.
            boolean more = Max_Size < size;
            getHolder().$(R.id.ll_all).visible(more);
            // Every item shown here is flagged last and has its info hidden; only the copy built
            // for the details page resets last to false.
            for (SupplyDemandRecommendListInfo info : mList) {
                info.setLast(true);
                info.setHideInfo(true);
            }
            initList(size);
            name = String.format(ResUtils.getString(R.string.common_card_details_title_format), name, size);
        } else {
            //显示Empty视图
            getHolder().$(CommonAdapter.class).setItems(ResUtils.getString(R.string.common_empty_card_details_supply_demand));
        }
        setName(name).setRightName(R.string.common_edit).showRight(!isOthers);
    }

    private void initList(int size) {
        // Clearing first stops a repeated initView from appending to earlier rows in the capped
        // branch.
        getHolder().$(CommonAdapter.class).clear();
        //最多显示两行
        if (Max_Size < size) {
            for (int i = 0; i < Max_Size; i++) {
                getHolder().$(CommonAdapter.class).addItem(mList.get(i));
            }
        } else {
            getHolder().$(CommonAdapter.class).setItems(mList);
        }
    }


}
