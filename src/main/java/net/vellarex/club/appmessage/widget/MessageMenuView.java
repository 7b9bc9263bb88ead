/*
 * Grid cell for MessageMenuListView's adapter. bindView copies one MessageMenuInfo's image and
 * content text into the views of message_widget_menu. It registers no listeners, so taps are
 * handled by the list through the adapter's item callback. The content string shown here is the
 * same text the list compares against string resources to choose an action.
 */
package net.vellarex.club.appmessage.widget;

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
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessageMenuInfo;

public class MessageMenuView extends RelativeLayout
        implements IView<WidgetHolder>
        ,IBindView<MessageMenuInfo,CommonHolder>
{
    private final WidgetHolder mHolder = getHolder();
    public MessageMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MessageMenuView(Context context) {
        this(context, null);
    }

    public MessageMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_menu, this);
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

    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View view, int position, MessageMenuInfo data) {
        // Image and text are set on every bind, and data's fields are used with no null checks.
        getHolder().$(R.id.iv_image).image(data.getImage());
        getHolder().$(R.id.tv_content).text(data.getContent());
    }
}
