/*
 * ARouter provider contract for the plain comment-writing dialog. It has the same show,
 * hide-keyboard and focus calls as the AI variant, each returning the provider for chaining, but
 * no dialog accessor or button controls.
 */
package net.vellarex.club.commoncomment.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;
import net.vellarex.club.commoncomment.listener.OnWriteCommentsListener;

@LifecycleNavigation
public interface IWriteCommentsDialogProvider<T> extends IProvider {

    //    显示评论窗口
    IWriteCommentsDialogProvider showWriteCommentsDialog(IView<?> iView,OnWriteCommentsListener onSendListener);

    //    隐藏键盘
    IWriteCommentsDialogProvider hideInputMethod(IView<?> iView);

//    编辑框请求焦点
    IWriteCommentsDialogProvider requestFocus(IView<?> iView);

}
