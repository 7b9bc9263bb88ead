/*
 * Shows a fixed platform-advantage picture. The root layout chamber_widget_platform is inflated
 * through WidgetHolder, and initLayout loads a fixed remote image into iv_platform_advantage
 * during construction. There is no click handling or data binding, so the holder is the only state
 * this view has.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;

public class ChamberInvitePlatformView extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder;
    /**
     * Read only once, in initLayout during construction, so changing it afterwards does not reload
     * the picture.
     */
    private String Img_Platform_Advantage = "https://cdn.example/app/chamber/chamber_ic_platform_advantage.png";

    public ChamberInvitePlatformView(Context context) {
        this(context, null);
    }

    public ChamberInvitePlatformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInvitePlatformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder must exist before init runs, because initLayout loads the image through it.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object savedInstanceState) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_platform, this);
    }

    @Override
    public void initLayout() {
        mHolder.$(R.id.iv_platform_advantage)
                .image(Img_Platform_Advantage);
    }

    @Override
    public void initData() {

    }
}
