/*
 * Shows the content list of one recommendation position. The presenter fetches it, and the result
 * arrives under the "Get_Recommend_Pos_Content" tag. That result sets the nav title and picks one
 * list by contentType: 5 for investments, 3 for demands and 4 for articles. Each item is re-parsed
 * through JSON into the bean type its row view expects and appended to the adapter, followed by a
 * plain Object footer. The view-type listener maps item classes to the codes registered in
 * initLayout. Clicks on demand or investment rows first pass through the login page, while article
 * rows open their detail page at once.
 */
package net.vellarex.club.home.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonhome.bean.ArticleInfo;
import net.vellarex.club.commonhome.bean.DemandInfo;
import net.vellarex.club.commonhome.bean.InvestmentInfo;
import net.vellarex.club.commonhome.bean.RecommendPosContentInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionInfo;
import net.vellarex.club.commoninvestment.provider.IInvestmentViewProvider;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonwidget.bean.SplitLineInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.widget.SplitLineView;
import net.vellarex.club.home.R;
import net.vellarex.club.home.widget.NoLoadMoreView;
import net.vellarex.club.home.widget.NormalMultiGraphNewsView;
import net.vellarex.club.home.widget.NormalNewsView;
import net.vellarex.club.home.widget.NormalTextNewsView;
import net.vellarex.club.home.widget.NormalVideoNewsView;

public class HomeRecommendContentActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.home_activity_recommend_content;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));

        // Every code here must match one returned by mOnGetItemViewTypeListener. The investment
        // and supply-demand row classes come from providers found by route path strings.
        $(CommonAdapter.class).layout($(IInvestmentViewProvider.class, "/net_vellarex_investment/widget/InvestmentViewProvider").getInvestmentViewClass(), 16)
                .layout(NormalNewsView.class, 1)
                .layout(NormalMultiGraphNewsView.class, 2)
                .layout(NormalVideoNewsView.class, 8)
                .layout(NormalTextNewsView.class, 12)
                .layout($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass(), 4)
                .layout(SplitLineView.class, 10)
                .layout(NoLoadMoreView.class, -1)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object object, CommonAdapter<T> adapter) {
            // Checks run in order, so a non-empty video id gives 8 even when images exist. For
            // example, no vid with 3 images gives 2, and no vid with an empty list gives 1.
            if (object instanceof ContentListInfo) {
                ContentListInfo contentInfo = (ContentListInfo) object;
                if (!TextUtils.isEmpty(contentInfo.getVid())) {
                    return 8;
                }
                List<String> matList = contentInfo.getImgLst();
                if (matList == null) {
                    // A null image list is treated as text-only; an empty list still gets the
                    // single-image layout 1.
                    return 12;
                }
                if (matList != null && matList.size() > 2) {
                    return 2;
                }
                return 1;
            } else if (object instanceof ChamberInvestmentPromotionInfo.ListDTO) {
                return 16;
            } else if (object instanceof SupplyDemandRecommendListInfo) {
                return 4;
            } else if (object instanceof SplitLineInfo) {
                return 10;
            }

            return -1;
        }
    };

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        HomePresenter presenter = $(HomePresenter.class);
        presenter.getRecommendPosContent();
    }

    @Override
    public void onClickItemView(int position, Object object, int id, View view, Object tag, View parent) {
        if (object instanceof SupplyDemandRecommendListInfo || object instanceof ChamberInvestmentPromotionInfo.ListDTO) {
            // Both row types are routed inside the login callback, which checks the item type
            // again to choose the detail page.
            LoginUtils.goLoginPage(this, (result) -> {
                if (object instanceof SupplyDemandRecommendListInfo) {
                    SupplyDemandRouteUtil.goSupplyDemandDetailActivity(((SupplyDemandRecommendListInfo) object).getId(), this);
                } else {
                    InvestmentRouteUtil.goInvestmentInformationDetailsActivity(this, ((ChamberInvestmentPromotionInfo.ListDTO) object).getId());
                }
            });
        } else if (object instanceof ContentListInfo) {
            ContentListInfo listInfo = (ContentListInfo) object;
            // Article rows open without any login step; other objects, such as the footer, do
            // nothing when clicked.
            NewsRouteUtil.goNewsArticleDetailsActivity(this, listInfo.getId());
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if ("Get_Recommend_Pos_Content".equals(tag)) {
            if (data instanceof RecommendPosContentInfo) {
                RecommendPosContentInfo posContentInfo = (RecommendPosContentInfo) data;
                // The nav bar is looked up on each result instead of being kept in a field.
                NavBarView mNavBarView = f(R.id.nbv_bar, NavBarView.class);
                mNavBarView.setCenterText(posContentInfo.title);
                // A list is used only when its contentType matches and the list is non-null. For
                // example, contentType 3 with null demands shows holder state 2, as does data of
                // any other type. An empty matching list adds only the footer, and no holder state
                // is shown.
                if (posContentInfo.contentType == 5 && posContentInfo.invesInfos != null) {
                    setInvestmentList(posContentInfo.invesInfos);
                } else if (posContentInfo.contentType == 3 && posContentInfo.demands != null) {
                    setDemandList(posContentInfo.demands);
                } else if (posContentInfo.contentType == 4 && posContentInfo.articles != null) {
                    setArticleList(posContentInfo.articles);
                } else {
                    $(CommonHolderView.class).show(2);
                }
            } else {
                $(CommonHolderView.class).show(2);
            }
        }
        return super.onBind(tag, sender, info, data, extra, success);
    }

    /**
     * Items pass through JSON so that fields with matching names carry over into ContentListInfo;
     * Gson drops fields that have no match. A new Gson instance is created per item.
     */
    private void setArticleList(List<ArticleInfo> imagePathList) {
        for (ArticleInfo articleInfo : imagePathList) {
            String json = GsonUtils.creatJsonString(articleInfo);
            ContentListInfo listInfo = new Gson().fromJson(json, ContentListInfo.class);
            $(CommonAdapter.class).addItem(listInfo);
        }
        // This footer has no known type, so it gets view type -1, which is NoLoadMoreView.
        $(CommonAdapter.class).addItem(new Object());
    }

    /**
     * Same conversion as setArticleList, but into SupplyDemandRecommendListInfo, which maps to
     * view type 4.
     */
    private void setDemandList(List<DemandInfo> demandInfoList) {
        for (DemandInfo demandInfo : demandInfoList) {
            String json = GsonUtils.creatJsonString(demandInfo);
            SupplyDemandRecommendListInfo listDTO = new Gson().fromJson(json, SupplyDemandRecommendListInfo.class);
            $(CommonAdapter.class).addItem(listDTO);
        }
        $(CommonAdapter.class).addItem(new Object());
    }

    /**
     * Same conversion again, into ChamberInvestmentPromotionInfo.ListDTO, which maps to view type
     * 16.
     */
    private void setInvestmentList(List<InvestmentInfo> investmentInfoList) {
        for (InvestmentInfo investmentInfo : investmentInfoList) {
            String json = GsonUtils.creatJsonString(investmentInfo);
            ChamberInvestmentPromotionInfo.ListDTO listDTO = new Gson().fromJson(json, ChamberInvestmentPromotionInfo.ListDTO.class);
            $(CommonAdapter.class).addItem(listDTO);
        }
        $(CommonAdapter.class).addItem(new Object());
    }
}
