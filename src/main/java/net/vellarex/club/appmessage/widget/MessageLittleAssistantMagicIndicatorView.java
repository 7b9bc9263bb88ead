/*
 * Tab indicator view that inflates message_widget_little_assistant_magic_indicator into itself and
 * exposes its title text and message badge. Callers set the title with setTitle and take the
 * TextView and BadgeView from the getters to restyle them or update a count. The view binds no
 * data and registers no listeners of its own.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.kd.functionwidget.badge.widget.BadgeView;
import net.vellarex.club.appmessage.R;

public class MessageLittleAssistantMagicIndicatorView extends FrameLayout
        implements IView<WidgetHolder>{
    private final WidgetHolder mHolder = getHolder();

    public MessageLittleAssistantMagicIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MessageLittleAssistantMagicIndicatorView(Context context) {
        this(context, null);
    }

    public MessageLittleAssistantMagicIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_little_assistant_magic_indicator, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {}


    @Override
    public void initData() {}

    @Override
    public void initEvent() {}
    public void setTitle(String title){
        getHolder().$(R.id.tv_title).text(title);
    }
    /**
     * Returns the same tv_title view that setTitle writes, so callers can restyle it directly.
     */
    public TextView getTitleTextView(){
        return (TextView) getHolder().f(R.id.tv_title);
    }
    /**
     * The result is the bv_message_num BadgeView, cast from the holder lookup, even though the
     * method name says TextView.
     */
    public BadgeView getMessageNumTextView(){
        return (BadgeView) getHolder().f(R.id.bv_message_num);
    }
}
