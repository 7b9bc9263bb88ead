/*
 * Shows one read-only form field in a list item as a title and a single line of text. bindView
 * writes into the adapter's CommonHolder, not this view's own WidgetHolder. It sets the title for
 * every field and fills the content only for type 4, using the first entry of getVal.
 */
package net.vellarex.club.appworkbench.widget;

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
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchFormInfo;

public class WorkbenchSingleFormTextView extends FrameLayout implements IView<WidgetHolder>, IBindView<WorkbenchFormInfo.FromDataDTO, CommonHolder> {
    /**
     * The first getHolder call passes the still-null field, and its result is kept for later
     * calls.
     */
    private final WidgetHolder mHolder = getHolder();

    public WorkbenchSingleFormTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WorkbenchSingleFormTextView(Context context) {
        this(context, null);
    }

    public WorkbenchSingleFormTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_single_form_text_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
        initLayout();
        // Events are set up before data here. Both steps are empty.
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchFormInfo.FromDataDTO fromDataDTO) {
        holder.$(R.id.tv_title).text(fromDataDTO.getTitle());
        // Only type 4 writes tv_content. For any other type, whatever tv_content already holds
        // stays as it was.
        if (fromDataDTO.getType()==4){
            if (fromDataDTO.getVal()!=null&&fromDataDTO.getVal().size()>0){
                holder.$(R.id.tv_content).text(fromDataDTO.getVal().get(0).getValue());
            }else {
                // A null or empty value list clears the content, so an earlier value never shows
                // through.
                holder.$(R.id.tv_content).text("");
            }
        }

    }

}
