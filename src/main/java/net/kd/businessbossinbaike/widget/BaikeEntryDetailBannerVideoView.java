/*
 * Wraps a video view from a routed video provider inside a FrameLayout for the entry detail
 * banner. The constructor creates a listener whose callbacks do nothing, then initLayout empties
 * fl_root, asks the provider for a common video view bound to that listener and adds it. setVid,
 * start and pause then forward to that view's player.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.R;
import net.kd.modelbossinvideo.IVideoProvider;
import net.kd.modelbossinvideo.IVideoView;
import net.kd.modelbossinvideo.OnVideoViewListener;

public class BaikeEntryDetailBannerVideoView extends FrameLayout
        implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;
    private IVideoView mVideoView;
    private OnVideoViewListener mVideoListener;

    public BaikeEntryDetailBannerVideoView(Context context) {
        this(context, null);
    }

    public BaikeEntryDetailBannerVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaikeEntryDetailBannerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        // Created before init because initLayout passes it to getCommonVideoView. Every callback
        // is empty, so progress, click and speed events from the player are ignored.
        mVideoListener = new OnVideoViewListener() {
            @Override
            public void changeProgress(double progress, String currentProgress, String totalProgress) {
            }

            @Override
            public void simpleClick() {
            }

            @Override
            public void longClick() {
            }

            @Override
            public void doubleClick() {
            }

            @Override
            public void updateSpeed(String videoRate) {
            }

            @Override
            public void hideControlView() {
            }
        };
        init(context);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_entry_detail_banner_video, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Removes any children already in fl_root, so that only the one video view added below
        // stays attached.
        if (mHolder.f(R.id.fl_root, FrameLayout.class).getChildCount() != 0) {
            mHolder.f(R.id.fl_root, FrameLayout.class).removeAllViews();
        }
        // The provider is looked up twice: once for this null-check log and again for the real
        // call below.
        LogUtils.d(this, "是否为null->" + (mHolder.$(IVideoProvider.class, "/kd_servicevideo/provider/VideoProvider") == null));
        mVideoView = mHolder.$(IVideoProvider.class, "/kd_servicevideo/provider/VideoProvider").getCommonVideoView(this, mVideoListener);
        mHolder.f(R.id.fl_root, FrameLayout.class).addView(mVideoView);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * Starts playback of the given vid through the player. Like start and pause, it relies on
     * mVideoView having been set by initLayout during construction.
     */
    public void setVid(String vid) {
        LogUtils.d(this, "设置vid");
        mVideoView.getPlayer().startVideo(vid);
    }

    public void start() {
        mVideoView.getPlayer().start();
    }

    public void pause() {
        mVideoView.getPlayer().pause();
    }

}
