/*
 * Renders one full-screen item of a vertical dynamic video feed: cover, author, badges, rich-text
 * description, praise and comment counts, follow button and a seek bar, all drawn from a
 * DynamicVideoInfo. A host wires it up through setPlayer, which supplies the list controller and
 * player, and through setVideoDetailInfo, which stores the item and redraws everything through
 * updateUI. Clicks are routed to events, routes and presenters, and their network results return
 * through onBind, which changes the same DynamicVideoInfo and rebroadcasts like and follow
 * changes. Both objects must be set before seek or click handlers fire, because those handlers
 * dereference them without null checks.
 */
package net.vellarex.club.dynamic.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ImageUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.librarysketch.RoundSketchImageView;
import net.kd.modelbossinvideo.ICommonListVideoView;
import net.kd.modelbossinvideo.ICommonVideo;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.bean.DynamicVideoInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonwidget.RichMoreTextView;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.widget.richtext.RichTextUtils;
import net.vellarex.club.dynamic.R;

import org.jsoup.Jsoup;

public class DynamicVideoBrowseView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnDestroyListener, OnNetWorkBindListener {
    /**
     * Compared with mVideoDetailInfo.userType when the avatar or author is tapped: a match opens
     * the official-account home page, and any other value opens the personal profile.
     */
    private static final String User_Type_Official_Account = "6";
    /**
     * Field initializers run after super() and before the constructor body, so this holder is
     * already assigned when init(attrs) inflates and binds views.
     */
    private final WidgetHolder mHolder = getHolder();
    private ICommonVideo mVideoPlayer;
    private ICommonListVideoView mListVideo;
    private boolean mIsSeekBarScroll = false;
    private DynamicVideoInfo mVideoDetailInfo;
    /**
     * Starts as the built-in handler, but updateUI attaches whatever instance the field holds at
     * that moment. A replacement passed to setSeekbarChangeListener therefore takes effect only at
     * the next setVideoDetailInfo call.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While the user drags, the list is told a move is in progress and paging is blocked,
            // so a horizontal drag on the bar does not scroll to another video.
            mListVideo.setIsMove(true);
            mListVideo.setCanScroll(false);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // On release, the final position goes to the list controller as a seek, and paging is
            // re-enabled only when the activity is not locked to landscape. The controller's
            // pause/play toggle is called, and the overlay is set to the playing state.
            LogUtils.d(this, "seekBar.getProgress()->" + seekBar.getProgress());
            mListVideo.setIsMove(false);
            mListVideo.setSeekProgress(seekBar.getProgress());
            mListVideo.setCanScroll(((Activity)getContext()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mListVideo.onPauseClick();
            setPlayStatus(true);
        }
    };

    private final IPlayer.OnRenderingStartListener mRenderStartListener = new IPlayer.OnRenderingStartListener() {
        @Override
        public void onRenderingStart() {
            // The first rendered frame means playback is visible, so the cover and spinner are
            // hidden. The play icon is hidden but preloaded with the pause image, so it shows the
            // right state if it is revealed later.
            setCoverVisit(false);
            setLoadVisible(false);
            getHolder().$(R.id.iv_play_icon).visible(false).image(R.drawable.zq_click_pause_selector);
        }
    };

    public DynamicVideoBrowseView(Context context) {
        this(context, null);
    }

    public DynamicVideoBrowseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicVideoBrowseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the layout straight into this FrameLayout (attach = true), so the holder's
        // views are children of this view.
        return new WidgetHolder(getContext(), R.layout.dynamic_widget_video_list_view, this, true);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object extra) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // All eight clickable views share this view's onClick, which branches on view id.
        getHolder().$(R.id.lv_comment).listener(this);
        getHolder().$(R.id.iv_share_btn).listener(this);
        getHolder().$(R.id.iv_avatar_btn).listener(this);
        getHolder().$(R.id.lv_praise).listener(this);
        getHolder().$(R.id.retry_layout).listener(this);
        getHolder().$(R.id.iv_follow_status).listener(this);
        getHolder().$(R.id.tv_unfold).listener(this);
        getHolder().$(R.id.tv_author).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each branch reads mVideoDetailInfo, so a click before setVideoDetailInfo would
        // dereference null.
        int id = v.getId();
        if (R.id.lv_comment == id) {
            EventManager.send(DynamicEvent.Dynamic_Video_Show_Comment_Dialog, mVideoDetailInfo.articleId);
        } else if (R.id.iv_share_btn == id) {
            EventManager.send(DynamicEvent.Dynamic_Video_Share);
        } else if (R.id.iv_avatar_btn == id || R.id.tv_author == id) {
            if (User_Type_Official_Account.equals(mVideoDetailInfo.userType)) {
                goOfficialAccountHomePage(mVideoDetailInfo.wxUserId);
            } else {
                MyRouteUtils.goMy(getContext(), mVideoDetailInfo.wxUserId);
            }
        } else if (R.id.lv_praise == id) {
            // Praise and follow both run only after the login gate reports back. The like request
            // sends 0 when the item is already liked and 1 otherwise, so one button both likes and
            // unlikes; the count itself changes only later, in onBind.
            LoginUtils.goLoginPage(getContext(), isSuccess -> {
                LikeAndCollectRequest mRequestBean = new LikeAndCollectRequest(mVideoDetailInfo.likeNew ? 0 : 1, mVideoDetailInfo.articleId, 12);
                getHolder().$(SupplyDemandDetailPresenter.class).supplyDemandLike(mRequestBean);
                RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT001ClickLog(11, mVideoDetailInfo.articleId);
            });
        } else if (R.id.iv_follow_status == id) {
            LoginUtils.goLoginPage(getContext(),
                    isSuccess -> getHolder().$(FollowAndFansPresenter.class).follow(mVideoDetailInfo.wxUserId));
        } else if (R.id.tv_unfold == id) {
            // The same button toggles between the expanded and collapsed description, based on the
            // stored isUnfold flag.
            if (!mVideoDetailInfo.isUnfold) {
                unFoldClick();
            } else {
                foldClick();
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Either like tag is accepted, since the praise click goes through the supply-demand
        // presenter. Example with likeNew false: an empty count becomes "1" and "12" becomes "13".
        // With likeNew true: an empty count stays "", and "12" becomes "11". The flag is flipped
        // only after the count is adjusted, because the arithmetic reads the old flag. A count
        // that is not an integer makes Integer.parseInt throw.
        if (("Post_Dynamic_Like".equals(tag) || "Supply_Demand_Like".equals(tag)) && isSuccess) {
            if (TextUtils.isEmpty(mVideoDetailInfo.commentLikeNumsNew)) {
                mVideoDetailInfo.commentLikeNumsNew = mVideoDetailInfo.likeNew ? "" : "1";
            } else {
                int oldCount = Integer.parseInt(mVideoDetailInfo.commentLikeNumsNew);
                mVideoDetailInfo.commentLikeNumsNew = String.valueOf(mVideoDetailInfo.likeNew ? oldCount - 1 : oldCount + 1);
            }
            mVideoDetailInfo.likeNew = !mVideoDetailInfo.likeNew;

            // Counts of zero or below, or an empty count, fall back to the plain praise label
            // instead of a number.
            getHolder().$(R.id.rl_vertical, R.id.tv_praise)
                    .text(!TextUtils.isEmpty(mVideoDetailInfo.commentLikeNumsNew) && Integer.parseInt(mVideoDetailInfo.commentLikeNumsNew) > 0 ? net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(mVideoDetailInfo.commentLikeNumsNew) : R.string.dynamic_praise);
            getHolder().$(R.id.rl_vertical, R.id.iv_praise_btn).image(mVideoDetailInfo.likeNew ? R.drawable.common_ic_video_praised : R.drawable.common_ic_video_praise);

            // The same change is broadcast twice: once as a generic video update, and once as a
            // like event carrying id, count and state, so other screens showing this article can
            // sync.
            EventManager.send(DynamicEvent.Dynamic_Video_Update);

            DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
            dynamicEventInfo.setDynamicId(mVideoDetailInfo.articleId);
            dynamicEventInfo.setLikeCount(mVideoDetailInfo.commentLikeNumsNew);
            dynamicEventInfo.setLike(mVideoDetailInfo.likeNew);
            dynamicEventInfo.setUpdate(true);
            EventManager.send(DynamicEvent.Dynamic_Like, dynamicEventInfo);
        } else if (FollowApis.Follow_User.equals(tag) && isSuccess) {
            // The button is hidden and the item marked followed only when the payload is a
            // FollowInfo. The update and follow events are sent for any successful follow result.
            if (data instanceof FollowInfo) {
                mVideoDetailInfo.followUser = true;
                getHolder().$(R.id.iv_follow_status).getView().setVisibility(INVISIBLE);
            }
            EventManager.send(DynamicEvent.Dynamic_Video_Update);
            DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
            dynamicEventInfo.setDynamicId(mVideoDetailInfo.articleId);
            dynamicEventInfo.setFollow(true);
            dynamicEventInfo.setWxUserId(mVideoDetailInfo.wxUserId);
            EventManager.send(DynamicEvent.Dynamic_Follow, dynamicEventInfo);
        }
        // Always returns false for every tag.
        return false;
    }

    /**
     * 跳入公众号主页面
     *
     * @param userId 用户Id
     */
    private void goOfficialAccountHomePage(String userId) {
        // Resolves the official-account provider through the holder by route path and opens its
        // home activity from the activity hosting this view.
        mHolder.$(IOfficialAccountProvider.class, "/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider")
                .getRoute().goHomeActivity(ActivityUtils.getActivity(DynamicVideoBrowseView.this), userId);
    }

