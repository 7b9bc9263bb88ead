/*
 * Renders one product cell of the mall grid from a HomeMallInfo: the image, the name, a selling
 * price and a struck-through marketing price. The adapter calls bindView for each row. bindView
 * writes through this view's own WidgetHolder, not the CommonHolder it is handed. Prices pass
 * through getPrice, which keeps the whole-number part at full size and shrinks the rest. The two
 * shorter constructors chain to the three-argument one, which sets up the holder and runs init.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeMallInfo;
import net.vellarex.club.home.R;

/**
 * description：首页分销商城item view
 */
public class HomeMallItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<HomeMallInfo, CommonHolder> {

    private final WidgetHolder mHolder;

    public HomeMallItemView(Context context) {
        this(context, null);
    }

    public HomeMallItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMallItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getHolder runs here while mHolder still holds its default null; the result is stored, so
        // later calls pass that same holder back to WidgetHolder.getHolder.
        mHolder = getHolder();
        // The attributes are passed as init's data, which init never reads; it only runs
        // initLayout, initEvent and initData, and all three are empty here.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_mall_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int itemPosition, HomeMallInfo item) {
        getHolder().$(R.id.iv)
                .image(item.getDescript());
        getHolder().$(R.id.tv_name)
                .text(item.getGoodsName());
        String businessPrice = item.getMemberGoodsPrice();
        String salePrice = item.getMemberPrice();
        String priceStr = item.getPrice();
        // Picks the first non-empty of getMemberGoodsPrice, getMemberPrice and getPrice, in that
        // order, and falls back to the plain string "0". For example, an empty first field,
        // "19.90" and "25.00" shows 19.90.
        Object sale = !TextUtils.isEmpty(businessPrice) ? getPrice(businessPrice) : !TextUtils.isEmpty(salePrice) ? getPrice(salePrice) : !TextUtils.isEmpty(priceStr) ? getPrice(priceStr) : "0";
        // The member-price label shows only when one of the first two fields supplied the price;
        // INVISIBLE keeps its space, so the row layout does not shift.
        boolean showSale = !TextUtils.isEmpty(businessPrice) || !TextUtils.isEmpty(salePrice);
        getHolder().$(R.id.tv_member_price)
                .visible(showSale ? View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.tv_price)
                .text(sale);
        String price = item.getMarketingPrice();
        Object originalPrice = "0";
        // With no marketing price, the original-price field shows a plain "0" without
        // strikethrough.
        if (!TextUtils.isEmpty(price)) {
            SpannableString spannableString = new SpannableString(price);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            originalPrice = spannableString;
        }
        getHolder().$(R.id.tv_original_price)
                .text(originalPrice);
    }

    private SpannableString getPrice(String priceStr) {
        // Text before the first dot is the whole part. For "12.50" that is "12", so the 1.0 span
        // covers 0..2 and the 0.6 span covers ".50" at 2..5.
        String price = priceStr.split("\\.")[0];
        SpannableString spannableString = new SpannableString(priceStr);
        RelativeSizeSpan priceSizeSpan = new RelativeSizeSpan(1.0f);
        spannableString.setSpan(priceSizeSpan, 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan pointSizeSpan = new RelativeSizeSpan(0.6f);
        spannableString.setSpan(pointSizeSpan, price.length(), priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
