/*
 * Shows a small panel with share and entrusted-invitation actions for one
 * WorkbenchActivityListInfo. The caller stores the item with setWorkbenchActivityListInfo and the
 * callback with setMoreListener. initEvent registers this view as the click listener on both text
 * views. onClick then forwards the stored item to the matching listener method and hides the
 * panel.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.listener.OnWorkbenchMoreDialogListener;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityListInfo;

public class WorkbenchMoreDialogView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    public WorkbenchMoreDialogView(Context context) {
        this(context,null);
    }

    public WorkbenchMoreDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchMoreDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();
    private OnWorkbenchMoreDialogListener mListener;
    private WorkbenchActivityListInfo mInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_more_dialog, this);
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
        getHolder().$(R.id.tv_share).listener(this);
        getHolder().$(R.id.tv_entrusted_invitation).listener(this);
    }

    /**
     * Dispatches on the clicked view's id. The panel becomes GONE after either action even when no
     * listener is set, and a click on any other id does nothing. If no item was ever stored, the
     * listener receives null.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.tv_share == viewId) {
            if (mListener != null) {
                mListener.onShare(mInfo);
            }
            setVisibility(GONE);
        } else if (R.id.tv_entrusted_invitation == viewId) {
            if (mListener != null) {
                mListener.onEntrustedInvitation(mInfo);
            }
            setVisibility(GONE);
        }
    }

    /**
     * Can be called at any time, because onClick reads the field only when a click happens;
     * passing null stops the callbacks but the panel still hides on click.
     */
    public void setMoreListener(OnWorkbenchMoreDialogListener listener) {
        mListener = listener;
    }

    public void setWorkbenchActivityListInfo(WorkbenchActivityListInfo info) {
        mInfo = info;
    }
}
