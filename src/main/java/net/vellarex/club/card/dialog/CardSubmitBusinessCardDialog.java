/*
 * Lets the user send a card, either to a friend, which opens the submitter chooser screen, or
 * through the wechat button, which fetches a share image and passes it to ShareUtils. If no card
 * was supplied through setCardDetailsInfo, a click first asks CardPresenter for the card list.
 * onBind then takes the first card and continues the action recorded in mSendType.
 * mCardDetailsInfo and mSendType are the state shared between onClick and onBind. If the user has
 * no cards, the dialog closes and a prompt offers to create one.
 */
package net.vellarex.club.card.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;

public class CardSubmitBusinessCardDialog extends BaseDialog<CommonHolder> {

    /**
     * Set through setCardDetailsInfo, or filled in onBind from the first card of the fetched list.
     */
    private       CardDetailsInfo mCardDetailsInfo;
    /**
     * These two values mark which button was pressed; mSendType starts at 0, which matches
     * neither, so a list result that arrives before any click only stores the card.
     */
    private final int              Send_Wechat = 1;
    private final int              Send_Friend = 2;
    private       int              mSendType   = 0;

    public CardSubmitBusinessCardDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.card_dialog_submit_business_card;
    }

    @Override
    public void initEvent() {
        $(R.id.tv_friend).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_wechat).listener(this);
        $(R.id.fl_root).listener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        int vID = v.getId();
        if (vID == R.id.tv_cancel
            || vID == R.id.fl_root) {
            dismiss();
        } else if (vID == R.id.tv_friend) {
            // The type must be recorded before the request, because onBind reads it to pick the
            // next step.
            mSendType = Send_Friend;
            if (mCardDetailsInfo == null) {
                $(CardPresenter.class).getCardList();
            } else {
                // mCardDetailsInfo is never null in this branch, so its card id is always passed.
                CardRouteUtil.goCardChooseSubmitterActivity(getContext(), mCardDetailsInfo != null ? mCardDetailsInfo.getCardId() : null);
                dismiss();
            }
        } else if (vID == R.id.tv_wechat) {
            // As with the friend button, the type is set first so onBind can continue the share.
            mSendType = Send_Wechat;
            if (mCardDetailsInfo == null) {
                $(CardPresenter.class).getCardList();
            } else {
                $(CardPresenter.class).getCardShareImage(mCardDetailsInfo.getCardId());
            }
            // Unlike the friend branch, this closes the dialog as soon as either request is made;
            // the rest of the flow goes through onBind.
            dismiss();
        }
    }

    @Override
    public boolean onBind(String api, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean isSucceed) {
        // Chooses what to do by the api name of the finished request.
        if ("Get_Card_List".equals(api)) {
            if (data instanceof List) {
                List list_Data = (List) data;
                // Only index 0 is used; with three cards, the first one is sent.
                if (!list_Data.isEmpty()) {
                    // This cast throws ClassCastException if the list holds any other type.
                    mCardDetailsInfo = (CardDetailsInfo) list_Data.get(0);
                    if (mSendType == Send_Friend) {
                        CardRouteUtil.goCardChooseSubmitterActivity(getContext(),
                                mCardDetailsInfo.getCardId());
                        dismiss();
                    } else if (mSendType == Send_Wechat) {
                        // The wechat path asks for the share image next, and its result comes back
                        // here as Get_Card_Share_Image.
                        $(CardPresenter.class).getCardShareImage(mCardDetailsInfo.getCardId());
                    }
                } else {
                    // An empty list closes this dialog and shows a prompt whose right button leads
                    // to creating a card.
                    dismiss();
                    DialogUtils.show(
                            getContext(),
                            R.string.card_emtpy_card_list,
                            "",
                            mSubmitDialogListener,
                            null,
                            R.string.cancel,
                            R.string.card_creat_business_card);
                }
            }
        } else if ("Get_Card_Share_Image".equals(api)) {
            // The result is expected to be an image URL string; any other type is ignored.
            if (data instanceof String) {
                shareCard((String) data);
            }
        }
        // The super implementation's return value is always passed on, whichever api was handled.
        return super.onBind(api, bind, netWorkBindInfo, data, response, isSucceed);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
    }

    public CardSubmitBusinessCardDialog setCardDetailsInfo(CardDetailsInfo cardDetailsInfo) {
        mCardDetailsInfo = cardDetailsInfo;
        // The wechat button's label depends on whether a card was supplied; null selects the
        // default-card text.
        $(R.id.tv_wechat).text(mCardDetailsInfo == null ? ResUtils.getString(R.string.card_submit_default_card_wechat) : ResUtils.getString(R.string.card_submit_wechat));
        return this;
    }

    /**
     * The right button opens the new-card screen, and the left button does nothing.
     */
    private CustomBaseDialogListener mSubmitDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            CardRouteUtil.goCardNewActivity(CardSubmitBusinessCardDialog.this.getContext(), false, "");
        }

        @Override
        public void onLeft(Object data) {

        }
    };

    /**
     * Loads the URL as a bitmap, then shares it with the current card's identity name and card id;
     * both paths that reach here have already set mCardDetailsInfo.
     */
    private void shareCard(String imageURL) {
        // The loading indicator closes in onResourceReady or onLoadFailed; if the load is cleared,
        // it stays open.
        $(LoadingProxy.class).show(false);
        Glide.with(getContext())
                .asBitmap()
                .load(imageURL)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {

                        // The same bitmap is passed for both image arguments.
                        ShareUtils.shareBusinessCard(
                                false,
                                mCardDetailsInfo.getIdentityName(),
                                bitmap,
                                bitmap,
                                mCardDetailsInfo.getCardId(),
                                null);

                        $(LoadingProxy.class).close();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        $(LoadingProxy.class).close();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
