/*
 * ARouter provider contract for a comment-writing dialog that also has an automatic-generation
 * button. Every method except the dialog accessor returns the provider, so calls can be chained,
 * and each takes the IView the dialog is tied to.
 */
package net.vellarex.club.commoncomment.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;
import net.vellarex.club.commoncomment.listener.OnWriteCommentsListener;

@LifecycleNavigation
public interface IWriteCommentsAiDialogProvider<T> extends IProvider {

    /**
     * Hands back the dialog object itself, for callers that need it beyond the chained calls.
     */
    BaseDialog getCommentWriteCommentsDialog();

    //    显示评论窗口
    IWriteCommentsAiDialogProvider showWriteCommentsDialog(IView<?> iView,OnWriteCommentsListener onSendListener);

    //    隐藏键盘
    IWriteCommentsAiDialogProvider hideInputMethod(IView<?> iView);

//    编辑框请求焦点
    IWriteCommentsAiDialogProvider requestFocus(IView<?> iView);

    //    显示自动生成按钮
    IWriteCommentsAiDialogProvider updateAiBtnLayout(IView<?> iView,String key);


    //    隐藏自动生成按钮
    IWriteCommentsAiDialogProvider hideAiBtnLayout(IView<?> iView,boolean networkSuccess);

    IWriteCommentsAiDialogProvider updateCommentSend(IView<?> iView);
}
