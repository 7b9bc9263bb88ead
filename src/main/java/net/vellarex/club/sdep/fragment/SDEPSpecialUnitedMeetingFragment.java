/*
 * Shows a topic page for a united meeting: a styled header, an introduction, and a list of meeting
 * activities, with a follow toggle and a nav bar that changes look as the page scrolls. initData
 * reads the detail info, introduction and title from the fragment arguments, styles the header
 * through setUI, and asks SDEPPresenter for the activity list. The list arrives in onBind, which
 * stamps each item with the page style and fills the CommonAdapter. Follow clicks send a request
 * through ActivityPresenter and set a busy flag that onBind clears. setUI and the scroll listener
 * share the isTop styling: a transparent bar with style colors at the top, and a white bar with a
 * black title once scrolled.
 */
package net.vellarex.club.sdep.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.provider.IActivityProvider;
import net.vellarex.club.commonactivity.request.ActivityFollowStatusRequest;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonsdep.bean.SDEPSpecialDetailInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialStyleInfo;
import net.vellarex.club.commonsdep.bean.SDEPUnitedMeetingActivityInfo;
import net.vellarex.club.commonsdep.intent.SDEPIntent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.utils.SDEPSpecialUIUtils;
import net.vellarex.club.sdep.widget.SDEPSpecialUnitedMeetingActivityItemView;

public class SDEPSpecialUnitedMeetingFragment extends BaseFragment<CommonHolder> {

    /**
     * View type codes returned by mOnGetItemViewTypeListener: Head_Img for SDEPSpecialDetailInfo
     * data and Activity_Item for SDEPUnitedMeetingActivityInfo data; any other data gets 0.
     */
    private final static int Head_Img = 1;
    private final static int Activity_Item = 2;

