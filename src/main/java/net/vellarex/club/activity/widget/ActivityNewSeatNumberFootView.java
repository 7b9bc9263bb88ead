/*
 * Shows a footer banner of image URLs with a page indicator. Construction finds the BGABanner,
 * turns auto play off, sets an adapter that loads each URL with Glide, and then hooks page-scroll
 * and click listeners. setBannerData fills the banner and sizes the indicator. Tapping an image
 * opens the media image viewer for that one URL.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonwidget.BannerIndicatorView;

public class ActivityNewSeatNumberFootView extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();
    private BGABanner mBanner;
    private BannerIndicatorView mIndicator;

    public ActivityNewSeatNumberFootView(Context context) {
        this(context, null);
    }

    public ActivityNewSeatNumberFootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityNewSeatNumberFootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers, including both listener fields, have already run at this point, so
        // initEvent receives non-null listeners.
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        // initLayout assigns mBanner, and initEvent uses it, so initEvent must come after
        // initLayout. initData is empty.
        initEvent();
        initData();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_new_seat_number_footer, this);
    }

    @Override
    public void initEvent() {

        //设置ViewPager联动监听
        mBanner.setDelegate(mBannerListener);
        // Page-scroll events are fed to the indicator so it follows swipes; item clicks go to
        // mBannerListener.
        mBanner.setOnPageChangeListener(mPageChangeListener);

    }

    @Override
    public void initLayout() {
        LogUtils.d("sssss", "sssssssadf");
        mBanner = getHolder().f(R.id.banner, BGABanner.class);

        //初始化Banner
        mBanner.setAutoPlayAble(false);
        // Each banner page binds one URL string into an ImageView.
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // setPadding takes pixels, so this is 10 px on the left and right, not dp.
                itemView.setPadding(10, 0, 10, 0);
                // Glide shows the placeholder while loading and the error image on failure. It
                // then fits the image and rounds its corners by 8 dp converted to pixels.
                Glide.with(getContext())
                        //设置的URL
                        .load(model)
                        //占位图
                        .placeholder(R.drawable.baike_ic_entry_detail_banner_def)
                        //错误图
                        .error(R.drawable.common_ic_holder_error)
                        .centerCrop()
                        .transform(
                                new FitCenter(),
                                new RoundedCorners((int) ResUtils.dpToPx(8)))
                        .into(itemView);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * bannerData must be non-null. The indicator's total length is the list size, and the
     * indicator is shown only for more than one image: 1 URL hides it, 3 URLs show it. The footer
     * itself is made visible on every call before the banner receives the list.
     */
    public ActivityNewSeatNumberFootView setBannerData(List<String> bannerData) {
        BannerIndicatorView indicator = getHolder().f(R.id.biv, BannerIndicatorView.class);
        indicator.setTotalLength(bannerData.size());
        indicator.setVisibility(bannerData.size() > 1 ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        mBanner.setData(bannerData, null);
        return this;
    }

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float val, int position_offset_pix) {
            // ViewPager reports the current page index and its 0-to-1 offset fraction, and both
            // are passed to the indicator so it moves with the drag.
            BannerIndicatorView indicatorView = getHolder().f(R.id.biv, BannerIndicatorView.class);
            indicatorView.setCurrPosition(position, val);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int status) {
        }
    };
    private final BGABanner.Delegate<ImageView, String> mBannerListener = new BGABanner.Delegate<ImageView, String>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            // The viewer receives a one-element list holding only the tapped URL, with 0 as the
            // index, matching that URL's place in the new list.
            List<String> dataList = new ArrayList<>();
            dataList.add(model);
            MediaRouteUtil.goMediaImageViewActivity(getContext(),
                    0, dataList, false);

        }
    };
}
