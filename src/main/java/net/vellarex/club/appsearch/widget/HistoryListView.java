/*
 * Renders one search history entry: a FrameLayout whose content comes from the
 * search_widget_history_list layout through WidgetHolder, and into which the list adapter binds a
 * string. The constructors all lead into the three-argument one, which builds the holder and then
 * runs init, whose three setup steps are empty.
 */
package net.vellarex.club.appsearch.widget;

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
import net.vellarex.club.appsearch.R;

public class HistoryListView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<String, CommonHolder> {

    private final WidgetHolder mHolder;

    public HistoryListView(@NonNull Context context) {
        this(context, null);
    }

    public HistoryListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null here, so getHolder passes null to WidgetHolder.getHolder and the
        // holder it returns becomes the final field.
        mHolder = getHolder();
        // The AttributeSet goes in as the init data, which init does not read.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.search_widget_history_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object data) {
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

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, String item) {
        // Shows the history string in tv_name, looked up through mHolder.
        CommonHolder holder = (CommonHolder) mHolder.$(R.id.tv_name);
        holder.text(item);
    }
}
