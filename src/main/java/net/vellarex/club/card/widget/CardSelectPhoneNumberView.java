/*
 * Shows the user's phone numbers as a selectable list and collects the chosen ones.
 * getPhoneNumberList asks CardPresenter for the data. onBind takes the
 * "Get_Card_Phone_Number_For_User_Info" response, auto-selects a lone number, broadcasts the first
 * as the default through EventManager, hides the title row's add icon and text at 10 or more
 * numbers, and hands the list to the CommonAdapter, whose rows are CardSelectPhoneNumberListView.
 * Row clicks flip each item's select flag and keep mSelectPhoneNumber in step, and
 * getSelectedPhoneNumbe turns that list into ids. Clicking the title row opens an edit screen for
 * entering a new number.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.InputType;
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
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.NewSubTitleView;

public class CardSelectPhoneNumberView extends RelativeLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener, OnNetWorkBindListener {
    private WidgetHolder mHolder = getHolder();
    /**
     * Set only by onBind, so it stays null until a list response arrives.
     */
    private List<PhoneNumberInfo> mPhoneNumberInfos;
    /**
     * Holds the selected numbers in pick order. It is kept matching the items whose isSelect flag
     * is true.
     */
    private List<PhoneNumberInfo> mSelectPhoneNumber = new ArrayList<>();

    public CardSelectPhoneNumberView(Context context) {
        this(context, null);
    }

    public CardSelectPhoneNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSelectPhoneNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup self) {
        return WidgetHolder.initRootView(R.layout.card_widget_select_phone_number, this);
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

        getHolder().$(R.id.nstv_phone_number).listener(this);
    }

    @Override
    public void initLayout() {
        // No empty-state toggle is done here, so the starting visibility of the list comes from
        // the layout.
        getHolder().$(R.id.rv_phone_number).linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));

        getHolder().$(CommonAdapter.class).layout(CardSelectPhoneNumberListView.class);
    }

    @Override
    public void initData() {
    }

    public void getPhoneNumberList() {
        getHolder().$(CardPresenter.class).getPhoneNumberListForUserInfo();
    }

    @Override
    public boolean onBind(String bindName, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Other bind names, and data that is not a List, leave all state unchanged.
        if (bindName.equals("Get_Card_Phone_Number_For_User_Info")) {
            if (data instanceof List) {
                mPhoneNumberInfos = (List) data;
                mSelectPhoneNumber.clear();
                if (mPhoneNumberInfos != null) {
                    // A lone number is selected for the user, in both its flag and
                    // mSelectPhoneNumber.
                    if(mPhoneNumberInfos.size() == 1){
                        mPhoneNumberInfos.get(0).setSelect(true);
                        mSelectPhoneNumber.add(mPhoneNumberInfos.get(0));
                    }
                    if (mPhoneNumberInfos.size() > 0) {
                        EventManager.send(CardEvent.Card_Defualt_Phone_Number,mPhoneNumberInfos.get(0));
                    }
                    // For example, 9 numbers keep the title row's icon and text visible and 10
                    // hide both. No trimming happens, so a list of more than 10 numbers is shown
                    // in full.
                    boolean isMag10 = mPhoneNumberInfos.size() >= 10;
                    NewSubTitleView nstv_phone_number = getHolder().f(R.id.nstv_phone_number, NewSubTitleView.class);
                    nstv_phone_number.rightIconAndTextVisible(!isMag10, !isMag10);
                }
                // Passes the received list itself. addPhoneNumber later appends to this same list
                // and passes it in again.
                getHolder().$(CommonAdapter.class).setItems(mPhoneNumberInfos);
            }
        }
        return false;
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Flips the flag, redraws all rows, then updates the selection list to match. There is no
        // limit on how many numbers can be selected.
        PhoneNumberInfo info = (PhoneNumberInfo) item;
        info.setSelect(!info.isSelect());
        getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        if(info.isSelect()){
            mSelectPhoneNumber.add(info);
        }else{
            mSelectPhoneNumber.remove(info);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }
    /**
     * Returns the ids in pick order, or an empty list when nothing is selected.
     */
    public List<String> getSelectedPhoneNumbe(){
        List<String> phoneNumberIds = new ArrayList<>();
        if(mSelectPhoneNumber != null){
            for(PhoneNumberInfo infos : mSelectPhoneNumber){
                phoneNumberIds.add(infos.getId());
            }
        }
        return phoneNumberIds;
    }

    /**
     * Precondition: a list response must already have been bound. Before that, mPhoneNumberInfos
     * is null and add throws NullPointerException. The new number is not added to
     * mSelectPhoneNumber, and the 10-number check in onBind is not run again.
     */
    public void addPhoneNumber(PhoneNumberInfo infos){
        mPhoneNumberInfos.add(infos);
        getHolder().$(CommonAdapter.class).setItems(mPhoneNumberInfos);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nstv_phone_number) {
            EditInfo info = new EditInfo();
            // Sets up the edit screen for a new number: empty starting text, input capped at 11
            // characters, a numeric keyboard and a delete control.
            info.setHintText(ResUtils.getString(R.string.common_contact_phone_number)).
                    setInputLength(11).setContentText("").setTitle(ResUtils.getString(R.string.common_edit_phone)).
                    setShowDelete(true).setEditType(5).setInputType(InputType.TYPE_CLASS_NUMBER);
            UserRouteUtils.goEditInfoActivity(getContext(), info, 2050);

        }
    }
}
