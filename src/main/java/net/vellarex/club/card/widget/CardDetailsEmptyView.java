/*
 * Item view that shows one placeholder text where a list has no real entries. It inflates
 * card_widget_details_empty into itself through WidgetHolder when it is built, and bindView writes
 * the bound String item into its tv text view. The init hooks do nothing further.
 */
package net.vellarex.club.card.widget;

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
import net.vellarex.club.card.R;

// 暂无资料
public class CardDetailsEmptyView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public CardDetailsEmptyView(Context context) {
        this(context, null);
    }

    public CardDetailsEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every construction path runs init and the empty
     * hooks.
     */
    public CardDetailsEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.card_widget_details_empty, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object parm) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String item) {
        // The holder, view type and position arguments are unused; only the item string is shown.
        getHolder().$(R.id.tv).text(item);
    }
}
