/*
 * Draws one add tile inside an adapter-driven list. It inflates its own layout through
 * WidgetHolder, and its setup hooks are empty. Binding only swaps the icon by view type and does
 * not read the bound item's data.
 */
package net.vellarex.club.commonysh.widget.form;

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
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonysh.R;

public class FormAddImageView extends RelativeLayout implements IView<WidgetHolder>, IBindView<FormFileSelectInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public FormAddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FormAddImageView(Context context) {
        this(context, null);
    }

    public FormAddImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.common_widget_form_add_image, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
    public void bindView(CommonHolder holder, int viewType, View rootView, int position, FormFileSelectInfo item) {
        // View type 5 shows the video icon from mipmap, and any other type, 0 included, shows the
        // image icon from drawable. The item, position and CommonHolder arguments are not read,
        // because the lookup uses this view's own holder.
        getHolder().$(R.id.iv_image).image(viewType == 5 ? R.mipmap.common_ic_add_file_video : R.drawable.common_ic_add_file_image);
    }
}
