/*
 * Pop-up for choosing a business card type: social is reported as "1", business as "2". Taps on
 * either option, or on the view whose id is view, are handled in onClick. Picking an option first
 * tells the listener, then moves the highlight through changeChooseStatus, then closes the window.
 * The highlight lives in the window's own views, so it stays when the same instance is shown
 * again.
 */
package net.vellarex.club.card.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnChooseBusinessCardTypeListener;

/**
 * @desc:选择名片的类型 1社交版，2商务版
 */
public class CardBusinessHolderPopWindow extends BasePopUpWindow<CommonHolder> {

    /**
     * Optional receiver of the chosen type code; when it is null, a choice still updates the
     * highlight and closes.
     */
    private OnChooseBusinessCardTypeListener mOnChooseBusinessCardTypeListener;

    public CardBusinessHolderPopWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.card_popup_window_business_card_holder;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        setOutsideTouchable(true);
        // Stretches the window to the full screen width.
        setWidth(ResUtils.getScreenWidth());
    }

    @Override
    public void initEvent() {
        $(R.id.tv_business).listener(this);
        $(R.id.tv_social).listener(this);
        $(R.id.view).listener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Tapping view closes the window without a choice: the listener is not called and the
        // highlight stays as it was.
        if (R.id.view == viewId) {
            dismiss();
        } else if (R.id.tv_social == viewId) {
            if (mOnChooseBusinessCardTypeListener != null) {
                // Social is reported as the string "1", not a number.
                mOnChooseBusinessCardTypeListener.onChooseBusinessCardTypeListener("1");
            }
            // The highlight is updated whether or not a listener is set.
            changeChooseStatus(viewId);
            dismiss();
        } else if (R.id.tv_business == viewId) {
            if (mOnChooseBusinessCardTypeListener != null) {
                // Business is reported as the string "2".
                mOnChooseBusinessCardTypeListener.onChooseBusinessCardTypeListener("2");
            }
            changeChooseStatus(viewId);
            dismiss();
        }
    }

    private void changeChooseStatus(int viewId) {
        // Any id other than tv_social counts as business, so the two options always end in
        // opposite states. For example, tv_business gives social the text_2 colour with its icon
        // hidden, and business theme_main with its icon shown.
        boolean isSocial = R.id.tv_social == viewId;
        int value = ResUtils.getColor(isSocial ? R.color.theme_main : R.color.text_2);
        $(R.id.tv_social).textColor(value);
        $(R.id.iv_social).visible(isSocial);
        $(R.id.tv_business).textColor(ResUtils.getColor(!isSocial ? R.color.theme_main : R.color.text_2));
        $(R.id.iv_business).visible(!isSocial);
    }

    /**
     * Returns this for chaining.
     */
    public CardBusinessHolderPopWindow setOnChooseBusinessCardTypeListener(OnChooseBusinessCardTypeListener onChooseBusinessCardTypeListener) {
        mOnChooseBusinessCardTypeListener = onChooseBusinessCardTypeListener;
        return this;
    }
}
