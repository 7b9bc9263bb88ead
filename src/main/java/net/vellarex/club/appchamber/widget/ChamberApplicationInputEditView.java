/*
 * A custom multi-line input field that shows a form field of custom_type 9 and writes what the
 * user types back into the form object.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonwidget.VerticalEditViewV2;
import net.vellarex.club.commonwidget.bean.VerticalEditViewInfo;
import net.vellarex.club.commonwidget.listener.TextChangeListener;

/**
 * 自定义项输入框
 */
public class ChamberApplicationInputEditView extends VerticalEditViewV2
        implements IBindView<FormRegisterDTOInfo, CommonHolder> {

    public ChamberApplicationInputEditView(Context context) {
        this(context, null);
    }

    public ChamberApplicationInputEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberApplicationInputEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateInfo(final FormRegisterDTOInfo item) {
        final VerticalEditViewInfo viewInfo = new VerticalEditViewInfo();
        int custom_type = item.custom_type;
        // The listener is set for every custom_type and stores each text change in item.value, so
        // the form object always holds the current input.
        setTextChangeListener(new TextChangeListener() {
            @Override
            public void onTextChange(String content) {
                item.value = content;
            }
        });

        // Only type 9 builds and applies a viewInfo; for any other type the listener is replaced
        // but setViewInfo is not called.
        if (9 == custom_type) {
            viewInfo.title = item.title;
            viewInfo.titleTextColor = ResUtils.getColor(R.color.black_222222);
            viewInfo.titleTextSize = 16;
            viewInfo.placeholderText = item.placeholder;
            viewInfo.content = item.value;
            viewInfo.placeholderTextColor = ResUtils.getColor(R.color.gray_999999);
            // Both branches give the same color, so editable and read-only content look alike.
            viewInfo.contentTextColor = ResUtils.getColor(item.isEdit ? R.color.black_323233 : R.color.black_323233);
            viewInfo.contentTextSize = 14;
            // The not-null mark shows only while the field is editable and required.
            viewInfo.showContentNotNullTip = item.isEdit && item.required;
            viewInfo.isEditMode = item.isEdit;
            // A maxLength of 0 means no limit was set and becomes 500; e.g. 0 gives 500 and 200
            // stays 200.
            viewInfo.inputMaxLength = item.maxLength == 0 ? 500 : item.maxLength;
            setViewInfo(viewInfo);
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, FormRegisterDTOInfo item) {
        updateInfo(item);
    }
}
