/*
 * A RelativeLayout that inflates the add-identity layout and reacts to taps on its tv_add view. A
 * tap goes through LoginUtils.goLoginPage and opens the new corporate identity page from that
 * call's callback. The constructors chain to the three-argument one, which runs init, and init
 * then calls initLayout, initEvent and initData in that order.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;

public class MessageAddIdentityView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Field initializers run after super() and before the constructor body, so the holder is
     * assigned before init wires up the click listener.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessageAddIdentityView(Context context) {
        this(context, null);
    }

    public MessageAddIdentityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAddIdentityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs are passed only as init's data argument, and init does not read it.
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_add_identity_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // This is the only listener registered; other children of the layout get no click handling
        // here.
        getHolder().$(R.id.tv_add).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.tv_add == id) {
            // The identity page is opened from inside the login callback rather than directly, so
            // reaching it depends on LoginUtils invoking that callback.
            LoginUtils.goLoginPage(getContext(), user_id -> {
                UserRouteUtils.goUserNewCorporateIdentityActivity(getContext(), 0);
            });
        }
    }

    @Override
    public void initData() {

    }
}
