/*
 * A horizontal banner of cashback cards with an empty-state fallback. initLayout, run from the
 * constructor through init, finds the BGABanner, hides its indicator and installs an adapter.
 * setData builds one ChamberVentureCashbackBannerItemView per rule, styles each by its index and
 * hands the finished views to the banner. A null or empty list switches to the ll_empty layout
 * through setEmptyLayout instead.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberVentureCashbackInfo;
import net.vellarex.commonchamber.bean.ChamberYSCardVentureIntroductionInfo;

public class ChamberVentureCashbackBannerView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Set in initLayout during construction; setData relies on that having already run.
     */
    private BGABanner mBannerView;
    private final WidgetHolder mHolder = getHolder();

    public ChamberVentureCashbackBannerView(Context context) {
        this(context, null);
    }

    public ChamberVentureCashbackBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberVentureCashbackBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_venture_cashback_banner, this);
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
        mBannerView = getHolder().f(R.id.banner, BGABanner.class);
        mBannerView.setIndicatorVisibility(false);
        // Pages arrive from setData as fully filled views, so the fill callback has nothing left
        // to do.
        mBannerView.setAdapter(new BGABanner.Adapter<ChamberVentureCashbackBannerItemView, ChamberVentureCashbackInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ChamberVentureCashbackBannerItemView itemView, ChamberVentureCashbackInfo model, int position) {

            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    public void setData(List<ChamberYSCardVentureIntroductionInfo.SaveYskBrokerageRuleDTO> datas) {
        // Null and empty input both end in setEmptyLayout, while a non-empty list flips the
        // visibility back, so the view can move between the two states across calls.
        if (datas != null && !datas.isEmpty()) {
            getHolder().$(R.id.ll_empty).visible(false);
            getHolder().$(R.id.banner).visible(true);
            List<View> views = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                ChamberVentureCashbackBannerItemView itemView = new ChamberVentureCashbackBannerItemView(getContext());
                // The loop index sets the style, so cards 0, 1, 2 and 3 take styles 1, 2, 3 and 1.
                itemView.setData(datas.get(i), i);
                views.add(itemView);
            }
            mBannerView.setData(views);
            // Logs the ViewPager's offscreen limit before it is changed.
            LogUtils.d(this, "mBannerView.getViewPager()->" + mBannerView.getViewPager().getOffscreenPageLimit());
            // Keeps two pages on each side of the current one alive, so neighbouring cards stay
            // built while the user swipes.
            mBannerView.getViewPager().setOffscreenPageLimit(2);
        } else {
            setEmptyLayout();
        }
    }

    public void setEmptyLayout() {
        getHolder().$(R.id.ll_empty).visible(true);
        getHolder().$(R.id.banner).visible(false);
    }
}
