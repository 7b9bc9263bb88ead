/*
 * Shows a title row for the reception data details list. bindView puts the item's name into the
 * text view and shows the icon only when the item asks for it. A tap on that icon opens a
 * NotificationReceptionDialog. The three constructors chain to the three-argument one, which runs
 * init, so layout, event and data setup happen once per instance.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonnotification.bean.NotificationReceptionDataDetailsInfo;
import net.vellarex.club.commonysh.dialog.NotificationReceptionDialog;
import net.vellarex.club.notification.R;

public class NotificationReceptionDataDetailsTitleView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<NotificationReceptionDataDetailsInfo, CommonHolder> , View.OnClickListener {
   /**
    * Set while the instance is built, after the FrameLayout constructor returns and before init
    * runs; every getHolder call passes this field back into WidgetHolder.getHolder.
    */
   private final WidgetHolder mHolder=getHolder();
    public NotificationReceptionDataDetailsTitleView(@NonNull Context context) {
        this(context,null);
    }

    public NotificationReceptionDataDetailsTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NotificationReceptionDataDetailsTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.notification_widget_reception_data_details_title,this);
    }



    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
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
        // The listener is attached once here, whatever the icon's later visibility; bindView only
        // toggles the icon's visibility and never reattaches the listener.
        getHolder().$(R.id.iv).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv == id) {
            // 显示弹窗
            getHolder().$(NotificationReceptionDialog.class).show();
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, NotificationReceptionDataDetailsInfo item) {
        // Both views are refreshed on every bind, so a recycled row never keeps the previous
        // item's name or icon visibility.
        getHolder().$(R.id.tv).text(item.getName());
        getHolder().$(R.id.iv).visible(item.isShowDoubt());
    }
}
