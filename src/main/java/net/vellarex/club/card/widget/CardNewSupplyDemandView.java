/*
 * Panel with a show/hide switch and publish entry points for supply and demand. Tapping the
 * publish text or the logo opens the publish screen. Tapping the switch while edit mode is on
 * sends the new show state for mCardId to CardPresenter. onBind handles the "Edit_Card_Set_Skin"
 * result: it flips the switch back on failure and broadcasts CardEvent.Card_Update on success.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.EditCardShowStatueInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;

public class CardNewSupplyDemandView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener {

    /**
     * Cached in initLayout, which the constructor runs, so the state getter and setter can use it.
     */
    private Switch mSwitch;
    private WidgetHolder mHolder =getHolder();
    /**
     * While this is false, switch taps only toggle the local UI and no update request is made.
     */
    private boolean isCardEdit=false;
    private String mCardId="";

    public CardNewSupplyDemandView(Context context) {
        this(context, null);
    }

    public CardNewSupplyDemandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardNewSupplyDemandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_new_supply_demand, this);
    }

    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public void init(Object arg) {
        initLayout();
        initData();
        initEvent();
    }

    public void initEvent() {
        getHolder().$(R.id.sw_supply_demand).listener(this);
        getHolder().$(R.id.tv_pubulish_supply_demand).listener(this);
        getHolder().$(R.id.iv_logo).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.sw_supply_demand == id) {
            if (isCardEdit){
                // A Switch toggles itself before its click listener runs, so this reads the state
                // the user just chose.
                String switchState = getSwitchOpenState();
                EditCardShowStatueInfo.UpdateCardShowTypeVO updateCardShowTypeVO = new EditCardShowStatueInfo.UpdateCardShowTypeVO(mCardId,null,null,switchState,null, UserInfoManager.getId());
                 EditCardShowStatueInfo editCardShowStatueInfo = new EditCardShowStatueInfo(mCardId, updateCardShowTypeVO);
                // The request carries the card id, the switch state in its fourth argument and the
                // current user id; the other slots are null.
                getHolder().$(CardPresenter.class).updateCardShowType(mCardId,updateCardShowTypeVO);
            }

        } else if (R.id.tv_pubulish_supply_demand == id || R.id.iv_logo == id) {
            SupplyDemandRouteUtil.goPublishSupplyDemandActivity(getContext(), null, 0);
        }
    }

    public void initData() {

    }

    public void initLayout() {
        mSwitch = getHolder().f(R.id.sw_supply_demand, Switch.class);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Other tags are ignored, and false is returned in every case.
        if (tag.equals("Edit_Card_Set_Skin")) {
            if (!success){
                // revert the switch when the update failed
                mSwitch.setChecked(!mSwitch.isChecked());
            } else {
                EventManager.send(CardEvent.Card_Update);
            }
        }
        return false;
    }

    /**
     * Encodes checked as "1" and unchecked as "0", the same values setSwitchOpenState reads.
     */
    public String getSwitchOpenState(){
        return mSwitch.isChecked() ? "1" : "0";
    }

    /**
     * switchState must not be null, and any value other than "1" unchecks the switch. setChecked
     * does not fire the click listener, so restoring the state this way sends no update.
     */
    public void setSwitchOpenState(String switchState){
        mSwitch.setChecked(switchState.equals("1"));
    }

    public CardNewSupplyDemandView setIsCardEdit(boolean isCardEdit) {
        this.isCardEdit = isCardEdit;
        return this;
    }

    public CardNewSupplyDemandView setCardId(String cardId) {
        mCardId = cardId;
        return this;
    }
}
