/*
 * Builds a course home screen from three presenter requests fired in initData: an entry row, a
 * banner carousel and a stack of content modules. Each result returns through onBind, which
 * matches the request url and fills the kkv view, the bbv banner or new module views in
 * ll_content. The banner source list is kept in mBannerList so that a click at a given position
 * can be logged with its matching record. Banner and search clicks pass through
 * LoginUtils.goLoginPage before routing. Scrolling fades in the nbv_bar background, and pulling
 * the footer far enough opens the course classification screen.
 */
package net.vellarex.club.course.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolBannerInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolContentModuleInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.bean.BaseBannerViewInfo;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonwidget.BaseBannerView;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.utils.CourseLogUtils;
import net.vellarex.club.course.widget.CourseBusinessSchoolKingKongViewV2;
import net.vellarex.club.course.widget.CourseBusinessSchoolOneView;
import net.vellarex.club.course.widget.CourseBusinessSchoolThreeView;
import net.vellarex.club.course.widget.CourseBusinessSchoolTwoAndFourView;

/**
 * 商学院页面
 */
public class CourseBusinessSchoolActivityV2 extends BaseActivity<CommonHolder> {

    /**
     * Set in onStart and read in onStop, so the exposure log covers one visible period.
     */
    private long startTime;
    private List<CourseBusinessSchoolBannerInfo> mBannerList;
    /**
     * Scroll distance in pixels over which the bar fades from clear to opaque white.
     */
    private int mBarHeight = (int) ResUtils.dpToPx(44);
    /**
     * Offset from the last scroll event, used to skip updates that cannot change the bar colour.
     */
    private int mScrollY = 0;
    /**
     * Time of the last footer-triggered navigation, which limits it to one per second.
     */
    private long mDragTime = 0;
    private final BGABanner.Delegate<ImageView, BaseBannerViewInfo> mDelegate = new BGABanner.Delegate<ImageView, BaseBannerViewInfo>() {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, BaseBannerViewInfo model, int position) {
            if (model == null) {
                return;
            }
            // Routing and the click log run inside the callback handed to goLoginPage.
            LoginUtils.goLoginPage(CourseBusinessSchoolActivityV2.this, isLogin -> {
                bannerKingKongClick(model.getTypeString(), model.getId(), model.getUrl());
                CourseBusinessSchoolBannerInfo info = null;
                // The position indexes mBannerList directly because onBind builds the banner data
                // in the same order as that list.
                if (mBannerList.get(position) != null) {
                    info = mBannerList.get(position);
                }

                if (info != null) {
                    CourseLogUtils.sendT264ClickLog(info.getId(), GsonUtils.creatJsonString(info));
                }
            });
        }
    };
    private OnMultiListener mOnMultiListener = new SimpleMultiListener() {
        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
            super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, maxDragHeight);
            long time = System.currentTimeMillis();
            // The navigation fires only on footer movement after release, not while the finger is
            // still dragging. For example, a release at offset 200, more than 1000 ms after the
            // last jump, opens the screen and stores the time. Further move events during the
            // rebound within that second are then ignored.
            if (time - mDragTime > 1000 && !isDragging && offset > 150) {
                mDragTime = time;
                CourseRouteUtil.goCourseClassificationActivity(CourseBusinessSchoolActivityV2.this);
            }
        }
    };
    private NestedScrollView.OnScrollChangeListener mScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            //scrollY：当前偏移量
            //oldScrollY：上次事件的偏移量

            //监听滑动距离与导航高度比较进行颜色渐变
            if (mScrollY > mBarHeight && scrollY > mBarHeight || mScrollY == scrollY) {
                //其它情况不需要刷新数据
                mScrollY = scrollY;
                // The offset is still recorded before returning so that the next event compares
                // against the latest position.
                return;
            }

            mScrollY = scrollY;
            // Alpha stays 255 (opaque) once the offset is past the bar height. Inside that range
            // it scales linearly: with a 132 px bar and scrollY 66, 66 * 255 / 132 = 127.5, which
            // the cast truncates to 127.
            float alpha = 255;
            if (alpha <= 255 && scrollY <= mBarHeight) {
                //迭代差值比例
                alpha = scrollY * 255f / mBarHeight;
            }

            // Only the alpha varies; the colour stays white.
            $(R.id.nbv_bar).bgColor(Color.argb((int) alpha, 255, 255, 255));
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_activity_business_school_v2;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_top_bg)
                .image("https://cdn.example/app/course/course_ic_home_top.png");
        // Pull-to-refresh and load-more are off, but over-scroll drag stays on. This still lets
        // the footer be pulled, which the multi listener relies on.
        $(R.id.arl).enableRefresh(false);
        $(R.id.arl).enableLoadMore(false);

        f(R.id.arl, AppRefreshLayout.class).setEnableOverScrollBounce(true);
        f(R.id.arl, AppRefreshLayout.class).setEnableOverScrollDrag(true);

        // Places the search box 50 dp below the status bar, so it clears the bar on any device.
        $(R.id.tv_search).marginTopPx(java.lang.Float.valueOf(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(50)));

        f(R.id.bbv, BaseBannerView.class).setBannerHeightDp(155);
    }

    @Override
    public void initEvent() {
        // All three listeners are attached here, after initLayout has configured the same views.
        f(R.id.bbv, BaseBannerView.class).setDelegate(mDelegate);
        f(R.id.nsv_content, NestedScrollView.class).setOnScrollChangeListener(mScrollChangeListener);
        f(R.id.arl, AppRefreshLayout.class).setOnMultiListener(mOnMultiListener);

        // Routes tv_search taps to this activity's onClick.
        this.setOnClickListener(R.id.tv_search);
    }

    @Override
    public void initData() {
        // Each request's result comes back through onBind, keyed by its api url.
        $(CoursePresenter.class).getBusinessSchoolKingKong();
        $(CoursePresenter.class).getBusinessSchoolBanner();
        $(CoursePresenter.class).getBusinessSchoolModuleList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_search == id) {
            // Search navigation and its log run inside the login callback.
            LoginUtils.goLoginPage(this, isLogin -> {
                CourseRouteUtil.goCourseSearch(CourseBusinessSchoolActivityV2.this);
                CourseLogUtils.sendT261ClickLog();
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The elapsed time is sent under the activity's simple class name.
        long stopTime = System.currentTimeMillis();
        LogManager.INSTANCE.sendExposureLog(getClass().getSimpleName(), stopTime - startTime);
    }

    /**
     * Responses that are not a List are ignored. Every call ends by delegating to super and
     * returning its result.
     */
    @Override
    public boolean onBind(String url, Object sender, NetWorkBindInfo<?> bindInfo, Object response, Object extra, boolean isSuccess) {
        if (CourseApis.Get_Business_School_King_Kong.equals(url)) {
            if (response instanceof List) {
                List kingKongInfos = (List) response;
                f(R.id.kkv, CourseBusinessSchoolKingKongViewV2.class).setData(kingKongInfos);
            }
        } else if (CourseApis.Get_Business_School_Banner.equals(url)) {
            if (response instanceof List) {
                // Kept for the banner click delegate, which reads it back by position.
                mBannerList = (List<CourseBusinessSchoolBannerInfo>) response;
                List<BaseBannerViewInfo> bannerInfos = new ArrayList<>();
                // The mapping is img to image, type to typeString, tarId to id, and appLink to
                // url. The click delegate later reads typeString, id and url back to route.
                for (CourseBusinessSchoolBannerInfo info : mBannerList) {
                    BaseBannerViewInfo bannerInfo = new BaseBannerViewInfo();
                    bannerInfos.add(bannerInfo);
                    bannerInfo.setImage(info.getImg());
                    bannerInfo.setTypeString(info.getType());
                    bannerInfo.setId(info.getTarId());
                    bannerInfo.setName(info.getName());
                    bannerInfo.setUrl(info.getAppLink());
                }
                f(R.id.bbv, BaseBannerView.class).setData(bannerInfos);
            }
        } else if (CourseApis.Get_Business_School_Module_List.equals(url)) {
            if (response instanceof List) {
                List<CourseBusinessSchoolContentModuleInfo> contentModuleInfos = (List<CourseBusinessSchoolContentModuleInfo>) response;
                // Each module with a non-empty detail list yields at most one view. Modules with a
                // null or empty list are skipped.
                for (CourseBusinessSchoolContentModuleInfo info : contentModuleInfos) {
                    String type = info.getType();

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Gives each module a 12 dp top gap from the one above it.
                    params.topMargin = (int) ResUtils.dpToPx(12);
                    FrameLayout view = null;
                    if (info.getDetailList() != null && !info.getDetailList().isEmpty()) {
                        // Types 1 and 3 render only the first detail item, while types 2 and 4
                        // share one view that takes the whole module. Any other type leaves view
                        // null, so nothing is added.
                        if ("1".equals(type)) {
                            view = new CourseBusinessSchoolOneView(this);
                            ((CourseBusinessSchoolOneView) view).setModuleInfo(info.getDetailList().get(0));
                        } else if ("2".equals(type)) {
                            view = new CourseBusinessSchoolTwoAndFourView(this);
                            ((CourseBusinessSchoolTwoAndFourView) view).setModuleInfo(info);
                        } else if ("3".equals(type)) {
                            view = new CourseBusinessSchoolThreeView(this);
                            ((CourseBusinessSchoolThreeView) view).setModuleInfo(info.getDetailList().get(0));
                        } else if ("4".equals(type)) {
                            view = new CourseBusinessSchoolTwoAndFourView(this);
                            ((CourseBusinessSchoolTwoAndFourView) view).setModuleInfo(info);
                        }
                    } else {
                        continue;
                    }

                    if (view != null) {
                        view.setLayoutParams(params);
                        // Views are appended to ll_content in the order the response lists them.
                        $(R.id.ll_content).addView(view);
                    }
                }

            }
        }
        return super.onBind(url, sender, bindInfo, response, extra, isSuccess);
    }

    /**
     * Banner 金刚位点击
     *
     * @param type 1：课程分类页 2：课程详情页 3：链接跳转
     */
    private void bannerKingKongClick(String type, String id, String url) {

        // Type 1 opens classification by id, 2 opens course details by id, and 3 hands the url to
        // USLinkRouteManager. Other values do nothing.
        switch (type) {
            case "1":
                CourseRouteUtil.goCourseClassificationActivity(CourseBusinessSchoolActivityV2.this, id);
                break;

            case "2":
                CourseRouteUtil.goCourseDetails(CourseBusinessSchoolActivityV2.this, id);
                break;

            case "3":
                USLinkRouteManager.start(url, CourseBusinessSchoolActivityV2.this);
                break;
        }
    }
}
