/*
 * Shows the user's saved addresses as a selectable list and collects the chosen ones. getAddress
 * asks CardPresenter for the data. onBind takes the "Get_Card_User_Address" response, auto-selects
 * a lone entry, broadcasts the first entry as the default through EventManager, trims the list to
 * 10 and refills the CommonAdapter, whose rows are CardSelectAddressListView. Row clicks flip each
 * item's cardSelected flag and keep mSelectedAddress in step with it, and getSelectedAddress turns
 * that list into ids. A tip area replaces an empty list, and both the title row and the add button
 * open the create-address screen.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonwidget.NewSubTitleView;

public class CardSelectAddressView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener, OnAdapterListener, OnNetWorkBindListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Holds the last list received in onBind. Its elements are the same objects added to the
     * adapter, so a flag flipped through either one is seen by both.
     */
    private List<CardUserAddressInfo> mAddressInfo;

    /**
     * Holds the selected items in the order they were picked. onBind and onClickItemView keep it
     * matching the items whose cardSelected flag is true.
     */
    private List<CardUserAddressInfo> mSelectedAddress = new ArrayList<>();

    public CardSelectAddressView(Context context) {
        this(context, null);
    }

    public CardSelectAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSelectAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup self) {
        return WidgetHolder.initRootView(R.layout.card_widget_select_address, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();

        getHolder().$(R.id.nstv_address).listener(this);
        getHolder().$(R.id.tv_add).listener(this);
    }

    @Override
    public void initLayout() {
        // Wires the list to the holder's CommonAdapter with CardSelectAddressListView as the row
        // class. It then starts in the empty state, so the tip shows until a response arrives.
        getHolder().$(R.id.rv_address).linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CardSelectAddressListView.class);
        setUIDisplay(false);
        getHolder().$(R.id.tv_add_card_tip).text(ResUtils.getString(R.string.card_empty_address_tip));

    }

    @Override
    public void initData() {
    }

    /**
     * Only issues the request. The list changes later, when onBind handles the result tagged
     * "Get_Card_User_Address".
     */
    public void getAddress() {
        getHolder().$(CardPresenter.class).getCardUserAddress();
    }

    @Override
    public boolean onBind(String bindName, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Other bind names fall through untouched, and data that is not a List leaves both the
        // list and the selection as they were.
        if (bindName.equals("Get_Card_User_Address")) {
            if (data instanceof List) {
                mAddressInfo = (List) data;
                mSelectedAddress.clear();
                if (mAddressInfo != null) {
                    // A single address is selected for the user, both by its flag and in
                    // mSelectedAddress, so getSelectedAddress returns its id without any tap.
                    if (mAddressInfo.size() == 1) {
                        mAddressInfo.get(0).setCardSelected(true);
                        mSelectedAddress.add(mAddressInfo.get(0));
                    }
                    if (mAddressInfo.size() > 0) {
                        // The first entry is broadcast as the default whether or not it is
                        // selected.
                        EventManager.send(CardEvent.Card_Defualt_Address,mAddressInfo.get(0));
                        setUIDisplay(true);

                        // The title row's add icon and text are hidden once there are 10 or more
                        // addresses. For example, 9 addresses keep them visible and 10 hide them.
                        boolean isMag10 = mAddressInfo.size() >= 10;
                        NewSubTitleView nstv_phone_number = getHolder().f(R.id.nstv_address, NewSubTitleView.class);
                        nstv_phone_number.rightIconAndTextVisible(!isMag10, !isMag10);
                    } else {
                        setUIDisplay(false);
                        getHolder().f(R.id.nstv_address, NewSubTitleView.class).rightIconAndTextVisible(false, false);
                    }
                    // Removing from the end keeps the lower indices stable. With 12 entries the
                    // loop removes index 11 and then index 10, leaving 10. The trim edits the list
                    // received in data in place, and it runs after the default event, so the
                    // broadcast first entry is never removed.
                    if (mAddressInfo.size() > 10) {
                        // keep only the first 10 addresses
                        for (int i = mAddressInfo.size() - 1; i >= 10; i--) {
                            mAddressInfo.remove(i);
                        }
                    }
                }
                // The adapter is cleared and refilled on each response, and mSelectedAddress is
                // cleared with it.
                getHolder().$(CommonAdapter.class).clear();
                getHolder().$(CommonAdapter.class).getItems().addAll(mAddressInfo);
                getHolder().$(CommonAdapter.class).notifyDataSetChanged();
            }
        }
        // Returns false for every bind name.
        return false;
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Flips the flag, redraws all rows, then updates mSelectedAddress to match.
        // List.remove(Object) drops the first entry equal to the model. There is no limit on how
        // many addresses can be selected.
        CardUserAddressInfo model = (CardUserAddressInfo) item;
        model.setCardSelected(!model.isCardSelected());
        getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        if(model.isCardSelected()){
            mSelectedAddress.add(model);
        }else{
            mSelectedAddress.remove(model);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    /**
     * Exactly one of the tip area and the list is visible at a time.
     */
    private void setUIDisplay(boolean isExitAddress) {
        getHolder().$(R.id.cl_add_tip).visible(!isExitAddress);
        getHolder().$(R.id.rv_address).visible(isExitAddress);
    }

    /**
     * Returns the ids in pick order. When nothing is selected it returns an empty list, not null.
     */
    public List<String> getSelectedAddress(){
        List<String> addressIds = new ArrayList<>();
        if(mSelectedAddress != null){
            for(CardUserAddressInfo infos : mSelectedAddress){
                addressIds.add(infos.getId());
            }
        }
        return addressIds;
    }

    @Override
    public void onClick(View v) {
        // The title row and the add button lead to the same create-address route.
        if (R.id.nstv_address == v.getId() || R.id.tv_add == v.getId()) {
            CardRouteUtil.goCreateAddressActivity(getContext(), false, true, 2054);
        }
    }
}
