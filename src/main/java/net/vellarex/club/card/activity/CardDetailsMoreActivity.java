/*
 * Shows a list passed in the launch intent, either supply-demand entries or articles, and opens
 * the matching details screen when a row is tapped. Each row view class comes from a provider
 * looked up by route path and is registered under a type number. The view-type listener maps every
 * item to one of those numbers. When both lists are present, the supply-demand list is shown and
 * the articles are not.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsMoreInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commondynamic.provider.IDynamicItemFourImageViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicItemImageViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicItemTextViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicItemThreeImageViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicItemTitleViewProvider;
import net.vellarex.club.commondynamic.provider.IDynamicItemVideoViewProvider;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;

/**
 * 名片详情更多供需和更多动态
 */

public class CardDetailsMoreActivity extends BaseActivity<CommonHolder> {

    /**
     * Supply-demand items get 222. Articles map as follows: a title gets 2; contentType "2" gets
     * 7, the video layout; contentType "1" with no images gets 3, with 1 or 2 images gets 4, with
     * exactly 3 gets 5, and with 4 or more gets 6. Any other contentType gets 3. Data of any other
     * class gets 0.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            if (data instanceof SupplyDemandRecommendListInfo) {
                return 222;
            } else if (data instanceof DynamicDetailsInfo.ArticleDTO){
                DynamicDetailsInfo.ArticleDTO item = (DynamicDetailsInfo.ArticleDTO) data;
                String contentType = item.getContentType();
                boolean isTitle = item.isTitle();
                // The title flag is checked before the content type, so a title row never uses an
                // image or video layout.
                if (isTitle) {
                    return 2;
                } else if ("2".equals(contentType)) {
                    return 7;
                } else {
                    if ("1".equals(contentType)) {
                        List<String> imgList = item.getImgList();
                        // A null image list and an empty one are both treated as zero images.
                        int length = imgList == null || imgList.isEmpty() ? 0 : imgList.size();
                        if (0 == length) {
                            return 3;
                        } else {
                            if (3 == length) {
                                return 5;
                            } else if (length >= 4) {
                                return 6;
                            }
                            // Reached with 1 or 2 images; for example, 2 images give type 4, the
                            // single-image layout.
                            return 4;
                        }
                    } else {
                        return 3;
                    }
                }
            }
            return 0;
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_details_more;
    }



    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        // Each registered type number must match a value returned by mOnGetItemViewTypeListener,
        // or those rows have no matching layout.
        $(CommonAdapter.class)
                .layout($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass(), 222) //供需
                 // 标题
                .layout($(IDynamicItemTitleViewProvider.class, "/ysh_club_dynamic/activity/DynamicItemTitleViewProvider").getViewClass(), 2)
                .layout($(IDynamicItemTextViewProvider.class, "/ysh_club_dynamic/activity/DynamicItemTextViewProvider").getViewClass(), 3) // 文字
                .layout($(IDynamicItemImageViewProvider.class, "/ysh_club_dynamic/activity/DynamicItemImageViewProvider").getViewClass(), 4) // 一张图片
                .layout($(IDynamicItemThreeImageViewProvider.class, "/ysh_club_dynamic/activity/DynamicItemThreeImageViewProvider").getViewClass(), 5) // 三张图片
                .layout($(IDynamicItemFourImageViewProvider.class, "/ysh_club_dynamic/activity/DynamicItemFourImageViewProvider").getViewClass(), 6) // 四张图片
                .layout($(IDynamicItemVideoViewProvider.class, "/ysh_club_dynamic/activity/DynamicItemVideoViewProvider").getViewClass(), 7)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra there is nothing to show, so the screen closes at once.
            CardDetailsMoreInfo cardDetailsMoreInfo = (CardDetailsMoreInfo) intent.getSerializableExtra(CardIntent.Item);
            if (cardDetailsMoreInfo == null) {
               finish();
               return;
            }
            List<SupplyDemandRecommendListInfo> supplyDemandList = cardDetailsMoreInfo.getSupplyDemandList();
            List<DynamicDetailsInfo.ArticleDTO> dynamicList = cardDetailsMoreInfo.getDynamicList();
            // Only one list is shown; articles are used only when the supply-demand list is null
            // or empty.
            if (null != supplyDemandList && !supplyDemandList.isEmpty()) {
                $(CommonAdapter.class).setItems(supplyDemandList);
            } else if (null !=  dynamicList  && !dynamicList.isEmpty()) {
                $(CommonAdapter.class).setItems(dynamicList);
            }
            // The nav bar title comes from the passed info.
            f(R.id.nbv_bar, NavBarView.class).setCenterText(cardDetailsMoreInfo.getTitle());
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int type, View itemView, Object adapter, View listView) {
        // Type 222 opens the supply-demand details; every other type is treated as an article row.
        if (222 == type) { //供需详情页面
            if (data instanceof SupplyDemandRecommendListInfo) {
                SupplyDemandRouteUtil.goSupplyDemandDetailActivity(((SupplyDemandRecommendListInfo) data).getId(), this);
            }
        } else { //动态详情页面
            if (data instanceof DynamicDetailsInfo.ArticleDTO) {
                String id = ((DynamicDetailsInfo.ArticleDTO) data).getId();
                // Rows without an id, such as those lacking one in the passed data, do not
                // navigate.
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                DynamicRouteUtil.goDynamicDetails(this,  id);
            }
        }
    }
}