    public boolean isShowDialog() {
        return false;
    }

    /**
     * Registers the render-start listener on the player, and must run before any seek-bar drag,
     * because the seek handlers call mListVideo directly.
     */
    public DynamicVideoBrowseView setPlayer(ICommonListVideoView listVideoView, ICommonVideo commonVideo) {
        mListVideo = listVideoView;
        mVideoPlayer = commonVideo;
        mVideoPlayer.addRenderingStartListener(mRenderStartListener);
        return this;
    }

    public void setRetryVisible(boolean visible) {
        getHolder().$(R.id.retry_layout).visible(visible);
    }

    public void setLoadVisible(boolean visible) {
        getHolder().$(R.id.loading).visible(visible);
    }

    public void setCoverVisit(boolean visit) {
        getHolder().$(R.id.iv_thumb).visible(visit);
    }

    public void unFoldClick() {
        mVideoDetailInfo.isUnfold = true;
        // Expanding adds 20dp bottom padding and lifts the line cap to a huge value, which in
        // effect shows all lines. The rich text is reloaded so the whole content is laid out
        // again.
        getHolder().$(R.id.tv_description).paddingBottomPx(ResUtils.dpToPx(20));
        getHolder().f(R.id.tv_description, RichMoreTextView.class).setMaxLine(1000000);
        if (!TextUtils.isEmpty(mVideoDetailInfo.contentHtml)) {
            RichTextUtils.loadRichText(mVideoDetailInfo.contentHtml, getHolder().f(R.id.tv_description, RichMoreTextView.class), getContext(), ResUtils.getColor(R.color.white_FFFFFF));
        }
        getHolder().$(R.id.fl_unfold_bg).visible(true);
        // Removing ALIGN_RIGHT lets the fold label leave the description's right edge while
        // expanded; foldClick adds the rule back.
        getHolder().$(R.id.tv_unfold).text(R.string.dynamic_fold).relativeLayoutParams().removeRule(RelativeLayout.ALIGN_RIGHT);
    }

