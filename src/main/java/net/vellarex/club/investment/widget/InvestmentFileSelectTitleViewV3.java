/*
 * Binds a FormRegisterDTOInfo file field through the FormFileSelectTitleView base. It sets the
 * title, shows the required tip only for editable, required and titled fields, copies the form's
 * edit flag onto each file entry, and passes the list and layout position to the base's file grid.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonysh.widget.form.FormFileSelectTitleView;

public class InvestmentFileSelectTitleViewV3 extends FormFileSelectTitleView implements IBindView<FormRegisterDTOInfo, CommonHolder> {
    public InvestmentFileSelectTitleViewV3(Context context) {
        super(context);
    }

    public InvestmentFileSelectTitleViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestmentFileSelectTitleViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder widgetHolder, int viewType, View view, int position, FormRegisterDTOInfo baseInfo) {
        setTitle(baseInfo.title);
        // The tip needs isEdit, required and a non-empty title. The second argument is always true
        // here.
        showContentNotNullTip(baseInfo.isEdit && baseInfo.required && !TextUtils.isEmpty(baseInfo.title) ,true);
        // The loop changes the record's own file entries so that each tile follows the form's edit
        // mode. A null or empty list is passed on unchanged.
        if(baseInfo.uploadFile != null && baseInfo.uploadFile.size()>0){
            for (FormFileSelectInfo info:baseInfo.uploadFile) {
                info.isEdit = baseInfo.isEdit;
            }
        }
        setImageList(baseInfo.uploadFile, widgetHolder.getLayoutPosition());
    }
}
