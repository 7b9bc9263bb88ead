/*
 * Overlay for one video in a vertical video list. It shows the cover, loading and retry states,
 * play icon, seek bar, title and a foldable rich-text description, plus comment, share and like
 * controls, all driven by a HomeVideoListInfo.ListDTO. The caller calls setPlayer and then
 * setVideoDetailInfo. setVideoDetailInfo posts a view record and runs updateUI, which fills every
 * widget, registers the seek listener and folds the description. A like click goes through login
 * and a presenter request, and the local like count and icon change only when onBind receives the
 * successful "Supply_Demand_Like" reply. Clicks, onBind, fold and reset all read mVideoDetailInfo,
 * so they need it set first.
 */
package net.vellarex.club.home.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aliyun.player.IPlayer;

import java.util.Random;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryevent.EventManager;
import net.kd.modelbossinvideo.ICommonListVideoView;
import net.kd.modelbossinvideo.ICommonVideo;
import net.vellarex.club.commonhome.bean.HomeVideoListInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRecordRequest;
import net.vellarex.club.commonwidget.RichMoreTextView;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.widget.richtext.RichTextUtils;
import net.vellarex.club.home.R;

import org.jsoup.Jsoup;

public class HomeVideoBrowseView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnDestroyListener, OnNetWorkBindListener {

    private ICommonVideo mVideoPlayer;
    private ICommonListVideoView mListVideo;
    private HomeVideoListInfo.ListDTO mVideoDetailInfo;
    private final WidgetHolder mHolder = getHolder();
    /**
     * Height of the collapsed description, captured by unFoldClick and restored by foldClick; it
     * stays 0 until the first unfold, so foldClick then skips the height and movement-method
     * restore.
     */
    private int mTextHeight;
    /**
     * While true, setProgress drops playback progress updates.
     */
    private boolean mIsSeekBarScroll = false;
    /**
     * Default seek handler. While the user drags, it marks the list as moving and blocks its
     * scrolling; on release it seeks the list video to the bar's progress. updateUI registers
     * whatever this field holds at that moment.
     */
    private @NonNull
    SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(@NonNull SeekBar seekBar) {
            mListVideo.setIsMove(true);
            mListVideo.setCanScroll(false);
        }

        @Override
        public void onStopTrackingTouch(@NonNull SeekBar seekBar) {
            LogUtils.d(this, "seekBar.getProgress()->" + seekBar.getProgress());
            mListVideo.setIsMove(false);
            mListVideo.setSeekProgress(seekBar.getProgress());
            // Scrolling resumes only when the activity is not requested in landscape, so landscape
            // playback stays locked.
            mListVideo.setCanScroll(((Activity) getContext()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mListVideo.onPauseClick();
            // setPlayStatus(true) hides the play icon and the seek bar panel again after the seek.
            setPlayStatus(true);
        }
    };
    /**
     * On the first rendered frame, the cover and spinner are removed, and the play icon is hidden
     * but preset to the pause image for the next time it shows.
     */
    private final IPlayer.OnRenderingStartListener mRenderStartListener = new IPlayer.OnRenderingStartListener() {
        @Override
        public void onRenderingStart() {

            setCoverVisit(false);
            setLoadVisible(false);
            getHolder().$(R.id.iv_play_icon)
                    .visible(false)
                    .image(R.drawable.zq_click_pause_selector);
        }
    };


    public HomeVideoBrowseView(@NonNull Context context) {
        this(context, null);
    }

    public HomeVideoBrowseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeVideoBrowseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs are passed as data but init ignores them; it only runs initLayout, initEvent
        // and initData in that order.
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater view, ViewGroup container) {
        // Inflates home_widget_video_browse and attaches it to this view itself.
        return new WidgetHolder(getContext(), R.layout.home_widget_video_browse, this, true);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {
        // All five clickable views route to onClick, which dispatches on the view id.
        getHolder().$(R.id.lv_comment).listener(this);
        getHolder().$(R.id.iv_share_btn).listener(this);
        getHolder().$(R.id.lv_praise).listener(this);
        getHolder().$(R.id.retry_layout).listener(this);
        getHolder().$(R.id.tv_unfold).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.lv_comment == id) {
            // Passes only the video id; the comment dialog itself is opened by whoever handles the
            // event.
            EventManager.send(HomeEvent.Home_Video_Show_Comment_Dialog, mVideoDetailInfo.getId());
        } else if (R.id.iv_share_btn == id) {
            EventManager.send(HomeEvent.Home_Video_Share);
        } else if (R.id.lv_praise == id) {
            // The like request runs only inside the login callback. Action is 1 when currently
            // unliked and 0 when liked, and 7 is the same type code used for the view record and
            // the like-status event. The UI is not touched here; onBind does that after the server
            // succeeds.
            LoginUtils.goLoginPage(getContext(), result -> {
                LikeAndCollectRequest request1 = new LikeAndCollectRequest(mVideoDetailInfo.isLike() ? 0 : 1
                        , mVideoDetailInfo.getId(), 7);
                getHolder().$(SupplyDemandDetailPresenter.class).supplyDemandLike(request1);
                EventManager.send(HomeEvent.Home_Video_Like, Integer.valueOf(mVideoDetailInfo.isLike() ? 0 : 1));
            });
        } else if (R.id.tv_unfold == id) {
            // The unfold flag on the item decides the direction, so the same button toggles
            // between expand and collapse.
            if (!mVideoDetailInfo.isUnfold()) {
                unFoldClick();
            } else {
                foldClick();
            }
        }
    }

