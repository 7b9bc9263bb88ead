/*
 * Fills the inherited file-select title view from a form field: its title, a fixed upload tip, the
 * required mark, the attachment upload control and the list of files already picked.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonysh.widget.form.FormFileSelectTitleView;

public class ChamberApplicationFileSelectTitleView extends FormFileSelectTitleView implements IBindView<FormRegisterDTOInfo, CommonHolder> {

    public ChamberApplicationFileSelectTitleView(Context context) {
        super(context);
    }

    public ChamberApplicationFileSelectTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChamberApplicationFileSelectTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, FormRegisterDTOInfo item) {
        setTitle(item.title);
        setTips(ResUtils.getString(R.string.chamber_apply_form_upload_file_tip));
        // The required mark appears only when the form is editable, the field is required and the
        // title is not empty.
        showContentNotNullTip(item.isEdit && item.required && !TextUtils.isEmpty(item.title), false);
        showUploadAttachment(true);
        if (item.uploadFile != null && item.uploadFile.size() > 0) {
            // Each file entry copies the form's edit flag before the list is handed over, so every
            // entry follows the field's edit state.
            for (FormFileSelectInfo bean : item.uploadFile) {
                bean.isEdit = item.isEdit;
            }
        }
        // The holder's layout position goes along with the list so the parent view can tell which
        // form row the files belong to.
        setImageList(item.uploadFile, holder.getLayoutPosition());
    }
}
