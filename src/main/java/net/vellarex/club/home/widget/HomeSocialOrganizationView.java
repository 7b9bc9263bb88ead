/*
 * Shows a carousel of organization module cards and a tap area that, after login, opens the
 * directory join screen and sends a click log. initList turns each entry into a 130dp item view
 * and hands the views to the banner. It then reshapes the banner's ViewPager so side pages peek
 * in, scaled by a page transformer. The page-change listener attached in initEvent moves the
 * indicator and shows the avatar only on the selected item. It reads the mViews list that initList
 * builds.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.servicelogin.listener.OnLoginCallback;
import net.vellarex.club.commonhome.bean.HomeSocialOrganizationModuleInfo;
import net.vellarex.club.commonwidget.BannerIndicatorView;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class HomeSocialOrganizationView extends FrameLayout implements IView<WidgetHolder>,
        View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Item views in list order, rebuilt by each non-empty initList call; onPageSelected casts
     * every entry to HomeSocialOrganizationItemView.
     */
    private List<View> mViews;
    private List<HomeSocialOrganizationModuleInfo> list;

    public HomeSocialOrganizationView(Context context) {
        super(context);
        init(null);
    }

    public HomeSocialOrganizationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeSocialOrganizationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.home_widget_social_organization, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
        getHolder().$(R.id.v_social_organization).listener(this);
        getBanner().setOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.v_social_organization == id) {
            // Navigation and the click log happen only inside onSuccess, after goLoginPage reports
            // success through the callback.
            LoginUtils.goLoginPage(getContext(), new OnLoginCallback() {
                @Override
                public void onSuccess(boolean alreadyLogin) {
                    ChamberRouteUtils.goChamberSocialOrganizationDirectoryJoinActivityV3(getContext(), false);

                    HomeLogUtils.sendT235ClickLog(1);
                }
            });
        }
    }

    public HomeSocialOrganizationView initList(List<HomeSocialOrganizationModuleInfo> list) {
        // A null or empty list returns early without touching the banner, so whatever an earlier
        // call installed stays in place.
        if (list == null || list.isEmpty()) {
            return this;
        }
        this.list = list;

        mViews = new ArrayList<>();
        List<HomeSocialOrganizationModuleInfo> infos = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            infos.add(list.get(i));
            addView(mViews, list.get(i));
        }

        getBanner().setData(mViews);
        getBanner().setAutoPlayAble(mViews.size() > 1);

        ViewPager vp = getBanner().getViewPager();
        if (vp == null) {
            return this;
        }
        // Worked example: on a 1080px-wide screen at density 3, dpToPx(52) is 156. That gives
        // pageW = (1080 - 156) / 3 = 308, dp3 = 9 and padding = 308 + 18 = 326. If the pager spans
        // the screen, the centered page gets 1080 - 652 = 428px, and each 326px side strip shows
        // part of a neighbor.
        int pageW = (int) ((ResUtils.getScreenWidth() - ResUtils.dpToPx(52)) / 3f);
        int dp3 = (int) ResUtils.dpToPx(3);
        int padding = pageW + dp3 * 2;
        ((ViewGroup) vp.getParent()).setClipChildren(false);
        vp.setClipToPadding(false);
        vp.setOffscreenPageLimit(3);
        vp.setPadding(padding, 0, padding, 0);
        vp.setPageMargin(dp3);
        // The cast requires the parent to give this view margin-capable layout params; both side
        // margins are cleared so the pager keeps the width the padding math assumes.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        vp.setPageTransformer(true, new ViewPager.PageTransformer() {
            private static final float MIN_SCALE = 0.92f;//最小缩放值
            private static final float MAX_SCALE = 1.0f;//最大缩放值

            @Override
            public void transformPage(View view, float position) {
                // Traced after the shift: raw position 1 becomes 0 and gets full scale 1.0. Raw
                // 0.5 becomes -0.5 and gets 0.92 + 0.5 × 0.08 = 0.96. Raw 2 or more takes the else
                // branch.
                position = position - 1;
                if (position < 1) {
                    float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);
                    float h = ResUtils.dpToPx(130);
                    // The top offset is half the height lost to scaling, using the same 130dp as
                    // addView. At scale 0.96 with 130dp = 390px, v = (390 - 374.4) / 2 = 7.8px.
                    float v = (h - h * scaleFactor) / 2;
                    view.setY(v);
                } else {
                    view.setScaleX(MIN_SCALE);
                    view.setScaleY(MIN_SCALE);
                    view.setY(ResUtils.dpToPx(5));
                }
            }
        });

        // The indicator is sized to the page count but shown only when there are more than three
        // pages.
        getHolder().f(R.id.biv, BannerIndicatorView.class).setTotalLength(mViews.size());
        getHolder().$(R.id.biv).visible(mViews.size() > 3);
        return this;
    }

    public BGABanner getBanner() {
        return getHolder().f(R.id.b_social_organization, BGABanner.class);
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            getHolder().f(R.id.biv, BannerIndicatorView.class).setCurrPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {

            // The null check covers a page selection before initList has built views; otherwise
            // only the selected item shows its avatar and all others hide theirs.
            if (mViews != null && mViews.size() > 0) {
                for (int i = 0; i < mViews.size(); i++) {
                    if (i == position) {
                        ((HomeSocialOrganizationItemView) mViews.get(position)).showAvatar();
                    } else {
                        ((HomeSocialOrganizationItemView) mViews.get(i)).hideAvatar();
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void addView(List<View> views, HomeSocialOrganizationModuleInfo info) {
        HomeSocialOrganizationItemView view = new HomeSocialOrganizationItemView(getContext());
        // Fixed 130dp height, matching the value the page transformer uses for its vertical
        // offset.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResUtils.dpToPx(130));
        view.setLayoutParams(params);

        view.initView(info);
        views.add(view);
    }
}
