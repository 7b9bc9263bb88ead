/*
 * Shows one full-screen list item: a recorded video (type "2") played by an AliPlayer into a
 * TextureView, or a live channel (type "1") played by a PLVSimpleLiveVideoView placed in the video
 * container. setData binds a LiveInfo and builds or reuses the matching player through initPlayer.
 * The host list then drives the item with selectPosition, releasePosition and setUserVisibleHint,
 * while view-exposure callbacks pause and resume the player. Share, like, comment and go-to-live
 * actions go through holder-supplied presenters and dialogs, and results come back through onBind,
 * matched by tag string. mLiveInfo must be set by setData before most other public methods run,
 * and onDestroy releases both players.
 */
package net.vellarex.club.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.libraryviewexpose.ViewExposeManager;
import net.kd.libraryviewexpose.bean.ViewExposeConfig;
import net.kd.libraryviewexpose.listener.OnViewExposeListener;
import net.kd.libraryviewexpose.task.ViewExposeTask;
import net.kd.polyvlive.player.PLVSimpleLiveVideoView;
import net.vellarex.club.commonlive.bean.LiveCommentInfo;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.bean.LiveSliceLikeCommentNumInfo;
import net.vellarex.club.commonlive.event.LiveEvents;
import net.vellarex.club.commonlive.presenter.LivePresenter;
import net.vellarex.club.commonlive.request.LiveWriteCommentRequest;
import net.vellarex.club.commonlive.utils.LiveRouteUtils;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.dialog.LiveWriteCommentDialog;
import net.vellarex.club.live.listener.OnLiveAutoInListener;
import net.vellarex.club.live.listener.OnLiveCommentDialogListener;
import net.vellarex.club.live.listener.OnLiveListAdapterListener;
import net.vellarex.club.live.listener.OnLivePlayProgressTouchListener;
import net.vellarex.club.live.listener.OnLiveTitleClickListener;
import net.vellarex.club.live.listener.OnLiveTitleDetailClickListener;
import net.vellarex.club.live.listener.OnLiveWriteCommentListener;
import net.vellarex.club.live.utils.LivePlayerManager;
import net.vellarex.club.live.utils.LiveShareUtils;

import org.jsoup.Jsoup;

