/*
 * Shows one selected picture as a square tile in the media grid. Its side length is computed once
 * in initData from the screen width, and each bindView loads the picture URL into iv_image at that
 * size.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commondynamic.bean.DynamicPictureVideoInfo;
import net.vellarex.club.dynamic.R;

/**
 * 图片展示控件
 */
public class DynamicPictureView extends RelativeLayout implements
        IView<WidgetHolder>,     //IView View和View的Holder的结合
        IBindView<DynamicPictureVideoInfo, CommonHolder> { //IBindView绑定View

    private final WidgetHolder mHolder = getHolder();

    //宽高
    private int mDefaultWidthHeight;

    public DynamicPictureView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicPictureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicPictureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        //加载图片项的XML布局
        return WidgetHolder.initRootView(R.layout.dynamic_widget_picture, this);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
        //3等分屏幕
        mDefaultWidthHeight = ((int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(52))) / 3;
    }

    @Override
    public void initEvent() {

    }

    /**
     * 绑定图片数据，并把图片设置为正方形
     * @param holder 底层的布局
     * @param viewType Item的类型
     * @param itemView 条目View
     * @param position 在集合中的位置
     * @param bean 具体的元素
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, @Nullable DynamicPictureVideoInfo bean) {
        // Uses this view's own holder rather than the passed CommonHolder, and sets the same pixel
        // value for width and height to keep the tile square.
        getHolder().$(R.id.iv_image)
                .image(bean.getUrl())
                .widthPx(mDefaultWidthHeight)
                .heightPx(mDefaultWidthHeight);
    }

}
