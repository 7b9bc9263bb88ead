/*
 * Draws a four-tab filter bar and keeps two flags for each tab: whether its popup is open (isPup)
 * and whether a value is chosen (isSelect). Construction wires clicks on rl1 to rl4 and builds the
 * four tab states, indexed 0 to 3, then draws each one through setPositionData. A click flips that
 * tab's popup flag, redraws the tab and reports onSelect or onClose. Opening a tab first closes
 * the previously opened one through closeOther, which tracks it in the position field. setData and
 * clearData change state directly; they redraw but fire no callbacks.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandSelectTabListener;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandSelectTabViewInfo;

public class SupplyDemandSelectTab extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder  mHolder                     = getHolder();
    /**
     * Default titles, indexed like infos. clearData copies them back, so both arrays must keep
     * four matching entries.
     */
    private String[] titles = {ResUtils.getString( R.string.supply_demand_type),ResUtils.getString( R.string.supply_demand_supplydemand),ResUtils.getString( R.string.supply_demand_industry),ResUtils.getString( R.string.supply_demand_area)};
    /**
     * After initData this holds exactly four tab states, and each list index equals that entry's
     * position field.
     */
    private   ArrayList<SupplyDemandSelectTabViewInfo> infos;
    private OnSupplyDemandSelectTabListener mListener;
    /**
     * Index of the tab most recently opened by a click, starting at 0. Only closeOther changes it;
     * setData and clearData leave it as it is.
     */
    private int position;

    public SupplyDemandSelectTab(Context context) {
        this(context,null);
    }

    public SupplyDemandSelectTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSelectTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initialisers such as mHolder and titles have already run once super returns, so
        // init can use them.
        init(attrs);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.rl1).listener(this);
        mHolder.$(R.id.rl2).listener(this);
        mHolder.$(R.id.rl3).listener(this);
        mHolder.$(R.id.rl4).listener(this);
    }

    @Override
    public void initData() {
        // Every tab starts closed and unselected with its default title, and each is drawn once
        // here.
        infos = new ArrayList<>();
        SupplyDemandSelectTabViewInfo info1 = new SupplyDemandSelectTabViewInfo(0, false, false,  ResUtils.getString( R.string.supply_demand_type));
        SupplyDemandSelectTabViewInfo info2 = new SupplyDemandSelectTabViewInfo(1, false, false, ResUtils.getString( R.string.supply_demand_supplydemand));
        SupplyDemandSelectTabViewInfo info3 = new SupplyDemandSelectTabViewInfo(2, false, false, ResUtils.getString( R.string.supply_demand_industry));
        SupplyDemandSelectTabViewInfo info4 = new SupplyDemandSelectTabViewInfo(3, false, false, ResUtils.getString( R.string.supply_demand_area));
        infos.add(info1);
        infos.add(info2);
        infos.add(info3);
        infos.add(info4);
        for (int i = 0; i < infos.size(); i++) {
            setPositionData(infos.get(i));
        }
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supplydemand_widget_recommend_select_tab,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, a click is dropped before any state changes, so tabs cannot toggle
        // until a listener is set.
        if(mListener==null){
            return;
        }
        // The four branches differ only in their index. When opening, the order is: draw the tab,
        // let closeOther report onClose for the previous tab, then report onSelect for this one.
        // Closing reports onClose and leaves position unchanged.
        if(v.getId()==R.id.rl1){
            if(infos.get(0).isPup){
                infos.get(0).isPup=false;
                setPositionData(infos.get(0));
                mListener.onClose(0);
            }else{
                infos.get(0).isPup=true;
                setPositionData(infos.get(0));
                closeOther(0);
                mListener.onSelect(0);
            }
        }else if(v.getId()==R.id.rl2){
            if(infos.get(1).isPup){
                infos.get(1).isPup=false;
                setPositionData(infos.get(1));
                mListener.onClose(1);
            }else{
                infos.get(1).isPup=true;
                setPositionData(infos.get(1));
                closeOther(1);
                mListener.onSelect(1);
            }
        }else if(v.getId()==R.id.rl3){
            if(infos.get(2).isPup){
                infos.get(2).isPup=false;
                setPositionData(infos.get(2));
                mListener.onClose(2);
            }else{
                infos.get(2).isPup=true;
                setPositionData(infos.get(2));
                closeOther(2);
                mListener.onSelect(2);
            }
        }else if(v.getId()==R.id.rl4){
            if(infos.get(3).isPup){
                infos.get(3).isPup=false;
                setPositionData(infos.get(3));
                mListener.onClose(3);
            }else{
                infos.get(3).isPup=true;
                setPositionData(infos.get(3));
                closeOther(3);
                mListener.onSelect(3);
            }
        }
    }

    /**
     * Reopening the same tab does nothing. Otherwise this marks the last opened tab closed and
     * reports onClose for it, even if a click already closed it, then records the new index. For
     * example, open tab 0, close it, then open tab 2: the callbacks are onSelect(0), onClose(0),
     * onClose(0), onSelect(2).
     */
    public void closeOther(int position) {
        if(position!=this.position){
            infos.get(this.position).isPup=false;
            setPositionData(infos.get(this.position));
            mListener.onClose(this.position);
            this.position=position;
        }

    }


    /**
     * Redraws one tab, choosing its views by info.position; values outside 0 to 3 draw nothing.
     * The title is red when the tab is selected or its popup is open, and black otherwise. An open
     * popup gives a red up arrow. A selected but closed tab gives a red down arrow. Only a tab
     * that is neither selected nor open gets the grey down arrow.
     */
    public void setPositionData(SupplyDemandSelectTabViewInfo info){
        switch (info.position){
            case 0:
                mHolder.$(R.id.tv1).text(info.title).textColor(ResUtils.getColor(info.isSelect?R.color.red_d01a33: R.color.black_222222));
                if(info.isSelect){
                    if(info.isPup){
                        mHolder.$(R.id.iv1).image(R.drawable.common_ic_red_top_arrow);
                    }else{
                        mHolder.$(R.id.iv1).image(R.drawable.common_ic_red_down_arrow);
                    }
                }else{
                    // For an unselected tab the title is set again here, so an open popup turns it
                    // red over the black chosen above.
                    if(info.isPup){
                        mHolder.$(R.id.tv1).text(info.title).textColor(ResUtils.getColor(R.color.red_d01a33));
                        mHolder.$(R.id.iv1).image(R.drawable.common_ic_red_top_arrow);
                    }else{
                        mHolder.$(R.id.tv1).text(info.title).textColor(ResUtils.getColor(R.color.black_222222));
                        mHolder.$(R.id.iv1).image(R.drawable.common_ic_grey_down_arrow);
                    }
                }
                break;
            case 1:
                mHolder.$(R.id.tv2).text(info.title).textColor(ResUtils.getColor(info.isSelect?R.color.red_d01a33: R.color.black_222222));
                if(info.isSelect){
                    if(info.isPup){
                        mHolder.$(R.id.iv2).image(R.drawable.common_ic_red_top_arrow);
                    }else{
                        mHolder.$(R.id.iv2).image(R.drawable.common_ic_red_down_arrow);
                    }
                }else{
                    if(info.isPup){
                        mHolder.$(R.id.tv2).text(info.title).textColor(ResUtils.getColor(R.color.red_d01a33));
                        mHolder.$(R.id.iv2).image(R.drawable.common_ic_red_top_arrow);
                    }else{
                        mHolder.$(R.id.tv2).text(info.title).textColor(ResUtils.getColor(R.color.black_222222));
                        mHolder.$(R.id.iv2).image(R.drawable.common_ic_grey_down_arrow);
                    }
                }
                break;
            case 2:
                mHolder.$(R.id.tv3).text(info.title).textColor(ResUtils.getColor(info.isSelect?R.color.red_d01a33: R.color.black_222222));
                if(info.isSelect){
                    if(info.isPup){
                        mHolder.$(R.id.iv3).image(R.drawable.common_ic_red_top_arrow);
                    }else{
                        mHolder.$(R.id.iv3).image(R.drawable.common_ic_red_down_arrow);
                    }
                }else{
                    if(info.isPup){
                        mHolder.$(R.id.tv3).text(info.title).textColor(ResUtils.getColor(R.color.red_d01a33));
                        mHolder.$(R.id.iv3).image(R.drawable.common_ic_red_top_arrow);
                    }else{
                        mHolder.$(R.id.tv3).text(info.title).textColor(ResUtils.getColor(R.color.black_222222));
                        mHolder.$(R.id.iv3).image(R.drawable.common_ic_grey_down_arrow);
                    }
                }
                break;
            case 3:
                mHolder.$(R.id.tv4).text(info.title).textColor(ResUtils.getColor(info.isSelect?R.color.red_d01a33: R.color.black_222222));
                if(info.isSelect){
                    if(info.isPup){
                        mHolder.$(R.id.iv4).image(R.drawable.common_ic_red_top_arrow);
                    }else{
                        mHolder.$(R.id.iv4).image(R.drawable.common_ic_red_down_arrow);
                    }
                }else{
                    if(info.isPup){
                        mHolder.$(R.id.tv4).text(info.title).textColor(ResUtils.getColor(R.color.red_d01a33));
                        mHolder.$(R.id.iv4).image(R.drawable.common_ic_red_top_arrow);
                    }else{
                        mHolder.$(R.id.tv4).text(info.title).textColor(ResUtils.getColor(R.color.black_222222));
                        mHolder.$(R.id.iv4).image(R.drawable.common_ic_grey_down_arrow);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Resets every tab to closed, unselected and its default title, then redraws it; no callback
     * fires and position is kept.
     */
    public void clearData(){
        for (int i = 0; i < infos.size(); i++) {
            SupplyDemandSelectTabViewInfo info = infos.get(i);
            info.isPup=false;
            info.isSelect=false;
            info.title=titles[i];
            setPositionData(info);
        }
    }

    /**
     * Same reset for one tab; position must be 0 to 3, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    public void clearData(int position){
        SupplyDemandSelectTabViewInfo info = infos.get(position);
        info.isPup=false;
        info.isSelect=false;
        info.title=titles[position];
        setPositionData(info);
    }

    /**
     * For example, setData(2, false, true, name) draws tab 2 with that name in red and a red down
     * arrow. position is not updated, so a later closeOther still targets the last clicked tab.
     */
    public void setData(int position, boolean isPup, boolean isSelect, String title) {
        SupplyDemandSelectTabViewInfo info = infos.get(position);
        info.isPup=isPup;
        info.isSelect=isSelect;
        info.title=title;
        setPositionData(info);
    }

    /**
     * Changes only the popup flag, so a tab that has a value keeps its red title while its arrow
     * switches between up and down.
     */
    public void setData(int position,boolean isPup) {
        SupplyDemandSelectTabViewInfo info = infos.get(position);
        info.isPup=isPup;
        setPositionData(info);
    }

    /**
     * Until this is called, onClick ignores every click.
     */
    public void setOnSupplyDemandSelectTabListener(OnSupplyDemandSelectTabListener listener){
        this.mListener=listener;
    }
}
