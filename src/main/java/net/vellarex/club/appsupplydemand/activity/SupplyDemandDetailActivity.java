/*
 * Shows one supply or demand post in a list whose header holds the post and whose rows are
 * recommended posts, and wires the bottom bar's like, collect, share, chat, delete and finish
 * actions to presenter calls. initData starts three network calls: detail, recommendations and a
 * view record. Their results come back through onBind, which routes on the tag string: detail data
 * goes to update, which fills the header and bottom bar. Later action results also arrive in
 * onBind and adjust the follow button, the bottom bar, navigation or the activity's life.
 * mFollowed, mPublishId, mPublishName and the record request are shared between these callbacks
 * and the click handlers.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.kd.servicefollow.data.FollowApis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.follow.widget.FollowView;
import net.kd.functionwidget.grid.bean.GridImageViewInfo;
import net.kd.functionwidget.grid.listener.GridItemClickListener;
import net.kd.functionwidget.grid.widget.GridImageView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.libraryglide.GlideUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandBottomViewListener;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandBottomView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandRecommendCardView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandTagCardView;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmessage.intent.MessageIntent;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandBottomViewInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandChatRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandCloseRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRecordRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.UserRouteUtil;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.club.commonysh.proxy.LoginProxy;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonmain.utils.MainRouteUtils;

public class SupplyDemandDetailActivity extends BaseActivity<CommonHolder> {

    /**
     * Recommendation page number; nothing shown here changes it, so only the first page is
     * requested.
     */
    private int mPage = 1;

    private int mPageSize = 10;

    /**
     * Shared by the follow button's click listener, which reads it to choose follow or unfollow,
     * and onBind, which flips it when either call succeeds.
     */
    private boolean mFollowed;

    /**
     * Share image, decoded from a drawable on the first share and reused on later shares.
     */
    private Bitmap mBitmap;

    /**
     * Publisher id and name, set by update once details arrive; they stay null until then, and the
     * profile click and the private-letter route both read them.
     */
    private String mPublishId;

    private String mPublishName;

    /**
     * Header view added to the adapter, so every detail widget is looked up through it rather than
     * through the activity layout.
     */
    private View mHeadView;

    /**
     * Built in initData with an empty id; onBind stores the id the server returns, so the post in
     * onDestroy reuses the same object with that id.
     */
    private SupplyDemandRecordRequest mSupplyDemandRecordRequest;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.supplydemand_activity_detail;
    }

    @Override
    public void initLayout() {
        // The adapter must be attached before the layouts and header below are registered on that
        // same adapter instance.
        $(R.id.rv).linearManager(true).adapter($(CommonQuickAdapter.class));
        // Rows use the recommend card for normal items and the no-more view for the footer item
        // that onBind appends.
        $(CommonQuickAdapter.class).layout(SupplyDemandRecommendCardView.class, SupplyDemandRecommendListInfo.Normal_Type)
                .layout(NoLoadMoreView.class, SupplyDemandRecommendListInfo.No_More);
        mHeadView = View.inflate(this, R.layout.supplydemand_widget_head_view, null);
        $(CommonQuickAdapter.class).addHeaderView(mHeadView);
    }

    @Override
    public void initEvent() {
        $(CommonQuickAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        $(SupplyDemandDetailPresenter.class).getSupplyDemandDetail(getIntent().getStringExtra(SupplyDemandIntent.Supply_Demand_Id));
        // Fetches the first page of recommendations, with the current user's id as the last
        // argument.
        $(SupplyDemandDetailPresenter.class).getSupplyDemandRecommendList(mPage, mPageSize, UserInfoManager.getId());
        // The record request takes the post id from the same intent extra used for the detail
        // request.
        mSupplyDemandRecordRequest = new SupplyDemandRecordRequest("", "SupplyDemand",
                getIntent().getStringExtra(SupplyDemandIntent.Supply_Demand_Id), 2);
        $(SupplyDemandDetailPresenter.class).postSupplyDemandRecord(mSupplyDemandRecordRequest);
        // Switches the holder view to state 1 until the detail result selects state 2 or 3 in
        // update.
        $(CommonHolderView.class).show(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // cdv_user is the header's publisher block, and update registers this activity as its
        // listener; tv_operate is the holder-view button that update shows when the post is
        // unavailable.
        if (v.getId() == R.id.cdv_user) {
            UserRouteUtil.goPersonalHomePageActivity(this, mPublishId);
        } else if (v.getId() == R.id.tv_operate) {
            // Sends the back-home event before opening the main screen, then closes this page.
            EventManager.send(ChamberEvent.Back_Home);
            MainRouteUtils.goMainActivity(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The record request is posted again on leaving, carrying the id returned by the first post
        $(SupplyDemandDetailPresenter.class).postSupplyDemandRecord(mSupplyDemandRecordRequest);
        super.onDestroy();
    }

    /**
     * Bottom-bar callbacks; update hands this listener to the bar after setting its data, and
     * results of these calls come back through onBind.
     */
    private OnSupplyDemandBottomViewListener mListener = new OnSupplyDemandBottomViewListener() {
        @Override
        public void onLike(LikeAndCollectRequest request) {
            $(SupplyDemandDetailPresenter.class).supplyDemandLike(request);
        }

        @Override
        public void onCollect(LikeAndCollectRequest request) {
            $(SupplyDemandDetailPresenter.class).supplyDemandCollect(request);
        }

        @Override
        public void onShare(String id, String articleName) {
            // A click that FastClickUtil reports as too fast is dropped, so a double tap does not
            // post two share records.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // The loading view brackets the share record post and the share call and is closed
            // right after them, not when the post result arrives.
            $(LoadingProxy.class).show(false);
            ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
            shareArticleRequest.setTarId(id);
            // Type 2 is passed both here and in the chat request; its meaning is not shown in this
            // file.
            shareArticleRequest.setType(2);
            $(SharePresenter.class).postSupplyDemandShare(shareArticleRequest);
            if (null == mBitmap)
                mBitmap = BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_supply_demand, SupplyDemandDetailActivity.this);
            // The same cached bitmap is passed for both image arguments.
            ShareUtils.shareSupplyDemand(articleName, mBitmap, mBitmap, id, null);
            $(LoadingProxy.class).close();
        }

        @Override
        public void onChat(String userId) {
            // Only the chat record is posted here; the private letter opens from onBind once this
            // post succeeds, using mPublishId and mPublishName rather than userId.
            SupplyDemandChatRequest chatRequest = new SupplyDemandChatRequest();
            chatRequest.tarId = userId;
            chatRequest.type = 2;
            $(SupplyDemandDetailPresenter.class).postSupplyDemandChat(chatRequest);
        }

        @Override
        public void onDelete(String supplyDemandId) {
            $(SupplyDemandDetailPresenter.class).deleteSupplyDemand(supplyDemandId);
        }

        @Override
        public void onFinish(String supplyDemandId, String handCompanyId) {
            // The request carries an empty first field and the Finish constant; on success onBind
            // sets the bottom bar's status to 4.
            SupplyDemandCloseRequest request = new SupplyDemandCloseRequest("", handCompanyId, supplyDemandId, SupplyDemandCloseRequest.Finish);
            $(SupplyDemandDetailPresenter.class).postCloseSupplyDemand(request);
        }
    };

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, view, adapter, listView);
        // Logged-out users go to login for any row click; logged-in users open a new detail page
        // only for normal rows, so the footer row does nothing.
        if (UserInfoManager.isLogin()) {
            SupplyDemandRecommendListInfo info = (SupplyDemandRecommendListInfo) data;
            if (info.type == SupplyDemandRecommendListInfo.Normal_Type) {
                SupplyDemandRouteUtil.goSupplyDemandDetailActivity(info.getId(), this);
            }
        } else {
            $(LoginProxy.class).goToLoginActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored whatever their request code.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            // For request code 2044 the detail is fetched again, and the result re-enters update
            // through onBind; falling into default only breaks.
            case 2044:
                // Reload the details
                $(SupplyDemandDetailPresenter.class).getSupplyDemandDetail(getIntent().getStringExtra(SupplyDemandIntent.Supply_Demand_Id));
            default:
                break;
        }
    }

    /**
     * Each branch matches one request tag, and super.onBind is called afterwards in every case,
     * matched or not.
     */
    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        if (tag.equals("Get_SupplyDemand_Detail")) {
            // update runs only when detail data is present, since it dereferences it at once.
            if (null != data) {
                update((SupplyDemandDetailInfo) data);
            }
        } else if (tag.equals("Get_SupplyDemand_Recommend_List")) {
            SupplyDemandRecommendInfo supplyDemandRecommendInfo = (SupplyDemandRecommendInfo) data;
            // A null result, null list or empty list adds nothing, not even the footer; otherwise
            // one No_More item is appended after the rows, so 4 rows become 5 items.
            if (null != supplyDemandRecommendInfo && null != supplyDemandRecommendInfo.getList() && supplyDemandRecommendInfo.getList().size() > 0) {
                SupplyDemandRecommendListInfo footInfo = new SupplyDemandRecommendListInfo();
                footInfo.type = SupplyDemandRecommendListInfo.No_More;
                supplyDemandRecommendInfo.getList().add(footInfo);
                $(CommonQuickAdapter.class).addData(supplyDemandRecommendInfo.getList());
            }
        } else if (tag.equals("Supply_Demand_Like")) {
            // Like and collect toggle the bar whatever the success flag, while the branches below
            // act only when success is true.
            f(R.id.sdbv, SupplyDemandBottomView.class).setLikeStatus();
        } else if (tag.equals("Supply_Demand_Collect")) {
            f(R.id.sdbv, SupplyDemandBottomView.class).setCollectStatus();
        } else if ("Post_Supply_Demand_Chat".equals(tag) && success) {
            HashMap extras = new HashMap<>();
            extras.put(MessageIntent.Other_User_Id, mPublishId);
            extras.put(MessageIntent.Other_User_Name, mPublishName);
            RouteManager.start("/net_vellarex_message/activity/PrivateLetterActivity", extras, this);
        } else if (FollowApis.Follow_User.equals(tag) && success) {
            // Both follow branches look the button up in the header and update mFollowed, so the
            // next click on the same button calls the opposite presenter method.
            FollowView follow = mHeadView.findViewById(R.id.fv);
            follow.setFollowData("", 1);
            mFollowed = true;
        } else if (FollowApis.Cancel_Follow_User.equals(tag) && success) {
            FollowView follow = mHeadView.findViewById(R.id.fv);
            follow.setFollowData("", 0);
            mFollowed = false;
        } else if ("Post_Delete_Supply_Demand".equals(tag) && success) {
            // After a delete succeeds, a toast is shown and the page is closed.
            ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_deleted));
            finish();
        } else if ("Post_Close_Supply_Demand".equals(tag) && success) {
            ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_finish));
            f(R.id.sdbv, SupplyDemandBottomView.class).setStatus(4);
        } else if ("Post_Supply_Demand_Record".equals(tag) && success) {
            // If this post has not succeeded by the time the page is destroyed, the post in
            // onDestroy still carries the empty id.
            mSupplyDemandRecordRequest.id = (String) data;
        }
        return super.onBind(tag, bind, info, data, response, success);
    }

    /**
     * Precondition: created time must parse as a long, and the label and trade lists must be
     * non-null, since both are used without checks.
     */
    private void update(SupplyDemandDetailInfo detailInfo) {
        // An inactive account takes precedence over a deleted post; either case shows holder state
        // 2 with its own tip, the empty image and a go-home button wired to onClick, then returns
        // before any header is filled.
        if (!detailInfo.isAccountStatus()) {
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.tv_tip).text(ResUtils.getString(R.string.supply_demand_freezing_tip));
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.iv_load).image(R.drawable.supply_ic_empty);
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.tv_operate).visible(true)
                    .text(ResUtils.getString(R.string.supply_demand_go_home_page)).listener(this);
            return;
        }
        // Any delete status other than 1 is treated as deleted.
        if (detailInfo.getDeleteStatus() != 1) {
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.tv_tip).text(ResUtils.getString(R.string.supply_demand_deleted_tip));
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.iv_load).image(R.drawable.supply_ic_empty);
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.tv_operate).visible(true)
                    .text(ResUtils.getString(R.string.supply_demand_go_home_page)).listener(this);
            return;
        }
        // State 3 shows the content list; mPublishId and mPublishName are set only on this path.
        $(CommonHolderView.class).show(3);
        mPublishId = detailInfo.getUserId();
        mPublishName = detailInfo.getUname();
        // Status 1 adds 62dp of bottom margin to the list.
        if (detailInfo.getStatus() == 1) {
            $(R.id.rv).marginBottomDp(62);
        }
        // self is true only when the current user's id equals the publisher's id; it hides the
        // follow button and is passed to the bottom bar.
        detailInfo.setSelf(UserInfoManager.getId().equals(detailInfo.getUserId()));
        mHeadView.findViewById(R.id.cdv_user).setOnClickListener(this);
        // Target type 1 selects the supply bar title and supply tag icon; any other value selects
        // the demand ones.
        int title = detailInfo.getTarType() == 1 ?
                R.string.supply_demand_supply_bar : R.string.supply_demand_demand_bar;
        f(R.id.nbv_bar, NavBarView.class).setCenterText(title);
        SpannableStringUtils.addSpannableDrawable((TextView) mHeadView.findViewById(R.id.tv_title), detailInfo.getTitle(),
                detailInfo.getTarType() == 1 ? R.drawable.supply_ic_tag : R.drawable.demand_ic_tag);
        ((TextView) mHeadView.findViewById(R.id.tv_time))
                .setText(TimeUtils.getDisplayTime(Long.parseLong(detailInfo.getCreatedTs()))
                        + " | " + detailInfo.getReadPeopleNum() + "人浏览");
        ((TextView) mHeadView.findViewById(R.id.tv_num)).setText(detailInfo.getChatPeopleNum() + "人聊过");
        FollowView follow = mHeadView.findViewById(R.id.fv);
        mFollowed = detailInfo.isFollowed();
        // The button is shown only when the post is by someone else who is not yet followed;
        // otherwise no listener is set and visibility stays as the layout sets it.
        if (!mFollowed && !detailInfo.isSelf()) {
            follow.setVisibility(View.VISIBLE);
            follow.setFollowData("", 0);
            // The listener reads mFollowed at click time rather than the captured detail, so it
            // keeps following the state set in onBind.
            follow.setOnClickListener(v -> {
                if (mFollowed) {
                    $(FollowAndFansPresenter.class).unFollow(detailInfo.getUserId());
                } else {
                    $(FollowAndFansPresenter.class).follow(detailInfo.getUserId());
                }
            });
        }
        // Null content leaves the string empty; otherwise the text is HTML-escaped before newlines
        // become breaks, so "a<b" then a newline then "c" becomes "a&lt;b<br/>c" inside the
        // paragraph.
        String content = "";
        if (!TextUtils.isNull(detailInfo.getContent())) {
            String newContentText = android.text.TextUtils.htmlEncode(detailInfo.getContent()).replace("\n", "<br/>");
            content = "<p style=\"font-size:24px\">" + newContentText + "</p>";
        }
        ((ArticleWebView) mHeadView.findViewById(R.id.web)).loadData(content);
        // Content type 1 shows the image grid and type 2 the video cover; other values show
        // neither.
        if (detailInfo.getContentType() == 1) {
            GridImageView gridImageView = mHeadView.findViewById(R.id.gv);
            gridImageView.setVisibility(View.VISIBLE);
            GridImageViewInfo gridImageViewInfo = new GridImageViewInfo();
            gridImageViewInfo.height = (int) ResUtils.dpToPx(108);
            // Three columns share the screen width minus 48 px, so a 1080 px screen gives (1080 -
            // 48) / 3 = 344 px per cell.
            gridImageViewInfo.width = (ResUtils.getScreenWidth() - 48) / 3;
            gridImageViewInfo.radius = (int) ResUtils.dpToPx(8);
            gridImageView.setGridImageViewArr(gridImageViewInfo);

            // The grid gets a copy of the list, while the click handler passes the original list
            // and the tapped index to the image viewer.
            List<String> imgList = detailInfo.getImgList();
            if (null != imgList && imgList.size() > 0) {
                gridImageView.setDatas(new ArrayList<>(imgList));
                gridImageView.setGridItemClickListener(new GridItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        MediaRouteUtil.goMediaImageViewActivity(SupplyDemandDetailActivity.this, i, imgList);
                    }
                });
            }

        } else if (detailInfo.getContentType() == 2) {
            //视频
            mHeadView.findViewById(R.id.rl_video).setVisibility(View.VISIBLE);
            // The cover is shown and made clickable only when a cover URL exists; a click opens
            // the player with the post's vid.
            ImageView mClassifySearchArticleIv = mHeadView.findViewById(R.id.iv_video);
            if (!android.text.TextUtils.isEmpty(detailInfo.getCoverUrl())) {
                GlideUtils.displayImage(this, detailInfo.getCoverUrl(), mClassifySearchArticleIv);
                mClassifySearchArticleIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MediaRouteUtil.goMediaVideoPlayActivity(SupplyDemandDetailActivity.this, 2,
                                detailInfo.getVid());
                    }
                });
            }
        }
        TextView mNameTv = mHeadView.findViewById(R.id.tv_name);
        ImageView mUserImage = mHeadView.findViewById(R.id.iv_user);
        TextView mCompanyTv = mHeadView.findViewById(R.id.tv_company);
        TextView mPostTv = mHeadView.findViewById(R.id.tv_post);
        // Without identity data the company row is hidden; with it the post is shown, and the unit
        // is added after " | " only when it is present.
        if (null != detailInfo.getIdentityVO()) {
            mHeadView.findViewById(R.id.ll_company).setVisibility(View.VISIBLE);
            mPostTv.setText(detailInfo.getIdentityVO().getPost());
            if ((!TextUtils.isNull(detailInfo.getIdentityVO().getUnit()))) {
                mCompanyTv.setText(" | " + detailInfo.getIdentityVO().getUnit());
            }
        } else {
            mHeadView.findViewById(R.id.ll_company).setVisibility(View.GONE);
        }
        mNameTv.setText(detailInfo.getUname());

        // With no avatar URL nothing is loaded, so the image view keeps what the layout gives it.
        if (!TextUtils.isNull(detailInfo.getUavatar())) {
            GlideUtils.displayImage(this, detailInfo.getUavatar(), mUserImage);
        }
        SupplyDemandTagCardView tagView = mHeadView.findViewById(R.id.sdtcv);
        StringBuilder mLabelList = new StringBuilder();
        // At most five labels are shown, each as "#" plus name plus three spaces; seven labels
        // produce only the first five.
        int labelSize = detailInfo.getLabelList().size();
        if (detailInfo.getLabelList().size() > 5) {
            labelSize = 5;
        }
        for (int i = 0; i < labelSize; i++) {
            mLabelList.append("#").append(detailInfo.getLabelList().get(i).getName()).append("   ");
        }

        StringBuilder tradeList = new StringBuilder();
        // Trades follow the same format, capped at three.
        int tradeSize = detailInfo.getTradeList().size();
        if (detailInfo.getTradeList().size() > 3) {
            tradeSize = 3;
        }
        for (int i = 0; i < tradeSize; i++) {
            tradeList.append("#").append(detailInfo.getTradeList().get(i).getName()).append("   ");
        }

        // Province and city give "Province-City"; only a province gives "Province-"; only a city
        // gives "City"; neither gives an empty string.
        StringBuilder mAddr = new StringBuilder();
        if (null != detailInfo.getProvinceVO()) {
            mAddr.append(detailInfo.getProvinceVO().getName()).append("-");
        }
        if (null != detailInfo.getCityVO()) {
            mAddr.append(detailInfo.getCityVO().getName());
        }
        tagView.setData(mLabelList.toString(), tradeList.toString(),
                mAddr.toString(), detailInfo.getValidType(), detailInfo.getValidEndTs());
        // The bottom bar receives its data and then the listener, so later taps call back into
        // mListener.
        f(R.id.sdbv, SupplyDemandBottomView.class).setData(new SupplyDemandBottomViewInfo(
                detailInfo.getId(), detailInfo.getLikeNum(), detailInfo.getShareNum(),
                detailInfo.getSharePeopleNum(), detailInfo.getCollectNum(), detailInfo.getRepostPeopleNum(),
                detailInfo.getStatus(), detailInfo.isLike(), detailInfo.isCollect(), detailInfo.isSelf(),
                detailInfo.getFreezeStatus(), detailInfo.getChatPeopleNum(), detailInfo.getTitle()));
        f(R.id.sdbv, SupplyDemandBottomView.class).setListener(mListener);
    }
}
