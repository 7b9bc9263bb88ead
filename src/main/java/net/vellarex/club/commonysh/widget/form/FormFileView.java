/*
 * Draws one image or file tile of the attachment grid, where the adapter uses it for view types 1
 * and 2. bindView fills in the icon, file name and close button from one FormFileSelectInfo. The
 * close button's taps are handled by the grid that owns the adapter, not here.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import me.panpf.sketch.SketchImageView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonysh.R;

public class FormFileView extends RelativeLayout implements IView<WidgetHolder>, IBindView<FormFileSelectInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public FormFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FormFileView(Context context) {
        this(context, null);
    }

    public FormFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.common_widget_form_file, this);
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
        // Stretches the icon to fill the image view on every bind, whatever its aspect ratio.
        getHolder().f(R.id.iv_image, SketchImageView.class).setScaleType(ImageView.ScaleType.FIT_XY);
        // The icon follows the item's view type: an image (type 1) shows the picture icon, a file
        // (type 2) the file icon.
        getHolder().$(R.id.iv_image).image(viewType == 1 ? R.drawable.common_ic_form_picture : R.drawable.common_ic_form_file);
        // The label is the item's file name.
        getHolder().$(R.id.tv_file_name).text(item.getFileName());
        // Items whose isEdit flag is false hide the close button, so they offer no delete tap in
        // the grid.
        getHolder().$(R.id.iv_close).visible(item.isEdit);
    }
}
