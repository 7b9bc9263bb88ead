/*
 * A list row for one chosen notification recipient, showing its name and a delete icon. Data
 * arrives as Object, and bindView picks what to show by runtime type: a chamber post shows its
 * post name, and a department entry shows its department name. bindView writes through the
 * adapter's holder argument, not the cached mHolder. Other types and non-department members change
 * nothing, so the row keeps what it showed before.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonnotification.bean.ChooseRecipientInfo;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.notification.R;
import net.vellarex.commonchamber.bean.ChamberPostInfo;

public class NotificationReceiverItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<Object, CommonHolder> {
    private WidgetHolder mHolder;

    public NotificationReceiverItemView(Context context) {
        this(context, null);
    }

    public NotificationReceiverItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationReceiverItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Holder is cached before init so it exists for the lifecycle calls.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.notification_widget_receiver_item_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        // Same order as the other widgets: layout, data, then events; all three are empty here.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, Object data) {
        // ChamberPostInfo is checked first, so an object matching both types is drawn as a post.
        if (data instanceof ChamberPostInfo) {
            //职务
            holder.$(R.id.tv_content).text(((ChamberPostInfo) data).getPostName());
            // The delete icon shows only while the entry is editable.
            holder.$(R.id.iv_delete).visible(((ChamberPostInfo) data).isEdit());
        } else if (data instanceof OrganizationDepartmentAndMemberInfo) {
            OrganizationDepartmentAndMemberInfo member = (OrganizationDepartmentAndMemberInfo) data;
            // Only entries whose layout_type is Choose_Department are drawn; other members leave
            // tv_content and iv_delete unchanged.
            if (member.layout_type == ChooseRecipientInfo.Choose_Department) {
                holder.$(R.id.tv_content).text(((OrganizationDepartmentAndMemberInfo) data).departmentName);
                holder.$(R.id.iv_delete).visible(((OrganizationDepartmentAndMemberInfo) data).isEdit);
            }

        }
    }
}
