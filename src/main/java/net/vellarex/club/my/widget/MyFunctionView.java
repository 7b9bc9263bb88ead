/*
 * Builds a list of ten function rows, each a MyTitleView with an icon and a label, and routes
 * their taps. The constructor runs initLayout, which sets the icons and labels and hides the AI
 * row unless a stored switch is on, and then initEvent, which makes this view the click listener
 * of all ten rows. onClick maps the tapped row id to one OnMyFunctionClickListener callback,
 * except for the AI row, which logs an analytics event and opens the AI chat itself. The show
 * methods toggle single rows and return this so calls can be chained.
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
import net.kd.librarymmkv.MMKVManager;
import net.kd.thirdumeng.UmengManager;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyFunctionClickListener;

public class MyFunctionView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener
{
    /**
     * Taken in the constructor; getHolder() passes it to WidgetHolder.getHolder on each lookup.
     */
    private final WidgetHolder mHolder;
    /**
     * Receives every row tap except the AI row; while it is null, those taps do nothing.
     */
    private OnMyFunctionClickListener mListener;
    /**
     * Last value read from the Assistant_Aigc_Switch key, refreshed by showAiAssistant.
     */
    private Boolean mIsOpenAigc;

    public MyFunctionView(Context context)
    {
        this(context, null);
    }

    public MyFunctionView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyFunctionView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup)
    {
        Object rootView = WidgetHolder.initRootView(R.layout.my_widget_function, this);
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
        getHolder().f(R.id.mtv_workbench, MyTitleView.class)
                .setImage(R.drawable.common_ic_my_workbench)
                .setName(R.string.common_workbench);

        getHolder().f(R.id.mtv_my_identity, MyTitleView.class)
                .setImage(R.drawable.common_ic_my_identity)
                .setName(R.string.common_my_identity);

        getHolder().f(R.id.mtv_member_join_record, MyTitleView.class)
                .setImage(R.drawable.common_ic_member_join_record)
                .setName(R.string.common_join_application_record);

        getHolder().f(R.id.mtv_my_baike, MyTitleView.class)
                .setImage(R.drawable.my_ic_baike)
                .setName(R.string.common_my_baike);

        getHolder().f(R.id.mtv_business_card, MyTitleView.class)
                .setImage(R.drawable.common_ic_my_business_card)
                .setName(R.string.common_ip_business_card);

        getHolder().f(R.id.mtv_my_promotion, MyTitleView.class)
                .setImage(R.drawable.common_ic_my_business_card)
                .setName(R.string.my_promotion_summary);

        getHolder().f(R.id.mtv_my_supply_demand, MyTitleView.class)
                .setImage(R.drawable.common_ic_my_supply_demand)
                .setName(R.string.my_supply_demand);

        getHolder().f(R.id.mtv_my_topic, MyTitleView.class)
                .setImage(R.drawable.my_ic_topic_tag)
                .setName(R.string.common_my_topic);

        // Only the picture-live row hides its split line.
        getHolder().f(R.id.mtv_my_picture_live, MyTitleView.class)
                .setImage(R.drawable.common_ic_my_picture_live_manager)
                .setName(R.string.common_picture_live_manager)
                .showSpiltLine(false);

        // The switch is read with false as the default, so the AI row starts hidden unless the
        // stored value is true; initLayout reads it only once, at construction.
        mIsOpenAigc = MMKVManager.get(MessageKey.Assistant_Aigc_Switch, false);

        getHolder().f(R.id.mtv_ai, MyTitleView.class)
                .setImage(R.drawable.common_ic_my_ai)
                .setName(R.string.common_ai)
                .setVisibility(mIsOpenAigc?VISIBLE:GONE);
    }

    @Override
    public void initEvent()
    {
        getHolder().$(R.id.mtv_workbench).listener(this);
        getHolder().$(R.id.mtv_my_identity).listener(this);
        getHolder().$(R.id.mtv_member_join_record).listener(this);
        getHolder().$(R.id.mtv_my_baike).listener(this);
        getHolder().$(R.id.mtv_business_card).listener(this);
        getHolder().$(R.id.mtv_my_supply_demand).listener(this);
        getHolder().$(R.id.mtv_my_promotion).listener(this);
        getHolder().$(R.id.mtv_ai).listener(this);
        getHolder().$(R.id.mtv_my_topic).listener(this);
        getHolder().$(R.id.mtv_my_picture_live).listener(this);
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void onClick(View view)
    {
        // Rows are told apart by view id, so each row must keep its own id in the layout for its
        // callback to fire.
        int id = view.getId();

        if(R.id.mtv_workbench == id)
        {
            if(null != mListener)
            {
                mListener.onWorkbench(view);
            }
        }
        else if(R.id.mtv_my_identity == id)
        {
            if(null != mListener)
            {
                mListener.onIdentity();
            }
        }
        else if(R.id.mtv_my_baike == id)
        {
            if(null != mListener)
            {
                mListener.onBaike();
            }
        }
        else if(R.id.mtv_business_card == id)
        {
            if(null != mListener)
            {
                mListener.onCard();
            }
        }
        else if(R.id.mtv_my_supply_demand == id)
        {
            if(null != mListener)
            {
                mListener.onSupplyDemand();
            }
        }
        else if(R.id.mtv_ai == id)
        {
            // The AI row works even without a listener: it logs the click_my_AI_Assistant event
            // and starts the AI assistant chat from this view's context.
            UmengManager.onEventObject(getContext(), "click_my_AI_Assistant");
            MessageRouteUtil.goMessageAiAssistantChatActivity(getContext());
        }
        else if(R.id.mtv_my_promotion == id)
        {
            if(null != mListener)
            {
                mListener.onPromotion();
            }
        }
        else if(R.id.mtv_my_topic == id)
        {
            if(null != mListener)
            {
                mListener.onTopic();
            }
        }
        else if(R.id.mtv_member_join_record == id)
        {
            if(null != mListener)
            {
                mListener.onJoinRecord();
            }
        }
        else if(R.id.mtv_my_picture_live == id)
        {
            if(null != mListener)
            {
                mListener.onPictureLiveManager();
            }
        }
    }

    /**
     * Each show method sets one row's visibility and returns this, so a caller can chain several,
     * for example showWorkbench(true).showCard(false).
     */
    public MyFunctionView showWorkbench(boolean isShow)
    {
        getHolder().$(R.id.mtv_workbench).visible(isShow);
        return this;
    }

    public MyFunctionView showMemberJoinRecord(boolean isShow)
    {
        getHolder().$(R.id.mtv_member_join_record).visible(isShow);
        return this;
    }

    public MyFunctionView showIdentity(boolean isShow)
    {
        getHolder().$(R.id.mtv_my_identity).visible(isShow);
        return this;
    }

    /**
     * Finds the identity row as a MyIdentityView, not the MyTitleView type used in initLayout, and
     * hands it the count.
     */
    public MyFunctionView setIdentityCount(Integer count)
    {
        getHolder().f(R.id.mtv_my_identity, MyIdentityView.class)
                .setCount(count);
        return this;
    }

    public MyFunctionView showBaike(boolean isShow)
    {
        getHolder().$(R.id.mtv_my_baike).visible(isShow);
        return this;
    }

    public MyFunctionView showCard(boolean isShow)
    {
        getHolder().$(R.id.mtv_business_card).visible(isShow);
        return this;
    }

    public MyFunctionView showSupplyDemand(boolean isShow)
    {
        getHolder().$(R.id.mtv_my_supply_demand).visible(isShow);
        return this;
    }

    /**
     * Rereads the switch on each call, so a change made after construction takes effect. The row
     * shows only when isShow and the switch are both true; for example, isShow true with the
     * switch off leaves it hidden.
     */
    public MyFunctionView showAiAssistant(boolean isShow)
    {
        mIsOpenAigc = MMKVManager.get(MessageKey.Assistant_Aigc_Switch, false);
        getHolder().$(R.id.mtv_ai).visible(isShow && mIsOpenAigc);
        return this;
    }

    /**
     * Only relabels the supply-demand row; its icon and click handling stay as set during init.
     */
    public MyFunctionView setSupplyDemandName(Object name)
    {
        getHolder().f(R.id.mtv_my_supply_demand, MyTitleView.class)
                .setName(name);
        return this;
    }

    public MyFunctionView showPromotion(boolean isShow)
    {
        getHolder().$(R.id.mtv_my_promotion).visible(isShow);
        return this;
    }

    public MyFunctionView showMyTopic(boolean isShow)
    {
        getHolder().$(R.id.mtv_my_topic).visible(isShow);
        return this;
    }

    public MyFunctionView showMyPictureLive(boolean isShow)
    {
        getHolder().$(R.id.mtv_my_picture_live).visible(isShow);
        return this;
    }

    /**
     * A replaced listener takes effect on the next tap, since onClick reads mListener each time.
     */
    public void setListener(OnMyFunctionClickListener listener)
    {
        this.mListener = listener;
    }
}
