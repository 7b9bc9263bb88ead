/*
 * Reminder banner for received business cards. setRemindData fills the reminder text with the card
 * name, colours its middle with the theme colour and makes the banner visible. Tapping the banner
 * or its text hides the iv_circle indicator and opens the message assistant screen with "Id_Card".
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;

public class CardReceiveBusinessCardRemindView extends FrameLayout implements IView<WidgetHolder>,View.OnClickListener{
    private final WidgetHolder mHolder=getHolder();

    public CardReceiveBusinessCardRemindView(Context context) {
        this(context, null);
    }

    public CardReceiveBusinessCardRemindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardReceiveBusinessCardRemindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_receive_business_card_remind, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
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
        getHolder().$(R.id.cl_remind).listener(this);
        getHolder().$(R.id.tv_remind).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.cl_remind == id || R.id.tv_remind == id) {
            // The indicator is hidden before navigation, and nothing in this class shows it again.
            getHolder().$(R.id.iv_circle).visible(false);
            MessageRouteUtil.goMessageLittleAssistantActivity(getContext(), "Id_Card");
        }
    }

    public void setRemindData(String cardName) {
       String hint = ResUtils.getString(R.string.card_receive_business_card_remind,cardName);
       // The span runs from index 3 to length minus 3, so the formatted string must be at least 6
       // characters long; a 20-character hint colours indices 3 to 16. SPAN_EXCLUSIVE_INCLUSIVE
       // lets text inserted at the span's end take the colour.
       SpannableString msp =new SpannableString(hint);
       // highlight the text between the fixed three-character prefix and suffix
       msp.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)),3,hint.length()-3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getHolder().$(R.id.tv_remind).text(msp);
        // The banner becomes visible only here, after its text is set.
        getHolder().$(R.id.cl_remind).visible(true);
    }
}
