/*
 * Shows one course: it loads the course details and then its chapter catalogue, plays chapters in
 * an embedded video view, and sends learning-progress, exposure, share and click logs. initData
 * requests the details; onBind chains the catalogue request after them and then fills the
 * introduce fragment and the bottom bar. Chapter changes from the bottom bar, the catalogue, the
 * player and video completion all go through updateSection, which posts the record for the chapter
 * that was playing before it starts the next one. Shared fields hold the current chapter id, the
 * learning-time start stamps and the state of a pending external-link request.
 */
package net.vellarex.club.course.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.IPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.businessbossincourse.listener.OnSensorGravityListener;
import net.kd.businessbossincourse.utils.CourseSensorUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionalivideo.player.constants.VideoPlayerConfig;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.bean.NavBarViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.libraryevent.EventManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.event.CourseEvent;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.request.CourseDetailsRecordRequest;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRecordRequest;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.dialog.CustomBaseThreeDialog;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.CustomBaseThreeDialogListener;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.fragment.CourseDetailsClassmateFragment;
import net.vellarex.club.course.fragment.CourseDetailsEvaluateFragment;
import net.vellarex.club.course.fragment.CourseDetailsIntroduceFragment;
import net.vellarex.club.course.listener.OnCourseDetailsBottomListener;
import net.vellarex.club.course.listener.OnCourseDetailsIntroduceListener;
import net.vellarex.club.course.listener.OnCourseVideoListener;
import net.vellarex.club.course.listener.OnCourseVideoOperationListener;
import net.vellarex.club.course.utils.CourseLogUtils;
import net.vellarex.club.course.widget.CourseDetailsBottomView;
import net.vellarex.club.course.widget.CourseVideoView;

import org.greenrobot.eventbus.Subscribe;

@NoneSmartSwipe
public class CourseDetailsActivity extends BaseActivity<CommonHolder> {

    /**
     * Request codes for screens opened from here; onActivityResult uses them to refresh
     * evaluations or reload the details after a purchase.
     */
    private static final int Request_Code_Evaluate = 100;
    private static final int Request_Code_Buy = 101;
    private static final int Request_Code_Vip = 102;

    private String mCourseId;
    private CommonCourseInfo mCourseInfo;

    private CourseDetailsIntroduceFragment mCourseDetailsIntroduceFragment;
    /**
     * Page positions in the view pager, in the same order initViewPager builds the fragments.
     */
    private static final int Introduce_Index = 0;
    private static final int Evaluate_Index = 1;
    private static final int Classmate_Index = 2;
    private CourseDetailsEvaluateFragment mEvaluateFragment;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;

    /**
     * Catalogue from the last catalogue response; each entry's custom position equals its index,
     * and onCompletion and the bottom bar read it.
     */
    private List<CourseCatalogueInfo> mCatalogList;

    /**
     * Courseware id of the chapter loaded last; postCourseRecord reports it as the chapter id.
     */
    private String mCatalogId;
    /**
     * Set once, at the first playback, and never cleared; onDestroy measures the exposure time
     * from it.
     */
    private Long mStartTime;
    /**
     * Start of the current learning span: set at playback, cleared by each posted record, so one
     * span is reported only once.
     */
    private Long mStartTimeRecord;

    /**
     * Chapter, resume progress and free-time percent saved while an external video link is being
     * fetched, so that onBind can start playback when the response comes.
     */
    private CourseCatalogueInfo mCourseCatalogueInfo;
    private Integer mProgress;
    private String mFreeTimePercent;

