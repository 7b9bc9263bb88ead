/*
 * Shows one media partner in a list by loading the partner's logo from SDEPTopicMediumInfo into
 * the row image. Its root layout comes from WidgetHolder.initRootView with
 * sdep_widget_media_partners_item. Its init hooks do nothing beyond running in layout, data, event
 * order.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPTopicMediumInfo;
import net.vellarex.club.sdep.R;

public class SDEPMediaPartnersItemView extends RelativeLayout implements IView<WidgetHolder>
, IBindView<SDEPTopicMediumInfo, CommonHolder> {
    /**
     * Not final, unlike the sibling widgets, but only assigned here. The initializer runs before
     * init because Java runs field initializers right after super(...).
     */
    private WidgetHolder mHolder = getHolder();

    public SDEPMediaPartnersItemView(Context context) {
        this(context, null);
    }

    public SDEPMediaPartnersItemView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, the shorter ones passing null attrs and style 0, so init runs
     * once per instance.
     */
    public SDEPMediaPartnersItemView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_media_partners_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void init(@Nullable @org.jetbrains.annotations.Nullable Object param) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SDEPTopicMediumInfo item) {
        // Binding sets just the logo image, so partner rows differ only by that image.
        getHolder().$(R.id.iv_header_bg).image(item.getLogo());

    }
}
