/*
 * Builds one mall product cell like the adapter cell, but callers fill it through initView, which
 * returns the view for chaining. Group-buy items show only the fight price; other items take the
 * first non-empty of three price fields. Each chosen price first loses its trailing zeros through
 * BigDecimal, then getPrice splits it into a full-size whole part and a smaller remainder. Whether
 * the member-price label shows also depends on the login state from UserInfoManager.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.math.BigDecimal;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeMallInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.home.R;

/**
 * description：首页分销商城item view
 */
public class HomeMallItemViewV2 extends FrameLayout implements IView<WidgetHolder> {

    private final WidgetHolder mHolder;

    public HomeMallItemViewV2(Context context) {
        super(context);
        // Unlike HomeMallItemView, each constructor calls super directly and repeats the holder
        // setup and init, so a change to setup must be made in all three.
        mHolder = getHolder();
        init(null);
    }

    public HomeMallItemViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public HomeMallItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_mall_item_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Runs data before event setup, the reverse of the sibling views; all three steps are
        // empty, so the order has no effect.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    public HomeMallItemViewV2 initView(HomeMallInfo item) {
        //描述信息只存放图片路径
        getHolder().$(R.id.iv_mall_item)
                .image(item.getDescript());
        getHolder().$(R.id.tv_mall_item)
                .text(item.getGoodsName());
        //商品分销价
        String goodsSalePrice = item.getMemberGoodsPrice();
        //会员分销价
        String businessPrice = item.getMemberPrice();
        //会员水晶价
        String salePrice = item.getPrice();
        //默认0元
        Object defPrice = "0";

        // Only the exact string "1" takes this branch; null or any other value is priced as a
        // normal item.
        if ("1".equals(item.getIsTeam())) {
            //拼团只展示拼团价
            String fightPrice = item.getFightPrice();
            if (!TextUtils.isEmpty(fightPrice)) {
                // If the fight price is empty, the cell keeps the default "0", even when other
                // price fields are set.
                defPrice = getPrice(stripTrailingZeros(fightPrice));
            }
        } else {
            // For example, an empty goodsSalePrice, a businessPrice of "30.00" and a salePrice of
            // "40" give "30" after stripping.
            defPrice = !TextUtils.isEmpty(goodsSalePrice)
                    ? getPrice(stripTrailingZeros(goodsSalePrice))
                    : !TextUtils.isEmpty(businessPrice)
                    ? getPrice(stripTrailingZeros(businessPrice))
                    : !TextUtils.isEmpty(salePrice)
                    ? getPrice(stripTrailingZeros(salePrice))
                    : defPrice;
        }

        // The label shows when a logged-in user views an item whose isTeam is exactly "0", or when
        // either of the first two prices is set. An item with null isTeam and only a salePrice
        // hides it.
        boolean showSale = (UserInfoManager.isLogin() && "0".equals(item.getIsTeam())) || !TextUtils.isEmpty(goodsSalePrice) || !TextUtils.isEmpty(businessPrice);
        //会员水晶价只有登陆后才显示
        //注意：除拼团商品外，其余商品都展示会员水晶价
        getHolder().$(R.id.tv_mall_member_price)
                .visible(showSale ? View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.tv_mall_price)
                .text(defPrice);
        return this;
    }

    /**
     * 去掉价格小数点后面的0
     * @param price String
     * @return String
     */
    private String stripTrailingZeros(String price) {
        // toPlainString avoids exponent form: "100.00" strips to 1E+2 but prints as "100", and
        // "12.50" becomes "12.5". The input must be a number BigDecimal can parse, or the
        // constructor throws NumberFormatException.
        return new BigDecimal(price).stripTrailingZeros().toPlainString();
    }

    /**
     * 大小对比
     * @param priceStr String
     * @return 大小对比
     */
    private SpannableString getPrice(String priceStr) {
        // After stripping, a whole price like "100" has no dot, so the second span is empty and
        // nothing is shrunk; for "12.5" only ".5" shrinks.
        String price = priceStr.split("\\.")[0];
        SpannableString spannableString = new SpannableString(priceStr);
        RelativeSizeSpan priceSizeSpan = new RelativeSizeSpan(1.0f);
        spannableString.setSpan(priceSizeSpan, 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan pointSizeSpan = new RelativeSizeSpan(0.6f);
        spannableString.setSpan(pointSizeSpan, price.length(), priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
