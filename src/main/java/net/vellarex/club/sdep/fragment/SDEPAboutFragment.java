/*
 * Shows the ecological partner page: a remote header image, a rounded-corner image carousel, an
 * introduction picture scaled to the screen width, and two partner grids. initLayout wires the
 * views and the two adapters, and initData fires four presenter requests. onBind routes each
 * response by its api tag to the carousel, the introduction picture or one of the two keyed
 * CommonAdapter instances. Taps open the recruitment page, or a full-screen viewer over
 * mImageList, which is filled by the introduction response. Scroll states from either scroll view
 * go to an optional outside listener set through setOnScrollStateChangedListener.
 */
package net.vellarex.club.sdep.fragment;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonsdep.bean.SDEPBannerInfo;
import net.vellarex.club.commonsdep.bean.SDEPIntroductionsInfo;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.StateNestedScrollView;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.utils.SDEPLogUtils;
import net.vellarex.club.sdep.widget.SDEEcologicalPartnerItemView;
import net.vellarex.club.sdep.widget.SDEPMediaPartnersItemView;

/***
 * @Description: 生态伙伴
 */
public class SDEPAboutFragment extends BaseFragment<CommonHolder> {

    /**
     * Created in initLayout, then filled in onBind and given its click delegate in initEvent, so
     * initLayout has to run before either of them.
     */
    private BGABanner mBannerView;
    /**
     * Single-element list holding the introduction picture URL. It is rebuilt on every
     * Topic_Introductions response and handed to the image viewer, which opens at index 0.
     */
    private List<String> mImageList;
    private String picture;
    /**
     * Keys that select two separate CommonAdapter instances through $(CommonAdapter.class, key).
     * The key used when a grid is set up must match the key used in onBind, or partner items end
     * up in the other grid.
     */
    private String Adapter_Media_Partners = "Adapter_Media_Partners";
    private String Adapter_Ecological_Partner = "Adapter_Ecological_Partner";
    /**
     * Optional outside receiver for scroll states. While it is null, states are dropped.
     */
    private OnScrollStateChangedListener mStateChangedListener;
    private StateNestedScrollView mStateNestedScrollView;
    private StateNestedScrollView mSslStateNestedScrollView;
    /**
     * Remote header background, the same image the expert tab page uses.
     */
    private static final String mHeaderUrl = "https://cdn.sample-host.example/app/sdep/common_ic_sdep_header_bg.webp";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.sdep_fragment_about;
    }

    @Override
    public void initLayout() {
        // 头部背景图片
        $(R.id.iv_bg).image(mHeaderUrl);
        //Banner
        mBannerView = f(R.id.banner, BGABanner.class);
        mStateNestedScrollView = f(R.id.sl_content, StateNestedScrollView.class);
        mSslStateNestedScrollView = f(R.id.ssl, StateNestedScrollView.class);
        // The listener is registered only when this view is found in the layout.
        if (mSslStateNestedScrollView!=null){
            mSslStateNestedScrollView.setStateScrollChangeListener(mStateNestedScrollChangeListener);
        }
        mBannerView.setIndicatorVisibility(false);
        // Each carousel page is an ImageView bound to one BannerListInfo. Glide shows a
        // placeholder while loading and an error drawable on failure.
        mBannerView.setAdapter(new BGABanner.Adapter<ImageView, SDEPBannerInfo.BannerListInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, SDEPBannerInfo.BannerListInfo model, int position) {
                Glide.with(getContext())
                        .load(model.getImage())
                        .placeholder(R.drawable.baike_ic_entry_detail_banner_def)
                        .error(R.drawable.common_ic_holder_error)
                        .centerCrop()
                        .transform(new CenterCrop(), new RoundedCorners((int) ResUtils.dpToPx(8)))
                        .into(itemView);
            }
        });
        //生态合作伙伴
        $(R.id.rv_ecological_partner).gridManager(false, 5)
                .adapter($(CommonAdapter.class, Adapter_Ecological_Partner));
        // The ecological partner grid has 5 columns, each cell rendered by
        // SDEEcologicalPartnerItemView.
        $(CommonAdapter.class, Adapter_Ecological_Partner).layout(SDEEcologicalPartnerItemView.class);
        //媒体合作伙伴
        $(R.id.rv_media_partners).gridManager(false, 3)
                .adapter($(CommonAdapter.class, Adapter_Media_Partners));
        // The media partner grid has 3 columns, each cell rendered by SDEPMediaPartnersItemView.
        $(CommonAdapter.class, Adapter_Media_Partners).layout(SDEPMediaPartnersItemView.class);
        mStateNestedScrollView = f(R.id.sl_content, StateNestedScrollView.class);
        if (mStateNestedScrollView != null) {
            mStateNestedScrollView.setStateScrollChangeListener(mStateNestedScrollChangeListener);
        }
        // Top 适配
        $(R.id.nbv_bar).heightPx(ResUtils.dpToPx(44) + ResUtils.getStatusBarHeight())
                .paddingTopPx(ResUtils.getStatusBarHeight());
    }

    /**
     * Four independent requests are sent; each response is matched by its tag in onBind.
     */
    @Override
    public void initData() {
        //轮播图
        $(SDEPPresenter.class).topicBanners();
        //生态合作伙伴、媒体合作伙伴、图片
        $(SDEPPresenter.class).topicIntroductions();
        $(SDEPPresenter.class).topicPartners();
        $(SDEPPresenter.class).topicMedium();
    }

    @Override
    public void initEvent() {
        //Banner事件
        mBannerView.setDelegate(mDelegate);
        // Both views route their taps to onClick below.
        $(R.id.tv_recruit).listener(this);
        // The introduction picture doubles as the way into the full-screen viewer.
        $(R.id.iv).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_recruit) {
            SDEPRouteUtil.goSDEPEcoPartnerRecruitmentActivity(getActivity());
            /* 生态招募点击埋点 */
            SDEPLogUtils.sendT151ClickLog();
        } else if (id == R.id.iv) {
            // Opens the viewer at position 0 of mImageList, the introduction picture.
            MediaRouteUtil.goMediaImageViewActivity(getActivity(), 0, mImageList);
        }
    }

    /**
     * Banner点击监听器
     */
    private BGABanner.Delegate<ImageView, SDEPBannerInfo.BannerListInfo> mDelegate = new BGABanner.Delegate<ImageView, SDEPBannerInfo.BannerListInfo>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, SDEPBannerInfo.BannerListInfo model, int position) {
            // A null model is ignored, so nothing is routed.
            if (null==model){
                return;
            }
            // The banner's app content is handed to the link router, which decides where the tap
            // leads.
            USLinkRouteManager.start(model.getAppContent(), getContext());
        }
    };

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> bindInfo, Object rSuccess, Object extra, boolean success) {
        // The constant is compared first, so a null api simply matches no branch.
        if ("Topic_Banners".equals(api)) {
            if (rSuccess instanceof SDEPBannerInfo) {
                SDEPBannerInfo bannerInfo = (SDEPBannerInfo) rSuccess;
                if (null != bannerInfo.getBanners()) {
                    // With exactly one banner, auto-play is turned off; with two or more (or zero)
                    // it is on.
                    if (bannerInfo.getBanners().size() == 1) {
                        mBannerView.setAutoPlayAble(false);
                    } else {
                        mBannerView.setAutoPlayAble(true);
                    }
                    // The rotation rate arrives as a string. A blank value leaves the interval at
                    // 0, while "3000" would become 3000.
                    int autoPlayInterval = 0;
                    if (!TextUtils.isNull(bannerInfo.getRotationRate())) {
                        autoPlayInterval = Integer.parseInt(bannerInfo.getRotationRate());
                    }
                    mBannerView.setAutoPlayInterval(autoPlayInterval);
                    mBannerView.setData(bannerInfo.getBanners(), null);
                }
            }
        } else if ("Topic_Introductions".equals(api)) {
            if (rSuccess instanceof SDEPIntroductionsInfo) {
                // The introduction content is used directly as the picture URL.
                picture = ((SDEPIntroductionsInfo) rSuccess).getContent();
                mImageList=new ArrayList<>();
                mImageList.add(picture);
                // Target display width is the screen width minus 32 dp.
                int width = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(32));
                Glide.with(getActivity())
                        .asBitmap()
                        .load(picture)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                int bitmapWidth = resource.getWidth();
                                int bitmapHeight = resource.getHeight();
                                // Scales the height to keep the bitmap's aspect ratio. For
                                // example, a 1000 px target width and a 500×750 bitmap give 1000 *
                                // 750 / 500 = 1500 px.
                                int height = width * bitmapHeight / bitmapWidth;
                                // The already decoded bitmap is set, so the view is not loaded a
                                // second time from the URL.
                                $(R.id.iv)
                                        .heightPx(height)
                                        .image(resource);
                            }
                        });
            }
        } else if ("Topic_Partners".equals(api)) {
            // The raw list is appended to whatever the adapter already holds.
            if (rSuccess instanceof List) {
                List data = (List) rSuccess;
                $(CommonAdapter.class, Adapter_Ecological_Partner).addItems(data);

            }
        } else if ("Topic_Medium".equals(api)) {
            if (rSuccess instanceof List) {
                List data = (List) rSuccess;
                $(CommonAdapter.class, Adapter_Media_Partners).addItems(data);
            }
        }
        // The base class is always called after local handling, so it sees every response,
        // including ones with no matching tag.
        return super.onBind(api, sender, bindInfo, rSuccess, extra, success);
    }

    /**
     * Shared by both scroll views. Only scroll states are forwarded; position changes are ignored.
     */
    private StateNestedScrollView.StateScrollChangeListener mStateNestedScrollChangeListener = new StateNestedScrollView.StateScrollChangeListener() {
        @Override
        public void onScrollState(int aState) {
            if (null != mStateChangedListener) {
                mStateChangedListener.onScrollStateChangedListener(aState);
            }
        }

        @Override
        public void onScrollChange(int x, int y, int oldx, int oldy) {

        }
    };

    /**
     * The listener is read each time a state changes, so it can be set at any point.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        this.mStateChangedListener = listener;
    }
}
