/*
 * Plays a video either through the parent class's channel and video flow or, after setDataSource
 * with a URL or Uri, through an Aliyun render view inflated into a second layout. The flag
 * isStartByChannelId picks the path in almost every override, so one of the two setDataSource
 * variants must be called before start(). In URL mode, start() inflates and wires the render view
 * when it is first needed, and the player's prepared and error callbacks update shared flags.
 * start, resume, onExpose and the prepared callback read those flags to choose between preparing
 * again, resuming, or pausing. Player errors are reported to onLoginWatcher with a reused
 * WatcherParams.
 */
package com.easefun.polyv.livecloudclass.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.media.widget.PLVLCVideoLoadingLayout2;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.mediasdk.example.widget.media.IjkVideoView;

import java.io.Serializable;

import net.kd.baseutils.utils.AudioUtils;
import net.kd.baseutils.utils.NetStateUtils;
import net.kd.functionalivideo.player.widget.AliyunRenderView;
import net.kd.libraryviewexpose.task.ViewExposeTask;
import net.kd.polyvlivebase.LiveManager;
import net.kd.polyvlivebase.listener.IViewer;
import net.kd.polyvlivebase.listener.IWatcherParams;

/**
 * @title 阿里播放器 播放器的视频view
 */
public class PLVLCCloudClassVideoView2 extends PLVLCCloudClassVideoView {
	private AliyunRenderView aliyunRenderView;
	private Uri uri;
	private String url;
	/**
	 * Stays null until the first URL-mode onCreate; onCreate uses its presence to choose between
	 * inflating a new layout and reusing the existing one.
	 */
	private ViewGroup rootView2;
	private PLVLCVideoLoadingLayout2 loadingLayout;

	// 是否调用了setDataSource(channelId, videoId)方法，区别使用父类还是使用子类的初始化流程
	private boolean isStartByChannelId;

	/**
	 * A single instance, refreshed by updateWatcherParams before each error report.
	 */
	private WatcherParams params=new WatcherParams();
	/**
	 * Set once start() has run in URL mode. It is cleared when setDataSource receives a different
	 * non-empty URL, so the next start prepares the new source instead of resuming the old one.
	 */
	private boolean hadStart2;
	private boolean hadErrorDemuxerOpenstream;
	/**
	 * True after any player error until the next successful prepare. It makes start() prepare again.
	 */
	private boolean hadError2;
	/**
	 * Tracks playing state in URL mode, because isPlaying reads this flag instead of querying the
	 * player. start and resume set it before playback begins, and onPrepared starts playback only
	 * if it is still true.
	 */
	private boolean isAliViewVideoPlaying;
	/**
	 * Set when a started view is paused by going off-screen without autoPlay, so becoming visible
	 * again resumes it; an explicit pause() clears it.
	 */
	private boolean hadPlayingOnVisible2;

	private IjkVideoView ijkVideoView;

	public PLVLCCloudClassVideoView2(Context context) {
		this(context, null);
	}

	public PLVLCCloudClassVideoView2(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public PLVLCCloudClassVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (isStartByChannelId) {
			super.onCreate(savedInstanceState);
		} else {
			// The first call inflates the layout and takes the full initView path; later calls
			// only reload the data source into the existing render view.
			boolean isCreateRootView = rootView2 == null;
			if (isCreateRootView) {
				rootView2 = (ViewGroup) View.inflate(activity, R.layout.plvlc_cloudclass_video_view2, null);
				addView(rootView2);
				ViewGroup.LayoutParams layoutParams = rootView2.getLayoutParams();
				// The height follows the current width and screenRadio: a width of 1080 and a
				// ratio of 1.5 give a height of 720.
				layoutParams.height = (int) (getWidth() / screenRadio);
			}
			if (isCreateRootView) {
				initView();
			} else {
				initViewWithLiveRoomDataManager();
			}
			// Listeners are attached only when the layout is first inflated, so repeated onCreate
			// calls never register them twice.
			if (isCreateRootView) {
				observeIjkVideoView();
			}
		}
	}


