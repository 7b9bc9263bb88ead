/*
 * Binds one holiday-poster template as a selectable image card. bindView loads the template image
 * and shows or hides the selection overlay and check icon from isSelect. The constructors inflate
 * the layout through the holder; the init steps are empty, so all content comes from bindView.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberHolidayPosterInfo;

public class ChamberHolidayPosterTemplateView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberHolidayPosterInfo, CommonHolder> {

    /**
     * The field initializer runs after the FrameLayout constructor returns and before init(attrs)
     * in the three-argument constructor.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberHolidayPosterTemplateView(Context context) {
        this(context,null);
    }

    public ChamberHolidayPosterTemplateView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChamberHolidayPosterTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_holiday_poster_template,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View convertView, int position, ChamberHolidayPosterInfo item) {
        getHolder().$(R.id.iv).image(item.getImage());
        // Both selection views follow the same isSelect value, so a selected card shows the
        // overlay and the check icon together.
        getHolder().$(R.id.v_select).visible(item.isSelect());
        getHolder().$(R.id.iv_select).visible(item.isSelect());
    }
}
