/*
 * Draws one first-level guest category in a selectable list, with its name and a count. bindView
 * switches the whole look on SDEPTabInfo.isClicked. A clicked tab gets a white background and a
 * larger, purple, bold name. An unclicked tab gets a grey background and a smaller, regular, dark
 * name. The count badge is shown only for positive counts.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPTabInfo;
import net.vellarex.club.sdep.R;

public class SDEPGuestClassifySelectView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPTabInfo, CommonHolder> {
    /**
     * mHolder is final and assigned once here, but it is still null while its own initializer
     * calls getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public SDEPGuestClassifySelectView(Context context) {
        this(context, null);
    }

    public SDEPGuestClassifySelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPGuestClassifySelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_guest_classify_select, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SDEPTabInfo data) {
        // Background, size, color and typeface are each set for both states, so a reused view
        // matches its current tab.
        boolean isClicked = data.isClicked();
        getHolder().$(R.id.cl).bgColor(ResUtils.getColor(
                isClicked ? R.color.white_FFFFFF : R.color.gray_F6F6F6));
        getHolder().$(R.id.tv_name).text(data.getFirstLabelName())
                .textSize(isClicked ? 16 : 13).textColor(ResUtils.getColor(isClicked ?
                R.color.purple_872FF9 : R.color.black_333333));
        // Bold versus regular is applied on the TextView fetched from the holder, separately from
        // the chained calls above.
        TextView textView = getHolder().f(R.id.tv_name, TextView.class);
        textView.setTypeface(isClicked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // A count of 0 or below hides the badge; for example, 5 shows "5" and 0 shows nothing.
        int count = data.getCount();
        getHolder().$(R.id.tv_count).text(String.valueOf(count))
                .visible(count > 0);
    }

}
