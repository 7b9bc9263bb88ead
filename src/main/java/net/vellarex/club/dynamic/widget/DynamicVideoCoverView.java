/*
 * A RelativeLayout widget that shows one video attachment's cover, a play icon and its duration in
 * the dynamic editor. Every constructor ends in the three-argument one, which calls init. init
 * runs initLayout, initData and initEvent in that order, and all three are empty here. The real
 * work is in bindView, which an adapter calls with a DynamicPictureVideoInfo and which writes into
 * views found through the WidgetHolder.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.DateUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commondynamic.bean.DynamicPictureVideoInfo;
import net.vellarex.club.dynamic.R;

/**
 * 封装动态编辑视频封面布局
 *
 */
public class DynamicVideoCoverView extends RelativeLayout implements IView<WidgetHolder>, IBindView<DynamicPictureVideoInfo, CommonHolder> {

    /**
     * Field initializers run after the RelativeLayout constructor returns but before init(attrs),
     * so the holder is ready for init and bindView. While this initializer runs, mHolder itself is
     * still null when getHolder passes it on.
     */
    private final WidgetHolder mHolder = getHolder();

    public DynamicVideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicVideoCoverView(Context context) {
        this(context, null);
    }

    public DynamicVideoCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_video_cover, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
    public void bindView(CommonHolder commonHolder, int viewType, View itemView, int position, DynamicPictureVideoInfo data) {
        // A local Bitmap cover takes precedence; the remote cover URL is used only when no bitmap
        // is set.
        Bitmap cover = data.getCover();
        if (cover != null) {
            getHolder().$(R.id.iv_cover).image(cover);
        } else {
            getHolder().$(R.id.iv_cover).image(data.getVideoCoverUrl());
        }
        getHolder().$(R.id.iv_play).visible(true);
        String videoTime = data.getVideoTime();
        String time;
        // A null or empty duration shows the default string. Otherwise the value is read as whole
        // seconds, so "75" becomes 75000 ms before formatting, and a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(videoTime)) {
            time = ResUtils.getString(R.string.common_video_time_init);
        } else {
            // 秒转换为毫秒
            time = DateUtils.formatTime(Integer.parseInt(videoTime) * 1000);
        }
        getHolder().$(R.id.tv).text(time);
    }
}
