/*
 * Binds one income record onto an inflated item layout. bindView reads the record's type code and
 * sets a title, the copy control's visibility, a signed amount, an optional card with a label and
 * an arrival line, a timestamp and a reason line. Codes 4 and 5 get a fixed title and no card.
 * Code 8 gets a fixed title and a card built from its level and card name. Every other code gets
 * an order-number title and a card built from the record's image and goods name. getLabelText and
 * getCardIcon supply the label resource and the card image address.
 */
package net.vellarex.club.appwallet.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.math.BigDecimal;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.bean.WalletMallMyIncomeInfo;

/**
 * Description : 我的界面推荐布局
 * PackageName : net.vellarex.club.appwallet.widget
 */
public class WalletMyIncomeRecommendView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<WalletMallMyIncomeInfo, CommonHolder>{
    private final WidgetHolder mHolder;

    /**
     * Keeps the holder returned by getHolder before init runs, so every later getHolder call
     * passes that stored holder back to WidgetHolder.
     */
    public WalletMyIncomeRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public WalletMyIncomeRecommendView(Context context) {
        this(context, null);
    }

    public WalletMyIncomeRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.wallet_widget_my_income_recommend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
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

    /**
     * Writes every widget on each call, and each branch sets both text and visibility, so nothing
     * from an earlier bind is left showing.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WalletMallMyIncomeInfo data) {
        String src = data.getType();
        Object title;
        boolean isCopyShow;
        // The title is either a string resource id or an already formatted String, so it is held
        // as Object and handed to text() unchanged.
        if ("4".equals(src)) {
            title = R.string.wallet_my_income_name4;
            isCopyShow = false;
        } else if ("5".equals(src)) {
            title = R.string.wallet_my_income_name5;
            isCopyShow = false;
        } else if (!"8".equals(src)) {
            String subOrderSn = data.getSubOrderSn();
            String orderNumber = ResUtils.getString(R.string.wallet_order_number_format, subOrderSn);
            // Stores the raw sub-order number on the copy control, separate from the formatted
            // title, so the tag holds only the number.
            getHolder().$(R.id.tv_copy).tag(subOrderSn);
            title = orderNumber;
            isCopyShow = true;
        } else {
            title = R.string.wallet_my_income_name8;
            isCopyShow = false;
        }
        getHolder().$(R.id.tv_title).text(title);
        getHolder().$(R.id.tv_copy).visible(Boolean.valueOf(isCopyShow));

        // Null amounts show as "0". Otherwise trailing zeros are stripped and plain notation is
        // used, so 12.500 becomes "12.5". Only amounts above zero are wrapped in wallet_add_money,
        // so zero and negative values keep their own text. floatValue is used only for that sign
        // test.
        BigDecimal exp = data.getExpenditureIncome();
        String newInc;
        if (exp != null) {
            float newEx = exp.floatValue();
            newInc = exp.stripTrailingZeros().toPlainString();
            if (newEx > 0) {
                newInc = ResUtils.getString(R.string.wallet_add_money, newInc);
            }
        } else {
            newInc = "0";
        }
        getHolder().$(R.id.tv_price).text(newInc);

        boolean isOnlyshareShow;
        // Codes 4 and 5 hide the card, the label and the card container. All other codes show
        // them.
        if (!"4".equals(src) && !"5".equals(src)) {
            String cardUrl = data.getImg();
            String cardName = data.getGoodsName();
            String delayTime;
            SpannableString stateStr;
            // Code 8 replaces the image and name with the level-based icon and the card name, and
            // adds a coloured arrival line when a delay time is present.
            if ("8".equals(src)) {
                cardUrl = getCardIcon(data.getLevel());
                cardName = data.getCardName();
                delayTime = data.getDelayTime();
                if (!TextUtils.isEmpty(delayTime)) {
                    stateStr = new SpannableString(ResUtils.getString(R.string.wallet_estimated_arrival_format, delayTime));
                    // The colour starts at index 2 and spans delayTime.length()+1 characters, so
                    // it relies on the formatted string placing the value at that offset. For
                    // delayTime "12" the span covers indices 2 to 5, end exclusive.
                    stateStr.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)), 2, 3+delayTime.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    stateStr = null;
                }
            } else {
                delayTime = null;
                stateStr = null;
            }
            getHolder().$(R.id.iv).image(cardUrl);
            getHolder().$(R.id.tv_name).text(cardName);
            // The subtitle is visible only when a delay time exists, which can happen only for
            // code 8. Other codes get null text and stay hidden.
            getHolder().$(R.id.tv_subtitle).text(stateStr).visible(Boolean.valueOf(!TextUtils.isEmpty(delayTime)));
            isOnlyshareShow = true;
        } else {
            isOnlyshareShow = false;
        }

        // getLabelText returns null for codes it doesn't map, so those rows get a null label even
        // though it is made visible.
        getHolder().$(R.id.tv_label).text(getLabelText(src)).visible(Boolean.valueOf(isOnlyshareShow));
        getHolder().$(R.id.cv).visible(Boolean.valueOf(isOnlyshareShow));
        getHolder().$(R.id.tv_time).text(data.getCreatedTs());

        // A non-empty remark takes priority and keeps the theme colour. Only when the remark is
        // empty does code 7 fall back to a fixed reason in yellow. Otherwise the line is hidden.
        String remark = data.getRemark();
        Object subTitleObj = null;
        int brandColorId = R.color.theme_main;
        if (!TextUtils.isEmpty(remark)) {
            subTitleObj = ResUtils.getString(R.string.wallet_reason_format, remark);
        } else if ("7".equals(src)) {
            brandColorId = R.color.yellow_FAA140;
            subTitleObj = R.string.wallet_my_income_reason7;
        }
        getHolder().$(R.id.tv_content).text(subTitleObj)
                .textColor(Integer.valueOf(ResUtils.getColor(brandColorId)))
                .visible(Boolean.valueOf(subTitleObj != null));
    }

    /**
     * Maps a type code to a label string resource. Codes 6 and 7 share the same label, and
     * unmapped codes, including 4 and 5, return null.
     */
    private Object getLabelText(String type) {
        if ("1".equals(type)) {
            return R.string.common_share;
        } else if ("2".equals(type)) {
            return R.string.wallet_fission;
        } else if ("3".equals(type)) {
            return R.string.wallet_self_purchase;
        } else if ("6".equals(type)) {
            return R.string.wallet_collect_likes_activity;
        } else if ("7".equals(type)) {
            return R.string.wallet_collect_likes_activity;
        } else if ("8".equals(type)) {
            return R.string.wallet_my_income_label8;
        }
        return null;
    }

    /**
     * 等级对应的卡片图标地址
     * @param level 等级
     * @return 图标地址
     */
    private String getCardIcon(String level) {
        // Builds the icon address by concatenating the level into a fixed pattern. A null level is
        // inserted as the text "null".
        return "https://static.example/app/yscard/yscard_ic_pay_icon_v" + level + ".png";
    }
}
