/*
 * Renders one supply/demand recommendation card from a HomeRecommendInfoV2: a supply or demand tag
 * icon, title, intro, up to three trade labels in a flexbox row, the poster's avatar and name, and
 * two certification badges. bindView writes every field on each call, so a recycled view keeps
 * nothing from its previous item. The label row is emptied first, and then setLabel refills it
 * with new HomeRecommendSupplyDemandLabelView children.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.commonscommon.bean.CommonTradeListInfo;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;
import net.vellarex.club.home.R;

public class HomeRecommendSupplyDemandView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<HomeRecommendInfoV2, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeRecommendSupplyDemandView(Context context) {
        super(context);
        init(null);
    }

    public HomeRecommendSupplyDemandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeRecommendSupplyDemandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widegt_recommend_supply_demand, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, HomeRecommendInfoV2 rawData) {
        // The constant is on the left, so a null demand type counts as not "1" and shows the
        // demand tag instead of throwing.
        boolean demandType = "1".equals(rawData.getDemandType());
        getHolder().$(R.id.iv_supply_demand)
                .image(demandType
                        ? R.drawable.common_ic_supply_tag
                        : R.drawable.common_ic_demand_tag);
        getHolder().$(R.id.tv_title)
                .text(rawData.getTitle());

        getHolder().$(R.id.tv_content)
                .text(rawData.getIntro());

        // Clearing first matters because setLabel only appends; without it, each rebind would
        // stack another batch of labels onto the row.
        getHolder().f(R.id.fl, FlexboxLayout.class)
                .removeAllViews();
        setLabel(rawData.getTradeList());

        // These defaults apply when the item has no user: the bundled default head drawable and an
        // empty name. avatar is typed Object so it can hold either that resource id or the user's
        // avatar string.
        Object avatar = R.drawable.common_ic_new_default_head;
        String name = "";
        CommonUserInfo wxUserVO = rawData.getWxUserVO();
        if (wxUserVO != null) {
            avatar = wxUserVO.getAvatar();
            name = wxUserVO.getUserName();
        }
        getHolder().$(R.id.iv_avatar)
                .image(avatar);
        getHolder().$(R.id.tv_name)
                .text(name);

        getHolder().$(R.id.iv_real_name_certification)
                .visible(rawData.isRealNameAuth());
        getHolder().$(R.id.iv_chamber_certification)
                .visible(rawData.isIdentityAuth());
    }

    /**
     * Adds one label view per trade, capped at three, and hides the flexbox when the list is null
     * or empty. Example: five trades produce labels for items 0, 1 and 2 only, while two trades
     * produce two labels. This method never removes children, so the caller must clear the flexbox
     * first.
     */
    protected void setLabel(List<CommonTradeListInfo> datas) {
        boolean hasTrade = false;
        if (datas != null && !datas.isEmpty()) {
            hasTrade = true;
        }
        if (hasTrade) {
            // at most three trade labels are shown
            int min = datas.size();
            if (min > 3) {
                min = 3;
            }
            for (int i = 0; i < min; i++) {
                CommonTradeListInfo commonTradeListInfo = datas.get(i);
                HomeRecommendSupplyDemandLabelView label = new HomeRecommendSupplyDemandLabelView(getContext());
                label.setName(commonTradeListInfo.getTradeName());
                getHolder().f(R.id.fl, FlexboxLayout.class)
                        .addView(label);
            }
        }
        // Visibility is set even when no labels were added, so an empty list hides a row that an
        // earlier bind left visible.
        getHolder().$(R.id.fl)
                .visible(hasTrade);
    }
}
