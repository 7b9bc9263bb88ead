/*
 * Renders one supply/demand entry. bindView sets the tag image, title, city, cooperation amount, a
 * divider and a cover image from a HomeSupplyDemandModuleInfo. It decides each element's
 * visibility from whether its text or URL is empty, and the view keeps no state besides its
 * holder.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeSupplyDemandModuleInfo;
import net.vellarex.club.home.R;

/**
 * 供求通 item
 */
public class HomeSupplyDemandItemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<HomeSupplyDemandModuleInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeSupplyDemandItemView(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs once whichever
        // constructor is used.
        this(context, null);
    }

    public HomeSupplyDemandItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSupplyDemandItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.home_widget_supply_demand_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object config) {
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
    public void bindView(CommonHolder holder, int layoutId, View itemView, int position, HomeSupplyDemandModuleInfo item) {
        // 1 为供应，否则为需求
        getHolder().$(R.id.iv_supply_demand).image((1 == item.getTarType()) ? R.drawable.common_ic_supply_tag : R.drawable.common_ic_demand_tag);
        getHolder().$(R.id.tv_name).text(item.getTitle());

        String city = item.getCity();
        boolean isEmptyCity = TextUtils.isEmpty(city);
        CommonHolder cityHolder = getHolder().$(R.id.tv_city).text(city);
        // An empty city is made INVISIBLE rather than GONE, so it still keeps its space in the
        // row.
        cityHolder.visible(isEmptyCity?View.INVISIBLE:View.VISIBLE);

        String offerPrice = null;
        String money = item.getMoney();
        // The amount is formatted only when money is non-empty; otherwise offerPrice stays null
        // and the amount view is hidden below.
        if (!TextUtils.isEmpty(money)) {
            money = net.vellarex.club.commonysh.utils.TextUtils.getSupplyDemandMoneyValue(money);
            offerPrice = ResUtils.getString(R.string.common_cooperate_amount_format, money);
        }

        boolean isEmptyOfferPrice = TextUtils.isEmpty(offerPrice);
        getHolder().$(R.id.tv_cooperate_amount).text(offerPrice).visible(!isEmptyOfferPrice);

        // The divider needs both neighbors: with city "A" and an empty money field, the amount is
        // hidden and so is the divider.
        getHolder().$(R.id.view_spilt_line).visible(!isEmptyCity && !isEmptyOfferPrice);

        String coverUrl = item.getCoverUrl();
        // The cover image view is hidden when the item has no URL.
        getHolder().$(R.id.iv).image(coverUrl).visible(!TextUtils.isEmpty(coverUrl));
    }
}
