/*
 * Renders one selectable label chip for an organization the user has joined. bindView shows the
 * organization name and swaps the chip's background and text colour by the item's select flag. It
 * shares the holder and init-hook setup of the dynamic item widgets, except that init runs
 * initData before initEvent.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.dynamic.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

public class DynamicLabelItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberSocialOrganizationMyJoinListInfo.ListDTO, CommonHolder> {

    public DynamicLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicLabelItemView(Context context) {
        this(context, null);
    }

    public DynamicLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Set after the RelativeLayout constructor and before init, while mHolder is still null.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_label_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object initData) {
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
    public void initData() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ChamberSocialOrganizationMyJoinListInfo.ListDTO itemData) {
        boolean select = itemData.isSelect();
        // Fetches the view as a typed TextView so its background can be set directly, which the
        // holder's chained calls below don't do.
        TextView tv = getHolder().f(R.id.tv, TextView.class);
        // A selected label gets the filled f93809 shape with white text; an unselected one gets
        // the ffffff shape with theme_main text.
        tv.setBackgroundResource(select ? R.drawable.shape_4_solid_f93809 : R.drawable.shape_4_solid_ffffff);
        getHolder().$(R.id.tv).text(itemData.getChamberName())
                .textColor(select ? ResUtils.getColor(R.color.white_FFFFFF) : ResUtils.getColor(R.color.theme_main));
    }

}
