package net.vellarex.club.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicebossinfirefly.listener.FireFlyActionSelectListener;
import net.kd.servicebossinfirefly.util.FireFlyHtmlJsUtils;
import net.kd.servicefollow.data.FollowApis;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.kd.thirdumeng.UmengManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.commoncomment.provider.IWriteCommentsAiDialogProvider;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.data.NewsApis;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.intent.NewsIntent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider;
import net.vellarex.club.commonscommon.bean.CommonIdentityInfo;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commontopic.utils.TopicRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.TopicCardView;
import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;
import net.vellarex.club.commonwidget.dialog.NavigationDialog;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.club.commonysh.dialog.CommonCustomPosterShareDialog;
import net.vellarex.club.commonysh.dialog.SelectListBottomDialog;
import net.vellarex.club.commonysh.listener.OnSelectListBottomDialogListener;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.CheckPrivacyPolicyUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.utils.UrlUtils;
import net.vellarex.club.commonysh.widget.GridImageView;
import net.vellarex.club.commonysh.widget.dynamic.CommonVideoDynamicShareView;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.dialog.DynamicShareArticleDialogV2;
import net.vellarex.club.dynamic.fragment.DynamicDetailsCommentFragmentV2;
import net.vellarex.club.dynamic.fragment.DynamicDetailsLikeFragmentV2;
import net.vellarex.club.dynamic.listener.OnDynamicDetailsAuthorClickListener;
import net.vellarex.club.dynamic.utils.DynamicLogUtils;
import net.vellarex.club.dynamic.widget.DynamicDetailsAddressView;
import net.vellarex.club.dynamic.widget.DynamicDetailsAuthorView;
import net.vellarex.club.dynamic.widget.DynamicDetailsLabelView;
import net.vellarex.club.news.listener.OnNewsPlayVideoClickListener;
import net.vellarex.club.news.widget.CustomLinePagerIndicator;
import net.vellarex.club.news.widget.NewsArticleDetailsBottomView;
import net.vellarex.club.news.widget.NewsPlayVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

// 动态详情
@NoneSmartSwipe
public class DynamicDetailsActivityV2 extends BaseActivity<CommonHolder> {

    private final static String Share_Cover_Url = "https://static-cdn.example/app/common_ic_dynamic_share_default_cover.png";

    private final int Identifier_Comment = 0;
    private final int Identifier_Like = 1;

    private boolean mIsDisableCommentEvent = false;
    private boolean mIsEventUnregistered = false;

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    private TextView mCommentMagicIndicator;
    private TextView mLikeMagicIndicator;
    private DynamicDetailsCommentFragmentV2 mDynamicDetailsCommentFragment;

    private NewsArticleDetailsBottomView mBottomView;

    private boolean isClickLike;
    private boolean isClickFollow;
    private long startTime;

    private FireFlyActionSelectListener mActionSelectListener = (action, value) -> {
        //精选速递
        mSelectShareContent = value;
        UmengManager.onEventObject(this, "hand_picked_share");
        ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
        shareArticleRequest.setArticleId(this.mArticleId);
        shareArticleRequest.setNeedLog(1);
        shareArticleRequest.setNeedQrCode(1);
        getHandler().postDelayed(() -> $(LoadingProxy.class).show(true), 2);
        $(SharePresenter.class).putCustomShare(shareArticleRequest);
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dynamic_activity_details_v2;
    }

