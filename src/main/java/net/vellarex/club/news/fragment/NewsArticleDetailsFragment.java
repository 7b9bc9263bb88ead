/*
 * Shows one news article: it loads the details by id, then fills the title, author, video, HTML
 * body, labels and a two-tab pager of comment and like lists. The article id from the arguments
 * drives the child fragments and the detail request. The detail result arrives in onBind and is
 * stored in mNewsArticleDetails, which onEvent and later handlers then read and update. Like,
 * follow and share actions send requests through presenters, and their results come back through
 * onBind to update the bottom bar and tab counts. The share flow keeps state between calls in
 * isPosterShare and mDefaultImageBitmap.
 */
package net.vellarex.club.news.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonnews.bean.NewsArticleDetails;
import net.vellarex.club.commonnews.bean.NewsDynamicDetails;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.intent.NewsIntent;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.commonshare.data.ShareArticleInfo;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ChamberShareChamberView;
import net.vellarex.club.commonwidget.dialog.TwoButtonsDialog;
import net.vellarex.club.commonysh.data.AppConstants;
import net.vellarex.club.commonysh.proxy.LoginProxy;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.news.R;
import net.vellarex.club.news.activity.NewsArticleDetailsActivity;
import net.vellarex.club.news.dialog.NewsShareArticleDialog;
import net.vellarex.club.news.widget.CustomLinePagerIndicator;
import net.vellarex.club.news.widget.NewsArticleDetailsAuthorView;
import net.vellarex.club.news.widget.NewsArticleDetailsBottomView;
import net.vellarex.club.news.widget.NewsArticleDetailsChamberLabelView;
import net.vellarex.club.news.widget.NewsArticleDetailsLabelView;
import net.vellarex.club.news.widget.NewsArticleDetailsPlatformAuthorView;
import net.vellarex.club.news.widget.NewsPlayVideoView;
import net.vellarex.club.news.widget.NewsWebView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新闻文章详情
 */
public class NewsArticleDetailsFragment extends BaseFragment<CommonHolder> {

    public static final String TAG = NewsArticleDetailsFragment.class.getSimpleName();
    /*评论*/
    private final int Identifier_Comment = 0;
    /*点赞*/
    private final int Identifier_Like = 1;

    /**
     * Read once from the arguments in initData. It is passed to both child fragments and reused as
     * the target of like and share requests.
     */
    private String mArticleId;

    private AppRefreshLayout mAppRefreshLayout;
    private ConsecutiveScrollerLayout mConsecutiveScrollerLayout;
    private MagicIndicator mMagicIndicator;
    private ConsecutiveViewPager mViewPager;

    private TextView mCommentMagicIndicator;
    private TextView mLikeMagicIndicator;
    /**
     * Built lazily the first time a share event arrives and then reused, so the two entries are
     * created only once per fragment.
     */
    private List<ShareItemInfo> mShareItemInfoList;
    private NewsArticleDetailsBottomView mBottomView;
    private NewsArticleDetailsAuthorView mAuthorView;
    private NewsArticleDetailsPlatformAuthorView mPlatformAuthorView;
    private NewsArticleDetailsChamberLabelView mChamberLabelView;
    private NewsArticleDetailsLabelView mLabelView;
    /**
     * Stays null until the article detail request succeeds. onEvent ignores every event while it
     * is null, so user actions before the load do nothing.
     */
    private NewsArticleDetails mNewsArticleDetails;
    /**
     * Set in disposeShare before the share request is sent and read in shareArticle when the
     * server reply arrives. It records which of the two share options started the current request.
     */
    private boolean isPosterShare;

    /**
     * The refresh layout calls this when the footer is pulled, and it hands the request to
     * whichever child page is showing.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMore();
        }
    };

    /**
     * Passes the footer's drag offset to the scroller as the sticky offset, so the pinned tab bar
     * moves up with the footer instead of being covered by it.
     */
    private final SimpleMultiListener mSimpleMultiListener = new SimpleMultiListener() {
        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
            mConsecutiveScrollerLayout.setStickyOffset(offset);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.news_fragment_article_details;
    }

