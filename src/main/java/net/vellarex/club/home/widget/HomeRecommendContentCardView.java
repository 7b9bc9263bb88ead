/*
 * Home-page card that lists up to three recommended items drawn from one of the response's lists
 * (demands, articles or invesInfos), with a link to the full list. initData calls refresh, which
 * asks HomePresenter for the recommended content. The response arrives in onBind, which keeps it,
 * picks the list matching its contentType, shows or hides the card, and feeds the trimmed list
 * into the CommonAdapter, whose rows are HomeRecommendContentCardItemView. Clicking the link opens
 * the full recommend list. Clicking a row opens a detail page, and types 3 and 5 go through the
 * login flow first.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.ArticleInfo;
import net.vellarex.club.commonhome.bean.DemandInfo;
import net.vellarex.club.commonhome.bean.InvestmentInfo;
import net.vellarex.club.commonhome.bean.RecommendPosContentInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;

public class HomeRecommendContentCardView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener, View.OnClickListener, OnAdapterListener {

    public HomeRecommendContentCardView(@NonNull Context context) {
        this(context, null);
    }

    public HomeRecommendContentCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeRecommendContentCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs the layout steps, then the data steps, then the event steps. So the request
        // from refresh is issued after the adapter is set up but before the click listeners are
        // attached.
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_recommend_supply_demand, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The holder's CommonAdapter is attached to rv_supply as a linear list, and the next line
        // sets the row view class it inflates.
        getHolder().$(R.id.rv_supply).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(HomeRecommendContentCardItemView.class);
        // Nested scrolling is turned off so the short list scrolls with its scrolling parent
        // rather than on its own.
        getHolder().f(R.id.rv_supply, RecyclerView.class).setNestedScrollingEnabled(false);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_all).listener(this);
        getHolder().$(R.id.iv_all).listener(this);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.tv_all == viewId || R.id.iv_all == viewId) {
            HomeRouteUtils.goRecommendContentActivity(getContext());
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View convertView, Object adapter, View listView) {
        // The cast relies on the adapter's items being the RecommendInfo rows that onBind sets.
        RecommendPosContentInfo.RecommendInfo contentInfo = (RecommendPosContentInfo.RecommendInfo) data;
        //先登陆在执行下面的操作
        int contentType = contentInfo.contentType;
        // Types 3 and 5 open their detail page from the callback passed to LoginUtils.goLoginPage.
        // Type 4 opens the article directly, and any other type does nothing.
        if (3 == contentType || 5 == contentType) {
            LoginUtils.goLoginPage(getContext(), (result) -> {
                if (5 == contentType) {
                    InvestmentRouteUtil.goInvestmentInformationDetailsActivity(getContext(), contentInfo.id);
                } else {
                    SupplyDemandRouteUtil.goSupplyDemandDetailActivity(contentInfo.id, getContext());
                }
            });
        } else if (4 == contentType) {
            NewsRouteUtil.goNewsArticleDetailsActivity(getContext(), contentInfo.id);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View convertView, Object adapter, View itemView) {

    }

    @Override
    public boolean onBind(String url, Object request, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSucceed) {
        // Only responses for this request are handled; other urls return without touching the
        // card.
        if ("Get_Recommend_Pos_Content".equals(url)) {
            if (data instanceof RecommendPosContentInfo) {
                RecommendPosContentInfo contentInfo = (RecommendPosContentInfo) data;
                mContentInfo = contentInfo;
                setVisibility(VISIBLE);
                // Each branch needs a matching contentType and a non-null, non-empty list. For
                // example, contentType 3 with an empty demands list falls through to the else and
                // hides the card. The link text and arrow show only above three entries: 5 demands
                // show both and list the first 3, while 3 demands hide both and list all 3.
                if (contentInfo.contentType == 5
                        && contentInfo.invesInfos != null && contentInfo.invesInfos.size() > 0) {
                    getHolder().$(R.id.tv_title).text(contentInfo.title);
                    getHolder().$(R.id.tv_all).visible(contentInfo.invesInfos.size() > 3);
                    getHolder().$(R.id.iv_all).visible(!(contentInfo.invesInfos.size() <= 3));
                    getHolder().$(CommonAdapter.class).setItems(getRecommendList(contentInfo));
                } else if (contentInfo.contentType == 3
                        && contentInfo.demands != null && contentInfo.demands.size() > 0) {
                    getHolder().$(R.id.tv_title).text(contentInfo.title);
                    getHolder().$(R.id.tv_all).visible(contentInfo.demands.size() > 3);
                    getHolder().$(R.id.iv_all).visible(!(contentInfo.demands.size() <= 3));
                    getHolder().$(CommonAdapter.class).setItems(getRecommendList(contentInfo));
                } else if (contentInfo.contentType == 4
                        && contentInfo.articles != null && contentInfo.articles.size() > 0) {
                    getHolder().$(R.id.tv_title).text(contentInfo.title);
                    getHolder().$(R.id.tv_all).visible(contentInfo.articles.size() > 3);
                    getHolder().$(R.id.iv_all).visible(!(contentInfo.articles.size() <= 3));
                    getHolder().$(CommonAdapter.class).setItems(getRecommendList(contentInfo));
                } else {
                    setVisibility(GONE);
                }
            } else {
                // Data of any other type, including null, hides the card.
                setVisibility(GONE);
            }
        }
        // Returns false whichever branch ran.
        return false;
    }

    /**
     * Last response accepted by onBind. refresh resets it to null at the start of each reload.
     */
    private RecommendPosContentInfo mContentInfo;

    /**
     * Can be called again from outside to reload; the card's visibility is then decided by the
     * next onBind.
     */
    public void refresh() {
        mContentInfo = null;
        getHolder().$(HomePresenter.class).getRecommendPosContent();
    }

    private List<RecommendPosContentInfo.RecommendInfo> getRecommendList(RecommendPosContentInfo data) {
        List<RecommendPosContentInfo.RecommendInfo> infos = new ArrayList<>();
        int contentType = data.contentType;
        if (3 == contentType) {
            // subList(0, min(size, 3)) trims to at most three entries. The result is a view of the
            // response's list and is only read here to build new RecommendInfo rows.
            List<DemandInfo> demandInfos = data.demands.subList(0, data.demands.size() <= 3 ? data.demands.size() : 3);
            for (DemandInfo demandInfo : demandInfos) {
                infos.add(new RecommendPosContentInfo.RecommendInfo(demandInfo.id, contentType, demandInfo.title, demandInfo.readPeopleNum, demandInfo.tarType));
            }
        } else if (4 == contentType) {
            List<ArticleInfo> articleInfos = data.articles.subList(0, data.articles.size() <= 3 ? data.articles.size() : 3);
            for (ArticleInfo articleInfo : articleInfos) {
                infos.add(new RecommendPosContentInfo.RecommendInfo(articleInfo.id, contentType, articleInfo.title, articleInfo.publishTs));
            }
        } else if (5 == contentType) {
            // Investment rows carry both the start and the end timestamp, which the row view
            // formats as a period.
            List<InvestmentInfo> investmentInfos = data.invesInfos.subList(0, data.invesInfos.size() <= 3 ? data.invesInfos.size() : 3);
            for (InvestmentInfo investmentInfo : investmentInfos) {
                infos.add(new RecommendPosContentInfo.RecommendInfo(investmentInfo.id, contentType, investmentInfo.title, investmentInfo.publicEndTs, investmentInfo.publicStartTs));
            }
        }
        return infos;
    }
}
