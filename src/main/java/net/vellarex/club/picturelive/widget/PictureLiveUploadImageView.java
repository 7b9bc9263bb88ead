/*
 * Row in a batch upload list that shows one local image with its file name, size and upload state.
 * bindView loads the image from info's path. Only if that path names an existing file does it go
 * on to pick the tip text, tip color, progress bar drawable, size text and progress from
 * getUploadStatus. The view keeps no state of its own; each bind rewrites these fields for the
 * matching status.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.File;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonImageInfo;
import net.vellarex.club.commonysh.utils.ImageUtils;
import net.vellarex.club.picturelive.R;

/**
 * 上传进度组件
 */
public class PictureLiveUploadImageView extends RelativeLayout implements
        IView<WidgetHolder>,
        IBindView<CommonImageInfo, CommonHolder> {

    private WidgetHolder mHolder = getHolder();

    public PictureLiveUploadImageView(Context context) {
        this(context, null);
    }

    public PictureLiveUploadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveUploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object object) {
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
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_upload_image_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, CommonImageInfo info) {
        // The File is used only for the existence check and the file name; the image itself is
        // loaded from the path string.
        File file = new File(info.getPath());
        //设置图片
        getHolder().$(R.id.iv_image)
                .image(info.getPath());

        // When the file is missing, only the image is set, so the name, size, tip and progress
        // keep whatever an earlier bind wrote.
        if (file.exists()) {
            //设置文件名称
            getHolder().$(R.id.tv_name)
                    .text(file.getName());

            /**
             * 多图上传时，上传大小的设置
             * 批量上传时的上传状态：1成功 2上传中 3上传失败 4等待中 5空间不足
             */
            String fileSize = ImageUtils.setImageFileSize(info.getSize());

            // fileSize is formatted once from getSize and reused. Success puts it on both sides of
            // the slash with progress at 100, while every other status shows "0/" followed by it
            // at 0%.
            if (1 == info.getUploadStatus()) {
                getHolder().$(R.id.tv_upload_tip)
                        .text("上传成功")
                        .textColor(ResUtils.getColor(R.color.green_11D919));
                getHolder().f(R.id.pb_progress, ProgressBar.class)
                        .setProgressDrawable(ResUtils.getDrawable(R.drawable.progress_bar_drawble_green_v2));
                getHolder().f(R.id.pb_progress, ProgressBar.class)
                        .setProgress(100);
                getHolder().$(R.id.tv_size)
                        .text(fileSize + "/" + fileSize);
                getHolder().$(R.id.tv_progress)
                        .text("100%");
            } else if (4 == info.getUploadStatus()) {
                // The waiting state sets no tip color, so the color from the layout or an earlier
                // bind stays.
                getHolder().$(R.id.tv_upload_tip)
                        .text("等待中...");
                getHolder().$(R.id.tv_size)
                        .text("0" + "/" + fileSize);
                getHolder().$(R.id.tv_progress)
                        .text("0%");
                getHolder().f(R.id.pb_progress, ProgressBar.class)
                        .setProgressDrawable(ResUtils.getDrawable(R.drawable.progress_bar_drawble_blue));
                getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(0);
            } else if (3 == info.getUploadStatus()) {
                // Failure shows the red bar with progress reset to 0.
                getHolder().$(R.id.tv_upload_tip)
                        .text("上传失败")
                        .textColor(ResUtils.getColor(R.color.red_F90909));
                getHolder().f(R.id.pb_progress, ProgressBar.class)
                        .setProgressDrawable(ResUtils.getDrawable(R.drawable.progress_bar_drawable_red));
                getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(0);
                getHolder().$(R.id.tv_size)
                        .text("0" + "/" + fileSize);
                getHolder().$(R.id.tv_progress)
                        .text("0%");
            } else if (2 == info.getUploadStatus()) {
                // Uploading shows the blue bar but still 0%, since bindView reads no progress
                // value from info.
                getHolder().$(R.id.tv_upload_tip)
                        .text("上传中")
                        .textColor(ResUtils.getColor(R.color.blue_0978F9));
                getHolder().f(R.id.pb_progress, ProgressBar.class)
                        .setProgressDrawable(ResUtils.getDrawable(R.drawable.progress_bar_drawble_blue));
                getHolder().$(R.id.tv_size)
                        .text("0" + "/" + fileSize);
                getHolder().$(R.id.tv_progress)
                        .text("0%");
                getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(0);
            } else if (5 == info.getUploadStatus()) {
                // Out of space uses yellow text and a yellow bar; any status outside 1 to 5
                // matches no branch and changes none of these fields.
                getHolder().$(R.id.tv_upload_tip)
                        .text("空间不足")
                        .textColor(ResUtils.getColor(R.color.yellow_F98809));
                getHolder().f(R.id.pb_progress, ProgressBar.class)
                        .setProgressDrawable(ResUtils.getDrawable(R.drawable.progress_bar_drawble_yellow));
                getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(0);
                getHolder().$(R.id.tv_size)
                        .text("0" + "/" + fileSize);
                getHolder().$(R.id.tv_progress)
                        .text("0%");
            }
        }
    }
}