    @Override
    public void initLayout() {
        // The call that enables load-more on the same view is overridden two lines later.
        // Load-more ends up disabled until initCommentAndLike enables it after the details arrive.
        mAppRefreshLayout = f(R.id.arl, AppRefreshLayout.class);
        f(R.id.arl, AppRefreshLayout.class).setEnableLoadMore(true);
        mAppRefreshLayout.setEnableRefresh(false);
        mAppRefreshLayout.setEnableLoadMore(false);
        mConsecutiveScrollerLayout = f(R.id.csl, ConsecutiveScrollerLayout.class);
        mMagicIndicator = f(R.id.mi, MagicIndicator.class);
        mViewPager = f(R.id.vp, ConsecutiveViewPager.class);
        mBottomView = f(R.id.bv, NewsArticleDetailsBottomView.class);
    }

    @Override
    public void initEvent() {
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        mAppRefreshLayout.setOnMultiListener(mSimpleMultiListener);
    }

    @Override
    public void initData() {
        // Without arguments, or with an empty id, nothing below runs: no pager is built and no
        // request is sent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArticleId = bundle.getString(NewsIntent.Article_Id);
        }

        if (!TextUtils.isEmpty(mArticleId)) {
            mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
            List<Fragment> commonFragments = new ArrayList<>();

            // A single bundle holding the article id is given to both the comment and like
            // fragments, so both query the same article.
            Bundle bundleComment = new Bundle();
            bundleComment.putString(NewsIntent.Article_Id, mArticleId);
            NewsArticleDetailsCommentFragment newsArticleDetailsCommentFragment = new NewsArticleDetailsCommentFragment();
            newsArticleDetailsCommentFragment.setArguments(bundleComment);
            commonFragments.add(newsArticleDetailsCommentFragment);

            NewsArticleDetailsLikeFragment newsArticleDetailsLikeFragment = new NewsArticleDetailsLikeFragment();
            newsArticleDetailsLikeFragment.setArguments(bundleComment);
            commonFragments.add(newsArticleDetailsLikeFragment);

            // The comment page is added first and the like page second. Identifier_Comment (0) and
            // Identifier_Like (1) rely on this order, and so does the title order in
            // initCommentAndLike.
            mCommonFragmentStatePagerAdapter.setItems(true, commonFragments);
            // A limit of 2 keeps both pages alive, so getItem can reach either fragment for
            // load-more, refresh and page-selection calls.
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);
            mViewPager.addOnPageChangeListener(mOnPageChangeListener);

