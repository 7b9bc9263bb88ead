/*
 * Shows a numeric form field as its title plus one number text. bindView writes through the
 * CommonHolder passed in by the adapter rather than this view's own holder; the init hooks are
 * empty.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchFormInfo;

public class WorkbenchNumFormView extends RelativeLayout
    implements
        IView<WidgetHolder>,
        IBindView<WorkbenchFormInfo.FromDataDTO, CommonHolder> {

    public WorkbenchNumFormView(Context context) {
        this(context, null);
    }

    public WorkbenchNumFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchNumFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Set before init(attrs) runs, since field initializers run ahead of the constructor body;
     * bindView does not use it.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_num_form_text_view, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchFormInfo.FromDataDTO itemInfo) {
        // The title is set for every type, while tv_num is only touched for type 11, so other
        // types keep whatever tv_num last showed.
        holder.$(R.id.tv_title).text(itemInfo.getTitle());
        if (itemInfo.getType() == 11) {
            // Only the first entry's value is shown, and a null or empty list clears the text to
            // an empty string. For example, a list whose first entry has value 5 shows 5 and
            // ignores any later entries.
            if (itemInfo.getVal() != null && itemInfo.getVal().size() > 0) {
                holder.$(R.id.tv_num).text(itemInfo.getVal().get(0).getValue());
            } else {
                holder.$(R.id.tv_num).text("");
            }
        }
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
}
