/*
 * A tile with one icon and one label, built from my_widget_function_item; MyFunctionViewV2 fills
 * four of them and listens for their clicks.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;

public class MyFunctionItemView extends FrameLayout implements IView<WidgetHolder>
{
    private final WidgetHolder mHolder;

    public MyFunctionItemView(Context context)
    {
        this(context, null);
    }

    public MyFunctionItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyFunctionItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // mHolder is still null when getHolder() runs here; the holder it returns is kept for the
        // setters below.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup)
    {
        Object rootView = WidgetHolder.initRootView(R.layout.my_widget_function_item, this);
        return rootView;
    }

    @Override
    public WidgetHolder getHolder()
    {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data)
    {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout()
    {

    }

    @Override
    public void initEvent()
    {

    }

    @Override
    public void initData()
    {

    }

    /**
     * Passes the value straight to the holder's image call, so callers may give a drawable
     * resource id as MyFunctionViewV2 does; returns this for chaining.
     */
    public MyFunctionItemView setImage(Object image)
    {
        getHolder().$(R.id.iv_function).image(image);
        return this;
    }

    /**
     * Same pattern for the label; MyFunctionViewV2 passes string resource ids here.
     */
    public MyFunctionItemView setName(Object name)
    {
        getHolder().$(R.id.tv_function).text(name);
        return this;
    }
}
