/*
 * A frame-layout list item that shows one picture-live album image. The constructors run init,
 * whose three hooks do nothing here, and the layout comes from initRootView. bindView loads the
 * data's middle-size image into iv_image through the view's own holder rather than the adapter's
 * holder argument.
 */
package net.vellarex.club.activity.widget;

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
import net.vellarex.club.activity.R;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;

public class ActivityAlbumImageView extends FrameLayout implements IView<WidgetHolder>, IBindView<PictureLiveAlbumImageInfo, CommonHolder> {
    private WidgetHolder mHolder;

    public ActivityAlbumImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getHolder is called while mHolder is still null, so WidgetHolder.getHolder receives null
        // here; later calls pass the stored holder.
        mHolder = getHolder();
        init(attrs);
    }

    public ActivityAlbumImageView(Context context) {
        this(context, null);
    }

    public ActivityAlbumImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void init(Object attrs) {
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
        return WidgetHolder.initRootView(R.layout.activity_widget_album_image, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, PictureLiveAlbumImageInfo data) {
        // Uses getHolder rather than the holder parameter, so it writes into this view's own
        // layout.
        getHolder().$(R.id.iv_image).image(data.getMiddleImg());
    }
}
