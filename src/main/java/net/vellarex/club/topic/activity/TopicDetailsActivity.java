/*
 * Shows one topic: a header with the topic's details and attachments above a paged list of its
 * posts, under a navigation bar that fades from transparent to white as the list scrolls. initData
 * sends three presenter requests with the topic id from the intent, and every result comes back
 * through onBind, which routes it by tag to the header, the adapter, or the share and publish
 * flows. Paging keeps mNextId and mPage in step across onRefresh, onLoadMore and the list
 * response. Sharing a post runs in order: a child click stores the post in mListDTO, the share
 * sheet choice sets isPosterShare and sends a share request, and the response then opens either a
 * poster dialog or a link share. The Topic_Is_Detail entry in MMKV is set true while the page is
 * resumed or receiving posts, and false once it is left.
 */
package net.vellarex.club.topic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.provider.IDynamicShareArticleDialogProvider;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonIdentityInfo;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonscommon.bean.TopicDynamicInfo;
import net.vellarex.club.commonscommon.bean.TopicVOInfo;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commontopic.bean.TopicAttachInfo;
import net.vellarex.club.commontopic.intent.TopicIntent;
import net.vellarex.club.commontopic.key.TopicKey;
import net.vellarex.club.commontopic.presenter.TopicPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonwidget.event.NewYearLikeEvent;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.bean.PublishParamsInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.PublishPremissionRouteUtil;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.InterpersonalDynamicView;
import net.vellarex.club.topic.R;
import net.vellarex.club.topic.TopicDynamicAdapter;
import net.vellarex.club.topic.utils.TopicLogUtils;
import net.vellarex.club.topic.widget.TopicDetailsTopInfoView;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class TopicDetailsActivity extends BaseActivity<CommonHolder> {
    /**
     * Topic id read from the intent in initData. It is sent with every topic request and with the
     * publish parameters, and it stays "" when there is no intent.
     */
    private String mId = "";
    /**
     * Paging cursor taken from the last list response. Refresh resets it to "" so the list starts
     * over, and an empty cursor in a response marks the last page.
     */
    private String mNextId = "";
    private Integer mPageSize = 10;
    /**
     * Page number sent with each list request. Page 1 means the response replaces the list, and
     * the number goes up by one for each response that still has a next cursor.
     */
    private Integer mPage = 1;
    private TopicDetailsTopInfoView mTdtiv;
    private String mTopicTitle;
    private AppRefreshLayout mArl;
    private ImageView mIvBack;
    /**
     * Post whose comment or share view was clicked last. The share steps read its author, text and
     * identity after the network round trip.
     */
    private DynamicInfo.ListDTO mListDTO;
    /**
     * Footer shown under the list once the last page arrives. It is created once, in initLayout.
     */
    private NoLoadMoreView mNoloadMoreView;
    private NavBarItemView mCenterNavBarItemView;
    /**
     * View info of the centre title, edited in place so the title text colour can change when the
     * bar background changes.
     */
    private NavBarItemViewInfo mCenterNavBarViewInfo;
    /**
     * Sum of vertical scroll deltas, kept at zero or above. It decides how the bar looks.
     */
    private int mTotalY;
    /**
     * Bitmap of the default share image. It is filled the first time a share response has no first
     * image URL, and poster dialogs reuse it for posts without an image.
     */
    private Bitmap mDefaultImageBitmap;
    /**
     * Id of the post being shared. It is set on the share click and used for the share request,
     * the share event and the link.
     */
    private String mDynamicId;
    /**
     * Tag that selects this page's TopicDynamicAdapter from the holder. Every adapter lookup
     * passes it so that all of them reach the same instance.
     */
    private final String Dynamic = "Dynamic";
    /**
     * Set in disposeShare: true for the poster item, false for the first item. shareDynamic reads
     * it when the share response arrives.
     */
    private boolean isPosterShare;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.topic_activity_topic_details_v2;
    }

    @Override
    public void initLayout() {
        LogUtils.d(this,"initLayout-topic");
        // Raised above its siblings so the bar is drawn over the list as it scrolls underneath.
        f(R.id.nbv_bar,NavBarView.class).bringToFront();
        mCenterNavBarItemView = f(R.id.nbv_bar,NavBarView.class).getCenterNavBarItemView();
        mCenterNavBarViewInfo = mCenterNavBarItemView.getViewInfo();
        // The back icon is the first child of the left bar item, and it is kept only when that
        // child is an ImageView. scrollTitleBackgroundColor swaps its drawable.
        View childView = f(R.id.nbv_bar,NavBarView.class).getLeft1NavBarItemView().getHolder().getFirstChild();
        if (childView instanceof ImageView){
            mIvBack = (ImageView) childView;
            mIvBack.setImageDrawable(ResUtils.getDrawable(R.drawable.common_ic_arrow_left_white));
        }
        $(R.id.rv).linearManager(true).adapter($(TopicDynamicAdapter.class,Dynamic)).addItemDecoration(new RecyclerViewDivider(this,
                0, (int) ResUtils.dpToPx(12), ResUtils.getColor(R.color.gray_F6F6F6)));
        // Each post row is drawn with InterpersonalDynamicView, and the topic info view is added
        // as a header above all rows.
        $(TopicDynamicAdapter.class,Dynamic).layout(InterpersonalDynamicView.class);
        mTdtiv = new TopicDetailsTopInfoView(this);
        $(TopicDynamicAdapter.class,Dynamic).addHeaderView(mTdtiv);
        mNoloadMoreView = new NoLoadMoreView(this);
        mArl = f(R.id.arl_root,AppRefreshLayout.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(TopicIntent.Topic_Id);
            TopicLogUtils.sendT017ClickLog(mId);
        }
        // The three requests are independent of each other. Their results arrive in onBind under
        // Topic_Details_Info, Topic_Dynamic_List_Info and Topic_Details_Attach_File. The first
        // list request goes out with page 1 and an empty cursor.
        $(TopicPresenter.class).getTopicDetailsInfo(mId);
        $(TopicPresenter.class).topicDynamicList(mId,mNextId,mPage, mPageSize);
        $(TopicPresenter.class).topicAttachFile(mId);
        TopicLogUtils.sendTopicDetailsActivityEnterPageLog(this,mId);
    }

    @Override
    public void initEvent() {
        // Clicks on the join button are handled in onClick.
        getHolder().$(R.id.cb_join).listener(this);
        f(R.id.rv,RecyclerView.class).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is the change since the last callback, so the running sum tracks the offset
                // from the top. It is clamped at 0 so an overscroll cannot make it negative.
                mTotalY +=dy;
                if(mTotalY < 0){
                    mTotalY =0;
                }
                // The fade completes over 50dp of scrolling.
                int bgtitleHeight = (int) ResUtils.dpToPx(50);
                scrollTitleBackgroundColor(mTotalY,bgtitleHeight);
            }
        });
        mArl.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        $(TopicDynamicAdapter.class,Dynamic).setOnItemListeners();
    }
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Load more reuses the cursor and page left by the last list response.
            $(TopicPresenter.class).topicDynamicList(mId,mNextId,mPage, mPageSize);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting the page and cursor makes the list handler in onBind clear the adapter and
            // finish the refresh rather than the load more.
            mPage = 1;
            mNextId = "";
            $(TopicPresenter.class).topicDynamicList(mId,mNextId,mPage, mPageSize);
        }
    };

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        LogUtils.d(this,"event.getAction()->" + event.getAction());
        if (event.isIt(NewYearLikeEvent.Like_Event)){

        }else if (event.isIt(DynamicEvent.Dynamic_Like) && event.getData() instanceof DynamicEventInfo){
            DynamicEventInfo dynamicEventInfo = (DynamicEventInfo) event.getData();
            LogUtils.d(this,"changeLikeStatus->");
            changeLikeStatus(dynamicEventInfo.getDynamicId(),dynamicEventInfo.isLike(),dynamicEventInfo.getLikeCount(),dynamicEventInfo.getLikeImg());
        }
    }

    /**
     * Updates the first row whose id equals dynamicId with the new like count and a "1" or "0"
     * like flag, then redraws the whole list, even when no row matched. dynamicId must not be
     * null. Nothing happens when the adapter holds no rows.
     */
    public void changeLikeStatus(String dynamicId, boolean isLike, String likeCount, String likeImg) {
        List<DynamicInfo.ListDTO> listDTOS = $(TopicDynamicAdapter.class,Dynamic).getItems();
        if (!listDTOS.isEmpty()){
            for (DynamicInfo.ListDTO listDTO : listDTOS) {
                if (dynamicId.equals(listDTO.getId())){
                    listDTO.setCommentLikeNumsNew(likeCount);
                    listDTO.setLikeNew(isLike ? "1" : "0");
                    break;
                }
            }
            $(TopicDynamicAdapter.class,Dynamic).notifyDataSetChanged();
        }
    }

    /**
     * The bar has three looks. At offset 0 it is transparent with a white title and a white back
     * arrow. At or past statusHeight it is white with a black title and the dark back icon. In
     * between only the background alpha changes, so the title and icon keep their last look.
     */
    private void scrollTitleBackgroundColor(int mTotalY,int statusHeight) {
        int alpahsubject;
        float val2 = Math.abs(mTotalY);
        if(mTotalY == 0){
            $(R.id.nbv_bar).bgColor(ResUtils.getColor(R.color.transparent));
            mCenterNavBarViewInfo.textColor = R.color.white;
            mCenterNavBarItemView.setViewInfo(mCenterNavBarViewInfo);
            mIvBack.setImageDrawable(ResUtils.getDrawable(R.drawable.common_ic_arrow_left_white));
        } else if (val2 >=statusHeight) {
            $(R.id.nbv_bar).bgColor(ResUtils.getColor(R.color.white));
            mCenterNavBarViewInfo.textColor = R.color.black;
            mCenterNavBarItemView.setViewInfo(mCenterNavBarViewInfo);
            mIvBack.setImageDrawable(ResUtils.getDrawable(R.drawable.common_ic_back));
        } else {
            // Alpha starts at 30 percent so the bar shows as soon as scrolling begins. Example:
            // statusHeight 150px and offset 75px give (0.5 + 0.3) * 255 = 204.
            alpahsubject = (int) ((val2 / statusHeight + 0.3) * 255);
            // The ratio stays below 1 here, but adding 0.3 can push the result past 255. Example:
            // 120 of 150 gives 1.1 * 255 = 280, which is cut to 255.
            if (alpahsubject > 255) {
                alpahsubject = 255;
            }
            if (alpahsubject < 0) {
                alpahsubject = 0;
            }
            $(R.id.nbv_bar).bgColor(Color.argb(alpahsubject, 255, 255, 255));
        }
    }

    @Override
    public void onClickItemView(int position, Object payload, int itemViewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, payload, itemViewType, view, adapter, listView);
    }

    @Override
    public void onClickItemChildView(int position, Object payload, int itemViewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, payload, itemViewType, view, adapter, listView);
        // Both child actions run only after the login check passes. The payload is the row's
        // ListDTO.
        LoginUtils.goLoginPage(this, isLogin -> {
            int id = view.getId();
            // Stored so that the later share response can still reach this post's author and text.
            mListDTO = (DynamicInfo.ListDTO) payload;
            if (R.id.ritv_comment == id){
                DynamicRouteUtil.goDynamicDetails(this, mListDTO.getId());
            } else if (R.id.mitv == id) {
                mDynamicId = mListDTO.getId()  ;
                // The share sheet opens only when the post has an id. Its two items carry the
                // media and action labels that disposeShare matches on.
                if (!TextUtils.isNull(mDynamicId)){
                    List<ShareItemInfo> shareItemInfos = new ArrayList<>();
                    shareItemInfos.add(ShareItemInfo.build("\u5fae\u4fe1", "\u5206\u4eab", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
                    shareItemInfos.add(ShareItemInfo.build("\u5176\u5b83", "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab", R.drawable.common_ic_poster_share, R.string.common_poster_share));
                    ShareUtils.goSharePage(this, shareItemInfos,mSimpleOnShareResultListener);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.cb_join == id){
            // Joining requires login and then asks for publish permission. The answer arrives in
            // onBind as Dynamic_Has_Permission_V1.
            LoginUtils.goLoginPage(this, isLogin -> {
                $(DynamicPresenter.class).dynamicHasPermissionV1("");
            });
        }
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object value) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(TopicDetailsActivity.this, null);
        }

        @Override
        public void onLeft(Object value) {

        }
    };

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object response, Object extra, boolean success) {
        if ("Topic_Details_Info".equals(tag)){
            if (response instanceof TopicVOInfo){
                TopicVOInfo detailsInfo = (TopicVOInfo) response;
                // The title is kept for the publish parameters sent from the permission branch.
                mTopicTitle = detailsInfo.getTitle();
                mTdtiv.setDetailsInfo(detailsInfo);
            }
        }else if ("Topic_Dynamic_List_Info".equals(tag)){
            if (response instanceof TopicDynamicInfo){
                MMKVManager.put(TopicKey.Topic_Is_Detail,true);
                TopicDynamicInfo topicDynamicInfo = (TopicDynamicInfo) response;
                // The cursor is stored first so that the next load more uses it.
                mNextId = topicDynamicInfo.getNextId();
                // mPage still holds the page just requested, because it is only raised further
                // down. Page 1 replaces the list.
                if (mPage == 1) {
                    $(TopicDynamicAdapter.class,Dynamic).clear();
                    mArl.finishRefresh();
                } else {
                    mArl.finishLoadMore();
                }
                // An empty next cursor means there are no more pages. Load more is turned off, and
                // the footer is added when the adapter counts more than one item. That count is
                // taken before this response's posts are added.
                if (TextUtils.isNull(topicDynamicInfo.getNextId())) {
                    mArl.setEnableLoadMore(false);
                    if ($(TopicDynamicAdapter.class,Dynamic).getItemCount() > 1) {
                        $(TopicDynamicAdapter.class,Dynamic).addFooterView(mNoloadMoreView);
                    }
                } else {
                    // More pages remain. For example, after page 1 the next load more asks for
                    // page 2 with the new cursor.
                    mPage += 1;
                    mArl.setEnableLoadMore(true);
                }
                if (topicDynamicInfo.getArticleLst() != null) {
                    $(TopicDynamicAdapter.class,Dynamic).addItems(topicDynamicInfo.getArticleLst());
                }
            }

        }else if ("Topic_Details_Attach_File".equals(tag)){
            if (response instanceof TopicAttachInfo){
                TopicAttachInfo topicAttachInfo = (TopicAttachInfo) response;
                mTdtiv.setAttachInfo(topicAttachInfo);
            }
        }else if (ShareApis.Put_Share.equals(tag)) {
            // Closes the loading view shown by putDynamic. The share event goes out to other
            // listeners before the image step runs.
            $(LoadingProxy.class).close();
            if (response instanceof ShareArticleInfo) {
                ShareArticleInfo item = (ShareArticleInfo) response;
                String firstImgUrl =  item.getFirstImgUrl();
                DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
                dynamicEventInfo.setDynamicId(mDynamicId);
                dynamicEventInfo.setShare(true);
                EventManager.send(DynamicEvent.Dynamic_Share, dynamicEventInfo);
                // The default share image is loaded once and kept in mDefaultImageBitmap. A post's
                // own first image is not kept. If the load fails, shareDynamic is
                // never called for that share.
                if(mDefaultImageBitmap == null){
                    Glide.with(this)
                            .asBitmap()
                            .load(TextUtils.isNull(firstImgUrl) ? Share_Picture_Url : firstImgUrl)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Only the default image's bitmap is cached. A post's own
                                    // image is loaded again on each share.
                                    if (TextUtils.isNull(firstImgUrl)) {
                                        mDefaultImageBitmap = resource;
                                    }
                                    shareDynamic(item);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });

                }else{
                    shareDynamic(item);
                }
            }

        }else if ("Dynamic_Has_Permission_V1".equals(tag)){
            // A String response is passed to PublishPremissionRouteUtil together with this topic's
            // id and title.
            if (response instanceof String){
                String parentUrl = (String) response;
                PublishParamsInfo publishParamsInfo = new PublishParamsInfo();
                publishParamsInfo.setTopicId(mId);
                publishParamsInfo.setTopicTitle(mTopicTitle);
                PublishPremissionRouteUtil.goPage(parentUrl, 4,publishParamsInfo,this);
            }
        }
        // Every tag, handled here or not, is also passed to the base class, and its result is
        // returned.
        return super.onBind(tag, sender, bindInfo, response, extra, success);
    }
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo item, Object token, OnShareResultListener listener, OnDialogListener dialogListener) {
            // Both items build the same request, asking for logging and a QR code. They differ
            // only in isPosterShare, which decides how the response is used.
            String mediaTypeName = item.getMediaType();
            String actionTypeName = item.getActionType();
            if ("\u5fae\u4fe1".equals(mediaTypeName) && "\u5206\u4eab".equals(actionTypeName)) {
                /** 分享微信*/
                isPosterShare = false;
                ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
                shareArticleRequest.setArticleId(mDynamicId);
                shareArticleRequest.setNeedLog(1);
                shareArticleRequest.setNeedQrCode(1);
                putDynamic(shareArticleRequest);
            } else if ("\u5176\u5b83".equals(mediaTypeName) && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(actionTypeName)) {
                /** 分享海报*/
                isPosterShare = true;
                ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
                shareArticleRequest.setArticleId(mDynamicId);
                shareArticleRequest.setNeedLog(1);
                shareArticleRequest.setNeedQrCode(1);
                putDynamic(shareArticleRequest);
            }
        }
    };
    /**
     * Shows a loading view. The Put_Share branch of onBind closes it when the response arrives.
     */
    private void putDynamic(ShareArticleRequest shareArticleRequest) {
        if (shareArticleRequest != null) {
            $(LoadingProxy.class).show(false);
            $(SharePresenter.class).putShare(shareArticleRequest);
        }
    }
    /**
     * A poster share opens a dialog from the provider at the given route. Without a first image,
     * the dialog uses the cached default bitmap, the post text and the QR code. With one, it also
     * gets the author's avatar, name and identity post and unit. Otherwise a link share follows,
     * using the first image URL or the default one.
     */
    private void shareDynamic(ShareArticleInfo topicDynamicInfo){
        if (isPosterShare){
            String firstImgUrl =  topicDynamicInfo.getFirstImgUrl();
            String qrCodeUrl =  topicDynamicInfo.getQrCodeUrl();
            String uavatar = mListDTO.getUavatar();
            String uname = mListDTO.getUname();
            String contentText = mListDTO.getContentText();
            CommonIdentityInfo identityVO = mListDTO.getIdentityVO();
            if (TextUtils.isNull(firstImgUrl)){
                IDynamicShareArticleDialogProvider dynamicShareArticleDialogProvider = $(IDynamicShareArticleDialogProvider.class, "/ysh_club_dynamic/provider/DynamicShareArticleDialogProvider");
                dynamicShareArticleDialogProvider.getDynamicShareArticleDialog(this, true, mDefaultImageBitmap, contentText, qrCodeUrl).show();
            }else{
                DynamicDetailsInfo.IdentityVODTO identityVODTO = new DynamicDetailsInfo.IdentityVODTO();
                identityVODTO.setPost(identityVO.getPost());
                identityVODTO.setUnit(identityVO.getUnit());
                IDynamicShareArticleDialogProvider dynamicShareArticleDialogProvider = $(IDynamicShareArticleDialogProvider.class, "/ysh_club_dynamic/provider/DynamicShareArticleDialogProvider");
                dynamicShareArticleDialogProvider.getDynamicShareArticleDialog(this, uavatar, uname, firstImgUrl, identityVODTO, contentText,qrCodeUrl).show();
            }
        }else{
            // The loading view shown here is closed as soon as shareDynamic(String) starts.
            $(LoadingProxy.class).show(false);
            String firstImgUrl =  topicDynamicInfo.getFirstImgUrl();
            shareDynamic(TextUtils.isNull(firstImgUrl) ? Share_Picture_Url : firstImgUrl);
        }
    }
    private static final String Share_Picture_Url = "https://cdn.example/app/dynamic/common_ic_share_dynamic2.png";
    /**
     * Builds the link share text from the clicked post and passes it to ShareUtils with the
     * current user's nickname and the post id. It returns without sharing when no post has been
     * clicked.
     */
    private void shareDynamic(String firstImgBitmapUrl) {
        $(LoadingProxy.class).close();
        if(mListDTO == null){
            return;
        }
        String contentText = mListDTO.getContentText();
        // Null or empty text becomes "". A single character is kept as it is unless it is
        // whitespace, which becomes "". Longer text is wrapped in curly quotes, so "hi" becomes
        // “hi”.
        if (!android.text.TextUtils.isEmpty(contentText)) {
            if (contentText.length() == 1) {
                contentText = android.text.TextUtils.isEmpty(contentText.trim()) ? "" : contentText;
            } else {
                contentText = "“" + contentText + "”";
            }
        } else {
            contentText = "";
        }

        //分享动态
        ShareUtils.shareDynamicUrl(false, UserInfoManager.getNickName(), mListDTO.getName(), contentText, mDynamicId, firstImgBitmapUrl, null);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set again each time the page comes back to the front.
        MMKVManager.put(TopicKey.Topic_Is_Detail,true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is cleared on both exit paths, back press and destroy.
        MMKVManager.put(TopicKey.Topic_Is_Detail,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MMKVManager.put(TopicKey.Topic_Is_Detail,false);
    }
}
