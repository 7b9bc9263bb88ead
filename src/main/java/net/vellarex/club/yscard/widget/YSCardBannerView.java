/*
 * Shows a row of card pages in a BGABanner, one page per YSCardInfo. It builds them only once two
 * inputs are present: the recently used chamber info, which ChamberPresenter is asked for during
 * init and which comes back through onBind, and the card list passed to setCardList. Each arrival
 * calls initCard, which returns until the other input is there, so the two can come in either
 * order. Callers can then move to a page with setPosition or watch paging through
 * setOnPageChangeListener.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.BannerInfo;
import net.vellarex.club.commonyscard.bean.YSCardInfo;
import net.vellarex.club.yscard.R;
import net.vellarex.commonchamber.bean.ChamberRecentlyUsedInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

/**
 * 有伸卡页顶部Banner View
 */
public class YSCardBannerView extends FrameLayout
        implements IView<WidgetHolder>, OnNetWorkBindListener {

    /**
     * Field initializers run after the FrameLayout constructor returns but before init(attrs) in
     * the constructor body, so the holder exists when the init steps call getHolder().
     */
    private final WidgetHolder mHolder = getHolder();
    private ChamberRecentlyUsedInfo mChamberInfo;
    private List<YSCardInfo> mCardList;

    public YSCardBannerView(@NonNull Context context) {
        this(context, null);
    }

    public YSCardBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSCardBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_banner, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // 设置适配器
        BGABanner banner = getHolder().f(R.id.banner, BGABanner.class);
        banner.setAdapter(new BGABanner.Adapter<YSCardBannerItemView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, YSCardBannerItemView itemView, String model, int position) {

            }
        });
    }

    @Override
    public void initEvent() {
        // 设置监听
        BGABanner banner = getHolder().f(R.id.banner, BGABanner.class);
        banner.setDelegate(mBannerListener);
    }

    @Override
    public void initData() {
        // 获取最近使用的商会
        ChamberPresenter presenter = getHolder().$(ChamberPresenter.class);
        presenter.getRecentlyUsedChamber();
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> requestInfo
            , Object response, Object extra, boolean success) {
        // Only the recently-used-chamber response is handled. If the response is not a
        // ChamberRecentlyUsedInfo, an empty one is stored instead, so initCard can still build the
        // pages from the card list.
        if ("Get_Recently_Used_Chamber".equals(tag)) {
            if (response instanceof ChamberRecentlyUsedInfo) {
                mChamberInfo = (ChamberRecentlyUsedInfo) response;
            } else {
                mChamberInfo = new ChamberRecentlyUsedInfo();
            }
            initCard();
        }
        return false;
    }

    private void initCard() {
        LogUtils.d(this, "initCard-mChamberInfo->" + (mChamberInfo == null) + ", mCardList->" + (mCardList == null));
        // Both inputs are required: a null chamber info, or a null or empty card list, leaves the
        // banner as it was. For example, if setCardList runs first, this returns at the chamber
        // check and the pages are built later from onBind.
        if (mChamberInfo == null) return;
        if (mCardList == null || mCardList.size() == 0) return;
        LogUtils.d(this, "添加banner数据");

        List<View> views = new ArrayList<>();
        // bgImg is written on the caller's YSCardInfo objects, so the list given to setCardList
        // changes in place. Each pass creates new item views, and setData replaces the pages the
        // banner held.
        for (int index = 0; index < mCardList.size(); index++) {
            // 修改bg图片
            mCardList.get(index).bgImg = getCardImage(mCardList.get(index).level);
            // 设置数据到itemView中
            YSCardBannerItemView itemView = new YSCardBannerItemView(getContext());
            itemView.setData(mCardList.get(index), mChamberInfo);
            views.add(itemView);
        }

        BGABanner banner = getHolder().f(R.id.banner, BGABanner.class);
        banner.setData(views);
    }

    /**
     * Keeps the list reference and tries to build the pages; calling it again rebuilds them from
     * the new list.
     */
    public void setCardList(List<YSCardInfo> list) {
        mCardList = list;
        initCard();
    }

    public void setPosition(int position) {
        // 设置当前card位置
        BGABanner banner = getHolder().f(R.id.banner, BGABanner.class);
        banner.setCurrentItem(position);
    }

    /**
     * Builds the image address by putting the level between a fixed prefix and the .png suffix, so
     * level 3 gives a name ending in v3.png.
     */
    private String getCardImage(int level) {
        return "https://assets.example/app/yscard/yscard_card_bg_v" + level + ".png";
    }

    /**
     * banner点击事件监听
     */
    private final BGABanner.Delegate<YSCardBannerItemView, BannerInfo> mBannerListener = new BGABanner.Delegate<YSCardBannerItemView, BannerInfo>() {
        @Override
        public void onBannerItemClick(BGABanner banner, YSCardBannerItemView itemView, BannerInfo model, int position) {
        }
    };

    public void setOnPageChangeListener(ViewPager.SimpleOnPageChangeListener l) {
        if (l == null) return;
        BGABanner banner = getHolder().f(R.id.banner, BGABanner.class);
        banner.setOnPageChangeListener(l);
    }
}
