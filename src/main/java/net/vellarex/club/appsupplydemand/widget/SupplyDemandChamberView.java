/*
 * Form widget for picking one or more chambers. Tapping the chooser row opens a chamber dialog
 * obtained through a router path, and the selection comes back as a Dynamic_Choose_Chamber event
 * on the EventManager bus. The handler turns the chosen list into the id list in mChamberIdList
 * and a comma-joined name label, while the close icon clears both. The view registers on the bus
 * during init and unregisters only in onDestroy, so its owner must call onDestroy to stop it
 * receiving events. Callers can prefill the view with setChamberId and read the chosen ids with
 * getChamberId.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.provider.IDynamicChamberDialogProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

import org.greenrobot.eventbus.Subscribe;

public class SupplyDemandChamberView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnEventListener, OnDestroyListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Ids of the chosen chambers, also handed to the dialog when it opens. clearChamberInfo sets
     * this to null, so readers must allow for null.
     */
    private List<String> mChamberIdList = new ArrayList<>();

    public SupplyDemandChamberView(Context context) {
        this(context, null);
    }

    public SupplyDemandChamberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandChamberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_chamber, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Registration happens in initLayout, the first step of init, so the view listens on the
        // bus from construction onward.
        EventManager.register(this);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.rl_choose_chamber).listener(this);
        getHolder().$(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        if (event.isIt(DynamicEvent.Dynamic_Choose_Chamber)) {
            Object data = event.getData();
            // The payload is checked only for being a List, and its elements are cast to ListDTO
            // without a check.
            if (data instanceof List) {
                List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> chamberList = (List<ChamberSocialOrganizationMyJoinListInfo.ListDTO>) data;
                setChooseChamberData(chamberList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.rl_choose_chamber == v.getId()) {
            // The dialog provider is resolved from its route string and receives the current id
            // list, which may be null after a clear.
            getHolder().$(IDynamicChamberDialogProvider.class, "/ysh_club_dynamic/dialog/DynamicChamberDialogProvider")
                    .getDynamicShareArticleDialog(getContext(), "", mChamberIdList).show();
        } else if (R.id.iv_close == v.getId()) {
            clearChamberInfo();
        }
    }

    @Override
    public void onDestroy() {
        EventManager.unregister(this);
    }

    public void setChamberInfo(String chamberName) {
        // A null or empty name counts as having no chamber and resets the view, which also drops
        // the id list.
        if (!TextUtils.isNull(chamberName)) {
            getHolder().$(R.id.tv_chamber).text(chamberName);
            getHolder().$(R.id.rl_chamber).visible(true);
            getHolder().$(R.id.tv_choose).text(ResUtils.getString(R.string.supply_demand_replace));
        } else {
            clearChamberInfo();
        }
    }

    public void enableChangeChamber() {
        // With one joined chamber or none, the choice is locked: the close icon, choose label and
        // arrow are hidden and the row is disabled. With more than one, nothing changes here.
        if (UserInfoManager.getJoinNum() <= 1) {
            getHolder().$(R.id.iv_close).visible(false);
            getHolder().$(R.id.tv_choose).visible(false);
            getHolder().$(R.id.iv_arrow).visible(false);
            getHolder().$(R.id.rl_choose_chamber).setEnabled(R.id.rl_choose_chamber, false);
        }
    }

    private void clearChamberInfo() {
        // After this, the dialog receives null and getChamberId returns null until a new list is
        // stored.
        mChamberIdList = null;
        getHolder().$(R.id.tv_chamber).text("");
        getHolder().$(R.id.rl_chamber).visible(false);
        getHolder().$(R.id.tv_choose).text(ResUtils.getString(R.string.common_to_choose));
    }

    public void setChooseChamberData(List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> chamberList) {
        StringBuilder sb = new StringBuilder();
        // An empty list leaves the field alone and builds an empty label. setChamberInfo treats
        // that label as a clear, so the id list still ends up null.
        if (!chamberList.isEmpty()) {
            mChamberIdList = new ArrayList<>();
            for (int i = 0; i < chamberList.size(); i++) {
                ChamberSocialOrganizationMyJoinListInfo.ListDTO listDTO = chamberList.get(i);

                // build chamber id list
                mChamberIdList.add(listDTO.getChamberId());

                // Names are joined with commas and no spaces. For example, chambers A and B give
                // the label "A,B".
                if (i == 0) {
                    sb.append(listDTO.getChamberName());
                } else {
                    sb.append(",");
                    sb.append(listDTO.getChamberName());
                }
            }
        }
        setChamberInfo(sb.toString());
    }

    public void setChamberId(List<String> chamberIdList, String chamberName) {
        // The caller's list is stored by reference. A null or empty name then clears it again
        // through setChamberInfo.
        this.mChamberIdList = chamberIdList;
        setChamberInfo(chamberName);
    }


    public List<String> getChamberId() {
        return mChamberIdList;
    }

}
