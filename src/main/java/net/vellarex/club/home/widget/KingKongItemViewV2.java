/*
 * Renders one cell of the menu grid: construction inflates the cell layout and runs the empty
 * layout, event and data hooks, and each adapter bind copies an item's image, new-badge flag and
 * name into the cell's image, badge and text views.
 */
package net.vellarex.club.home.widget;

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
import net.vellarex.club.commonhome.bean.KingKongInfo;
import net.vellarex.club.home.R;

public class KingKongItemViewV2 extends FrameLayout implements IView<WidgetHolder>  , IBindView<KingKongInfo.KingKongListInfo, CommonHolder> {

    /**
     * Field initializers run after the FrameLayout constructor and before init(attrs), so the
     * holder is assigned before any hook runs; later getHolder() calls pass it to
     * WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * The one- and two-argument constructors chain here, so init runs once on every construction
     * path.
     */
    public KingKongItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public KingKongItemViewV2(Context context) {
        this(context, null);
    }

    public KingKongItemViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_king_kong_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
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

    /**
     * 金刚区 item 的数据绑定：图标、红点、名称
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, KingKongInfo.KingKongListInfo object) {
        // Each bind rewrites all three views, so a recycled cell does not keep the previous item's
        // icon, badge or label.
        getHolder().$(R.id.iv).image(object.customImage);
        getHolder().$(R.id.bv_red).visible(object.isShowNew);
        getHolder().$(R.id.tv).text(object.name);
    }
}
