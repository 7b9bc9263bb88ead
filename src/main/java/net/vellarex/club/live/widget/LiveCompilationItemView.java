/*
 * Binds one LiveInfo into a row of the compilation list: cover, name, duration, and a background
 * that highlights the entry marked current. All setup hooks are empty. Each of the four views is
 * set on every bind, so a recycled row is fully overwritten by the next item.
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
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.live.R;

public class LiveCompilationItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<LiveInfo, CommonHolder> {
    private WidgetHolder mHolder;

    public LiveCompilationItemView(@NonNull Context context) {
        this(context, null);
    }

    public LiveCompilationItemView(@NonNull Context context,
                                   @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCompilationItemView(@NonNull Context context,
                                   @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater mInflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.live_widget_compilation_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, LiveInfo item) {
        // Passes live_ic_compilation_cover_default along with the cover URL as the image's default
        // drawable.
        getHolder().$(R.id.iv_cover)
                .imageDefault(item.getCover(), R.drawable.live_ic_compilation_cover_default);
        getHolder().$(R.id.tv_title)
                .text(item.getName());
        // getDuration is treated as seconds and scaled to milliseconds. The 1000L literal keeps
        // the product in long arithmetic, so 3725 seconds becomes 3,725,000 without int overflow
        // even for very long durations.
        getHolder().$(R.id.tv_time)
                .text(TimeUtils.millisecond2HMS(item.getDuration() * 1000L));
        // Both branches set a colour, so a recycled row that was current loses its highlight when
        // bound to another item.
        getHolder().$(R.id.rl_root)
                .bgColor(ResUtils.getColor(item.isCurr() ? R.color.black_2A2A2A : R.color.black_00000000));
    }
}