	@Override
	protected void initView() {
		if (isStartByChannelId) {
			super.initView();
		} else {
			loadingLayout = rootView2.findViewById(R.id.video_loading_view2);
			aliyunRenderView = rootView2.findViewById(R.id.ali_video_view);
			loadingLayout.bindVideoView(aliyunRenderView);
			UrlSource urlSource = new UrlSource();
			// A Uri takes precedence over a URL; each setDataSource variant clears the other, so
			// only one is set at a time.
			urlSource.setUri(uri == null ? url : uri.toString());
			aliyunRenderView.setDataSource(urlSource);
		}
	}

	@Override
	protected void initViewWithLiveRoomDataManager() {
		if (isStartByChannelId) {
			super.initViewWithLiveRoomDataManager();
		}else {
			UrlSource urlSource = new UrlSource();
			urlSource.setUri(uri == null ? url : uri.toString());
			aliyunRenderView.setDataSource(urlSource);
		}
	}

	/*********************************调用的方法**********************************/
	@Override
	public PLVLCCloudClassVideoView setDataSource(AppCompatActivity activity, String channelId, String videoId) {
		// From this point every override in this class routes to the parent's implementation.
		this.isStartByChannelId = true;
		return super.setDataSource(activity, channelId, videoId);
	}

	public PLVLCCloudClassVideoView2 setDataSource(AppCompatActivity activity, String url) {
		// Setting the same URL again, or an empty one, keeps hadStart2, so a later start resumes
		// instead of preparing again.
		if (!TextUtils.isEmpty(url) && !url.equals(this.url)) {
			hadStart2 = false;
		}
		this.activity = activity;
		this.url = url;
		this.uri = null;
		this.isStartByChannelId = false;
		return this;
	}

	@Deprecated
	public PLVLCCloudClassVideoView2 setDataSource(AppCompatActivity activity, Uri uri) {
		if (this.uri != uri) {
			hadStart2 = false;
		}
		this.activity = activity;
		this.uri = uri;
		this.url = null;
		this.isStartByChannelId = false;
		return this;
	}

	@Override
	protected void onExpose(boolean isVisibleToUser, View parent, ViewExposeTask viewExposeTask) {
		if (isStartByChannelId) {
			super.onExpose(isVisibleToUser,parent,viewExposeTask);
		}else {
			// When the view becomes visible with autoPlay, it resumes if it was already started
			// and starts otherwise. Without autoPlay, it resumes only if going off-screen had
			// paused it. When hidden, autoPlay pauses without setting the flag, while a started
			// non-autoPlay view records hadPlayingOnVisible2 before pausing.
			if (isVisibleToUser) {
				if (autoPlay && !isPlaying() && hasDataSource()) {
					if (hadStart2) {
						resume();
					} else {
						start();
					}
				} else if (hadPlayingOnVisible2 && !isPlaying()) {
					resume();
				}
			} else {
				if (autoPlay && isPlaying()) {
					performPause();
				} else if (hadStart2 && isPlaying()) {
					hadPlayingOnVisible2 = true;
					performPause();
				}
			}
		}
	}


	@Override
	public void setPlayerMute(boolean mute) {
		super.setPlayerMute(mute);
	}

	@Override
	public void setPlayerVolume(int volume) {
		if (isStartByChannelId) {
			super.setPlayerVolume(volume);
		}else {
			// URL mode reads and writes the device music-stream volume through AudioUtils instead
			// of a per-player volume.
			AudioUtils.Music.setVolume(volume);
		}
	}

	@Override
	public int getPlayerVolume() {
		if (isStartByChannelId) {
			return super.getPlayerVolume();
		}else {
			return AudioUtils.Music.getVolume();
		}
	}

	/**
	 * 播放器声音是否静音
	 */
	@Override
	public boolean isPlayerMute() {
		if (isStartByChannelId) {
			return super.isPlayerMute();
		}else {
			return AudioUtils.Music.isMute();
		}
	}


	/**
	 * 是否正在播放
	 */
	@Override
	public boolean isPlaying() {
		if (isStartByChannelId) {
			return super.isPlaying();
		}else {
			return null != aliyunRenderView && isAliViewVideoPlaying;
		}
	}

	@Override
	public void login() {
		if (isStartByChannelId) {
			super.login();
		}
	}

	@Override
	public void pause() {
		if (isStartByChannelId) {
			super.pause();
		}else {
			if (null != aliyunRenderView) {
				// Clearing this flag means an explicit pause is not undone by the next visibility
				// change.
				hadPlayingOnVisible2 = false;
				performPause();
			}
		}
	}

