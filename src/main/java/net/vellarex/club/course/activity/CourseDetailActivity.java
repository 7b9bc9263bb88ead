/*
 * Shows a course detail screen: a collapsing header with cover and video area above a two-tab
 * pager for the introduction and the catalogue. initData requests the course detail and the
 * catalogue through CoursePresenter. The results come back through onBind, which stores
 * mIntroductionInfo and mCatalogueList and then runs initIntroduce to fill the header, the study
 * button and the membership hint. A catalogue click, the study or trial buttons and video
 * completion all lead to updateSection, which resets the player, reveals and pins the video area
 * and starts the section's video id. A gravity listener, started in onResume and stopped in
 * onPause, moves the video into or out of full screen.
 */
package net.vellarex.club.course.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.IPlayer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businessbossincourse.CourseManager;
import net.kd.businessbossincourse.listener.OnSensorGravityListener;
import net.kd.businessbossincourse.utils.CourseSensorUtils;
import net.kd.businessbossincourse.utils.CourseTabLayoutUtils;
import net.kd.businessbossincourse.widget.CourseTagBeforeTextView;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.constantevent.event.CommonOauthEvent;
import net.kd.functionalivideo.player.constants.VideoPlayerConfig;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonwidget.listener.AppBarStateChangeListener;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.fragment.CourseCatalogueFragment;
import net.vellarex.club.course.fragment.CourseIntroductionFragment;
import net.vellarex.club.course.listener.OnCourseVideoListener;
import net.vellarex.club.course.listener.OnCourseVideoOperationListener;
import net.vellarex.club.course.utils.CourseLogUtils;
import net.vellarex.club.course.widget.CourseVideoView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 课程详情页
 */

@NoneSmartSwipe
public class CourseDetailActivity extends BaseActivity<CommonHolder> {
    /**
     * Pager positions: introduction first and catalogue second, the same order the fragments are
     * passed to setItems.
     */
    private static final int Course_Detail_Introduce_Index = 0;
    private static final int Course_Detail_Directory_Index = 1;
    //子页面 fragment 的查找标记
    private static final String Introduction = "Introduction";
    private static final String Catalogue = "Catalogue";
    /**
     * Content id of the section last loaded into the player, set in updateSection; the completion
     * listener compares the next section against it.
     */
    private String mArticleId;
    /**
     * Set true in onBind when any catalogue entry has tryForFree "1"; nothing in this class sets
     * it back to false.
     */
    private boolean isConfigTry;
    //跳转登录标记
    private boolean mIsToStudy = false;
    /**
     * Read from the CourseIntent.Id extra; stays null when there is no intent, and is then passed
     * as-is to both requests.
     */
    private String mCourseId;

    /**
     * Index into mCatalogueList of the section now playing, written by setVideoData and read by
     * checkVideo to resync the catalogue highlight.
     */
    private int mCurrPlayVideoPosition;
    private CommonCourseInfo mIntroductionInfo;
    /**
     * True when the user's card level string appears in the course's vip level list; computed in
     * initIntroduce and false until then.
     */
    private boolean isIncludesMemberLevel = false;
    private List<CourseCatalogueInfo> mCatalogueList;
    /**
     * Boxed so that null means no video was ever started; onDestroy reports a duration only when
     * it is set.
     */
    private Long mStartTime;
    /**
     * Cached in initLayout; the app bar listener changes its textColor in place and pushes it back
     * to the view, so initLayout must have run before any app bar state change.
     */
    private NavBarItemViewInfo mCenterNavBarViewInfo;
    private NavBarItemView mCenterNavBarItemView;

