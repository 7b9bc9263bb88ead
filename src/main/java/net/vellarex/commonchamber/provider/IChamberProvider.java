/*
 * Routed service contract for chamber form pieces and helpers: six getters return View subclasses
 * for attachment, input, remark, choice, file-title and vertical-edit form items. It also builds a
 * post dialog, returns an array of platform numbers and handles a share raised from web-view
 * script.
 */
package net.vellarex.commonchamber.provider;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.commonchamber.listener.OnFinishClickListener;

@LifecycleNavigation
public interface IChamberProvider extends IProvider {

    public Class<? extends View> getChamberAttachmentFormViewClass();

    public Class<? extends View> getChamberInputEditFormViewClass();

    public Class<? extends View> getChamberRemarkFormViewClass();

    public Class<? extends View> getChamberSingleMultipleChoiceFormViewClass();

    public Class<? extends View> getChamberFileSelectTitleFormViewClass();

    public Class<? extends View> getChamberVerticalEditFormViewClass();

    /**
     * The dialog is typed to CommonHolder and takes the select items, a position and the listener
     * to notify on finish.
     */
    public BaseDialog<CommonHolder> getChamberPostDialog(Context context, List<FormRegisterDTOInfo.SelectItemBean> fileNumData, int position, OnFinishClickListener onFinishClickListener);

    public String[] getPlatformNum();

    public void onShareOfWebViewJsToNative(BaseActivity<CommonHolder> activity, String title);
}
