/*
 * Lets the user cycle a post's cover image through a fixed list of three URLs. initData fills
 * mStringList and shows its first entry, and each tap on the replace-cover area advances
 * mBannerIndex, wrapping to 0 after the last entry. setCover jumps to a matching URL and
 * getCoverUrl reports the current one, so both rely on mStringList having been filled during
 * construction.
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
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;

/**
 * @desc : 功能描述：  切换封面view
 */
public class SupplyDemandReleaseCoverView extends FrameLayout
        implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();

    private List<String> mStringList;
    /**
     * Index into mStringList of the cover on screen; onClick and setCover keep it between 0 and
     * size minus 1.
     */
    private int mBannerIndex;

    public SupplyDemandReleaseCoverView(Context context) {
        this(context, null);
    }

    public SupplyDemandReleaseCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandReleaseCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_release_cover, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.ll_replace_cover).listener(this);
    }

    @Override
    public void initData() {
        mStringList = new ArrayList<>(3);
        mStringList.add("https://static.example/test/supply_demand/create_demand_bg1.png");
        mStringList.add("https://static.example/test/supply_demand/create_demand_bg2.png");
        mStringList.add("https://static.example/test/supply_demand/create_demand_bg3.png");
        setCoverData(mStringList);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ll_replace_cover == id) {
            // With three covers, index 2 becomes 3, which is not below the size, so it wraps to 0.
            mBannerIndex++;
            if (mBannerIndex >= mStringList.size()) {
                mBannerIndex = 0;
            }
            getHolder().$(R.id.iv).image(mStringList.get(mBannerIndex));
        }
    }

    /**
     * Shows the first image of the given list and resets the index, but does not keep the list, so
     * cycling and getCoverUrl still use mStringList. An empty list throws from get(0).
     */
    public SupplyDemandReleaseCoverView setCoverData(List<String> list) {
        mBannerIndex = 0;
        getHolder().$(R.id.iv).image(list.get(0));
        return this;
    }

    /**
     * A URL that is not in the list, or a null one, leaves the index at 0, so the first cover is
     * shown.
     */
    public SupplyDemandReleaseCoverView setCover(String coverUrl) {
        mBannerIndex = 0;
        for (int i = 0; i < mStringList.size(); i++) {
            if (mStringList.get(i).equals(coverUrl)){
                mBannerIndex=i;
                break;
            }
        }
        getHolder().$(R.id.iv).image(mStringList.get(mBannerIndex));
        return this;
    }

    public String getCoverUrl() {
        return mStringList.get(mBannerIndex);
    }
}