    /**
     * Last absolute app-bar offset that was handled; an equal offset is ignored.
     */
    private int mBarVerticalOffset;
    private int mBarColor;
    /**
     * Scroll distance over which the nav bar fades in, worked out on the first offset callback
     * because the view must be laid out first.
     */
    private Integer mBarBottom;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parant) {
        return R.layout.course_activity_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status-bar icons for the start, while the bar over the cover is still transparent;
        // the offset listener switches them dark once the content has scrolled past the bar.
        ScreenUtils.setStatusBarFontIconDark(this, false);
    }

    @Override
    public void initLayout() {
        // Static player config (media server, STS token action, region) set before any playback
        // starts.
        VideoPlayerConfig.mServerUrl = "https://media-dev.example/";
        VideoPlayerConfig.mStsAction = "group-svc/media/stsToken";
        VideoPlayerConfig.mRegion = "cn-shanghai";
    }

    @Override
    public void initEvent() {
        AppBarLayout appBarLayout = f(R.id.abl, AppBarLayout.class);
        // Drives the nav-bar fade and the back-icon swap as the header collapses.
        appBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);
        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        navBarView.setOnNavBarItemClickListener(mOnNavBarItemClickListener);
        // Gives the video view the root and video containers (they are most likely used to resize
        // it for full screen), plus the completion and chapter-switch callbacks.
        f(R.id.v_operation, CourseVideoView.class).setRootView(f(R.id.cl_root, ConstraintLayout.class),
                f(R.id.rl_video, RelativeLayout.class))
                .setVideoCompletionListener(mVideoCompletionListener)
                .setOperationListener(mVideoOperationListener);
        // Only the shake listener is set here; the sensor is started in onResume and stopped in
        // onPause.
        CourseSensorUtils.newInstance().setOnShakeListener(mOnSensorGravityListener);
        setBottomListener();
    }

    private void setBottomListener() {
        CourseDetailsBottomView courseDetailsBottomView = f(R.id.bv, CourseDetailsBottomView.class);
        courseDetailsBottomView.setListener(new OnCourseDetailsBottomListener() {
            @Override
            public void onFeedback() {
                // The course id comes from the launch intent and may be missing; without it no
                // feedback screen is opened.
                if (TextUtils.isEmpty(mCourseId)) {
                    return;
                }
                CourseRouteUtil.goCourseFeedbackActivity(CourseDetailsActivity.this, mCourseId);
            }

            @Override
            public void onTrial() {
                // Does nothing until the catalogue has loaded or when it is empty.
                if (mCatalogList == null || mCatalogList.isEmpty()) {
                    return;
                }
                CourseCatalogueInfo info = null;
                // Takes the first chapter whose try-for-free flag is "1"; if no chapter has that
                // flag, nothing plays.
                for (CourseCatalogueInfo courseCatalogueInfo : mCatalogList) {
                    String tryForFree = courseCatalogueInfo.getTryForFree();
                    if (TextUtils.isEmpty(tryForFree) || !"1".equals(tryForFree)) {
                        continue;
                    }
                    info = courseCatalogueInfo;
                    break;
                }
                if (info != null) {
                    // The player and the highlighted catalogue entry are updated together, so both
                    // show the same chapter.
                    updateSection(info);
                    updateCatalog(info);
                }
            }

            @Override
            public void onEvaluate() {
                if (mCourseInfo == null) {
                    return;
                }
                CourseRouteUtil.goCourseDetailsEvaluate(CourseDetailsActivity.this, mCourseInfo, Request_Code_Evaluate);
                CourseLogUtils.sendT268ClickLog(mCourseId);
                // Two click logs are sent after the evaluate screen is opened, both keyed by the
                // course id.
                CourseLogUtils.sendT002ClickLog(23, mCourseId);
            }

            @Override
            public void onBuy() {
                goCourseDetailsBuy();
            }

            @Override
            public void onStartLearning() {
                CourseVideoView courseVideoView = f(R.id.v_operation, CourseVideoView.class);
                // A tap while a video plays is ignored, so the current chapter is not restarted.
                if (courseVideoView.isPlaying()) {
                    return;
                }
                if (mCatalogList == null || mCatalogList.isEmpty()) {
                    return;
                }
                CommonCourseInfo.YshMyCourseVODTO yshMyCourseVO = mCourseInfo.getYshMyCourseVO();
                CourseCatalogueInfo info = null;
                Integer progress = null;
                // With a learning record, playback resumes at the chapter whose courseware id
                // matches the recorded chapter id; with none, it starts at the first chapter.
                if (yshMyCourseVO != null) {
                    for (CourseCatalogueInfo courseCatalogueInfo : mCatalogList) {
                        String courseId = courseCatalogueInfo.getCoursewareId();
                        if (TextUtils.isEmpty(courseId)) {
                            continue;
                        }
                        // If no catalogue entry matches the recorded chapter, info stays null and
                        // nothing starts.
                        if (courseId.equals(yshMyCourseVO.getChapterId())) {
                            info = courseCatalogueInfo;
                            break;
                        }
                    }
                    String prog = yshMyCourseVO.getProgress();
                    if (!TextUtils.isEmpty(prog)) {
                        try {
                            double p = Double.parseDouble(prog);
                            // Stored progress can be a fraction or a whole percent: "0.35" gives
                            // 35, "42" gives 42. Text that is not a number leaves progress null,
                            // so the chapter starts without a resume point.
                            if (p < 1) {
                                progress = (int) (p * 100);
                            } else {
                                progress = (int) p;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    info = mCatalogList.get(0);
                }
                if (info != null) {
                    updateSection(info, progress);
                    updateCatalog(info);
                }
            }

            @Override
            public void onBuyVip() {
                buyVip();
            }
        });
    }

    private final AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // mBarBottom is the nav bar's bottom minus the status-bar height; it is worked out
            // once and kept.
            if (mBarBottom == null) {
                mBarBottom = f(R.id.nbv_bar, NavBarView.class).getBottom() - ResUtils.getStatusBarHeight();
            }
            int offset = Math.abs(verticalOffset);
            //在导航栏范围内，或刚滑出范围时更新
            if (mBarVerticalOffset != offset && (offset <= mBarBottom || mBarVerticalOffset <= mBarBottom)) {
                mBarVerticalOffset = offset;
                Integer backRes;
                boolean isDark = false;
                // Past the range the bar is opaque white, with a black back icon and dark
                // status-bar icons.
                if (offset > mBarBottom) {
                    backRes = R.drawable.function_nav_ic_back_black;
                    mBarColor = Color.argb(255, 255, 255, 255);
                    isDark = true;
                } else {
                    backRes = R.drawable.common_ic_left_arrow_white;
                    // Inside the range only the alpha follows the scroll: with mBarBottom 200 and
                    // offset 50, 255 * 50 / 200f = 63.75, which is cast to alpha 63.
                    mBarColor = Color.argb((int) (255 * offset / (float) mBarBottom), 255, 255, 255);
                }
                $(R.id.nbv_bar).bgColor(mBarColor);
                setNavBarView(backRes);
                ScreenUtils.setStatusBarFontIconDark(CourseDetailsActivity.this, isDark);
            }
        }
    };

    private void updateSection(CourseCatalogueInfo info) {
        // Starts the chapter with no resume progress.
        updateSection(info, null);
    }

    private void updateSection(CourseCatalogueInfo info, Integer progress) {
        CourseVideoView courseVideoView = f(R.id.v_operation, CourseVideoView.class);
        // Posts the record for the chapter playing now before the view is reset and mCatalogId
        // changes; done later, the progress and chapter id would belong to the new chapter.
        postCourseRecord(courseVideoView.getCurrProgress());
        courseVideoView.resetData();
        mCatalogId = info.getCoursewareId();
        courseVideoView.setHTitle(info.getTitle());
        String freeTimePercent = info.getFreeTimePercent();
        // When the bottom bar shows "start learning", no free-time limit is passed to the player.
        if (f(R.id.bv, CourseDetailsBottomView.class).isShowStartLearning()) {
            freeTimePercent = null;
        }
        // Source type "3" plays from an external link. If the entry has no cached link, the link
        // is fetched first, with a loading overlay, and onBind starts playback once the response
        // comes.
        if ("3".equals(info.getSourceType())) {
            mCourseCatalogueInfo = info;
            mProgress = progress;
            mFreeTimePercent = freeTimePercent;
            String videoUrl = info.getFanshuVideoLink();
            if (TextUtils.isEmpty(videoUrl)) {
                $(LoadingProxy.class).show(true);
                $(CoursePresenter.class).getCourseDetailsCatalogFanShu(info.getProgramThrid());
            } else {
                setVideoData(null, progress, freeTimePercent, videoUrl);
            }
        } else {
            // Every other source type plays by vid.
            setVideoData(info.getVid(), progress, freeTimePercent, null);
        }
    }

    private void setVideoData(String vid, Integer progress, String freeTimePercent, String videoUrl) {
        // The video container is hidden until the first chapter plays.
        if (!$(R.id.rl_video).visible()) {
            $(R.id.rl_video).visible(true);
        }
        if (mStartTime == null) {
            mStartTime = System.currentTimeMillis();
        }
        // A new learning span starts here if the last one has been posted.
        if (mStartTimeRecord == null) {
            mStartTimeRecord = System.currentTimeMillis();
        }
        CourseVideoView courseVideoView = f(R.id.v_operation, CourseVideoView.class);
        Integer freeTimePercentRes = null;
        if (!TextUtils.isEmpty(freeTimePercent)) {
            try {
                // The free-time percent must be a whole number such as "30"; any other value
                // passes null to the player.
                freeTimePercentRes = Integer.valueOf(freeTimePercent);
            } catch (Exception e) {
            }
        }
        // A non-empty URL wins over the vid; the external-link path always passes a null vid.
        if (!TextUtils.isEmpty(videoUrl)) {
            courseVideoView.startVideoByUrl(videoUrl, progress, freeTimePercentRes);
        } else {
            courseVideoView.startVideo(vid, progress, freeTimePercentRes);
        }
        // The cover is hidden, and the sensor listener takes the hidden cover to mean that the
        // video has loaded.
        $(R.id.iv_bg).visible(false);
    }

    private void postCourseRecord(double progress) {
        // Without an open span (nothing played, or already posted) no record is sent, so repeated
        // calls from chapter switches, completion and onDestroy report each span once.
        if (mStartTimeRecord == null) {
            return;
        }
        CourseDetailsRecordRequest courseDetailsRecordRequest = new CourseDetailsRecordRequest();
        courseDetailsRecordRequest.setChapterId(mCatalogId);
        courseDetailsRecordRequest.setCourseId(mCourseId);
        // Learning time is the milliseconds since the span began; the progress value is cut to an
        // int.
        courseDetailsRecordRequest.setLearnTs(System.currentTimeMillis() - mStartTimeRecord);
        courseDetailsRecordRequest.setProgress((int) progress);
        courseDetailsRecordRequest.setUserId(UserInfoManager.getId());
        $(CoursePresenter.class).postCourseRecord(courseDetailsRecordRequest);
        // Closes the span; the next setVideoData opens a new one.
        mStartTimeRecord = null;
    }

    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            // The right nav item shares the course. Every handler returns false.
            share();
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }
    };

    private final IPlayer.OnCompletionListener mVideoCompletionListener = new IPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            // A finished chapter is recorded at progress 100 before the next chapter is chosen.
            postCourseRecord(100);
            if (mCourseDetailsIntroduceFragment == null) {
                return;
            }
            // The introduce fragment chooses the next catalogue index.
            CourseCatalogueInfo info = mCatalogList.get(mCourseDetailsIntroduceFragment.getNextPosition());
            if (info == null) {
                return;
            }
            // If the next chapter is the one just played, playback is paused instead of restarted.
            if (!TextUtils.isEmpty(mCatalogId) && mCatalogId.equals(info.getCoursewareId())) {
                CourseVideoView courseVideoView = f(R.id.v_operation, CourseVideoView.class);
                courseVideoView.pauseClick();
            } else {
                String lock = info.getLock();
                String tryForFree = info.getTryForFree();
                //1 上锁
                //2 不能试学
                if ("1".equals(lock) && "2".equals(tryForFree)) {
                    EventManager.send(CourseEvent.Course_Details_Buy);
                } else {
                    updateSection(info);
                    updateCatalog(info);
                }
            }
        }
    };

    private void updateCatalog(CourseCatalogueInfo info) {
        // The fragment exists once initViewPager has run; before that, only the player changes.
        if (mCourseDetailsIntroduceFragment != null) {
            mCourseDetailsIntroduceFragment.updateCatalog(info);
        }
    }

    private final OnCourseVideoOperationListener mVideoOperationListener = new OnCourseVideoOperationListener() {
        @Override
        public List<CourseCatalogueInfo> getCatalogue() {
            // Gives the video view the same catalogue list this activity holds.
            return mCatalogList;
        }

        @Override
        public void updateSelectVideo(CourseCatalogueInfo courseVideoInfo) {
            // A chapter picked in the player moves both the player and the catalogue highlight.
            updateSection(courseVideoInfo);
            updateCatalog(courseVideoInfo);
        }

        @Override
        public void checkVideo() {
        }
    };

    private final OnCourseVideoListener mVideoClickListener = new OnCourseVideoListener() {
        @Override
        public void click(CourseCatalogueInfo info) {
            // A chapter tapped in the introduce fragment changes only the player; this activity
            // does not call updateCatalog for it.
            updateSection(info);
        }
    };

    private final OnSensorGravityListener mOnSensorGravityListener = new OnSensorGravityListener() {

        @Override
        public void onChanged(int gravity) {
            CourseVideoView courseVideoView = f(R.id.v_operation, CourseVideoView.class);
            //加载完成，且未锁定
            int requestedOrientation = getRequestedOrientation();
            // Rotation follows the sensor only after the cover is hidden (video loaded) and while
            // the player's full-screen lock is off.
            if (!$(R.id.iv_bg).visible() && !courseVideoView.isFullScreenLocked()) {
                // Three pairs of gravity code and requested orientation are skipped. In all other
                // cases gravity 3 leaves full screen, gravity 1 enters full screen with true, and
                // any other code calls setFull with false.
                if (3 == gravity && 1 == requestedOrientation) {
                    //恢复的时候转动
                } else if (1 == gravity && requestedOrientation == 0) {
                    //恢复的时候转动
                } else if (2 == gravity && 8 == requestedOrientation) {
                    //旋转180度
                } else {
                    if (3 == gravity) {
                        courseVideoView.exitFull();
                    } else {
                        courseVideoView.setFull(1 == gravity);
                    }
                }
            }
        }
    };

    private void goCourseDetailsBuy() {
        // Opens the buy screen for a result, so onActivityResult can reload the details
        // afterwards.
        CourseRouteUtil.goCourseDetailsBuy(CourseDetailsActivity.this, mCourseInfo, Request_Code_Buy);
        CourseLogUtils.sendT267ClickLog(mCourseId);
    }

    private void buyVip() {
        // Opens the VIP grade screen for a result, with the same reload on return.
        YSCardRouteUtils.goYSCardGradeDetail(this, true, Request_Code_Vip);
        CourseLogUtils.sendT266ClickLog(mCourseId);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent the course id stays null and the requests below are still sent
            // with it.
            mCourseId = intent.getStringExtra(CourseIntent.Id);
        }
        // The details request goes out first; the catalogue is requested only when it comes back
        // in onBind.
        getCourseDetails();
        initViewPager();
        //发送浏览记录
        SupplyDemandDetailPresenter supplyDemandDetailPresenter = $(SupplyDemandDetailPresenter.class);
        // Browse record for this course, with the item type and code as given.
        SupplyDemandRecordRequest supplyDemandRecordRequest = new SupplyDemandRecordRequest("", "Course", mCourseId, 20);
        supplyDemandDetailPresenter.postSupplyDemandRecord(supplyDemandRecordRequest);
    }

    private void getCourseDetails() {
        $(CoursePresenter.class).getCourseDetails(mCourseId);
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        // Builds the three pages in index order. Each gets the course id as an argument; the
        // introduce and evaluate fragments are created once and reused, while a new classmate
        // fragment is made each time.
        for (int i = 0; i < 3; i++) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            if (i == Introduce_Index) {
                titles.add(ResUtils.getString(R.string.course_introduce));
                if (mCourseDetailsIntroduceFragment == null) {
                    mCourseDetailsIntroduceFragment = new CourseDetailsIntroduceFragment();
                    // The introduce fragment's "learning" action moves the pager to the classmate
                    // page.
                    mCourseDetailsIntroduceFragment.setVideoChapterClickListener(mVideoClickListener)
                            .setListener(new OnCourseDetailsIntroduceListener() {
                                @Override
                                public void onLearning() {
                                    ViewPager vp = f(R.id.vp, ViewPager.class);
                                    vp.setCurrentItem(Classmate_Index);
                                }
                            });
                }
                fragment = mCourseDetailsIntroduceFragment;
                bundle.putString(CourseIntent.Id, mCourseId);
            } else if (Evaluate_Index == i) {
                titles.add(ResUtils.getString(R.string.course_evaluate));
                if (mEvaluateFragment == null) {
                    mEvaluateFragment = new CourseDetailsEvaluateFragment();
                }
                bundle.putString(CourseIntent.Id, mCourseId);
                fragment = mEvaluateFragment;
            } else if (Classmate_Index == i) {
                titles.add(ResUtils.getString(R.string.course_classmate));
                fragment = new CourseDetailsClassmateFragment();
                bundle.putString(CourseIntent.Id, mCourseId);
            }
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        MagicIndicator magicIndicator = f(R.id.mi, MagicIndicator.class);
        // A limit of 3 keeps all three pages alive, so the introduce fragment is there when the
        // catalogue arrives.
        viewPager.setOffscreenPageLimit(3);
        // The adapter and the page listener are created only once, so a second call does not
        // attach another listener.
        if (mCommonFragmentStatePagerAdapter == null) {
            mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
            mCommonFragmentStatePagerAdapter.setDestoryItem(true);
            viewPager.setAdapter(mCommonFragmentStatePagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    magicIndicator.onPageSelected(position);
                    Integer t270Position = null;
                    // The page log uses the position plus one: page 0 logs 1, page 2 logs 3.
                    if (position == 0) {
                        //打印到课程信息的浏览记录
                        t270Position = 1;
                    } else if (1 == position) {
                        t270Position = 2;
                    } else if (2 == position) {
                        t270Position = 3;
                    }
                    if (t270Position != null) {
                        CourseLogUtils.sendT270ClickLog(t270Position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    magicIndicator.onPageScrollStateChanged(state);
                }
            });
        }
        // The fragment list replaces the adapter's items, and the pager is moved back to the first
        // page.
        mCommonFragmentStatePagerAdapter.setItems(true, fragmentList);
        viewPager.setCurrentItem(0);

        // Tab titles follow the fragment order; the indicator gets normal, selected and line
        // colours and two sizing values.
        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(this, viewPager, titles,
                new MagicIndicatorInfo(ResUtils.getColor(R.color.gray_999999),
                        ResUtils.getColor(R.color.black_333333),
                        ResUtils.getColor(R.color.theme_main),
                        2,
                        1));
        appCommonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(appCommonNavigator);
    }

    private void showEvaluate(boolean isShowEvaluate) {
        CourseDetailsBottomView courseDetailsBottomView = f(R.id.bv, CourseDetailsBottomView.class);
        courseDetailsBottomView.showEvaluate(isShowEvaluate);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // The buy event comes from video completion; landscape full screen is left first so the
        // dialog shows in portrait.
        if (event.isIt(CourseEvent.Course_Details_Buy)) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                CourseVideoView courseVideoView = f(R.id.v_operation, CourseVideoView.class);
                courseVideoView.exitFull();
            }
            showBuyDialog();
        }
    }

    private void showBuyDialog() {
        CourseDetailsBottomView courseDetailsBottomView = f(R.id.bv, CourseDetailsBottomView.class);
        boolean showBuy = courseDetailsBottomView.isShowBuy();
        boolean showBuyOriginalPrice = courseDetailsBottomView.isShowBuyOriginalPrice();
        boolean showBuyVip = courseDetailsBottomView.isShowBuyVip();
        // No dialog appears when the bottom bar shows none of the three purchase options.
        if (!showBuy && !showBuyOriginalPrice && !showBuyVip) {
            return;
        }
        // The centre button appears only for the original-price option; the right button opens VIP
        // when the VIP option shows and the plain buy screen otherwise.
        $(CustomBaseThreeDialog.class)
                .setCenter(showBuyOriginalPrice ? R.string.course_original_price_purchase : null)
                .setCenterColor(R.color.blue_52BBFF)
                .setListener(new CustomBaseThreeDialogListener() {
                    @Override
                    public void onCenter(Object object) {
                        goCourseDetailsBuy();
                    }
                }, null)
                .setTitleText(R.string.course_go_buy_tips)
                .setLeft(R.string.cancel)
                .setRight(showBuyVip ? R.string.course_open_vip : R.string.course_go_buy)
                .setListener(new CustomBaseDialogListener() {
                    @Override
                    public void onLeft(Object object) {

                    }

                    @Override
                    public void onRight(Object object) {
                        if (showBuyVip) {
                            buyVip();
                        } else {
                            goCourseDetailsBuy();
                        }
                    }
                }, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the evaluate screen resets the evaluation list; a return from buy or VIP
        // reloads the details, which also refreshes the catalogue and bottom bar through onBind.
        if (Request_Code_Evaluate == requestCode) {
            if (mEvaluateFragment != null) {
                mEvaluateFragment.reset();
            }
        } else if (Request_Code_Buy == requestCode || Request_Code_Vip == requestCode) {
            getCourseDetails();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape (either way round) the back key only leaves full screen; a second press
        // then closes the screen.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            // Reverse landscape is covered here as well as landscape.
            CourseVideoView courseVideoView = f(R.id.v_operation, CourseVideoView.class);
            courseVideoView.exitFull();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CourseVideoView courseVideoView = f(R.id.v_operation, CourseVideoView.class);
        // The video surface is reset each time the screen comes back, and the shake sensor is
        // restarted, to pair with onPause.
        courseVideoView.reSetSurface();
        CourseSensorUtils.newInstance().start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CourseVideoView courseVideoView = f(R.id.v_operation, CourseVideoView.class);
        // Pauses playback and stops the sensor while the screen is hidden.
        courseVideoView.pauseClick();
        CourseSensorUtils.newInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //发送浏览记录
        if (mStartTime != null) {
            long outTime = System.currentTimeMillis() - mStartTime;
            CourseLogUtils.sendCourseDetailsExposureLog(getClass().getSimpleName(), mCourseId, outTime);
        }
        CourseVideoView courseVideoView = f(R.id.v_operation, CourseVideoView.class);
        // Final record for the span still open when the screen closes.
        postCourseRecord(courseVideoView.getCurrProgress());
    }

    @Override
    public boolean onBind(String url, Object requestData, NetWorkBindInfo<?> bindInfo, Object responseData, Object extras, boolean success) {
        if (CourseApis.Get_Course_Details.equals(url)) {
            //详情
            if (responseData instanceof CommonCourseInfo) {
                mCourseInfo = (CommonCourseInfo) responseData;
                String courseImage = mCourseInfo.getCoverUrl();
                $(R.id.iv_bg).image(TextUtils.isEmpty(courseImage) ?
                        R.drawable.business_bossincourse_ic_def : courseImage);
            }
            $(CoursePresenter.class).getCourseDetailsCatalog(mCourseId);
        } else if (CourseApis.Get_Course_Details_Catalog.equals(url)) {
            //目录 - 获取成功再展示界面
            boolean isHasTrial = false;
            // Custom positions are set to indexes 0..n-1, and one entry with try-for-free "1" is
            // enough to turn on the trial option.
            if (responseData instanceof List) {
                mCatalogList = (List<CourseCatalogueInfo>) responseData;
                for (int i = 0; i < mCatalogList.size(); i++) {
                    mCatalogList.get(i).setCustomPosition(i);
                }
                for (CourseCatalogueInfo info : mCatalogList) {
                    String tryForFree = info.getTryForFree();
                    if ("1".equals(tryForFree)) {
                        isHasTrial = true;
                        break;
                    }
                }
            }
            //课程详情+目录 加载完成后设置
            if (mCourseDetailsIntroduceFragment != null) {
                mCourseDetailsIntroduceFragment.initView(mCourseInfo, mCatalogList);
            }
            //底部
            f(R.id.bv, CourseDetailsBottomView.class).initView(mCourseInfo, isHasTrial);
        } else if (CourseApis.Get_Course_Details_Catalog_Fan_Shu.equals(url)) {
            // The overlay shown by updateSection is closed before the response is checked.
            $(LoadingProxy.class).close();
            String videoUrl = null;
            if (responseData instanceof CourseCatalogueInfo) {
                CourseCatalogueInfo info = (CourseCatalogueInfo) responseData;
                // The MP4 link is preferred and the general full link is the fallback. The result
                // is cached on the saved chapter so later picks play it directly, and playback
                // uses the progress and free-time percent saved by updateSection.
                videoUrl = info.getFullLinkMp4();
                if (TextUtils.isEmpty(videoUrl)) {
                    videoUrl = info.getFullLink();
                }
                mCourseCatalogueInfo.setFanshuVideoLink(videoUrl);
                setVideoData(null, mProgress, mFreeTimePercent, videoUrl);
            }
        }
        // Every response is also passed to the base class.
        return super.onBind(url, requestData, bindInfo, responseData, extras, success);
    }

    private void setNavBarView(Object contentRes) {
        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        if (navBarView == null) {
            return;
        }
        NavBarViewInfo navBarViewInfo = navBarView.getViewInfo();
        // Only the left back icon changes; the rest of the nav-bar info is kept.
        navBarViewInfo.left1Info.contentRes = contentRes;
        navBarView.setViewInfo(navBarViewInfo);
    }

    private void share() {
        // The share record is posted before the details check, so it is sent even when the course
        // has not loaded.
        ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
        shareArticleRequest.setTarId(mCourseId);
        shareArticleRequest.setType(20);
        SharePresenter sharePresenter = $(SharePresenter.class);
        sharePresenter.postSupplyDemandShare(shareArticleRequest);

        if (mCourseInfo == null) {
            return;
        }
        CourseLogUtils.sendT003ClickLog(23, mCourseId);
        // The loading overlay stays until the cover bitmap is ready, the load fails or is cleared.
        $(LoadingProxy.class).show(false);
        //加载图片
        RequestBuilder<Bitmap> asBitmap = Glide.with(this).asBitmap();
        // The cover bitmap is used as both images passed to the share call; the overlay closes on
        // success, failure or clear.
        asBitmap.load(mCourseInfo.getCoverUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        $(LoadingProxy.class).close();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        $(LoadingProxy.class).close();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ShareUtils.shareCourseDetails(mCourseInfo.getName(), "", "",
                                resource, resource, mCourseId, null);
                        $(LoadingProxy.class).close();
                    }
                });
    }

}