    public void foldClick() {
        mVideoDetailInfo.isUnfold = false;
        getHolder().$(R.id.tv_description).paddingBottomPx(0);
        // Collapsing restores the three-line cap and zero padding, and requestLayout forces the
        // shorter height to be measured.
        getHolder().f(R.id.tv_description, RichMoreTextView.class).setMaxLine(3).requestLayout();
        getHolder().$(R.id.fl_unfold_bg).visible(false);
        getHolder().$(R.id.tv_unfold).text(R.string.dynamic_unfold);
        getHolder().$(R.id.tv_unfold).relativeLayoutParams().addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_description);
    }

    public void setPlayIconVisible(boolean visible) {
        getHolder().$(R.id.iv_play_icon).visible(visible);
    }

    public DynamicVideoBrowseView setPlayIconStatus(boolean isStart) {
        getHolder().$(R.id.iv_play_icon).image(isStart ? R.drawable.zq_click_pause_selector : R.drawable.zq_click_play_selector);
        return this;
    }

    public DynamicVideoBrowseView setPlayStatus(boolean isPlay) {
        // Playing hides the play icon and seek row and uses 40dp bottom margins. Paused shows the
        // play image and the seek row, and raises both side panels to 85dp so they sit above the
        // bar.
        getHolder().$(R.id.iv_play_icon).image(isPlay ? R.drawable.zq_click_pause_selector : R.drawable.zq_click_play_selector).visible(!isPlay);
        getHolder().$(R.id.ll_seekbar).visible(!isPlay);
        getHolder().$(R.id.ll_right_operation).marginBottomDp(isPlay ? 40 : 85);
        getHolder().$(R.id.ll_information).marginBottomDp(!isPlay ? 85 : 40);
        requestLayout();
        return this;
    }

    public DynamicVideoBrowseView setVideoDetailInfo(DynamicVideoInfo videoDetailInfo) {
        // Must precede any click, onBind, setCommentCount, resetUI or canTouchOffPauseAndPlay
        // call, because all of them read this field.
        mVideoDetailInfo = videoDetailInfo;
        updateUI();
        return this;
    }

    private void updateUI() {
        String coverUrl = mVideoDetailInfo.coverUrl;
        if (!TextUtils.isEmpty(coverUrl)) {
            getHolder().$(R.id.iv_thumb).image(coverUrl);
        }
        // getContext() is cast to Activity, so this view must be created with an Activity context.
        // In landscape the whole vertical overlay is hidden further down.
        boolean isFullScreen = ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        RoundSketchImageView avatarBtnSketch = (RoundSketchImageView) getHolder().$(R.id.rl_vertical, R.id.iv_avatar_btn).getView();
        //加载动态图
        if (ImageUtils.isGifPath(mVideoDetailInfo.uavatar)) {
            // GIF decoding is switched on only for GIF avatar paths, so animated avatars play.
            avatarBtnSketch.getOptions().setDecodeGifImage(true);
        }
        avatarBtnSketch.displayNoCommit(mVideoDetailInfo.uavatar).loadingImage(R.drawable.common_ic_default_head).commit();

        String author = mVideoDetailInfo.uname;
        if (!TextUtils.isEmpty(author)) {
            getHolder().$(R.id.tv_author).text("@" + author);
        }

        String userType = mVideoDetailInfo.userType;
        // Service accounts show only their own badge. Otherwise the certification label and
        // official icon show only for type "2", and the identity line shows only for non-official
        // users that have an identityVO.
        if (MyAccountTypeProvider.isServiceAccount(userType)) {
            getHolder().$(R.id.iv_service_account).visible(true);
            getHolder().$(R.id.tv_official_certification).visible(false);
            getHolder().$(R.id.tv_identity).visible(false);
        } else {
            boolean isOfficial = "2".equals(userType);
            getHolder().$(R.id.tv_official_certification)
                    .text(ResUtils.getString(R.string.common_official_authentication)).visible(isOfficial);
            getHolder().$(R.id.iv_official).visible(isOfficial);

            DynamicDetailsInfo.IdentityVODTO identityVO = mVideoDetailInfo.identityVO;

            getHolder().$(R.id.tv_identity).visible(!isOfficial);
            if (null != identityVO && !isOfficial) {
                getHolder().$(R.id.tv_identity).visible(true).text(String.format(ResUtils.getString(R.string.dynamic_video_identity), identityVO.getPost(), identityVO.getUnit()));
            } else {
                getHolder().$(R.id.tv_identity).visible(false);
            }
            getHolder().$(R.id.iv_service_account).visible(false);
        }

        bindDescription();

        getHolder().$(R.id.rl_vertical, R.id.iv_follow_status).getView().setVisibility(mVideoDetailInfo.followUser ? INVISIBLE : VISIBLE);
        getHolder().$(R.id.rl_vertical, R.id.iv_praise_btn).image(mVideoDetailInfo.likeNew ? R.drawable.common_ic_video_praised : R.drawable.common_ic_video_praise);
        String praise = mVideoDetailInfo.commentLikeNumsNew;
        // Praise and comment counts share the same rule: a positive integer is shown through
        // getDisplayValue, and anything else shows a prompt string.
        getHolder().$(R.id.rl_vertical, R.id.tv_praise)
                .text(!TextUtils.isEmpty(praise) && Integer.parseInt(praise) > 0 ? net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(praise) : R.string.dynamic_praise);

        String comment = mVideoDetailInfo.commentNums;
        getHolder().$(R.id.rl_vertical, R.id.tv_comment)
                .text(!TextUtils.isEmpty(comment) && Integer.parseInt(comment) > 0 ? net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(comment) : ResUtils.getString(R.string.dynamic_write_first_comment));

        getHolder().$(R.id.rl_vertical).visible(!isFullScreen);

        ((SeekBar) getHolder().$(R.id.rl_vertical, R.id.pb_bottom_progress).getView()).setOnSeekBarChangeListener(mSeekBarChangeListener);
        // A transparent highlight colour stops tapped links in the description from leaving a
        // coloured selection.
        getHolder().f(R.id.tv_description, TextView.class).setHighlightColor(ResUtils.getColor(R.color.black_00000000));
    }

    private void bindDescription() {
        LogUtils.d(this, mVideoDetailInfo.contentHtml);
        // The unfold button starts hidden and is shown only by the delayed check, so an empty
        // description never offers it.
        getHolder().$(R.id.tv_unfold).visible(false);
        if (!TextUtils.isEmpty(mVideoDetailInfo.contentHtml)) {
            RichTextUtils.loadRichText(mVideoDetailInfo.contentHtml, getHolder().f(R.id.tv_description, RichMoreTextView.class), getContext(), ResUtils.getColor(R.color.white_FFFFFF));

            // After 500ms the rendered text is compared with the HTML's plain text as parsed by
            // Jsoup. Any difference, such as text cut by the line cap, shows the unfold button.
            getHolder().f(R.id.tv_description, RichMoreTextView.class).postDelayed(new Runnable() {
                @Override
                public void run() {
                    String text = getHolder().f(R.id.tv_description, RichMoreTextView.class).getText().toString();
                    String origin = Jsoup.parse(mVideoDetailInfo.contentHtml).text();
                    boolean isOver = !text.equals(origin);
                    LogUtils.d(this, "text->" + text + ", origin->" + origin + ", isOver->" + isOver);
                    getHolder().$(R.id.tv_unfold).text(R.string.dynamic_unfold).visible(isOver);
                }
            }, 500);
        }
    }

    public void setCommentCount(String comment) {
        // The new count is stored on the item as well, so a later updateUI shows the same value.
        mVideoDetailInfo.commentNums = comment;
        getHolder().$(R.id.rl_vertical, R.id.tv_comment)
                .text(!TextUtils.isEmpty(comment) && Integer.parseInt(comment) > 0 ? net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(comment) : ResUtils.getString(R.string.dynamic_write_first_comment));
    }

    public boolean canTouchOffPauseAndPlay() {
        // While the description is expanded, a tap collapses it and returns false, so the caller
        // should not toggle playback for that tap.
        boolean canTouch = !mVideoDetailInfo.isUnfold;
        if (!canTouch) {
            foldClick();
        }
        return canTouch;
    }

    /**
     * Returns the view to its pre-play state: cover shown, controls hidden, 40dp margins. An
     * expanded description is collapsed with the same steps as foldClick.
     */
    public void resetUI() {
        getHolder().$(R.id.iv_thumb).visible(true);
        getHolder().$(R.id.iv_play_icon).visible(false);
        getHolder().$(R.id.ll_seekbar).visible(false);
        getHolder().$(R.id.ll_right_operation).marginBottomDp(40);
        getHolder().$(R.id.ll_information).marginBottomDp(40);

        if (mVideoDetailInfo.isUnfold) {
            getHolder().f(R.id.tv_description, RichMoreTextView.class).setMaxLine(3).requestLayout();
            getHolder().$(R.id.tv_description).paddingBottomPx(ResUtils.dpToPx(0));
            getHolder().$(R.id.tv_unfold).text(R.string.dynamic_unfold).relativeLayoutParams().addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_description);
            mVideoDetailInfo.isUnfold = false;
            getHolder().$(R.id.fl_unfold_bg).visible(false);
        }
    }

    public DynamicVideoBrowseView setSeekbarChangeListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
        mSeekBarChangeListener = seekBarChangeListener;
        return this;
    }

    public void setProgress(int progress, String end, String current) {
        // The flag is checked here but is not set anywhere in the shown code.
        if (mIsSeekBarScroll) {
            return;
        }
        LogUtils.d(this, "setProgress-progress->" + progress);
        ((SeekBar) getHolder().$(R.id.rl_vertical, R.id.pb_bottom_progress).getView()).setProgress(progress * 100);
        getHolder().$(R.id.tv_start_time).text(current);
        getHolder().$(R.id.tv_end_time).text(end);
    }
}
