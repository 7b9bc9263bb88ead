/*
 * A four-tab filter bar whose tabs each keep their own state in a SupplyDemandSelectTabViewInfo:
 * an index, a selected flag, a popup-open flag and a title. A click on a tab flips that tab's
 * popup flag and redraws it through setPositionData. On opening, it also closes the previously
 * opened tab through closeOther, then tells the listener. Callers can overwrite or reset tab state
 * with setData and clearData; these only redraw and never call the listener.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandSelectTabViewInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnSupplyDemandSelectTabListener;

/**
 * 类描述:供求信息tab导航栏
 */
public class SupplyDemandSelectTab extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Field initializers run before the constructor body, so the holder exists by the time
     * init(attrs) redraws the tabs.
     */
    private final WidgetHolder mHolder = getHolder();

    private ArrayList<SupplyDemandSelectTabViewInfo> infos;

    /**
     * Default titles, indexed like the tabs (0 type, 1 label, 2 industry, 3 area); clearData
     * copies them back, so clearData(2) restores the industry title.
     */
    private String[] titles = {
            ResUtils.getString(R.string.supply_demand_type),
            ResUtils.getString(R.string.common_label),
            ResUtils.getString(R.string.supply_demand_industry),
            ResUtils.getString(R.string.supply_demand_area)
    };

    private OnSupplyDemandSelectTabListener mListener;

    /**
     * Index of the tab most recently opened through a click; it starts at 0 and only closeOther
     * changes it.
     */
    private int position;

    public SupplyDemandSelectTab (Context context) {
        this(context, null);
    }

    public SupplyDemandSelectTab (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandSelectTab (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attrs value is handed to init, but init ignores its argument.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.supplydemand_widget_recommend_select_tab, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
        infos = new ArrayList<>();
        SupplyDemandSelectTabViewInfo info1 = new SupplyDemandSelectTabViewInfo(0,false,false, ResUtils.getString(R.string.supply_demand_type));
        SupplyDemandSelectTabViewInfo info2 = new SupplyDemandSelectTabViewInfo(1,false,false,ResUtils.getString(R.string.common_label));
        SupplyDemandSelectTabViewInfo info3 = new SupplyDemandSelectTabViewInfo(2,false,false,ResUtils.getString(R.string.supply_demand_industry));
        SupplyDemandSelectTabViewInfo info4 = new SupplyDemandSelectTabViewInfo(3,false,false,ResUtils.getString(R.string.supply_demand_area));
        infos.add(info1);
        infos.add(info2);
        infos.add(info3);
        infos.add(info4);
        // Draws every tab once in its closed, unselected state with its default title.
        for (int i = 0; i < infos.size(); i++) {
            setPositionData(infos.get(i));
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener the click changes nothing, so the tabs only toggle once a listener is
        // set.
        if (mListener == null) {
            return;
        }
        //        0    供求形式
        //        1    标签
        //        2    行业
        //        3    地区

        if (v.getId() == R.id.rl1) {
            // An open tab is closed by a second click; position is left unchanged, so reopening
            // the same tab later skips closeOther.
            if (infos.get(0).isPup) {
                infos.get(0).isPup = false;
                setPositionData(infos.get(0));
                mListener.onClose(0);
            } else {
                infos.get(0).isPup = true;
                setPositionData(infos.get(0));
                // closeOther runs before onSelect, so the listener hears onClose for the old tab
                // before onSelect for the new one.
                closeOther(0);
                mListener.onSelect(0);
            }
        } else if (v.getId() == R.id.rl2) {
            if (infos.get(1).isPup) {
                infos.get(1).isPup = false;
                setPositionData(infos.get(1));
                mListener.onClose(1);
            } else {
                infos.get(1).isPup = true;
                setPositionData(infos.get(1));
                closeOther(1);
                mListener.onSelect(1);
            }
        } else if (v.getId() == R.id.rl3) {
            if (infos.get(2).isPup) {
                infos.get(2).isPup = false;
                setPositionData(infos.get(2));
                mListener.onClose(2);
            } else {
                infos.get(2).isPup = true;
                setPositionData(infos.get(2));
                closeOther(2);
                mListener.onSelect(2);
            }
        } else if (v.getId() == R.id.rl4) {
            if (infos.get(3).isPup) {
                infos.get(3).isPup = false;
                setPositionData(infos.get(3));
                mListener.onClose(3);
            } else {
                infos.get(3).isPup = true;
                setPositionData(infos.get(3));
                closeOther(3);
                mListener.onSelect(3);
            }
        }
    }

    public void closeOther(int position) {
        // Example: tab 0 is open and rl3 is clicked, so tab 2 opens; closeOther(2) sees 2 != 0,
        // closes tab 0, calls onClose(0) and stores 2. onClose fires for the previous tab even if
        // it was already closed by its own click.
        if (position != this.position) {
            infos.get(this.position).isPup = false;
            setPositionData(infos.get(this.position));
            mListener.onClose(this.position);
            this.position = position;
        }
    }

    /**
     * 给position设置data
     */
    public void setPositionData(SupplyDemandSelectTabViewInfo info) {
        int position = info.position;
        switch (position) {
            case 0:
                // The text color first follows isSelect. The branches below set the arrow, and for
                // unselected tabs they also recolor the text from isPup.
                mHolder.$(R.id.tv1).text(info.title).textColor(ResUtils.getColor(info.isSelect ? R.color.theme_main : R.color.text_1));
                if (info.isSelect) {
                    if (info.isPup) {
                        mHolder.$(R.id.iv1).image(R.drawable.common_ic_red_top_arrow);
                    } else {
                        mHolder.$(R.id.iv1).image(R.drawable.common_ic_red_down_arrow);
                    }
                } else {
                    // An unselected but open tab still shows the theme color and the red up arrow,
                    // matching a selected open tab; only a closed, unselected tab gets the grey
                    // down arrow.
                    if (info.isPup) {
                        mHolder.$(R.id.tv1).text(info.title).textColor(ResUtils.getColor(R.color.theme_main));
                        mHolder.$(R.id.iv1).image(R.drawable.common_ic_red_top_arrow);
                    } else {
                        mHolder.$(R.id.tv1).text(info.title).textColor(ResUtils.getColor(R.color.text_1));
                        mHolder.$(R.id.iv1).image(R.drawable.common_ic_grey_down_arrow);
                    }
                }
                break;
            case 1:

                mHolder.$(R.id.tv2).text(info.title).textColor(ResUtils.getColor(info.isSelect ? R.color.theme_main : R.color.text_1));
                if (info.isSelect) {
                    if (info.isPup) {
                        mHolder.$(R.id.iv2).image(R.drawable.common_ic_red_top_arrow);
                    } else {
                        mHolder.$(R.id.iv2).image(R.drawable.common_ic_red_down_arrow);
                    }
                } else {
                    if (info.isPup) {
                        mHolder.$(R.id.tv2).text(info.title).textColor(ResUtils.getColor(R.color.theme_main));
                        mHolder.$(R.id.iv2).image(R.drawable.common_ic_red_top_arrow);
                    } else {
                        mHolder.$(R.id.tv2).text(info.title).textColor(ResUtils.getColor(R.color.text_1));
                        mHolder.$(R.id.iv2).image(R.drawable.common_ic_grey_down_arrow);
                    }
                }
                break;
            case 2:
                mHolder.$(R.id.tv3).text(info.title).textColor(ResUtils.getColor(info.isSelect ? R.color.theme_main : R.color.text_1));
                if (info.isSelect) {
                    if (info.isPup) {
                        mHolder.$(R.id.iv3).image(R.drawable.common_ic_red_top_arrow);
                    } else {
                        mHolder.$(R.id.iv3).image(R.drawable.common_ic_red_down_arrow);
                    }
                } else {
                    if (info.isPup) {
                        mHolder.$(R.id.tv3).text(info.title).textColor(ResUtils.getColor(R.color.theme_main));
                        mHolder.$(R.id.iv3).image(R.drawable.common_ic_red_top_arrow);
                    } else {
                        mHolder.$(R.id.tv3).text(info.title).textColor(ResUtils.getColor(R.color.text_1));
                        mHolder.$(R.id.iv3).image(R.drawable.common_ic_grey_down_arrow);
                    }
                }
                break;
            case 3:

                mHolder.$(R.id.tv4).text(info.title).textColor(ResUtils.getColor(info.isSelect ? R.color.theme_main : R.color.text_1));
                if (info.isSelect) {
                    if (info.isPup) {
                        mHolder.$(R.id.iv4).image(R.drawable.common_ic_red_top_arrow);
                    } else {
                        mHolder.$(R.id.iv4).image(R.drawable.common_ic_red_down_arrow);
                    }
                } else {
                    if (info.isPup) {
                        mHolder.$(R.id.tv4).text(info.title).textColor(ResUtils.getColor(R.color.theme_main));
                        mHolder.$(R.id.iv4).image(R.drawable.common_ic_red_top_arrow);
                    } else {
                        mHolder.$(R.id.tv4).text(info.title).textColor(ResUtils.getColor(R.color.text_1));
                        mHolder.$(R.id.iv4).image(R.drawable.common_ic_grey_down_arrow);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void clearData() {
        // Indexes titles with the same i as infos, so both must hold the same number of entries
        // (four here). The listener is not notified and position is kept.
        for (int i = 0; i < infos.size(); i++) {
            SupplyDemandSelectTabViewInfo info = infos.get(i);
            info.isPup = false;
            info.isSelect = false;
            info.title = titles[i];
            setPositionData(info);
        }
    }

    public void clearData(int position) {
        // An index outside 0 to 3 makes ArrayList.get throw IndexOutOfBoundsException.
        SupplyDemandSelectTabViewInfo info = infos.get(position);
        info.isPup = false;
        info.isSelect = false;
        info.title = titles[position];
        setPositionData(info);
    }

    /**
     * Overwrites the whole tab state and redraws it without calling the listener. It leaves
     * position untouched, so a later click may still close whichever tab that field names.
     */
    public void setData(int position, boolean isPup, boolean isSelect, String title) {
        SupplyDemandSelectTabViewInfo info = infos.get(position);
        info.isPup = isPup;
        info.isSelect = isSelect;
        info.title = title;
        setPositionData(info);
    }

    /**
     * Changes only the popup flag; the selected flag and the title stay as they were, so the arrow
     * and text color are redrawn from the stored isSelect.
     */
    public void setData(int position, boolean isPup) {
        SupplyDemandSelectTabViewInfo info = infos.get(position);
        info.isPup = isPup;
        setPositionData(info);
    }


    /**
     * 监听事件
     */
    public void setOnSupplyDemandSelectTabListener(OnSupplyDemandSelectTabListener mListener) {
        // Replaces any earlier listener; passing null disables click handling in onClick.
        this.mListener = mListener;
    }

}