	@Override
	protected void performPause() {
		if (isStartByChannelId) {
			super.performPause();
		}else {
			isAliViewVideoPlaying = false;
			aliyunRenderView.pause();
			if (null != playerOnDataChangedListener) {
				playerOnDataChangedListener.onChanged(PLVPlayerState.LIVE_STOP);
			}
		}
	}

	@Override
	public void resume() {
		if (isStartByChannelId) {
			super.resume();
		}else {
			if (null != aliyunRenderView) {
				if (null != playerOnDataChangedListener) {
					playerOnDataChangedListener.onChanged(PLVPlayerState.PREPARED);
				}
				if (!hadStart2) {
					start();
				} else {
					isAliViewVideoPlaying = true;
					LiveManager.INSTANCE.watcher().notifyOtherViewStatus(this);
					aliyunRenderView.start();
				}
			}
		}
	}

	@Override
	public void destroy() {
		// Parent teardown runs in both modes. The render view is stopped and detached from
		// rootView2, but neither field is set to null.
		super.destroy();
		hadPlayingOnVisible2 = false;
		isAliViewVideoPlaying = false;
		if (null != aliyunRenderView) {
			aliyunRenderView.removeAllViews();
			aliyunRenderView.stop();
			aliyunRenderView.destroyDrawingCache();
		}

		if (null != rootView2) {
			if (null != aliyunRenderView) {
				rootView2.removeView(aliyunRenderView);
			}
		}
	}

	@Override
	public void start() {
		// Channel mode shows the parent's layout and hides the URL layout; URL mode does the
		// reverse.
		if (isStartByChannelId) {
			if (null!=rootView2) {
				rootView2.setVisibility(GONE);
			}
			if (null!=rootView) {
				rootView.setVisibility(VISIBLE);
			}
			super.start();
		}else {
			if (null!=rootView) {
				rootView.setVisibility(View.GONE);
			}
			LiveManager.INSTANCE.watcher().registerView(this);
			// Without autoPlay, the first start performs the inflation that onCreate would
			// otherwise have done, then begins exposure tracking.
			if ((rootView2 == null) && (!autoPlay)) {
				onCreate(null);
				startViewExpose();
			}
			rootView2.setVisibility(View.VISIBLE);
			LiveManager.INSTANCE.watcher().notifyOtherViewStatus(this);
			loadingLayout.setVisibility(View.VISIBLE);
			// After an error the stream is prepared again. Otherwise the loading view
			// is hidden and playback continues.
			if (hadStart2) {
				if (hadErrorDemuxerOpenstream || hadError2) {
					aliyunRenderView.prepare();
				} else {
					loadingLayout.setVisibility(View.GONE);
					aliyunRenderView.start();
				}
			} else {
				// First start: loop playback, render to a SurfaceView, and prepare. Playback
				// itself begins in onPrepared, which checks isAliViewVideoPlaying, so a pause
				// before preparation finishes keeps the video paused.
				aliyunRenderView.setLoop(true);
				aliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
				aliyunRenderView.prepare();
			}
			hadStart2 = true;
			isAliViewVideoPlaying = true;
		}
	}

	/**
	 * 恢复视图状态
	 * 非频道模式下暂停播放
	 */
	@Override
	public void recoverViewStatus() {
		if (isStartByChannelId) {
			super.recoverViewStatus();
		}else {
			if (null != aliyunRenderView) {
				pause();
			}
		}
	}

	/**********************************************************************/
	protected void updateWatcherParams() {
		// Copies the inherited channel, video, watcher type and viewer into the shared params just
		// before they are sent to launchWatcher.
		this.params.channelId=channelId;
		this.params.videoId=videoId;
		this.params.watcherType=watcherType;
		this.params.sceneType= 10;
		this.params.viewer=viewer;
	}

