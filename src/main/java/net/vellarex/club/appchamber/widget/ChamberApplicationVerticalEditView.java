/*
 * Configures the inherited edit view from a form field, picking its look by custom_type. Type 2 is
 * a one-line text input; when validationRule is "member_phone" it gets a number keyboard, an
 * inline phone error and focus events sent to the hosting context. Types 8, 10 and 11 show the
 * field's label read-only, with an arrow when the form is editable, and type 10 adds an area icon.
 * Text changes are written back to form.value for every type.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.editcell.type.EditEellInputType;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonwidget.VerticalEditView;
import net.vellarex.club.commonwidget.bean.VerticalEditViewInfo;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.ChamberCheckPhoneUtils;

public class ChamberApplicationVerticalEditView extends VerticalEditView implements IBindView<FormRegisterDTOInfo, CommonHolder> {

    public ChamberApplicationVerticalEditView(Context context) {
        this(context, null);
    }

    public ChamberApplicationVerticalEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberApplicationVerticalEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Uses its own pull-down layout instead of the parent's default one.
        return WidgetHolder.initRootView(R.layout.chamber_widget_vertical_puldown_view, this);
    }

    public void updateInfo(final FormRegisterDTOInfo form, final int position) {
        // Background and padding are set on every bind, for any custom_type; 16dp converted to
        // pixels goes to the left and right sides only.
        setBackgroundResource(R.drawable.shape_8_solid_ffffff);
        int paddingVertical = (int) ResUtils.dpToPx(16);
        setPadding(paddingVertical, 0, paddingVertical, 0);
        final VerticalEditViewInfo viewInfo = new VerticalEditViewInfo();
        int custom_type = form.custom_type;
        // Each text change updates form.value, so the form object holds the current input without
        // a separate read.
        setTextChangeListener(new TextChangeListener() {
            @Override
            public void onTextChange(String content) {
                form.value = content;
            }
        });
        if (2 == custom_type) {
            viewInfo.title = form.title;
            viewInfo.titleTextColor = ResUtils.getColor(R.color.black_222222);
            viewInfo.titleTextSize = 16;
            viewInfo.placeholderText = form.placeholder;
            viewInfo.content = form.value;
            viewInfo.placeholderTextColor = ResUtils.getColor(R.color.black_666666);
            viewInfo.contentTextColor = ResUtils.getColor(form.isEdit ? R.color.black_323332 : R.color.black_666666);
            viewInfo.contentTextSize = 14;
            viewInfo.contentMarginTop = (int) ResUtils.dpToPx(12);
            viewInfo.showContentNotNullTip = form.isEdit && form.required;
            viewInfo.isEditMode = form.isEdit;
            viewInfo.isShowArrow = false;
            viewInfo.isShowBottomLine = false;
            viewInfo.isLimitLines = true;
            viewInfo.contentMaxLines = 1;
            viewInfo.yshFormTemplateId = form.yshFormTemplateId;
            viewInfo.validationRule = form.validationRule;
            // 0 means no limit was set and falls back to the default constant; any other value is
            // used as given.
            viewInfo.inputMaxLength = form.maxLength == 0 ? VerticalEditViewInfo.Default_Max_Input_Length : form.maxLength;
            viewInfo.pulldownLeftIcon = 0;
            viewInfo.hidePhoneTipsStatus = true;//有外部提示
            setViewInfo(viewInfo);
            // The phone rule gets a number keyboard; every other type-2 field gets plain text.
            setInputType("member_phone".equals(form.validationRule) ? EditEellInputType.NUMBER : EditEellInputType.TEXT);
            //设置手机校验规则
            if ("member_phone".equals(form.validationRule)) {
                if (getContext() instanceof OnFocusChangeListener) {
                    // The row position is stored as the EditText's tag so the context's shared
                    // focus listener can see which row changed focus.
                    getEditText().setTag(position);
                    getEditText().setOnFocusChangeListener((OnFocusChangeListener) getContext());
                }
                // Errors are checked in order: an invalid number first, then a number already
                // applied, otherwise the error is cleared; e.g. a number that passes checkPhone
                // but has isPhoneApply true shows the applied tip.
                if (!ChamberCheckPhoneUtils.checkPhone(form.value)) {
                    setMistakeShow(true, ResUtils.getString(R.string.common_phone_number_mistaked));
                } else if (form.isPhoneApply) {
                    setMistakeShow(true, ResUtils.getString(R.string.common_phone_applied_tip));
                } else {
                    setMistakeShow(false, "");
                }
            } else {
                // A non-phone field clears any focus listener left on this EditText by an earlier
                // phone bind.
                getEditText().setOnFocusChangeListener(null);
            }
        } else if (8 == custom_type ||
                10 == custom_type ||
                11 == custom_type) {
            viewInfo.title = form.title;
            viewInfo.titleTextColor = ResUtils.getColor(R.color.black_222222);
            viewInfo.titleTextSize = 16;
            viewInfo.placeholderText = form.placeholder;
            // These types show form.label rather than form.value; the row is never typed into
            // (isEditMode false) and only the arrow follows isEdit.
            viewInfo.content = form.label;
            viewInfo.placeholderTextColor = ResUtils.getColor(R.color.black_666666);
            viewInfo.contentTextColor = ResUtils.getColor(form.isEdit ? R.color.black_323233 : R.color.black_323233);
            viewInfo.contentTextSize = 14;
            viewInfo.contentMarginTop = (int) ResUtils.dpToPx(12);
            viewInfo.showContentNotNullTip = form.isEdit && form.required;
            viewInfo.isEditMode = false;
            viewInfo.isShowArrow = form.isEdit;
            viewInfo.isShowBottomLine = false;
            viewInfo.isLimitLines = true;
            viewInfo.contentMaxLines = 1;
            // Unlike type 2, maxLength is used as is, with no default for 0.
            viewInfo.inputMaxLength = form.maxLength;
            viewInfo.inputType = EditEellInputType.NUMBER;
            // Only type 10 gets the area icon on the left; 8 and 11 get none.
            viewInfo.pulldownLeftIcon = 10 == custom_type ? R.drawable.common_ic_area : 0;//设置左侧图标
            viewInfo.hidePhoneTipsStatus = true;
            setViewInfo(viewInfo);
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, FormRegisterDTOInfo item) {
        updateInfo(item, position);
    }
}
