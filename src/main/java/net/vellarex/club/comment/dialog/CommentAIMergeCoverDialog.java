/*
 * Shows a three-choice merge, cover or cancel prompt. `initEvent` routes clicks on the three
 * buttons to `onClick`. There each button sends its own `CommonTipEvent` through `DialogManager`
 * to the dialog's listener, and then the dialog dismisses itself. Callers read the choice from the
 * event type.
 */
package net.vellarex.club.comment.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.comment.R;

/**
 * 说明：自定义Dialog
 * 合并覆盖提示
 */
public class CommentAIMergeCoverDialog
        extends BaseDialog<CommonHolder> {
    //--------------------------构造方法区域开始--------------------------//
    public CommentAIMergeCoverDialog(Context context) {
        // Applies `R.style.DialogTheme` to this dialog.
        super(context, R.style.DialogTheme);
    }
    //--------------------------构造方法区域结束--------------------------//

    //--------------------------初始化View区域开始--------------------------//
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id, not an inflated view, for `BaseDialog` to use.
        return R.layout.comment_dialog_ai_merge_cover;
    }
    //--------------------------初始化View区域结束--------------------------//

    //--------------------------初始化Layout区域开始--------------------------//
    @Override
    public void initLayout() {

    }
    //--------------------------初始化Layout区域结束--------------------------//

    //--------------------------初始化事件区域开始--------------------------//
    @Override
    public void initEvent() {
        // Registering this dialog as the click listener on all three buttons sends their taps to
        // `onClick`.
        $(R.id.tv_merge).listener(this);
        $(R.id.tv_cover).listener(this);
        $(R.id.tv_cancel).listener(this);
    }
    //--------------------------初始化事件区域结束--------------------------//

    //--------------------------事件监听区域开始--------------------------//
    @Override
    public void onClick(View v) {
        // The parent's `onClick` runs first, then the tapped id is compared against the three
        // buttons. Any other id sends nothing and leaves the dialog open.
        super.onClick(v);
        final int id = v.getId();
        // Merge maps to `Left_Button` and cover to `Right_Button`, so listeners must read merge or
        // cover from those event types.
        if (R.id.tv_merge == id) {
            //左边按钮
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            // `dismiss` runs after `send`, so the listener receives the event while the dialog is
            // still showing.
            dismiss();
        } else if (R.id.tv_cover == id) {
            //右边按钮
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        } else if (R.id.tv_cancel == id) {
            //取消
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Cancel, this, v);
            // Cancel also reports an event before closing, so listeners can tell an explicit
            // cancel apart from the dialog simply closing.
            dismiss();
        }
    }
    //--------------------------事件监听区域结束--------------------------//

    //--------------------------初始化数据区域开始--------------------------//
    @Override
    public void initData() {

    }
    //--------------------------初始化数据区域结束--------------------------//
}
