/*
 * Builds a titled card section that previews a caller's addresses in a list of CardContactItemView
 * rows, showing at most two of them. When there are more than two, it shows an "all" entry that
 * forwards taps to the listener's onAddress. Construction goes through CardTitleView, whose init
 * flow calls the initLayout and initEvent overrides here; each override runs the parent step
 * first, then sets the icon, title and list adapter. initView is the data entry point. It writes
 * each address's hide flag, stores the list, puts the count in the title, toggles the "all" entry
 * and refills the adapter through initList. The item click callbacks are empty.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardContactClickListener;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

public class CardContactAddressViewV2 extends CardTitleView implements OnAdapterListener {

    /**
     * This is the preview cap. A list longer than this shows only its first two entries plus the
     * "all" entry.
     */
    private static final int Max_Size = 2;
    private OnCardContactClickListener mOnCardContactClickListener;
    /**
     * Holds the list reference passed to initView, or a new empty list when that argument is null.
     * initList reads its first entries by index.
     */
    private List<CardDetailsInfo.CardAddresssDTO> mList;

    public CardContactAddressViewV2(Context context) {
        this(context,null);
    }

    public CardContactAddressViewV2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CardContactAddressViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.card_widget_contact_address_v2,this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setImage(R.drawable.common_ic_card_contact_address);
        setName(R.string.card_contact_address);
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        // Every row is drawn by CardContactItemView, which reads the hide flag that initView
        // writes into each address object.
        getHolder().$(CommonAdapter.class).layout(CardContactItemView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        // Clicks on the "all" entry are routed to this view's onClick.
        getHolder().$(R.id.ll_all).listener(this);
    }


    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public void onClick(View v) {
        // The parent's click handling runs first, then the "all" entry is checked.
        super.onClick(v);
        int i = v.getId();
        if (R.id.ll_all == i) {
            // 点击全部
            if (mOnCardContactClickListener != null) {
                // When no listener has been set, the tap on "all" does nothing.
                mOnCardContactClickListener.onAddress();
            }
        }
    }

    /**
     * 初始化列表
     * @param list 列表
     * @param isEdit 是否支持编辑操作
     * @param isHideAll 是否隐藏全部联系人信息
     */
    public CardContactAddressViewV2 initView(List<CardDetailsInfo.CardAddresssDTO> list, boolean isEdit, boolean isHideAll){
        // 隐藏全部
        if (null != list && !list.isEmpty()) {
            // The hide flag is written into the caller's own address objects, so any other view
            // that shows the same objects sees the new flag.
            for (CardDetailsInfo.CardAddresssDTO contactInfo : list) {
               contactInfo.setHide(isHideAll);
            }
        }
        mList = null != list ? list : new ArrayList<CardDetailsInfo.CardAddresssDTO>();
        int size = mList.size();
        if (0 == size) {
            setName(R.string.card_contact_address);
        } else {
            // A non-empty list puts its count into the title; for example, 3 addresses fill the
            // format string with 3.
            setName(ResUtils.getString(R.string.common_contact_address_format,size));
        }
        setRightName(R.string.common_edit);
        showRight(!isEdit);
        // 超过两条时显示"全部"
        boolean is2Show = Max_Size < size ;
        // The "all" entry is visible only for more than two items: 3 addresses show it, while 2
        // addresses hide it.
        getHolder().$(R.id.ll_all).visible(is2Show);
        initList(size);
        return this;
    }

    private void initList(int sizeTemp) {
        // 默认 显示两条数据
        getHolder().$(CommonAdapter.class).clear();
        // The adapter is cleared first, so repeated initView calls replace rows instead of adding
        // to them. For example, 5 addresses add only indices 0 and 1.
        if (Max_Size < sizeTemp) {
            for (int index = 0; index < Max_Size; index++) {
                getHolder().$(CommonAdapter.class).addItem(mList.get(index));
            }
        } else {
            getHolder().$(CommonAdapter.class).setItems(mList);
        }
    }

    /**
     * Returns this so that calls can be chained after initView.
     */
    public CardContactAddressViewV2 setOnCardContactClickListener(OnCardContactClickListener listener) {
        mOnCardContactClickListener = listener;
        return this;
    }
}
