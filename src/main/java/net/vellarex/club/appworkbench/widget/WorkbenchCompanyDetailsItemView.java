/*
 * List row that reuses WorkbenchTextShowAllView for plain string items, with each constructor
 * passing straight to the matching parent constructor.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;

public class WorkbenchCompanyDetailsItemView extends WorkbenchTextShowAllView implements IBindView<String, CommonHolder> {
    public WorkbenchCompanyDetailsItemView(Context context) {
        super(context);
    }

    public WorkbenchCompanyDetailsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorkbenchCompanyDetailsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The bound string and position are not read: every bind calls setTextData with two empty
     * strings and 2, whatever item arrives.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String item) {
        setTextData("","",2);
    }
}
