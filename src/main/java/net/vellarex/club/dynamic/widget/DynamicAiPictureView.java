/*
 * A list-item view for choosing an AI-generated image. On each bind it shows a selected or
 * unselected marker from the item's isSelected flag and loads the item's image into an ImageView
 * with Glide. It inflates its own layout during construction and draws through its own
 * WidgetHolder. The CommonHolder, item view and position that the adapter passes in are not
 * consulted.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commondynamic.bean.DynamicAiPictureInfo;
import net.vellarex.club.dynamic.R;

/**
 * 描述：AI生成图片控件
 */
public class DynamicAiPictureView extends FrameLayout implements IView<WidgetHolder>, IBindView<DynamicAiPictureInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public DynamicAiPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicAiPictureView(Context context) {
        this(context, null);
    }

    public DynamicAiPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_ai_picture, this);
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
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int itemType, View item, int position, DynamicAiPictureInfo data) {
        // The marker is recomputed on every bind, so the way to update it is to change isSelected
        // on the data and rebind. The view keeps no selection state of its own.
        getHolder().$(R.id.iv_select).image(data.isSelected() ? ResUtils.getDrawable(R.drawable.dynamic_ic_ai_pic_selected)  :
                                                                ResUtils.getDrawable(R.drawable.dynamic_ic_ai_pic_unseleced));
        // Glide is tied to this view's context, and getImage() is passed to load unchanged.
        Glide.with(getContext()).load(data.getImage()).into(getHolder().f(R.id.iv, ImageView.class));
    }
}
