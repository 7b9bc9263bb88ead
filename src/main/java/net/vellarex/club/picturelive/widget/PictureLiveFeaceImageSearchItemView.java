/*
 * Shows one face-search result: the face crop of a single person and a label with the count of
 * photos for that face. bindView writes both values through the adapter's CommonHolder rather than
 * this view's own holder. The setup hooks and onClick are empty, and no listener is registered
 * here.
 */
package net.vellarex.club.picturelive.widget;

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
import net.vellarex.club.commonpicturelive.bean.PictureLiveFaceSimpleInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;

/**
 * 人脸搜索图片
 */
public class PictureLiveFeaceImageSearchItemView extends FrameLayout implements IView<WidgetHolder>,
                                                                                IBindView<PictureLiveFaceSimpleInfo, CommonHolder>,
                                                                                View.OnClickListener {

    /**
     * Assigned in the constructor through getHolder(); bindView does not use it.
     */
    private final WidgetHolder mHolder;
    
    public PictureLiveFeaceImageSearchItemView(Context context) {
        this(context, null);
    }

    public PictureLiveFeaceImageSearchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveFeaceImageSearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_face_image_search_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object Object) {
        initLayout();
        initEvent();
        initData();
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
    public void onClick(View view) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, PictureLiveFaceSimpleInfo entity) {
        // A null or empty URL is swapped for "" before being handed to the image loader.
        holder.$(R.id.iv).image(TextUtils.isNull(entity.getSinglePersonImgUrl()) ?
                "" : entity.getSinglePersonImgUrl());
        // The count is formatted into the display-count string resource.
        holder.$(R.id.tv).text(ResUtils.getString(R.string.common_face_information_display_count,
                entity.getCount()));
    }
}
