/*
 * Draws one picture in a list as a thumbnail with overlays (progress bar, shade, two text labels,
 * re-upload icon and selection mark), chosen by the item's status string. bindView goes through
 * setData, which first cancels any pending Glide preview load. It then dispatches on the status to
 * one of five state methods, each of which sets the image and the overlays, and finally updates
 * the selection icon. refreshData runs the same status switch but leaves the image untouched, so
 * calling it updates overlays and progress without reloading the picture. setBetiPic switches
 * between the local and preview images and owns the single Glide target kept in mPreviewTarget.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.bean.PictureLivePreviewBeautifulItemInfo;
import net.vellarex.club.picturelive.R;

/**
 * 美图预览
 */
public class PictureLiveBeautifulPictureItemView extends FrameLayout implements IView<WidgetHolder>,
        View.OnClickListener, IBindView<PictureLivePreviewBeautifulItemInfo, CommonHolder> {
    private WidgetHolder mHolder;
    /**
     * Pending Glide request started by setBetiPic, kept so clearPreviewTarget can cancel it before
     * the view shows another item.
     */
    private CustomTarget<Drawable> mPreviewTarget;

    public PictureLiveBeautifulPictureItemView(Context context) {
        this(context, null);
    }

    public PictureLiveBeautifulPictureItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * As in the other widgets, mHolder is null when getHolder first runs, and the returned holder
     * is stored for reuse.
     */
    public PictureLiveBeautifulPictureItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_preview_image, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object root) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        LogUtils.d("PictureLivePreviewBeautifulItemInfo", "-->6666");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Status "4" state: the progress bar is hidden, the tips label is shown, and there is no shade
     * or re-upload icon. With isCurrentIsPreview true it shows getPreviewImagePath labelled
     * common_original_image; with false it shows getLocalImagePath labelled common_preview_image.
     */
    private void setSuccess(PictureLivePreviewBeautifulItemInfo itemInfo) {
        getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(itemInfo.getProgress());
        getHolder().$(R.id.pb_progress).visible(false);
        getHolder().$(R.id.iv_shade).visible(false);
        getHolder().$(R.id.tv_tips).visible(true);
        getHolder().$(R.id.tv_status_tips).visible(false);
        getHolder().$(R.id.iv_reupload).visible(false);
        if (itemInfo.isCurrentIsPreview()){
            getHolder().$(R.id.iv_image).image(itemInfo.getPreviewImagePath());
            getHolder().$(R.id.tv_tips).text(ResUtils.getString(R.string.common_original_image));
            return;
        }
        getHolder().$(R.id.tv_tips).text(ResUtils.getString(R.string.common_preview_image));
        getHolder().$(R.id.iv_image).image(itemInfo.getLocalImagePath());
    }

    /**
     * Status "1" state: the progress bar is visible with the item's progress, and the
     * common_uploading status text sits over the local image.
     */
    private void setUpload(PictureLivePreviewBeautifulItemInfo itemInfo) {
        getHolder().$(R.id.tv_tips).visible(false);
        getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(itemInfo.getProgress());
        getHolder().$(R.id.pb_progress).visible(true);
        getHolder().$(R.id.iv_image).image(itemInfo.getLocalImagePath());
        getHolder().$(R.id.iv_shade).visible(false);
        getHolder().$(R.id.tv_status_tips).text(ResUtils.getString(R.string.common_uploading)).visible(true);
        getHolder().$(R.id.iv_reupload).visible(false);
    }

    /**
     * Status "2" state: the same visible overlays as setUpload, but the status text reads
     * common_beauty_preview.
     */
    private void setBeauty(PictureLivePreviewBeautifulItemInfo itemInfo) {
        getHolder().$(R.id.tv_status_tips).text(ResUtils.getString(R.string.common_beauty_preview)).visible(true);
        getHolder().$(R.id.tv_tips).visible(false);
        getHolder().$(R.id.iv_image).image(itemInfo.getLocalImagePath());
        getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(itemInfo.getProgress());
        getHolder().$(R.id.iv_shade).visible(false);
        getHolder().$(R.id.pb_progress).visible(true);
        getHolder().$(R.id.iv_reupload).visible(false);
    }

    /**
     * Status "0" state: only the shade covers the local image; the progress value is written but
     * the bar stays hidden.
     */
    private void setAwait(PictureLivePreviewBeautifulItemInfo itemInfo) {
        getHolder().$(R.id.tv_tips).visible(false);
        getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(itemInfo.getProgress());
        getHolder().$(R.id.pb_progress).visible(false);
        getHolder().$(R.id.iv_image).image(itemInfo.getLocalImagePath());
        getHolder().$(R.id.iv_shade).visible(true);
        getHolder().$(R.id.tv_status_tips).visible(false);
        getHolder().$(R.id.iv_reupload).visible(false);

    }

    /**
     * Status "3" state: only the re-upload icon is shown over the local image; the progress value
     * is not written because the bar is hidden.
     */
    private void setError(PictureLivePreviewBeautifulItemInfo itemInfo) {
        getHolder().$(R.id.tv_tips).visible(false);
        getHolder().$(R.id.pb_progress).visible(false);
        getHolder().$(R.id.iv_image).image(itemInfo.getLocalImagePath());
        getHolder().$(R.id.iv_shade).visible(false);
        getHolder().$(R.id.tv_status_tips).visible(false);
        getHolder().$(R.id.iv_reupload).visible(true);

    }

    /**
     * Called at the end of both setData and refreshData, so every bind or refresh syncs the
     * iv_selected drawable with isSelected().
     */
    public void setSelect(PictureLivePreviewBeautifulItemInfo itemInfo) {
        getHolder()
                .$(R.id.iv_selected)
                .image(ResUtils.getDrawable
                        (itemInfo.isSelected() ?
                                R.drawable.picturelive_ic_selected :
                                R.drawable.picturelive_ic_unselected));
    }

    /**
     * In preview mode the local file is shown at once and then replaced by the preview image once
     * Glide finishes. Any earlier pending request is cleared on each bind, so a recycled view
     * does not receive a late result from an earlier bind.
     */
    public void setBetiPic(PictureLivePreviewBeautifulItemInfo itemInfo) {
        // In the else branch this also matters: without it, a still-running preview load would
        // later overwrite the local image set there.
        clearPreviewTarget();

        if (itemInfo.isCurrentIsPreview()) {
            getHolder().$(R.id.iv_image).image(itemInfo.getLocalImagePath());
            getHolder().$(R.id.tv_tips).text(ResUtils.getString(R.string.common_original_image));
            // The returned target is stored so the next setBetiPic or setData call can cancel it
            // through clearPreviewTarget.
            mPreviewTarget = Glide.with(getContext())
                    .asDrawable()
                    .load(itemInfo.getPreviewImagePath()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Replaces the local image set just above with the loaded preview drawable.
                    getHolder().$(R.id.iv_image).image(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

        } else {
            getHolder().$(R.id.tv_tips).text(ResUtils.getString(R.string.common_preview_image));
            getHolder().$(R.id.iv_image).image(itemInfo.getLocalImagePath());
        }

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, PictureLivePreviewBeautifulItemInfo model) {
        setData(model);
    }

    /**
     * Nulls the field after clearing, so a second call, or a call with nothing pending, does
     * nothing.
     */
    private void clearPreviewTarget() {
        if (mPreviewTarget != null) {
            Glide.with(getContext()).clear(mPreviewTarget);
            mPreviewTarget = null;
        }
    }

    /**
     * Dispatches on getImageStatus(): "4", "2", "1", "0" and "3" each pick one state method. Any
     * other value, including null, matches no branch and leaves the earlier overlays and image in
     * place; only the selection mark is updated. For example, status "1" with progress 40 sets the
     * bar to 40 and shows the uploading text.
     */
    private void setData(PictureLivePreviewBeautifulItemInfo itemInfo) {
        clearPreviewTarget();
        if ("4".equals(itemInfo.getImageStatus())) {
            setSuccess(itemInfo);
        } else if ("2".equals(itemInfo.getImageStatus())) {
            setBeauty(itemInfo);
        } else if ("1".equals(itemInfo.getImageStatus())) {
            setUpload(itemInfo);
        } else if ("0".equals(itemInfo.getImageStatus())) {
            setAwait(itemInfo);
        } else if ("3".equals(itemInfo.getImageStatus())) {
            setError(itemInfo);
        }
        setSelect(itemInfo);
    }

    /**
     * Same status switch as setData, but it leaves iv_image and the Glide target alone. Unlike
     * setSuccess, the "4" branch does not set the tv_tips text, so the label from the last bind
     * stays.
     */
    public void refreshData(PictureLivePreviewBeautifulItemInfo itemInfo) {
        if ("4".equals(itemInfo.getImageStatus())) {
            getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(itemInfo.getProgress());
            getHolder().$(R.id.pb_progress).visible(false);
            getHolder().$(R.id.iv_shade).visible(false);
            getHolder().$(R.id.tv_tips).visible(true);
            getHolder().$(R.id.tv_status_tips).visible(false);
            // Like setSuccess, this branch also hides the re-upload button, which a refresh from
            // the failed state would otherwise leave visible.
            getHolder().$(R.id.iv_reupload).visible(false);
        } else if ("2".equals(itemInfo.getImageStatus())) {
            getHolder().$(R.id.tv_status_tips).text(ResUtils.getString(R.string.common_beauty_preview)).visible(true);
            getHolder().$(R.id.tv_tips).visible(false);
            getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(itemInfo.getProgress());
            getHolder().$(R.id.iv_shade).visible(false);
            getHolder().$(R.id.pb_progress).visible(true);
            getHolder().$(R.id.iv_reupload).visible(false);
        } else if ("1".equals(itemInfo.getImageStatus())) {
            getHolder().$(R.id.tv_tips).visible(false);
            getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(itemInfo.getProgress());
            getHolder().$(R.id.pb_progress).visible(true);
            getHolder().$(R.id.iv_shade).visible(false);
            getHolder().$(R.id.iv_reupload).visible(false);
            getHolder().$(R.id.tv_status_tips).text(ResUtils.getString(R.string.common_uploading)).visible(true);
        } else if ("0".equals(itemInfo.getImageStatus())) {
            getHolder().$(R.id.tv_tips).visible(false);
            getHolder().f(R.id.pb_progress, ProgressBar.class).setProgress(itemInfo.getProgress());
            getHolder().$(R.id.pb_progress).visible(false);
            getHolder().$(R.id.iv_shade).visible(true);
            getHolder().$(R.id.tv_status_tips).visible(false);
            getHolder().$(R.id.iv_reupload).visible(false);
        } else if ("3".equals(itemInfo.getImageStatus())) {
            getHolder().$(R.id.tv_tips).visible(false);
            getHolder().$(R.id.pb_progress).visible(false);
            getHolder().$(R.id.iv_shade).visible(false);
            getHolder().$(R.id.tv_status_tips).visible(false);
            getHolder().$(R.id.iv_reupload).visible(true);
        }
        setSelect(itemInfo);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
