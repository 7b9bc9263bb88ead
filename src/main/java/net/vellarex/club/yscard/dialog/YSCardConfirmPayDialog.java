/*
 * A bottom dialog that confirms the purchase of a membership card. Callers pass the card with
 * setCardInfo, and show() then fills the price, discount, icon and description from it. Paying
 * asks the presenter for an order and passes the returned order JSON to the WeChat pay helper. The
 * pay callback maps the outcome to codes 1, 2 and 3 for disposePayResult. mPayInfo is shared
 * between the order step and the result step: it supplies the order id that is removed when a
 * payment fails or is cancelled.
 */
package net.vellarex.club.yscard.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.xgr.easypay.callback.IPayCallback;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.event.YSCardEvent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.request.YSCardPaySuccessRequestV2;
import net.vellarex.club.commonysh.utils.PayUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.data.YSCardResources;
import net.vellarex.club.yscard.utils.YSCardDataUtils;
import net.vellarex.club.yscard.utils.YSCardToastUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 文件描述：确认支付弹窗
 */
public class YSCardConfirmPayDialog extends BaseDialog<CommonHolder> {
    //卡片信息
    private YSCardInfoV2 mCardInfo;
    /**
     * Holds the order JSON from the last order response, or an empty object when the response was
     * not a JsonObject. disposePayResult reads it for logging and for the order id.
     */
    private JsonObject mPayInfo;
    //支付回调
    private final IPayCallback mPayCallback = new IPayCallback() {
        @Override
        public void success() {
            disposePayResult(1);
        }

        @Override
        public void failed(int i, String s) {
            disposePayResult(2);
        }

        @Override
        public void cancel() {
            disposePayResult(3);
        }
    };

    public YSCardConfirmPayDialog(Context context) {
        super(context,R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.yscard_dialog_confirm_pay;
    }

    @Override
    public void initLayout() {
        //获取NavigationBar高度
        float bottomHeight = ResUtils.getCurrentNavigationBarHeight()+ResUtils.dpToPx(10);
        $(R.id.tv_pay).marginBottomPx(bottomHeight);
        $(R.id.v_pay_buttom).paddingBottomPx(bottomHeight);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_close,R.id.tv_pay);
    }

    @Override
    public void initData() {

    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, so each showing rebuilds the views from the current mCardInfo.
        // setCardInfo must therefore be called before show.
        updateView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        } else if (R.id.tv_pay == id) {
            //购买
            payAtOnce();
        }
    }

    //设置卡片信息
    public YSCardConfirmPayDialog setCardInfo(YSCardInfoV2 card){
        this.mCardInfo = card;
        // Returns the dialog so calls can be chained, as in setCardInfo(card).show().
        return this;
    }

    //更新View
    public void updateView(){
        // A null card leaves the views as they were.
        if(null == mCardInfo){
            //没有数据
            return;
        }
        //判断是否是新开卡
        boolean isNewOpen = !mCardInfo.hadCard();
        //等级
        int level = mCardInfo.getLevel();
        //最终价格（显示用）
        String finalPrice = YSCardDataUtils.transPriceIntegerIfNoDecimals(mCardInfo.getFinalPrice());
        SpannableString priceString = buildPriceSpanString(finalPrice);
        //优惠价（显示用）
        String preferentialPrice = YSCardDataUtils.transPriceIntegerIfNoDecimals(mCardInfo.getPreferentialPrice());
        //优惠价格显示文字
        String discountPriceString = ResUtils.getString(R.string.yscard_discount_price,preferentialPrice);
        //开卡或续费说明
        int opoResource = isNewOpen? R.string.yscard_pay_introduction : R.string.yscard_renew_introduction;

        // The level indexes the icon array directly. A level outside its bounds throws
        // ArrayIndexOutOfBoundsException.
        $(R.id.iv_card).image(YSCardResources.Pay_Dialog_Member_Icons[level]);
        $(R.id.tv_price).text(priceString);
        $(R.id.tv_discount_price).text(discountPriceString);
        $(R.id.tv_card_cover_name).text(mCardInfo.getName());
        $(R.id.tv_card_name).text(mCardInfo.getName());
        // A user without a card sees the opening description; an existing holder sees the renewal
        // one.
        $(R.id.tv_pay_introduction).text(opoResource);
        //有打折
        $(R.id.tv_discount_price).visible(mCardInfo.hasDiscount());
    }

    //创建spanString
    private SpannableString buildPriceSpanString(String priceString){
        // The formatted string is assumed to be a one-character currency symbol followed directly
        // by the price. For price "99" the symbol span is [0,1) at 13sp and the price span is
        // [1,3) at 26sp. If the string is shorter than the price length plus 1, setSpan throws.
        SpannableString textView = new SpannableString(ResUtils.getString(R.string.yscard_rmb_count,priceString));
        textView.setSpan(new AbsoluteSizeSpan(13,true),0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置1号字体大小
        textView.setSpan(new StyleSpan(Typeface.NORMAL),0, 1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//不加粗
        textView.setSpan(new AbsoluteSizeSpan(26,true),1, priceString.length() + 1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置价格字体大小
        return textView;
    }

    //购买
    private void payAtOnce(){
        //购买类型
        int buyType = 1;
        //当前终端
        int terminal = 2;
        //购买数量（1 单笔）
        int count = 1;
        // Uses fixed values: terminal 2, count 1, buy type 1. mCardInfo must be set, and the user
        // id must parse as an int, otherwise parseInt throws NumberFormatException.
        YSCardPaySuccessRequestV2 params = new YSCardPaySuccessRequestV2(terminal,mCardInfo.getId(), UserInfoManager.getKdOpenId(),UserInfoManager.getToken(),count,buyType,Integer.parseInt(UserInfoManager.getId()));
        // Only success is handled. When the order arrives, its data goes straight to
        // startThirdPay.
        $(YSCardPresenter.class).getBuyYSCardOrderV2(params, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String msg, Object data, Response<?> response) {
                //开启第三方支付
                startThirdPay(data);
            }
        });
        //点击dialog购买卡项
        YsCardLogUtils.sendT061ClickLog(GsonUtils.creatJsonString(params));
    }

    //调起微信支付
    private void startThirdPay(Object payInfo){
        //拿到订单
        if(payInfo instanceof JsonObject){
            mPayInfo = (JsonObject) payInfo;
        }else {
            // Data that is not a JsonObject becomes an empty object, and the pay helper is still
            // called with it.
            mPayInfo = new JsonObject();
        }

        try {
            PayUtils.wechatPay(getActivityData(),mPayInfo,mPayCallback);
        } catch (Exception e) {
            YSCardToastUtils.showCancelPay();
            LogUtils.e(this,e.toString());
        }
    }

    /**
     * 支付结果
     * @param result 1 成功 2 失败 3 取消
     */
    private void disposePayResult(int result){
        //发送埋点
        YsCardLogUtils.sendT188ClickLog(result,mPayInfo,mCardInfo);

        // On success: a toast, a pay-success event carrying the card, and then the dialog is
        // dismissed.
        if(result == 1){
            YSCardToastUtils.showBuySuccess();
            EventManager.send(YSCardEvent.Card_Pay_Success,mCardInfo);
            dismiss();
        }else if(result == 2){
            YSCardToastUtils.showCancelPay();
            $(YSCardPresenter.class).removeUnPayYSCardOrderV2(PayUtils.getOrderId(mPayInfo));
        }else if(result == 3){
            YSCardToastUtils.showCancelPay();
            $(YSCardPresenter.class).removeUnPayYSCardOrderV2(PayUtils.getOrderId(mPayInfo));
        }
    }

}
