/*
 * Binds one coupon-type level benefit into an adapter row. bindView parses the benefit's privilege
 * JSON for icon, title and subtitle, and falls back to the benefit's content and detail text when
 * those are empty. With more than one coupon, it fills a container with one
 * YSCardLevelBenefitsCouponItemView per coupon and hides the inline status, price and symbol. With
 * a single coupon, it shows that coupon's amount and status inline. bindTakeData stores an
 * integer, and bindView hides the divider on the row whose position equals it.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonyscard.bean.YSCardLevelBenefitsInfo;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YSCardTextUtils;

/**
 * 等级权益-优惠券模块
 */
public class YSCardLevelBenefitsCouponView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<YSCardLevelBenefitsInfo, CommonHolder>, IBindTakeData<YSCardLevelBenefitsCouponView, Integer> {
    private final WidgetHolder mHolder;
    /**
     * The position whose divider is made invisible. It stays 0 until bindTakeData passes a
     * non-null value, so without that call row 0 has no divider.
     */
    private int mLastPosition;

    public YSCardLevelBenefitsCouponView(Context context) {
        super(context);
        this.mHolder = getHolder();
        init(null);
    }

    public YSCardLevelBenefitsCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();
        init(attrs);
    }

    public YSCardLevelBenefitsCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_level_benefits_coupon, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position,
                         YSCardLevelBenefitsInfo privilege) {
        // The default icon is a color resource. A successfully parsed privilege replaces it, along
        // with the title and subtitle.
        Object mobileConfig = R.color.yellow_FFE0B2;
        String title = "";
        String subtitle = "";
        String privilegeJson = privilege.getPrivilege();
        if (!TextUtils.isEmpty(privilegeJson)) {
            YSCardLevelBenefitsInfo.PrivilegeInfoDTO privilegeInfo = null;
            // A parse exception is swallowed. privilegeInfo stays null, and the content and detail
            // fallbacks below take over.
            try {
                privilegeInfo = (YSCardLevelBenefitsInfo.PrivilegeInfoDTO) GsonUtils.creatObject(privilegeJson,
                        YSCardLevelBenefitsInfo.PrivilegeInfoDTO.class);
            } catch (Exception e) {
            }
            if (privilegeInfo != null) {
                mobileConfig = privilegeInfo.getIcon();
                title = privilegeInfo.getTitle();
                subtitle = privilegeInfo.getSubtitle();
            }
        }
        // icon
        getHolder().$(R.id.iv).image(mobileConfig);
        // 横线分隔
        boolean isSplitLine = position != mLastPosition;

        // 权益名称
        if (TextUtils.isEmpty(title)) {
            // Also covers a parsed JSON whose title is empty.
            title = privilege.getContent();
        }

        // 权益描述
        if (TextUtils.isEmpty(subtitle)) {
            subtitle = privilege.getDetail();
        }

        // 权益名称
        getHolder().$(R.id.tv_name).text(title);

        // 权益描述
        getHolder().$(R.id.tv_content)
                .text(subtitle);

        // 处理状态
        int resString = YSCardTextUtils.getLevelBenefitsCouponText("");
        int color = ResUtils.getColor(R.color.gray_666666);
        // bindView can run again on the same view, so the background is reset before the
        // single-coupon branch may set the gradient. Otherwise an old gradient would carry over.
        getHolder().$(R.id.tv_right).bg(android.R.color.transparent);
        // 清除
        getHolder().$(R.id.ll_item).removeAll();
        boolean isHaveList = false;
        boolean isMore = false;
        // Starts as "0". With no detail or an empty list, the inline price therefore shows 0,
        // because "0" is non-empty.
        String amount = "0";
        YSCardLevelBenefitsInfo.DetailVODTO detail = privilege.getDetailVO();
        String bottomCountTxt = "";
        int style = Typeface.NORMAL;
        String operator = "";
        if (detail != null) {
            // 卡券列表
            List<YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO> benefitCouponInfoList = detail.getBenefitCouponInfoList();
            // isHaveList means at least one coupon and isMore means at least two. Size 1 takes the
            // single branch, and size 3 builds three item rows.
            isHaveList = benefitCouponInfoList != null && !benefitCouponInfoList.isEmpty();
            // 更多的卡券
            isMore = benefitCouponInfoList != null && benefitCouponInfoList.size() > 1;
            if (isMore) {
                // 多个
                int position1 = 1;
                for (int index = 0; index < benefitCouponInfoList.size(); index++) {
                    YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO coupon = benefitCouponInfoList.get(index);
                    if (coupon != null) {
                        coupon.setCustomPosition(position1);
                        position1++;
                        YSCardLevelBenefitsCouponItemView itemView = new YSCardLevelBenefitsCouponItemView(getContext());
                        // Each row gets the benefit id and card id, which it needs for the claim
                        // request and the dialog.
                        itemView.initView(coupon, privilege.getId(), privilege.getCardId());
                        getHolder().$(R.id.ll_item).addView(itemView);
                    }
                }
            } else if (isHaveList) {
                // 单个
                YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO coupon = benefitCouponInfoList.get(0);
                amount = coupon.getAmount();
                String status = coupon.getStatus();
                // 无金额时不显示状态
                if (TextUtils.isEmpty(amount)) {
                    status = "";
                }
                resString = YSCardTextUtils.getLevelBenefitsCouponText(status);
                // Same mapping as YSCardLevelBenefitsCouponItemView.setStatus: "1" gets the theme
                // colour, "0" and "2" get yellow bold on the dark gradient, and anything else
                // keeps the defaults.
                switch (status) {
                    case "1":
                        color = ResUtils.getColor(R.color.theme_main);
                        break;
                    case "0":
                        // 未领取
                    case "2":
                        // 已领取待使用
                        color = ResUtils.getColor(R.color.yellow_E9C78F);
                        Drawable drawable = ResUtils.getDrawable(R.drawable.shape_14_gradient_412c15_2f2315);
                        style = Typeface.BOLD;
                        getHolder().$(R.id.tv_right)
                                .bg(drawable);
                        break;
                }
            }
            // Both counts are read whenever detail exists, whatever the list size.
            bottomCountTxt = detail.getExchangeCount();
            operator = detail.getCouponCount();
        }
        // The coupon container shows only in multi-coupon mode, and the inline status button shows
        // only outside it.
        getHolder().$(R.id.cv_item)
                .visible(isMore);
        // 处理状态
        getHolder().$(R.id.tv_right)
                .visible(!isMore)
                .text(resString)
                .textColor(Integer.valueOf(color))
                .textStyle(style);
        // 可领数量
        boolean isVisible = !TextUtils.isEmpty(operator);
        String bottomCount = null;
        if (isMore) {
            isVisible = !TextUtils.isEmpty(bottomCountTxt) && isVisible;
            bottomCount = String.format(ResUtils.getString(R.string.yscard_level_benefits_count_format3),
                    bottomCountTxt, operator);
        } else {
            bottomCount = ResUtils.getString(R.string.yscard_level_benefits_count_format4,
                    operator);
        }
        getHolder().$(R.id.tv_count).visible(isVisible).text(bottomCount);
        // Symbol and price show only in single mode with a non-empty amount.
        boolean isShowPrice = !TextUtils.isEmpty(amount);
        // 货币符号
        getHolder().$(R.id.tv_currency_symbol)
                .visible(!isMore && isShowPrice);
        // 金额
        getHolder().$(R.id.tv_price).visible(!isMore && isShowPrice)
                .text(amount);

        // 横线分隔
        getHolder().$(R.id.view_spilt_line)
                .visible(!isSplitLine ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public YSCardLevelBenefitsCouponView bindTakeData(Integer takeData, int selectorPosition, View convertView, boolean isSelector) {
        // A null value keeps the previous position.
        if (takeData != null) {
            mLastPosition = takeData;
        }
        return this;
    }
}
