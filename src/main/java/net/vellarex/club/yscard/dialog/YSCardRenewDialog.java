/*
 * Shows a renewal prompt for a YS card. setYSCardInfo stores the card, writes its name and end
 * date into the tip texts, and starts a price request whose result sets both the button label and
 * where a renew tap leads. When a final price is known, the tap opens the pay-confirmation dialog
 * with that price info; otherwise it logs a click event and opens the assistant dialog. mPriceInfo
 * is written only in the getFinalPrice callback, so the renew button depends on that request
 * having been started.
 */
package net.vellarex.club.yscard.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.DateUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 描    述：YS卡续费弹窗
 */
public class YSCardRenewDialog extends BaseDialog<CommonHolder> {

    private YSCardInfoV2 mYSCardInfo;

    /**
     * Result of the last successful price request. It stays null until a request succeeds, and
     * null is handled the same way as "no final price".
     */
    private YSCardInfoV2 mPriceInfo;

    public YSCardRenewDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return R.layout.yscard_dialog_renew;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_renew_dialog_bg).image("https://cdn.example/app/yscard/yscard_ic_dialog_renew_bg_3.png");
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.v_go_renew).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (R.id.iv_close == v.getId()) {
            dismiss();
        } else if (R.id.v_go_renew == v.getId()) {
            // Close this dialog first so that only the follow-up dialog is left on screen.
            dismiss();
            // The assistant path is taken when no request has succeeded yet, or when the last
            // success carried no final price.
            if (null == mPriceInfo || !mPriceInfo.hasFinalPrice()) {
                YsCardLogUtils.sendT246ClickLog();//埋点：续费按钮点击
                $(YSCardAssistantDialog.class).show();
            } else {
                YSCardConfirmPayDialog sYSCardConfirmPayDialog = $(YSCardConfirmPayDialog.class);
                sYSCardConfirmPayDialog.setCardInfo(mPriceInfo).show();
            }
        }
    }

    public YSCardRenewDialog setYSCardInfo(YSCardInfoV2 sYSCardInfo) {
        mYSCardInfo = sYSCardInfo;
        // The price callback only updates the button label, so running it before updateView does
        // not affect the name and date texts.
        getFinalPrice();
        updateView();
        return this;
    }

    private void updateView() {
        String name = mYSCardInfo.getName();
        // The card end time in milliseconds is formatted with the pattern yyyy-MM-dd before it is
        // inserted into the expiry tip.
        String endTimeStr = DateUtils.getTime(mYSCardInfo.getCardEndTimeMillis(), "yyyy-MM-dd");
        $(R.id.tv_renew_member_name).text(ResUtils.getString(R.string.yscard_member_tips_title, name));
        $(R.id.tv_member_expire_tip).text(ResUtils.getString(R.string.yscard_member_expire_tips, endTimeStr));
    }

    /**
     * 重新获取价格
     */
    public void getFinalPrice() {
        // Concatenation converts whatever getId returns into its string form for the request.
        String cardId = "" + mYSCardInfo.getId();
        YSCardPresenter sYSCardPresenter = $(YSCardPresenter.class);
        sYSCardPresenter.getFinalPrice(cardId, new SimpleOnNetWorkCallback() {
            @Override
            public void onFailed(String msgTag, int code, String errorInfo, Response<?> response) {
                // A failure leaves mPriceInfo unchanged, so the label reflects any earlier
                // successful result, or the contact text if there was none.
                updateBtnView();
            }

            @Override
            public void onSuccess(String msgTag, Object model, Response<?> response) {
                // A model of another type is replaced by an empty object, so mPriceInfo is
                // non-null after any success and its hasFinalPrice result chooses the label.
                if (model instanceof YSCardInfoV2) {
                    mPriceInfo = (YSCardInfoV2) model;
                } else {
                    mPriceInfo = new YSCardInfoV2();
                }
                updateBtnView();
            }
        });
    }

    private void updateBtnView() {
        // This is the same test as in the click handler, so the label shows renew exactly when a
        // tap would open payment.
        boolean hasPrice = (null != mPriceInfo && mPriceInfo.hasFinalPrice());
        $(R.id.v_go_renew).text(ResUtils.getString(hasPrice ? R.string.yscard_member_go_renew : R.string.yscard_member_go_contact));

    }
}
