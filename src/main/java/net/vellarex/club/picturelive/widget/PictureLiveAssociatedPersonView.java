/*
 * Shows one choice's text in a list row, coloured by whether that choice is selected. An adapter
 * calls bindView for each row. bindView writes through this view's own WidgetHolder rather than
 * the CommonHolder it is handed, and the constructor sets that holder up before init runs.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.picturelive.R;

/**
 * 关联人物WidgetItem
 */
public class PictureLiveAssociatedPersonView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<MultipleChoiceInfo, CommonHolder> {
    private WidgetHolder mHolder;

    public PictureLiveAssociatedPersonView(Context context) {
        this(context, null);
    }

    public PictureLiveAssociatedPersonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * mHolder is still null when getHolder runs here, so the first WidgetHolder.getHolder call
     * receives null; its result is stored in the field and passed back in on each later call.
     */
    public PictureLiveAssociatedPersonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_associated_person, this);
    }

    @Override
    public void init(Object root) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {


    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, MultipleChoiceInfo model) {
        // Selected rows take R.color.theme_main and all others R.color.black_222222; for example a
        // model with isSelected() true and value "A" shows "A" in the theme colour.
        boolean selected = model.isSelected();
        getHolder().$(R.id.tv_name).text(model.getValue()).textColor(ResUtils.getColor(selected ? R.color.theme_main : R.color.black_222222));
    }
}
