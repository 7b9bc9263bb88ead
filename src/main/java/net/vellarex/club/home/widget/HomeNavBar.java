/*
 * Custom navigation bar that inflates home_widget_nav_bar into itself. It shows either a chamber
 * name and logo or a fallback image, and forwards taps on its switch area to an
 * OnSwitchChamberListener. Every constructor runs init, and init wires the click handler in
 * initEvent. The listener field is read only at click time, so it may be set after construction.
 * updataChamberInfo toggles the name/logo container and the fallback image in opposite directions,
 * so exactly one of them is visible after each call.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.listener.OnSwitchChamberListener;

public class HomeNavBar extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Created during field initialization, which runs after super() and before the constructor's
     * init call, so initEvent can already use it; at that moment getHolder receives the still-null
     * field.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * Null until setOnSwitchChamberListener is called; taps before then do nothing.
     */
    private OnSwitchChamberListener onSwitchChamberListener;

    public HomeNavBar(Context context) {
        super(context);
        init(null);
    }

    public HomeNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeNavBar(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_nav_bar, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        // Registers this view as the switch area's click handler; onClick then filters by view id.
        mHolder.$(R.id.ll_switch).listener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_switch) {
            // The null check keeps a tap before a listener is set from throwing.
            if (onSwitchChamberListener != null) onSwitchChamberListener.onSwitchChamber(view);
        }
    }

    /**
     * 更新商会信息
     *
     * @param cn      商会名称
     * @param logoUrl logo
     */
    public void updataChamberInfo(String cn, String logoUrl) {
        // When TextUtils.isNull reports no name, the chamber block is hidden and the fallback
        // image is shown in its place.
        if (TextUtils.isNull(cn)) {
            mHolder.$(R.id.ll_container).visible(false);
            mHolder.$(R.id.iv_ysh_text).visible(true);
        } else {
            mHolder.$(R.id.iv_ysh_text).visible(false);
            mHolder.$(R.id.ll_container).visible(true);
            mHolder.$(R.id.tv_chamber_name).text(cn);
            mHolder.$(R.id.iv_chamber_logo).image(logoUrl);
        }
    }

    public View getSwitchView() {
        return mHolder.$(R.id.ll_switch).getView();
    }

    public void setOnSwitchChamberListener(OnSwitchChamberListener listener) {
        this.onSwitchChamberListener = listener;
    }

    /**
     * Shows or hides only the switch area; the chamber name, logo and fallback image keep their
     * state.
     */
    public void updataUIStatus(boolean isVisible) {
        mHolder.$(R.id.ll_switch).visible(isVisible);
    }


}
