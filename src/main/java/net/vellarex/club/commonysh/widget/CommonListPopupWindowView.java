/*
 * Renders one row of a list popup from a CommonGridPopupWindowInfo. bindView sets the row's name,
 * picks its text colour through getSelectTextColor, and shows the iv_select mark only for the
 * selected item. Because getSelectTextColor is protected, a subclass can change the colours by
 * overriding it without touching the binding.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonGridPopupWindowInfo;
import net.vellarex.club.commonysh.R;

public class CommonListPopupWindowView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<CommonGridPopupWindowInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    public CommonListPopupWindowView(Context context) {
        this(context, null);
    }

    public CommonListPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonListPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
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
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.widget_list_popup, this);
    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, CommonGridPopupWindowInfo data) {
        // data must be non-null. Both the colour and the mark are set on every bind, so a row
        // bound again never keeps its previous selection look.
        boolean selected = data.isSelected();
        int select = getSelectTextColor(selected);
        getHolder().$(R.id.tv)
                .text(data.getName())
                .textColor(select);
        getHolder().$(R.id.iv_select)
                .visible(selected);
    }

    /**
     * Returns a colour resolved through ResUtils.getColor rather than a resource id: theme_main
     * when selected, black_222222 otherwise.
     */
    protected int getSelectTextColor(boolean selected) {
        return ResUtils.getColor(selected ? R.color.theme_main : R.color.black_222222);
    }
}
