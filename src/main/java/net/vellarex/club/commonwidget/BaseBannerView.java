/*
 * Shows a BGABanner of images with a separate BannerIndicatorView beneath it, all inflated from
 * widget_base_banner and reached through the WidgetHolder. setData installs a Glide adapter that
 * loads each item's image with center crop, optional 8dp rounded corners and an optional
 * placeholder. Autoplay and the indicator turn on only when there is more than one item. Page
 * scrolls move the indicator, and page selection calls the overridable onPageSelected hook. When
 * the delegate implements the nested Delegate, page selection also reports the position and item
 * count. Setters return this so calls can be chained.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.BaseBannerViewInfo;

public class BaseBannerView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Field initializers run after FrameLayout's constructor but before init(attrs), so the holder
     * is ready for every later getHolder() call. While this line runs, the field itself is still
     * null when it is passed in.
     */
    protected final WidgetHolder holder = getHolder();

    public BaseBannerView(Context context) {
        this(context, null);
    }

    public BaseBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute set is passed as config but init ignores it. It runs layout, event and
        // data setup in that order.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_base_banner, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object config) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // BGABanner's built-in indicator is hidden because position is shown by the separate biv
        // view instead.
        getHolder().f(R.id.banner, BGABanner.class).setIndicatorVisibility(false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // mOnPageChangeListener is non-null here because all field initializers, including the
        // ones declared lower in the class, finish before the constructor body calls init.
        getHolder().f(R.id.banner, BGABanner.class).setOnPageChangeListener(mOnPageChangeListener);
    }

    public BGABanner getBanner() {
        return getHolder().f(R.id.banner, BGABanner.class);
    }

    public BaseBannerView setPaddingHorizontal(int padding) {
        // Both paddings are given in dp and applied to the cl container, not to this FrameLayout.
        getHolder().$(R.id.cl).paddingLeftDp(padding);
        getHolder().$(R.id.cl).paddingRightDp(padding);
        return this;
    }

    public BaseBannerView setBannerHeightDp(int heightDp) {
        getHolder().$(R.id.banner).heightDp(heightDp);
        return this;
    }

    public BaseBannerView setBannerHeightPx(int heightPx) {
        getHolder().$(R.id.banner).heightPx(heightPx);
        return this;
    }

    public BannerIndicatorView getIndicator() {
        return getHolder().f(R.id.biv, BannerIndicatorView.class);
    }

    public BaseBannerView setData(List<BaseBannerViewInfo> models) {
        // Default overload: rounded corners, autoplay and placeholder all enabled.
        return setData(models, true, true, true);
    }

    /**
     * @param isNeedConnerRadius        是否需要圆角
     * @param isNeedLoop                是否需要自动轮播
     * @param isNeedHolder              是否需要显示占位图
     */
    public BaseBannerView setData(List<BaseBannerViewInfo> models,
                                  boolean isNeedConnerRadius,
                                  boolean isNeedLoop,
                                  boolean isNeedHolder) {
        // A null or empty list returns at once, so any earlier adapter, data and indicator state
        // stay on screen.
        if (models == null || models.isEmpty()) {
            return this;
        }
        int size = models.size();
        // The adapter is called for each page and builds one Glide request from model.getImage().
        // The flags only decide whether a placeholder is added and whether RoundedCorners (8dp
        // converted to px) follows CenterCrop. The error drawable and center crop apply in all
        // four branches.
        getHolder().f(R.id.banner, BGABanner.class).setAdapter((BGABanner.Adapter<ImageView, BaseBannerViewInfo>) (banner, itemView, model, position) -> {
            RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                    .load(model.getImage());
            if (isNeedConnerRadius) {
                if (isNeedHolder) {
                    requestBuilder.placeholder(R.drawable.baike_ic_entry_detail_banner_def)
                            .error(R.drawable.common_ic_holder_error)
                            .transform(new CenterCrop(), new RoundedCorners((int) ResUtils.dpToPx(8)))
                            .into(itemView);
                } else {
                    requestBuilder.error(R.drawable.common_ic_holder_error)
                            .transform(new CenterCrop(), new RoundedCorners((int) ResUtils.dpToPx(8)))
                            .into(itemView);
                }
            } else {
                if (isNeedHolder) {
                    requestBuilder.placeholder(R.drawable.baike_ic_entry_detail_banner_def)
                            .error(R.drawable.common_ic_holder_error)
                            .transform(new CenterCrop())
                            .into(itemView);
                } else {
                    requestBuilder.error(R.drawable.common_ic_holder_error)
                            .transform(new CenterCrop())
                            .into(itemView);
                }
            }
        });
        // With one item, isLoop is false, so autoplay stays off whatever isNeedLoop says and the
        // indicator is GONE. With three items and isNeedLoop false, there is no autoplay, but the
        // indicator is visible if isShowIndicator is true.
        boolean isLoop = size > 1;
        getHolder().f(R.id.banner, BGABanner.class).setAutoPlayAble(isLoop && isNeedLoop);
        getHolder().f(R.id.banner, BGABanner.class).setData(models, null);
        // isShowIndicator is read only here, so setShowIndicator must be called before setData to
        // take effect.
        getHolder().f(R.id.biv, BannerIndicatorView.class)
                .setTotalLength(size).setVisibility(isLoop && isShowIndicator ? View.VISIBLE : View.GONE);
        return this;
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Passing the fractional offset lets the indicator follow the finger mid-swipe instead
            // of jumping between pages.
            getHolder().f(R.id.biv, BannerIndicatorView.class)
                    .setCurrPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // The subclass hook runs first, then the optional delegate callback.
            BaseBannerView.this.onPageSelected(position);
            // Only listeners that implement the nested Delegate get this extra callback with the
            // banner's item count.
            if (bannerListener != null && bannerListener instanceof Delegate) {
                ((Delegate) bannerListener).onPageSelected(position, getHolder().f(R.id.banner, BGABanner.class).getItemCount());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Empty by default; subclasses override it to react to the selected page index.
     */
    protected void onPageSelected(int position) {

    }

    /**
     * Kept as a field so the page listener can check its type later.
     */
    protected BGABanner.Delegate<ImageView, BaseBannerViewInfo> bannerListener;

    /**
     * Stored here for the onPageSelected type check and also handed to BGABanner.
     */
    public BaseBannerView setDelegate(BGABanner.Delegate<ImageView, BaseBannerViewInfo> bannerListener) {
        this.bannerListener = bannerListener;
        getHolder().f(R.id.banner, BGABanner.class).setDelegate(bannerListener);
        return this;
    }

    /**
     * Extends the banner delegate with a page-selected callback that also reports the total page
     * count.
     */
    public interface Delegate extends BGABanner.Delegate<ImageView, BaseBannerViewInfo> {
        void onPageSelected(int position, int allPageSize);
    }

    /**
     * Defaults to true before init runs, and only setData reads it.
     */
    private boolean isShowIndicator = true;

    public void setShowIndicator(boolean showIndicator) {
        isShowIndicator = showIndicator;
    }
}
