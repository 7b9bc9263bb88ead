/*
 * A plain form title row that binds a String into the tv text of the widget_form_title layout, the
 * same layout FormRegisterTitleView uses. It keeps its holder the same way. The constructors run
 * the same init sequence, but every init step is empty. So the shared layout's tv_add gets no
 * click listener, and this view sends no events.
 */
package net.vellarex.club.commonwidget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.R;

public class FormTitleView
        extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<String, CommonHolder> {

    /**
     * Same pattern as FormRegisterTitleView: getHolder() runs during field initialization while
     * mHolder is still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public FormTitleView(Context context) {
        this(context, null);
    }

    public FormTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls initLayout, initData and initEvent in order, all of them no-ops here.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflate, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_form_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String data) {
        // Binds only the title text into this view's own holder. The holder and itemView
        // arguments are unused.
        getHolder().$(R.id.tv).text(data);
    }
}
