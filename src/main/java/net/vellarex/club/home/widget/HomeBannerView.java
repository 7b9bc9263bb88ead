/*
 * Shows a rounded-corner image carousel built from HomeBannerInfoV2 records that the caller passes
 * in. initList wires a BGABanner adapter that loads each record's URL with Glide, switching to GIF
 * decoding for GIF paths. It also installs a delegate that routes taps through USLinkRouteManager
 * and logs them, then hands over the data and the play settings. The init hooks are empty, so
 * nothing is shown until initList gets a non-empty list.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ImageUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeBannerInfoV2;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;

/**
 * 首页Banner
 */
public class HomeBannerView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * getHolder runs while mHolder is still unassigned, so WidgetHolder.getHolder receives null on
     * this first call; later calls pass the stored holder, and every view lookup goes through it.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeBannerView(Context context) {
        super(context);
        init(null);
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_banner, this);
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

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * Rebuilds the adapter, the click delegate and the data on every call, and returns this for
     * chaining; a null or empty list returns at once and leaves whatever the banner showed before.
     */
    public HomeBannerView initList(List<HomeBannerInfoV2> infos, Integer looperDelay) {
        if (infos == null || infos.isEmpty()) {
            // 不做任何事情
            return this;
        }

        int size = infos.size();
        // 显示图片
        BGABanner banner = getHolder().f(R.id.banner, BGABanner.class);
        banner.setAdapter(new BGABanner.Adapter<ImageView, HomeBannerInfoV2>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeBannerInfoV2 model, int position) {
                String url = model.getUrl();
                boolean isGif = ImageUtils.isGifPath(url);
                RequestManager manager = Glide.with(getContext());
                RequestBuilder builder = manager.load(url);
                // GIF paths replace the builder with an asGif request so animated images play;
                // other URLs keep the default drawable request.
                if (isGif) {
                    builder = manager.asGif().load(url);
                }
                // The placeholder, the error image and an 8dp center-crop with rounded corners are
                // applied to the builder before into starts the load into the page's ImageView.
                builder.placeholder(R.drawable.baike_ic_entry_detail_banner_def)
                        .error(R.drawable.common_ic_holder_error)
                        .transform(new CenterCrop(), new RoundedCorners((int) ResUtils.dpToPx(8)));
                builder.into(itemView);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, HomeBannerInfoV2>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeBannerInfoV2 model, int position) {
                if (model == null) {
                    return;
                }

                // 点击事件
                String link = model.getAppLink();
                // A tap whose app link is null or empty skips navigation but is still logged
                // below.
                if (!TextUtils.isEmpty(link)) {
                    USLinkRouteManager.start(link, getContext());
                }

                // 埋点
                HomeLogUtils.sendT007ClickLog(model);
            }
        });
        banner.setData(infos, null);
        // Auto-play runs only with two or more items; size 1 gives false, so a single image stays
        // still. A null looperDelay keeps the banner's current interval.
        banner.setAutoPlayAble(size > 1);
        // 轮播时间
        if (looperDelay != null) {
            banner.setAutoPlayInterval(looperDelay);
        }

        return this;
    }
}
