/*
 * Fills the inherited image-select view from a form field: title, required mark, the picked images
 * and the maximum image count.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonysh.widget.form.FormImageSelectView;

public class ChamberApplicationImageSelectTitleView extends FormImageSelectView implements IBindView<FormRegisterDTOInfo, CommonHolder> {


    public ChamberApplicationImageSelectTitleView(Context context) {
        super(context);
    }

    public ChamberApplicationImageSelectTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChamberApplicationImageSelectTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, FormRegisterDTOInfo item) {
        setTitle(item.title);
        // The required mark needs an editable, required field with a non-empty title.
        showContentNotNullTip(item.isEdit && item.required && !TextUtils.isEmpty(item.title), false);
        if (item.uploadFile != null && item.uploadFile.size() > 0) {
            for (FormFileSelectInfo bean : item.uploadFile) {
                // Each image entry takes the form's edit flag before the list is set, keeping
                // entries in step with the field.
                bean.isEdit = item.isEdit;
            }
        }
        // maxLength from the form is passed through unchanged, with no default for 0.
        setMaxLength(item.maxLength);
        setImageList(item.uploadFile, holder.getLayoutPosition());
    }
}
