/*
 * Row view for one MyAccountListInfo in an account switching list: bindView shows the service logo
 * and nickname and marks the selected entry with iv_state. During setup the content area is sized
 * to the screen width.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyAccountListInfo;
import net.vellarex.club.my.R;

public class MyChangeAccountView extends FrameLayout implements IView<WidgetHolder>, IBindView<MyAccountListInfo, CommonHolder> {

    /**
     * Set by the field initializer before the constructor reaches init(attrs).
     */
    private WidgetHolder mHolder = getHolder();

    public MyChangeAccountView(Context context) {
        this(context, null);
    }

    public MyChangeAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyChangeAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_change_account, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Runs layout, then data, then events; initLayout is the only step that does any work
        // here.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Sets cl_content's width to ResUtils.getScreenWidth(), so each row's content spans the
        // screen width.
        getHolder().$(R.id.cl_content).widthPx(ResUtils.getScreenWidth());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View childView, int position, MyAccountListInfo data) {
        getHolder().$(R.id.iv_header_bg).image(data.getServiceLogo());
        getHolder().$(R.id.tv_title).text(data.getServiceNickName());
        // Logs the bound nickname at debug level under a fixed tag.
        LogUtils.d(".safdasdsaf", " " + data.getServiceNickName());
        // iv_state is shown only when isSelected is true and hidden otherwise, so each bind sets
        // the mark explicitly.
        getHolder().$(R.id.iv_state).visible(data.isSelected());
    }
}
