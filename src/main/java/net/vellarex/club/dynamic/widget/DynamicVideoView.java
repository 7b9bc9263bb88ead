/*
 * A square tile for an uploaded video in the dynamic editor: the cover image plus an overlay
 * showing upload progress, success or failure. Constructors funnel into init, where initLayout
 * sizes the tile from the screen width. bindView then chooses the overlay text, background and
 * visibility from the upload flags of a DynamicPictureVideoInfo.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commondynamic.bean.DynamicPictureVideoInfo;
import net.vellarex.club.dynamic.R;

/**
 * 封装动态编辑视频布局
 *
 */
public class DynamicVideoView extends RelativeLayout implements IView<WidgetHolder>
        , IBindView<DynamicPictureVideoInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public DynamicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicVideoView(Context context) {
        this(context, null);
    }

    public DynamicVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_video, this);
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
        // Three tiles share the screen width minus 52dp, and both the overlay and the video frame
        // get that square size. For example, a 1080px screen at density 3 gives (1080 - 156) / 3 =
        // 308px per side. The int cast applies before the division, so any remainder is dropped.
        int width = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(52)) / 3;
        getHolder().$(R.id.fl_upload).widthPx(width).heightPx(width);
        getHolder().$(R.id.rl_video).widthPx(width).heightPx(width);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View itemView, int position, DynamicPictureVideoInfo data) {
        getHolder().$(R.id.iv_video).image(data.getVideoCoverUrl());

        boolean isError = data.isUploadingError();
        boolean isSuccess = data.isUploadingSuccess();
        boolean isUploading = data.isUploading();

        // Failed uploads get the grey rounded background, and every other state gets the
        // translucent black one.
        getHolder().$(R.id.fl_upload).setBackgroundResource(R.id.fl_upload,
                isError ? R.drawable.shape_8_solid_999999
                        : R.drawable.shape_8_solid_99000000);
        // The overlay is hidden first, so it stays hidden when none of the three flags is set;
        // rl_video is not touched in that case and keeps its previous visibility. Success is
        // tested before error and error before uploading, so if several flags are true the earlier
        // state wins.
        getHolder().$(R.id.fl_upload).visible(false);

        if (isSuccess) {
            getHolder().$(R.id.rl_video).visible(true);
            getHolder().$(R.id.fl_upload).visible(true);
            getHolder().$(R.id.tv_upload_progress).text(ResUtils.getString
                    (R.string.dynamic_progress_completed));
            getHolder().$(R.id.tv_upload_status).text(ResUtils.getString
                    (R.string.common_upload_success));
        } else if (isError) {
            getHolder().$(R.id.rl_video).visible(false);
            getHolder().$(R.id.fl_upload).visible(true);
            getHolder().$(R.id.tv_upload_progress).text(ResUtils.getString
                    (R.string.common_upload_error));
            getHolder().$(R.id.tv_upload_status).text(ResUtils.getString
                    (R.string.common_click_retry));
        } else if (isUploading) {
            // Progress is shown as the plain number with a percent sign, so 45 becomes "45%".
            int progress = data.getProgress();
            getHolder().$(R.id.tv_upload_progress).text(progress + "%");
            getHolder().$(R.id.tv_upload_status).text(ResUtils.getString
                    (R.string.common_uploading));
            getHolder().$(R.id.rl_video).visible(true);
            getHolder().$(R.id.fl_upload).visible(true);
        }
    }
}
