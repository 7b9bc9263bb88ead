/*
 * Renders one entry of the playback-speed picker. bindView writes the speed label with an "x"
 * suffix. It gives the row a white rounded background when the entry is selected and a transparent
 * one otherwise. Every lifecycle hook is empty, so all content comes from bindView.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonlive.bean.LiveSpeedInfo;
import net.vellarex.club.live.R;

public class LiveSpeedItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<LiveSpeedInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public LiveSpeedItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute set passed as args is not read by init.
        init(attrs);
    }

    public LiveSpeedItemView(@NonNull Context context) {
        this(context, null);
    }

    public LiveSpeedItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_speed_item, this);
    }

    @NonNull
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
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int type, LiveSpeedInfo item) {
        // getName() is a string resource id; if its text were "1.5", the label would read "1.5x".
        getHolder().$(R.id.tv_speed).text(ResUtils.getString(item.getName()) + "x");
        // Both branches set the background, so a reused row that was once highlighted is cleared
        // when it binds an unselected item.
        if (item.isSelect()) {
            getHolder().$(R.id.fl_root).bgRes(R.drawable.live_shape_2_solid_ffffff);

        } else {
            getHolder().$(R.id.fl_root).bgColor(ResUtils.getColor(R.color.black_00000000));
        }
    }

}
