/*
 * A form title row that binds a FormRegisterTitleViewInfo item. It sets the title text and style,
 * and shows, hides or greys out an add button according to the item's edit code. The constructors
 * run init, which runs initLayout, initData and initEvent in that order. initLayout is where the
 * add button gets its click listener. A click on it posts the Activity_Add_Participants event
 * through EventManager with no payload.
 */
package net.vellarex.club.commonwidget.form;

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
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.bean.FormRegisterTitleViewInfo;
import net.vellarex.club.commonwidget.event.FormEvent;

public class FormRegisterTitleView
        extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<FormRegisterTitleViewInfo, CommonHolder>, View.OnClickListener {

    /**
     * The field initializer calls getHolder() while mHolder is still null, so
     * WidgetHolder.getHolder gets null on that first call.
     */
    private final WidgetHolder mHolder = getHolder();

    public FormRegisterTitleView(Context context) {
        this(context, null);
    }

    public FormRegisterTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormRegisterTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor leads here, so the listener from initLayout is in place once
        // construction ends.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflate, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_form_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.tv_add).listener(this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, FormRegisterTitleViewInfo data) {
        getHolder().$(R.id.tv).text(data.getTitle()).textStyle(data.getTextStyle());
        // Edit codes: 0 hides the button; 1 shows it enabled at full alpha; 2 shows it disabled at
        // alpha 0.4; any other value, such as 3, shows it disabled at full alpha.
        int edit = data.isEdit();
        getHolder().$(R.id.tv_add).visible(0 != edit).isEnabled(1 == edit);
        getHolder().f(R.id.tv_add).setAlpha(2 == edit ? 0.4f : 1f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_add == id) {
            // No position or data goes with the event, so receivers cannot tell which row was
            // tapped.
            EventManager.send(FormEvent.Activity_Add_Participants);
        }
    }
}
