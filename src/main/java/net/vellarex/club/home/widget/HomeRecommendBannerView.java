/*
 * Shows a home-page banner carousel. bindView turns each banner entry of a HomeRecommendPageInfo
 * into a HomeRecommendBannerItemView, hands those views to the BGABanner with id banner, and sets
 * the autoplay interval from the page info. The view's lifecycle then switches autoplay on and
 * off: attaching or becoming visible calls startLoop, and detaching, becoming invisible or
 * becoming gone calls stopLoop. The slide count that bindView records is the shared state that
 * keeps a single slide, or a banner not yet bound, from autoplaying.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.commonhome.bean.HomeRecommendPageInfo;
import net.vellarex.club.home.R;

public class  HomeRecommendBannerView extends FrameLayout implements IView<WidgetHolder>, IBindView<HomeRecommendPageInfo, CommonHolder> {
    public HomeRecommendBannerView(@NonNull Context context) {
        this(context, null);
    }

    public HomeRecommendBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeRecommendBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Field initialisers run after super() returns and before the constructor body, so this holder
     * exists before init(attrs) runs. getHolder then passes it back to WidgetHolder.getHolder
     * together with this view.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Number of slides from the last bindView. It stays 0 until then, so startLoop leaves autoplay
     * off.
     */
    private int mSlideCount;
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_recommend_banner,this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (View.VISIBLE == visibility) {
            startLoop();
        } else if (View.INVISIBLE == visibility || View.GONE == visibility) {
            stopLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    /**
     * 开始轮播
     */
    public void startLoop() {
        //轮播开始
        getHolder().f(R.id.banner,BGABanner.class).setAutoPlayAble(mSlideCount > 1);
    }

    /**
     * 停止轮播
     */
    public void stopLoop() {
        //轮播结束
        getHolder().f(R.id.banner,BGABanner.class).setAutoPlayAble(false);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, HomeRecommendPageInfo pageInfo) {
        List<HomeRecommendInfoV2> banners = pageInfo.getBannerList();
        List<View> views = new ArrayList<>();
        // A new item view is built for every entry on every bind, and the whole list becomes the
        // banner's slides.
        for (HomeRecommendInfoV2 bannerInfo:banners) {
            HomeRecommendBannerItemView bannerItemView = new HomeRecommendBannerItemView(getContext());
            bannerItemView.setData(bannerInfo);
            views.add(bannerItemView);
        }
        getHolder().f(R.id.banner,BGABanner.class).setData(views);
        // Recorded so that later startLoop calls apply the same rule as the next line: 3 banners
        // enable autoplay, while 1 or 0 banners keep it off.
        mSlideCount = views.size();
        getHolder().f(R.id.banner,BGABanner.class).setAutoPlayAble(views.size() > 1);
        // The interval comes straight from the page info, so each bind can change the timing.
        getHolder().f(R.id.banner,BGABanner.class).setAutoPlayInterval(pageInfo.getIntervalTime());
    }
}
