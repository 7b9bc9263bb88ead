/*
 * Acts as a list item for picture-live album images: the adapter calls bindView with each
 * PictureLiveAlbumImageInfo, which loads the small image and sets the left margin. The widget's
 * own init steps do nothing, and its click handler is empty.
 */
package net.vellarex.club.commonysh.widget;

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
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.R;

public class PictureLiveListItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<PictureLiveAlbumImageInfo, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;

    public PictureLiveListItemView(@NonNull Context context) {
        this(context, null);
    }

    public PictureLiveListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_list_item, this);
    }

    public PictureLiveListItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }


    /**
     * 获取holder
     *
     * @return holder
     */
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    /**
     * 初始化layout，比如某些颜色的设置可以在这里实现
     */
    @Override
    public void initLayout() {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {

    }

    /**
     * 初始化数据）
     */
    @Override
    public void initData() {
    }

    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View view, int position, PictureLiveAlbumImageInfo data) {
        // Works on the viewHolder the adapter passes for this position, not on this view's own
        // mHolder.
        viewHolder.$(R.id.iv).image(data.getSmallImg());
        // The first item gets a 16dp left margin and every other item gets 2dp; for example,
        // position 0 gives 16 and position 3 gives 2. Because the margin is set on every bind, no
        // earlier value carries over to a new position.
        viewHolder.$(R.id.iv).marginLeftDp(position==0?16f:2f);
    }
}
