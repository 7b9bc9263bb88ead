/*
 * Cell view for LabelView's list. It inflates widget_label_item and, when bound, shows one
 * LabelInfo's label text. LabelView registers this class as its adapter's item layout, and the
 * init steps are empty.
 */
package net.vellarex.club.commonwidget;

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
import net.vellarex.club.commonwidget.bean.LabelInfo;

public class LabelItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<LabelInfo, CommonHolder> {
    /**
     * mHolder is still null while this initializer runs, so getHolder() passes null here. The
     * returned holder is kept for later calls.
     */
    private final WidgetHolder mHolder = getHolder();

    public LabelItemView(@NonNull Context context) {
        this(context, null);
    }

    public LabelItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }


    @Nullable
    @Override
    public Object initRootView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_label_item, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }


    @Override
    public void init(@Nullable Object data) {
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
    public void bindView(CommonHolder viewHolder, int viewType, View itemView, int position, LabelInfo labelInfo) {
        // Reads the label text, not the name, so it shows what LabelView.setList prepared. The
        // text goes through this view's own holder rather than viewHolder.
        getHolder().$(R.id.tv).text(labelInfo.getLabelText());
    }
}
