/*
 * Shows a fee summary before a ticket purchase. The caller fills it through setTotalPrice and
 * setTicketPriceAndCount and registers a listener. Taps on close, on the root background and on
 * order detail dismiss it, while submit is forwarded to the listener and leaves the dialog open.
 */
package net.vellarex.club.activity.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.listener.OnActivityTicketPriceDetailDialogListener;

public class ActivityTicketPriceDetailDialog extends BaseDialog<CommonHolder> {

    private OnActivityTicketPriceDetailDialogListener mListener;

    public ActivityTicketPriceDetailDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initLayout() {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_dialog_ticket_price_detail;
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_close, R.id.fl_root, R.id.tv_order_detail, R.id.tv_submit);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Tapping the root area outside the content closes the dialog the same way as the close
        // icon.
        if (R.id.iv_close == id || R.id.fl_root == id|| R.id.tv_order_detail == id) {
            dismiss();
        } else if (R.id.tv_submit == id) {
            // Submit does not dismiss here, so closing afterwards is up to the listener; with no
            // listener the tap does nothing.
            if (mListener != null) {
                mListener.onSubmit();
            }
        }
    }

    /**
     * 设置总价
     *
     * @param price
     */
    public void setTotalPrice(String price) {

        String ssb0 = ResUtils.getString(R.string.common_currency_symbol) + price;

        SpannableString span = new SpannableString(ssb0);

        AbsoluteSizeSpan dipSpan = new AbsoluteSizeSpan(12, true);

        span.setSpan(dipSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        CommonHolder holder2 = $(R.id.tv_price);
        // tv_price receives the price string exactly as passed in.
        holder2.text(price);

    }

    /**
     * 设置单价个数
     *
     * @param unitPice
     * @param count
     */
    public void setTicketPriceAndCount(String unitPice, int count) {


        CommonHolder holder = (CommonHolder) getHolder().$(R.id.tv_unit_price);
        // The unit price gets the currency symbol from resources, and the count is shown as, for
        // example, "x3".
        holder.text(ResUtils.getString(R.string.common_rmb_symbol) + unitPice);

        CommonHolder holder1 = (CommonHolder) getHolder().$(R.id.tv_ticket_count);
        holder1.text("x" + count);

    }

    /**
     * Optional; if it is never set, submit taps are ignored.
     */
    public void setOnActivityTicketPriceDetailDialogListener(OnActivityTicketPriceDetailDialogListener listener) {
        mListener = listener;
    }
}
