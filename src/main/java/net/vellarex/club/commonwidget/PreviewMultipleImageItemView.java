/*
 * One image tile of the PreviewMultipleImageView grid, registered there for view type 1, which its
 * listener gives to PreviewImageInfo items. bindView loads info.url into the image and shows the
 * delete icon only for editable entries. Each constructor calls its matching super constructor and
 * then init, which runs the empty initLayout, initData and initEvent hooks.
 */
package net.vellarex.club.commonwidget;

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
import net.vellarex.club.commonwidget.bean.PreviewImageInfo;

public class PreviewMultipleImageItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PreviewImageInfo, CommonHolder> {

    private WidgetHolder mHolder = getHolder();

    /**
     * 代码中实现控件使用
     **/
    public PreviewMultipleImageItemView(Context context) {
        super(context);
        // A view built from code has no AttributeSet, so init receives null; init ignores its
        // argument in any case.
        init(null);
    }

    /**
     * 布局中使用
     **/
    public PreviewMultipleImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * 自定义控件风格使用，使用style属性
     **/
    public PreviewMultipleImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_preview_multiple_image_item_view, this);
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
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    //BaseAdapter 与某个 view 绑定之后回调执行的方法
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PreviewImageInfo info) {
        // Reads the mHolder field directly rather than calling getHolder().
        mHolder.$(R.id.iv).image(info.url);
        // PreviewMultipleImageView.onClickItemChildView removes an item when a click comes from
        // iv_delete. Hiding the icon for read-only entries leaves no way to delete them from the
        // grid.
        mHolder.$(R.id.iv_delete).visible(info.editable);
    }
}
