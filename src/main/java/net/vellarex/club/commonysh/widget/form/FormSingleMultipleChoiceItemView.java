/*
 * One option row in a single- or multiple-choice list, filled by an adapter from a
 * FormRegisterDTOInfo.SelectItemBean through bindView. The same row serves both kinds of list:
 * isOnlySingle picks the checkbox background drawable, and isEdit decides whether the checkbox
 * shows and which text color the label gets.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonysh.R;

public class FormSingleMultipleChoiceItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<FormRegisterDTOInfo.SelectItemBean, CommonHolder>, View.OnClickListener {
    public FormSingleMultipleChoiceItemView(@NonNull Context context) {
        this(context, null);
    }

    public FormSingleMultipleChoiceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormSingleMultipleChoiceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewRoot) {
        return WidgetHolder.initRootView(R.layout.common_widget_single_multiple_choice_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Unlike the other form widgets, this init runs initEvent before initData.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Only the label is registered with the onClick of this view.
        getHolder().$(R.id.tv_name).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, FormRegisterDTOInfo.SelectItemBean object) {
        getHolder().$(R.id.tv_name).text(object.label)
                .textColor(object.isEdit ? ResUtils.getColor(R.color.gray_666666) : ResUtils.getColor(R.color.black_999999));
        // The checked state is set from select even when the checkbox is hidden, so after binding
        // it matches the bean.
        getHolder().f(R.id.cb, CheckBox.class).setChecked(object.select);
        // The checkbox is shown only when the row is editable; a read-only row hides it.
        getHolder().$(R.id.cb).visible(object.isEdit)
                .bgRes(object.isOnlySingle ? R.drawable.selector_single_choice_cb_item_bg : R.drawable.selector_multiple_choice_cb_item_bg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_name) {

        } else {

        }
    }

}
