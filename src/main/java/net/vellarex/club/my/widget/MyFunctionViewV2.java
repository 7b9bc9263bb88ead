/*
 * Shows four MyFunctionItemView tiles with fixed icons and labels, and turns taps on them into
 * OnMyFunctionClickListenerV2 callbacks plus click logs. The constructor runs initLayout to fill
 * the tiles and initEvent to make this view their click listener. Callers then use initView or the
 * show methods to pick which tiles are visible.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyFunctionClickListenerV2;
import net.vellarex.club.my.utils.MyLogUtils;

public class MyFunctionViewV2 extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener
{
    private final WidgetHolder mHolder;
    /**
     * Optional; when it is null, taps still send their click log.
     */
    private OnMyFunctionClickListenerV2 mListener;

    public MyFunctionViewV2(Context context)
    {
        this(context, null);
    }

    public MyFunctionViewV2(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyFunctionViewV2(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // mHolder is still null when getHolder() runs here; the holder it returns is kept for the
        // tile lookups.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup)
    {
        Object rootView = WidgetHolder.initRootView(R.layout.my_widget_function_v2, this);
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
        getHolder().f(R.id.fiv_one, MyFunctionItemView.class)
                .setImage(R.drawable.common_ic_my_supply_demand2)
                .setName(R.string.my_supply_demand);

        getHolder().f(R.id.fiv_two, MyFunctionItemView.class)
                .setImage(R.drawable.common_ic_my_interpersonal)
                .setName(R.string.common_my_interpersonal);

        getHolder().f(R.id.fiv_three, MyFunctionItemView.class)
                .setImage(R.drawable.common_ic_my_in_chamber)
                .setName(R.string.common_in_chamber);

        getHolder().f(R.id.fiv_four, MyFunctionItemView.class)
                .setImage(R.drawable.common_ic_my_workbench2)
                .setName(R.string.common_mf_workbench);
    }

    @Override
    public void initEvent()
    {
        getHolder().$(R.id.fiv_one).listener(this);
        getHolder().$(R.id.fiv_two).listener(this);
        getHolder().$(R.id.fiv_three).listener(this);
        getHolder().$(R.id.fiv_four).listener(this);
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void onClick(View view)
    {
        // Each tile first calls its listener callback, if any, and then sends a click log, so the
        // log is sent whether or not a listener is set. Tiles one and two use the three-argument
        // sendT157ClickLog with their own numbers, while tiles three and four pass only their
        // position as a string.
        int id = view.getId();

        if(R.id.fiv_one == id)
        {
            if(null != mListener)
            {
                mListener.onOne();
            }
            MyLogUtils.sendT157ClickLog(true, 4, "1");
        }
        else if(R.id.fiv_two == id)
        {
            if(null != mListener)
            {
                mListener.onTwo();
            }
            MyLogUtils.sendT157ClickLog(true, 9, "2");
        }
        else if(R.id.fiv_three == id)
        {
            if(null != mListener)
            {
                mListener.onThree();
            }
            MyLogUtils.sendT157ClickLog("3");
        }
        else if(R.id.fiv_four == id)
        {
            if(null != mListener)
            {
                mListener.onFour();
            }

            MyLogUtils.sendT157ClickLog("4");
        }
    }

    /**
     * Hides tiles three and four and leaves one and two as they are; it does not force them
     * visible.
     */
    public MyFunctionViewV2 initView()
    {
        showThree(false);
        showFour(false);
        return this;
    }

    /**
     * The four show methods differ only in the tile id they pass to showView.
     */
    public MyFunctionViewV2 showOne(boolean isShow)
    {
        return showView(R.id.fiv_one, isShow);
    }

    public MyFunctionViewV2 showTwo(boolean isShow)
    {
        return showView(R.id.fiv_two, isShow);
    }

    public MyFunctionViewV2 showThree(boolean isShow)
    {
        return showView(R.id.fiv_three, isShow);
    }

    public MyFunctionViewV2 showFour(boolean isShow)
    {
        return showView(R.id.fiv_four, isShow);
    }

    /**
     * Sets one tile's visibility through the holder and returns this for chaining.
     */
    private MyFunctionViewV2 showView(int id, boolean isShow)
    {
        getHolder().$(id).visible(isShow);
        return this;
    }

    public void setListener(OnMyFunctionClickListenerV2 listener)
    {
        this.mListener = listener;
    }
}
