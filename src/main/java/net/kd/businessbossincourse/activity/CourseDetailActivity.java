/*
 * Course detail screen: it loads a course by the id passed in the intent, shows an introduction
 * tab and a catalogue tab, and plays catalogue sections in the embedded CourseVideoView. The
 * detail request started in initData comes back through onBind, which fills the introduction or
 * closes the screen on failure. Each path that starts a section (study button, chapter click,
 * video controls, completion) goes through updateSection, which records the index and content id
 * that completion and checkVideo compare against. Studying needs a login through the CourseManager
 * proxy; a pending request is held in mIsToStudy and replayed on a token-success event.
 */
package net.kd.businessbossincourse.activity;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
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
import net.kd.businessbossincourse.CourseManager;
import net.kd.businessbossincourse.R;
import net.kd.businessbossincourse.fragment.CourseCatalogueFragment;
import net.kd.businessbossincourse.fragment.CourseIntroductionFragment;
import net.kd.businessbossincourse.listener.OnChapterClickListener;
import net.kd.businessbossincourse.listener.OnCourseVideoOperationListener;
import net.kd.businessbossincourse.listener.OnSensorGravityListener;
import net.kd.businessbossincourse.utils.CourseSensorUtils;
import net.kd.businessbossincourse.utils.CourseTabLayoutUtils;
import net.kd.businessbossincourse.widget.CourseTagBeforeTextView;
import net.kd.businessbossincourse.widget.CourseVideoView;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.constantevent.event.CommonOauthEvent;
import net.kd.functionalivideo.player.constants.VideoPlayerConfig;
import net.kd.functionwidget.common.utils.AnimatFactory;
import net.kd.modelbossincourse.CourseCatalogueInfo;
import net.kd.modelbossincourse.CourseDetailInfo;
import net.kd.servicebossincourse.data.CourseApis;
import net.kd.servicebossincourse.intent.CourseIntent;
import net.kd.servicebossincourse.presenter.CoursePresenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 课程详情界面
 */
@NoneSmartSwipe
public class CourseDetailActivity extends BaseActivity<CommonHolder> {

    private static final String TAG = "CourseDetailActivity";

    /**
     * Falls back to 0 when the intent carries no course id extra.
     */
    private long mCourseId;
    /**
     * Null until the detail request succeeds; initIntroduce dereferences it, so it only runs from
     * the success branch of onBind.
     */
    private CourseDetailInfo mIntroductionInfo;
    /**
     * Catalogue index of the section last started by setVideoData; indexOf yields -1 if the
     * section is not in the catalogue list.
     */
    private int mCurrPlayVideoPosition;
    /**
     * Content id of the section now loaded; the completion listener compares against it to tell
     * whether the next entry is the same one.
     */
    private long mArticleId;

