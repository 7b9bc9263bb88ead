package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonysh.widget.form.FromSingleMultipleChoiceView;

/**
 * 单选多选框，可以单个选项是否直接输出
 */
public class CahmberApplicationSingleMultipleChoiceView extends FromSingleMultipleChoiceView {

    public CahmberApplicationSingleMultipleChoiceView(Context context) {
        super(context);
    }

    public CahmberApplicationSingleMultipleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CahmberApplicationSingleMultipleChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Entries whose otherItems is 1 become an "other" choice: the incoming label moves into
     * otherReason as the prefilled free text and the shown label becomes the fixed "其他". This
     * mutates the shared data, so entries already rewritten (canInputOtherReason set) are left as
     * they are when the same object is bound again.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, FormRegisterDTOInfo data) {
        for (FormRegisterDTOInfo.SelectItemBean bean : data.selectItem) {
            if (bean.otherItems == 1 && !bean.canInputOtherReason) {
                bean.canInputOtherReason = true;
                bean.otherReason = bean.label;
                bean.label = "其他";
            }
        }
        // The rewrite must finish before the parent binds, since the parent renders from the
        // mutated items.
        super.bindView(holder, viewType, convertView, position, data);
    }
}