    private AppRefreshLayout mAppRefreshLayout;

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        mAppRefreshLayout.setEnableRefresh(false);
        mAppRefreshLayout.setEnableLoadMore(false);
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        mBottomView = f(R.id.bv, NewsArticleDetailsBottomView.class);
    }

    private NewsPlayVideoView mNewsPlayVideoView;
    private ArticleWebView mNewsWebView;
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

        }
    };

    @Override
    public void initEvent() {
        DynamicDetailsAuthorView dynamicDetailsAuthorView = f(R.id.dav, DynamicDetailsAuthorView.class);
        dynamicDetailsAuthorView.setListener(mOnDynamicDetailsAuthorClickListener);
        NewsPlayVideoView newsPlayVideoView = f(R.id.npvv, NewsPlayVideoView.class);
        newsPlayVideoView.setListener(mOnNewsPlayVideoClickListener);
        $(R.id.ddav).listener(this);
        $(R.id.topic_view).listener(this);
        mBottomView.setClickCallback(mNewsArticleDetailBottomCallback);
    }

    private String mArticleId;
    private boolean mIsSwipeComment;
    private String mLikeImg;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mArticleId = intent.getStringExtra(DynamicIntent.Id);
            mIsSwipeComment = intent.getBooleanExtra(DynamicIntent.Is_Swipe_Comment, false);
            mLikeImg = intent.getStringExtra(DynamicIntent.New_Year_Like_Img);
        }
        if (!android.text.TextUtils.isEmpty(mArticleId)) {
            mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this, 0);
            List<Fragment> list = new ArrayList<>();
            Bundle commentBundle = new Bundle();
            commentBundle.putString(NewsIntent.Article_Id, mArticleId);
            commentBundle.putBoolean(DynamicIntent.Is_Swipe_Comment, mIsSwipeComment);
            mDynamicDetailsCommentFragment = new DynamicDetailsCommentFragmentV2();
            mDynamicDetailsCommentFragment.setArguments(commentBundle);
            list.add(mDynamicDetailsCommentFragment);
            DynamicDetailsLikeFragmentV2 dynamicDetailsLikeFragment = new DynamicDetailsLikeFragmentV2();
            dynamicDetailsLikeFragment.setArguments(commentBundle);
            list.add(dynamicDetailsLikeFragment);
            mCommonFragmentStatePagerAdapter.setItems(true, list);
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        }
        getDynamicById();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long startTimeEnd = System.currentTimeMillis();
        long timePast = startTimeEnd - startTime;
        DynamicLogUtils.sendDynamicDetailsActivityV2ExposureLog(this, mArticleId, timePast);
    }

    private DynamicDetailsInfo.ArticleDTO mDynamicDetails;

    // 获取动态详情
    private void getDynamicById() {
        if (android.text.TextUtils.isEmpty(mArticleId)) {
            return;
        }
        $(DynamicPresenter.class).getDynamicById(mArticleId);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent eventInfo) {
        super.onEvent(eventInfo);
        if (mDynamicDetails == null) {
            return;
        }
        if (eventInfo.isIt(NewsEvent.News_Article_Details_Refresh_Comment_Add)) {
            Object obj = eventInfo.getData();
            if (obj instanceof Integer) {
                int actualCommentCount = (int) obj;
                setCommentValue(actualCommentCount, true);
            }
        } else if (eventInfo.isIt(NewsEvent.News_Article_Details_Refresh_Comment_Delete)) {
            Object obj = eventInfo.getData();
            if (obj instanceof Integer) {
                int actualCommentCount = (int) obj;
                setCommentValue(actualCommentCount, false);
            }
        } else if (eventInfo.isIt(NewsEvent.News_Article_Details_Comment_Swipe_To_Top)) {
            if (mIsDisableCommentEvent) {
                return;
            }
            AppBarLayout appBarLayout = f(R.id.abl, AppBarLayout.class);
            appBarLayout.setExpanded(false);
        } else if (eventInfo.isIt(NewsEvent.News_Article_Details_Refresh_Like)) {
            Object obj = eventInfo.getData();
            if (obj instanceof Integer) {
                int actualLikeCount = (int) obj;
                String like = String.valueOf(actualLikeCount);
                mDynamicDetails.setCommentLikeNumsNew(like);
                LogUtils.d(this, "mDynamicDetails.getLike()->" + mDynamicDetails.getLikeNew() + ", like->" + like);
                mBottomView.setLikeValue(actualLikeCount, mDynamicDetails.getLikeNew(), mLikeImg);
                setLikeValue(like, mLikeImg);
            }
        } else if (eventInfo.isIt(DynamicEvent.Dynamic_Update) || eventInfo.isIt(DynamicEvent.Dynamic_Video_Update)) {
            getDynamicById();
        } else if (AccountManager.INSTANCE.isLoginSuccessEvent(eventInfo)) {
            DynamicLogUtils.saveLoginRegisterLog(this, LogManager.LogPublishType, mArticleId);
            //官方账号的逻辑
            if ("6".equals(mDynamicDetails.getUserType())) {
                if (isClickLike || isClickFollow) {
                    int moduleType = isClickLike ? 6 : 5;
                    $(IOfficialAccountProvider.class, "/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider").getLog().saveLoginRegisterLog(this, moduleType, mDynamicDetails.getWxUserId());
                    isClickLike = false;
                    isClickFollow = false;
                }
            }
        } else if (eventInfo.isIt(DynamicEvent.Dynamic_Is_Click_Follow)) {
            if ("6".equals(mDynamicDetails.getUserType())) {
                isClickFollow = true;
            }
        } else if (eventInfo.isIt(NewsEvent.News_Article_Details_Like_Intent)) {
            if ("6".equals(mDynamicDetails.getUserType())) {
                isClickLike = true;
            }
        }
    }

    /**
     * 是否是游客
     */
    private boolean isLogin() {
        if (FastClickUtil.isFastClick()) {
            return true;
        }
        if (!UserInfoManager.isLogin()) {
            LoginUtils.goLoginPage(this, null);
            return true;
        }
        return false;
    }

    private void setCommentValue(int commentValue, boolean isAdd) {
        String actualComment = mDynamicDetails.getCommentNums();
        int actualCommentCount = 0;
        if (!android.text.TextUtils.isEmpty(actualComment)) {
            actualCommentCount = Integer.parseInt(actualComment);
        }
        int commentCount = 0;
        if (isAdd) {
            commentCount = actualCommentCount + commentValue;
        } else {
            commentCount = actualCommentCount - commentValue;
        }
        String comment = String.valueOf(commentCount);

        if (commentCount <= 0) {
            mDynamicDetails.setCommentNums("");
        } else {
            mDynamicDetails.setCommentNums(comment);
        }

        setCommentValue(comment);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ddav == id) {
            if (mDynamicDetails == null) {
                return;
            }
            DynamicDetailsInfo.AddressVODTO addressVO = mDynamicDetails.getAddressVO();
            if (addressVO == null) {
                return;
            }
            String latitude = addressVO.getLatitude();
            String longitude = addressVO.getLongitude();
            actionAddress(latitude, longitude);
        } else if (R.id.topic_view == id) {
            if (mDynamicDetails == null) {
                return;
            }
            UmengManager.onEventObject(this, "topic_card");
            TopicRouteUtil.goTopicDetailsActivity(this, mDynamicDetails.getTopicVO().getId());
            EventManager.unregister(this);
            mIsEventUnregistered = true;
        }
    }

    private void actionAddress(String latitude, String longitude) {
        $(NavigationDialog.class).setLongitudeAndLatitude(latitude, longitude).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ($(IWriteCommentsAiDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsAiDialogProvider").getCommentWriteCommentsDialog() != null) {
            $(IWriteCommentsAiDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsAiDialogProvider").hideInputMethod(this);
            $(IWriteCommentsAiDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsAiDialogProvider").getCommentWriteCommentsDialog().dismiss();
        }
        setIsDisableCommentEvent(false);
        if (mIsEventUnregistered) {
            mIsEventUnregistered = false;
            EventManager.register(this);
        }
    }

    private void setIsDisableCommentEvent(boolean isDisableCommentEvent) {
        mIsDisableCommentEvent = isDisableCommentEvent;
        // 没有动态 id 时评论页不会创建
        if (mDynamicDetailsCommentFragment != null) {
            mDynamicDetailsCommentFragment.setIsDisableCommentEvent(isDisableCommentEvent);
        }
    }

    private void initNewsWebView(String html) {
        mNewsWebView = f(R.id.web_rich, ArticleWebView.class);
        mNewsWebView.getSettings().setJavaScriptEnabled(true);
        mNewsWebView.getSettings().setTextZoom(280);
        mNewsWebView.setIsActivity(true);
        FireFlyHtmlJsUtils.getInstance().linkJSInterface(mNewsWebView);
        FireFlyHtmlJsUtils.getInstance().setActionSelectListener(mActionSelectListener);
        mNewsWebView.setVerticalScrollBarEnabled(false);
        String racks = RichTextUtils.getHTMLContent(html);
        String regEx_img = "<\\s*img[^>]*>";
        Pattern pattern_img = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        Matcher matcher_img = pattern_img.matcher(racks);
        racks = matcher_img.replaceAll("");
        racks = returnImageUrlsFromHtml(racks);

        //注意JavaScriptInterface为自定义函数
        mNewsWebView.addJavascriptInterface(new JavaScriptInterface(), "jsCallJavaObj");
        mNewsWebView.loadDataWithBaseURL(null, racks, "text/html", "UTF-8", null);
    }

    public class JavaScriptInterface {

        @JavascriptInterface
        public void openLink(String link) {
            LogUtils.d("JavaScriptInterface", link);
            if (link.startsWith("http")) {
                WebRouteUtil.goWebActivity(DynamicDetailsActivityV2.this, "", link, false);
            } else {
                String value = UrlUtils.getProtocolFieldValue(link);
                if (value.contains("userHomePage")) {
                    String type = UrlUtils.getFieldValue(link, "type");
                    if (type.equals("1")) {
                        String id = UrlUtils.getFieldValue(link, "id");
                        MyRouteUtils.goMy(DynamicDetailsActivityV2.this, id);
                    } else {
                        ToastUtils.showToast("用户未激活");
                    }
                } else if (value.contains("official")) {
                    String id = UrlUtils.getFieldValue(link, "id");
                    $(IOfficialAccountProvider.class, "/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider").getRoute().goHomeActivity(DynamicDetailsActivityV2.this, id);
                }
            }
        }

        @JavascriptInterface
        public void openTopic(String link) {
            TopicRouteUtil.goTopicDetailsActivity(DynamicDetailsActivityV2.this, mDynamicDetails.getTopicVO().getId());
            EventManager.unregister(this);
        }

    }

    // 转义反斜杠和单引号，避免内容拼接进 JS 字符串时被截断或注入
    private static String escapeJsString(String value) {
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    // 移除内容中的脚本标签、事件属性和 javascript: 地址
    private static void removeScriptContent(Document doc) {
        doc.select("script, iframe, frame, frameset, object, embed").remove();
        for (Element element : doc.getAllElements()) {
            List<String> keys = new ArrayList<>();
            for (Attribute attribute : element.attributes()) {
                String key = attribute.getKey().toLowerCase(Locale.ROOT);
                String value = attribute.getValue() == null ? "" : attribute.getValue()
                        .replaceAll("[\\s\\u0000-\\u001F]", "").toLowerCase(Locale.ROOT);
                if (key.startsWith("on") || value.startsWith("javascript:") || value.startsWith("vbscript:")) {
                    keys.add(attribute.getKey());
                }
            }
            for (String key : keys) {
                element.removeAttr(key);
            }
        }
    }

    //过滤不符合要求的标签，并更改需求标签的属性
    private String returnImageUrlsFromHtml(String html) {
        Document doc = Jsoup.parse(html);
        doc.outputSettings(new Document.OutputSettings().prettyPrint(false));
        removeScriptContent(doc);
        Elements links = doc.getElementsByTag("a");
        for (Element element : links) {
            String href = element.attr("href");
            if (href.contains("topic") && mDynamicDetails.getTopicVO()!= null && !TextUtils.isNull(mDynamicDetails.getTopicVO().getId()) && !TextUtils.isNull(mDynamicDetails.getTopicVO().getTitle())) {
                TopicCardView topicCardView = f(R.id.topic_view, TopicCardView.class);
                topicCardView.setName(mDynamicDetails.getTopicVO().getTitle()).setVisibility(View.VISIBLE);
                String text = element.text();
                element.attr("href", "javascript:void(0);");
                element.attr("rel", "external nofollow");
                element.attr("onclick", "window.jsCallJavaObj.openTopic('" + escapeJsString(text) + "')");
                element.attr("style", "text-decoration:none;color:#2F71F3;margin-right:8rpx;");
            } else {
                href = element.attr("href");
                element.attr("href", "javascript:void(0);");
                element.attr("rel", "external nofollow");
                element.attr("onclick", "window.jsCallJavaObj.openLink('" + escapeJsString(href) + "')");
                element.attr("style", "text-decoration:none;color: #6C353D");
            }
        }
        Elements p = doc.getElementsByTag("p");
        for (Element element : p) {
            element.attr("style", "font-size: 16px; line-height: 28px;letter-spacing: 2px;white-space: pre-wrap;");
        }
        return doc.body().html();
    }

    @Override
    public boolean onBind(String url, Object sender, NetWorkBindInfo<?> networkBindInfo, Object content, Object data, boolean isSuccess) {
        if ("Get_Dynamic_By_Id".equals(url)) {
            boolean isNull = true;
            if (content instanceof DynamicDetailsInfo) {
                DynamicDetailsInfo dynamicDetailsInfo = (DynamicDetailsInfo) content;
                mDynamicDetails = dynamicDetailsInfo.getArticle();
                if (mDynamicDetails != null) {
                    //publishType
                    LogManager.LogPublishType = mDynamicDetails.getPublishType();
                    String userType = mDynamicDetails.getUserType();
                    boolean isVerify = false;
                    if ("2".equals(userType) || "6".equals(userType)) {
                        isVerify = true;
                    }
                    DynamicDetailsAuthorView dynamicDetailsAuthorView = f(R.id.dav, DynamicDetailsAuthorView.class);
                    dynamicDetailsAuthorView.initView(mDynamicDetails, isVerify);
                    String content_html = mDynamicDetails.getContentHtml();
                    initNewsWebView(content_html);
                    String note = RichTextUtils.returnAllContentFromHtml(mDynamicDetails.getContentHtml());
                    if (TextUtils.isNull(note)) {
                        MMKVManager.put(DynamicKey.Dynamic_Aigc_Switch_Not_Content, false);
                    } else {
                        MMKVManager.put(DynamicKey.Dynamic_Aigc_Switch_Not_Content, true);
                    }
                    //动态类型，"2" 为视频
                    String contentType = mDynamicDetails.getContentType();
                    List<String> imgList = mDynamicDetails.getImgList();
                    if ("2".equals(contentType)) {
                        String coverImg = null;
                        if (imgList != null && !imgList.isEmpty()) {
                            coverImg = imgList.get(0);
                        }
                        initPlayVideoView(mDynamicDetails.getVid(), coverImg, mDynamicDetails.getTimes(), mDynamicDetails.getWidth(), mDynamicDetails.getHeight());
                    } else {
                        initImageView(imgList, mDynamicDetails.getImageAttribute());
                    }
                    DynamicDetailsInfo.AddressVODTO addressVO = mDynamicDetails.getAddressVO();
                    $(R.id.ddav).visible(addressVO != null);
                    DynamicDetailsAddressView dynamicDetailsAddressView = f(R.id.ddav, DynamicDetailsAddressView.class);
                    dynamicDetailsAddressView.initView(addressVO);
                    DynamicDetailsLabelView dynamicDetailsLabelView = f(R.id.ddlv, DynamicDetailsLabelView.class);
                    List chamberList = null;
                    if (!isVerify) {
                        chamberList = mDynamicDetails.getChamberList();
                    }
                    dynamicDetailsLabelView.initView(chamberList, getDisplayTime(mDynamicDetails.getPublishTs()));
                    String commentNum = mDynamicDetails.getCommentNums();
                    String like = mDynamicDetails.getCommentLikeNumsNew();
                    int likeValue = 0;
                    if (!android.text.TextUtils.isEmpty(like)) {
                        likeValue = Integer.parseInt(like);
                    }
                    initCommentAndLike(commentNum, like);
                    mBottomView.setLikeValue(likeValue, mDynamicDetails.getLikeNew(), mLikeImg);
                    mBottomView.setShowAiComment();
                    //最近浏览曝光日志
                    if (UserInfoManager.isLogin()) {
                        $(CommonYshPresenter.class).contentViewLog(mArticleId, mDynamicDetails.getChamberId(), UserInfoManager.getId(), mDynamicDetails.getCkey());
                    }
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            $(CommonHolderView.class).show(3);
                            DynamicLogUtils.sendDynamicDetailsActivityV2EnterPageLog(DynamicDetailsActivityV2.this, mArticleId);
                        }
                    }, 200);
                } else {
                    $(CommonHolderView.class).show(2);
                }
            } else {
                isNull = false;
                $(CommonHolderView.class).show(2);
            }
            $(R.id.mi_indicator).visible(isNull);
            $(R.id.vp).visible(isNull);
        } else if (NewsApis.Post_Like.equals(url) || "Supply_Demand_Like".equals(url)) {
            String like = mDynamicDetails.getLikeNew();
            LogUtils.d(this, "mDynamicDetails.getLike()->" + mDynamicDetails.getLikeNew());
            mDynamicDetails.setLikeNew("1".equals(like) ? "0" : "1");
            mLikeImg = null;
            LogUtils.d(this, "mDynamicDetails.getLike()->" + mDynamicDetails.getLikeNew());
            Fragment fragment = mCommonFragmentStatePagerAdapter.getItem(1);
            if (fragment instanceof DynamicDetailsLikeFragmentV2) {
                DynamicDetailsLikeFragmentV2 dynamicDetailsLikeFragment = (DynamicDetailsLikeFragmentV2) fragment;
                dynamicDetailsLikeFragment.reset();
            }
            // 发通知
            LikeAndCollectRequest likeAndCollectRequest = new LikeAndCollectRequest("1".equals(like) ? 0 : 1, mArticleId, 12);
            EventManager.send(MyEvent.Like_Status_Change, likeAndCollectRequest);
        } else if (ShareApis.Put_Share.equals(url)) {
            $(LoadingProxy.class).close();
            if (content instanceof ShareArticleInfo) {
                ShareArticleInfo item = (ShareArticleInfo) content;
                String qrCodeUrl = item.getQrCodeUrl();
                String firstImgUrl = item.getFirstImgUrl();

                final DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
                dynamicEventInfo.setDynamicId(mArticleId);
                dynamicEventInfo.setShare(true);
                EventManager.send(DynamicEvent.Dynamic_Share, dynamicEventInfo);
                if (mDynamicDetails != null) {
                    String content_html = mDynamicDetails.getContentHtml();
                    String note = RichTextUtils.returnAllContentFromHtml(content_html);
                    CommonIdentityInfo identity = new CommonIdentityInfo();
                    DynamicDetailsInfo.IdentityVODTO identityVO = mDynamicDetails.getIdentityVO();
                    if (identityVO != null) {
                        identity.setPost(identityVO.getPost());
                        identity.setUnit(identityVO.getUnit());
                    }
                    String dynamicNum = mDynamicDetails.getDynamicNum();
                    $(DynamicShareArticleDialogV2.class).setAvatar(mDynamicDetails.getUavatar())
                            .setName(mDynamicDetails.getUname())
                            .setIdentity(identity)
                            .setContent(android.text.TextUtils.isEmpty(note) ? "" : note)
                            .setCover(android.text.TextUtils.isEmpty(firstImgUrl) ? Share_Cover_Url : firstImgUrl)
                            .isVideo(!android.text.TextUtils.isEmpty(mDynamicDetails.getVid()))
                            .setDynamicNum(android.text.TextUtils.isEmpty(dynamicNum) ? "" : dynamicNum)
                            .setDynamicTime(TimeUtils.getFormatDate(Long.parseLong(mDynamicDetails.getCreatedTs())))
                            .setMiniProgramCode(qrCodeUrl)
                            .show();
                }
            }
        } else if (FollowApis.Follow_User.equals(url)) {
            $(LoadingProxy.class).close();
            if (content instanceof FollowInfo) {
                mDynamicDetails.setFlag("1");
                DynamicDetailsAuthorView dynamicDetailsAuthorView = f(R.id.dav, DynamicDetailsAuthorView.class);
                dynamicDetailsAuthorView.setManageView(mDynamicDetails);
                final DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
                dynamicEventInfo.setDynamicId(mArticleId);
                dynamicEventInfo.setFollow(true);
                dynamicEventInfo.setWxUserId(mDynamicDetails.getWxUserId());
                EventManager.send(DynamicEvent.Dynamic_Follow, dynamicEventInfo);
            }
        } else if ("Delete_Dynamic_By_Id".equals(url)) {
            $(LoadingProxy.class).close();
            ToastUtils.showToast(isSuccess ? R.string.common_delete_successful : R.string.common_delete_failed);
            if (isSuccess) {
                final DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
                dynamicEventInfo.setDynamicId(mArticleId);
                EventManager.send(DynamicEvent.Delete_Dynamic, dynamicEventInfo);
                finish();
            }
        } else if (ShareApis.Put_Custom_Share.equals(url)) {
            $(LoadingProxy.class).close();
            if (content instanceof ShareArticleInfo) {
                mCustomItem = (ShareArticleInfo) content;
                String qrCodeUrl = "";
                if (mCustomItem != null && mCustomItem.getQrCodeUrl() != null) {
                    qrCodeUrl = mCustomItem.getQrCodeUrl();
                }
                if (!TextUtils.isNull(mSelectShareContent)) {
                    $(CommonCustomPosterShareDialog.class).setContent(mSelectShareContent)
                            .setAvatar(mDynamicDetails.getPortrait())
                            .setName(mDynamicDetails.getName())
                            .setDes(ResUtils.getString(R.string.common_custom_share_dynamic_des, mDynamicDetails.getContentText()))
                            .setMiniProgramCode(qrCodeUrl);
                    getHandler().postDelayed(() -> $(CommonCustomPosterShareDialog.class).show(), 500);
                }
            }
        }
        return super.onBind(url, sender, networkBindInfo, content, data, isSuccess);
    }

    private ShareArticleInfo mCustomItem;

    private String mSelectShareContent;


    private void shareDynamicToWeChat() {
        $(LoadingProxy.class).close();
        if (mDynamicDetails == null) {
            return;
        }
        boolean isDefaultCover = true;
        List<String> imgList = mDynamicDetails.getImgList();
        if (imgList != null && !imgList.isEmpty()) {
            isDefaultCover = false;
        }
        String img = Share_Cover_Url;
        if (!isDefaultCover) {
            img = imgList.get(0);
        }
        $(CommonVideoDynamicShareView.class)
                .setAvatar(UserInfoManager.getAvatar())
                .setName(UserInfoManager.getNickName());
        Glide.with(this).asDrawable().load(img)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        $(CommonVideoDynamicShareView.class).setBg(resource);
                        int width = (int) ResUtils.dpToPx(358);
                        int height = (int) ResUtils.dpToPx(285);
                        Bitmap shareView = BitmapUtils.getBitmap($(CommonVideoDynamicShareView.class), width, height);
                        String content_html = mDynamicDetails.getContentHtml();
                        String note = RichTextUtils.returnAllContentFromHtml(content_html);
                        ShareUtils.shareDynamicV2Trends(note, shareView, shareView, mDynamicDetails.getId(), null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

        final DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
        dynamicEventInfo.setDynamicId(mDynamicDetails.getId());
        dynamicEventInfo.setShare(true);
        EventManager.send(DynamicEvent.Dynamic_Share, dynamicEventInfo);
    }

    private void initImageView(List<String> imgList, DynamicDetailsInfo.ImageAttributeDTO imageAttribute) {
        $(R.id.giv).visible(imgList != null && !imgList.isEmpty());
        if (imageAttribute == null) {
            GridImageView gridImageView = f(R.id.giv, GridImageView.class);
            gridImageView.setList(imgList);
        } else {
            GridImageView gridImageView = f(R.id.giv, GridImageView.class);
            gridImageView.setList(imgList, imageAttribute.getWidth(), imageAttribute.getHeight());
        }
    }

    private void initPlayVideoView(String videoPath, String videoCover, String totalTime) {
        $(R.id.npvv).visible(!android.text.TextUtils.isEmpty(videoPath));
        mNewsPlayVideoView = f(R.id.npvv, NewsPlayVideoView.class);
        mNewsPlayVideoView.setVideoPath(videoPath);
        mNewsPlayVideoView.setCover(videoCover);
        mNewsPlayVideoView.setTotalTime(totalTime);
    }

    private void initPlayVideoView(String videoPath, String videoCover, String totalTime, String videoCoverWidth, String videoCoverHeight) {
        $(R.id.npvv).visible(!android.text.TextUtils.isEmpty(videoPath));
        mNewsPlayVideoView = f(R.id.npvv, NewsPlayVideoView.class);
        mNewsPlayVideoView.setVideoPath(videoPath);
        mNewsPlayVideoView.setCover(videoCover).setCover(videoCoverWidth, videoCoverHeight);
        mNewsPlayVideoView.setTotalTime(totalTime);
    }

    private String getDisplayTime(String time) {
        String display = "";
        if (!android.text.TextUtils.isEmpty(time)) {
            display = TimeUtils.getDisplayTime(Long.parseLong(time));
        }
        return display;
    }

    private void initCommentAndLike(String comment, String like) {
        $(R.id.v_split_line).visible(true);
        $(R.id.mi_indicator).visible(true);
        $(R.id.vp).visible(true);
        List<String> titleList = new ArrayList<>();
        titleList.add(ResUtils.getString(R.string.news_comment));
        titleList.add(ResUtils.getString(R.string.news_like));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                // 加载布局
                View view = LayoutInflater.from(context).inflate(R.layout.news_widget_article_details_magic_indicator, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(titleList.get(index));
                TextView tv_value = view.findViewById(R.id.tv_value);
                if (index == Identifier_Comment) {
                    mCommentMagicIndicator = tv_value;
                    setCommentValue(comment);
                } else if (Identifier_Like == index) {
                    mLikeMagicIndicator = tv_value;
                    setLikeValue(like, mLikeImg);
                }
                simplePagerTitleView.setContentView(view);
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        tv_name.setTextColor(ResUtils.getColor(R.color.black_222222));
                        tv_value.setTextColor(ResUtils.getColor(R.color.black_222222));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_name.setTextColor(ResUtils.getColor(R.color.black_999999));
                        tv_value.setTextColor(ResUtils.getColor(R.color.black_999999));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                });
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePagerIndicator indicator = new CustomLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                indicator.setColors(ResUtils.getColor(R.color.theme_main));
                return indicator;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    private void setCommentValue(String commentContent) {
        String comment = TextUtils.getDisplayValue(commentContent);
        mCommentMagicIndicator.setText(comment);
        mBottomView.setCommentValue(commentContent);
        final DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
        dynamicEventInfo.setDynamicId(mArticleId);
        dynamicEventInfo.setCommentCount(commentContent);
        EventManager.send(DynamicEvent.Dynamic_Comment, dynamicEventInfo);
    }

    private void setLikeValue(String likeContent, String img) {
        String like = TextUtils.getDisplayValue(likeContent);
        mLikeMagicIndicator.setText(like);
        final DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
        dynamicEventInfo.setDynamicId(mArticleId);
        dynamicEventInfo.setLikeCount(likeContent);
        dynamicEventInfo.setLike("1".equals(mDynamicDetails.getLikeNew()));
        dynamicEventInfo.setLikeImg(img);
        EventManager.send(DynamicEvent.Dynamic_Like, dynamicEventInfo);
    }

    public void finishRefresh() {

    }

    private OnDynamicDetailsAuthorClickListener mOnDynamicDetailsAuthorClickListener = new OnDynamicDetailsAuthorClickListener() {

        @Override
        public void onFollow() {
            final DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
            dynamicEventInfo.setDynamicId(mArticleId);
            dynamicEventInfo.setFollow(true);
            dynamicEventInfo.setWxUserId(mDynamicDetails.getWxUserId());
            EventManager.send(DynamicEvent.Dynamic_Follow, dynamicEventInfo);
        }

        @Override
        public void onEdit() {
            if (isLogin()) {
                return;
            }
            List<SelectListBottomViewInfo> list = new ArrayList<>();
            SelectListBottomViewInfo viewInfo = new SelectListBottomViewInfo();
            viewInfo.setName(ResUtils.getString(R.string.common_edit));
            viewInfo.setDisabled(!mDynamicDetails.getEditStatus());
            list.add(viewInfo);
            SelectListBottomViewInfo viewInfo2 = new SelectListBottomViewInfo();
            viewInfo2.setName(ResUtils.getString(R.string.common_delete));
            viewInfo2.setDelete(true);
            list.add(viewInfo2);
            $(SelectListBottomDialog.class).setList(list)
                    .setSelect(false)
                    .setHideAfterClick(false)
                    .setOnSelectListBottomDialogListener(mOnSelectListBottomDialogListener)
                    .show();
        }

    };

    private OnSelectListBottomDialogListener mOnSelectListBottomDialogListener = new OnSelectListBottomDialogListener() {
        @Override
        public void onSelect(SelectListBottomViewInfo item) {
            if (item.isDisabled()) {
                ToastUtils.showToast(R.string.common_can_not_edit_dynamic_tips);
                return;
            }
            if (item.isDelete()) {
                DialogUtils.show(DynamicDetailsActivityV2.this, R.string.common_delete_dynamic_tips,
                        null, mCustomBaseDialogListener, null, R.string.cancel, R.string.common_delete);
                $(SelectListBottomDialog.class).dismiss();
                return;
            }
            if (mDynamicDetails == null) {
                return;
            }
            if (mDynamicDetails.getTopicVO() == null || TextUtils.isNull(mDynamicDetails.getTopicVO().getId()) || TextUtils.isNull(mDynamicDetails.getTopicVO().getTitle())) {
                DynamicRouteUtil.goDynamicPublishDynamicActivity(DynamicDetailsActivityV2.this, "2".equals(mDynamicDetails.getContentType()), mArticleId);
            } else {
                DynamicRouteUtil.goDynamicPublishDynamicTopicActivity(DynamicDetailsActivityV2.this, "2".equals(mDynamicDetails.getContentType()), mArticleId, mDynamicDetails.getTopicVO().getId(), mDynamicDetails.getTopicVO().getTitle());
            }
            $(SelectListBottomDialog.class).dismiss();
        }
    };

    private CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(Object value) {

        }

        @Override
        public void onRight(Object value) {
            $(LoadingProxy.class).show(false);
            $(DynamicPresenter.class).deleteDynamicById(mArticleId);
        }

    };

    private OnNewsPlayVideoClickListener mOnNewsPlayVideoClickListener = new OnNewsPlayVideoClickListener() {

        @Override
        public void onClick() {
            setIsDisableCommentEvent(true);
            if (CheckPrivacyPolicyUtils.isAgreePrivacyPolicy(DynamicDetailsActivityV2.this)) {
                DynamicRouteUtil.goToVideoList(DynamicDetailsActivityV2.this, mArticleId);
            }
        }

    };

    private SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo item, Object value, OnShareResultListener listener, OnDialogListener dialogListener) {
            String mediaType = item.getMediaType();
            String actionType = item.getActionType();
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                shareDynamicToWeChat();
            } else if ("其它".equals(mediaType) && "海报|长图分享".equals(actionType)) {
                putDynamic();
            }
            //上报点击事件
            $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(mDynamicDetails.getPublishType(), mArticleId);
        }
    };

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {

        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            if (Permissions.Storage_Request_Code == requestCode) {
                ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
                shareArticleRequest.setArticleId(mArticleId);
                shareArticleRequest.setNeedLog(1);
                shareArticleRequest.setNeedQrCode(1);
                putDynamic(shareArticleRequest);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {

        }

    };

    private NewsArticleDetailsBottomView.ClickCallback mNewsArticleDetailBottomCallback = new NewsArticleDetailsBottomView.ClickCallback() {

        @Override
        public void onLikeCallback() {
            if (isLogin()) {
                return;
            }
            String like = mDynamicDetails.getLikeNew();
            int likeStatus = 0;
            if ("1".equals(like)) {
                likeStatus = 1;
            }
            LikeAndCollectRequest likeAndCollectRequest = new LikeAndCollectRequest(likeStatus ^ 1, mArticleId, 12);
            $(SupplyDemandDetailPresenter.class).supplyDemandLike(likeAndCollectRequest);
            //上报点击事件
            $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT001ClickLog(LogManager.LogPublishType, mArticleId);
        }

        @Override
        public void onWriteCommentsCallback() {
        }

        @Override
        public void onWriteCommentsAiCallback() {
        }

        @Override
        public void onShareCallback() {
            if (isLogin()) {
                return;
            }
            if (mShareItemInfoList == null) {
                mShareItemInfoList = new ArrayList<>();
                ShareItemInfo wechatFriends = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                mShareItemInfoList.add(wechatFriends);
                ShareItemInfo posterShare = ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share);
                mShareItemInfoList.add(posterShare);
            }
            ShareUtils.goSharePage(DynamicDetailsActivityV2.this, mShareItemInfoList, mSimpleOnShareResultListener);
        }

    };

    private List<ShareItemInfo> mShareItemInfoList;

    private void putDynamic(ShareArticleRequest param) {
        if (param != null) {
            $(LoadingProxy.class).show(false);
            $(SharePresenter.class).putShare(param);
        }
    }

    private void putDynamic() {
        $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

}
