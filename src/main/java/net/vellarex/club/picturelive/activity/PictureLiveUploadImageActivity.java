/*
 * Uploads picked images to an album one at a time and shows each image's status together with
 * success and failure counts. For each image, uploadimage sends the file, the upload reply
 * triggers a save into the album and sub-album from the intent, and the save reply moves on to the
 * next image, so the chain handles one image at a time. A failed upload or failed save is counted
 * and the chain continues with the next image. The continue button picks more images, which are
 * appended to the same list. Confirming or leaving through the nav bar sets RESULT_OK only if at
 * least one save succeeded.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumSaveImageRequest;
import net.vellarex.club.commonscommon.bean.CommonImageInfo;
import net.vellarex.club.commonscommon.bean.UploadImageFileInfo;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveUploadImageView;

public class PictureLiveUploadImageActivity extends BaseActivity<CommonHolder> {
    private File imageFile;
    /**
     * Index in mImageList of the image being uploaded or saved. It only advances when a later
     * image exists, so after the chain ends it stays on the last index.
     */
    private int mCurrentUploadPosition = 0;
    /**
     * Success and failure counts; each finished image adds to exactly one of them, so their sum
     * tells onActivityResult whether the chain has ended.
     */
    private int mSuccessCount = 0;
    private int mFailCount = 0;
    private List<CommonImageInfo> mImageList;
    private String mAulbumId = "";
    private String mSubAlbumId = "";
    /**
     * Becomes true after the first successful save and decides whether RESULT_OK is set on
     * leaving.
     */
    private boolean isUploadImage = false;
    private NavBarView mNbv;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.picturelive_activity_upload_images;
    }

    @Override
    public void initLayout() {
        mNbv = f(R.id.nbv_bar, NavBarView.class);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(PictureLiveUploadImageView.class);
        // Shows both counts as zero before any upload.
        updateUploadCountStatus();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mAulbumId = intent.getStringExtra(PictureLiveIntent.Album_Id);
            mSubAlbumId = intent.getStringExtra(PictureLiveIntent.Sub_Album_Id);
            // Unchecked cast of the serializable extra; if the extra is absent the list stays null
            // and nothing is uploaded.
            mImageList = (List<CommonImageInfo>) intent.getSerializableExtra(PictureLiveIntent.Image_List);
        }
        // The chain starts with the image at index 0; the adapter gets the list either way.
        if (mImageList != null && mImageList.size() > 0) {
            uploadimage();
        }
        $(CommonAdapter.class).setItems(mImageList);
    }

    private void updateUploadCountStatus() {
        $(R.id.tv_success).text(ResUtils.getString(R.string.common_success) + mSuccessCount);
        $(R.id.tv_fail).text(ResUtils.getString(R.string.common_fail) + mFailCount);
    }

    private void uploadimage() {
        // mCurrentUploadPosition must be a valid index here; callers check that a later image
        // exists before advancing it.
        imageFile = new File(mImageList.get(mCurrentUploadPosition).getPath());
        // Status 2 is set when an image's upload starts, and the list is redrawn to show it.
        mImageList.get(mCurrentUploadPosition).setUploadStatus(2);
        $(CommonAdapter.class).notifyDataSetChanged();
        $(UploadPresenter.class).uploadLargeImage(imageFile, null, "0");
    }

    @Override
    public void initEvent() {
        $(R.id.cb_continue).listener(this);
        $(R.id.cb_confirm).listener(this);
        mNbv.setOnNavBarItemClickListener(onNavBarItemClickListener);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Upload reply for the current image: a non-empty response path counts as uploaded and the
        // image is then saved to the album; the next upload waits for the save reply.
        if ("type_single_file_upload_3".equals(tag)) {
            if (data instanceof UploadImageFileInfo) {
                CommonImageInfo imageInfo = mImageList.get(mCurrentUploadPosition);
                UploadImageFileInfo info = (UploadImageFileInfo) data;
                if (!TextUtils.isNull(info.getRespPath())) {
                    imageInfo.setUploadStatus(1);
                    PictureLiveAlbumSaveImageRequest request =
                            new PictureLiveAlbumSaveImageRequest(info.getFileName(), mAulbumId, info.getRespPath(), mSubAlbumId);
                    $(PictureLivePresenter.class).saveAlbumImg(request);
                } else {
                    // On upload failure the image gets status 3 with the error message and code,
                    // and the next image starts if one exists.
                    imageInfo.setUploadStatus(3);
                    imageInfo.setFailureReason(info.getErrMsg());
                    imageInfo.setFailureCode(info.getErrcode());
                    mFailCount++;
                    // 失败后继续上传下一张
                    if (mImageList.size() - 1 > mCurrentUploadPosition) {
                        mCurrentUploadPosition++;
                        uploadimage();
                    }
                    $(CommonAdapter.class).notifyDataSetChanged();
                }
            }
        } else if ("Save_Album_Img".equals(tag)) {
            // Save reply: state 1 is success, which raises the success count and starts the next
            // image.
            YshResponse yshResponse = (YshResponse) response;
            if (yshResponse.state == 1) {
                isUploadImage = true;
                $(CommonAdapter.class).notifyDataSetChanged();
                mSuccessCount++;
                if (mImageList.size() - 1 > mCurrentUploadPosition) {
                    mCurrentUploadPosition++;
                    uploadimage();
                }
            } else {
                // A failed save is counted and the chain moves on to the next image.
                mFailCount++;
                // A save rejected with the localized picture-count-exceeded message marks the
                // image with status 5.
                if (ResUtils.getString(R.string.common_pic_count_exceed).equals(yshResponse.getMsg())) {
                    mImageList.get(mCurrentUploadPosition).setUploadStatus(5);
                    $(CommonAdapter.class).notifyDataSetChanged();
                }
                if (mImageList.size() - 1 > mCurrentUploadPosition) {
                    mCurrentUploadPosition++;
                    uploadimage();
                }
            }
            // The counts on screen are refreshed after each save reply.
            updateUploadCountStatus();
        }
        return super.onBind(tag, sender, bindInfo, data, response, success);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.cb_continue == id) {
            // Opens the picker with request code 2082, which onActivityResult matches.
            MediaRouteUtil.goAlbumActivity(this, true, false, "Image", 20, 2082);
        } else if (R.id.cb_confirm == id) {
            // The sub-album event and RESULT_OK happen only after a successful save; the screen
            // closes in either case.
            if (isUploadImage) {
                EventManager.send(PictureLiveEvent.Add_Album_Image, mSubAlbumId);
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    private OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo item) {
            // Leaving through the nav bar also sets RESULT_OK when a save succeeded, but sends no
            // event.
            if (isUploadImage) {
                setResult(RESULT_OK);
            }
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo item) {
            return false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && 2082 == requestCode) {
            List<CommonImageInfo> list = (List<CommonImageInfo>) data.getSerializableExtra(PictureLiveIntent.Image_List);
            // If the chain has finished the last image, the new images are appended and the
            // upload resumes at the first of them. Otherwise the running chain reaches them on its
            // own.
            if (mImageList.size() - 1 == mCurrentUploadPosition
                    && mSuccessCount + mFailCount == mImageList.size()) {
                // Example: with 3 images all finished, the index is 2 and the counts sum to 3, so
                // the index moves to 3, the first appended image, before uploadimage runs.
                mCurrentUploadPosition++;
                mImageList.addAll(list);
                $(CommonAdapter.class).setItems(mImageList);
                uploadimage();
            } else {
                mImageList.addAll(list);
                $(CommonAdapter.class).setItems(mImageList);
            }
        }
    }
}
