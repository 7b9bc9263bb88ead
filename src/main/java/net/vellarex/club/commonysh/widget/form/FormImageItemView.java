/*
 * A grid cell that shows one image or video already chosen in the upload grid of
 * FormImageSelectItemView, whose adapter registers it for view types 1 and 4. The constructors all
 * lead into the three-argument one, which runs init. init calls initLayout, initData and
 * initEvent, and all three are empty here, so the cell's look comes only from bindView, which the
 * adapter calls with each FormFileSelectInfo item.
 */
package net.vellarex.club.commonysh.widget.form;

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
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonysh.R;

/**
 * 表单填写时
 * 选择上传后的图片或视频
 */
public class FormImageItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<FormFileSelectInfo, CommonHolder> {
    public FormImageItemView(@NonNull Context context) {
        this(context,null);
    }

    public FormImageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FormImageItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Field initializers run after the FrameLayout constructor returns and before init, so mHolder
     * is set by the time init runs; while this initializer itself runs, getHolder passes a
     * still-null mHolder.
     */
    private final WidgetHolder mHolder = getHolder();
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewRoot) {
        return WidgetHolder.initRootView(R.layout.common_widget_form_file,this);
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
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, FormFileSelectInfo object) {
        getHolder().$(R.id.iv_image).image(object.getUrl());
        getHolder().$(R.id.tv_file_name).visible(false);
        // The close button shows only on editable items, and the upload background shows only
        // while isUpload is true.
        getHolder().$(R.id.iv_close).visible(object.isEdit);
        getHolder().$(R.id.v_upload_bg).visible(object.isUpload);
        // The video badge appears only for view type 4, which the type listener of
        // FormImageSelectItemView gives to items of type "video"; its icon switches to the
        // uploading drawable while isUpload is true.
        getHolder().$(R.id.iv_video_play).image(object.isUpload?R.drawable.common_ic_uploading_video:R.drawable.common_ic_upload_video).visible(4 == viewType);
    }

}
