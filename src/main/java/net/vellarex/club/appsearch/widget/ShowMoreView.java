/*
 * Renders a show-more row in search results: a RelativeLayout inflated from
 * search_widget_show_more through WidgetHolder, with a string bound into its tv_name view. The
 * constructors chain into the three-argument one, which creates the holder and then runs init with
 * the AttributeSet as data that init does not read.
 */
package net.vellarex.club.appsearch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appsearch.R;

public class ShowMoreView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<String, CommonHolder> {

    private final WidgetHolder mHolder;

    public ShowMoreView(@NonNull Context context) {
        this(context, null);
    }

    public ShowMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowMoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because mHolder has not been assigned yet, getHolder passes null to
        // WidgetHolder.getHolder and the holder it returns is kept.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout resource is handed to WidgetHolder together with this view as its root.
        return WidgetHolder.initRootView(R.layout.search_widget_show_more, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object data) {
        initLayout();
        initData();
        initLayout();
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
        // Sets the bound string as the tv_name text, with the view found through mHolder.
        CommonHolder holder = (CommonHolder) mHolder.$(R.id.tv_name);
        holder.text(item);
    }
}
