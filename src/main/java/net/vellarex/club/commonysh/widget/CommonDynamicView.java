/*
 * Shows one member post in a single-item list with a "more" link, and keeps that row in step with
 * like, comment, share, follow and delete events from EventManager. setArticleActivityInformation
 * asks CommonYshPresenter for the posts, and onBind keeps the first one in mListDTO and gives it
 * to the CommonAdapter. Tapping a row's share view opens a share sheet. The chosen option sends a
 * ShareArticleRequest through SharePresenter, and the Put_Share result in onBind drives
 * shareDynamic, which opens a poster dialog or calls ShareUtils.shareDynamicUrl. mListDTO,
 * mDynamicId and isPosterShare are set on the tap and share-choice steps and are read only when
 * the result reaches onBind.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.provider.IDynamicShareArticleDialogProvider;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonscommon.bean.CommonIdentityInfo;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.bean.CommonMemberDynamicsInfo;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class CommonDynamicView extends RelativeLayout implements IView<WidgetHolder>, OnBindListener, View.OnClickListener, OnAdapterListener, OnEventListener, OnDestroyListener {
    /**
     * Assigned during field initialisation, which Java runs after the RelativeLayout super
     * constructor and before init(attrs), so every getHolder() call made by init sees this value.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Fallback image address used when the shared post has no first image, both for the bitmap
     * Glide loads and for the URL passed to shareDynamicUrl.
     */
    private static final String Share_Picture_Url = "https://cdn.example/app/dynamic/common_ic_share_dynamic2.png";
    /**
     * The post currently shown, or the row whose share view was tapped last; while it is null the
     * more buttons do nothing and shareDynamic(String) returns early.
     */
    private DynamicInfo.ListDTO mListDTO;
    /**
     * Set only through the fluent setters; onClick needs a non-empty mChamberId to open the
     * chamber home, and a non-empty mChamberName takes precedence over the post's own chamber
     * name.
     */
    private String mChamberId;
    private String mDynamicId;
    private String mChamberName;
    //海报分享
    private boolean isPosterShare;
    //默认的图片
    private Bitmap mDefaultImageBitmap;

    /**
     * Member id and type from setArticleActivityInformation, kept so a Delete_Dynamic event can
     * reload the posts; while mId is empty that reload is skipped.
     */
    private String mId;
    private String mType;

    public CommonDynamicView(Context context) {
        this(context, null);
    }

    public CommonDynamicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so init runs once at construction whichever constructor
        // is used; init does not read the attrs it is given.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(net.vellarex.club.commonysh.R.layout.common_widget_dynamic, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object initParams) {
        // Layout must come first, because initEvent attaches listeners to views and child-click
        // ids to the adapter that initLayout puts on the list.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        // Gives the rv list a linear manager and the holder's CommonAdapter, whose rows are built
        // by InterpersonalDynamicView.
        getHolder().$(net.vellarex.club.commonysh.R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(InterpersonalDynamicView.class);
    }

    @Override
    public void initEvent() {
        // Paired with the unregister in onDestroy; if onDestroy is never called the view stays
        // registered.
        EventManager.register(this);
        getHolder().$(net.vellarex.club.commonysh.R.id.tv_more).listener(this);
        getHolder().$(net.vellarex.club.commonysh.R.id.iv_more).listener(this);
        // Only the ritv_comment and mitv views inside a row are registered for child clicks, and
        // onClickItemChildView handles both of them.
        getHolder().$(CommonAdapter.class).addChildClickViewIds(net.vellarex.club.commonysh.R.id.ritv_comment, net.vellarex.club.commonysh.R.id.mitv).setOnItemListeners();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        // Each branch checks the payload type before casting and ignores data of the wrong type,
        // so an unexpected payload is skipped without a cast error.
        if (event.isIt(DynamicEvent.Delete_Dynamic)) {
            //删除后更新数据
            if (!TextUtils.isNull(mId)) {
                getHolder().$(CommonYshPresenter.class).getMemberDynamics(mId, mType);
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Follow)) {
            // Follow changes arrive with two payload types: a DynamicEventInfo here and a plain
            // user id String under MyEvent.Follow. Both end in changeFollowed.
            Object data = event.getData();
            if (data instanceof DynamicEventInfo) {
                String wxUserId = ((DynamicEventInfo) data).getWxUserId();
                if (!android.text.TextUtils.isEmpty(wxUserId)) {
                    changeFollowed(wxUserId);
                }
            }
        }  else if (event.isIt(MyEvent.Follow)) {
            Object data = event.getData();
            if (data instanceof String) {
                String wxUserId = (String) data;
                if (!android.text.TextUtils.isEmpty(wxUserId)) {
                    changeFollowed(wxUserId);
                }
            }
        }else if (event.isIt(DynamicEvent.Dynamic_Like)) {
            //点赞
            if (!(event.getData() instanceof DynamicEventInfo)) {
                return;
            }
            DynamicEventInfo data = (DynamicEventInfo) event.getData();
            changeLikeStatus(data.getDynamicId(), data.isLike(), data.getLikeCount());
        } else if (event.isIt(DynamicEvent.Dynamic_Comment)) {
            //评论
            if (!(event.getData() instanceof DynamicEventInfo)) {
                return;
            }
            DynamicEventInfo data = (DynamicEventInfo) event.getData();
            changeCommentStatus(data.getDynamicId(), data.getCommentCount());
        } else if (event.isIt(DynamicEvent.Dynamic_Share)) {
            //分享
            if (!(event.getData() instanceof DynamicEventInfo)) {
                return;
            }
            DynamicEventInfo data = (DynamicEventInfo) event.getData();
            // Only the id is used; changeShareStatus adds one to the stored count, and this is
            // also how a share sent from this view's own onBind shows up in its row.
            changeShareStatus(data.getDynamicId());
        }
    }

    @Override
    public void onDestroy() {
        EventManager.unregister(this);
    }

    @Override
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    public void onClick(View v) {
        int id = v.getId();
        if (net.vellarex.club.commonysh.R.id.tv_more == id || net.vellarex.club.commonysh.R.id.iv_more == id) {
            //更多
            if (mListDTO == null) {
                return;
            }
            String ckey = mListDTO.getCkey();
            // Without a ckey or a chamber id the chamber home cannot be opened, so the more button
            // opens the friend list page instead.
            if (TextUtils.isNull(ckey) || TextUtils.isNull(mChamberId)) {
                MyRouteUtils.goMyFriendListActivity(getContext(),1);
                return;
            }
            String contentColumnId = mListDTO.getContentColumnId();
            // The name set through setChamberName is used first; the post's own chamber name is
            // used only when that name is empty.
            ChamberRouteUtils.goChamberHome(getContext(), mChamberId, ckey, TextUtils.isNull(mChamberName) ? mListDTO.getChamberName() : mChamberName, contentColumnId, mListDTO.getCompanyLogo());
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        if (!(item instanceof DynamicInfo.ListDTO)) {
            return;
        }
        DynamicInfo.ListDTO data = (DynamicInfo.ListDTO) item;
        int id = view.getId();
        if (net.vellarex.club.commonysh.R.id.mitv == id) {
            // The share flow runs inside the callback passed to goLoginPage. The tapped row
            // becomes mListDTO and its id becomes mDynamicId here, because the share choice and
            // the Put_Share result read these fields later instead of receiving the row.
            LoginUtils.goLoginPage(getContext(), aBoolean -> {
                mListDTO = data;
                String dynamicId = data.getId();
                // A row without an id cannot be shared, so neither the sheet nor the click log is
                // sent.
                if (TextUtils.isNull(dynamicId)) {
                    return;
                }
                mDynamicId = dynamicId;
                //分享
                List<ShareItemInfo> list = new ArrayList<>();
                // The first two strings of each item are the media and action types that
                // disposeShare compares against, so they must stay identical to the literals used
                // there.
                list.add(
                        ShareItemInfo.build(
                                "微信",
                                "分享",
                                net.vellarex.club.commonysh.R.drawable.common_ic_wechat_friends,
                                net.vellarex.club.commonysh.R.string.common_wechat_friends));
                list.add(
                        ShareItemInfo.build(
                                "其它",
                                "海报|长图分享",
                                net.vellarex.club.commonysh.R.drawable.common_ic_poster_share,
                                net.vellarex.club.commonysh.R.string.common_poster_share));
                ShareUtils.goSharePage(getContext(), list, mSimpleOnShareResultListener);
                //日志
                String publishType = mListDTO.getPublishType();
                // The log type is the post's publishType read as a number, or 6 when publishType
                // is empty; for example, publishType "2" logs type 2.
                int type = android.text.TextUtils.isEmpty(publishType) ? 6 : Integer.parseInt(publishType);
                RouteManager.navigation(
                        "/ysh_club_news/provider/NewsProvider",
                        INewsProvider.class)
                        .sendT003ClickLog(type, mDynamicId);
            });
        } else if (net.vellarex.club.commonysh.R.id.ritv_comment == id) {
            //详情、更多评论
            DynamicRouteUtil.goDynamicDetails(getContext(), data.getId(), true);
        }
    }

    /**
     * Receives the option chosen on the share sheet. The two recognised options send the same
     * request with logging and QR code both set to 1. They differ only in isPosterShare, which
     * shareDynamic reads once Put_Share answers. Any other media and action pair does nothing.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object target, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                //微信分享
                isPosterShare = false;
                ShareArticleRequest request = new ShareArticleRequest();
                request.setArticleId(mDynamicId);
                request.setNeedLog(1);
                request.setNeedQrCode(1);

                putDynamic(request);
            } else if ("其它".equals(mediaType) && "海报|长图分享".equals(actionType)) {
                //海报分享
                isPosterShare = true;
                ShareArticleRequest shareRequest = new ShareArticleRequest();
                shareRequest.setArticleId(mDynamicId);
                shareRequest.setNeedLog(1);
                shareRequest.setNeedQrCode(1);
                putDynamic(shareRequest);
            }

        }
    };

    @Override
    public boolean onBind(String name, Object sender, BindInfo bindInfo, Object data, Object extra, boolean success) {
        // A CommonMemberDynamicsInfo that has posts shows only its first post. An empty or null
        // list leaves the view as it is. Any other payload, including null, hides the cl
        // container.
        if ("Get_Member_Dynamics".equals(name)) {
            if (data instanceof CommonMemberDynamicsInfo) {
                List<DynamicInfo.ListDTO> dynamicsInfos = ((CommonMemberDynamicsInfo) data).getArticleLst();
                if (dynamicsInfos != null && !dynamicsInfos.isEmpty()) {
                    mListDTO = dynamicsInfos.get(0);
                    // The flag is set on the row before setItems, so the row is already marked
                    // when the adapter receives it.
                    mListDTO.setArticleActivityInformation(true);
                    getHolder().$(CommonAdapter.class).setItems(mListDTO);
                }
            } else {
                getHolder().$(net.vellarex.club.commonysh.R.id.cl).visible(Boolean.valueOf(false));
            }
        } else if (ShareApis.Put_Share.equals(name)) {
            // Closes the loading indicator that putDynamic opened, before the payload is checked.
            getHolder().$(LoadingProxy.class).close();
            if (data instanceof ShareArticleInfo) {
                ShareArticleInfo item = (ShareArticleInfo) data;
                //分享动态成功事件
                DynamicEventInfo dynamicEventInfo1 = new DynamicEventInfo();
                String firstImgUrl = item.getFirstImgUrl();
                // The event carries mDynamicId, the post whose share view was tapped last, and
                // onEvent's Dynamic_Share branch then increments that row's share count.
                dynamicEventInfo1.setDynamicId(mDynamicId);
                dynamicEventInfo1.setShare(true);
                EventManager.send(DynamicEvent.Dynamic_Share, dynamicEventInfo1);

                //请求网络获取默认的图片
                if (mDefaultImageBitmap == null) {
                    Glide.with(this).asBitmap().load(TextUtils.isNull(firstImgUrl) ? Share_Picture_Url : firstImgUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // shareDynamic runs only after the bitmap is ready, because the
                            // no-image poster dialog is given mDefaultImageBitmap.
                            mDefaultImageBitmap = resource;
                            shareDynamic(item);
                        }

                        // This target displays no drawable, so there is nothing to release when
                        // the load is cleared.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
                } else {
                    shareDynamic(item);
                }
            }
        }
        return false;
    }

    /**
     * Marks every row posted by wxUserId as followed by setting its flag to "1". The loop has no
     * break, so all matching rows change. An empty list is neither changed nor redrawn.
     */
    public void changeFollowed(String wxUserId) {
        List<DynamicInfo.ListDTO> items = (List<DynamicInfo.ListDTO>) getHolder().$(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (DynamicInfo.ListDTO listDTO : items) {
                if (wxUserId.equals(listDTO.getWxUserId())) {
                    listDTO.setFlag("1");
                }
            }
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Updates only the first row whose id matches, storing like as "1" or "0" and storing the
     * count as given. The adapter is redrawn whenever the list is non-empty, even if no row
     * matched.
     */
    public void changeLikeStatus(String dynamicId, boolean like, String count) {
        List<DynamicInfo.ListDTO> items = (List<DynamicInfo.ListDTO>) getHolder().$(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (DynamicInfo.ListDTO listDTO : items) {
                if (dynamicId.equals(listDTO.getId())) {
                    listDTO.setCommentLikeNumsNew(count);
                    listDTO.setLikeNew(like ? "1" : "0");
                    break;
                }
            }
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        }

    }

    /**
     * Uses the same lookup as changeLikeStatus and replaces the matching row's comment count with
     * the event's value.
     */
    private void changeCommentStatus(String dynamicId, String count) {
        List<DynamicInfo.ListDTO> items = (List<DynamicInfo.ListDTO>) getHolder().$(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (DynamicInfo.ListDTO listDTO : items) {
                if (dynamicId.equals(listDTO.getId())) {
                    listDTO.setCommentNums(count);
                    break;
                }
            }
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    private void changeShareStatus(String dynamicId) {
        List<DynamicInfo.ListDTO> items = (List<DynamicInfo.ListDTO>) getHolder().$(CommonAdapter.class).getItems();
        if (!items.isEmpty()) {
            for (DynamicInfo.ListDTO listDTO : items) {
                if (dynamicId.equals(listDTO.getId())) {
                    String shareNums = listDTO.getShareNums();
                    // The stored count is a decimal string that is parsed and incremented; for
                    // example, "4" becomes "5".
                    String count = String.valueOf(Integer.parseInt(shareNums) + 1);
                    listDTO.setShareNums(count);
                    break;
                }
            }
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * 分享动态
     */
    private void shareDynamic(ShareArticleInfo item) {
        // Poster shares open a dialog from IDynamicShareArticleDialogProvider, which the holder
        // resolves by its route path. Other shares build a link share from the post's first image,
        // or from Share_Picture_Url.
        if (isPosterShare) {
            String imgUrl = item.getFirstImgUrl();
            String qrCodeUrl = item.getQrCodeUrl();
            // Avatar, name, text and identity come from mListDTO, the row tapped last, while the
            // image and QR code come from the share response.
            String uavatar = mListDTO.getUavatar();
            String uname = mListDTO.getUname();
            String originUrl = mListDTO.getContentText();
            CommonIdentityInfo identityVO = mListDTO.getIdentityVO();
            if (TextUtils.isNull(imgUrl)) {
                //无图片 的海报分享
                getHolder().$(IDynamicShareArticleDialogProvider.class, new Object[]{"/ysh_club_dynamic/provider/DynamicShareArticleDialogProvider"}).getDynamicShareArticleDialog(getContext(), true, mDefaultImageBitmap, originUrl, qrCodeUrl).show();
            } else {
                //有图片 的海报分享
                if (identityVO != null) {
                    DynamicDetailsInfo.IdentityVODTO identityDTO = new DynamicDetailsInfo.IdentityVODTO();
                    identityDTO.setPost(identityVO.getPost());
                    identityDTO.setUnit(identityVO.getUnit());
                    getHolder().$(IDynamicShareArticleDialogProvider.class, new Object[]{"/ysh_club_dynamic/provider/DynamicShareArticleDialogProvider"}).getDynamicShareArticleDialog(getContext(), uavatar, uname, imgUrl, identityDTO, originUrl, qrCodeUrl).show();
                }
            }
        } else {
            // The loading indicator shown here is closed again at the start of
            // shareDynamic(String).
            getHolder().$(LoadingProxy.class).show(false);
            //其它分享、微信分享
            String imgUrl = item.getFirstImgUrl();
            shareDynamic(TextUtils.isNull(imgUrl) ? Share_Picture_Url : imgUrl);
        }
    }

    /**
     * Builds the share text from mListDTO's contentText and passes it to
     * ShareUtils.shareDynamicUrl together with the user's nickname, the post name, mDynamicId and
     * the image URL.
     */
    private void shareDynamic(String url) {
        getHolder().$(LoadingProxy.class).close();
        if (mListDTO == null) {
            return;
        }
        String contentText = mListDTO.getContentText();
        if (!android.text.TextUtils.isEmpty(contentText)) {
            // A one-character text is kept unquoted unless it is only whitespace, in which case it
            // becomes empty. Longer text is wrapped in curly quotes, so abc becomes “abc”. Null or
            // empty text also becomes empty.
            if (contentText.length() == 1) {
                //兼容特殊字符的隐藏字符
                contentText = android.text.TextUtils.isEmpty(contentText.trim()) ? "" : contentText;
            } else {
                contentText = "“" + contentText + "”";
            }
        } else {
            contentText = "";
        }
        ShareUtils.shareDynamicUrl(false, UserInfoManager.getNickName(), mListDTO.getName(), contentText, mDynamicId, url, null);
    }

    private void putDynamic(ShareArticleRequest shareRequest) {
        // Shows the loading indicator before sending the request; onBind's Put_Share branch closes
        // it.
        if (shareRequest != null) {
            getHolder().$(LoadingProxy.class).show(false);
            getHolder().$(SharePresenter.class).putShare(shareRequest);
        }
    }

    /**
     * Stores the id and type so Delete_Dynamic can repeat this request, then loads the posts
     * straight away. Returns this so it can be chained with setChamberId and setChamberName.
     */
    public CommonDynamicView setArticleActivityInformation(String id, String type) {
        mId = id;
        mType = type;
        getHolder().$(CommonYshPresenter.class).getMemberDynamics(mId, mType);
        return this;
    }

    /**
     * Only stores the id; onClick reads it when a more button is tapped.
     */
    public CommonDynamicView setChamberId(String chamberId) {
        this.mChamberId = chamberId;
        return this;
    }

    public CommonDynamicView setChamberName(String chamberName) {
        this.mChamberName = chamberName;
        return this;
    }
}
