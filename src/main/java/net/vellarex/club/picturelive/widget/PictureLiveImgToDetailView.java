/*
 * Custom FrameLayout that inflates the picture_live_widget_img_to_detail layout into itself and
 * offers one chainable setter that writes a name into its tv_name text view. Every constructor
 * funnels into the three-argument one, which calls init, and init runs the layout, event and data
 * hooks in that order, all of them empty here.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.picturelive.R;

/**
 * 日出 图片集
 */
public class PictureLiveImgToDetailView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Field initializers run after super() returns and before the constructor body calls init, so
     * the holder exists when the hooks run; during this first call mHolder is still null, so
     * WidgetHolder.getHolder receives null.
     */
    private final WidgetHolder mHolder = getHolder();

    public PictureLiveImgToDetailView(Context context) {
        this(context, null);
    }

    public PictureLiveImgToDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveImgToDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //初始化子组件
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picture_live_widget_img_to_detail, this);
    }

    //初始化组件，并实例化一个持有视图的Holder
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    //初始化属性及绑定监听器
    @Override
    public void init(Object attrs) {
        initLayout();//初始化子组件
        initEvent();//绑定监听器

        initData();//初始化数据
    }

    @Override
    public void initLayout() {
    }
    @Override
    public void initEvent() {
    }

    //设置数据：显示组件视图
    @Override
    public void initData() {
    }

    /****************************对外接口******************************/
    /**
     * 设置照片名称
     * @param name 内容
     * @return this
     */
    public PictureLiveImgToDetailView setPictureLiveName(String name) {
        // Returning this lets callers chain further setters on the same view.
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }
}
