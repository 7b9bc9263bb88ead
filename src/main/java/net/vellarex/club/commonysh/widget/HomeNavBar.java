/*
 * A home-screen title bar that inflates its own layout and passes taps on its switch, workbench
 * and QR-code views to a single OnSwitchChamberListener. The constructors all lead to init, which
 * registers the click handlers. Callers then set the listener and choose which parts show, either
 * through the chainable show methods or through updateChamberInfo. Every child view is reached
 * through the WidgetHolder kept in mHolder.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnSwitchChamberListener;

/**
 * Description:首页标题栏
 */
public class HomeNavBar extends FrameLayout implements IView<WidgetHolder> , View.OnClickListener {
    /**
     * Java runs field initializers before the constructor body, so this holder already exists when
     * the constructor calls init(attrs). Note that getHolder() here still sees mHolder as null.
     */
    private final WidgetHolder mHolder = getHolder();
    private OnSwitchChamberListener mOnSwitchChamberListener;
    public HomeNavBar(Context context) {
        this(context,null);
    }

    public HomeNavBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init(attrs);
    }    
    
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_nav_bar_v2,this);
    }
    
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    /**
     * The AttributeSet passed in from the constructor is ignored. Only the three setup steps run,
     * in order.
     */
    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // All three children report to onClick on this bar, which tells them apart by view id.
        getHolder().$(R.id.ll_switch).listener(this);
        getHolder().$(R.id.wv).listener(this);
        getHolder().$(R.id.iv_qr_code).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.ll_switch == id){
            if (null!=mOnSwitchChamberListener) mOnSwitchChamberListener.onSwitchChamber(view);
        } else if (R.id.wv == id){
            if (null!=mOnSwitchChamberListener) mOnSwitchChamberListener.onWorkbench(view);
        } else if (R.id.iv_qr_code == id){
            if (null!=mOnSwitchChamberListener) mOnSwitchChamberListener.onQrCodeScan();
        }
    }

    public void updateChamberInfo(String chamberName,String chamberLogo){
        // A null or empty name selects the app's own branding. For example, updateChamberInfo("",
        // logo) shows iv_ysh_text, hides the logo and name views, and never loads the logo
        // argument.
        boolean isInnerApp = TextUtils.isEmpty(chamberName);

        getHolder().$(R.id.iv_ysh_text).visible(isInnerApp);
        getHolder().$(R.id.iv_chamber_logo).visible(!isInnerApp);
        getHolder().$(R.id.tv_chamber_name).visible(!isInnerApp);
        if (!isInnerApp) {
            getHolder().$(R.id.tv_chamber_name).text(chamberName);
            getHolder().$(R.id.iv_chamber_logo).image(chamberLogo);
        }
    }

    public void updateUIStatus(boolean visible){
        getHolder().$(R.id.ll_switch).visible(visible);
    }

    /**
     * This and showQrCodeScan return the bar so calls can be chained after construction.
     */
    public HomeNavBar showWorkbenchView(boolean visible){
        getHolder().$(R.id.wv).visible(visible);
        return this;
    }

    public HomeNavBar showQrCodeScan(Boolean b){
        getHolder().$(R.id.iv_qr_code).visible(b);
        return this;
    }

    public void setOnSwitchChamberListener(OnSwitchChamberListener onSwitchChamberListener) {
        mOnSwitchChamberListener = onSwitchChamberListener;
    }

    /**
     * Returns the same ll_switch view whose visibility updateUIStatus toggles.
     */
    public View getSwitchView(){
        return getHolder().$(R.id.ll_switch).getView();
    }

}
