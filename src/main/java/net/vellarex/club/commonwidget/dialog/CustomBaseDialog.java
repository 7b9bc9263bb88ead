/*
 * Builds a two-button confirm dialog with an optional image, title and content. Its button clicks
 * go to a CustomBaseDialogListener instead of DialogManager. The setters return the dialog for
 * chaining, and most of them show or hide their view depending on whether the argument is non-null
 * and, for text, non-empty. A tag given to setListener is stored on both buttons and handed back
 * to onLeft or onRight before the dialog dismisses. setRight chooses its text size from the left
 * button's current visibility, so setLeft should be called before it.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;

public class CustomBaseDialog extends BaseDialog<CommonHolder> {

    /**
     * May stay null; button clicks still dismiss the dialog without notifying anyone.
     */
    private CustomBaseDialogListener mListener;

    public CustomBaseDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dialog_custom;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_left == id) {
            if (mListener != null) {
                mListener.onLeft(v.getTag());
            }
            dismiss();
        } else if (R.id.tv_right == id) {
            if (mListener != null) {
                mListener.onRight(v.getTag());
            }
            dismiss();
        }
    }

    //图片
    public CustomBaseDialog setImage(Object resId) {
        // A null resId hides the image view.
        $(R.id.iv).image(resId).visible(resId != null);
        return this;
    }

    //标题
    public CustomBaseDialog setTitleText(Object title) {
        $(R.id.tv_title).text(title);
        return this;
    }


    //内容
    public CustomBaseDialog setContent(Object content) {
        // Null hides the content, and so does an empty CharSequence. Any other object, such as a
        // resource id, shows it.
        boolean visible = false;
        if (content != null) {
            if (content instanceof CharSequence) {
                visible = !TextUtils.isEmpty((CharSequence) content);
            } else {
                visible = true;
            }
        }
        $(R.id.tv_content).text(content).visible(visible);
        return this;
    }

    public CustomBaseDialog setContent(boolean visible) {
        $(R.id.tv_content).visible(visible);
        return this;
    }

    //调节内容的字体大小
    public CustomBaseDialog setContentSize(int sizeSp) {
        $(R.id.tv_content).textSize(sizeSp);
        return this;
    }

    //是否显示取消按钮
    public CustomBaseDialog setLeft(boolean visible) {
        // Also resets the text to the cancel string, and toggles the divider together with the
        // button so no lone split line is left.
        $(R.id.tv_left).text(R.string.cancel).visible(visible);
        $(R.id.v_vertical_split_line).visible(visible);
        return this;
    }

    //左侧文字
    public CustomBaseDialog setLeft(Object left) {
        // Same visibility rule as setContent. The divider follows the left button.
        boolean visible = false;
        if (left != null) {
            if (left instanceof CharSequence) {
                visible = !TextUtils.isEmpty((CharSequence) left);
            } else {
                visible = true;
            }
        }
        $(R.id.tv_left).text(left).visible(visible);
        $(R.id.v_vertical_split_line).visible(visible);
        return this;
    }

    //右侧文字
    public CustomBaseDialog setRight(Object right) {
        // Falls back to the confirm string when right is null or an empty CharSequence; for
        // example, setRight("") shows the confirm text.
        Object tempRight = R.string.confirm;
        if (right instanceof CharSequence) {
            tempRight = TextUtils.isEmpty((CharSequence) right) ? tempRight : right;
        } else {
            tempRight = right == null ? tempRight : right;
        }
        $(R.id.tv_right).text(tempRight);
        //获取左侧显隐,右侧字符串长度 大于5则改变字体 18->16
        if ($(R.id.tv_left).visible()) {
            // For example, an 8-character label gets size 16 and "OK" gets 18. When the left
            // button is hidden, the size set in the layout is kept.
            $(R.id.tv_right).textSize($(R.id.tv_right).text().length() > 5 ? 16 : 18);
        }
        return this;
    }

    public CustomBaseDialog setRightColor(int color) {
        $(R.id.tv_right).textColor(ResUtils.getColor(color));
        return this;
    }

    public CustomBaseDialog setTransparent(boolean transparent) {
        if (transparent) {
            // Passing false changes nothing; it does not restore a background that was made
            // transparent earlier.
            getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        return this;
    }

    public CustomBaseDialog setListener(CustomBaseDialogListener listener) {
        mListener = listener;
        return this;
    }

    public CustomBaseDialog setListener(CustomBaseDialogListener listener,Object tag) {
        mListener = listener;
        // A null tag leaves the tags already on both buttons unchanged.
        if (tag!=null){
            $(R.id.tv_left).tag(tag);
            $(R.id.tv_right).tag(tag);
        }
        return this;
    }

}
