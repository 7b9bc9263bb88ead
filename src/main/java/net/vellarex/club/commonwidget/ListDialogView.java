/*
 * Inflates a list row that shows a title and a content text, and fills both from a ListDialogInfo
 * when an adapter binds the row; construction reads no attributes and sets up no events.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.bean.ListDialogInfo;

public class ListDialogView extends FrameLayout implements IView<WidgetHolder>, IBindView<ListDialogInfo, CommonHolder> {
    /**
     * Set before the constructor body calls init, like every field initializer.
     */
    private final WidgetHolder mHolder = getHolder();

    public ListDialogView(Context context) {
        this(context, null);
    }

    public ListDialogView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ListDialogView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(attributeSet);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_list_dialog, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // The attribute set passed from the constructor is not read.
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ListDialogInfo item) {
        // Writes through this view's own holder rather than the adapter's, so each row updates its
        // own title and content views.
        getHolder().$(R.id.tv_title).text(item.getTitle());
        getHolder().$(R.id.tv_content).text(item.getContent());

    }

    @Override
    public void initEvent() {

    }
}