    /**
     * Detail info from the arguments; setUI, the scroll listener, follow clicks and onBind all
     * read it, and onBind updates its follow status in place after a successful change.
     */
    private SDEPSpecialDetailInfo mDetailInfo;
    /**
     * mStyle holds the detail's special style name ("red", "green", "orange", "blue", or anything
     * else for the default layout); mIntroduction is shown in tv_introduce.
     */
    private String mStyle, mIntroduction;
    private OnScrollStateChangedListener mStateChangedListener;
    /**
     * Starts true because setUI applies the at-top nav bar styling; the scroll listener restyles
     * only when the scroll position crosses zero and this flag disagrees.
     */
    private boolean isTop = true;
    /**
     * Set while a follow change request is in flight, so repeated taps send no second request;
     * cleared in onBind when the follow change result arrives, whether or not it succeeded.
     */
    private boolean mIsChangingFollow = false;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Returns a layout resource id rather than a View; the base fragment inflates it.
        return R.layout.sdep_fragment_special_united_meeting;
    }

    @Override
    public void initLayout() {
        // Registers the shared CommonAdapter on the list; its rows are
        // SDEPSpecialUnitedMeetingActivityItemView.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(SDEPSpecialUnitedMeetingActivityItemView.class);
        // Nav bar height is 44dp plus the status bar height, with top padding equal to the status
        // bar height, so the 44dp content sits below the status bar while the background extends
        // under it.
        $(R.id.nbv_bar).heightPx((float) (ResUtils.dpToPx(44) + ResUtils.getStatusBarHeight())).paddingTopPx(ResUtils.getStatusBarHeight());
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_follow_status);
        $(CommonAdapter.class).setOnItemListeners();
        // These child ids must be registered here for onClickItemChildView to receive taps on the
        // picture-live and watch buttons.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_picture_live,R.id.tv_go_watch);
        f(R.id.nsv, NestedScrollView.class).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.d(this, "scrollY->" + scrollY);
                // The bar is restyled only on transitions: a scrollY of 0 while already at top
                // returns early, and so does a scrollY above 0 while already scrolled. For
                // example, scrolling from 0 to 30 with isTop true passes both checks, sets isTop
                // to false and switches to the scrolled style; a further move to 60 returns at the
                // second check.
                if (scrollY == 0 && isTop) {
                    return;
                }

                if (scrollY > 0 && !isTop) {
                    return;
                }
                isTop = scrollY == 0;
                // When at top, the title and back icon use the special style's united meeting
                // colors; otherwise they use a black title and the common back icon.
                SDEPSpecialStyleInfo styleInfo = SDEPSpecialUIUtils.getStyleInfo(mDetailInfo.getSpecialStyle());
                NavBarItemView navBarItemView = f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView();
                NavBarItemViewInfo viewInfo = navBarItemView.getViewInfo();
                viewInfo.textColor = isTop ? styleInfo.getUnitedMeetingTitleColor() : R.color.black_222222;
                navBarItemView.setViewInfo(viewInfo);
                // The back button image is the first child of the left nav item's holder; it is
                // replaced only when that child is an ImageView.
                View back = f(R.id.nbv_bar, NavBarView.class).getLeft1NavBarItemView().getHolder().getFirstChild();
                if (back instanceof ImageView) {
                    ((ImageView) back).setImageDrawable(ResUtils.getDrawable(isTop ? styleInfo.getUnitedMeetingBackIcon() : R.drawable.common_ic_back));
                }

                // The follow icon is re-applied from the current follow status ("1" means
                // followed) on each transition.
                setFollowStatus("1".equals(mDetailInfo.getFollowStatus()));
                // The background goes from fully transparent at top to white once scrolled.
                $(R.id.nbv_bar).bgColor(ResUtils.getColor(isTop ? R.color.black_00000000 : R.color.white_FFFFFF));
            }
        });
    }


    @Override
    public void initData() {
        // Without arguments, setUI is not run and no list is requested.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDetailInfo = (SDEPSpecialDetailInfo) bundle.getSerializable(SDEPIntent.Special_Detail);
            mIntroduction = bundle.getString(SDEPIntent.United_Meeting_Introduction);
            // mStyle must be assigned before setUI, which reads it instead of its parameter's
            // style; the list request is made only when detail info is present, and it is keyed by
            // the detail's id.
            if (mDetailInfo != null) {
                mStyle = mDetailInfo.getSpecialStyle();
                setUI(mDetailInfo);
                $(SDEPPresenter.class).getSpecialUnitedMeetingList(mDetailInfo.getId());
            }

            // The title argument overrides the nav bar's center text only when TextUtils.isNull
            // reports it as not null; it is read even when detail info is absent.
            String title = bundle.getString(SDEPIntent.Special_Detail_Title);
            if(!TextUtils.isNull(title)){
                f(R.id.nbv_bar, NavBarView.class).setCenterText(title);
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the follow button is handled here; the base class sees every click first.
        int id = v.getId();
        if (R.id.iv_follow_status == id) {
            if (mIsChangingFollow) {
                return;
            }


            mIsChangingFollow = true;
            // The first argument is the target status: "2" when currently followed ("1"),
            // otherwise "1". The local status is not changed here but in onBind, after the result
            // arrives.
            ActivityFollowStatusRequest request = new ActivityFollowStatusRequest("1".equals(mDetailInfo.getFollowStatus()) ? "2" : "1", mDetailInfo.getId(), 4);
            $(ActivityPresenter.class).changeFollowStatus(request);
            // The click log label reflects the action taken: the unfollow string when currently
            // followed, otherwise the follow string.
            $(IActivityProvider.class, "/ysh_club_activity/provider/ActivityProvider").sendT273ClickLog(mDetailInfo.getId(), "1".equals(mDetailInfo.getFollowStatus()) ? ResUtils.getString(R.string.common_unfollow) : ResUtils.getString(R.string.common_follow));
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        // Tapping a row opens the activity details page for that item's id.
        if (data instanceof SDEPUnitedMeetingActivityInfo) {
            SDEPUnitedMeetingActivityInfo activityInfo = (SDEPUnitedMeetingActivityInfo) data;
            String id = activityInfo.getId();
            ActivityRouteUtil.goActivityDetailsActivityV2(getContext(),id);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
        if (data instanceof SDEPUnitedMeetingActivityInfo) {
            SDEPUnitedMeetingActivityInfo activityInfo = (SDEPUnitedMeetingActivityInfo) data;
            int id = itemView.getId();
            String activityId = activityInfo.getId();
            // Picture-live opens the album by the item's album id; go-watch opens live playback by
            // the item's live channel id and also passes the activity id.
            if(R.id.tv_picture_live == id){
                PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(), activityInfo.getAlbumId());
            }else if(R.id.tv_go_watch == id){
                goLive(activityInfo.getLiveChannelId(),activityId);
            }
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if ("Get_Special_United_Meeting".equals(tag)) {
            if (data instanceof List) {
                // The unchecked cast assumes the list holds SDEPUnitedMeetingActivityInfo. Each
                // item is given the page's special style before the list replaces the adapter's
                // items, so every row carries the same style as the header.
                List<SDEPUnitedMeetingActivityInfo> infoList = (List<SDEPUnitedMeetingActivityInfo>) data;
                for (SDEPUnitedMeetingActivityInfo activityInfo : infoList) {
                    activityInfo.setSpecialStyle(mDetailInfo.getSpecialStyle());
                }
                $(CommonAdapter.class).setItems((List) infoList);
            }
        } else if ("Change_Activity_Follow_Status".equals(tag)) {
            if (success) {
                // On success the local status flips by the same rule as the request: "1" becomes
                // "2" and any other value becomes "1". The icon is then updated.
                mDetailInfo.setFollowStatus("1".equals(mDetailInfo.getFollowStatus()) ? "2" : "1");
                setFollowStatus("1".equals(mDetailInfo.getFollowStatus()));
            }

            // Cleared on failure too, so the button works again after an error.
            mIsChangingFollow = false;
        }
        // Every tag, including unrelated ones, is passed on to the base class, and its result is
        // returned.
        return super.onBind(tag, sender, info, data, extra, success);
    }

    private void setUI(SDEPSpecialDetailInfo detailInfo) {
        // Colors are looked up by mStyle, which initData set from the same detail info.
        SDEPSpecialStyleInfo styleInfo = SDEPSpecialUIUtils.getStyleInfo(mStyle);

        getHolder().$(R.id.tv_special_title).textColorRes(styleInfo.getUnitedMeetingNameColor()).text(detailInfo.getTitle());

        // Only the green style wraps the subtitle in a format string; other styles show the
        // subtitle as is.
        getHolder().$(R.id.tv_special_remark)
                .textColorRes(styleInfo.getUnitedMeetingRemarkColor())
                .text("green".equals(mStyle)?ResUtils.getString(R.string.sdep_special_green_united_meeting_remark_type,detailInfo.getSubtitle()):detailInfo.getSubtitle());

        getHolder().$(R.id.tv_introduce).text(mIntroduction);

        // The header image's layout params are captured here; each style branch below writes its
        // own aspect ratio into them.
        ConstraintLayout.LayoutParams imgParam = (ConstraintLayout.LayoutParams) getHolder().f(R.id.iv_img).getLayoutParams();

        getHolder().$(R.id.iv_img).image(detailInfo.getStyle().getMainBgUrl());

        // The introduction background width scales from a 375-wide design: on a 750 px screen it
        // is 750 * 351 / 375 = 702 px.
        getHolder().$(R.id.v_introduce_bg).widthPx(ResUtils.getScreenWidth() * 351 / 375);

        $(R.id.cl_root).bgColor(ResUtils.getColor(styleInfo.getUnitedMeetingBgColor()));

        $(R.id.iv_follow_status).marginTopDp(styleInfo.getFollowMarginTop());

        // Each branch sets the header aspect ratio, the title and remark sizes and margins, the
        // activity badge image and size, and the introduction offsets. The offsets are screen
        // width times a design value over 375; for red on a 750 px screen, tv_introduce sits 646
        // px down and its background 648 px down.
        if ("red".equals(mStyle)) {
            imgParam.dimensionRatio = "375:324";
            getHolder().$(R.id.tv_special_title).marginTopDp(125).textSize(32);
            getHolder().$(R.id.tv_special_remark).marginTopDp(3).paddingDp(0f).textSize(16);
            getHolder().$(R.id.v_title_line).visible(false);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getHolder().f(R.id.iv_activity).getLayoutParams();
            // endToEnd = 0 is ConstraintLayout's parent id, so the badge is also constrained to
            // the parent's end edge.
            layoutParams.endToEnd = 0;
            getHolder().$(R.id.iv_activity).image(R.drawable.sdep_ic_special_activity_pink)
                    .heightDp(30).widthDp(114).marginTopDp(23).marginBottomDp(16).marginLeftDp(0);

            getHolder().$(R.id.tv_introduce).marginTopPx(ResUtils.getScreenWidth() * 323 / 375);
            getHolder().$(R.id.v_introduce_bg).marginTopPx(ResUtils.getScreenWidth() * 324 / 375);
            getHolder().$(R.id.rv).marginTopDp(16);

        } else if ("green".equals(mStyle)) {
            imgParam.dimensionRatio = "375:508";
            getHolder().$(R.id.tv_special_title).marginTopDp(126).textSize(32);
            getHolder().$(R.id.tv_special_remark).marginTopDp(0).paddingDp(0f).textSize(16);
            getHolder().$(R.id.v_title_line).visible(false);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getHolder().f(R.id.iv_activity).getLayoutParams();
            layoutParams.endToEnd = 0;

            getHolder().$(R.id.iv_activity).image(R.drawable.sdep_ic_special_activity_green)
                    .heightDp(30).widthDp(114).marginTopDp(23).marginBottomDp(16).marginLeftDp(0);
            getHolder().$(R.id.tv_introduce).marginTopPx(ResUtils.getScreenWidth() * 362 / 375);
            getHolder().$(R.id.v_introduce_bg).marginTopPx(ResUtils.getScreenWidth() * 354 / 375);
            getHolder().$(R.id.rv).marginTopDp(16);
        } else if ("orange".equals(mStyle)) {
            imgParam.dimensionRatio = "375:461";

            // Orange gives the remark padding and a brown stroked background, and it shows
            // v_activity_bg behind the badge, which red and green leave alone.
            getHolder().$(R.id.tv_special_title).marginTopDp(100).textSize(32);
            getHolder().$(R.id.tv_special_remark).marginTopDp(5).paddingDp(8f, 6f).textSize(12)
                    .bgRes(R.drawable.shape_16_stroke_brown_47351a_bg);
            getHolder().$(R.id.v_title_line).visible(false);
            getHolder().$(R.id.iv_activity).image(R.drawable.sdep_ic_special_activity_orange)
                    .heightDp(64).widthDp(134).marginTopDp(12).marginBottomDp(0).marginLeftDp(13);
            getHolder().$(R.id.v_activity_bg).bgRes(R.drawable.sdep_shape_special_united_meeting_activity_top_orange_bg)
                    .visible(true);

            getHolder().$(R.id.tv_introduce).marginTopPx(ResUtils.getScreenWidth() * 366 / 375);
            getHolder().$(R.id.v_introduce_bg).marginTopPx(ResUtils.getScreenWidth() * 358 / 375);

            getHolder().$(R.id.rv).marginTopDp(0);
        } else if ("blue".equals(mStyle)) {
            imgParam.dimensionRatio = "375:613";
            ConstraintLayout.LayoutParams tvTitleParm = (ConstraintLayout.LayoutParams) getHolder().f(R.id.tv_special_title).getLayoutParams();
            ConstraintLayout.LayoutParams tvRemarkParams = (ConstraintLayout.LayoutParams) getHolder().f(R.id.tv_special_remark).getLayoutParams();
            // Blue constrains the title's right edge and the remark's end edge to the parent and
            // centers the title text; it is the only style that shows v_title_line.
            tvTitleParm.rightToRight = 0;
            tvRemarkParams.endToEnd = 0;
            getHolder().$(R.id.tv_special_title).marginTopDp(122).marginLeftDp(23).marginRightDp(23).textSize(32);
            getHolder().f(R.id.tv_special_title, TextView.class).setGravity(Gravity.CENTER_HORIZONTAL);

            getHolder().$(R.id.tv_special_remark).marginTopDp(15).paddingDp(0f).textSize(16);
            getHolder().$(R.id.v_title_line).visible(true);

            getHolder().$(R.id.iv_activity).image(R.drawable.sdep_ic_special_activity_blue)
                    .heightDp(64).widthDp(134).marginTopDp(12).marginBottomDp(0).marginLeftDp(13);
            getHolder().$(R.id.v_activity_bg).bgRes(R.drawable.sdep_shape_special_united_meeting_activity_top_blue_bg)
                    .visible(true);
            getHolder().$(R.id.tv_introduce).marginTopPx(ResUtils.getScreenWidth() * 480 / 375);
            getHolder().$(R.id.v_introduce_bg).marginTopPx(ResUtils.getScreenWidth() * 472 / 375);
            getHolder().$(R.id.rv).marginTopDp(0);
        } else {
            // Any other style, including a null one, falls through to this default layout.
            imgParam.dimensionRatio = "375:518";
            getHolder().$(R.id.tv_special_title).marginTopDp(113).textSize(30);
            getHolder().$(R.id.tv_special_remark).marginTopDp(1).paddingDp(0f).textSize(14);
            getHolder().$(R.id.v_title_line).visible(false);
            getHolder().$(R.id.iv_activity).image(R.drawable.sdep_ic_special_activity_default)
                    .heightDp(64).widthDp(134).marginTopDp(12).marginBottomDp(0).marginLeftDp(13);
            getHolder().$(R.id.v_activity_bg).bgRes(R.drawable.sdep_shape_special_united_meeting_activity_top_default_bg)
                    .visible(true);
            getHolder().$(R.id.tv_introduce).marginTopPx(ResUtils.getScreenWidth() * 326 / 375);
            getHolder().$(R.id.v_introduce_bg).marginTopPx(ResUtils.getScreenWidth() * 319 / 375);
            getHolder().$(R.id.rv).marginTopDp(0);
        }

        // setUI ends in the at-top nav bar look, matching the initial true value of isTop; the
        // scroll listener swaps between the two looks later.
        NavBarItemView navBarItemView = f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView();
        NavBarItemViewInfo viewInfo = navBarItemView.getViewInfo();
        viewInfo.textColor = styleInfo.getUnitedMeetingTitleColor();
        navBarItemView.setViewInfo(viewInfo);

        View back = f(R.id.nbv_bar, NavBarView.class).getLeft1NavBarItemView().getHolder().getFirstChild();
        if (back instanceof ImageView) {
            ((ImageView) back).setImageDrawable(ResUtils.getDrawable(styleInfo.getUnitedMeetingBackIcon()));
        }
    }


    /**
     * true shows the followed icon; false shows the add-follow icon.
     */
    private void setFollowStatus(boolean isFollow) {
        $(R.id.iv_follow_status).image(isFollow ? R.drawable.sdep_ic_special_followed : R.drawable.sdep_ic_special_add_follow);
    }

    /**
     *
     *
     *  前往直播间观看
     *
     */
    private void goLive(String livingUrlStr, String activityId){
        // The channel id arrives as livingUrlStr, and two empty strings fill the middle arguments.
        // The current activity from ActivityUtils is cast to BaseActivity.
        ActivityPolyvLiveUtils.goLiveActivityByChannelId((BaseActivity) ActivityUtils.getCurrent(),livingUrlStr,"","",activityId);
    }


    /**
     * Reports list scroll state to mStateChangedListener: SCROLL_STATE_IDLE is passed through, and
     * any other state (dragging or settling) is reported as 2. Nothing is reported when no
     * listener is set.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (mStateChangedListener == null) {
                return;
            }
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                mStateChangedListener.onScrollStateChangedListener(RecyclerView.SCROLL_STATE_IDLE);
            } else {
                mStateChangedListener.onScrollStateChangedListener(2);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * The listener may be null, in which case mScrollListener reports nothing.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        this.mStateChangedListener = listener;
    }

    /**
     * Maps each item's data to the view type codes declared at the top of the class.
     */
    private OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            if (data instanceof SDEPSpecialDetailInfo) {
                return Head_Img;
            }
            if (data instanceof SDEPUnitedMeetingActivityInfo) {
                return Activity_Item;
            }

            return 0;
        }
    };
}
