/*
 * Lets the user pick, show and clear a location on the publish screen. Tapping the choose area
 * asks for location permission through PermissionProxy and, when it is granted, opens the map
 * selection screen. The chosen address is shown through setAddressInfo, which the caller invokes.
 * The close icon clears the shown address and notifies the condition listener.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.belretia.commonmap.utils.MapRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.listener.OnDynamicConditionListener;

/**
 *  发布动态-位置选择视图
 */
public class DynamicLocationView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * The initializer runs before the constructor body, so the holder is already set when init()
     * is called there.
     */
    private final WidgetHolder mHolder = getHolder();

    private OnDynamicConditionListener mOnDynamicConditionListener;

    public DynamicLocationView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicLocationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicLocationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores the AttributeSet and only runs initLayout, initData and initEvent in order.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_dynamic_location,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Both views share this click listener; onClick tells them apart by view id.
        getHolder().$(R.id.rl_choose).listener(this);
        getHolder().$(R.id.iv_close).listener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.rl_choose == viewId) {
            // The permission listener is set again before each check, so the grant result reaches
            // this view's callback.
            getHolder().$(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener)
                    .checkLocation(ResUtils.getString(R.string.purpose_tips_location));
        } else if (R.id.iv_close == viewId) {
            clearAddressInfo();
        }
    }

    /**
     * 动态位置权限回调
     */
    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> granted) {
            // 跳转去选择地址页面
            MapRouteUtil.goMapSelectActivity(getContext(), 1000);
        }

        // A denial does nothing, so the row keeps its current text and address.
        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> denied) {

        }
    };

    /**
     * 设置地址信息
     * @param addressInfo 地址信息，为空时清空显示
     */
    public void setAddressInfo(String addressInfo){
        // A non-empty address shows the address row and switches the choose label to the replace
        // text. A value that TextUtils.isNull rejects resets the row the same way clearAddressInfo
        // does, but without notifying the listener.
        if(!TextUtils.isNull(addressInfo)){
            getHolder().$(R.id.tv_address).text(addressInfo);
            getHolder().$(R.id.rl_address).visible(true);
            getHolder().$(R.id.tv_choose).text(ResUtils.getString(R.string.dynamic_replace));
        }else {
            getHolder().$(R.id.tv_address).text("");
            getHolder().$(R.id.rl_address).visible(false);
            getHolder().$(R.id.tv_choose).text(ResUtils.getString(R.string.common_to_choose));
        }
    }

    /**
     *  清空位置信息
     */
    private void clearAddressInfo() {
        getHolder().$(R.id.tv_address).text("");
        getHolder().$(R.id.rl_address).visible(false);
        getHolder().$(R.id.tv_choose).text(ResUtils.getString(R.string.common_to_choose));

        // Only a tap on the close icon reports the clearing, and the report is skipped when no
        // listener is set.
        if (mOnDynamicConditionListener != null) {
            mOnDynamicConditionListener.onDynamicClearLocationListener();
        }
    }

    /**
     * 设置动态条件选择回调
     */
    public void setOnDynamicConditionListener(OnDynamicConditionListener onDynamicConditionListener) {
        this.mOnDynamicConditionListener = onDynamicConditionListener;
    }
}
