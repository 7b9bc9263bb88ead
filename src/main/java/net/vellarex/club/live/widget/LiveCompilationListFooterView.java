/*
 * Shows the footer line of the compilation list, picking one status message from a LiveEmptyInfo's
 * status string. The status is compared as a string by value, not parsed as a number. The layout,
 * event and data hooks are empty, so bindView is the only place the view changes.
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
import net.kd.baseview.IView;
import net.vellarex.club.commonlive.bean.LiveEmptyInfo;
import net.vellarex.club.live.R;

public class LiveCompilationListFooterView extends FrameLayout
        implements IView<WidgetHolder>, IBindView<LiveEmptyInfo, CommonHolder> {
    private WidgetHolder mHolder;

    public LiveCompilationListFooterView(@NonNull Context context) {
        this(context, null);
    }

    public LiveCompilationListFooterView(@NonNull Context context,
                                         @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCompilationListFooterView(@NonNull Context context,
                                         @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater mInflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.live_widget_compilation_list_footer, this);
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, LiveEmptyInfo data) {
        int strId;
        // "2" selects live_end and "1" selects live_loading. Anything else, including a null
        // status, selects live_scroll_up_load_more, because the literal is the receiver of equals.
        if ("2".equals(data.getStatus()))
            strId = R.string.live_end;
        else if ("1".equals(data.getStatus()))
            strId = R.string.live_loading;
        else
            strId = R.string.live_scroll_up_load_more;

        // The message is set on every bind, so a recycled footer never keeps an older status.
        getHolder().$(R.id.tv_status)
                .text(strId);
    }
}
