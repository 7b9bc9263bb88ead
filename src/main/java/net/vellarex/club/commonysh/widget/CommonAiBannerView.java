/*
 * Shows one tappable banner image whose ad data is fetched on demand. getBannerData stores the
 * type and asks CommonYshPresenter for data. The reply comes back through onBind under the key
 * "Destoon_Ad_Place", which either keeps the ad and shows its picture or hides the whole view. A
 * tap on the image routes to the ad's URL through USLinkRouteManager. Just before routing it sends
 * an analytics event whose name depends on the stored type. mCommonAdInfo and mType are the state
 * that ties the request, the bind and the click together.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.kd.thirdumeng.UmengManager;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.bean.CommonAdInfo;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.uslink.USLinkPath;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CommonAiBannerView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener {

    private WidgetHolder mHolder = getHolder();
    private CommonAdInfo mCommonAdInfo;
    /**
     * Starts as an empty string, so a view that never had getBannerData called still routes on tap
     * but matches neither event type.
     */
    private String mType = "";

    public CommonAiBannerView(@NonNull Context context) {
        this(context, null);
    }

    public CommonAiBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonAiBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.common_widget_ai_banner, this);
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Only the image is wired for clicks, and onClick acts on R.id.riv and nothing else.
        getHolder().$(R.id.riv).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.riv == id) {
            // A tap before onBind has delivered an ad, or on an ad without a URL, does nothing: no
            // event and no navigation.
            if (mCommonAdInfo == null) {
                return;
            }

            if (TextUtils.isNull(mCommonAdInfo.getUrl())) {
                return;
            }
            // The event is logged before navigating, and only once the URL is known to be
            // non-empty, because setUmengClickEvent calls contains on it.
            setUmengClickEvent();
            USLinkRouteManager.start(mCommonAdInfo.getUrl(), getContext());
        }
    }

    /**
     * Logs only when the URL contains the AI assistant path. Type "2" and type "1" map to two
     * different event names, and any other type logs nothing.
     */
    private void setUmengClickEvent() {
        //统计点击数据
        if (mCommonAdInfo.getUrl().contains(USLinkPath.Ai_Assistant)) {
            if ("2".equals(mType)) {
                UmengManager.onEventObject(getContext(), "click_activitydetail_AI_Assistant");
            }
            if ("1".equals(mType)) {
                UmengManager.onEventObject(getContext(), "click_chamber_pagedetail_AI_Assistant");
            }
        }
    }

    @Override
    public boolean onBind(String key, Object requestValueObject, NetWorkBindInfo<?> bindInfo, Object data, Object backData, boolean success) {
        // Binds for other keys are ignored. For this key, any data that is not a CommonAdInfo,
        // null included, hides the whole banner.
        if ("Destoon_Ad_Place".equals(key)) {
            if (data instanceof CommonAdInfo) {
                mCommonAdInfo = (CommonAdInfo) data;
                // The image is hidden when the ad has no picture, but the ad is still stored, so a
                // tap can still route if it has a URL.
                getHolder()
                        .$(R.id.riv)
                        .image(mCommonAdInfo.getPic())
                        .visible(!TextUtils.isNull(mCommonAdInfo.getPic()));
            } else {
                setVisibility(GONE);
            }
        }
        // Returns false for every key.
        return false;
    }

    /**
     * Sets mType before starting the request, so the event name is already fixed when the ad
     * arrives. Returns this so the call can be chained.
     */
    public CommonAiBannerView getBannerData(String type) {
        this.mType = type;
        getHolder().$(CommonYshPresenter.class).getGeneralizationBit(type);
        return this;
    }
}
