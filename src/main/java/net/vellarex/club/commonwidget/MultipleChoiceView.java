/*
 * A FrameLayout row for one MultipleChoiceInfo entry, filled in by an adapter through bindView,
 * which sets the name text and the check box. The constructors chain into the three-argument one,
 * which calls init. init runs initLayout, initEvent and initData, which are all empty, so all
 * per-item work happens in bindView.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;

public class MultipleChoiceView extends FrameLayout implements IView<WidgetHolder>, IBindView<MultipleChoiceInfo, CommonHolder> {
    /**
     * Set while fields are initialised, before the constructor body runs, so mHolder is still null
     * when getHolder passes it in.
     */
    private final WidgetHolder mHolder = getHolder();

    public MultipleChoiceView(Context context) {
        this(context, null);
    }

    public MultipleChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化属性
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {

        return WidgetHolder.initRootView(R.layout.widget_multiple_choice, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MultipleChoiceInfo item) {
        // When isNewRegisterV3 is true the key is shown as the label; otherwise the value is
        // shown.
        String content = item.isNewRegisterV3() ? item.getKey() : item.getValue();
        getHolder().$(R.id.tv_name).text(content);
        boolean isSelect = item.isSelected();
        // The check state is written on every bind, true or false, so the box never keeps the
        // state of an earlier item.
        getHolder().f(R.id.cb, CheckBox.class).setChecked(isSelect);
    }
}
