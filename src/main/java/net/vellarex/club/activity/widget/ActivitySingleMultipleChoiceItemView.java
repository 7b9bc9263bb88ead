/*
 * Draws one option row in a choice list: the option text plus a checkbox whose checked state
 * mirrors the bound SingleAndMultipleChoiceInfo. The row holds no selection state of its own; the
 * parent list changes the data and rebinds, and bindView only reflects it.
 */
package net.vellarex.club.activity.widget;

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
import net.vellarex.club.activity.R;
import net.vellarex.club.commoninvestment.bean.SingleAndMultipleChoiceInfo;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;

// 单选 多选 选择view 注:此view 为 选择单选多选的item view
public class ActivitySingleMultipleChoiceItemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<SingleAndMultipleChoiceInfo, CommonHolder>, View.OnClickListener {

    public ActivitySingleMultipleChoiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivitySingleMultipleChoiceItemView(Context context) {
        this(context, null);
    }

    public ActivitySingleMultipleChoiceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.common_widget_single_multiple_choice_item, this);
    }

    /**
     * This initializer is declared after the constructors but still runs right after super(),
     * before the constructor body calls init(attrs).
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // The label is left non-clickable so its touch falls through; selection is handled through
        // the parent list's item listener.
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().f(R.id.tv_name, View.class).setClickable(false);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, SingleAndMultipleChoiceInfo info) {
        getHolder().$(R.id.tv_name)
                .text(info.getValue());

        boolean selected = info.isSelected();
        // The checkbox shape comes from the static MultipleChoiceInfo.isOnlySingleSelect flag, not
        // from the item. Every row bound while that flag is set shows the single-choice
        // background, whichever list it belongs to.
        boolean isOnly = MultipleChoiceInfo.isOnlySingleSelect;
        // The checked state is set on the CheckBox on every bind, so a recycled row drops the
        // previous option's tick.
        getHolder().f(R.id.cb, CheckBox.class).setChecked(selected);
        getHolder().$(R.id.cb)
                .visible(true)
                .bgRes(isOnly ? R.drawable.selector_single_choice_cb_item_bg :
                        R.drawable.selector_multiple_choice_cb_item_bg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_name) {
        }
    }
}
