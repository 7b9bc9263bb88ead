/*
 * Renders one joined-chamber entry as a list row. The framework inflates
 * interpersonal_widget_chamber_item into this FrameLayout, and bindView fills the avatar and name
 * views from a JoinedChamberLstDTO. Construction runs init, which calls initLayout, initEvent and
 * initData in that order. All three are empty, so the row does all of its work in bindView.
 */
package net.vellarex.club.interpersonal.widget;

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
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.interpersonal.R;

public class InterpersonalChamberItemViewV2 extends FrameLayout implements IView<WidgetHolder>, IBindView<InterpersonalInfo.JoinedChamberLstDTO, CommonHolder> {

    /**
     * Field initializers run before the constructor body, so the holder is assigned before the
     * three-argument constructor calls init(attrs).
     */
    private final WidgetHolder mHolder = getHolder();

    public InterpersonalChamberItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public InterpersonalChamberItemViewV2(Context context) {
        this(context, null);
    }

    public InterpersonalChamberItemViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_chamber_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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

    /**
     * Looks the views up through this view's own holder rather than the CommonHolder passed in.
     * The avatar is made visible on every bind.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int itemViewType, InterpersonalInfo.JoinedChamberLstDTO item) {
        getHolder().$(R.id.iv_avatar)
                .image(item.getSystemLogo())
                .visible(true);
        getHolder().$(R.id.tv_name)
                .text(item.getName());
    }

    @Override
    public void initData() {

    }
}
