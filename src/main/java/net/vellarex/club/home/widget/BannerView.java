/*
 * Shows a carousel of content banners inside a list row. Construction runs init, which looks up
 * the BGABanner through the holder, installs an adapter that loads each item's image with Glide,
 * and then installs a click delegate; initData does nothing. bindView later feeds the row's banner
 * list into the carousel and, for a pinned row, pushes it down with a 12 dp top margin. Clicks are
 * routed by the item's type and by whether the item carries a ckey.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.ContentBannerInfo;
import net.vellarex.club.commonhome.bean.ContentInfo;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.home.R;

/**
 * ------------------------------------------------------------------------
 * 文件描述 banner view
 * ------------------------------------------------------------------------
 */
public class BannerView extends FrameLayout implements IView<WidgetHolder>, IBindView<ContentInfo, CommonHolder> {

    private BGABanner mBannerView;
    private final WidgetHolder mHolder = getHolder();
    /** 构造函数 */
    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so init runs once per instance whichever
        // constructor the inflater or calling code uses.
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_view_banner, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object configs) {
        // initLayout has to come before initEvent because it assigns mBannerView, and initEvent
        // calls setDelegate on that field.
        initLayout();

        initEvent();

        initData();
    }

    @Override
    public void initLayout() {
        mBannerView = getHolder().f(R.id.banner, BGABanner.class);
        // 设置Banner View
        mBannerView.setAdapter(new BGABanner.Adapter<ImageView, ContentBannerInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ContentBannerInfo model, int position) {
                // CenterCrop is applied first and RoundedCorners second, so the image is cropped
                // to the item's bounds before its corners are rounded with a radius of 8 px.
                Glide.with(getContext())
                        .load(model.getImg())
                        .transform(new CenterCrop() // 这里先指定CenterCrop，xml里面设置的ScaleType属性将失效
                                , new RoundedCorners(8)) // 圆角
                        .into(itemView);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // 设置监听
        mBannerView.setDelegate(new BGABanner.Delegate<ImageView, ContentBannerInfo>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, ContentBannerInfo model, int position) {
                // Routing: without a ckey, type 1 opens the article detail and type 3 opens the
                // invite mini program with the article id formatted into Invite_Members_Path; with
                // a ckey only type 1 acts. Any other type does nothing.
                int type = model.getType();
                String articleId = model.getArticleId();

                if (TextUtils.isNull(model.getCkey())) {
                    if (1 == type) {
                        // 资讯
                        NewsRouteUtil.goNewsArticleDetailsActivity(getContext(), articleId);
                    } else if (3 == type) {
                        // 邀请入会
                        WeChatUtils.openMiniProgram(getContext(), String.format(AppGradles.Invite_Members_Path, articleId));
                    }
                } else {
                    if (1 == type) {
                        // 资讯
                        NewsRouteUtil.goNewsArticleDetailsActivity(getContext(), articleId);
                    }
                }
            }
        });
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ContentInfo contentInfo) {
        List<ContentBannerInfo> bannerInfoList = contentInfo.bannerInfos;

        // A null or empty list skips setData, so the carousel keeps whatever data it already had.
        if (bannerInfoList != null && !bannerInfoList.isEmpty()) {
            // Autoplay is on only with two or more banners; for example, a single banner gives
            // size() > 1 as false, so the carousel stays still.
            mBannerView.setAutoPlayAble(bannerInfoList.size() > 1); // banner数大于1自动滑动
            mBannerView.setData(bannerInfoList, null);
        }

        if (contentInfo.isTop()) {
            // 置顶时加大顶部边距
            if (mBannerView != null) {
                ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
                // The cast needs FrameLayout params; with any other params type the margin is left
                // as it is.
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) layoutParams).topMargin = (int) ResUtils.dpToPx(12);
                }
            }
        }
    }
}
