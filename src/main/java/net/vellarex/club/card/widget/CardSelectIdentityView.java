/*
 * Shows the user's corporate identities as a selectable list and collects up to 10 chosen ones.
 * getCardUserIdentity asks CardPresenter for the data. onBind takes the "Get_Card_User_Identity"
 * response, auto-selects a lone entry, broadcasts the first entry as the default through
 * EventManager, notes whether any entry is marked "1" and refills the CommonAdapter, whose rows
 * are CardSelectIdentityListView. Row clicks move items in and out of mSelectedIdentityInfos
 * together with their isSelected flag, and getSelectedIdentity turns that list into ids. The title
 * row and the add button open the new corporate identity screen.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonuser.utils.UserRouteUtils;

public class CardSelectIdentityView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener, OnNetWorkBindListener {
    private final WidgetHolder mHolder = getHolder();
    private List<CardIdentityDisplayListInfo> mIdentityInfos;
    /**
     * Holds the selected items in pick order. Its size is the count that onClickItemView checks
     * against the limit of 10.
     */
    private List<CardIdentityDisplayListInfo> mSelectedIdentityInfos = new ArrayList<>();

    private String mCardId = "";

    /**
     * Becomes true in onBind when any received identity's getSelected string equals "1".
     */
    private boolean mIsHaveDefaultIdentitty = false;
    public CardSelectIdentityView(Context context) {
        this(context, null);
    }

    public CardSelectIdentityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSelectIdentityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup self) {
        return WidgetHolder.initRootView(R.layout.card_widget_select_identity, this);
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


        getHolder().$(R.id.nstv_identity).listener(this);
        getHolder().$(R.id.tv_add).listener(this);
    }

    @Override
    public void initLayout() {
        // Wires the list to the holder's CommonAdapter with CardSelectIdentityListView rows.
        // Unlike the address view, it does not call setUIDisplay here, so the starting visibility
        // of the tip and the list comes from the layout.
        getHolder().$(R.id.rv_identity).linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CardSelectIdentityListView.class);
        getHolder().$(R.id.tv_add_card_tip).text(ResUtils.getString(R.string.card_empty_identity_tip));
    }

    @Override
    public void initData() {
    }

    public CardSelectIdentityView setCardId(String id){
        mCardId = id;
        return this;
    }

    public void getCardUserIdentity() {
        getHolder().$(CardPresenter.class).getCardUserIdentity();
    }

    @Override
    public boolean onBind(String bindName, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Other bind names, and data that is not a List, leave the list and the selection
        // unchanged.
        if (bindName.equals("Get_Card_User_Identity")) {
            if (data instanceof List) {
                mIdentityInfos = (List) data;
                mSelectedIdentityInfos.clear();
                if (mIdentityInfos != null) {
                    // A lone identity is selected for the user, in both its flag and
                    // mSelectedIdentityInfos, so getSelectedIdentity already returns its id.
                    if(mIdentityInfos.size() == 1){
                        mIdentityInfos.get(0).setSelected(true);
                        mSelectedIdentityInfos.add(mIdentityInfos.get(0));
                    }
                    if (mIdentityInfos.size() > 0) {
                        // The first entry is broadcast as the default whether or not it is
                        // selected.
                        EventManager.send(CardEvent.Card_Defualt_Identity,mIdentityInfos.get(0));
                        setUIDisplay(true);
                    } else {
                        setUIDisplay(false);
                    }

                    for (CardIdentityDisplayListInfo identityInfo : mIdentityInfos) {
                        // Writing the comparison as "1".equals(...) means a null getSelected value
                        // does not throw. The flag is only ever set to true here.
                        if ("1".equals(identityInfo.getSelected())){
                            mIsHaveDefaultIdentitty = true;
                        }
                    }
                }
                // Unlike the address view, nothing is trimmed: every received identity is shown.
                getHolder().$(CommonAdapter.class).getItems().clear();
                getHolder().$(CommonAdapter.class).getItems().addAll(mIdentityInfos);
                getHolder().$(CommonAdapter.class).notifyDataSetChanged();
            }

        }
        return false;
    }
    private void setUIDisplay(boolean isExitAddress) {
        getHolder().$(R.id.cl_add_tip).visible(!isExitAddress);
        getHolder().$(R.id.rv_identity).visible(isExitAddress);
    }


    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Deselecting always succeeds. Selecting only succeeds while fewer than 10 items are
        // chosen, and the flag and the list change together. With 9 selected, a tap on an
        // unselected row adds it and the count becomes 10. With 10 selected, the same tap shows
        // the max-selection toast and changes nothing.
        CardIdentityDisplayListInfo identityDisplayListInfo = (CardIdentityDisplayListInfo) item;
        if(identityDisplayListInfo.isSelected()){
            mSelectedIdentityInfos.remove(identityDisplayListInfo);
            // This branch only runs when the flag is true, so this sets it to false.
            identityDisplayListInfo.setSelected(!identityDisplayListInfo.isSelected());
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        }else {
            if(mSelectedIdentityInfos.size() < 10){
                mSelectedIdentityInfos.add(identityDisplayListInfo);
                identityDisplayListInfo.setSelected(!identityDisplayListInfo.isSelected());
                getHolder().$(CommonAdapter.class).notifyDataSetChanged();
            }else{
                ToastUtils.showToast(ResUtils.getString(R.string.common_select_identity_max_tip));
            }


        }

    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }
    /**
     * Returns the ids in pick order, or an empty list when nothing is selected.
     */
    public List<String> getSelectedIdentity(){
        List<String> identityIds = new ArrayList<>();
        if(mSelectedIdentityInfos != null){
            for(CardIdentityDisplayListInfo infos : mSelectedIdentityInfos){
                identityIds.add(infos.getId());
            }
        }
        return identityIds;
    }
    @Override
    public void onClick(View v) {
        if (R.id.nstv_identity == v.getId() || R.id.tv_add == v.getId()) {
            UserRouteUtils.goUserNewCorporateIdentityActivity(getContext(), 2043);
        }
    }
    public void addIdentity(){

    }
}
