/*
 * Renders the bottom bar of an article details page and hands its three actions to the host app's
 * firefly proxy. The host first calls setArticleId and one of the setDetailsInfo overloads; these
 * only cache the id, title, cover address and whether details exist. A tap then looks up the proxy
 * through the hosting activity and passes it the cached values. Construction runs init, which sets
 * horizontal orientation and registers this view as the click listener of all three buttons.
 */
package net.kd.businessbossinfirefly.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basedata.IBaseData;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IWidget;
import net.kd.businessbossinfirefly.FFPgcManager;
import net.kd.businessbossinfirefly.R;
import net.kd.modelbossinfirefly.FireFlyContentArticleDTO;
import net.kd.modelbossinfirefly.FireFlyContentDetailInfo;
import net.kd.modelbossinfirefly.FireFlyDetailInfo;
import net.kd.servicebossinfirefly.proxy.IFireFlyProxy;

/**
 * 文章详情底部栏：分享到微信、生成海报、举报，由应用端的萤火代理完成
 */
public class FireFlyDetailsBottomView extends LinearLayout implements IWidget<WidgetHolder>, View.OnClickListener {
    private WidgetHolder mHolder = getHolder();
    private String mArticleId;
    /**
     * Stays false until a non-null details object is set, and onClick does nothing while it is
     * false.
     */
    private boolean mHasDetails;
    private String mTitle;
    private String mCover;

    public FireFlyDetailsBottomView(Context context) {
        this(context, null);
    }

    public FireFlyDetailsBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireFlyDetailsBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because init runs in the constructor, the button listeners exist as soon as the view
        // does.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_bossinfirefly_widget_details_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // One listener serves all three buttons; onClick tells them apart by id.
        getHolder().$(R.id.tv_share_wechat).listener(this);
        getHolder().$(R.id.tv_share_poster).listener(this);
        getHolder().$(R.id.tv_report).listener(this);
    }

    @Override
    public void initData() {

    }

    public FireFlyDetailsBottomView setArticleId(String articleId) {
        this.mArticleId = articleId;
        return this;
    }

    public FireFlyDetailsBottomView setDetailsInfo(FireFlyDetailInfo detailInfo) {
        // Passing null clears the title and cover and makes every button tap a no-op.
        this.mHasDetails = detailInfo != null;
        this.mTitle = detailInfo == null ? null : detailInfo.title;
        this.mCover = detailInfo == null ? null : detailInfo.firstPicture;
        return this;
    }

    /**
     * 内容详情（新接口）：标题取内容标题，没有时取文章标题；封面取文章封面
     */
    public FireFlyDetailsBottomView setDetailsInfo(FireFlyContentDetailInfo detailInfo) {
        this.mHasDetails = detailInfo != null;
        if (detailInfo == null) {
            mTitle = null;
            mCover = null;
            return this;
        }
        FireFlyContentArticleDTO article = detailInfo.contentArticleDTO;
        // A non-empty content title wins; otherwise the article's title is used. With no article,
        // the content title is kept even if empty. For example, "" with an article titled X gives
        // X, while "" with no article gives "".
        mTitle = !TextUtils.isEmpty(detailInfo.title) || article == null ? detailInfo.title : article.title;
        // The article's coverUrls value is stored directly as the cover address.
        mCover = article == null ? null : article.coverUrls;
        return this;
    }

    /**
     * 分享前详情与代理都需就绪
     */
    @Override
    public void onClick(View v) {
        Object activity = ActivityUtils.getActivity(getContext());
        // If details are unset, the context does not resolve to an IBaseData activity, or no proxy
        // is registered, the tap is silently ignored.
        if (!mHasDetails || !(activity instanceof IBaseData) || FFPgcManager.getInstance().getProxy() == null) {
            return;
        }
        // The proxy instance comes from the activity's $ lookup, keyed by the value the manager
        // holds.
        IFireFlyProxy proxy = ((IBaseData) activity).$(FFPgcManager.getInstance().getProxy());
        // The app's proxy takes the cover address, the title and the article id (it builds the link itself)
        if (v.getId() == R.id.tv_share_wechat) {
            // The id is whatever setArticleId stored, or null if it was never called.
            proxy.shareFFDetail(mCover, mTitle, mArticleId, IFireFlyProxy.ShareType.PGC);
        } else if (v.getId() == R.id.tv_share_poster) {
            proxy.shareFFPoster(mCover, mTitle, mArticleId);
        } else if (v.getId() == R.id.tv_report) {
            // Report reuses the detail-share call and differs only in its share type.
            proxy.shareFFDetail(mCover, mTitle, mArticleId, IFireFlyProxy.ShareType.Report);
        }
    }
}