// 直播回放
public class LivePlaybackView extends FrameLayout implements IView<WidgetHolder>,

        View.OnClickListener,
        OnDestroyListener,
        OnBindListener,
        IBindTakeData<LivePlaybackView, Boolean> {

    /**
     * Live-channel player. It is created only for type "1" items and destroyed as soon as a type
     * "2" item is bound.
     */
    private PLVSimpleLiveVideoView mLiveView;
    /**
     * Render target for mAliPlayer; a Surface wrapping its SurfaceTexture is handed to the player
     * whenever the texture is available.
     */
    private TextureView mTextureView;
    private LiveHeadInfoView mHeadView;
    // 标题
    private LiveTitleInfoView mTitleView;
    //标题详情
    private LiveTitleDetailInfoView mTitleDetailView;
    private LiveInfo mLiveInfo;
    private int mPosition;
    /**
     * True while the user drags the progress bar. onInfo skips position updates then, so the thumb
     * is not pulled back to the playing position mid-drag.
     */
    private boolean mIsStartMoveProgress;
    /**
     * Last state reported by the AliPlayer state listener. Status 2 hides the cover, and isPlaying
     * treats only 3 as playing.
     */
    private int mPlayerStatus;
    /**
     * Channel id of the source currently loaded. initPlayer compares it with the bound LiveInfo to
     * decide between reusing the player and reloading it.
     */
    private String mChannelId;
    /**
     * Video pool id of the loaded playback source. It is set to "" when a live channel is loaded.
     */
    private String mVideoPoolId;
    private OnLiveListAdapterListener mLiveListAdapterListener;
    private GestureDetector gestureDetector;
    /**
     * Whether the user opened the title detail panel, so hideUI can restore the detail panel
     * rather than the short title.
     */
    private boolean mIsShowDetail;
    /**
     * Path passed to setData. Together with the position it forms the key under which the player
     * is registered with LivePlayerManager.
     */
    private String mPlayerManagerName;
    /**
     * Duration from the prepared player. It stays 0 until onPrepared, and onInfo checks it is
     * above 0 before dividing by it.
     */
    private long mTotalDuration;
    private LiveCommentDialogView mLiveCommentDialogView;
    private BottomSheetDialog mBottomSheetCommentDialog;
    /**
     * Default 2 matches no branch in getSpeed, so it means normal 1x speed.
     */
    private int mSpeedType = 2;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.live_widget_live_playback, this);
    }

    /**
     * Field initializers, this one included, run right after the FrameLayout constructor and
     * before init(attrs), so getHolder() is first called here while mHolder is still null.
     */
    private WidgetHolder mHolder = getHolder();

    public LivePlaybackView(Context context) {
        this(context, null);
    }

    public LivePlaybackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePlaybackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AttributeSet is passed as init's data argument, but init does not use it.
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {return WidgetHolder.getHolder(mHolder, this);}

    @Override
    public void init(Object data) {
        // Order matters: initEvent calls mTitleView and mTitleDetailView, which initLayout has to
        // look up first.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        mHeadView = getHolder().f(R.id.lhiv, LiveHeadInfoView.class);
        mTitleView = getHolder().f(R.id.ltiv, LiveTitleInfoView.class);
        mTitleDetailView = getHolder().f(R.id.ltdiv, LiveTitleDetailInfoView.class);
        mTextureView = getHolder().f(R.id.tv_texture_view, TextureView.class);
    }

    @Override
    public void initEvent() {
        // Every clickable child shares this view's onClick, which tells them apart by id.
        getHolder().$(R.id.iv_share).listener(this);
        getHolder().$(R.id.tv_share).listener(this);
        getHolder().$(R.id.liv).listener(this);
        getHolder().$(R.id.laiv).listener(this);
        getHolder().$(R.id.lcv).listener(this);
        getHolder().$(R.id.iv_like).listener(this);
        getHolder().$(R.id.tv_like).listener(this);
        getHolder().$(R.id.iv_comment).listener(this);
        getHolder().$(R.id.tv_comment).listener(this);
        mTitleView.setOnLiveTitleClickListener(mTitleClickListener);
        gestureDetector = new GestureDetector(getContext(), mGestureListener);
        getHolder().f(R.id.fl_touch, FrameLayout.class).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the detail panel is open, the overlay neither feeds the gesture detector
                // nor consumes the event, so tap-to-pause and long press are turned off.
                if (mTitleDetailView.getVisibility() == View.VISIBLE) {
                    return false;
                }
                // onDown returns true, so the detector claims the down event. That keeps later
                // moves and the up event arriving here, which the tap and long-press callbacks
                // need.
                boolean b = gestureDetector.onTouchEvent(motionEvent);
                LogUtils.d(this, "motionEvent->" + motionEvent.getAction() + ", b->" + b);
                return b;
            }
        });
        getHolder().f(R.id.lppv, LivePlaybackProgressView.class).setTouchListener(mProgressTouchListener);
        mTitleDetailView.setOnLiveTitleDetailListener(mTitleDetailClickListener);
        getHolder().f(R.id.laiv, LiveAutoInView.class).setAutoInListener(mAutoInListener);
        // mPlayExposeConfig is already built at this point, because all field initializers run
        // before the constructor calls init.
        ViewExposeManager.INSTANCE.register(this).setConfig(mPlayExposeConfig);
        ViewExposeManager.INSTANCE.get(this).setOnViewExposeListener(new OnViewExposeListener() {
            @Override
            public void onExpose(boolean b, View view, ViewExposeTask viewExposeTask) {
                // onPrepared reads this flag and starts playback on its own only if the item is
                // currently exposed.
                mIsExpose = b;
                LogUtils.d(this, "mIsExpose->" + mIsExpose + ", position->" + mPosition);
                FragmentUtils.find(LivePlaybackView.this);
                // Losing exposure pauses playback, and regaining it resumes playback and hides the
                // play icon. With no playback player, only the comment dialog focus is restored.
                if (!b) {
                    if (mAliPlayer != null) {
                        mAliPlayer.pause();
                    }
                } else {
                    // When the item comes back into view with the write-comment dialog still open,
                    // focus is handed back to that dialog.
                    if (getHolder().$(LiveWriteCommentDialog.class).isShowing()) {
                        getHolder().$(LiveWriteCommentDialog.class).requestFocus();
                    }
                    if (mAliPlayer != null) {
                        mAliPlayer.start();
                        changePlayUI(true);
                    }
                }
            }
        });
        ViewExposeManager.INSTANCE.get(this).start();

    }

    /**
     * Set by setUserVisibleHint. goLiveRoom checks it so the auto-entry countdown cannot open the
     * live room while the page is hidden.
     */
    private boolean mIsUserVisibleToUser = false;
    private boolean mIsExpose = false;
    /**
     * True until the comment dialog has been shown once for this item. It is passed to show() as
     * the reload flag and is set back to true by releasePosition.
     */
    private boolean mIsNeedUpdateComment = true;
    /**
     * Exposure thresholds handed to ViewExposeManager. The accumulated interval is 100, the target
     * time 500 and the target visible fraction 0.7.
     */
    private ViewExposeConfig mPlayExposeConfig = ViewExposeConfig.build()
            .setAccumulatedInterval(100)
            .setTargetTime(500)
            .setTargetPercent(0.7f);


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_share == id || R.id.iv_share == id) {
            //分享
            LiveShareUtils.shareLiveSliceList(getContext(), mLiveInfo);
        } else if (R.id.laiv == id || R.id.liv == id) {
            //去看直播
            LoginUtils.goLoginPage(getContext(), loggedIn -> {
                if (getHolder().$(R.id.laiv).visible()) {
                    getHolder().$(R.id.laiv).visible(false);
                    getHolder().f(R.id.laiv, LiveAutoInView.class).cancelTimer();
                }
                if (mLiveListAdapterListener != null) {
                    mLiveListAdapterListener.goPolyvLiveActivity(mLiveInfo);
                }
            });
        } else if (R.id.lcv == id) {
            //展示所有小节列表
            mProgressTouchListener.botomClick();
        } else if (R.id.tv_like == id || R.id.iv_like == id) {
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                // Sends the opposite of the current state: 0 if currently liked, 1 if not. The
                // local like flag and count change only later, when onBind receives a successful
                // Supply_Demand_Like.
                boolean liked = "1".equals(mLiveInfo.getLike());
                LikeAndCollectRequest likeAndCollectRequest = new LikeAndCollectRequest(liked ? 0 : 1, mLiveInfo.getId(), 9);
                getHolder().$(SupplyDemandDetailPresenter.class).supplyDemandLike(likeAndCollectRequest);
                RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT001ClickLog(15, mLiveInfo.getId());
            });
        } else if (R.id.tv_comment == id || R.id.iv_comment == id) {
            showCommentDialog();
        }

    }

    /**
     * In this class the write dialog receives this listener only through showWriteCommentDialog,
     * which is reached from the comment dialog. So mLiveCommentDialogView already exists when
     * these callbacks run.
     */
    private OnLiveWriteCommentListener mWriteCommentDialogListener = new OnLiveWriteCommentListener() {
        @Override
        public void sendComment(LiveCommentInfo commentInfo, int commentLevel) {
            // The new comment is inserted into the open list and the count goes up by one locally,
            // without fetching the counts again.
            mLiveCommentDialogView.addNewComment(commentInfo, commentLevel);
            mLiveInfo.setComments(mLiveInfo.getComments() + 1);
            updateComment();
        }

        @Override
        public void dismiss(LiveWriteCommentRequest request) {
            // On dismiss, the unsent request is stored on the comment list view, so the draft can
            // be picked up again from there.
            mLiveCommentDialogView.setWriteCommentRequest(request);
        }
    };

    private OnLiveCommentDialogListener mLiveCommentDialogListener = new OnLiveCommentDialogListener() {
        @Override
        public void changeExpand(boolean isExpand) {
            // Expanded uses this item's full height, and collapsed uses that height minus 115dp.
            // For example, 1600px at density 3 collapses to 1600 - 345 = 1255px.
            int h = isExpand ? getHeight() : getHeight() - (int) ResUtils.dpToPx(115);
            mLiveCommentDialogView.getLayoutParams().height = h;
            // The same height is set as the sheet's peek height so the sheet opens at that size,
            // and show() is called again to apply the change.
            mBottomSheetCommentDialog.getBehavior().setPeekHeight(h);
            mLiveCommentDialogView.requestLayout();
            mBottomSheetCommentDialog.show();
        }

        @Override
        public void close() {
            mBottomSheetCommentDialog.dismiss();
        }

        @Override
        public void showWriteCommentDialog(LiveCommentInfo replyInfo, int position) {
            LivePlaybackView.this.showWriteCommentDialog(replyInfo, position);
        }

        @Override
        public void sendComment() {
            // This path does not insert into the list; it only bumps the count and clears the
            // write dialog's text for the next comment.
            mLiveInfo.setComments(mLiveInfo.getComments() + 1);
            updateComment();
            getHolder().$(LiveWriteCommentDialog.class).clearContent();
        }

        @Override
        public void deleteComment(LiveCommentInfo commentInfo) {
            getHolder().$(LiveWriteCommentDialog.class).updateDelete(commentInfo);
        }

        @Override
        public void updateCommentCount(int count) {
            // Replaces the local count outright rather than adding to it.
            mLiveInfo.setComments(count);
            updateComment();
        }
    };


    private OnLiveTitleClickListener mTitleClickListener = new OnLiveTitleClickListener() {
        @Override
        public void onClick() {
            // Records the open panel before hiding the short title, so hideUI restores the detail
            // panel rather than the short title.
            mIsShowDetail = true;
            mTitleView.setVisibility(GONE);
            changeTitleDetailViewVisible(true);
        }
    };
    private OnLiveTitleDetailClickListener mTitleDetailClickListener = new OnLiveTitleDetailClickListener() {
        @Override
        public void onCloseClick() {
            mTitleView.setVisibility(VISIBLE);
            mIsShowDetail = false;
            changeTitleDetailViewVisible(false);
        }

        @Override
        public void lookLivePlayback() {
            if (mLiveListAdapterListener != null) {
                mLiveListAdapterListener.goPolyvLiveActivity(mLiveInfo);
            }
        }
    };
    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Returning true from onDown is what lets GestureDetector go on to report confirmed
            // single taps and long presses for this touch stream.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            // Double taps are consumed with no action. onSingleTapConfirmed waits out the
            // double-tap window, so a double tap never toggles playback.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            // Requires setLiveListAdapterListener to have been called before the user can
            // long-press.
            mLiveListAdapterListener.showMoreDialog();
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // Only playback items toggle; a tap on a live item is consumed and does nothing.
            if ("2".equals(mLiveInfo.getType())) {
                if (mAliPlayer != null) {
                    // The state is read before toggling, and the icon is updated with the
                    // opposite. If the item was playing, it pauses and the play icon appears.
                    boolean playing = isPlaying();
                    if (playing) {
                        mAliPlayer.pause();
                    } else {
                        mAliPlayer.start();
                    }
                    changePlayUI(!playing);
                }
            }
            return true;
        }

        // The remaining overrides only defer to the default SimpleOnGestureListener behaviour.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onContextClick(MotionEvent motionEvent) {
            return super.onContextClick(motionEvent);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return super.onDoubleTapEvent(motionEvent);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return super.onSingleTapUp(motionEvent);
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
            super.onShowPress(motionEvent);
        }
    };
    private OnLivePlayProgressTouchListener mProgressTouchListener = new OnLivePlayProgressTouchListener() {
        @Override
        public void shareClick() {
            // Forwards to the share icon's click so sharing always goes through onClick.
            getHolder().$(R.id.iv_share).getView().performClick();
        }

        @Override
        public void singleClick() {
            // Unlike the tap gesture, there is no type or null check here, so this expects a
            // playback player to exist.
            boolean playing = isPlaying();
            if (playing) {
                mAliPlayer.pause();
            } else {
                mAliPlayer.start();
            }
            changePlayUI(!playing);
        }

        @Override
        public void setProgress(int progress, int max) {
            // The drag has ended, so position updates from onInfo may move the bar again.
            mIsStartMoveProgress = false;
            if ("2".equals(mLiveInfo.getType())) {
                if (mAliPlayer != null) {
                    // Maps the bar position to milliseconds; max must be non-zero. For example,
                    // duration 120000, progress 2500 and max 10000 seek to 30000.
                    mAliPlayer.seekTo(mTotalDuration * progress / max);
                    if (!isPlaying()) {
                        mAliPlayer.start();
                    }
                    // Reverses startMove: the overlay comes back and the list may page again.
                    hideUI(false);
                    mLiveListAdapterListener.onCanScroll(true);
                }
            }

        }

        @Override
        public void intruductionClick() {
            // The detail panel opens only when the title view reports that its detail can be
            // opened.
            if (!mTitleView.canClickDetail()) {
                return;
            }
            mTitleClickListener.onClick();
        }

        @Override
        public void startMove() {
            // While dragging, the overlay and play icon are hidden and list paging is turned off,
            // so a horizontal drag cannot also scroll to the next item.
            mIsStartMoveProgress = true;
            hideUI(true);
            getHolder().$(R.id.iv_play).visible(false);
            mLiveListAdapterListener.onCanScroll(false);

        }

        @Override
        public void botomClick() {
            // A single item opens the slice screen with type 2 only when entered with type 2,
            // otherwise type 1. A compilation item instead broadcasts an event to open the
            // compilation dialog.
            if (!mLiveInfo.isCompilation()) {
                int type;
                if (mEnterType == 2) {
                    type = 2;
                } else {
                    type = 1;
                }
                LiveRouteUtils.goLiveSliceActivity(getContext(), mLiveInfo, type, mEnterType);
            } else {
                EventManager.send(LiveEvents.Open_Compilation_Dialog);
            }
        }
    };
    /**
     * Exists only for type "2" items. initPlayBackView creates it lazily and destroyPlaybackView
     * releases it and sets it back to null.
     */
    private AliPlayer mAliPlayer;
    private int mEnterType;
    private OnLiveAutoInListener mAutoInListener = new OnLiveAutoInListener() {
        @Override
        public void onCancel() {
            // Cancelling the auto-entry countdown falls back to the animated go-to-live badge.
            getHolder().$(R.id.liv).visible(true);
            getHolder().f(R.id.liv, LiveIntoView.class).startAnimation();

        }

        @Override
        public void goLiveRoom() {
            //去看直播
            if (mIsUserVisibleToUser) {
                // Ignored while the page is not visible to the user, so a countdown finishing
                // off-screen does not navigate.
                LoginUtils.goLoginPage(getContext(), isLogin -> mLiveListAdapterListener.goPolyvLiveActivity(mLiveInfo));
            }
        }
    };

    /**
     * Binds a LiveInfo to this item: it fills the header, title, counters and margins, asks for a
     * follow refresh if needed, then calls initPlayer to load or reuse the player. Returns this
     * for chaining.
     */
    public LivePlaybackView setData(LiveInfo liveInfo, int position, String path) {
        mPosition = position;
        mLiveInfo = liveInfo;
        mPlayerManagerName = path;
        //关注
        LiveHeadInfoView liveHeadInfoView = mHeadView.setLiveInfo(liveInfo);
        boolean isFollow = liveInfo.isFollow();
        // The header is hidden only when the streamer is followed and the item is first in the
        // list.
        liveHeadInfoView.setVisibility(isFollow && position == 0 ? GONE : VISIBLE);

        boolean isHas = false;
        // isHas is true only when a collection object exists and reports having a collection. It
        // drives the title text, the compilation bar and every margin below.
        if (liveInfo.getLiveSliceCollectionVO() != null && liveInfo.getLiveSliceCollectionVO().getHasCollection()) {
            isHas = true;
        }
        String detail = "";
        if (!TextUtils.isNull(liveInfo.getChannelIntroduce())) {
            // Jsoup parses the introduction as HTML and keeps only its text, so markup tags never
            // reach the title view.
            detail = Jsoup.parse(liveInfo.getChannelIntroduce()).text();
        }
        mTitleView.setTitle(isHas ? liveInfo.getLiveSliceCollectionVO().getName() : liveInfo.getName())
                .setDetail(detail);
        mTitleDetailView.setLiveData(liveInfo);
        getHolder().$(R.id.lcv).visible(isHas);
        // A visible compilation bar needs room, so the share button and title sit 57dp up instead
        // of 30dp, and the detail panel sits 40dp up instead of 30dp.
        getHolder().$(R.id.tv_share).marginBottomDp(isHas ? 57 : 30);
        getHolder().$(R.id.ltiv).marginBottomDp(isHas ? 57 : 30);
        getHolder().$(R.id.ltdiv).marginBottomDp(isHas ? 40 : 30);
        getHolder().f(R.id.lppv, LivePlaybackProgressView.class).setProgressBottomDp(isHas ? 40 : 12);
        // The progress bar stays hidden until the first onInfo event from the player.
        getHolder().$(R.id.lppv).visible(false);
        getHolder().f(R.id.lcv, LiveCompilationsView.class).setLiveName(liveInfo.getName());
        getHolder().$(R.id.iv_cover).image(liveInfo.getCover());

        // Zero likes shows a call-to-action string instead of "0". Other counts are formatted by
        // numberToStr3.
        getHolder().$(R.id.tv_like).text(liveInfo.getVirtualLikes() == 0 ? R.string.common_add_my_like : TextUtils.numberToStr3(liveInfo.getVirtualLikes() + ""));
        getHolder().$(R.id.iv_like).image("1".equals(mLiveInfo.getLike()) ? R.drawable.live_ic_list_like : R.drawable.live_ic_list_unlike);
        updateComment();

        // onBind's Get_Live_Info branch is where a returned LiveInfo updates the follow state and
        // clears this flag.
        if (liveInfo.isNeedRefreshFollow()) {
            getHolder().$(LivePresenter.class).getLiveInfo(liveInfo.getId());
        }
        // The cover is shown first and is hidden later by onPrepared, by state 2, or at once on
        // the reuse paths in initPlayer.
        getHolder().$(R.id.iv_cover).visible(true);
        initPlayer();
        getHolder().$(R.id.iv_play).visible(false);
        getHolder().f(R.id.lppv, LivePlaybackProgressView.class).setIsScroll(false);
        // Height is 0 before layout, so the page height goes to the progress view after a post,
        // and only if layout has produced a size by then.
        post(new Runnable() {
            @Override
            public void run() {
                if (getHeight() != 0) {
                    getHolder().f(R.id.lppv, LivePlaybackProgressView.class).setPageHeight(getHeight());

                }
            }
        });
        return this;
    }

    public LivePlaybackView setEnterType(int type) {
        mEnterType = type;
        return this;
    }

    private void initPlayer() {
        // Playback path. Any live view is destroyed first, so at most one kind of player is held.
        if ("2".equals(mLiveInfo.getType())) {
            destroyLiveView();
            // Reload when there is no player, when the channel differs, or when the pool ids
            // differ. Both counting as null under TextUtils.isNull counts as equal. For example,
            // same channel with stored pool "p1" and new pool "p1" reuses the player.
            if (mAliPlayer == null || !mLiveInfo.getChannelId().equals(mChannelId)
                    || !(TextUtils.isNull(mLiveInfo.getVideoPoolId()) && TextUtils.isNull(mVideoPoolId)
                    || mLiveInfo.getVideoPoolId().equals(mVideoPoolId))) {

                // The video container stays hidden while a new source prepares; onPrepared shows
                // it again.
                getHolder().$(R.id.fl_video_container).visible(false);
                // If a player already exists, this call leaves it and its listeners as they are,
                // and only the data source below changes.
                initPlayBackView();
                LogUtils.d(this, "initPlayback->" + mLiveInfo.getName() + ", " + mPosition);
                mChannelId = mLiveInfo.getChannelId();
                mVideoPoolId = mLiveInfo.getVideoPoolId();
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(mLiveInfo.getUrl());
                mAliPlayer.setDataSource(urlSource);
                mAliPlayer.prepare();
                LivePlayerManager.getInstance().addPlaybackPlayer(mPlayerManagerName, mPosition + "", mAliPlayer);
            } else {
                // The same source is already loaded, so only the cover is removed.
                getHolder().$(R.id.iv_cover).visible(false);
            }
        } else if ("1".equals(mLiveInfo.getType())) {
            //直播
            destroyPlaybackView();
            // Live path: the view is reloaded if it is missing, if the channel changed, or if the
            // stored pool id is not null under TextUtils.isNull.
            if (mLiveView == null || !mLiveInfo.getChannelId().equals(mChannelId) || !TextUtils.isNull(mVideoPoolId)) {
                if (mLiveView == null) {
                    // An existing live view is kept and pointed at the new channel instead of
                    // being recreated.
                    initLiveView();
                }
                mChannelId = mLiveInfo.getChannelId();
                mVideoPoolId = "";
                mLiveView.setChannelId(mChannelId);

                mLiveView.initLive();
            } else {
                // On reuse, the cover is removed only if the live view is already in a playback
                // state; otherwise the cover remains.
                if (mLiveView.isInPlaybackState()) {
                    getHolder().$(R.id.iv_cover).visible(false);
                }
            }

        }
    }

    private void destroyLiveView() {
        if (mLiveView == null) {
            return;
        }
        // Setting the field to null makes the next live bind create a fresh view through
        // initLiveView.
        mLiveView.destroy();
        mLiveView = null;
    }

    private void destroyPlaybackView() {
        LogUtils.d(this, "onDestroy-" + mLiveInfo.getName() + "," + mPosition);

        if (mAliPlayer != null) {
            // The player is stopped before release and the field set to null, so isPlaying and
            // every null-checked caller treat the item as having no player.
            mAliPlayer.stop();
            mAliPlayer.release();
            mAliPlayer = null;
        }
    }

    private void initLiveView() {
        if (mLiveView == null) {
            mLiveView = new PLVSimpleLiveVideoView(getContext());
            // The cast requires this view's context to be an AppCompatActivity; any other context
            // throws ClassCastException here.
            mLiveView.setActivity((AppCompatActivity) getContext());
        }
        ViewParent parent = mLiveView.getParent();
        // Already attached to this item's container, so it is not removed and re-added.
        if (parent != null && parent == getHolder().$(R.id.fl_video_container).getView()) {
            return;
        }
        // The container is emptied first, so the live view is its only child.
        getHolder().$(R.id.fl_video_container)
                .removeAll()
                .addView(mLiveView);
        // Layout params exist only after addView, which is why the sizes are set after adding.
        mLiveView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        mLiveView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
    }

    private void initPlayBackView() {

        if (mAliPlayer == null) {
            mAliPlayer = AliPlayerFactory.createAliPlayer(getContext());
            // The listener keeps the player's output Surface in step with the TextureView's
            // SurfaceTexture as it comes and goes.
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    if (mAliPlayer != null) {
                        Surface surface = new Surface(surfaceTexture);
                        mAliPlayer.setSurface(surface);
                    }

                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                    if (mAliPlayer != null) {
                        mAliPlayer.surfaceChanged();
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    if (mAliPlayer != null) {
                        // Rendering is detached before the texture goes away. Returning false
                        // tells TextureView not to release the SurfaceTexture itself.
                        mAliPlayer.setSurface(null);
                    }
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                }
            });
            // If the texture was already available before the listener was set,
            // onSurfaceTextureAvailable will not fire for it, so the Surface is attached now.
            if (mTextureView.isAvailable()) {
                mAliPlayer.setSurface(new Surface(mTextureView.getSurfaceTexture()));
            }
            // Auto-play is off: onPrepared starts playback only when the item is exposed, and the
            // exposure listener starts it later otherwise.
            mAliPlayer.setAutoPlay(false);
            mAliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    getHolder().$(R.id.iv_cover).visible(false);
                    getHolder().$(R.id.fl_video_container).visible(true);
                    // The duration is cached for seeking and for scaling progress; it is the value
                    // onInfo divides by.
                    mTotalDuration = mAliPlayer.getDuration();
                    getHolder().f(R.id.lppv, LivePlaybackProgressView.class).setTotalTime(mTotalDuration);
                    if (mIsExpose) {
                        mAliPlayer.start();
                    }

                }
            });
            mAliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    // Playback loops: on completion it seeks back to 0 and starts again, then
                    // tells the list it finished.
                    mAliPlayer.seekTo(0);
                    mAliPlayer.start();
                    mLiveListAdapterListener.onComplete();

                }
            });
            mAliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
                @Override
                public void onInfo(InfoBean infoBean) {
                    InfoCode code = infoBean.getCode();
                    if (code == InfoCode.CurrentPosition && mTotalDuration > 0 && !mIsStartMoveProgress) {
                        // Position is scaled to 0..10000. For example, 30000 ms of a 120000 ms
                        // video gives 2500.
                        long progress = infoBean.getExtraValue() * 10000L / mTotalDuration;
                        getHolder().f(R.id.lppv, LivePlaybackProgressView.class).setProgress(progress);

                    } else if (code == InfoCode.BufferedPosition && mTotalDuration > 0) {
                        // Buffered position uses the same 0..10000 scale, cast down to int.
                        int buffer = (int) (infoBean.getExtraValue() * 10000L / mTotalDuration);
                        getHolder().f(R.id.lppv, LivePlaybackProgressView.class).setBuffer(buffer);
                    }
                    // Any info event makes the progress bar visible, including events that occur
                    // before the duration is known.
                    getHolder().$(R.id.lppv).visible(true);
                }
            });
            mAliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                @Override
                public void onStateChanged(int newState) {
                    mPlayerStatus = newState;
                    if (mPlayerStatus == 2) {
                        // The cover is removed once the player reports status 2, whether or not
                        // playback has started.
                        getHolder().$(R.id.iv_cover).visible(false);
                    }

                }
            });


            mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        }
    }

    /**
     * Called when the list settles on this item. Playback items hide the play icon; live items
     * start the 8-second timer. Both then request fresh like and comment counts, which onBind
     * applies.
     */
    public void selectPosition() {
        if ("2".equals(mLiveInfo.getType())) {
            LogUtils.d(this, "selectPosition, position->" + mPosition + ", channel->" + mLiveInfo.getChannelId() + ", " + mLiveInfo.getName());
            changePlayUI(true);
        } else {
            mTimer.start();
        }
        getHolder().$(LivePresenter.class).getLiveSliceLikeCommentNums(mLiveInfo.getId());

    }

    /**
     * Resets this item as the list leaves it: it cancels the live timer, clears the first-show and
     * comment-reload flags, rewinds playback, hides both go-to-live overlays and shows the header
     * again.
     */
    public LivePlaybackView releasePosition() {
        LogUtils.d(this, "stop, " + mLiveInfo.getName() + ", " + mPosition);
        if ("1".equals(mLiveInfo.getType())) {
            mTimer.cancel();
        }
        // Leaving the item restarts the live flow from scratch, so the next visit waits the full 8
        // seconds for the auto-entry countdown again.
        mIsLivingFirstShow = false;
        mIsNeedUpdateComment = true;

        // live items have no playback player
        if (mAliPlayer != null) {
            // Playback is rewound without being stopped; pausing is left to the exposure listener.
            mAliPlayer.seekTo(0);
        }
        if (getHolder().$(R.id.laiv).visible()) {
            getHolder().$(R.id.laiv).visible(false);
            getHolder().f(R.id.laiv, LiveAutoInView.class).cancelTimer();
        }
        if (getHolder().$(R.id.liv).visible()) {
            getHolder().$(R.id.liv).visible(false);
            getHolder().f(R.id.liv, LiveIntoView.class).stopAnimation();
        }
        mHeadView.setVisibility(VISIBLE);
        return this;
    }

    /**
     * For live items that have not finished their first 8 seconds, showing the page starts the
     * timer and hiding it cancels the timer. After the first 8 seconds, showing the page brings
     * back the go-to-live badge unless the auto-entry countdown is on screen.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mIsUserVisibleToUser = isVisibleToUser;
        boolean isLive = "1".equals(mLiveInfo.getType());
        if (isVisibleToUser) {
            if (!isLive) {
                changePlayUI(true);
            }
            if (isLive) {
                if (!mIsLivingFirstShow) {
                    mTimer.start();
                } else if (!getHolder().$(R.id.laiv).visible() && mIsLivingFirstShow) {
                    getHolder().$(R.id.liv).visible(true);
                    getHolder().f(R.id.liv, LiveIntoView.class).startAnimation();
                }
            }
        } else if (isLive && !mIsLivingFirstShow) {
            mTimer.cancel();
        }
    }

    public LivePlaybackView setLiveListAdapterListener(OnLiveListAdapterListener Listener) {
        mLiveListAdapterListener = Listener;
        return this;
    }

    @Override
    public void onDestroy() {
        LogUtils.d(this, "onDestroy-" + mLiveInfo.getName() + "," + mPosition);
        // Exposure tracking is stopped before unregistering, and then both players are released.
        EventManager.unregister(this);
        ViewExposeTask task = ViewExposeManager.INSTANCE.get(this);
        if (task != null) {
            task.stop();
            ViewExposeManager.INSTANCE.unregister(this);
        }
        destroyPlaybackView();
        destroyLiveView();
    }

    /**
     * Becomes true when the first 8-second timer finishes on a live item. After that, timer
     * finishes and visibility changes show the go-to-live badge instead of the auto-entry
     * countdown.
     */
    private boolean mIsLivingFirstShow = false;
    /**
     * Total time and tick interval are both 8000 ms, and onTick is empty, so only onFinish does
     * anything.
     */
    private CountDownTimer mTimer = new CountDownTimer(8000, 8000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            //第一次显示直播状态 切换到自动进入
            if (!mIsLivingFirstShow && "1".equals(mLiveInfo.getType())) {
                mIsLivingFirstShow = true;
                getHolder().f(R.id.laiv, LiveAutoInView.class).showAutoIn();
            } else if ("1".equals(mLiveInfo.getType())) {
                getHolder().$(R.id.liv).visible(true);
                getHolder().f(R.id.liv, LiveIntoView.class).startAnimation();

            }

        }
    };

    public LivePlaybackView setSpeed(int speedType) {
        // Speed applies only to playback items with a player. Otherwise mSpeedType keeps its
        // previous value.
        if ("2".equals(mLiveInfo.getType()) && mAliPlayer != null) {//点播才加速
            mSpeedType = speedType;
            mAliPlayer.setSpeed(getSpeed(speedType));
        }
        return this;
    }
    public int getSpeedType() {
        return mSpeedType;
    }

    private float getSpeed(int speedType) {
        // Speed types map to rates: 1 gives 0.5x, 3 gives 1.5x, 4 gives 2x, and anything else,
        // including the default 2, gives 1x.
        float speed = 1;
        if (1 == speedType) {
            speed = 0.5f;
        } else if (3 == speedType) {
            speed = 1.5f;
        } else if (4 == speedType) {
            speed = 2f;
        }
        return speed;
    }


    private void changePlayUI(boolean isPlay) {
        LogUtils.d(this, "changePlayUI-isPlay->" +isPlay + ", " + mPosition + ", " + mLiveInfo.getName());
        // The play icon is the paused indicator, so it is shown only when isPlay is false. The
        // progress view's scroll flag is reset as well.
        getHolder().$(R.id.iv_play).visible(!isPlay);
        getHolder().f(R.id.lppv, LivePlaybackProgressView.class).setIsScroll(false);
    }

    private void hideUI(boolean is) {
        boolean isHas = false;
        if (mLiveInfo.getLiveSliceCollectionVO() != null && mLiveInfo.getLiveSliceCollectionVO().getHasCollection()) {
            isHas = true;

        }
        // Outside a collection the bar stays GONE. Inside one it becomes INVISIBLE while hiding,
        // which keeps its space so the 57dp and 40dp margins set in setData still line up.
        getHolder().$(R.id.lcv).getView().setVisibility(isHas ? !is ? VISIBLE : INVISIBLE : GONE);
        getHolder().$(R.id.tv_share).visible(!is);
        getHolder().$(R.id.iv_share).visible(!is);
        getHolder().$(R.id.tv_comment).visible(!is);
        getHolder().$(R.id.iv_comment).visible(!is);
        getHolder().$(R.id.tv_like).visible(!is);
        getHolder().$(R.id.iv_like).visible(!is);
        // Restores whichever title view the user had open, the short title or the detail panel.
        getHolder().$(R.id.ltiv).visible(!mIsShowDetail && !is);
        changeTitleDetailViewVisible(mIsShowDetail && !is);
    }


    public LivePlaybackView hideHeadView() {
        mHeadView.setVisibility(GONE);
        return this;
    }

    public LivePlaybackView updateFollowStatus() {
        mHeadView.updateFollowStatus();
        return this;
    }

    private void showCommentDialog() {
        // The sheet and its content view are created once per item and reused. The hint text is
        // fixed when the content view is first built.
        if (mBottomSheetCommentDialog == null) {
            mBottomSheetCommentDialog = new BottomSheetDialog(getContext(), R.style.CommentBottomSheetDialog);
        }
        if (mLiveCommentDialogView == null) {
            mLiveCommentDialogView = new LiveCommentDialogView(getContext());
            mLiveCommentDialogView.setCommentHintRes(mCommentTipRes);
            mBottomSheetCommentDialog.setContentView(mLiveCommentDialogView);
        }
        mLiveCommentDialogView.setLiveId(mLiveInfo.getId()).setCommentDialogListener(mLiveCommentDialogListener)
                .show(mIsNeedUpdateComment);
        // Opens in the collapsed size, 115dp shorter than this item, the same value changeExpand
        // uses when collapsing.
        mLiveCommentDialogView.getLayoutParams().height = getHeight() - (int) ResUtils.dpToPx(115);
        mBottomSheetCommentDialog.getBehavior().setPeekHeight(getHeight() - (int) ResUtils.dpToPx(115));
        mBottomSheetCommentDialog.show();
        mIsNeedUpdateComment = false;
    }

    public boolean isCommentDialogShow() {
        return mBottomSheetCommentDialog != null && mBottomSheetCommentDialog.isShowing();
    }

    private void showWriteCommentDialog(LiveCommentInfo replyInfo, int position) {
        getHolder().$(LiveWriteCommentDialog.class)
                .setWriteCommentDialogListener(mWriteCommentDialogListener)
                .setLiveInfo(mLiveInfo)
                .setReplyCommentInfo(replyInfo, position)
                .setCommentHintRes(mCommentTipRes)
                .show();
    }

    /**
     * Math.random is in [0,1), so floor(x*2)+1 is 1 or 2 with about equal odds. 1 picks the first
     * hint string, 2 the second; the choice is made once per view.
     */
    private int mCommentTipRes = Math.floor(Math.random() * 2) + 1 == 1 ? R.string.live_write_comment_hint : R.string.live_write_comment_hint_2;

    public void setCommentImgs(List<String> imgs) {
        LogUtils.d(this, "getHolder().$(LiveWriteCommentDialog.class).isShowing()->" + getHolder().$(LiveWriteCommentDialog.class).isShowing() + ", " + imgs.size());
        // Upload starts only while the write dialog is open and the list holds at least one path.
        if (getHolder().$(LiveWriteCommentDialog.class).isShowing() && imgs != null && imgs.size() > 0) {
            uploadImageList(imgs);
        }
    }

    private void updateComment() {
        // A positive count is shown through numberToStr3; zero or less shows the plain comment
        // label.
        getHolder().$(R.id.tv_comment).text(mLiveInfo.getComments() > 0 ? TextUtils.numberToStr3("" + mLiveInfo.getComments()) : R.string.common_comment);

    }

    private void uploadImageList(List<String> imageList) {
        // URLs are appended as each onSuccess arrives. The list goes to the write dialog once as
        // many URLs as input paths have been collected, in arrival order.
        List<String> infoList = new ArrayList<>();
        getHolder().$(UploadPresenter.class).uploadMultiImgageNoCompress(imageList, "Live_Playback_Comment_Img", new OnNetWorkCallback() {
            @Override
            public void onSuccess(String tag, Object result, Response<?> response) {
                String url = (String) result;
                infoList.add(url);
                if (infoList.size() == imageList.size()) {
                    getHolder().$(LiveWriteCommentDialog.class).setCommentImgs(infoList);
                }
            }

            @Override
            public void onFailed(String tag, int code, String message, Response<?> response) {
                // A failure or token error only closes the loading indicator, and the collected
                // URLs are not passed on.
                getHolder().$(LoadingProxy.class).close();
            }

            @Override
            public void onTokenError(String tag, String message, Response<?> response) {
                getHolder().$(LoadingProxy.class).close();
            }
        });
    }

    private void changeTitleDetailViewVisible(boolean visible) {
        mTitleDetailView.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            // The height is read after a post, once the panel has been laid out. The list hears
            // about the panel's screen top and bottom only when the panel is at least 470dp tall.
            mTitleDetailView.post(new Runnable() {
                @Override
                public void run() {
                    int[] point = new int[2];
                    mTitleDetailView.getLocationOnScreen(point);
                    LogUtils.d(this, "point[1]->" + point[1] + ", " + (point[1] + mTitleDetailView.getHeight()) + ", " + ResUtils.dpToPx(470));
                    if (mTitleDetailView.getHeight() >= ResUtils.dpToPx(470)) {
                        mLiveListAdapterListener.showDetailView(true, point[1], point[1] + mTitleDetailView.getHeight());
                    }
                }
            });

        } else {
            // Hiding always tells the list that the detail view is closed, with zeroed bounds.
            mLiveListAdapterListener.showDetailView(false, 0, 0);
        }
    }

    private void startLikeAnimator() {
        getHolder().$(R.id.iv_like_effect).image(getLikeEffect()).visible(true);
        View view = getHolder().$(R.id.iv_like_effect).getView();
        AnimatorSet animatorSet = new AnimatorSet();
        // Over 1000 ms the effect drifts 18dp up and left while fading from 1 to 0. The listener
        // hides it at the end or on cancel so it does not stay on screen.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0, -ResUtils.dpToPx(18));
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 0, -ResUtils.dpToPx(18));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        animatorSet.setDuration(1000);
        animatorSet.playTogether(translationX, translationY, alpha);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                getHolder().$(R.id.iv_like_effect).visible(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getHolder().$(R.id.iv_like_effect).visible(false);
            }
        });
        animatorSet.start();
    }

    private int getLikeEffect() {
        // nextInt(4) gives 0..3: values 1 to 3 pick effects 2 to 4, and 0 falls through to effect
        // 1.
        int rand = new Random().nextInt(4);
        if (rand == 1) {
            return R.drawable.live_ic_like_2;
        } else if (rand == 2) {
            return R.drawable.live_ic_like_3;
        } else if (rand == 3) {
            return R.drawable.live_ic_like_4;
        }
        return R.drawable.live_ic_like_1;
    }

    private void updateLikeStatus(boolean isLike) {
        boolean like = "1".equals(mLiveInfo.getLike());
        // The burst plays only when a user action just made the item liked. Count refreshes pass
        // false and never animate.
        if (like && isLike) {
            startLikeAnimator();
        }
        getHolder().$(R.id.iv_like).image(like ? R.drawable.live_ic_list_like : R.drawable.live_ic_list_unlike);
        getHolder().$(R.id.tv_like).text(mLiveInfo.getVirtualLikes() == 0 ? R.string.common_add_my_like : TextUtils.numberToStr3(mLiveInfo.getVirtualLikes() + ""));
    }

    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object result, Object extra, boolean success) {
        // Results are matched by tag, and for Supply_Demand_Like also by the success flag.
        if ("Get_Live_Info".equals(tag)) {
            if (result instanceof LiveInfo) {
                LiveInfo liveInfo = (LiveInfo) result;
                // The follow state is applied only while the refresh flag is still set, then the
                // flag is cleared, so a repeated result changes nothing.
                if (mLiveInfo.isNeedRefreshFollow()) {
                    mLiveInfo.setFollowChamber(liveInfo.isFollowChamber());
                    mHeadView.updateFollowStatus();
                    mLiveInfo.setNeedRefreshFollow(false);
                }
            }

        } else if ("Supply_Demand_Like".equals(tag) && success) {
            boolean liked = "1".equals(mLiveInfo.getLike());
            long virtualLikes = mLiveInfo.getVirtualLikes();
            mLiveInfo.setLike(!liked ? "1" : "0");
            // The flag flips only after the server confirms. Unliking lowers the count but not
            // below 0: 0 stays 0, 5 becomes 4. Liking raises it: 5 becomes 6.
            mLiveInfo.setVirtualLikes(liked ? (virtualLikes - 1) >= 0 ? virtualLikes - 1 : 0 : virtualLikes + 1);
            updateLikeStatus(true);
            LogUtils.d(this, "发送Like_Status_Change");

            // Other screens are told about the new state using the same 0 or 1 value that was sent
            // to the server.
            EventManager.send(MyEvent.Like_Status_Change, new LikeAndCollectRequest(liked ? 0 : 1, mLiveInfo.getId(), 9));
            RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT001ClickLog(15, mLiveInfo.getId());

        } else if ("Get_Live_Slice_Like_And_Comment_Nums".equals(tag) && result instanceof LiveSliceLikeCommentNumInfo) {
            LiveSliceLikeCommentNumInfo commentNumInfo = (LiveSliceLikeCommentNumInfo) result;
            // Server counts and the user's like flag overwrite the local values. The open comment
            // sheet, if any, gets the new comment count too.
            mLiveInfo.setVirtualLikes(commentNumInfo.getLikeNum());
            mLiveInfo.setComments(commentNumInfo.getCommentNum());
            mLiveInfo.setLike(commentNumInfo.isMyLike() ? "1" : "0");
            updateComment();
            updateLikeStatus(false);
            if (mLiveCommentDialogView != null) {
                mLiveCommentDialogView.setCommentCount(commentNumInfo.getCommentNum());
            }

        }
        // Returns false for every tag.
        return false;
    }


    private boolean isPlaying() {
        // Playing means a player exists and its last reported status is 3. This only changes when
        // the state listener fires.
        return mAliPlayer != null && mPlayerStatus == 3;
    }

    private boolean mIsFollowTab;

    @Override
    public LivePlaybackView bindTakeData(Boolean isFollow, int pos, View view, boolean isShowUI) {
        this.mIsFollowTab = isFollow;
        return this;
    }
}