    /**
     * Set when the study button is pressed while logged out, so the press can be repeated after
     * login succeeds.
     */
    private boolean mIsToStudy = false;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return R.layout.business_bossincourse_activity_detail;
    }

    /**
     * @desc 初始化布局数据
     */
    @Override
    public void initLayout() {

        LogUtils.d("MainActivity", "跳转到课程详情");

        // These are static fields of VideoPlayerConfig, so the values set here stay in place after
        // this screen closes.
        VideoPlayerConfig.mServerUrl = "https://media-dev.example/";

        VideoPlayerConfig.mStsAction = "group-svc/media/stsToken";
        VideoPlayerConfig.mRegion = "cn-shanghai";

        mCourseId = getIntent().getLongExtra(CourseIntent.Course_Id, 0);
        // The introduction and catalogue fragments are reached again elsewhere in this class via
        // the same class and the "介绍" / "目录" keys.
        $(CommonFragmentStatePagerAdapter.class)
                .setDestoryItem(true)
                .setTitles(R.string.course_introduce, R.string.course_catalogue)
                .setItems(true,
                        $(CourseIntroductionFragment.class, "介绍").setTag(1L),
                        $(CourseCatalogueFragment.class, "目录").setVideoChapterClickListener(mVideoClickListener).setCourseId(mCourseId).setTag(2L));

        $(R.id.vp_content).adapter($(CommonFragmentStatePagerAdapter.class));
        f(R.id.tl_tab, TabLayout.class).setupWithViewPager(f(R.id.vp_content, ViewPager.class));
        // The tab listener is only added in initEvent, so the initial tab is styled directly a few
        // lines below instead of through that listener.
        f(R.id.tl_tab, TabLayout.class).getTabAt(0).select();

        // The toolbar covers the status bar plus 50dp, and the video area below is pushed down by
        // the same amount so it starts under the toolbar.
        $(R.id.rl_toolbar).heightPx(ResUtils.dpToPx(50) + ResUtils.getStatusBarHeight());
        f(R.id.v_operation, CourseVideoView.class).setVideoCompletionListener(mVideoCompletionListener);

        initOperation();
        CourseTabLayoutUtils.setTabSelected(f(R.id.tl_tab, TabLayout.class).getTabAt(0), true);

        // Height keeps a 16:9 frame from the screen width, e.g. 1080 px wide gives 1080 * 9 / 16 =
        // 607 px with integer division.
        $(R.id.rl_video)
                .marginTopPx(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(50))
                .heightPx(ResUtils.getScreenWidth() * 9/16);

        $(R.id.fl_cover).heightPx(ResUtils.getScreenWidth() * 9 / 16);
        CourseSensorUtils.newInstance().setOnShakeListener(mGravityLiatener);
    }

    /**
     * @desc 初始化事件监听
     */
    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_back, R.id.stv_study, R.id.tv_feedback, R.id.iv_feedback);
        f(R.id.abl_appbar, AppBarLayout.class).addOnOffsetChangedListener(mAppBarOffsetChangeListener);
        f(R.id.tl_tab, TabLayout.class).addOnTabSelectedListener(mTabListener);
    }

    /**
     * @desc 初始化数据
     */
    @Override
    public void initData() {
        // The response is delivered to onBind under CourseApis.Get_Course_Detail.
        $(CoursePresenter.class).getCourseDetail(mCourseId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Assumes a proxy was set on CourseManager. Coming back without being logged in drops a
        // pending study request, so a later unrelated token event does not start playback.
        if (!CourseManager.getInstance().getProxy().isLogin()) {
            if (mIsToStudy){
                mIsToStudy = false;
            }
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Repeats the study button press the user made before being sent to login; the flag is
        // cleared first so the replayed click, now logged in, is handled only once.
        if (event.isIt(CommonOauthEvent.Token_Success)){
            if (mIsToStudy){
                mIsToStudy = false;
                f(R.id.stv_study).performClick();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back){
            // In landscape onBackPressed only leaves full screen, but finish still closes the
            // screen afterwards.
            onBackPressed();
            finish();
        } else if (id == R.id.stv_study){
            if (!CourseManager.getInstance().getProxy().isLogin()){
                mIsToStudy = true;
                CourseManager.getInstance().getProxy().goToLogin();
            } else {
                // A press while a video is playing is ignored, so playback is not restarted from
                // the first section.
                if (f(R.id.v_operation, CourseVideoView.class).isPlaying()) {
                    return;
                }

                // Switches to the catalogue tab so the highlighted section is visible.
                f(R.id.tl_tab, TabLayout.class).getTabAt(1).select();
                // Nothing is played while the catalogue is empty; the null check covers a null first
                // entry.
                if ($(CourseCatalogueFragment.class, "目录").getCatalogue().isEmpty()) {
                    return;
                }
                CourseCatalogueInfo sectionInfo = $(CourseCatalogueFragment.class, "目录").getCatalogue().get(0);
                if (sectionInfo != null){
                    updateSection(sectionInfo);
                }

                // Highlights the entry that was started, which is the first catalogue entry.
                $(CourseCatalogueFragment.class, "目录").setSelectStatus($(CourseCatalogueFragment.class, "目录").getCatalogue().indexOf(sectionInfo));
            }

        }
    }

    @Override
    public void onBackPressed() {
        // 如果是全屏模式, 则退出全屏播放
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE){
            f(R.id.v_operation, CourseVideoView.class).exitFull();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean onBind(String api, Object taskObj, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        // Only the course detail response is handled here; every response is still passed on to
        // the base class.
        if (api.equals(CourseApis.Get_Course_Detail)){
            if (isSuccess){
                mIntroductionInfo = (CourseDetailInfo) data;
                initIntroduce();
            } else {
                // A failed detail request closes the screen half a second later instead of leaving
                // it without data.
                getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        }
        return super.onBind(api, taskObj, bindInfo, data, response, isSuccess);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback surface is reset on resume and the gravity sensor restarted; onPause pauses the
        // video and stops the sensor, so rotation is only tracked while visible.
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
     * Calls setExpanded(false) on the app bar, which collapses it.
     */
    public void unFoldAppBar(){
        f(R.id.abl_appbar, AppBarLayout.class).setExpanded(false);
    }

    /**
     * @desc 初始化课程介绍
     */
    private void initIntroduce(){
        $(CourseIntroductionFragment.class, "介绍").setCourseIntroductionInfo(mIntroductionInfo);
        List<String> tags = new ArrayList<>();
        // The title shows one tag, the course kind name.
        tags.add(mIntroductionInfo.courseKindName);
        f(R.id.tbtv_course_title, CourseTagBeforeTextView.class).setContentAndTag(mIntroductionInfo.name, tags);
        $(R.id.tv_top_title).text(mIntroductionInfo.name);

        // An empty cover URL falls back to the module's default drawable.
        $(R.id.iv_course_cover)
                .image(TextUtils.isEmpty(mIntroductionInfo.coverUrl) ? R.drawable.business_bossincourse_ic_def : mIntroductionInfo.coverUrl);
    }

    /**
     * @desc 初始化视频控制
     */
    private void initOperation(){
        f(R.id.v_operation, CourseVideoView.class).setRootView(f(R.id.rl_root, RelativeLayout.class), f(R.id.rl_video, RelativeLayout.class))
                .setOperationListener(mVideoOperationListener);
    }

    /**
     * @desc 设置播放视频和位置
     * @param videoUrl 视频 vid
     * @param position 位置
     */
    private void setVideoData(String videoUrl, int position){
        f(R.id.v_operation, CourseVideoView.class).startVideo(videoUrl);
        mCurrPlayVideoPosition = position;
        // Hiding the cover also enables the gravity listener, which ignores rotation while the
        // cover is visible.
        $(R.id.iv_course_cover).visible(false);
    }

    /**
     * @desc 更新所需要播放的视频
     * @param sectionInfo 小节信息
     */
    private void updateSection(CourseCatalogueInfo sectionInfo){
        LogUtils.d(this, "mArticleId->" + mArticleId + ", sectionInfo.getArticleId()->" + sectionInfo.contentId + ", mProgress->" + f(R.id.v_operation, CourseVideoView.class).getCurrProgress());

        // Clears the player's previous state before the new section is loaded.
        f(R.id.v_operation, CourseVideoView.class).resetData();
        mArticleId = sectionInfo.contentId;

        // Only the first section played finds the video area hidden, so the layout change runs
        // once.
        if (!$(R.id.rl_video).visible()){
            initVideoLayout();
        }

        f(R.id.v_operation, CourseVideoView.class).setHTitle(sectionInfo.title);
        // The index is looked up in the current catalogue list, giving -1 if this instance is not
        // in it.
        setVideoData(sectionInfo.vid, $(CourseCatalogueFragment.class, "目录").getCatalogue().indexOf(sectionInfo));
    }

    /**
     * @desc 初始化视频播放布局
     */
    private void initVideoLayout(){
        $(R.id.rl_video).visible(true);
        // The cover shrinks to the 16:9 video height minus the header, e.g. 607 - 150 = 457 px for
        // a 150 px header.
        $(R.id.fl_cover).heightPx(ResUtils.getScreenWidth() * 9 / 16 - $(R.id.rl_head).height());

        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) f(R.id.fl_cover, FrameLayout.class).getLayoutParams();
        // Clearing the scroll flags stops the cover from collapsing with the app bar while a video
        // is shown.
        layoutParams.setScrollFlags(0);
        f(R.id.fl_cover, FrameLayout.class).setLayoutParams(layoutParams);
        // The top placeholder takes the header's height so content below stays aligned with the
        // fixed video.
        $(R.id.fl_top).visible(true).heightPx($(R.id.rl_head).height());
        $(CourseCatalogueFragment.class, "目录").setIsFixation(true);
    }

    /**
     * The offset i runs from 0 when expanded to -totalScroll when fully collapsed.
     */
    private AppBarLayout.OnOffsetChangedListener mAppBarOffsetChangeListener = (appBarLayout, i) -> {
        int totalScroll = f(R.id.abl_appbar, AppBarLayout.class).getTotalScrollRange();
        // With nothing to scroll the comparisons below would treat the bar as collapsed at offset
        // 0, so they are skipped.
        if (totalScroll == 0) {
            return;
        }
        // The top title fades in once the bar is within 6dp of fully collapsed, e.g. totalScroll
        // 400 px and 6dp = 18 px means from offset -382 on; the visibility check keeps the fade
        // from repeating on every offset change.
        if (-i >= totalScroll  - ResUtils.dpToPx(6) && !$(R.id.tv_top_title).visible()) {
            AnimatFactory.transitionFadeImg((ViewGroup) $(R.id.tv_top_title).getView().getParent(), 250L);
            $(R.id.tv_top_title).visible(true);
        } else if (-i < totalScroll - ResUtils.dpToPx(6)) {
            $(R.id.tv_top_title).visible(false);
        }

    };

    private IPlayer.OnCompletionListener mVideoCompletionListener = new IPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            LogUtils.d(this, "onComplete");

            // The catalogue fragment chooses the index of the section to play next.
            int nextPosition = $(CourseCatalogueFragment.class, "目录").getNextVideo();
            CourseCatalogueInfo sectionInfo = $(CourseCatalogueFragment.class, "目录").getCatalogue().get(nextPosition);
            LogUtils.d(this, "getRequestedOrientation()->" + getRequestedOrientation());
            // When the chosen entry is the section already loaded, playback is paused instead of
            // restarted.
            if (sectionInfo.contentId == mArticleId){
                f(R.id.v_operation, CourseVideoView.class).pauseClick();
                return;
            }
            updateSection(sectionInfo);
            $(CourseCatalogueFragment.class, "目录").setSelectStatus(nextPosition);
        }
    };

    private OnCourseVideoOperationListener mVideoOperationListener = new OnCourseVideoOperationListener() {
        @Override
        public List<CourseCatalogueInfo> getCatalogue() {
            return $(CourseCatalogueFragment.class, "目录").getCatalogue();
        }

        @Override
        public void updateSelectVideo(CourseCatalogueInfo sectionInfo) {
            updateSection(sectionInfo);
            $(CourseCatalogueFragment.class, "目录").setSelectStatus($(CourseCatalogueFragment.class, "目录").getCatalogue().indexOf(sectionInfo));
        }

        @Override
        public void checkVideo() {
            LogUtils.d(this, "mProgress->" + f(R.id.v_operation, CourseVideoView.class).getCurrProgress() + ", mVideoPlayer.isCompletion()->" + f(R.id.v_operation, CourseVideoView.class).isVideoCompletion());
            // If the catalogue's highlighted position has drifted from the recorded one, the
            // recorded section is started again and highlighted so both agree.
            if ($(CourseCatalogueFragment.class, "目录").getCurrPlayPosition() != mCurrPlayVideoPosition){
                updateSection($(CourseCatalogueFragment.class, "目录").getCatalogue().get(mCurrPlayVideoPosition));
                $(CourseCatalogueFragment.class, "目录").setSelectStatus(mCurrPlayVideoPosition);
            }
        }
    };

    private OnChapterClickListener mVideoClickListener = new OnChapterClickListener() {
        @Override
        public void click(CourseCatalogueInfo sectionInfo) {
            updateSection(sectionInfo);
        }
    };

    /**
     * Restyles tabs as they gain or lose selection; reselection needs no change.
     */
    private TabLayout.OnTabSelectedListener mTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            CourseTabLayoutUtils.setTabSelected(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            CourseTabLayoutUtils.setTabSelected(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private OnSensorGravityListener mGravityLiatener = new OnSensorGravityListener() {
        @Override
        public void onChanged(int orientation) {
            // Rotation is ignored before any video starts (cover still shown) and while full
            // screen is locked.
            if ($(R.id.iv_course_cover).visible() || f(R.id.v_operation, CourseVideoView.class).isFullScreenLocked()) {
                return;
            }

            // 传感器方向已与当前屏幕方向一致时不处理
            if ((orientation == 3 && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    || (orientation == 1 && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    || (orientation == 2 && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)) {
                return;
            }

            // The code pairs 3 with portrait, 1 with landscape and 2 with reverse landscape. Value
            // 3 leaves full screen.
            if (orientation == 3) {
                f(R.id.v_operation, CourseVideoView.class).exitFull();
            } else {
                // Value 1 passes true; any other value, including 2, passes false.
                f(R.id.v_operation, CourseVideoView.class).setFull(orientation == 1);
            }
        }
    };
}
