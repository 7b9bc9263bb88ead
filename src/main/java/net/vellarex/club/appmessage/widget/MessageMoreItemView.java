/*
 * List item that shows one MessageMoreInfo. bindView writes the item's image into iv_image and its
 * content into tv_content of the inflated message_widget_more_item layout. Its init steps are
 * empty, so the view registers no listeners of its own and any tap handling belongs to the adapter
 * or parent that uses it.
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
import net.vellarex.club.commonmessage.bean.MessageMoreInfo;

public class MessageMoreItemView extends RelativeLayout
        implements IView<WidgetHolder>
        ,IBindView<MessageMoreInfo,CommonHolder>
        {
    private final WidgetHolder mHolder = getHolder();
    public MessageMoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MessageMoreItemView(Context context) {
        this(context, null);
    }

    public MessageMoreItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_more_item, this);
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
    public void bindView(CommonHolder viewHolder, int viewType, View view, int position, MessageMoreInfo data) {
        // data is dereferenced without a check, so the adapter must pass a non-null item.
        getHolder().$(R.id.iv_image).image(data.getImage());
        getHolder().$(R.id.tv_content).text(data.getContent());
    }
}
