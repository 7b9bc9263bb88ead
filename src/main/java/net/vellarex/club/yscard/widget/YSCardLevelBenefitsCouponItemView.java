/*
 * Shows one coupon row inside a benefit that holds several coupons, and handles taps on its
 * right-hand status button. initView stores the coupon, benefit id and card id in fields that the
 * click handler reads later, so a row does nothing on click until initView has run. A tap while
 * the status is "0" sends a claim request through the presenter; on success it shows a toast and
 * broadcasts an event so the benefit list reloads. A tap while the status is "2" opens a dialog
 * for that coupon instead. Both paths send a click log, and any other status ignores the tap.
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

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonyscard.bean.YSCardLevelBenefitsInfo;
import net.vellarex.club.commonyscard.event.YSCardEvent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.request.YSCardLevelBenefitsCouponRequest;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.dialog.YSCardLevelBenefitsViewCardDialog;
import net.vellarex.club.yscard.utils.YSCardTextUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 等级权益-优惠券模块
 */
public class YSCardLevelBenefitsCouponItemView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Cached holder. Each constructor fills it from getHolder() before init runs, and getHolder
     * hands it back to WidgetHolder.getHolder on later calls.
     */
    private final WidgetHolder mHolder;
    /**
     * Set by initView and read on click. initView also writes the generated title into it through
     * setCustomName, and that title is what the dialog receives.
     */
    private YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO mCoupon;
    private String mInfoId;
    private String mCardId;


    public YSCardLevelBenefitsCouponItemView(Context context) {
        super(context);
        this.mHolder = getHolder();
        init(null);
    }

    public YSCardLevelBenefitsCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();
        init(attrs);
    }

    public YSCardLevelBenefitsCouponItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_level_benefits_coupon_item, this);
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
        // Runs the setup steps in a fixed order. Only initEvent does any work in this class: it
        // wires the status button.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        // Only the status button is registered. onClick still checks the id before acting.
        getHolder().$(R.id.tv_item_right).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_item_right == id) {
            onClickItemView();
        }
    }

    private void onClickItemView() {
        // Guards taps that arrive before initView has bound a coupon.
        if (mCoupon == null) return;
        String id = mCoupon.getId();
        // The request needs both the benefit id and the coupon id. If either is empty, the tap is
        // silently dropped and no log is sent.
        if (TextUtils.isEmpty(mInfoId) || TextUtils.isEmpty(id)) return;
        boolean isReceive = false;

        String status = mCoupon.getStatus();
        // Unclaimed coupon: shows a non-cancelable loading, then posts a request with the coupon
        // id as detail id, the benefit id as id, and target status "2".
        if ("0".equals(status)) {
            isReceive = true;
            getHolder().$(LoadingProxy.class).show(false);
            YSCardLevelBenefitsCouponRequest levelBenefitsCouponRequest = new YSCardLevelBenefitsCouponRequest();
            levelBenefitsCouponRequest.setDetailId(id);
            levelBenefitsCouponRequest.setId(mInfoId);
            levelBenefitsCouponRequest.setStatus("2");
            // Only onSuccess is overridden. It closes the loading, shows a toast and sends
            // Reset_Level_Benefit_List.
            getHolder().$(YSCardPresenter.class).postLevelBenefitsCoupon(levelBenefitsCouponRequest, new SimpleOnNetWorkCallback() {
                @Override
                public void onSuccess(String message, Object object, Response<?> response) {
                    YSCardLevelBenefitsCouponItemView.this.getHolder().$(LoadingProxy.class).close();
                    ToastUtils.showToast(R.string.common_receiving_success);
                    //刷新等级权益列表
                    EventManager.send(YSCardEvent.Reset_Level_Benefit_List);
                }
            });
        } else if ("2".equals(status)) {
            // Claimed coupon: opens the view-card dialog with the coupon id, benefit id, card id
            // and the title that initView stored on the coupon.
            isReceive = true;
            getHolder().$(YSCardLevelBenefitsViewCardDialog.class)
                    .initView(id, mInfoId, mCardId, mCoupon.getCustomName())
                    .show();
        }
        // status is not reassigned after it was read, so the log type matches the branch taken: 1
        // for a claim from "0", 2 for a view from "2".
        if (isReceive) {
            //上报埋点
            YsCardLogUtils.sendT256ClickLog("0".equals(status) ? 1 : 2, id);
        }
    }

    public YSCardLevelBenefitsCouponItemView initView(YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO coupon, String infoId, String cardId) {
        this.mCoupon = coupon;
        this.mInfoId = infoId;
        this.mCardId = cardId;
        // An empty amount blanks the status, so the row falls back to the coming-soon look. For
        // example, amount "" with status "0" gives isUse false, a hidden button and a gray title.
        String amount = coupon.getAmount();
        String status = coupon.getStatus();
        boolean isEmpty = TextUtils.isEmpty(amount);
        if (isEmpty) status = "";


        // True only when both amount and status are non-empty. Price and status text are written
        // only in that case.
        boolean isUse = !TextUtils.isEmpty(status);
        int color;
        if (isUse) {
            // 金额
            color = ResUtils.getColor(R.color.brown_8E590F);
            getHolder().$(R.id.tv_price)
                    .text(amount);

            // 处理状态
            setStatus(status);
        } else {
            // Placeholder rows get a gray title. The price and button are hidden below, so their
            // old text is left untouched.
            color = ResUtils.getColor(R.color.gray_999999);
        }
        getHolder().$(R.id.tv_currency_symbol)
                .visible(isUse);
        getHolder().$(R.id.tv_price)
                .visible(isUse);
        // 处理状态
        getHolder().$(R.id.tv_item_right).visible(isUse);
        // 即将开启
        getHolder().$(R.id.tv_item_coming_soon)
                .visible(!isUse);

        // 标题
        String title = String.format(ResUtils.getString(R.string.yscard_level_benefits_count_format6),
                ResUtils.getString(R.string.yscard_coupon),
                YSCardTextUtils.numberToChinese(coupon.getCustomPosition()));
        // The title is built from the coupon label and the Chinese numeral of the position that
        // YSCardLevelBenefitsCouponView assigned, starting at 1. It is written back so the click
        // dialog can show it.
        coupon.setCustomName(title);
        getHolder().$(R.id.tv_item_name)
                .text(title)
                .textColor(Integer.valueOf(color));
        // Returns this so the parent can create, fill and add the row in one expression.
        return this;
    }

    /**
     * 处理状态
     *
     * @param status
     */
    private void setStatus(String status) {
        // 处理状态
        int resString = YSCardTextUtils.getLevelBenefitsCouponText(status);
        // Defaults are gray text, normal weight and a transparent background. Only "1", "0" and
        // "2" change them, so any other status keeps the defaults. status is never null here,
        // because initView calls this only when it is non-empty, and a switch on a null String
        // throws.
        int color = ResUtils.getColor(R.color.gray_666666);
        int style = Typeface.NORMAL;
        // The background is cleared before the switch, so "1" and unknown statuses end up with no
        // background.
        getHolder().$(R.id.tv_item_right).bg(android.R.color.transparent);
        switch (status) {
            // "1" changes only the text colour, to the theme colour.
            case "1":
                color = ResUtils.getColor(R.color.theme_main);
                break;
            // "0" falls through to "2": both get yellow bold text on the dark gradient, which
            // marks the button as tappable in onClickItemView.
            case "0":
                // 未领取
            case "2":
                // 已领取待使用
                color = ResUtils.getColor(R.color.yellow_E9C78F);
                Drawable drawable = ResUtils.getDrawable(R.drawable.shape_14_gradient_412c15_2f2315);
                style = Typeface.BOLD;
                getHolder().$(R.id.tv_item_right)
                        .bg(drawable);
                break;
        }
        getHolder().$(R.id.tv_item_right).text(resString)
                .textColor(Integer.valueOf(color))
                .textStyle(style);
    }
}
