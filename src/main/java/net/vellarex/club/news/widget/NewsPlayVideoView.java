/*
 * Shows a video cover with its total length and opens playback when the root is tapped. An
 * attached OnNewsPlayVideoClickListener takes over the tap entirely; without one the view opens
 * the media player with the stored video path. The setters return this so a caller can chain
 * cover, duration and path in one expression.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.DateUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarysketch.RoundSketchImageView;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonysh.utils.ImageUtils;
import net.vellarex.club.news.R;
import net.vellarex.club.news.listener.OnNewsPlayVideoClickListener;

public class NewsPlayVideoView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Initialized before the constructor body runs, so this first getHolder call receives a null
     * mHolder.
     */
    private final WidgetHolder mHolder = getHolder();
    private final Context mContext;
    private String mVideoPath;
    private OnNewsPlayVideoClickListener mListener;

    public NewsPlayVideoView(Context context) {
        this(context, null);
    }

    public NewsPlayVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsPlayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        // Assigned after init, which is fine because only onClick reads mContext.
        mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.news_widget_play_video, this);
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.cl_root).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.cl_root == id) {//播放视频
            // A set listener replaces the default behaviour, and mVideoPath is ignored in that
            // case.
            if (mListener != null) {
                mListener.onClick();
            } else {
                // A null or empty path makes the tap do nothing.
                if (TextUtils.isEmpty(mVideoPath)) {
                    return;
                }
                MediaRouteUtil.goMediaVideoPlayActivity(mContext, mVideoPath);
            }
        }
    }

    public NewsPlayVideoView setCover(Object cover) {
        getHolder().$(R.id.iv).image(cover);
        return NewsPlayVideoView.this;
    }

    //加载封面
    public NewsPlayVideoView setCover(String imageUrl, String videoUrl) {
        // Both URLs must be non-null, or the current cover is left unchanged; empty strings still
        // pass.
        if (null != imageUrl && null != videoUrl) {
            RoundSketchImageView riv = getHolder().f(R.id.iv, RoundSketchImageView.class);
            ImageUtils.setVideoSingleImage(riv, imageUrl, videoUrl);
        }
        return NewsPlayVideoView.this;
    }

    public NewsPlayVideoView setVideoCover(Object cover) {
        getHolder().$(R.id.iv).image(cover);
        // The image view's existing layout params object is changed in place to full width and a
        // 200dp height, with center-crop scaling.
        RoundSketchImageView riv = getHolder().f(R.id.iv, RoundSketchImageView.class);
        if (riv != null) {
            riv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = riv.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) ResUtils.dpToPx(200);
        }
        return NewsPlayVideoView.this;
    }

    //设置播放总时长
    public NewsPlayVideoView setTotalTime(String duration) {
        String time;
        // A null or empty duration shows the placeholder text from common_video_time_init.
        if (TextUtils.isEmpty(duration)) {
            time = ResUtils.getString(R.string.common_video_time_init);
        } else {
            // duration is a whole number of seconds converted to milliseconds, so "75" passes
            // 75000 to DateUtils.formatTime; non-numeric text makes parseInt throw.
            time = DateUtils.formatTime(Integer.parseInt(duration) * 1000);
        }
        getHolder().$(R.id.tv).text(time);
        return NewsPlayVideoView.this;
    }

    public NewsPlayVideoView setVideoPath(String videoPath) {
        mVideoPath = videoPath;
        return this;
    }

    /**
     * Passing null restores the default tap behaviour of opening the player with mVideoPath.
     */
    public void setListener(OnNewsPlayVideoClickListener listener) {
        mListener = listener;
    }
}
