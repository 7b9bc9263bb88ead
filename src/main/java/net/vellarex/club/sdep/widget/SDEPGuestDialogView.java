/*
 * Fills a guest detail card with portrait, name, identities, a row of theme labels and a content
 * text. bindView takes an SDEPGuestInfo and falls back to a bundled default head drawable when the
 * portrait is null. It then passes the guest's theme list to the nested SDEPGuestLabelView, which
 * renders each theme as a label.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.sdep.R;

public class SDEPGuestDialogView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPGuestInfo, CommonHolder> {

    /**
     * mHolder is final and null at the moment its own initializer calls getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public SDEPGuestDialogView(Context context) {
        this(context, null);
    }

    public SDEPGuestDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPGuestDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_guest_dialog, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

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
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SDEPGuestInfo data) {
        // The portrait is held as Object so one image call can take either the guest's portrait
        // value or an int drawable id. Only null triggers the fallback, so an empty portrait value
        // is passed through unchanged.
        Object portrait = data.getPortrait();
        portrait = (portrait == null ? R.drawable.common_ic_new_default_head : portrait);
        getHolder().$(R.id.iv).image(portrait);
        getHolder().$(R.id.tv_name).text(data.getName());
        getHolder().$(R.id.tv_post).text(data.getIdentities());
        // setList is called on every bind and hands this guest's theme list to the nested view's
        // adapter.
        SDEPGuestLabelView lv = getHolder().f(R.id.lv, SDEPGuestLabelView.class);
        lv.setList(data.getThemeList());
        getHolder().$(R.id.tv_content).text(data.getContent());
    }

}