	@Override
	protected boolean hasDataSource() {
		if (isStartByChannelId) {
			return super.hasDataSource();
		}else {
			// URL mode needs an activity plus either a non-empty URL or a Uri.
			return  null != activity && (!TextUtils.isEmpty(url) || uri != null);
		}
	}
	private void observeIjkVideoView(){
		if(null==aliyunRenderView)return;
		aliyunRenderView.setOnErrorListener(new IPlayer.OnErrorListener(){
			@Override
			public void onError(ErrorInfo errorInfo){
				// hadError2 is set even when no watcher listener exists, so the next start()
				// prepares again.
				hadError2 = true;
				if (null!=onLoginWatcher) {
					hadErrorDemuxerOpenstream=false;
					updateWatcherParams();
					// Chooses the message: no network gives the disconnection text,
					// ERROR_DEMUXER_OPENSTREAM gives the damaged-file text and sets its flag, and
					// any other error gives the generic text.
					if (NetStateUtils.hasNetWork()) {
						if (null!=errorInfo&& (errorInfo.getCode()== ErrorCode.ERROR_DEMUXER_OPENSTREAM)) {
							hadErrorDemuxerOpenstream=true;
							onLoginWatcher.launchWatcher(activity,params,null,PLVLaunchResult.error("视频文件已损坏，请点击重试!"));
						}else{
							onLoginWatcher.launchWatcher(activity,params,null,PLVLaunchResult.error("视频播放开了点小差!"));
						}
					}else{
						onLoginWatcher.launchWatcher(activity,params,null,PLVLaunchResult.error("网络已断开，请检查网络是否已连接！"));
					}
				}
			}
		});

		aliyunRenderView.setOnPreparedListener(new IPlayer.OnPreparedListener(){
			@Override
			public void onPrepared(){
				if (null != aliyunRenderView) {
					// A successful prepare clears both error flags, so the next start() resumes
					// without preparing again.
					hadErrorDemuxerOpenstream = false;
					hadError2 = false;
					if (isAliViewVideoPlaying) {
						aliyunRenderView.start();
					}
					loadingLayout.setVisibility(View.GONE);
					if (null!=playerOnDataChangedListener) {
						playerOnDataChangedListener.onChanged(PLVPlayerState.PREPARED);
					}
				}
			}
		});

		aliyunRenderView.setOnCompletionListener(new IPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(){

			}
		});
	}


	/**
	 * Mutable watcher parameters. The fields are public and filled directly by
	 * updateWatcherParams, while the setters return this for chaining.
	 */
	private static class WatcherParams implements IWatcherParams{
		public String channelId;
		public String videoId;
		public int watcherType;
		public int sceneType;
		public IViewer viewer;

		private Object liveDetailInfo;
		private Serializable takeData;

		public static WatcherParams build(){
			return new WatcherParams();
		}
		@Override
		public IWatcherParams setLiveDetailInfo(Object liveDetailInfo){
			this.liveDetailInfo=liveDetailInfo;
			return this;
		}

		@Override
		public IWatcherParams setVideoId(String videoId){
			this.videoId=videoId;
			return this;
		}

		@Override
		public IWatcherParams setWatcherType(int watcherType){
			this.watcherType=watcherType;
			return this;
		}

		@Override
		public IWatcherParams setTakeData(Serializable data){
			this.takeData=data;
			return this;
		}

		@Override
		public String getChannelId(){
			return channelId;
		}

		@Override
		public String getVideoId(){
			return videoId;
		}

		@Override
		public int getSceneType(){
			return sceneType;
		}

		@Override
		public int getWatcherType(){
			return watcherType;
		}

		@Override
		public IViewer getViewer(){
			return viewer;
		}

		@Override
		public Object getLiveDetailInfo(){
			return liveDetailInfo;
		}

		@Override
		public Serializable getTakeData(){
			return takeData;
		}

		@Override
		public boolean isSame(IWatcherParams params,int watcherType){
			// An empty local channelId never matches. With watcherType 0, equal type and channel
			// are enough. Otherwise the video must match too: type 1, channel A and video X match
			// the same values but fail against video Y.
			if(params==null)return false;
			boolean isSameWatcherType=this.watcherType==params.getWatcherType();
			boolean isSameChannel=(!TextUtils.isEmpty(channelId)) && (channelId.equals(params.getChannelId()));
			boolean isSameVideo=(!TextUtils.isEmpty(videoId)) && (videoId.equals(params.getVideoId()));
			if (this.watcherType==0) {
				return isSameWatcherType && isSameChannel;
			}
			return isSameWatcherType && isSameChannel && isSameVideo;
		}
	}
}
