/*
 * Renders one step of a guide list: the bound string goes into the name text, and the row's list
 * position picks a numbered marker image. The constructor calls init, which runs the empty layout,
 * data and event hooks in that order. The layout comes from initRootView through WidgetHolder.
 */
package net.vellarex.club.commonysh.widget;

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
import net.vellarex.club.commonysh.R;

public class CommonDigitalHumanGuideView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    /**
     * Obtained through getHolder while this field is still null. After that, getHolder passes the
     * stored holder back in.
     */
    private WidgetHolder mHolder = getHolder();

    public CommonDigitalHumanGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is passed as init's argument, but init ignores it.
        init(attrs);
    }

    public CommonDigitalHumanGuideView(Context context) {
        this(context, null);
    }

    public CommonDigitalHumanGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.common_widget_digital_human_guide, this);
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View rootView, int position, String bean) {
        // The string is handed to text without a null check. Each marker is resolved to a Drawable
        // through ResUtils before it is set on the image view.
        getHolder().$(R.id.tv_name).text(bean);
        // Only 0 to 3 map to markers 1 to 4. Any other position leaves the marker image as it was,
        // which may be left over from an earlier bind.
        if(position == 0){
            getHolder().$(R.id.iv_serial_number).image(ResUtils.getDrawable(R.drawable.common_ic_digital_tip_1));
        }else if(position == 1){
            getHolder().$(R.id.iv_serial_number).image(ResUtils.getDrawable(R.drawable.common_ic_digital_tip_2));
        }else if(position == 2){
            getHolder().$(R.id.iv_serial_number).image(ResUtils.getDrawable(R.drawable.common_ic_digital_tip_3));
        }else if(position == 3){
            getHolder().$(R.id.iv_serial_number).image(ResUtils.getDrawable(R.drawable.common_ic_digital_tip_4));
        }
    }
}
