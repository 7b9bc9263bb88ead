/*
 * Text view used as an adapter item that shows one attachment's file name in small blue text, with
 * its padding and style fixed in the constructor.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionAttachmentInfo;
import net.vellarex.club.investment.R;

public class InvestmentAttachmentView extends AppCompatTextView implements IBindView<ChamberInvestmentPromotionAttachmentInfo, CommonHolder> {

    public InvestmentAttachmentView(Context context) {
        super(context);
        // Sets 16dp padding on the left and right and 6dp on top; the bottom is 0, so rows stack
        // tightly.
        int padding = 16;
        setPadding(
                (int) ResUtils.dpToPx(padding),
                (int) ResUtils.dpToPx(6),
                (int) ResUtils.dpToPx(padding),
                0);
        setTextColor(ResUtils.getColor(R.color.blue_1A72D0));
        // The single-float setTextSize form takes scaled pixels, so the text is 12sp.
        setTextSize(12.0f);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int group, ChamberInvestmentPromotionAttachmentInfo item) {
        // Only the file name is shown; the other bindView arguments are ignored.
        setText(item.getFileName());
    }
}
