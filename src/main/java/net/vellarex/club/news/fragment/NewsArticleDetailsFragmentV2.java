/*
 * Loads one article by the id in the fragment arguments and builds its detail page: title, author
 * header, video, rendered HTML body, labels, previous and next links, and a comment/like pager
 * whose tabs show live counts. Network results arrive through onBind keyed by API type; it fills
 * the views, rewrites the HTML, and keeps mNewsArticleDetails as the shared state that event
 * handling, like toggling and follow handling read and update. Bus events from child views and
 * other screens come through onEvent, which ignores everything until the details have loaded.
 * While paused, it also ignores everything except token and login events. The body HTML is
 * rewritten with Jsoup so that taps on images, entry words and links call back into
 * JavaScriptInterface. Guests see only a capped height of text behind a shade until they log in.
 */
package net.vellarex.club.news.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businessbossinbaike.widget.BaiKeDetailsMentionOfView;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.kd.librarythreadpool.ThreadPoolManager;
import net.kd.modelbossinbaike.BaikeIdentityInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;
import net.kd.servicebossinfirefly.listener.FireFlyActionSelectListener;
import net.kd.servicebossinfirefly.util.FireFlyHtmlJsUtils;
import net.kd.servicefollow.data.FollowApis;
import net.kd.thirdumeng.UmengManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonnews.bean.NewsArticleDetails;
import net.vellarex.club.commonnews.bean.NewsChamberEntryInfo;
import net.vellarex.club.commonnews.bean.NewsDynamicDetails;
import net.vellarex.club.commonnews.bean.NewsEncyclopediaEntryInfo;
import net.vellarex.club.commonnews.bean.NewsEntryPerviewInfo;
import net.vellarex.club.commonnews.data.NewsApis;
import net.vellarex.club.commonnews.data.Newss;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.intent.NewsIntent;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.presenter.FollowPresenter;
import net.vellarex.club.commonysh.dialog.CommonCustomPosterShareDialog;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.utils.UrlRouteUtil;
import net.vellarex.club.commonysh.widget.NewsArticleDetailsAuthorView;
import net.vellarex.club.commonysh.widget.NewsWebView;
import net.vellarex.club.news.R;
import net.vellarex.club.news.activity.NewsArticleDetailsActivity;
import net.vellarex.club.news.dialog.NewsEntryPreviewDialog;
import net.vellarex.club.news.dialog.NewsEntryPreviewPolysemyDialog;
import net.vellarex.club.news.listener.OnNewsArticleDetailsShareClickListener;
import net.vellarex.club.news.utils.NewsLogUtils;
import net.vellarex.club.news.utils.NewsShareUtils;
import net.vellarex.club.news.widget.CustomLinePagerIndicator;
import net.vellarex.club.news.widget.NewsArticleDetailsBottomView;
import net.vellarex.club.news.widget.NewsArticleDetailsChamberLabelView;
import net.vellarex.club.news.widget.NewsArticleDetailsDislikeView;
import net.vellarex.club.news.widget.NewsArticleDetailsLabelView;
import net.vellarex.club.news.widget.NewsArticleDetailsOfficialAccountAuthorView;
import net.vellarex.club.news.widget.NewsArticleDetailsPartView;
import net.vellarex.club.news.widget.NewsArticleDetailsPlatformAuthorView;
import net.vellarex.club.news.widget.NewsArticleDetailsShareView;
import net.vellarex.club.news.widget.NewsArticleGuessYouLikeView;
import net.vellarex.club.news.widget.NewsPlayVideoView;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Requires a NewsArticleDetailsActivity host, because onBind casts getActivity() to it, and an
 * article id in the arguments under NewsIntent.Article_Id.
 */
public class NewsArticleDetailsFragmentV2 extends BaseFragment<CommonHolder> {

