/*
 * Binds one CardChamberInfo into a list row: logo image, chamber name, a member-count line built
 * from a string format with the count coloured, and the member's post. The adapter calls bindView
 * for each position, and it writes into child views reached through the WidgetHolder.
 */
package net.vellarex.club.card.widget;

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

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardChamberInfo;

public class CardChamberItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CardChamberInfo, CommonHolder> {
    /**
     * Set from getHolder() after the FrameLayout constructor returns but before the constructor
     * body calls init(attrs), so the holder exists by the time init runs.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardChamberItemView(Context context) {
        this(context, null);
    }

    public CardChamberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardChamberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.card_widget_chamber_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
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

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardChamberInfo item) {
        getHolder().$(R.id.iv).image(item.getSystemLogo());
        getHolder().$(R.id.tv_name).text(item.getChamberName());

        String s = item.getChamberNum();
        // An empty or null count falls back to "0", so the format call and the span bounds below
        // have a non-empty value.
        if (TextUtils.isEmpty(s)) {
            s = "0";
        }

        String text = String.format(ResUtils.getString(R.string.common_members_registered_format), s);
        // The colour span starts at fixed index 3 and ends at s.length() + 5, so it relies on the
        // count sitting at a fixed place in the formatted string; for s = "12" it covers
        // characters 3 to 6 (end 7 exclusive).
        SpannableString span = new SpannableString(text);
        // highlight the member count inside the formatted text
        span.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.black_333333)), 3, s.length() + 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        getHolder().$(R.id.tv_member).text(span);
        getHolder().$(R.id.tv_post).text(item.getMemberPost());
    }
}
