/*
 * Shows a horizontal strip of activity categories above an auto-playing banner of recommended
 * activity covers. On construction, and again on refreshData, it asks ActivityPresenter for both
 * data sets. onBind receives the results, telling them apart by tag, and fills either the banner
 * or the category adapter. The banner's page scrolling drives a separate BannerIndicatorView. A
 * tap on a category or a banner cover routes through ActivityRouteUtil to the classify screen or
 * the activity detail screen.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityApplyCoverListInfo;
import net.vellarex.club.commonactivity.bean.ActivityRecommendBannerInfo;
import net.vellarex.club.commonactivity.bean.ActivityRecommendClassifyInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonwidget.BannerIndicatorView;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;

public class ActivityRecommendBannerView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener, OnAdapterListener {

    private static final String Top_Bg = "https://cdn.example/app/activity/common_activity_bg.png";

    private WidgetHolder mHolder = getHolder();
    private BGABanner mBannerView;

    public ActivityRecommendBannerView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityRecommendBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityRecommendBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.activity_widget_recommend_banner, this);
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
        // Spacing gives the first item 16dp on the left and the last item 16dp on the right, while
        // every other gap is 6dp. With three items: position 0 gets left 16 and right 6, position
        // 1 gets 0 and 6, and position 2 gets 0 and 16. A single item is both first and last, so
        // it gets 16dp on each side.
        getHolder().$(R.id.rv).linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int pos = parent.getChildAdapterPosition(view);
                        if (pos == 0) {
                            outRect.left = (int) ResUtils.dpToPx(16);
                        } else {
                            outRect.left = 0;
                        }
                        // The item count is read from the adapter each time offsets are computed,
                        // so the last-item rule follows the current list after setItems.
                        if (pos == getHolder().$(CommonAdapter.class).getItemCount() - 1) {
                            outRect.right = (int) ResUtils.dpToPx(16);
                        } else {
                            outRect.right = (int) ResUtils.dpToPx(6);
                        }
                    }
                });

        getHolder().$(CommonAdapter.class).layout(ActivityClassifyItemView.class);


        mBannerView = getHolder().f(R.id.banner, BGABanner.class);
        // The library's own indicator is hidden because BannerIndicatorView (R.id.biv) is driven
        // from onPageScrolled instead.
        mBannerView.setIndicatorVisibility(false);
        mBannerView.setAdapter(new BGABanner.Adapter<ImageView, ActivityApplyCoverListInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ActivityApplyCoverListInfo model, int position) {
                // The cover is cropped to fill the item and given 8dp rounded corners. The
                // placeholder shows while loading and the error drawable shows if the load fails.
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getContext())
                        .load(model.getHeadImage())
                        .placeholder(R.drawable.baike_ic_entry_detail_banner_def)
                        .error(R.drawable.common_ic_holder_error)
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners((int) ResUtils.dpToPx(8)))
                        .into(itemView);
            }
        });

        //设置顶部背景图
        Glide.with(ActivityUtils.getCurrentActivity())
                .asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(Top_Bg)
                .into(new CustomTarget<Drawable>() {
                    // The loaded drawable becomes the background of the header image view.
                    // onLoadCleared does nothing, so this code never removes that background.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getHolder().$(R.id.iv_service_bottom_second_bg).bg(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void initData() {
        // The two requests are separate, and each answer arrives later in onBind under its own
        // tag.
        getHolder().$(ActivityPresenter.class).activityRecommendBanner();
        getHolder().$(ActivityPresenter.class).activityRecommendClassify();
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        // mDelegate and onPageChangeListener are field initializers, which run before the
        // constructor calls init. They are therefore already set at this point.
        mBannerView.setDelegate(mDelegate);
        mBannerView.setOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onClickItemView(int position, @NonNull Object item, int viewType, @NonNull View itemView, @NonNull Object adapter, @NonNull View listView) {
        if (item instanceof ActivityRecommendClassifyInfo) {
            ActivityRecommendClassifyInfo info = (ActivityRecommendClassifyInfo) item;
            ActivityRouteUtil.goToActivityLiveClassifyActivity(getContext(), info.getId(), info.getName());
        }
    }

    @Override
    public void onClickItemChildView(int position, @NonNull Object item, int viewType, @NonNull View itemView, @NonNull Object adapter, @NonNull View listView) {
    }

    @Override
    public boolean onBind(String tag, Object sender, @NonNull NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if ("Activity_Recommend_Banner".equals(tag)) {
            if (data instanceof ActivityRecommendBannerInfo) {
                ArrayList<ActivityApplyCoverListInfo> list = (ArrayList<ActivityApplyCoverListInfo>) ((ActivityRecommendBannerInfo) data).getActivityInfoVOList();
                if (list != null) {
                    // Existing pages are removed first so the new list fully replaces the old one.
                    // setData gets null as its second argument, so no per-page tips are passed.
                    mBannerView.removeAllViews();
                    mBannerView.setData(list, null);
                    // Auto-play and the indicator are tied to having more than one cover. One
                    // cover gives no auto-play and an indicator set to GONE, while three covers
                    // give auto-play and a visible indicator with a length of 3.
                    mBannerView.setAutoPlayAble(list.size() > 1);
                    getHolder().f(R.id.biv, BannerIndicatorView.class).setTotalLength(list.size()).setVisibility(list.size() > 1? VISIBLE:GONE);
                }
            }
        } else if ("Activity_Recommend_Classify_Info".equals(tag)) {
            if (data instanceof List) {
                ArrayList<ActivityRecommendClassifyInfo> infos = (ArrayList<ActivityRecommendClassifyInfo>) data;
                getHolder().$(CommonAdapter.class).setItems(infos);
                // Both the strip and its title depend only on whether the list is empty. Three
                // categories show both views, and zero categories hide both.
                getHolder().$(R.id.rv).visible(infos.size() == 0 ? false : true);
                getHolder().$(R.id.tv_title).visible(infos.size() == 0 ? false : true);
            }
        }
        return false;
    }

    /**
     * Re-runs both presenter requests, and the results flow through onBind again.
     */
    public void refreshData() {
        initData();
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Forwarding the fractional offset, not just the page index, lets the indicator move
            // smoothly during a swipe.
            getHolder().f(R.id.biv, BannerIndicatorView.class).setCurrPosition(position, positionOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    };

    private BGABanner.Delegate<ImageView, ActivityApplyCoverListInfo> mDelegate = new BGABanner.Delegate<ImageView, ActivityApplyCoverListInfo>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, ActivityApplyCoverListInfo model, int position) {
            // A null model is ignored. Otherwise the detail screen opens with the activity id,
            // plus a flag from ChamberActivityUtils saying whether the activity type counts as
            // new.
            if (model == null) return;
            ActivityRouteUtil.goActivityDetailsActivity(getContext(), model.getId(), ChamberActivityUtils.isNewActivity(model.getActivityType()));
        }
    };
}
