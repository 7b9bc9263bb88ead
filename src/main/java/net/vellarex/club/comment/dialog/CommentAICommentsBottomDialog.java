/*
 * A bottom dialog that shows content in one text view. It uses the `DialogTheme` style and a
 * layout resource. `setContent` writes text into `et_content_second` and returns the dialog for
 * chaining. The layout, data and event hooks are empty, and the click switch handles no ids.
 */
package net.vellarex.club.comment.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.comment.R;

/**
 * 说明：自定义Dialog
 * 底部弹出 AI 评审
 */
public class CommentAICommentsBottomDialog
        extends BaseDialog<CommonHolder> {
    //--------------------------构造方法区域开始--------------------------//
    public CommentAICommentsBottomDialog(Context context) {
        // Applies `R.style.DialogTheme` to this dialog.
        super(context, R.style.DialogTheme);
    }
    //--------------------------构造方法区域结束--------------------------//

    //--------------------------初始化View区域开始--------------------------//
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id, not an inflated view, for `BaseDialog` to use.
        return R.layout.comment_dialog_ai_comments_bottom;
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

    }
    //--------------------------初始化事件区域结束--------------------------//

    //--------------------------事件监听区域开始--------------------------//
    @Override
    public void onClick(View v) {
        // The parent's click handling runs first. The switch below lists no ids, so nothing extra
        // happens.
        super.onClick(v);
        switch (v.getId()) {

        }
    }
    //--------------------------事件监听区域结束--------------------------//

    //--------------------------初始化方法区域开始--------------------------//
    public CommentAICommentsBottomDialog setContent(String content) {
        // Writes the given text into `et_content_second`. It returns this so the text can be set
        // while building the dialog.
        $(R.id.et_content_second).text(content);
        return this;
    }
    //--------------------------初始化方法区域结束--------------------------//

    //--------------------------初始化数据区域开始--------------------------//
    @Override
    public void initData() {

    }
    //--------------------------初始化数据区域结束--------------------------//
}