    @Override
    public boolean onBind(String url, Object requestInfo, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Runs only for a successful like reply. At this point mVideoDetailInfo still holds the
        // pre-click state, so the count moves opposite to it. For example, likes "12" while liked
        // becomes "11" and unliked, and "12" while unliked becomes "13" and liked. An empty count
        // goes to "1" when liking and stays empty when unliking.
        if ("Supply_Demand_Like".equals(url) && success) {
            String likes = mVideoDetailInfo.getLikes();
            int isLike = mVideoDetailInfo.isLike() ? 1 : 0;
            String displayValue = "";
            if (TextUtils.isEmpty(likes)) {
                displayValue = isLike != 0 ? "" : "1";
            } else {
                int likexx = Integer.parseInt(likes);
                likexx = isLike != 0 ? likexx - 1 : likexx + 1;
                displayValue = String.valueOf(likexx);
            }
            mVideoDetailInfo.setLikes(displayValue);
            // XOR with 1 flips 1 to 0 and 0 to 1, giving the new like state.
            isLike = isLike ^ 1;
            mVideoDetailInfo.setLike(isLike != 0);
            if (isLike != 0) {
                // The floating effect plays only on a like, not on an unlike.
                startLikeAnimator();
            }
            int finalIsLike = isLike;
            // A positive count is shown formatted; empty or zero shows the "add like" placeholder
            // string instead.
            getHolder().$(R.id.rl_vertical, R.id.tv_praise)
                    .text(!TextUtils.isEmpty(displayValue) && Integer.parseInt(displayValue) > 0 ? net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(displayValue) : Integer.valueOf(R.string.common_add_my_like));
            getHolder().$(R.id.rl_vertical, R.id.iv_praise_btn)
                    .image(finalIsLike != 0 ? R.drawable.live_ic_list_like : R.drawable.live_ic_list_unlike);
            // Broadcasts the new state with type 7 so other screens can sync their like flag for
            // this id.
            EventManager.send(MyEvent.Like_Status_Change, new LikeAndCollectRequest(isLike, mVideoDetailInfo.getId(), 7));
        }
        // Always returns false, whatever the url or result.
        return false;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Shows a randomly chosen effect image and moves it 18dp left and 18dp up while fading it from
     * opaque to transparent over 1000 ms. Both end and cancel hide it so the effect never stays on
     * screen. Each run starts the translation from 0, so repeated likes replay from the same
     * origin.
     */
    private void startLikeAnimator() {
        getHolder().$(R.id.iv_like_effect)
                .image(getLikeEffect())
                .visible(true);
        View likeEffectView = getHolder().$(R.id.iv_like_effect).getView();
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(likeEffectView, "translationX", 0, -ResUtils.dpToPx(18));
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(likeEffectView, "translationY", 0, -ResUtils.dpToPx(18));
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(likeEffectView, "alpha", 1.f, 0f);
        animatorSet.setDuration(1000);
        animatorSet.playTogether(animatorX, animatorY, animatorA);//设置动画
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getHolder().$(R.id.iv_like_effect)
                        .visible(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                getHolder().$(R.id.iv_like_effect)
                        .visible(false);
            }

        });
        animatorSet.start();  //启动
    }

    private int getLikeEffect() {
        // nextInt(4) yields 0 to 3, and 0 falls to the else branch, so each of the four images has
        // a one-in-four chance.
        int random = new Random().nextInt(4);
        if (random == 1) {
            return R.drawable.live_ic_like_2;
        } else if (random == 2) {
            return R.drawable.live_ic_like_3;
        } else if (random == 3) {
            return R.drawable.live_ic_like_4;
        } else {
            return R.drawable.live_ic_like_1;
        }
    }

    /**
     * Stores the list controller used by the seek handler and hooks the render-start listener into
     * the player. It returns this for chaining with setVideoDetailInfo.
     */
    public HomeVideoBrowseView setPlayer(ICommonListVideoView listVideo, ICommonVideo videoPlayer) {
        mListVideo = listVideo;
        mVideoPlayer = videoPlayer;
        mVideoPlayer.addRenderingStartListener(mRenderStartListener);
        return this;
    }

    public void setRetryVisible(boolean visible) {
        getHolder().$(R.id.retry_layout).visible(visible);
    }

    public void setLoadVisible(boolean visible) {
        getHolder().$(R.id.loading).visible(visible);
    }

    public void setCoverVisit(boolean visible) {
        getHolder().$(R.id.iv_thumb).visible(visible);
    }

    /**
     * Records the current collapsed height before resizing. The description then gets a fixed
     * 160dp height, 20dp bottom padding, an effectively unlimited line count and scrolling, so
     * long text scrolls inside the box. The label switches to "collapse" and drops its right
     * alignment to the description.
     */
    public void unFoldClick() {
        mVideoDetailInfo.setUnfold(true);
        mTextHeight = getHolder().f(R.id.tv_description, TextView.class).getHeight();
        getHolder().$(R.id.tv_description).paddingBottomPx(ResUtils.dpToPx(20));
        getHolder().f(R.id.tv_description, RichMoreTextView.class).setHeight((int) ResUtils.dpToPx(160));
        getHolder().f(R.id.tv_description, RichMoreTextView.class).setMaxLine(1000).requestLayout();
        getHolder().f(R.id.tv_description, RichMoreTextView.class).setMovementMethod(ScrollingMovementMethod.getInstance());
        getHolder().$(R.id.fl_unfold_bg).visible(true);
        getHolder().$(R.id.tv_unfold)
                .text(R.string.common_collapse)
                .relativeLayoutParams().removeRule(RelativeLayout.ALIGN_RIGHT);
        String content = mVideoDetailInfo.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Text is reset from the raw content after the layout changes, when content is
            // present.
            getHolder().$(R.id.tv_description).text(content);
        }
    }

    /**
     * Returns the description to three lines with no padding. It puts the label back to "expand",
     * aligned to the description's right edge. updateUI ends with this call, so every newly bound
     * item starts folded.
     */
    public void foldClick() {
        mVideoDetailInfo.setUnfold(false);
        getHolder().f(R.id.tv_description, RichMoreTextView.class).setMaxLine(3).requestLayout();
        getHolder().$(R.id.tv_description).paddingBottomPx(0);
        if (mTextHeight > 0) {
            getHolder().f(R.id.tv_description, RichMoreTextView.class).setHeight(mTextHeight);
            getHolder().f(R.id.tv_description, RichMoreTextView.class).setMovementMethod(null);
        }
        getHolder().$(R.id.fl_unfold_bg).visible(false);
        getHolder().$(R.id.tv_unfold).text(R.string.common_expand);
        getHolder().$(R.id.tv_unfold).relativeLayoutParams().addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_description);

        String content = mVideoDetailInfo.getContent();
        if (!TextUtils.isEmpty(content)) {
            getHolder().$(R.id.tv_description).text(content);
        }
    }

    /**
     * Shows or hides the play icon together with the seek bar panel.
     */
    public void setPlayIconVisible(boolean visible) {
        getHolder().$(R.id.ll_seekbar).visible(visible);
        getHolder().$(R.id.iv_play_icon).visible(visible);

    }

    /**
     * Swaps only the play icon image; visibility is left unchanged.
     */
    public HomeVideoBrowseView setPlayIconStatus(boolean isPlay) {
        getHolder().$(R.id.iv_play_icon).image(isPlay ? R.drawable.zq_click_pause_selector : R.drawable.zq_click_play_selector);
        return this;
    }

    /**
     * setPlayStatus(true) means playing: the pause image is set and the icon and seek bar are
     * hidden. false shows both with the play image, and the bottom status icon follows the same
     * state.
     */
    public HomeVideoBrowseView setPlayStatus(boolean isPlay) {
        getHolder().$(R.id.iv_play_icon).image(isPlay ? R.drawable.zq_click_pause_selector
                : R.drawable.zq_click_play_selector).visible(!isPlay);
        getHolder().$(R.id.ll_seekbar).visible(!isPlay);
        getHolder().$(R.id.iv_bottom_status).image(isPlay ? R.drawable.common_ic_player_pause : R.drawable.common_ic_video_player);
        requestLayout();

        return this;
    }

    public HomeVideoBrowseView setVideoDetailInfo(HomeVideoListInfo.ListDTO videoDetailInfo) {
        mVideoDetailInfo = videoDetailInfo;
        // A view record is posted on every call, including a rebind of the same item, before the
        // UI is refreshed.
        SupplyDemandRecordRequest request = new SupplyDemandRecordRequest("", "VideoDetail", mVideoDetailInfo.getId(), 7);
        getHolder().$(SupplyDemandDetailPresenter.class).postSupplyDemandRecord(request);
        updateUI();
        return this;
    }

    private void updateUI() {
        String url = mVideoDetailInfo.getCoverImg();
        if (!TextUtils.isEmpty(url)) {
            getHolder().$(R.id.iv_thumb).image(url);
        }
        // True when the activity is requested in landscape; the right-hand rl_vertical panel is
        // hidden in that case.
        boolean isPortraitAndLandscape = ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        String title = mVideoDetailInfo.getTitle();
        if (!TextUtils.isEmpty(title)) {
            getHolder().$(R.id.tv_author).text(title);
        }
        bindDescription();
        getHolder().$(R.id.rl_vertical, R.id.iv_praise_btn)
                .image(mVideoDetailInfo.isLike() ? R.drawable.live_ic_list_like : R.drawable.live_ic_list_unlike);
        String praiseCount = mVideoDetailInfo.getLikes();
        getHolder().$(R.id.rl_vertical, R.id.tv_praise)
                .text(!TextUtils.isEmpty(praiseCount) && Integer.parseInt(praiseCount) > 0 ? net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(praiseCount) : Integer.valueOf(R.string.common_add_my_like));
        String commentCount = mVideoDetailInfo.getComments();
        getHolder().$(R.id.rl_vertical, R.id.tv_comment)
                .text(!TextUtils.isEmpty(commentCount) && Integer.parseInt(commentCount) > 0 ? net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(commentCount) : ResUtils.getString(R.string.common_write_first_comment));
        getHolder().$(R.id.rl_vertical).visible(!isPortraitAndLandscape);
        ((SeekBar) getHolder().$(R.id.rl_vertical, R.id.pb_bottom_progress).getView()).setOnSeekBarChangeListener(mSeekBarChangeListener);
        // A transparent highlight color keeps tapped spans in the description from showing a
        // colored highlight.
        getHolder().f(R.id.tv_description, TextView.class).setHighlightColor(ResUtils.getColor(R.color.black_00000000));

        foldClick();
    }

    private void bindDescription() {
        // The expand label starts hidden and is shown only by the delayed check below when it is
        // needed.
        getHolder().$(R.id.tv_unfold).visible(false);
        String content = mVideoDetailInfo.getContent();
        if (!TextUtils.isEmpty(content)) {
            RichTextUtils.loadRichText(content, getHolder().f(R.id.tv_description, RichMoreTextView.class), getContext(), ResUtils.getColor(R.color.white_FFFFFF));
            // The 500 ms delay lets foldClick, which updateUI runs right after this method, apply
            // the three-line limit before the displayed text is read.
            getHolder().f(R.id.tv_description, RichMoreTextView.class).postDelayed(new Runnable() {
                @Override
                public void run() {
                    String text = getHolder().f(R.id.tv_description, RichMoreTextView.class).getText().toString();
                    String origin = Jsoup.parse(content).text();
                    // The shown text is compared with the plain text that Jsoup extracts from the
                    // HTML content, for example "Hello" from "<p>Hello</p>". Any difference, such
                    // as shortened display text, makes the expand label visible.
                    boolean expand = !text.equals(origin);
                    LogUtils.d(this, "text->" + text + ", origin->" + origin + ", isOver->" + expand);
                    getHolder().$(R.id.tv_unfold).text(R.string.common_expand).visible(expand);
                }
            }, 500);
        }
    }

    /**
     * Stores the new count and shows it with the same rule as updateUI: a formatted positive
     * number, otherwise the "write first comment" string.
     */
    public void setCommentCount(String content) {
        mVideoDetailInfo.setComments(content);
        getHolder().$(R.id.rl_vertical, R.id.tv_comment)
                .text(!TextUtils.isEmpty(content) && Integer.parseInt(content) > 0 ? net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(content) : ResUtils.getString(R.string.common_write_first_comment));
    }

    /**
     * A tap on an expanded item only collapses the description and returns false, so the caller
     * should not toggle playback. A folded item returns true.
     */
    public boolean canTouchOffPauseAndPlay() {
        if (mVideoDetailInfo.isUnfold()) {
            foldClick();
            return false;
        }
        return true;
    }

    /**
     * Puts the item back to its pre-play look with the cover shown and the controls hidden. If
     * expanded, it restores the three-line limit, padding, label and flag, but unlike foldClick it
     * leaves the stored height, movement method and text as they are.
     */
    public void resetUI() {
        getHolder().$(R.id.iv_thumb).visible(true);
        getHolder().$(R.id.iv_play_icon).visible(false);
        getHolder().$(R.id.ll_seekbar).visible(false);
        if (mVideoDetailInfo.isUnfold()) {
            getHolder().f(R.id.tv_description, RichMoreTextView.class).setMaxLine(3).requestLayout();
            getHolder().$(R.id.tv_description)
                    .paddingBottomPx(ResUtils.dpToPx(0));
            getHolder().$(R.id.tv_unfold)
                    .text(R.string.common_expand)
                    .relativeLayoutParams().addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_description);
            mVideoDetailInfo.setUnfold(false);
            getHolder().$(R.id.fl_unfold_bg).visible(false);
        }
    }

    /**
     * Replaces the seek handler; it is only registered on the bar during the next updateUI.
     */
    public HomeVideoBrowseView setSeekbarChangeListener(@NonNull SeekBar.OnSeekBarChangeListener listener) {
        mSeekBarChangeListener = listener;
        return this;
    }

    public void setProgress(int progress, String total, String current) {
        if (mIsSeekBarScroll) {
            return;
        }
        LogUtils.d(this, "setProgress-progress->" + progress);
        ((SeekBar) getHolder().$(R.id.rl_vertical, R.id.pb_bottom_progress).getView()).setProgress(progress * 100);
        getHolder().$(R.id.tv_start_time).text(current);
        getHolder().$(R.id.tv_end_time).text(total);
    }

    /**
     * Always false; this view never reports an open dialog.
     */
    public boolean isShowDialog() {
        return false;
    }
}
