/*
 * One entry in a row of service shortcuts. bindView copies a KingKongServeInfo's name, icon and
 * background drawable onto the inflated layout. It then sets the root's side margins from the
 * item's position and the list size passed in through IBindView2.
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
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.KingKongServeInfo;
import net.vellarex.club.home.R;

public class HomeServeItemView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView2<KingKongServeInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeServeItemView(Context context) {
        this(context, null);
    }

    public HomeServeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeServeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_serve_item, this);
    }

    @Override
    public void init(Object attrs) {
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

    /**
     * Margins are set on every bind so that recycled items pick up their new position. Example
     * with size 4: position 0 gets left 16 and right 0, positions 1 and 2 get left 10 and right 0,
     * and position 3 gets left 10 and right 16. A single item (size 1) gets 16 on both sides.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View item, int position, KingKongServeInfo rawData, int size) {
        getHolder().$(R.id.tv_serve)
                .text(rawData.name);
        getHolder().$(R.id.iv_icon)
                .image(rawData.icon);
        // bg is an id resolved through ResUtils.getDrawable before it is applied, while icon is
        // handed straight to the image call.
        getHolder().$(R.id.ll_root)
                .bg(ResUtils.getDrawable(rawData.bg));
        // wider outer margins on the first and last items
        getHolder().$(R.id.ll_root)
                .marginLeftDp(position == 0
                        ? 16
                        : 10)
                .marginRightDp(size == (position + 1)
                        ? 16
                        : 0);
    }
}
