/*
 * Shows the current phone area code and opens the selection screen when tapped. While attached to
 * a window it is registered with EventManager, so the Phone_Area_Code_Selected event sent by
 * PhoneAreaCodeSelectActivity stores the new code in the bean and redraws the label. getAreaCode
 * turns the stored value, either the example string resource id or a code string, into text
 * through ViewInfoUtils.
 */
package net.kd.businessaccount.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.baseview.IWidget;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessaccount.R;
import net.kd.businessaccount.bean.PhoneAreaCodeViewInfo;
import net.kd.businessaccount.event.AccountEvent;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * @描述:手机区号，点击进入区号选择界面
 */
public class PhoneAreaCodeView extends LinearLayout implements IWidget<WidgetHolder>, View.OnClickListener,
        IBaseViewInfoData<PhoneAreaCodeViewInfo>, OnEventListener {

    /**
     * Route path that RouteManager starts when the code is tapped.
     */
    public static final String PhoneAreaCodeSelectActivity = "/kd_businessaccount/activity/PhoneAreaCodeSelectActivity";

    /** 代理 */
    private WidgetHolder mHolder = getHolder();
    /**
     * Assigned during field initialisation, before init, so initAttr writes into this bean.
     */
    private PhoneAreaCodeViewInfo mViewInfo = getViewInfo();

    public PhoneAreaCodeView(Context context) {
        this(context, null);
    }

    public PhoneAreaCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneAreaCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the field initialisers, so the holder and the bean exist when init reads
        // them.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_account_widget_phone_area_code, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // Starts as the example-code string resource, an Integer id, until an event stores a real
        // code string.
        getViewInfo().phoneAreaCode = R.string.business_account_area_code_example;
    }

    @Override
    public void initLayout() {
        // showAreaCode hides or shows the whole widget, not only the label.
        getHolder().visible(getViewInfo().showAreaCode);
        // The label always comes from getAreaCode, so both resource ids and strings display as
        // text.
        getHolder().$(R.id.tv_area_code).text(getAreaCode());
    }

    @Override
    public void initEvent() {
        // Only the code label opens the selection screen.
        getHolder().$(R.id.tv_area_code).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to the window, so a detached view receives no selection events.
        EventManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detach runs, the reverse of the attach order.
        EventManager.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_area_code) {
            // The choice comes back as an event, not as an activity result.
            RouteManager.start(PhoneAreaCodeSelectActivity, getContext());
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // Both checks are needed: other events pass through the same handler, and only String data
        // is stored.
        if (event.isIt(AccountEvent.Phone_Area_Code_Selected) && event.getData() instanceof String) {
            // Every attached instance receives the event, so all of them switch to the chosen
            // code.
            getViewInfo().phoneAreaCode = event.getData();
            // initLayout applies showAreaCode again, so a hidden view stays hidden.
            initLayout();
        }
    }

    @Override
    public PhoneAreaCodeViewInfo getViewInfo() {
        // Returns a new bean that is not kept while mViewInfo is still unassigned during field
        // initialisation.
        return mViewInfo == null ? new PhoneAreaCodeViewInfo() : mViewInfo;
    }

    @Override
    public PhoneAreaCodeView setViewInfo(PhoneAreaCodeViewInfo viewInfo) {
        // A null bean is ignored and the current display stays.
        if (viewInfo == null) {
            return this;
        }
        mViewInfo = viewInfo;
        initLayout();
        return this;
    }

    /**
     * 当前区号，如 +86
     */
    public String getAreaCode() {
        // Gives text for either the Integer resource id set at construction or a code string from
        // an event, e.g. "+852".
        return ViewInfoUtils.toString(getViewInfo().phoneAreaCode, R.string.business_account_area_code_example);
    }
}