            // Binds the indicator to the pager before the indicator has a navigator. The navigator
            // is attached later in initCommentAndLike.
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
            // The result is delivered to onBind under the "Get_Detail_By_Id" type.
            $(NewsPresenter.class).getDetailById(mArticleId);
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Events that arrive before the details load are dropped, because each branch below reads
        // or changes mNewsArticleDetails.
        if (null == mNewsArticleDetails) {
            return;
        }
        if (event.isIt(NewsEvent.News_Article_Details_Like)) {
            //新闻详情的点赞
            if (isLogin()) {
                // isLogin returns true when the user is not signed in, after it has already opened
                // the login screen, so the like is abandoned.
                return;
            }

            // The new status is the opposite of the current like flag. For example, a stored like
            // of "1" sends status "0", and any other value sends "1". The local flag and count
            // change only when "Post_Like" succeeds in onBind.
            NewsLike.ListDTO listDTO = new NewsLike.ListDTO();
            listDTO.setType("1");
            listDTO.setTypeId(mArticleId);
            listDTO.setStatus("1".equals(mNewsArticleDetails.getLike()) ? "0" : "1");
            $(NewsPresenter.class).postLike(listDTO);
        } else if (event.isIt(NewsEvent.News_Article_Details_Share)) {
            //新闻详情的分享
            if (mShareItemInfoList == null) {
                // The two items are matched again in disposeShare by their media and action
                // strings, so the strings here must stay identical to the ones compared there.
                mShareItemInfoList = (List<ShareItemInfo>) new ArrayList<ShareItemInfo>();
                mShareItemInfoList.add(ShareItemInfo.build("\u5fae\u4fe1", "\u5206\u4eab", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends));
                mShareItemInfoList.add(ShareItemInfo.build("\u5176\u5b83", "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab", R.drawable.common_ic_poster_share, R.string.common_poster_share));
            }

            // The choice comes back through mSimpleOnShareResultListener.disposeShare.
            ShareUtils.goSharePage(getActivity(), mShareItemInfoList, mSimpleOnShareResultListener);
        } else if (event.isIt(NewsEvent.News_Article_Details_Refresh_Comment_Add)) {
            //新闻详情刷新评论新增
            Object value = event.getData();
            if (value instanceof Integer) {
                // The event data is the number of comments added. Data that is not an Integer is
                // ignored.
                setCommentValue((int) value, true);
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Refresh_Comment_Delete)) {
            //新闻详情刷新评论删除
            Object value = event.getData();
            if (value instanceof Integer) {
                setCommentValue((int) value, false);
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Swipe_To_Top)) {
            //新闻详情评论界面滑动到评论/点赞标签栏
            mConsecutiveScrollerLayout.scrollToChild(mMagicIndicator);
        } else if (event.isIt(NewsEvent.News_Article_Details_Refresh_Like)) {
            //新闻详情刷新点赞
            Object value = event.getData();
            if (value instanceof Integer) {
                int num = (int) value;
                String likeNums = String.valueOf(num);
                // The count from the event replaces the stored like count. The bottom bar keeps
                // the current like flag and receives only the new number.
                mNewsArticleDetails.setCommentLikeNums(likeNums);
                mBottomView.setLikeValue(num, mNewsArticleDetails.getLike());
                setLikeValue(likeNums);
            }
        } else if (event.isIt(ChamberEvent.Chamber_Follow)) {
            //新闻详情中的商会关注
            if (mNewsArticleDetails.getFollowChamber()) {//前提是已经关注了,则为取消关注
                // Following already, so the user is asked to confirm. The unfollow request is sent
                // only from onDialog when the right button is pressed.
                $(TwoButtonsDialog.class)
                        .setTitleText(true)
                        .setTitleText(R.string.common_unfollow_tips)
                        .setLeft(R.string.cancel)
                        .setLeftColor(ResUtils.getColor(R.color.black_666666))
                        .setRight(R.string.confirm)
                        .setRightColor(ResUtils.getColor(R.color.red_D01A33))
                        .show();
            } else {
                // The result comes back to onBind as "Post_Follow_Chamber", which updates the
                // follow view.
                $(ChamberPresenter.class).postFollowChamber(mNewsArticleDetails.getCkey());
            }
        } else if (event.isIt(ChamberEvent.Chamber_Go_Chamber_Home)) {
            //进入商会首页
            goToChamberHomePageActivity(mNewsArticleDetails.getChamberId(), mNewsArticleDetails.getCkey(), mNewsArticleDetails.getChamberName());
        }
    }

    /**
     * Returns true when the user is NOT signed in and, in that case, opens the login screen.
     * Callers return early on true.
     */
    private boolean isLogin() {
        if (!UserInfoManager.isLogin()) {
            $(LoginProxy.class).goToLoginActivity();
            return true;
        }
        return false;
    }

    /**
     * Adds the delta to the stored comment count or subtracts it, treating an empty count as 0,
     * then updates the comment tab label. Integer.parseInt throws if the stored count is not a
     * number.
     */
    private void setCommentValue(int value, boolean isAdd) {
        String value0 = mNewsArticleDetails.getCommentNums();
        int commentNum = 0;
        if (!TextUtils.isEmpty(value0)) {
            commentNum = Integer.parseInt(value0);
        }
        // For example, a stored count of "3" with value 1 and isAdd gives 4, while "3" with value
        // 3 and isAdd false gives 0.
        int newCommentNum = isAdd ? commentNum + value : commentNum - value;
        String newCommentNumStr = String.valueOf(newCommentNum);
        // At zero or below, the stored count is cleared to an empty string. The tab label still
        // receives the computed number, for example "0".
        if (newCommentNum <= 0) {
            mNewsArticleDetails.setCommentNums("");//没有评论时清空评论总数
        } else {
            mNewsArticleDetails.setCommentNums(newCommentNumStr);
        }

        // Calls the String overload, which writes into the TextView captured when the comment tab
        // title was built.
        setCommentValue(newCommentNumStr);
    }

    /**
     * 进入商会主页
     */
    private void goToChamberHomePageActivity(String chamberId, String ckey, String name) {
        // Signed-in users go to the chamber home page built from the three values. Everyone else
        // is sent to login.
        if (UserInfoManager.isLogin()) {
            ChamberInfo chamberInfo = new ChamberInfo();
            chamberInfo.setId(chamberId);
            chamberInfo.setCkey(ckey);
            chamberInfo.setName(name);
            ChamberRouteUtil.goToChamberHomePageActivity(chamberInfo, getActivity());
        } else {
            $(LoginProxy.class).goToLoginActivity();
        }
    }

    /**
     * 弹出框事件回调
     */
    @Override
    public void onDialog(IEvent event, View v, Dialog dialog) {
        super.onDialog(event, v, dialog);
        if (event.isIt(CommonTipEvent.Right_Button)) {
            // Only the right (confirm) button of the unfollow dialog acts. Its result returns as
            // "Post_Unfollow_Chamber".
            $(ChamberPresenter.class).postUnfollowChamber(mNewsArticleDetails.getCkey());
        }
    }

    /**
     * 网络绑定返回
     */
    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean isSuccess) {
        // The detail result fills every section of the page. The host activity is cast without a
        // check, so this fragment must sit inside NewsArticleDetailsActivity.
        if ("Get_Detail_By_Id".equals(type)) {//文章详情
            NewsArticleDetailsActivity newsArticleDetailsActivity = (NewsArticleDetailsActivity) getActivity();
            if (null != data && data instanceof NewsArticleDetails) {
                mNewsArticleDetails = (NewsArticleDetails) data;
                // The holder view gets one state value when data arrives and another in the
                // failure branch below.
                newsArticleDetailsActivity.showCommonHolderView(3);
                initTittleView(mNewsArticleDetails.getTitle());
                initAuthorView(mNewsArticleDetails.getPublishType(), mNewsArticleDetails.getSource(), mNewsArticleDetails.getPublishTs());
                initPlayVideoView(mNewsArticleDetails.getVid(), mNewsArticleDetails.getVodCover(), mNewsArticleDetails.getTimes());
                initNewsWebView(mNewsArticleDetails.getContentHtml());

                // The single column name is wrapped in a one-item list with the chamber fields, so
                // the label view used for dynamics can show it. With an empty name, no label is
                // shown.
                String contentColumnName = mNewsArticleDetails.getContentColumnName();
                if (!TextUtils.isEmpty(contentColumnName)) {
                    List<NewsDynamicDetails.ContentColumnVOListDTO> list = new ArrayList<>();
                    NewsDynamicDetails.ContentColumnVOListDTO value = new NewsDynamicDetails.ContentColumnVOListDTO();
                    value.setContentColumnId(mNewsArticleDetails.getContentColumnId());
                    value.setContentColumnName(contentColumnName);

                    value.setChamberId(mNewsArticleDetails.getChamberId());
                    value.setCkey(mNewsArticleDetails.getCkey());
                    value.setChamberName(mNewsArticleDetails.getChamberName());
                    list.add(value);
                    initLabelView(list);
                }

                String commentNums = mNewsArticleDetails.getCommentNums();
                String commentLikeNums = mNewsArticleDetails.getCommentLikeNums();
                // An empty like count is treated as 0. A non-numeric value would make parseInt
                // throw here.
                int likeNumsValue = !TextUtils.isEmpty(commentLikeNums) ? Integer.parseInt(commentLikeNums) : 0;
                // Builds the tab titles, which also captures the count TextViews used by
                // setCommentValue and setLikeValue afterwards.
                initCommentAndLike(commentNums, commentLikeNums);
                mBottomView.setLikeValue(likeNumsValue, mNewsArticleDetails.getLike());
            } else {
                newsArticleDetailsActivity.showCommonHolderView(2);
            }
        } else if ("Get_Dynamic_By_Id".equals(type)) {//动态详情
            // The dynamic result fills the same views but does not set mNewsArticleDetails, so
            // onEvent still ignores events after this branch.
            if (null != data && data instanceof NewsDynamicDetails) {
                NewsDynamicDetails dynamicDetails = (NewsDynamicDetails) data;
                initTittleView(dynamicDetails.getTitle());
                initAuthorView(dynamicDetails.getPublishType(), dynamicDetails.getSource(), dynamicDetails.getPublishTs());
                initNewsWebView(dynamicDetails.getContentHtml());
                initLabelView(dynamicDetails.getContentColumnVOList(), dynamicDetails.getChamberList());
            }
        } else if ("Post_Like".equals(type) && isSuccess) {//点赞或取消点赞
            // Flips the local like flag and count after the server call. An empty count is
            // treated as 0. Example: like "1" with count "5" becomes like "0" with count "4".
            String like = mNewsArticleDetails.getLike();
            String value0 = mNewsArticleDetails.getCommentLikeNums();
            int likeNum = 0;
            if (!TextUtils.isEmpty(value0)) {
                likeNum = Integer.parseInt(value0);
            }
            if ("1".equals(like)) {
                like = "0";
                likeNum--;
            } else {
                like = "1";
                likeNum++;
            }
            value0 = String.valueOf(likeNum);
            mNewsArticleDetails.setCommentLikeNums(value0);
            mNewsArticleDetails.setLike(like);
            mBottomView.setLikeValue(likeNum, like);
            setLikeValue(value0);

            // Index 1 is the like page, given by its add order in initData. Refreshing it reloads
            // the like list after the user's own like changes.
            Fragment fragment = mCommonFragmentStatePagerAdapter.getItem(Identifier_Like);
            if (fragment instanceof NewsArticleDetailsLikeFragment) {
                ((NewsArticleDetailsLikeFragment) fragment).refresh();
            }
        } else if ("Post_Follow_Chamber".equals(type)) {//关注商会
            // The follow state changes only on success, so a failed request leaves the button as
            // it was.
            if (isSuccess) {
                setFollowView(true);
            }
        } else if ("Post_Unfollow_Chamber".equals(type)) {//取消关注商会
            if (isSuccess) {
                setFollowView(false);
            }
        } else if ("Put_Share".equals(type)) {//分享
            // Closes the loading indicator that putShare opened before the request.
            $(LoadingProxy.class).close();
            if (data instanceof ShareArticleInfo) {
                ShareArticleInfo shareInfo = (ShareArticleInfo) data;

                // The default share image is built only once and then reused by every later share.
                if (null == mDefaultImageBitmap) {
                    if (mNewsArticleDetails != null && AppConstants.PublishType.Chamber.equals(mNewsArticleDetails.getPublishType())) {/*商会发的新闻*/
                        // For chamber-published articles, the default image is a rendered chamber
                        // card. Other articles use a fixed drawable resource.
                        ChamberShareChamberView chamberShareChamberView = $(ChamberShareChamberView.class).setName(mNewsArticleDetails.getChamberName());
                        String logo = mNewsArticleDetails.getSourceLogo();
                        if (TextUtils.isEmpty(logo)) {
                            // With no logo URL, the card uses the default head drawable, and
                            // sharing continues at once.
                            setShareChamberBitmap(chamberShareChamberView, ResUtils.getDrawable(R.drawable.common_ic_new_default_head));
                            shareArticle(shareInfo);
                        } else {
                            // Glide is tied to this fragment's lifecycle. The share continues from
                            // onResourceReady once the logo bitmap is ready.
                            Glide.with(NewsArticleDetailsFragment.this).asBitmap().load(logo).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    setShareChamberBitmap(chamberShareChamberView, resource);
                                    shareArticle(shareInfo);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                        }
                    } else {
                        mDefaultImageBitmap = BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_article, getActivity());
                        shareArticle(shareInfo);
                    }
                } else {
                    shareArticle(shareInfo);
                }
            }
        }
        // Every type, handled or not, is also passed to the base class, and its return value is
        // what this method returns.
        return super.onBind(type, bind, netWorkBindInfo, data, extra, isSuccess);
    }

    /**
     * 设置关注View变化
     *
     * @param isFollow true打开,false关闭关注
     */
    private void setFollowView(boolean isFollow) {
        // mAuthorView is assigned only in the chamber branch of initAuthorView.
        mAuthorView.setFollowView(isFollow);
        mNewsArticleDetails.setFollowChamber(isFollow);
    }

    /**
     * 商会logo转为bitmap
     */
    private void setShareChamberBitmap(ChamberShareChamberView chamberShareChamberView, Object resource) {
        chamberShareChamberView.setAvatar(resource);
        // Renders the chamber card view into a 375 by 300 dp bitmap and caches it as the default
        // share image.
        mDefaultImageBitmap = net.vellarex.club.commonysh.utils.BitmapUtils.getBitmap(chamberShareChamberView, (int) ResUtils.dpToPx(375), (int) ResUtils.dpToPx(300));
    }

    private void shareArticle(ShareArticleInfo shareInfo) {
        String title = shareInfo.getTitle();
        // The poster path opens a dialog with the server poster. When no poster URL is returned,
        // it uses the cached default image as the cover instead.
        if (isPosterShare) {
            String posterUrl = shareInfo.getPosterUrl();//海报
            String miniProgramCodePath = shareInfo.getQrCodeUrl();//带参二维码

            if (TextUtils.isEmpty(posterUrl)) {
                $(NewsShareArticleDialog.class).setCover(mDefaultImageBitmap).setTitleText(title).setMiniProgramCode(miniProgramCodePath).show();
            } else {
                $(NewsShareArticleDialog.class).setCover(posterUrl).setTitleText(title).setMiniProgramCode(miniProgramCodePath).show();
            }
        } else {
            // The indicator stays up while the first image downloads and is closed in
            // shareArticle(String, Bitmap). If the Glide load fails, the default image is shared
            // instead.
            $(LoadingProxy.class).show(false);

            // The share uses the article's first image when the server gives one, and otherwise
            // the cached default image.
            String firstImgUrl = shareInfo.getFirstImgUrl();//分享文章的首图
            if (TextUtils.isEmpty(firstImgUrl)) {
                shareArticle(title, mDefaultImageBitmap);
            } else {
                // This Glide load is bound to the host activity. Both the ready and the failed
                // callback end in shareArticle(String, Bitmap).
                Glide.with(getActivity()).asBitmap().load(firstImgUrl).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareArticle(title, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        shareArticle(title, mDefaultImageBitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
    }

    private void shareArticle(String title, Bitmap bitmap) {
        // Closes the indicator opened just before the image load. When there is no first image, it
        // closes immediately.
        $(LoadingProxy.class).close();
        // The cached default image is always passed as well as the chosen bitmap, so the share
        // helper has a second image available.
        ShareUtils.shareArticle(title, bitmap, mDefaultImageBitmap, mArticleId, null);
    }

    /**
     * Exposes the refresh layout to other classes.
     */
    public AppRefreshLayout getAppRefreshLayout() {
        return mAppRefreshLayout;
    }

    private void loadMore() {
        // Load-more goes only to the fragment on the visible page. Other fragment types are
        // ignored.
        Fragment fragment = mCommonFragmentStatePagerAdapter.getItem(mViewPager.getCurrentItem());
        if (fragment instanceof NewsArticleDetailsCommentFragment) {
            ((NewsArticleDetailsCommentFragment) fragment).loadMore();
        } else if (fragment instanceof NewsArticleDetailsLikeFragment) {
            ((NewsArticleDetailsLikeFragment) fragment).loadMore();
        }
    }

    private void initTittleView(String title) {
        // An empty title hides the title view, and its text is left unchanged.
        boolean visible = !TextUtils.isEmpty(title);

        $(R.id.tv_title).visible(visible);
        if (visible) {
            $(R.id.tv_title).text(title);
        }
    }

    private NewsPlayVideoView mNewsPlayVideoView;

    private void initPlayVideoView(String videoPath, String cover, String totalTime) {
        // The video view is hidden when there is no path, but the path, cover and duration are
        // still passed to it.
        boolean visible = !TextUtils.isEmpty(videoPath);
        $(R.id.npvv).visible(visible);
        mNewsPlayVideoView = f(R.id.npvv, NewsPlayVideoView.class);
        mNewsPlayVideoView.setVideoPath(videoPath);
        mNewsPlayVideoView.setCover(cover);
        mNewsPlayVideoView.setTotalTime(totalTime);
    }

    private void initAuthorView(Integer publishType, String tittle, String time) {
        // Chamber-published articles use the author view with a follow button and logo. Every
        // other type uses the platform author view with only a name and time.
        if (AppConstants.PublishType.Chamber.equals(publishType)) {
            mAuthorView = f(R.id.av, NewsArticleDetailsAuthorView.class);
            $(R.id.av).visible(true);
            mAuthorView.setAvatar(mNewsArticleDetails.getSourceLogo());
            mAuthorView.setName(tittle);
            mAuthorView.setTime(getDisplayTime(time));
            mAuthorView.setFollowView(mNewsArticleDetails.getFollowChamber());
        } else {
            mPlatformAuthorView = f(R.id.pav, NewsArticleDetailsPlatformAuthorView.class);
            $(R.id.pav).visible(true);
            mPlatformAuthorView.setName(tittle);
            mPlatformAuthorView.setTime(getDisplayTime(time));
        }
    }

    private String getDisplayTime(String publishTs) {
        String time = "";
        if (!TextUtils.isEmpty(publishTs)) {
            // The timestamp string must be numeric, because Long.parseLong throws otherwise. Empty
            // input gives an empty display time.
            time = TimeUtils.getDisplayTime(Long.parseLong(publishTs));
        }
        return time;
    }

    private NewsWebView mNewsWebView;

    private void initNewsWebView(String content) {
        // The web view is always shown, even when the content is empty.
        $(R.id.nwv).visible(true);
        mNewsWebView = f(R.id.nwv, NewsWebView.class);
        mNewsWebView.setWebViewClient(mWebViewClient);

        // The content is wrapped and formatted for mobile first, so the image list and the page
        // load come from the same HTML.
        String htmlContent = RichTextUtils.formatHtmlToMobile(RichTextUtils.getHTMLContent(content));
        // The list is null when the HTML has no matching img tags, and it is the list the image
        // viewer receives.
        mPictureList = returnImageUrlsFromHtml(htmlContent);
        // The name "jsCallJavaObj" must match the object the injected script calls in
        // loadWebLookPicture.
        mNewsWebView.addJavascriptInterface(new JavaScriptInterface(), "jsCallJavaObj");
        // With a null base URL, relative links and image paths in the HTML have no base to resolve
        // against.
        mNewsWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

    /**
     * 拦截链接点击,页面加载完成后绑定图片点击
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checks what the user tapped. A tap on a link anchor is consumed so the page does not
            // navigate, while other URL loads go to the default handling.
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            //链接
            if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Skips the script injection once the fragment has been cleared.
            if (isClear()) {
                return;
            }
            loadWebLookPicture(view);
        }
    };

    /**
     * 加载网页图片监听
     */
    private void loadWebLookPicture(WebView webView) {
        // Tags every img element with its position and makes a tap call openImage with its src and
        // position. This runs after each page finish, so images added later get no handler.
        webView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].pos = i;"
                + "imgs[i].onclick=function(){"
                + "window.jsCallJavaObj.openImage(this.src,this.pos);" + "}}" + "})()");
    }

    /**
     * Set by initNewsWebView from the parsed HTML and read on the UI thread when an image is
     * tapped.
     */
    private List<String> mPictureList;

    /**
     * 获取网页的图片列表
     */
    public static List<String> returnImageUrlsFromHtml(String content) {
        List<String> imgurllist = new ArrayList<String>();
        String quote = "";
        // Group 1 is the optional opening quote and group 2 the src value, which ends at a known
        // image extension or at a word boundary. Matching is case-insensitive.
        String REGEX_IMAGE = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        Pattern p_image;
        Matcher m_image;
        p_image = Pattern.compile(REGEX_IMAGE, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(content);
        while (m_image.find()) {
            quote = m_image.group(1);
            // A quoted value is taken as captured. For example, <img src="a.png"> gives a.png.
            if (quote != null && quote.trim().length() != 0) {
                imgurllist.add(m_image.group(2));
            } else {
                /*没有引号时地址后面可能跟着空格,只取第一段*/
                imgurllist.add(m_image.group(2).split("\\s+")[0]);
            }
        }
        // Returns null, not an empty list, when nothing matched, so callers must check for null.
        if (imgurllist.size() == 0) {
            return null;
        } else {
            return imgurllist;
        }
    }

    private void initLabelView(List<NewsDynamicDetails.ContentColumnVOListDTO> contentColumnVOListDTOList) {
        initLabelView(contentColumnVOListDTOList, null);
    }

    private void initLabelView(List<NewsDynamicDetails.ContentColumnVOListDTO> contentColumnVOListDTOList, List<NewsDynamicDetails.ChamberListDTO> chamberListDTOList) {
        // Each list is optional. A null list leaves its view hidden, which is why articles pass
        // only the column list.
        if (null != contentColumnVOListDTOList) {
            $(R.id.lv).visible(true);
            mLabelView = f(R.id.lv, NewsArticleDetailsLabelView.class);
            mLabelView.setList(contentColumnVOListDTOList);
        }

        if (null != chamberListDTOList) {
            $(R.id.clv).visible(true);
            mChamberLabelView = f(R.id.clv, NewsArticleDetailsChamberLabelView.class);
            mChamberLabelView.setList(chamberListDTOList, R.string.common_chamber_label_format);
        }
    }

    private void initCommentAndLike(String commentNums, String commentLikeNums) {
        // Load-more is enabled only here, once the details have loaded and the tabs exist.
        mAppRefreshLayout.setEnableLoadMore(true);

        $(R.id.v_split_line).visible(true);
        $(R.id.mi).visible(true);
        $(R.id.vp).visible(true);

        // Titles follow the page order in initData, so index 0 is comments and index 1 is likes.
        final List<String> titleList = new ArrayList<>();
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
                View contentView = LayoutInflater.from(context).inflate(R.layout.news_widget_article_details_magic_indicator, null);
                TextView tvName = contentView.findViewById(R.id.tv_name);
                tvName.setText(titleList.get(index));

                TextView tvValue = contentView.findViewById(R.id.tv_value);

                // The count TextViews are captured as each tab title is created. Until that
                // happens, setCommentValue and setLikeValue have no view to write to.
                if (Identifier_Comment == index) {//评论
                    mCommentMagicIndicator = tvValue;
                    setCommentValue(commentNums);
                } else if (Identifier_Like == index) {//点赞
                    mLikeMagicIndicator = tvValue;
                    setLikeValue(commentLikeNums);
                }

                commonPagerTitleView.setContentView(contentView);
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
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab title switches the pager to that page, and onPageSelected
                        // then runs for it.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width line indicator with rounded ends of 1.5 dp radius and a single red
                // color.
                CustomLinePagerIndicator customLinePagerIndicator = new CustomLinePagerIndicator(context);
                customLinePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                customLinePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                customLinePagerIndicator.setColors(ResUtils.getColor(R.color.red_d01a33));
                return customLinePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    private void setCommentValue(String value) {
        // The raw count goes through the shared display formatter before it is shown.
        mCommentMagicIndicator.setText(net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(value));
    }

    private void setLikeValue(String value) {
        mLikeMagicIndicator.setText(net.vellarex.club.commonysh.utils.TextUtils.getDisplayValue(value));
    }

    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each time a page becomes current, its fragment resets its own load-more state.
            Fragment fragment = mCommonFragmentStatePagerAdapter.getItem(position);
            if (fragment instanceof NewsArticleDetailsCommentFragment) {
                ((NewsArticleDetailsCommentFragment) fragment).initLoadMore();
            } else if (fragment instanceof NewsArticleDetailsLikeFragment) {
                ((NewsArticleDetailsLikeFragment) fragment).initLoadMore();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object url, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
            final String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();

            // Both options send the same request with logging and QR code on. Only isPosterShare
            // differs, and it decides how onBind's "Put_Share" reply is shown. Any other pair of
            // strings is ignored.
            if ("\u5fae\u4fe1".equals(mediaType) && "\u5206\u4eab".equals(actionType)) {
                //点击分享到微信
                isPosterShare = false;
                ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
                shareArticleRequest.setArticleId(mArticleId);
                shareArticleRequest.setNeedLog(1);//是否需要log记录，0-不需要log记录，1-需要log记录
                shareArticleRequest.setNeedQrCode(1);//是否需要获取分享二维码，0-不需要，1-需要
                putShare(shareArticleRequest);
            } else if ("\u5176\u5b83".equals(mediaType) && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(actionType)) {
                //点击分享海报
                isPosterShare = true;
                ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
                shareArticleRequest.setArticleId(mArticleId);
                shareArticleRequest.setNeedLog(1);//是否需要log记录，0-不需要log记录，1-需要log记录
                shareArticleRequest.setNeedQrCode(1);//是否需要获取分享二维码，0-不需要，1-需要
                putShare(shareArticleRequest);
            }
        }
    };

    private void putShare(ShareArticleRequest shareArticleRequest) {
        // A null request is ignored. Otherwise the indicator is shown until "Put_Share" returns in
        // onBind.
        if (null != shareArticleRequest) {
            $(LoadingProxy.class).show(false);
            $(SharePresenter.class).putShare(shareArticleRequest);
        }
    }

    public class JavaScriptInterface {
        /**
         * 点击图片查看
         */
        @JavascriptInterface
        public void openImage(String img, final int pos) {
            // JavaScript calls arrive off the main thread, so opening the image viewer is posted
            // to the UI thread, with the tapped position and the parsed image list.
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    MediaRouteUtil.goMediaImageViewActivity(getActivity(), pos, mPictureList);
                }
            });
        }
    }

    /*默认分享显示的图*/
    private Bitmap mDefaultImageBitmap;
}
