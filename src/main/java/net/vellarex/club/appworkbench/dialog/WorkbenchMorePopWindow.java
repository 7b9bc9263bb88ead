/*
 * A popup with share and entrusted-invitation actions for one WorkbenchActivityListInfo. The
 * caller supplies the listener and the info first; each tap passes the info to the matching
 * listener method and then dismisses, with or without a listener.
 */
package net.vellarex.club.appworkbench.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.listener.OnWorkbenchMoreDialogListener;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityListInfo;

public class WorkbenchMorePopWindow extends BasePopUpWindow<CommonHolder> implements View.OnClickListener {

    private OnWorkbenchMoreDialogListener mListener;
    private WorkbenchActivityListInfo mInfo;

    public WorkbenchMorePopWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.workbench_widget_more_dialog;
    }

    @Override
    public void initEvent() {
        // Views are reached through getHolder() here, since this is a popup window.
        getHolder().$(R.id.tv_share).listener(this);
        getHolder().$(R.id.tv_entrusted_invitation).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_share == v.getId()) {
            if (null != mListener) {
                // mInfo is passed as stored, and stays null if setWorkbenchActivityListInfo was
                // never called.
                mListener.onShare(mInfo);
            }
            dismiss();
        } else if (R.id.tv_entrusted_invitation == v.getId()) {
            if (null != mListener) {
                mListener.onEntrustedInvitation(mInfo);
            }
            dismiss();
        }
    }

    public void setMoreListener(OnWorkbenchMoreDialogListener listener) {
        mListener = listener;
    }

    public void setWorkbenchActivityListInfo(WorkbenchActivityListInfo info) {
        mInfo = info;
    }

}
