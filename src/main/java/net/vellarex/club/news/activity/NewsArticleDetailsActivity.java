/*
 * Hosts the article detail screen, whose content lives in a fragment that this activity only
 * creates and places. initRootView enables whole-document WebView drawing before returning the
 * layout id. initLayout shows holder page type 1 and wires the nav bar. initData reads the article
 * id and swipe flag from the launching intent, copies the id into LogManager.mId, and hands both
 * values to NewsArticleDetailsFragmentV2 added into fl_root. onStart and onStop bracket each
 * visible stretch to send an exposure-duration log. The right-hand nav button goes through login
 * before opening the report screen for the article.
 */
package net.vellarex.club.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonnews.intent.NewsIntent;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.news.R;
import net.vellarex.club.news.fragment.NewsArticleDetailsFragmentV2;
import net.vellarex.club.news.utils.NewsLogUtils;
import net.vellarex.club.news.utils.NewsViewUtils;

/** 文章详情 */
@NoneSmartSwipe
public class NewsArticleDetailsActivity extends BaseActivity<CommonHolder> {
    /**
     * Article id from the intent; stays null when there is no intent, and is then passed as null
     * to the exposure log.
     */
    private String mArticleId;
    private boolean mIsSwipeComment;
    /**
     * Set on each onStart, so the logged duration covers only the most recent visible stretch, not
     * the activity's whole life.
     */
    private long                                          startTime;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // 开启WebView整页绘制
        NewsViewUtils.setWebViewEnableSlowWholeDocumentDraw();
        // The root view is given as a layout resource id rather than an inflated view.
        return R.layout.news_activity_article_details;
    }

    @Override
    public void initLayout() {
        // Page type 1 is shown as the layout is set up, and it gets the white background applied
        // by showCommonHolderView.
        showCommonHolderView(1);
        f(R.id.nbv_bar,NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);
    }
    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent no fragment is added and mArticleId stays null, so the report action
        // below is skipped.
        if(intent != null){
            mArticleId = intent.getStringExtra(NewsIntent.Article_Id);
            mIsSwipeComment = intent.getBooleanExtra(NewsIntent.Is_Swipe_Comment,false);
            // Static field shared beyond this screen; opening another article overwrites it with
            // that article's id.
            LogManager.mId = mArticleId;
            // The fragment receives the same two values through its arguments Bundle, so it
            // doesn't depend on this activity's intent.
            NewsArticleDetailsFragmentV2 fragmentV2 = new NewsArticleDetailsFragmentV2();
            Bundle bundle = new Bundle();
            bundle.putString(NewsIntent.Article_Id,mArticleId);
            bundle.putBoolean(NewsIntent.Is_Swipe_Comment,mIsSwipeComment);
            fragmentV2.setArguments(bundle);
            FragmentUtils.add(this,R.id.fl_root,fragmentV2);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        // One log is sent per onStop, so leaving and returning produces a separate log for each
        // visible stretch.
        super.onStop();
        // 新闻详情页曝光时长
        NewsLogUtils.sendNewsArticleDetailsActivityExposureLog(
                this,
                System.currentTimeMillis() - startTime,
                mArticleId
        );
    }

    /**
     * vtype selects the holder page both to show and to look up; when getView returns null the
     * page keeps its own background.
     */
    public void showCommonHolderView(int vtype){
        // The state pages have no background of their own; white like the window, a shown page hides the article under it.
        View page = $(CommonHolderView.class).show(vtype).getView(vtype);
        if (page != null) page.setBackgroundResource(R.color.white);
    }

    /**
     * Only onRight1Click does any work, and every handler returns false.
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            LoginUtils.goLoginPage(NewsArticleDetailsActivity.this, isLoginSuccess -> {
                // The report screen opens from the login callback, and only when an article id was
                // read from the intent.
                if(!TextUtils.isEmpty(mArticleId)){
                    SupplyDemandRouteUtil.goSupplyDemandReportActivity(NewsArticleDetailsActivity.this, mArticleId, false, 1);
                }
            });
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }
    };
}