    /**
     * Black title when the app bar is collapsed, white when it is expanded over the cover;
     * intermediate states keep the last colour.
     */
    private final AppBarStateChangeListener mAppBarOffsetChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.COLLAPSED) {
                mCenterNavBarViewInfo.textColor = R.color.black;
                mCenterNavBarItemView.setViewInfo(mCenterNavBarViewInfo);
            }
            if (state == State.EXPANDED) {
                mCenterNavBarViewInfo.textColor = R.color.white;
                mCenterNavBarItemView.setViewInfo(mCenterNavBarViewInfo);
            }
        }
    };

    /**
     * On completion the catalogue fragment supplies the next index. If that entry has the current
     * content id, the player only pauses. Otherwise a members-only course ("3") watched by a
     * non-member with trial configured may auto-play only a trial entry; without a configured
     * trial, or with a matching level, the next section plays.
     */
    private final IPlayer.OnCompletionListener mVideoCompletionListener = new IPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            LogUtils.d(this, "onComplete");
            int next = $(CourseCatalogueFragment.class, new Object[]{Catalogue}).getNextVideo();
            CourseCatalogueInfo courseCatalogueInfo = mCatalogueList.get(next);

            LogUtils.d(this, "getRequestedOrientation()->" + getRequestedOrientation());
            if (courseCatalogueInfo.getContentId().equals(mArticleId)) {
                f(R.id.v_operation, CourseVideoView.class).pauseClick();
            } else {
                if ("3".equals(mIntroductionInfo.getFree())) {//需要开会员才能看的课程
                    if (!isIncludesMemberLevel && isConfigTry) {//非会员且配置了试看才提示
                        String tryForFree = courseCatalogueInfo.getTryForFree();
                        boolean result = (!TextUtils.isNull(tryForFree) && "1".equals(tryForFree));
                        if (!result) {//不能学习
                            ToastUtils.showToast(ResUtils.getString(R.string.course_please_open_vip));
                            //非试看课程暂停视频
                            f(R.id.v_operation, CourseVideoView.class).pauseClick();
                            return;
                        }
                    }
                }

                // Loads and starts the next section, then moves the catalogue highlight to the
                // same index so list and player agree.
                updateSection(courseCatalogueInfo);
                //更新选中状态
                $(CourseCatalogueFragment.class, new Object[]{Catalogue}).setSelectStatus(next);
            }
        }
    };

    /**
     * Callbacks from CourseVideoView. getCatalogue first stamps every entry with the course-level
     * flags, so the view can judge each section on its own.
     */
    private final OnCourseVideoOperationListener mVideoOperationListener = new OnCourseVideoOperationListener() {
        @Override
        public List<CourseCatalogueInfo> getCatalogue() {
            setCourseCatalogueInfo();
            return mCatalogueList;
        }

        @Override
        public void updateSelectVideo(CourseCatalogueInfo courseCatalogueInfo) {
            updateSection(courseCatalogueInfo);
            // indexOf finds the entry by equals in mCatalogueList; an entry not in the list gives
            // -1.
            $(CourseCatalogueFragment.class, new Object[]{Catalogue}).setSelectStatus(mCatalogueList.indexOf(courseCatalogueInfo));
        }

        @Override
        public void checkVideo() {
            // If the catalogue highlight has drifted from the playing index, the playing section
            // is reloaded and reselected.
            if ($(CourseCatalogueFragment.class, new Object[]{Catalogue}).getCurrPlayPosition() != mCurrPlayVideoPosition) {
                updateSection(mCatalogueList.get(mCurrPlayVideoPosition));
                $(CourseCatalogueFragment.class, new Object[]{Catalogue}).setSelectStatus(mCurrPlayVideoPosition);
            }
        }
    };

    /**
     * A catalogue item click plays that section directly; no membership check happens here.
     */
    private final OnCourseVideoListener mVideoClickListener = courseCatalogueInfo -> updateSection(courseCatalogueInfo);

    private final TabLayout.OnTabSelectedListener mTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            CourseTabLayoutUtils.setTabSelected(tab, true);
            // Concatenating with "" turns the tab's CharSequence title into a String for the click
            // log.
            CourseLogUtils.sendT199ClickLog(tab.getText() + "");
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            CourseTabLayoutUtils.setTabSelected(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_activity_detail;
    }

    @Override
    public void initLayout() {
        mCenterNavBarItemView = f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView();
        mCenterNavBarViewInfo = mCenterNavBarItemView.getViewInfo();
        // Writes static player settings (server base address, STS token path, region) that every
        // player in the process reads.
        VideoPlayerConfig.mServerUrl = "https://video-dev.example/";
        VideoPlayerConfig.mStsAction = "group-svc/media/stsToken";
        VideoPlayerConfig.mRegion = "cn-shanghai";

        Intent intent = getIntent();
        if (intent != null) {
            mCourseId = intent.getStringExtra(CourseIntent.Id);
        }

        // Fragments are fetched by the Introduction and Catalogue lookup keys; the listeners and
        // onBind later reach them through the same keys.
        $(R.id.vp_content).adapter($(CommonFragmentStatePagerAdapter.class));
        //设置子项 fragment
        $(CommonFragmentStatePagerAdapter.class)
                .setDestoryItem(true)
                .setTitles(R.string.course_introduce, R.string.course_catalogue)
                .setItems(true,
                        $(CourseIntroductionFragment.class, new Object[]{Introduction}).setTag(1L),
                        $(CourseCatalogueFragment.class, new Object[]{Catalogue})
                                .setVideoChapterClickListener(mVideoClickListener)
                                .setCourseId(mCourseId)
                                .setTag(2L));

        //将TabLayout 和 ViewPager 进行绑定
        f(R.id.tl_tab, TabLayout.class).setupWithViewPager(f(R.id.vp_content, ViewPager.class));
        //设置默认选中{0}
        f(R.id.tl_tab, TabLayout.class).getTabAt(0).select();

        //注册播放完成监听
        f(R.id.v_operation, CourseVideoView.class).setVideoCompletionListener(mVideoCompletionListener);

        // Connects the video view to the root and video containers and installs
        // mVideoOperationListener.
        initOperation();
        // Applies the selected tab style directly to the default tab rather than relying on
        // mTabListener.
        CourseTabLayoutUtils.setTabSelected(f(R.id.tl_tab, TabLayout.class).getTabAt(0), true);

        // The video box sits below the status bar plus a 50 dp bar and is 16:9; a 1080 px width
        // gives 1080*9/16 = 607 px after integer division.
        int width = ResUtils.getScreenWidth();
        $(R.id.rl_video).marginTopPx((float) ResUtils.getStatusBarHeight() + ResUtils.dpToPx(50)).heightPx(width * 9 / 16);
        $(R.id.fl_cover).heightPx(width * 9 / 16);
        // Only registers the listener; sensing starts and stops in onResume and onPause.
        CourseSensorUtils.newInstance().setOnShakeListener(mGravityLiatener);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.cb_study, R.id.tv_feedback, R.id.iv_feedback, R.id.tv_free, R.id.iv_free, R.id.tv_level);
        f(R.id.abl_appbar, AppBarLayout.class).addOnOffsetChangedListener(mAppBarOffsetChangeListener);
        //注册选项卡监听
        f(R.id.tl_tab, TabLayout.class).addOnTabSelectedListener(mTabListener);
    }

    @Override
    public void initData() {
        // Both requests use mCourseId; their results are handled in onBind.
        $(CoursePresenter.class).getCourseDetailInfo(mCourseId);
        $(CoursePresenter.class).getCourseCatalogueInfo(mCourseId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning without being logged in clears the pending-study flag, so a later token event
        // does not replay the study click.
        if (!CourseManager.getInstance().getProxy().isLogin() && mIsToStudy) {
            mIsToStudy = false;
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(CommonOauthEvent.Token_Success) && mIsToStudy) {
            //将标记改变
            mIsToStudy = false;
            //登录成功之后再次触发学习
            f(R.id.cb_study).performClick();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Study button: a members-only course for a non-member routes to the membership grade
        // page; any other case switches to the catalogue tab and plays the first section.
        if (R.id.cb_study == view.getId()) {//立即学习
            if (mIntroductionInfo == null) return;
            String free = mIntroductionInfo.getFree();

            if (android.text.TextUtils.isEmpty(free)) return;
            //需要开会员才能看的课程   需要会员才能学习的课程
            if ("3".equals(free) && !isIncludesMemberLevel) {
                List<String> vipLevel = mIntroductionInfo.getVipLevel();
                // Picks the smallest level number, with -1 meaning none found yet. For
                // ["3","1","5"]: -1 becomes 3, 3 > 1 gives 1, and 1 > 5 is false, so the level is
                // 1. A non-numeric entry makes Integer.parseInt throw NumberFormatException.
                int level = -1;
                if (vipLevel != null && !vipLevel.isEmpty()) {
                    for (String info : vipLevel) {
                        if (level > Integer.parseInt(info)) {
                            level = Integer.parseInt(info);
                        } else if (level == -1) {
                            level = Integer.parseInt(info);
                        }
                    }
                }

                // A positive level opens the grade detail at that lowest level; with no level
                // found the general grade page opens.
                if (level > 0) {
                    YSCardRouteUtils.goYSCardGradeDetail(this, level, 1);
                } else {
                    YSCardRouteUtils.goYSCardGradeDetail(this);
                }
                CourseLogUtils.sendT200ClickLog(35, 2);
            } else {//免费
                // While a video is playing the button does nothing, so the current playback is not
                // restarted.
                if (f(R.id.v_operation, CourseVideoView.class).isPlaying()) return;

                f(R.id.tl_tab, TabLayout.class).getTabAt(1).select();
                if (mCatalogueList != null && !mCatalogueList.isEmpty()) {
                    CourseCatalogueInfo info = mCatalogueList.get(0);

                    if (info != null) {
                        updateSection(info);
                    }

                    $(CourseCatalogueFragment.class, new Object[]{Catalogue}).setSelectStatus(mCatalogueList.indexOf(info));
                }
                CourseLogUtils.sendT201ClickLog();
            }

        } else if (R.id.tv_free == view.getId() || R.id.iv_free == view.getId()) {
            // Trial button: switches to the catalogue tab and plays the first entry whose
            // tryForFree is "1"; if no entry matches, nothing plays.
            f(R.id.tl_tab, TabLayout.class).selectTab(f(R.id.tl_tab, TabLayout.class).getTabAt(1));
            if (mCatalogueList == null || mCatalogueList.isEmpty()) return;
            CourseCatalogueInfo info = null;
            for (CourseCatalogueInfo courseCatalogueInfo : mCatalogueList) {
                String tryForFree = courseCatalogueInfo.getTryForFree();
                if (!android.text.TextUtils.isEmpty(tryForFree) && "1".equals(tryForFree)) {
                    info = courseCatalogueInfo;
                    break;
                }
            }
            if (info != null) {
                updateSection(info);
                $(CourseCatalogueFragment.class, new Object[]{Catalogue}).setSelectStatus(mCatalogueList.indexOf(info));
            }
        } else if (R.id.tv_level == view.getId()) {

            // Same lowest-level search as the study button, but the grade page opens only when a
            // positive level is found, with no general fallback.
            String free = mIntroductionInfo.getFree();

            if (!android.text.TextUtils.isEmpty(free)) {
                //需要开会员才能看的课程   需要会员才能学习的课程
                if ("3".equals(free) && !isIncludesMemberLevel) {
                    List<String> vipLevel = mIntroductionInfo.getVipLevel();
                    int level = -1;
                    if (vipLevel != null && !vipLevel.isEmpty()) {
                        for (String info : vipLevel) {
                            if (level > Integer.parseInt(info)) {
                                level = Integer.parseInt(info);
                            } else if (level == -1) {

                                level = Integer.parseInt(info);
                            }
                        }
                    }

                    if (level > 0) {
                        CourseLogUtils.sendT200ClickLog(35, 1);
                        YSCardRouteUtils.goYSCardGradeDetail(this, level, 1);
                    }
                }
            }
            CourseLogUtils.sendT200ClickLog(35, 1);
        }
    }

    @Override
    public void onBackPressed() {
        //当前是横屏先退出全屏
        if (getRequestedOrientation() == 0 || getRequestedOrientation() == 8) {
            f(R.id.v_operation, CourseVideoView.class).exitFull();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Detail and catalogue are both requested in initData, and the catalogue is requested
        // again once the detail arrives. initIntroduce runs on each catalogue result once the
        // detail has arrived, since it dereferences mIntroductionInfo.
        if (CourseApis.Get_Course_Detail_Info.equals(tag)) {//课程详情
            if (data instanceof CommonCourseInfo) {
                mIntroductionInfo = (CommonCourseInfo) data;
                $(CoursePresenter.class).getCourseCatalogueInfo(mCourseId);
            } else {//接口异常
                // Any payload other than CommonCourseInfo counts as a failed detail load, and the
                // screen closes after 500 ms.
                getHandler().postDelayed(() -> finish(), 500);
            }
        } else if (CourseApis.Get_Course_Catalogue_Info.equals(tag)) {//课程目录
            if (data instanceof List) {
                // Unchecked cast; if the payload is not a List, mCatalogueList and isConfigTry
                // keep their earlier values.
                mCatalogueList = (List<CourseCatalogueInfo>) data;
                for (CourseCatalogueInfo info : mCatalogueList) {
                    if ("1".equals(info.getTryForFree())) {
                        isConfigTry = true;
                        break;
                    }
                }
            }

            if (mIntroductionInfo != null) {
                initIntroduce();
            }
        }
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The surface is reset when the screen comes back; the matching pause and sensor stop are
        // in onPause.
        f(R.id.v_operation, CourseVideoView.class).reSetSurface();
        CourseSensorUtils.newInstance().start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        f(R.id.v_operation, CourseVideoView.class).pauseClick();
        CourseSensorUtils.newInstance().stop();
    }

    /**
     * Fills the header from mIntroductionInfo, so it needs the detail loaded; onBind calls it only
     * then.
     */
    private void initIntroduce() {
        //传递课程信息
        $(CourseIntroductionFragment.class, new Object[]{Introduction}).setCourseIntroductionInfo(mIntroductionInfo);

        List<String> tagContentList = new ArrayList<>();
        tagContentList.add(mIntroductionInfo.getCourseKindName());
        String name = mIntroductionInfo.getName();

        f(R.id.tbtv_course_title, CourseTagBeforeTextView.class).setContentAndTag(name, tagContentList);

        String coverUrl = mIntroductionInfo.getCoverUrl();
        // An empty cover URL falls back to the built-in default drawable.
        $(R.id.iv_course_cover).image(android.text.TextUtils.isEmpty(coverUrl) ? R.drawable.business_bossincourse_ic_def : coverUrl);
        String free = mIntroductionInfo.getFree();
        String level = mIntroductionInfo.getCardLevel();
        List<String> vipLevel = mIntroductionInfo.getVipLevel();
        if (vipLevel != null && !vipLevel.isEmpty()) {
            // Recomputed only when the vip level list is non-empty; an empty card level counts as
            // not included.
            isIncludesMemberLevel = android.text.TextUtils.isEmpty(level) ? false : vipLevel.contains(level);
        }

        if (!android.text.TextUtils.isEmpty(free)) {
            //需要开会员才能看的课程   需要会员才能学习的课程
            if ("3".equals(free) && !isIncludesMemberLevel) {
                $(R.id.iv_free).visible(isConfigTry);
                $(R.id.tv_free).visible(isConfigTry);
                $(R.id.cb_study).text(R.string.course_open_vip);
            } else if (("3".equals(free) && isIncludesMemberLevel) || "1".equals(free)) {
                //已包含会员等级的会员课程或免费课程
                boolean hasPlay = f(R.id.v_operation, CourseVideoView.class).isPlaying();
                $(R.id.cb_study).text(ResUtils.getString(hasPlay ? R.string.course_continuing_learning : R.string.course_start_learning));
                $(R.id.iv_free).visible(false);
                $(R.id.tv_free).visible(false);
            }

            //需要开会员才能看的课程   需要会员才能学习的课程 设置
            if ("3".equals(free) && !isIncludesMemberLevel && vipLevel != null && !vipLevel.isEmpty()) {
                // Six or fewer levels are listed inline, e.g. ["1","2"] gives "LV1、LV2"; seven or
                // more use a shorter fixed message.
                if (vipLevel.size() < 7) {
                    StringBuilder levelText = new StringBuilder();
                    for (String info : vipLevel) {
                        if (levelText.length() > 0) {
                            levelText.append("、LV" + info);
                        } else {
                            levelText.append("LV" + info);
                        }
                    }
                    String confiText = ResUtils.getString(R.string.course_open_vip_tip, levelText);
                    SpannableString spannableString = new SpannableString(confiText);
                    int length = spannableString.length();
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    // The span range expects the formatted text to end with levelText followed by
                    // exactly two characters: a length of 20 with a 9-character levelText covers
                    // [9, 18).
                    spannableString.setSpan(underlineSpan, length - 2 - levelText.length(), length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main));
                    spannableString.setSpan(colorSpan, length - 2 - levelText.length(), length - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    getHolder().$(R.id.tv_level).text(spannableString).visible(true);
                } else {
                    $(R.id.tv_level).text(R.string.course_open_vip_tip1).visible(true);
                }
            }
        }

        // The catalogue gets the same three flags so it can mark which entries are playable.
        $(CourseCatalogueFragment.class, new Object[]{Catalogue}).setFreeStatus(free, isConfigTry, isIncludesMemberLevel);
    }

    private void initOperation() {
        f(R.id.v_operation, CourseVideoView.class).setRootView(
                f(R.id.rl_root, RelativeLayout.class),
                f(R.id.rl_video, RelativeLayout.class)).setOperationListener(mVideoOperationListener);
    }


    /**
     * mStartTime is set only on the first start, so the logged duration runs from the first
     * playback, not from each section. Hiding the cover also lets the gravity listener rotate.
     */
    private void setVideoData(String videoId, int position) {
        if (mStartTime == null) {
            mStartTime = System.currentTimeMillis();
        }
        f(R.id.v_operation, CourseVideoView.class).startVideo(videoId);
        mCurrPlayVideoPosition = position;
        $(R.id.iv_course_cover).visible(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mStartTime != null) {
            long subtract = System.currentTimeMillis() - mStartTime;
            // Reports milliseconds since first playback, along with the class simple name and
            // course id.
            CourseLogUtils.sendCourseDetailOtherLog(getClass().getSimpleName(), mCourseId, subtract);
        }
    }

    /**
     * Every section change goes through here: the player is reset, then mArticleId is recorded
     * before the position lookup, which depends on it.
     */
    private void updateSection(CourseCatalogueInfo courseCatalogueInfo) {
        f(R.id.v_operation, CourseVideoView.class).resetData();//初始化数据
        mArticleId = courseCatalogueInfo.getContentId();

        // The first section shown reveals and pins the video area; later calls skip this because
        // rl_video is already visible.
        if (!$(R.id.rl_video).visible()) {
            initVideoLayout();
        }

        f(R.id.v_operation, CourseVideoView.class).setHTitle(courseCatalogueInfo.getTitle());

        // Position stays 0 when the list is empty or no entry has the same content id.
        int position = 0;
        if (mCatalogueList != null && !mCatalogueList.isEmpty()) {
            for (int i = 0; i < mCatalogueList.size(); i++) {
                if (mCatalogueList.get(i).getContentId().equals(mArticleId)) {
                    position = i;
                    break;
                }
            }
        }
        setVideoData(courseCatalogueInfo.getVid(), position);
    }

    /**
     * Shrinks the cover frame to the 16:9 height minus the head height (1080 px width and 150 px
     * head give 607 - 150 = 457). Clearing its scroll flags stops the app bar from scrolling it
     * away, and fl_top takes the head height.
     */
    private void initVideoLayout() {
        $(R.id.rl_video).visible(true);
        int width = ResUtils.getScreenWidth();
        $(R.id.fl_cover).heightPx(width * 9 / 16 - $(R.id.rl_head).height());
        AppBarLayout.LayoutParams barParam = (AppBarLayout.LayoutParams) f(R.id.fl_cover, FrameLayout.class).getLayoutParams();
        barParam.setScrollFlags(0);
        f(R.id.fl_cover, FrameLayout.class).setLayoutParams(barParam);
        $(R.id.fl_top).visible(true).heightPx($(R.id.rl_head).height());
        $(CourseCatalogueFragment.class, new Object[]{Catalogue}).setIsFixation(true);
    }

    /**
     * Needs mIntroductionInfo loaded whenever the list is non-empty, since each entry reads its
     * free value.
     */
    private void setCourseCatalogueInfo() {
        if (mCatalogueList == null || mCatalogueList.isEmpty()) return;

        for (CourseCatalogueInfo courseCatalogueInfo : mCatalogueList) {
            courseCatalogueInfo.setDetailFree(mIntroductionInfo.getFree());
            courseCatalogueInfo.setConfigTry(isConfigTry);
            courseCatalogueInfo.setIncludesMemberLevel(isIncludesMemberLevel);
        }
    }

    /**
     * Acts only when the cover is hidden, meaning a video has started, and full screen is not
     * locked. Readings 3, 1 and 2 are ignored when the requested orientation is already 1, 0 or 8
     * respectively. Reading 3 exits full screen; any other reading calls setFull with whether it
     * was 1.
     */
    private final OnSensorGravityListener mGravityLiatener = currentOrientation -> {
        if (!($(R.id.iv_course_cover).visible()
                || f(R.id.v_operation, CourseVideoView.class).isFullScreenLocked())) {//如果当前视频页面显示且未锁定 可旋转屏幕
            //传感器方向与当前屏幕方向一致时不处理
            if ((currentOrientation == 3 && getRequestedOrientation() == 1)
                    || (currentOrientation == 1 && getRequestedOrientation() == 0)
                    || (currentOrientation == 2 && getRequestedOrientation() == 8)) {
                return;
            }

            if (currentOrientation == 3) {
                f(R.id.v_operation, CourseVideoView.class).exitFull();
            } else {
                f(R.id.v_operation, CourseVideoView.class).setFull(currentOrientation == 1);
            }

        }
    };


    /**
     * Collapses the app bar, which also turns the centre title black through
     * mAppBarOffsetChangeListener.
     */
    public void unFoldAppBar() {
        f(R.id.abl_appbar, AppBarLayout.class).setExpanded(false);
    }
}