    private AppRefreshLayout mAppRefreshLayout;
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    private TextView mCommentMagicIndicator;
    private TextView mLikeMagicIndicator;
    private String mArticleId;
    private NewsArticleDetails mNewsArticleDetails;
    private NewsArticleDetailsBottomView mBottomView;
    private NewsPlayVideoView mNewsPlayVideoView;
    private NewsArticleDetailsAuthorView mAuthorView;
    private NewsArticleDetailsPlatformAuthorView mPlatformAuthorView;
    private NewsWebView mNewsWebView;
    private NewsArticleDetailsLabelView mLabelView;
    private NewsArticleDetailsChamberLabelView mChamberLabelView;
    public ConstraintLayout articleContent;
    public NewsArticleDetailsDislikeView dislikeView;
    public NewsArticleDetailsShareView shareView;
    private NewsArticleGuessYouLikeView guessYouLikeView;
    /**
     * Height cap passed to NewsWebView only for guests; once the content goes past it,
     * mOnOverMaxOverHeightListener pins the scroll area and shows the full-content shade.
     */
    private static final int mWebViewMaxOverHeight = 2400;//文字展示最大高度
    private ShareArticleInfo mCustomItem;
    private String mCkey;
    /**
     * Running index handed to each image's openImage call. It advances for every img without an
     * id, including ones inside an a tag that get no click handler, so it stays equal to that
     * image's index in mImageList.
     */
    private int mPosition;//图片的下标
    /**
     * Sources of images without an id, in document order; openImage opens them as a gallery, using
     * position as the start index.
     */
    private List<String> mImageList = new ArrayList<>();//用户显示图片的列表
    /**
     * Chamber entries from Get_Article_Entry; while this is non-null and non-empty, openLink
     * resolves taps locally from it instead of asking the server for a preview.
     */
    private List<NewsChamberEntryInfo> mInfoList;//商会词条
    /**
     * Text picked in the web view for poster sharing; the Put_Custom_Share result opens the poster
     * dialog only when this is set.
     */
    private String mSelectShareContent;//选择文字分享时的文字
    /**
     * False from onPageStarted until onProgressChanged reports progress 100.
     */
    public boolean isWebPageLoadFinished;//webView是否加载完成
    /**
     * Removed from ThreadPoolManager in onDestroy so it does not run after the fragment is gone.
     */
    public Runnable longCoverRunnable;//优化长图runnable
    public long longCoverWaitTime;//优化长图时间
    /**
     * Page indices of the comment and like fragments; they must match the order in which
     * initFragment adds them, since onBind fetches the like page by Identifier_Like.
     */
    private final int Identifier_Comment = 0;//评论
    private final int Identifier_Like = 1;//点赞
    /**
     * Set in onPause and cleared in onResume; while this is true, onEvent stops after the token
     * and login handling.
     */
    private boolean mIsDisableEvent = false;
    private boolean mIsSwipeComment = false;
    /**
     * Set by the like-intent event so that a login finishing afterwards on an official-account
     * article (user type "6") also sends the official account's login log; it goes back to false
     * after that log is sent.
     */
    private boolean isClickLike;//是否点击了点赞,用户判断登陆注册后的访问日志

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.news_fragment_article_details_v2;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        mAppRefreshLayout.setEnableRefresh(false);//不能下拉刷新
        mAppRefreshLayout.setEnableLoadMore(false);//不能加载更多
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        mBottomView = f(R.id.bv, NewsArticleDetailsBottomView.class);
        articleContent = f(R.id.cl_article_content, ConstraintLayout.class);
        shareView = f(R.id.dsv, NewsArticleDetailsShareView.class);
        dislikeView = f(R.id.dv, NewsArticleDetailsDislikeView.class);
        guessYouLikeView = f(R.id.nagylv_guess_you_like, NewsArticleGuessYouLikeView.class);
    }

    @Override
    public void initEvent() {
        mAppRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        setOnClickListener(R.id.tv_look_full_content);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在这里移除优化长图的runnable
        ThreadPoolManager.get().remove(longCoverRunnable);
    }

    @Override
    public void initData() {
        //从arguments中获取数据
        Bundle bundle = getArguments();
        // Arguments may be absent; mArticleId then stays null and neither request below is made.
        if (bundle != null) {
            mArticleId = bundle.getString(NewsIntent.Article_Id);
            mIsSwipeComment = bundle.getBoolean(NewsIntent.Is_Swipe_Comment);
        }
        //通过文章id请求文章内容
        if (!TextUtils.isEmpty(mArticleId)) {
            // Both results come back through onBind, as Get_Detail_By_Id and
            // Get_Article_Official_Account.
            $(NewsPresenter.class).getDetailById(mArticleId);
            //获取文章是否来自公众号
            $(NewsPresenter.class).getArticleOfficialAccount(mArticleId, "1");
        }
        guessYouLikeView.setCurPageViewArticleId(mArticleId);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        // Every event is dropped until Get_Detail_By_Id has stored the details, because most
        // branches below read mNewsArticleDetails.
        if (mNewsArticleDetails == null) {
            return;
        }
        //token获取成功事件
        if (AccountManager.INSTANCE.isTokenSuccessEvent(iEvent)) {
            // After login the guest cap no longer applies: the shade over the text is hidden, and
            // the scroll area gets back the scroll and exit-until-collapsed flags that over() may
            // have replaced with NO_SCROLL.
            $(R.id.fl_shade_full_content).visible(false);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) f(R.id.ll_scroll, LinearLayout.class).getLayoutParams();
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            f(R.id.ll_scroll, LinearLayout.class).setLayoutParams(layoutParams);
        }
        //登录注册日志
        if (AccountManager.INSTANCE.isLoginSuccessEvent(iEvent)) {
            // Uses LogManager.LogPublishType, which onBind set from this article's publish type.
            NewsLogUtils.saveLoginRegisterLog(getActivity(), LogManager.LogPublishType, mArticleId);
            //点赞官方号后登录,发送登录注册日志
            if (isClickLike && "6".equals(mNewsArticleDetails.getUserType())) {
                $(IOfficialAccountProvider.class, new Object[]{"/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider"}).getLog().saveLoginRegisterLog(getActivity(), 6, mNewsArticleDetails.getWxUserId());
                isClickLike = !isClickLike;
            }
        }
        //当前界面已经不可见，禁用事件接收
        if (mIsDisableEvent) {
            return;
        }

        if (iEvent.isIt(NewsEvent.News_Article_Details_Like_Intent)) {
            //点赞意图
            isClickLike = true;
        }
        //点赞
        if (iEvent.isIt(NewsEvent.News_Article_Details_Like)) {
            // isLogin() returns true when the user is not logged in, after opening the login page,
            // so the like is abandoned rather than queued.
            if (isLogin()) {
                return;
            }
            String isLike = mNewsArticleDetails.getLikeNew();
            // Requests the opposite of the current state: a likeNew of "1" sends 0, and anything
            // else, including null, sends 1. The local count and flag change only when the like
            // response succeeds in onBind.
            isLike = "1".equals(isLike) ? "0" : "1";
            // Type 10 is the same type onBind uses for the Like_Status_Change broadcast.
            LikeAndCollectRequest request = new LikeAndCollectRequest(Integer.parseInt(isLike), mArticleId, 10);
            $(SupplyDemandDetailPresenter.class).supplyDemandLike(request);
            $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"}).sendT001ClickLog(LogManager.LogPublishType, mArticleId);
        } else if (iEvent.isIt(NewsEvent.News_Article_Details_Share)) {
            //分享
            NewsShareUtils.showImageSelectSharePage(this, mNewsArticleDetails);
        } else if (iEvent.isIt(NewsEvent.News_Article_Details_Refresh_Comment_Add)) {
            //刷新评论数量 +
            Object data2 = iEvent.getData();
            if (data2 instanceof Integer) {
                // The event data is the change in the comment count, not the new total.
                setCommentValue((Integer) data2, true);
            }
        } else if (iEvent.isIt(NewsEvent.News_Article_Details_Refresh_Comment_Delete)) {
            //刷新评论数量 -
            Object data2 = iEvent.getData();
            if (data2 instanceof Integer) {
                setCommentValue((Integer) data2, false);
            }
        } else if (iEvent.isIt(NewsEvent.News_Article_Details_Comment_Swipe_To_Top)) {
            // Collapses the app bar holding the article so the comment pager moves up to the top.
            f(R.id.abl, AppBarLayout.class).setExpanded(false);
        } else if (iEvent.isIt(NewsEvent.News_Article_Details_Refresh_Like)) {
            //刷新评论点赞
            Object data2 = iEvent.getData();
            if (data2 instanceof Integer) {
                // Takes the event's number as the new like total; the like flag is left as it is.
                int like = (int) data2;
                String value = String.valueOf(like);
                mNewsArticleDetails.setCommentLikeNumsNew(value);
                mBottomView.setLikeValue(like, mNewsArticleDetails.getLikeNew());
                setLikeValue(value);
            }
        } else if (iEvent.isIt(ChamberEvent.Chamber_Follow)) {//关注商会
            if (isLogin()) {
                return;
            }
            // User type "6" marks an official account here and in the author views. Following one
            // goes through FollowPresenter with 2 when already followed and 1 otherwise, without
            // confirmation. Other articles follow the chamber by ckey.
            if ("6".equals(mNewsArticleDetails.getUserType())) {
                //关注或取消关注官方号
                $(FollowPresenter.class).officialAccountFollow(mNewsArticleDetails.getWxUserId(), mNewsArticleDetails.getFollowChamber() ? 2 : 1);
            } else {
                if (mNewsArticleDetails.getFollowChamber()) {
                    // Unfollowing a chamber asks for confirmation first;
                    // mCustomBaseDialogListener.onRight sends the unfollow request, and the
                    // Post_Unfollow_Chamber result updates the view.
                    DialogUtils.show(getActivity(), R.string.common_unfollow_tips, null, mCustomBaseDialogListener, null, R.string.cancel, null);
                } else {
                    $(ChamberPresenter.class).postFollowChamber(mNewsArticleDetails.getCkey());
                }
            }
        } else if (iEvent.isIt(ChamberEvent.Chamber_Go_Chamber_Home)) {
            //进入商会主页
            if ("6".equals(mNewsArticleDetails.getUserType())) {
                //进入官方号主页
                goOfficialAccountHomePage(mNewsArticleDetails.getWxUserId());
            } else {
                //进入商会主页
                goToChamberHomePageActivity();
            }
        } else if (iEvent.isIt(NewsEvent.Send_Log)) {
            //发送日志
            $(IInterpersonalProvider.class, new Object[]{"/ysh_club_interpersonal/provider/InterpersonalProvider"}).sendT187ClickLog(3*8+1, "");
        } else if (iEvent.isIt(NewsEvent.Send_Add_Friend_Log)) {
            //发送添加好友日志
            $(IInterpersonalProvider.class, new Object[]{"/ysh_club_interpersonal/provider/InterpersonalProvider"}).sendT046ClickLog(11, 11);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //取消禁用事件接收
        mIsDisableEvent = false;
    }

    @Override
    public void onPause() {
        // Keeps a paused instance from acting on the like, share, follow and log events sent over
        // the shared bus.
        super.onPause();
        //禁用事件接收
        mIsDisableEvent = true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //查看全文需要登录
        if (R.id.tv_look_full_content == v.getId()) {
            LoginUtils.goLoginPage(getActivity(), null);
        }
    }

    /**
     * 判断是否已经登录
     *
     * @return true：未登录 false：已登录
     */
    private boolean isLogin() {
        // The sense is inverted: true means the user is not logged in and the login page was just
        // opened, so callers return on true.
        if (!UserInfoManager.isLogin()) {
            LoginUtils.goLoginPage(getActivity(), null);
            return true;
        }
        return false;
    }

    /**
     * 批量加入Fragment
     *
     * @param chamberId   商会id
     * @param chamberName 商会名称
     */
    private void initFragment(String chamberId, String chamberName) {
        // The comment and like pages share one Bundle carrying the article, the chamber and the
        // swipe flag. Index 0 is comments and 1 is likes, matching Identifier_Comment and
        // Identifier_Like.
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        List<Fragment> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString(NewsIntent.Article_Id, mArticleId);
        bundle.putString(NewsIntent.Chamber_Id, chamberId);
        bundle.putString(NewsIntent.Chamber_Name, chamberName);
        bundle.putBoolean(NewsIntent.Is_Swipe_Comment, mIsSwipeComment);
        NewsArticleDetailsCommentFragmentV2 fragment = new NewsArticleDetailsCommentFragmentV2();
        fragment.setArguments(bundle);
        list.add(fragment);
        NewsArticleDetailsLikeFragmentV2 likes = new NewsArticleDetailsLikeFragmentV2();
        likes.setArguments(bundle);
        list.add(likes);
        mCommonFragmentStatePagerAdapter.setItems(true, list);
        // A limit of 2 covers both pages, so neither is destroyed while the other is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);
        // Binds scrolling and selection only; the navigator itself is attached later by
        // initCommentAndLike, which onBind calls after this.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * 设置评论数量
     *
     * @param count 变化的数量
     * @param isAdd true：增加 false：减少
     */
    private void setCommentValue(int count, boolean isAdd) {
        // Empty counts count as zero. Example: "3" with a delete of 1 gives 2. "1" with a delete
        // of 1 gives 0, which is stored as an empty string while "0" is still shown and broadcast.
        String commentNums = mNewsArticleDetails.getCommentNums();
        int value = 0;
        if (!TextUtils.isEmpty(commentNums)) {
            value = Integer.parseInt(commentNums);
        }
        if (isAdd) {
            value = value + count;
        } else {
            value = value - count;
        }

        String newValue = String.valueOf(value);
        if (value <= 0) {
            mNewsArticleDetails.setCommentNums("");
        } else {
            mNewsArticleDetails.setCommentNums(newValue);
        }
        setCommentValue(newValue);

        //同步通知给内容列表界面
        DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
        dynamicEventInfo.setDynamicId(mArticleId);
        dynamicEventInfo.setCommentCount(newValue);
        EventManager.send(NewsEvent.Article_Comment, dynamicEventInfo);
    }

    public void finishRefresh() {

    }

    private void goToChamberHomePageActivity() {
        // Login is checked first; the chamber home opens from the login result callback with the
        // chamber id, ckey, name and source logo.
        LoginUtils.goLoginPage(getActivity(), result -> ChamberRouteUtils.goChamberHome(getActivity(), mNewsArticleDetails.getChamberId(), mNewsArticleDetails.getCkey(), mNewsArticleDetails.getChamberName(), mNewsArticleDetails.getSourceLogo()));
    }

    private void goOfficialAccountHomePage(String wxUserId) {
        // Opens the official account home and then sends the T226 click log with the same id.
        $(IOfficialAccountProvider.class, new Object[]{"/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider"}).getRoute().goHomeActivity(getActivity(), wxUserId);
        NewsLogUtils.sendT226ClickLog(wxUserId);
    }

    @Override
    public boolean onBind(String type, Object param, NetWorkBindInfo<?> work, Object what, Object response, boolean success) {
        // Fills and shows the official-account author strip only when the response object is an
        // OfficialAccountDTO; otherwise nothing is shown here.
        if (NewsApis.Get_Article_Official_Account.equals(type)) {
            if (what instanceof NewsArticleDetails.OfficialAccountDTO) {
                NewsArticleDetails.OfficialAccountDTO data = (NewsArticleDetails.OfficialAccountDTO) what;
                NewsArticleDetailsOfficialAccountAuthorView view = f(R.id.oaav, NewsArticleDetailsOfficialAccountAuthorView.class);
                view.initView(data);
                $(R.id.oaav).visible(true);
            }
        } else if (NewsApis.Get_Detail_By_Id.equals(type)) {
            NewsArticleDetailsActivity activity = (NewsArticleDetailsActivity) getActivity();
            //请求文章内容
            if (what instanceof NewsArticleDetails) {
                // 3 is the content state passed to the activity holder and this page's own holder
                // (shown as loading in initLayout) on success, and 2 to the activity's on failure.
                activity.showCommonHolderView(3);
                $(CommonHolderView.class).show(3);
                // From here on mNewsArticleDetails is non-null, which unblocks onEvent and the
                // like, follow and share handlers.
                mNewsArticleDetails = (NewsArticleDetails) what;
                mCkey = mNewsArticleDetails.getCkey();
                $(CommonYshPresenter.class).reportLog("ARTICLE_BROWSE", mArticleId, mCkey);
                //初始化批量加入Fragment
                initFragment(mNewsArticleDetails.getChamberId(), mNewsArticleDetails.getChamberName());
                // This field is static and shared: later like-click and login logs read this
                // publish type.
                LogManager.LogPublishType = mNewsArticleDetails.getPublishType();
                //设置标题，如果没有标题就隐藏
                initTittleView(mNewsArticleDetails.getTitle());
                //作者信息
                initAuthorView(mNewsArticleDetails.getUserType(), mNewsArticleDetails.getPublishType(),
                        mNewsArticleDetails.getSource(), mNewsArticleDetails.getPublishTs(), mNewsArticleDetails.getArticleType());
                //分享
                initShareView();
                //初始化视频
                initPlayVideoView(mNewsArticleDetails.getVid(),
                        mNewsArticleDetails.getVodCover(), mNewsArticleDetails.getTimes());
                //标签
                String contentColumnName = mNewsArticleDetails.getContentColumnName();
                // The single content column becomes a one-item label list; the chamber label list
                // is left null, so only the column label view is shown.
                if (!TextUtils.isEmpty(contentColumnName)) {
                    List<NewsDynamicDetails.ContentColumnVOListDTO> labelList = new ArrayList<>();
                    NewsDynamicDetails.ContentColumnVOListDTO contentColumnVOListDTO = new NewsDynamicDetails.ContentColumnVOListDTO();
                    contentColumnVOListDTO.setContentColumnId(mNewsArticleDetails.getContentColumnId());
                    contentColumnVOListDTO.setContentColumnName(contentColumnName);
                    contentColumnVOListDTO.setChamberId(mNewsArticleDetails.getChamberId());
                    contentColumnVOListDTO.setCkey(mNewsArticleDetails.getCkey());
                    contentColumnVOListDTO.setChamberName(mNewsArticleDetails.getChamberName());
                    contentColumnVOListDTO.setSystemLogo(mNewsArticleDetails.getSourceLogo());
                    labelList.add(contentColumnVOListDTO);
                    initLabelView(labelList);
                }
                //已隐藏横幅
                initDislikeView(mNewsArticleDetails.getNolikeStatus());
                //上下篇
                initPartView(mNewsArticleDetails.getPrevVO(), mNewsArticleDetails.getNextVO());
                // An empty like count is treated as 0 for the bottom bar, while the raw strings go
                // to the tab indicator.
                String commentNums = mNewsArticleDetails.getCommentNums();
                String like = mNewsArticleDetails.getCommentLikeNumsNew();
                int likeValue = 0;
                if (!TextUtils.isEmpty(like)) {
                    likeValue = Integer.parseInt(like);
                }
                initCommentAndLike(commentNums, like);
                //设置bottom的数量
                mBottomView.setLikeValue(likeValue, mNewsArticleDetails.getLikeNew());
                //标签展示模块
                BaiKeDetailsMentionOfView baike_dmov = f(R.id.baike_dmov, BaiKeDetailsMentionOfView.class);
                baike_dmov.setBossinMyCode(mNewsArticleDetails.getContentUniqueCode());
                //获取文字列表
                if (mNewsArticleDetails.getPublishType().equals(Newss.PublishType.Chamber)) {
                    // The body loads by one of three routes. Chamber articles with entrySet "1"
                    // fetch chamber entries to highlight, other chamber articles render the HTML
                    // as is, and every other publish type fetches search words to highlight. Each
                    // route ends in initNewsWebView, whether its request succeeds or fails.
                    if (!TextUtils.isEmpty(mNewsArticleDetails.getEntrySet()) && mNewsArticleDetails.getEntrySet().equals("1")) {
                        //请求商会词条
                        $(NewsPresenter.class).getArticleEntry(mArticleId);
                    } else {
                        //初始化WebView
                        initNewsWebView(mNewsArticleDetails.getContentHtml());
                    }
                } else {
                    $(NewsPresenter.class).getBossinCotentSearch(mArticleId);
                }
                //浏览量
                if (UserInfoManager.isLogin()) {
                    // The view count is reported only for logged-in users, with the user id.
                    $(CommonYshPresenter.class).contentViewLog(mArticleId, mNewsArticleDetails.getChamberId(), UserInfoManager.getId(), mNewsArticleDetails.getCkey());
                }
                //发送日志
                NewsLogUtils.sendNewsArticleDetailsFragmentV2EnterPageLog(getActivity(), mArticleId);
            } else {
                activity.showCommonHolderView(2);
            }
        } else if ((NewsApis.Post_Like.equals(type) || "Supply_Demand_Like".equals(type)) && success) {
            //点赞
            String isLike = mNewsArticleDetails.getLikeNew();
            String value = mNewsArticleDetails.getCommentLikeNumsNew();
            int num = 0;
            if(!TextUtils.isEmpty(value)) {
                num = Integer.parseInt(value);
            }
            if ("1".equals(isLike)) {
                num = num - 1;
                isLike = "0";
            } else {
                num = num + 1;
                isLike = "1";
            }
            value = String.valueOf(num);
            mNewsArticleDetails.setCommentLikeNumsNew(value);
            // The flag is set before setLikeValue because that method broadcasts Article_Like with
            // the like state read from mNewsArticleDetails.
            mNewsArticleDetails.setLikeNew(isLike);
            mBottomView.setLikeValue(num, isLike);
            setLikeValue(value);
            // The like page is reset only if the adapter returns a
            // NewsArticleDetailsLikeFragmentV2 at index Identifier_Like.
            Fragment likeFragment = mCommonFragmentStatePagerAdapter.getItem(Identifier_Like);
            if (likeFragment instanceof NewsArticleDetailsLikeFragmentV2) {
                ((NewsArticleDetailsLikeFragmentV2) likeFragment).reset();
            }
            //点赞状态变化通知
            EventManager.send(MyEvent.Like_Status_Change, new LikeAndCollectRequest("1".equals(isLike) ? 1 : 0, mArticleId, 10));
        } else if ("Post_Follow_Chamber".equals(type) || FollowApis.Follow_User.equals(type)) {
            //关注商会
            if (success) {
                // Chamber follows and official account follows share the same view update; a
                // failed request changes nothing.
                setFollowView(true);
            }
        } else if ("Post_Unfollow_Chamber".equals(type) || FollowApis.Cancel_Follow_User.equals(type)) {
            //取消关注商会
            if (success) {
                setFollowView(false);
            }
        } else if (NewsApis.Get_Bossin_Cotent_Search.equals(type)) {
            // The loading indicator is closed whatever the outcome.
            $(LoadingProxy.class).close();
            //获取文字列表
            if (success) {
                // Search words from the server are highlighted in the article HTML; on failure the
                // unmodified HTML is shown.
                List list = (List) what;
                String wenziDatta = findSpecWordAndHighLight(mNewsArticleDetails.getContentHtml(), list);
                initNewsWebView(wenziDatta);
            } else {
                initNewsWebView(mNewsArticleDetails.getContentHtml());
            }
        } else if (NewsApis.Get_Bossin_Cotent_Preview.equals(type)) {
            $(LoadingProxy.class).close();
            //获取预览词条
            if (what instanceof NewsEntryPerviewInfo) {
                // A null list shows nothing. A single entry with template "1" or "2" opens the
                // preview dialog; any other template opens the encyclopedia page, which needs
                // encyclopediaId to parse as a long, and sends a page log. Several entries open
                // the polysemy list, titled with the first entry's name.
                NewsEntryPerviewInfo data = (NewsEntryPerviewInfo) what;
                if (data.encyclopediaList != null) {
                    if (data.encyclopediaList.size() == 1) {
                        //词条一个词条,查看预览
                        if ("1".equals(data.encyclopediaList.get(0).template)) {
                            $(NewsEntryPreviewDialog.class).setEntryPreviewInfo(data.encyclopediaList.get(0)).show();
                        } else if ("2".equals(data.encyclopediaList.get(0).template)) {
                            $(NewsEntryPreviewDialog.class).setEntryPreviewInfo(data.encyclopediaList.get(0)).show();
                        } else {
                            BaiKeRouteUtils.goToBaikeDetailsActivity(getActivity(), Long.parseLong(data.encyclopediaList.get(0).encyclopediaId));
                            NewsLogUtils.sendNewsArticleDetailsFragmentV2EnterPageLog2(getActivity());
                        }
                    } else {
                        //词条多个,查看列表
                        $(NewsEntryPreviewPolysemyDialog.class).setTitle(data.encyclopediaList.get(0).encyclopediaName).setEncyclopediaList(data.encyclopediaList).show();
                    }
                }
            }
        } else if (NewsApis.Get_Article_Entry.equals(type)) {
            $(LoadingProxy.class).close();
            //获取商会词条
            if (success) {
                // Entries are kept in mInfoList for openLink, and their names become the words
                // highlighted in the body.
                mInfoList = (List<NewsChamberEntryInfo>) what;
                List<String> list = new ArrayList<>();
                for(NewsChamberEntryInfo info : mInfoList){
                    list.add(info.getName());
                }
                String wenziDatta = findSpecWordAndHighLight(mNewsArticleDetails.getContentHtml(), list);
                initNewsWebView(wenziDatta);
            } else {
                initNewsWebView(mNewsArticleDetails.getContentHtml());
            }
        } else if (ShareApis.Put_Custom_Share.equals(type)) {
            $(LoadingProxy.class).close();
            if (what instanceof ShareArticleInfo) {
                // The poster dialog opens only when text was selected. Avatar and name come from
                // the chamber for chamber articles and from the app otherwise, and a missing QR
                // code URL becomes an empty string.
                mCustomItem = (ShareArticleInfo) what;
                boolean isChamber = false;
                if (mNewsArticleDetails != null) {
                    isChamber = Newss.PublishType.Chamber.equals(mNewsArticleDetails.getPublishType());
                }
                String qrCodeUrl = "";
                if (mCustomItem != null && mCustomItem.getQrCodeUrl() != null) {
                    qrCodeUrl = mCustomItem.getQrCodeUrl();
                }
                if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(mSelectShareContent)) {
                    $(CommonCustomPosterShareDialog.class).setContent(mSelectShareContent)
                            .setAvatar(isChamber ? mNewsArticleDetails.getChamberLogo() : ResUtils.getDrawable(R.mipmap.ic_app_logo))
                            .setName(isChamber ? mNewsArticleDetails.getChamberName() : ResUtils.getString(R.string.app_name))
                            .setDes(ResUtils.getString(R.string.common_custom_share_article_des, mNewsArticleDetails.getTitle()))
                            .setMiniProgramCode(qrCodeUrl);
                    getHandler().postDelayed(() -> $(CommonCustomPosterShareDialog.class).show(), 500L);
                }
            }
        }

        return super.onBind(type, param, work, what, response, success);
    }

    private void setFollowView(boolean followStatus) {
        // Updates both the author view and the stored flag, so the next follow event chooses
        // between follow and unfollow from the new state.
        mAuthorView.setFollowView(followStatus);
        mNewsArticleDetails.setFollowChamber(followStatus);
    }

    /**
     * 初始化标题
     *
     * @param title 标题
     */
    private void initTittleView(String title) {
        boolean visible = !TextUtils.isEmpty(title);
        $(R.id.tv_title).visible(visible);
        if (visible) {
            $(R.id.tv_title).text(title);
        }
    }

    /**
     * 初始化播放视频
     *
     * @param videoPlayerPath  视频
     * @param videoPlayerCover 封面图
     * @param total            视频长度
     */
    private void initPlayVideoView(String videoPlayerPath, String videoPlayerCover, String total) {
        // The path, cover and length are set even when the path is empty and the view is hidden.
        boolean visible = !TextUtils.isEmpty(videoPlayerPath);
        $(R.id.npvv).visible(visible);
        mNewsPlayVideoView = f(R.id.npvv, NewsPlayVideoView.class);
        mNewsPlayVideoView.setVideoPath(videoPlayerPath);
        mNewsPlayVideoView.setVideoCover(videoPlayerCover);
        mNewsPlayVideoView.setTotalTime(total);
    }

    /**
     * 文章来源信息,包含作者名称，作者头像，发布时间，关注状态等
     *
     * @param userTypee   用户类型
     * @param publishType 发布类型
     * @param chamberName 来源名称
     * @param publishTs   发布时间
     * @param articleType 文章类型
     */
    private void initAuthorView(String userTypee, Integer publishType, String chamberName, String publishTs, String articleType) {
        // Service accounts use the follow-capable author view with isFollowed(). Chamber-published
        // articles use it with getFollowChamber() unless articleType is "1". Every other case uses
        // the platform author view.
        if (MyAccountTypeProvider.isServiceAccount(userTypee)) {
            mAuthorView = f(R.id.av, NewsArticleDetailsAuthorView.class);
            mAuthorView.setName(chamberName);
            mAuthorView.setTime(getDisplayTime(publishTs));
            mAuthorView.setAvatar(mNewsArticleDetails.getSourceLogo());
            mAuthorView.setFollowView(mNewsArticleDetails.isFollowed());
            $(R.id.av).visible(true);
        } else {
            if (Newss.PublishType.Chamber.equals(publishType)) {
                //商会
                if (!TextUtils.isEmpty(articleType) && "1".equals(articleType)) {
                    //平台
                    initPlatformAuthorView(chamberName, publishTs, userTypee);
                } else {
                    //商会
                    mAuthorView = f(R.id.av, NewsArticleDetailsAuthorView.class);
                    $(R.id.av).visible(true);
                    mAuthorView.setAvatar(mNewsArticleDetails.getSourceLogo());
                    mAuthorView.setName(chamberName);
                    mAuthorView.setTime(getDisplayTime(publishTs));
                    mAuthorView.setFollowView(mNewsArticleDetails.getFollowChamber());
                }
            } else {
                //平台
                initPlatformAuthorView(chamberName, publishTs, userTypee);
            }
        }
    }

    /**
     * 平台
     */
    private void initPlatformAuthorView(String chamberName, String publishTs, String userTypee) {
        mPlatformAuthorView = f(R.id.pav, NewsArticleDetailsPlatformAuthorView.class);
        $(R.id.pav).visible(true);
        // The official-account badge is set when the user type is "6".
        mPlatformAuthorView.setName(chamberName)
                .setTime(getDisplayTime(publishTs))
                .setOfficialAccount("6".equals(userTypee));
    }

    private String getDisplayTime(String publishTs) {
        if (!TextUtils.isEmpty(publishTs)) {
            // publishTs is parsed as a millisecond value; an empty value gives an empty time
            // string.
            long timeMillis = Long.parseLong(publishTs);
            return TimeUtils.getDisplayTime(timeMillis);
        }
        return "";
    }

    /**
     * 初始化分享
     */
    private void initShareView() {
        // Both share actions do nothing until the details have loaded; only the moment share sends
        // a T003 log here.
        shareView.setListener(new OnNewsArticleDetailsShareClickListener() {
            @Override
            public void onShareFriend() {
                if (mNewsArticleDetails == null) {
                    return;
                }
                //分享给朋友
                NewsShareUtils.shareMiniProgramToWeChat(NewsArticleDetailsFragmentV2.this, mNewsArticleDetails, null, false);
            }

            @Override
            public void onShareMoment() {
                if (mNewsArticleDetails == null) {
                    return;
                }
                //分享朋友圈
                NewsShareUtils.shareURLToMoment(NewsArticleDetailsFragmentV2.this, mNewsArticleDetails);
                //发送日志
                NewsLogUtils.sendT003ClickLog(mArticleId, 2);
            }
        });
    }

    /**
     * 初始化WebView 展示内容
     */
    private void initNewsWebView(String contentHtml) {
        //展示
        $(R.id.nwv).visible(true);
        // Text selected in the body reaches mActionSelectListener, which starts the poster share
        // flow.
        mNewsWebView = f(R.id.nwv, NewsWebView.class);
        //与html的js方法相关联
        FireFlyHtmlJsUtils.getInstance().linkJSInterface(mNewsWebView);
        //精选分享监听
        FireFlyHtmlJsUtils.getInstance().setActionSelectListener(mActionSelectListener);
        //游客,设置最大高度和最大高度改变监听
        if (!UserInfoManager.isLogin()) {
            // Only guests get the height cap; logged-in users see the whole text.
            mNewsWebView
                    //用户的最大文字展示高度
                    .setMaxOverHeight(mWebViewMaxOverHeight)
                    //最大文字高度超过监听
                    .setOverMaxOverHeightListener(mOnOverMaxOverHeightListener);
        }

        mNewsWebView.setWebViewClient(mWebViewClient);
        mNewsWebView.setWebChromeClient(mWebChromeClient);
        //处理html中的图片、链接
        String visualContent = RichTextUtils.getHTMLContent(contentHtml);
        visualContent = returnImageUrlsFromHtml(visualContent);
        //增加与JS交互的jsCallJavaObj对象
        mNewsWebView.addJavascriptInterface(new JavaScriptInterface(), "jsCallJavaObj");
        // The rewritten HTML is loaded inline with no base URL.
        mNewsWebView.loadDataWithBaseURL(null, visualContent, "text/html", "UTF-8", null);
    }

    // web view client start
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Taps on anchors are not navigated, because every a tag was given a
            // javascript:void(0) href and an onclick into jsCallJavaObj; other navigations use the
            // default handling.
            final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            isWebPageLoadFinished = false;
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Reads the web view's own progress; the page counts as finished only at exactly 100.
            isWebPageLoadFinished = webView.getProgress() == 100;
        }
    };

    //定义与JS交互的类
    public class JavaScriptInterface {
        // 图片
        @JavascriptInterface
        public void openImage(final String url, final int position) {
            // WebView calls JavascriptInterface methods off the main thread, so the gallery is
            // opened on the UI thread. The url argument is not used; position indexes mImageList.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MediaRouteUtil.goMediaImageViewActivity(getActivity(), position, mImageList);
                }
            });
        }

        // 词条
        @JavascriptInterface
        public void openLink(final String url) {
            // Looks entries up by exact name. The tapped text comes from the a tag's text, which
            // findSpecWordAndHighLight wrote as the entry name, so equal names match. A name
            // shared by several entries gives several results.
            if (mInfoList != null && mInfoList.size() > 0) {
                List<NewsEncyclopediaEntryInfo> infos = new ArrayList<>();
                for (NewsChamberEntryInfo info : mInfoList) {
                    if (url.equals(info.getName())) {
                        NewsEncyclopediaEntryInfo entryInfo = new NewsEncyclopediaEntryInfo();
                        entryInfo.accessKey = info.getUniqueCode();
                        entryInfo.encyclopediaId = info.getId();
                        entryInfo.encyclopediaName = info.getName();
                        // Cover URLs are joined with commas, so [a, b, c] becomes "a,b,c"; an
                        // empty list gives "".
                        StringBuilder coverUrl = new StringBuilder();
                        for (int i = 0; i < info.getCoverUrlsList().size(); i++) {
                            if (i == 0) {
                                coverUrl.append(info.getCoverUrlsList().get(i));
                            } else {
                                coverUrl.append(",");
                                coverUrl.append(info.getCoverUrlsList().get(i));
                            }
                        }
                        entryInfo.coverUrl = coverUrl.toString();
                        entryInfo.introduction = info.getIntroduction();
                        entryInfo.objectId = info.getObjectId();
                        entryInfo.objectName = "";
                        entryInfo.polysemant = info.getPolysemant();
                        entryInfo.template = info.getTemplate();
                        entryInfo.userName = info.getUserName();
                        entryInfo.orgPositionInfo = new BaikeIdentityInfo();
                        entryInfo.orgPositionInfo.organizationName = info.getUnit();
                        entryInfo.orgPositionInfo.position = info.getPost();
                        infos.add(entryInfo);
                    }
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If no entry name equals the tapped text, infos is empty and nothing
                        // opens. Template "1" or "2" opens the preview dialog.
                        // Any other template opens the encyclopedia page, which needs
                        // encyclopediaId to parse as a long.
                        if (infos.size() == 1) {
                            //词条一个词条,查看预览
                            if ("1".equals(infos.get(0).template)) {
                                $(NewsEntryPreviewDialog.class).setEntryPreviewInfo(infos.get(0)).show();
                            } else if ("2".equals(infos.get(0).template)) {
                                $(NewsEntryPreviewDialog.class).setEntryPreviewInfo(infos.get(0)).show();
                            } else {
                                BaiKeRouteUtils.goToBaikeDetailsActivity(getActivity(), Long.parseLong(infos.get(0).encyclopediaId));
                            }
                        } else if (!infos.isEmpty()) {
                            //词条多个,查看列表
                            $(NewsEntryPreviewPolysemyDialog.class).setTitle(infos.get(0).encyclopediaName).setEncyclopediaList(infos).show();
                        }
                    }
                });
            } else {
                // Without local entries, the tapped word and the article's ckey go to the server,
                // and the result opens through the Get_Bossin_Cotent_Preview branch in onBind.
                $(NewsPresenter.class).getBossinCotentPreview(mNewsArticleDetails.getCkey(), url);
            }

        }

        // 网址
        @JavascriptInterface
        public void openNormalLink(final String url) {
            // Plain links are routed by UrlRouteUtil on the UI thread with their original href.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UrlRouteUtil.go(getActivity(), url, "");
                }
            });
        }
    }

    // 全文找点击的关键字
    public String findSpecWordAndHighLight(String contentText, List<String> textArray) {
        //List 据长度进行排序
        Collections.sort(textArray, (p1, p2) ->
                //-p2为后边比较的长度,我们需要从大到小所以加负号
                -(p1.length() - p2.length()));
        // Wraps each word in a blue anchor with id "ysh", followed by a search icon image with the
        // same id. The list is sorted longest first, so a longer word such as "data center" is
        // wrapped before a shorter word it contains, such as "data". Because the anchor has an id,
        // returnImageUrlsFromHtml turns it into an openLink tap, and the icon is skipped as an
        // image with an id.
        if (textArray != null && textArray.size() > 0) {
            for (String textWord : textArray) {
                String txt = textWord;
                //关键字按普通文本匹配，忽略大小写
                Pattern compile = Pattern.compile(Pattern.quote(txt) + "(?!([^<img]*[/(.*?)>]|[^<video]*[/video>]|[^<]*<\\/a><span>))", Pattern.CASE_INSENSITIVE);
                Matcher matcher = compile.matcher(contentText);
                while (matcher.find()) {
                    String newTxTStrOrual = "<a id=\"ysh\" " + "style=\"text-decoration:none;color:#266BCB\"> " + Matcher.quoteReplacement(txt) + "</a>" + "<span><img id=\"ysh\" style=\"vertical-align:text-top\" src=\"https://static.example/app/common_ic_search_bule.webp\" width=14 height=14></span>";
                    // replaceAll rewrites every match of this word in one pass and inserts the
                    // word as spelled in the list rather than in the matched casing, so openLink
                    // later receives the exact entry name.
                    contentText = matcher.replaceAll(newTxTStrOrual);
                }
            }
        }
        return contentText;
    }

    /**
     * 转义拼接到js单引号字符串中的文本
     */
    private static String escapeJsString(String value) {
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; for example, it's becomes it\'s inside the single-quoted call.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 在每个image标签中添加点击事件，点击图片时调用JavaScriptInterface中的openImage方法，
     * 链接则调用openLink或openNormalLink方法
     *
     * @param html 文章内容
     */
    public String returnImageUrlsFromHtml(String html) {
        // Rewrites the HTML for the web view. Images without an id get auto sizing, a 4px radius
        // and, unless wrapped in a link, an openImage tap. Each a tag is routed to openLink by its
        // text when it has an id, or to openNormalLink by its href otherwise. Elements with
        // contenteditable are made read-only. Pretty printing is turned off so the markup is not
        // reflowed.
        Document doc = Jsoup.parse(html);
        Document.OutputSettings outputSettings = new Document.OutputSettings().prettyPrint(false);//设置不自动格式化
        doc.outputSettings(outputSettings);
        //获取img的列表
        Elements imgs = doc.getElementsByTag("img");
        for (Element img : imgs) {
            // 获取img标签链接
            String src = img.attr("src");
            String id = img.attr("id");

            Element parentElement = img.parent();
            //带id的图片不处理
            if (TextUtils.isEmpty(id)) {
                // Images inside a link get no image tap, so the link's own handler applies, but
                // they still take a position and a list slot. Example: with three images and the
                // second inside an a tag, the calls are openImage(…,0) and openImage(…,2), and
                // index 2 in mImageList is the third image.
                if (parentElement == null || !parentElement.tagName().equals("a")) {
                    img.attr("onclick", "window.jsCallJavaObj.openImage('" + escapeJsString(src) + "'," + mPosition + ")");
                }
                img.attr("width", "auto");
                img.attr("height", "auto");
                String style = img.attr("style");
                // Without a style, the image only gets max-width and the radius; its width and
                // height attributes are already auto.
                if (TextUtils.isEmpty(style)) {
                    img.attr("style", "max-width:100%;border-radius: 4px");
                } else {
                    style = style.trim();
                    // An existing max-width declaration, up to and including its semicolon,
                    // becomes max-width:100%; when there is none, one is appended. Example:
                    // "width:300px;max-width:600px;height:200px" becomes
                    // "width:300px;max-width:100%;height:200px".
                    int maxWidthStartIndex = style.indexOf("max-width");
                    String maxWidthTxt;
                    if (maxWidthStartIndex < 0) {
                        if (style.endsWith(";")) {
                            maxWidthTxt = style + "max-width:100%";
                        } else {
                            maxWidthTxt = style + ";max-width:100%";
                        }
                    } else {
                        //从开始位置截取到最后
                        String maxWidthR = style.substring(maxWidthStartIndex);
                        int maxWidthEndIndex = maxWidthR.indexOf(";");
                        if (maxWidthEndIndex < 0) {
                            maxWidthTxt = style.replace(maxWidthR, "max-width:100%");
                        } else {
                            String maxWidth0 = maxWidthR.substring(0, maxWidthEndIndex + 1);
                            maxWidthTxt = style.replace(maxWidth0, "max-width:100%;");
                        }
                    }
                    // Appending ";border-radius: 4px" guarantees a semicolon after any earlier
                    // "height:", so the end index below is never -1. Continuing the example,
                    // height:200px; is replaced, giving
                    // "width:300px;max-width:100%;height:auto;border-radius: 4px".
                    maxWidthTxt += ";border-radius: 4px";
                    int heightStart = maxWidthTxt.indexOf("height:");
                    if (heightStart < 0) {
                        maxWidthTxt += ";height:auto;";
                    } else {
                        //从开始位置截取到最后
                        String heightR = maxWidthTxt.substring(heightStart);
                        int heightEndIndex = heightR.indexOf(";");
                        String height0 = heightR.substring(0, heightEndIndex + 1);
                        maxWidthTxt = maxWidthTxt.replace(height0, "height:auto;");
                    }
                    img.attr("style", maxWidthTxt);
                }
                mPosition += 1;
                mImageList.add(src);
            }
        }
        // Anchors with an id, including the ones made by findSpecWordAndHighLight, call openLink
        // with their visible text; all others call openNormalLink with their original href. Both
        // kinds get a javascript:void(0) href so the web view itself does not navigate.
        Elements links = doc.getElementsByTag("a");
        for (Element link : links) {
            String id = link.attr("id");
            // 获取链接url
            if (!TextUtils.isEmpty(id)) {
                //搜索结果或词条的a标签
                String linkText = link.text();
                link.attr("href", "javascript:void(0);");
                link.attr("rel", "external nofollow");
                link.attr("onclick", "window.jsCallJavaObj.openLink('" + escapeJsString(linkText) + "')");
            } else {
                String linkText = link.attr("href");
                link.attr("href", "javascript:void(0);");
                link.attr("rel", "external nofollow");
                link.attr("onclick", "window.jsCallJavaObj.openNormalLink('" + escapeJsString(linkText) + "')");
            }

        }

        //设置h5界面点击无光标，且不可编辑
        Elements setEditableIds = doc.select("[contenteditable]");
        // Every element that has a contenteditable attribute, whatever its value, is set to false.
        for (Element e : setEditableIds) {
            e.attr("contenteditable", "false");
        }
        return doc.toString();
    }

    /**
     * 初始化标签
     *
     * @param labelList 标签列表集合
     */
    private void initLabelView(List<NewsDynamicDetails.ContentColumnVOListDTO> labelList) {
        initLabelView(labelList, null);
    }

    /**
     * 初始化标签
     *
     * @param labelList        标签列表集合
     * @param chamberLabelList 商会列表
     */
    private void initLabelView(List<NewsDynamicDetails.ContentColumnVOListDTO> labelList, List<NewsDynamicDetails.ChamberListDTO> chamberLabelList) {
        // Each list shows its view only when it is non-null; a null list leaves its view
        // untouched.
        if (labelList != null) {
            $(R.id.lv).visible(true);
            mLabelView = f(R.id.lv, NewsArticleDetailsLabelView.class);
            mLabelView.setList(labelList);
        }

        if (chamberLabelList != null) {
            $(R.id.clv).visible(true);
            mChamberLabelView = f(R.id.clv, NewsArticleDetailsChamberLabelView.class);
            mChamberLabelView.setList(chamberLabelList, R.string.common_chamber_label_format);
        }
    }

    /**
     * 已隐藏标签
     *
     * @param hideStatus 隐藏状态
     */
    private void initDislikeView(String hideStatus) {
        dislikeView.initView(mArticleId, hideStatus);
    }

    /**
     * 初始化上下篇
     *
     * @param prevVO 上一篇
     * @param nextVO 下一篇
     */
    private void initPartView(NewsArticleDetails.PartDTO prevVO, NewsArticleDetails.PartDTO nextVO) {
        NewsArticleDetailsPartView view = f(R.id.pv, NewsArticleDetailsPartView.class);
        // The part view is hidden only when there is neither a previous nor a next article.
        view.initView(prevVO, nextVO).setVisibility(prevVO == null && nextVO == null ? View.GONE : View.VISIBLE);
    }

    /**
     * 初始化评论和点赞, 以及Viewpager
     *
     * @param commentNums     评论数量
     * @param collectionNums  点赞数量
     */
    private void initCommentAndLike(String commentNums, String collectionNums) {
        // Two fixed tabs, comments then likes, matching the pager order from initFragment.
        $(R.id.v_split_line).visible(true);
        $(R.id.mi_indicator).visible(true);
        $(R.id.vp).visible(true);
        List<String> titleList = new ArrayList<>();
        titleList.add(ResUtils.getString(R.string.news_comment));
        titleList.add(ResUtils.getString(R.string.news_like));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View inflate = LayoutInflater.from(context).inflate(R.layout.news_widget_article_details_magic_indicator, null);
                TextView tvName = inflate.findViewById(R.id.tv_name);
                tvName.setText(titleList.get(index));

                TextView tvValue = inflate.findViewById(R.id.tv_value);
                // Indices 0 and 1 capture their count TextViews into fields so that later count
                // changes can update the tabs; setCommentValue(String) and setLikeValue(String)
                // need these fields to be set first.
                if (index == 0) {
                    //评论
                    mCommentMagicIndicator = tvValue;
                    setCommentValue(commentNums);
                } else if (1 == index) {
                    //点赞
                    mLikeMagicIndicator = tvValue;
                    // Building the like tab calls setLikeValue, which also broadcasts the initial
                    // like count on Article_Like.
                    setLikeValue(collectionNums);
                }

                commonPagerTitleView.setContentView(inflate);
                // The name and count of the selected tab turn black_222222; the deselected tab's
                // turn black_999999.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvName.setTextColor(ResUtils.getColor(R.color.black_222222));
                        tvValue.setTextColor(ResUtils.getColor(R.color.black_222222));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvName.setTextColor(ResUtils.getColor(R.color.black_999999));
                        tvValue.setTextColor(ResUtils.getColor(R.color.black_999999));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // Tapping a title switches the pager to that index.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Line indicator in the theme colour with a 1.5dp corner radius.
                CustomLinePagerIndicator customLinePagerIndicator = new CustomLinePagerIndicator(context);
                customLinePagerIndicator.setMode(2);
                customLinePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                customLinePagerIndicator.setColors(ResUtils.getColor(R.color.theme_main));
                return customLinePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 设置评论数量
     *
     * @param commentNums 评论数量
     */
    private void setCommentValue(String commentNums) {
        // getDisplayValue formats the raw count for the tab, while the bottom bar receives the raw
        // string.
        mCommentMagicIndicator.setText(net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(commentNums));
        mBottomView.setCommentValue(commentNums);
    }

    /**
     * 设置点赞数量
     *
     * @param likeNums 点赞数量
     */
    private void setLikeValue(String likeNums) {
        // Besides updating the tab, broadcasts the like count and the current like flag by article
        // id for other screens listening to Article_Like.
        mLikeMagicIndicator.setText(net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(likeNums));
        DynamicEventInfo dynamicEventInfo = new DynamicEventInfo();
        dynamicEventInfo.setDynamicId(mArticleId);
        dynamicEventInfo.setLikeCount(likeNums);
        dynamicEventInfo.setLike("1".equals(mNewsArticleDetails.getLikeNew()));
        EventManager.send(NewsEvent.Article_Like, dynamicEventInfo);
    }


    //分享的时候要保存的分享内容
    private FireFlyActionSelectListener mActionSelectListener = (select, shareContent) -> {
        // Stores the selected text, then asks the server for a custom share with a log and a QR
        // code. The loading indicator opens after 2 ms, and the Put_Custom_Share branch of onBind
        // closes it and builds the poster.
        mSelectShareContent = shareContent;
        //发送友盟日志
        UmengManager.onEventObject(getActivity(), "hand_picked_share");
        //生成分享二维码
        ShareArticleRequest shareRequest = new ShareArticleRequest();
        shareRequest.setArticleId(mArticleId);
        shareRequest.setNeedLog(1);
        shareRequest.setNeedQrCode(1);
        getHandler().postDelayed(() -> $(LoadingProxy.class).show(true), 2L);
        $(SharePresenter.class).putCustomShare(shareRequest);
    };

    /**
     * 下拉刷新监听
     */
    private final OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
        }
    };

    /**
     * 取消关注商会监听
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            // Unfollow runs only after the user confirms with the right button; the left button
            // does nothing.
            $(ChamberPresenter.class).postUnfollowChamber(mNewsArticleDetails.getCkey());
        }

        @Override
        public void onLeft(Object data) {
        }
    };

    //webView文字展示最大高度改变监听
    private final NewsWebView.OnOverMaxOverHeightListener mOnOverMaxOverHeightListener = new NewsWebView.OnOverMaxOverHeightListener() {
        @Override
        public void over() {
            // The cap is set when the body loads for a guest, so a login that happens later must
            // stop it from taking effect.
            if (UserInfoManager.isLogin()) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = f(R.id.ll_scroll, LinearLayout.class).getLayoutParams();
            // Acts only when the scroll area has AppBarLayout params. NO_SCROLL stops the area
            // from scrolling with the app bar, and the shade appears 50 ms later.
            if (layoutParams instanceof AppBarLayout.LayoutParams) {
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) layoutParams;
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
                f(R.id.ll_scroll, LinearLayout.class).setLayoutParams(params);
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        $(R.id.fl_shade_full_content).visible(true);
                    }
                }, 50L);
            }
        }
    };
}
