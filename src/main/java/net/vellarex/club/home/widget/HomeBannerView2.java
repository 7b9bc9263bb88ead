/*
 * Fetches its own banner list and shows it as a rounded, padded image carousel with a separate
 * BannerIndicatorView. Construction runs initLayout first, which turns auto-play off and installs
 * the Glide adapter. It then runs initData, which asks HomePresenter for the list, and initEvent,
 * which attaches the tap delegate and the page listener. The list comes back through onBind under
 * the "Get_Banner_List" tag and is stored in mBannerInfo, which gates indicator updates while
 * pages scroll. Callers can refetch with refresh, and pause or resume scrolling with stopLooper
 * and startLooper.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.BannerInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonwidget.BannerIndicatorView;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.home.R;

/**
 * 首页轮播图
 */
public class HomeBannerView2 extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener {
    /**
     * Assigned through getHolder after super returns but before the constructor body calls init,
     * so the holder and the two listener fields exist when initLayout and initEvent use them.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeBannerView2(Context context) {
        this(context, null);
    }

    public HomeBannerView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_home_banner_2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        // 初始化页面
        initLayout();
        // 初始化数据
        initData();
        // 初始化事件
        initEvent();
    }

    @Override
    public void initLayout() {
        // Auto-play stays off until onBind sees more than one item.
        getHolder().f(R.id.banner, BGABanner.class).setAutoPlayAble(false);
        getHolder().f(R.id.banner, BGABanner.class).setAdapter(new BGABanner.Adapter<ImageView, BannerInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerInfo model, int position) {
                Glide.with(getContext())
                        .load(model.img)
                        .placeholder(R.drawable.baike_ic_entry_detail_banner_def)
                        .error(R.drawable.common_ic_holder_error)
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners((int) ResUtils.dpToPx(8)))
                        .into(itemView);
                // 16dp of side padding insets each image inside its page.
                itemView.setPadding((int) ResUtils.dpToPx(16), 0, (int) ResUtils.dpToPx(16), 0);
            }
        });
    }

    @Override
    public void initEvent() {
        getHolder().f(R.id.banner, BGABanner.class).setDelegate(mBannerListener);
        getHolder().f(R.id.banner, BGABanner.class).setOnPageChangeListener(mViewPagerListener);
    }

    @Override
    public void initData() {
        // 获取数据
        refresh();
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Only results tagged Get_Banner_List whose data is a List are handled; anything else
        // falls through to return false.
        if ("Get_Banner_List".equals(tag) && data instanceof List) {
            List<BannerInfo> list = (List<BannerInfo>) data;
            // Stored even when empty, which lets onPageScrolled start moving the indicator; an
            // empty list leaves the banner's earlier data and settings in place.
            mBannerInfo = list;
            if (list != null && list.size() > 0) {
                // The first item's switchFrequence, narrowed to int, sets the interval for every
                // page of the carousel.
                getHolder().f(R.id.banner, BGABanner.class).setAutoPlayInterval((int) list.get(0).switchFrequence);
                getHolder().f(R.id.banner, BGABanner.class).setAutoPlayAble(list != null && list.size() > 1);
                getHolder().f(R.id.banner, BGABanner.class).setData(list, null);

                // With two or more items the indicator gets the page count; a single item hides
                // the indicator instead.
                if (list.size() > 1) {
                    getHolder().f(R.id.biv, BannerIndicatorView.class).setTotalLength(list.size());
                } else {
                    getHolder().$(R.id.biv).visible(false);
                }
            }
        }
        return false;
    }

    // Banner点击事件
    private final BGABanner.Delegate<ImageView, BannerInfo> mBannerListener = new BGABanner.Delegate<ImageView, BannerInfo>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerInfo model, int position) {
            // 点击事件
            String link = model.content;
            // The item's content field is used as the route link and passed straight to
            // USLinkRouteManager.
            USLinkRouteManager.start(link, getContext());

        }
    };

    // ViewPager移动监听
    private final ViewPager.OnPageChangeListener mViewPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // 每次ViewPager滚动 记录指示器滑动
            if (mBannerInfo == null) {
                return;
            }

            // position and positionOffset let the indicator follow a drag between pages; halfway
            // from page 0 to page 1 gives 0 and 0.5.
            getHolder().f(R.id.biv, BannerIndicatorView.class).setCurrPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    // BannerInfo数据
    private List<BannerInfo> mBannerInfo;

    /**
     * Each call asks the presenter again; the returned list is applied in onBind, not here.
     */
    public void refresh() {
        getHolder().$(HomePresenter.class).getBannerList();
    }

    /**
     * Pauses the carousel's automatic page switching by calling straight into BGABanner;
     * startLooper below resumes it.
     */
    public void stopLooper() {
        getHolder().f(R.id.banner, BGABanner.class).stopAutoPlay();
    }

    public void startLooper() {
        getHolder().f(R.id.banner, BGABanner.class).startAutoPlay();
    }
}
