/*
 * List item announcing that a chamber officer is online. bindView picks a title badge image from
 * the bean's post name and writes a message made of the user name, the post name and a fixed
 * invitation text. Its init runs initLayout, then initData, then initEvent, an order different
 * from the sibling widgets, although all three hooks are empty here.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberOnlineInfo;

public class ChamberManagerOnLineTipsItemView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<ChamberOnlineInfo,CommonHolder> {

    /**
     * Not final, unlike in the sibling widgets, but assigned only here during field setup.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberManagerOnLineTipsItemView(Context context) {
        this(context, null);
    }

    public ChamberManagerOnLineTipsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberManagerOnLineTipsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_manager_online_item, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberOnlineInfo bean) {
        //title
        if ("理事长".equals(bean.getPostName())){
            getHolder().$(R.id.iv_service_bottom_second_bg).image(ResUtils.getDrawable(R.drawable.chamber_ic_chairman));
        }else if("秘书长".equals(bean.getPostName())){
            getHolder().$(R.id.iv_service_bottom_second_bg).image(ResUtils.getDrawable(R.drawable.chamber_ic_secretary_general));
        }else if ("会长".equals(bean.getPostName())) {
            getHolder().$(R.id.iv_service_bottom_second_bg).image(ResUtils.getDrawable(R.drawable.chamber_ic_president));
        }
        // This is plain string concatenation, so a null user name or post name appears as the text
        // "null" in the message.
        getHolder().$(R.id.tv_name).text(bean.getUserName()+bean.getPostName()+"上线了，快去聊一聊吧~");
    }
}
