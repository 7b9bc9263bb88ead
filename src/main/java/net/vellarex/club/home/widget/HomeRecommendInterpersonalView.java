/*
 * Shows a swipeable banner of interpersonal cards on the home feed, inflated from
 * home_widegt_recommend_interpersonal. bindView turns either a HomeRecommendPageInfo's banner list
 * or a single HomeRecommendInfoV2 into parallel lists of page views and models, and hands both to
 * the BGABanner. Each page view is a new HomeRecommendInterpersonalItemView filled by initView.
 * The click delegate installed in initEvent receives the model of the tapped page, opens that
 * user's page and sends a click log.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.commonhome.bean.HomeRecommendPageInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;

public class HomeRecommendInterpersonalView<T> extends FrameLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeRecommendInterpersonalView(Context context) {
        super(context);
        init(null);
    }

    public HomeRecommendInterpersonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeRecommendInterpersonalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.home_widegt_recommend_interpersonal, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * The order here is layout, event, data, and only initEvent does work, attaching mDelegate to
     * the banner. mDelegate is already set at that point because field initialisers run before the
     * constructor body calls init.
     */
    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().f(R.id.banner, BGABanner.class).setDelegate(mDelegate);
    }

    /**
     * views and infos are kept index-aligned, so the banner hands the click delegate the model of
     * the tapped page.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View convertView, int position, T data) {
        // 数据填充
        List<View> views = new ArrayList<>();
        List<HomeRecommendInfoV2> infos = new ArrayList<>();
        if (data instanceof HomeRecommendPageInfo) {
            HomeRecommendPageInfo pageInfo = (HomeRecommendPageInfo) data;
            // The page info's banner list must be non-null, since size() is called on it directly.
            List<HomeRecommendInfoV2> datas = pageInfo.getBannerList();
            int size = datas.size();
            // Exactly two entries are doubled to four in the order A, B, A, B; other sizes pass
            // through unchanged, e.g. three entries stay three.
            if (size == 2) {
                datas = new ArrayList<>();
                datas.addAll(pageInfo.getBannerList());
                datas.addAll(pageInfo.getBannerList());
                size = datas.size();
            }
            for (int i = 0; i < size; i++) {
                HomeRecommendInfoV2 info = datas.get(i);
                View view = getView(info);
                views.add(view);
                infos.add(info);
            }
        } else if (data instanceof HomeRecommendInfoV2) {
            // A single item becomes a one-page banner.
            HomeRecommendInfoV2 info = (HomeRecommendInfoV2) data;
            View view = getView(info);
            views.add(view);
            infos.add(info);
        }
        // Any other data type arrives here with empty lists; auto-play is switched on only when
        // there is more than one page.
        getHolder().f(R.id.banner, BGABanner.class).setData(views, infos, null);
        getHolder().f(R.id.banner, BGABanner.class).setAutoPlayAble(views.size() > 1);
    }

    /**
     * Creates a fresh item view on every call, so each bind rebuilds all pages.
     */
    private View getView(HomeRecommendInfoV2 infoV2) {
        HomeRecommendInterpersonalItemView itemView = new HomeRecommendInterpersonalItemView(getContext());
        itemView.initView(infoV2);
        return itemView;
    }

    /**
     * A click does nothing when the page has no model, no wx user or an empty user id. Otherwise
     * the user's page opens through MyRouteUtils and a click log with code "17" is sent.
     */
    private final BGABanner.Delegate<HomeRecommendInterpersonalItemView, HomeRecommendInfoV2> mDelegate = new BGABanner.Delegate<HomeRecommendInterpersonalItemView, HomeRecommendInfoV2>() {
        @Override
        public void onBannerItemClick(BGABanner banner, HomeRecommendInterpersonalItemView itemView, HomeRecommendInfoV2 info, int position) {
            if (info == null) {
                return;
            }
            CommonUserInfo wxUser = info.getWxUserVO();
            String uid = null;
            if (wxUser != null) {
                uid = wxUser.getUserId();
            }
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            MyRouteUtils.goMy(HomeRecommendInterpersonalView.this.getContext(), uid);
            HomeLogUtils.sendT133ClickLog("17", "");
        }
    };

}
