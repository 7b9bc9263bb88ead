/*
 * Renders a form field of type 2 as a title above a list of its values. initEvent wires rv_content
 * to this view's CommonAdapter, whose rows are drawn by FormTextItemView. bindView fills the title
 * and hands the field's value list to that adapter.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchFormInfo;

public class WorkbenchMultipleSelectFormTextView extends RelativeLayout
        implements
        IView<WidgetHolder>,
        IBindView<WorkbenchFormInfo.FromDataDTO, CommonHolder> {

    public WorkbenchMultipleSelectFormTextView(Context context) {
        this(context, null);
    }

    public WorkbenchMultipleSelectFormTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchMultipleSelectFormTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_multiple_select_form_text_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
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
        // Attaches a linear manager and the holder's CommonAdapter once, before any items exist;
        // bindView later only swaps the adapter's items.
        getHolder().$(R.id.rv_content)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(FormTextItemView.class);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchFormInfo.FromDataDTO itemInfo) {
        // Only type 2 is handled; for any other type the title and list keep whatever an earlier
        // bind put there. The update goes through this view's own holder, not the holder argument.
        // setItems receives getVal() as returned, so an empty list shows no rows.
        if (itemInfo.getType() == 2) {
            mHolder.$(R.id.tv_title).text(itemInfo.getTitle());
            mHolder.$(CommonAdapter.class).setItems(itemInfo.getVal());
        }
    }
}
