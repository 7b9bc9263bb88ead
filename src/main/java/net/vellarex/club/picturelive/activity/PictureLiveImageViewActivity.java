/*
 * Shows a swipeable full-screen viewer for a list of picture-live album images passed in through
 * the launching Intent, with one ImgLookContainView page per image inside a ViewPager. initData
 * reads the list, builds the pages and then jumps to the requested start index. The page listener
 * and setPosition keep mCurrPosition and the page counter in step with the shown page. A bottom
 * bar drives sharing, switching the current page to its original image, and saving it after a
 * storage permission check. Closing returns the list, possibly updated, to the caller as the
 * activity result.
 */
package net.vellarex.club.picturelive.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.functionwidget.imgviewer.adapter.ImgViewerAdapter;
import net.kd.functionwidget.imgviewer.event.ImgViewerEvent;
import net.kd.functionwidget.imgviewer.listener.OnImgPageChangedListener;
import net.kd.functionwidget.imgviewer.utils.SaveImageUtils;
import net.kd.functionwidget.imgviewer.widget.ImgLookContainView;
import net.kd.modelshare.bean.ShareItemInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.data.AppConfigs;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.dialog.PictureListBottomShareDialog;
import net.vellarex.club.picturelive.listener.PictureLiveImageBottomViewListener;
import net.vellarex.club.picturelive.widget.PictureLiveImageBottomView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureLiveImageViewActivity extends BaseActivity<CommonHolder> {

    /**
     * Images from the Intent. Index i here matches page i of mImageViews and the ViewPager, and
     * the bottom-bar actions rely on that through mCurrPosition.
     */
    private List<PictureLiveAlbumImageInfo> mImageList;
    /**
     * Start index requested by the caller. It is still 0 while loadImageViews runs, so the real
     * jump happens in setPosition.
     */
    private int mPosition = 0;
    private boolean mIsShowCount = true;
    private OnImgPageChangedListener mPageChangedListener;
    private ViewPager mViewPager;
    private List<ImgLookContainView> mImageViews;
    /**
     * Index of the page currently shown. It picks the page to reset when the user swipes away and
     * the item used by the original-image and save actions.
     */
    private int mCurrPosition;
    private List<ShareItemInfo> mShareItemInfoList;
    /**
     * This field and mBitmap hold the save target chosen in onSaveAlbum. The permission callback
     * reads them later, because the save runs only after storage access is granted.
     */
    private String mImagePath;
    private Bitmap mBitmap;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_activity_image_view;
    }

    @Override
    public void initLayout() {
        mViewPager = f(R.id.vp, ViewPager.class);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initEvent() {
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        f(R.id.plibv, PictureLiveImageBottomView.class).setListener(mListener);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, mImageList stays null: loadImageViews then builds nothing,
            // and setPosition does nothing because mImageViews stays null.
            mImageList = (List<PictureLiveAlbumImageInfo>) intent.getSerializableExtra(PictureLiveIntent.Image_Picture_List);
            loadImageViews();
            // Runs after loadImageViews so the pages exist. For example, an extra of 2 with five
            // images jumps straight to the third page without animation and fills the counter
            // format with 3 and 5.
            setPosition(intent.getIntExtra(PictureLiveIntent.Image_Position, 0));
        }
        $(R.id.tv_page_count).visible(mIsShowCount);
    }

    @Override
    public boolean onBind(String action, Object data, NetWorkBindInfo<?> bindInfo, Object view, Object position, boolean isSuccess) {
        action.equals("Policy_Subsidies_Detail_Collect");
        return super.onBind(action, data, bindInfo, view, position, isSuccess);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(ImgViewerEvent.Hide_Image_Viewer)) {
            // Closes the viewer when the image viewer posts its hide event over EventBus; the
            // handler runs on the main thread.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            Intent intent = new Intent();
            // The list is sent back as the result so the caller sees per-item flags such as the
            // viewSource set in onOriginalImage.
            intent.putExtra(PictureLiveIntent.Image_Picture_List, (Serializable) mImageList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void loadImageViews() {
        if (mImageList == null) {
            return;
        }
        int imageCount = mImageList.size();
        // An empty list leaves mImageViews null, which makes setPosition a no-op.
        if (imageCount > 0) {
            mImageViews = new ArrayList<>(imageCount);
            List<View> imgLookContainViewList = new ArrayList<>(imageCount);
            for (PictureLiveAlbumImageInfo image : mImageList) {
                ImgLookContainView imgLookContainView = new ImgLookContainView(this);
                if (image instanceof PictureLiveAlbumImageInfo) {
                    // Pages start with the middle-size image. The original is loaded only when
                    // onOriginalImage asks for it.
                    imgLookContainView.setImagePath(image.getMiddleImg());
                }
                imgLookContainView.openLongClick();
                mImageViews.add(imgLookContainView);
                imgLookContainViewList.add(imgLookContainView);
            }
            ImgViewerAdapter adapter = new ImgViewerAdapter(imgLookContainViewList);
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(mPosition);
        }
    }

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // resetImage is called on the page being left before mCurrPosition moves to the newly
            // selected page.
            if (mCurrPosition != position) {
                mImageViews.get(mCurrPosition).resetImage();
                mCurrPosition = position;
            }
            if (mImageList != null && mImageList.size() != 0) {
                // The counter is 1-based, so selecting position 3 of 5 shows "4/5". It is built
                // directly here, while setPosition uses the common_count_format string resource.
                $(R.id.tv_page_count).text((position + 1) + "/" + mImageList.size());
                // The original-image button is hidden on every page change that reaches this
                // branch.
                f(R.id.plibv, PictureLiveImageBottomView.class).setOriginalBtShowStatus(false);
                //切换Viewpager 通知监听者
                if (mPageChangedListener != null) {
                    mPageChangedListener.onPageChanged(position);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void setPosition(int position) {
        if (mImageViews != null) {
            mPosition = position;
            // Syncing mCurrPosition here means the next page change resets the start page rather
            // than page 0.
            mCurrPosition = mPosition;
            $(R.id.tv_page_count).text(String.format(ResUtils.getString(R.string.common_count_format), mPosition + 1, mImageViews.size()));
            mViewPager.setCurrentItem(mPosition, false);
            f(R.id.plibv, PictureLiveImageBottomView.class).setOriginalBtShowStatus(false);
        }
    }

    public OnImgPageChangedListener getPageChangedListener() {
        return mPageChangedListener;
    }

    public void setPageChangedListener(OnImgPageChangedListener pageChangedListener) {
        mPageChangedListener = pageChangedListener;
    }

    private PictureLiveImageBottomViewListener mListener = new PictureLiveImageBottomViewListener() {
        @Override
        public void onShare() {
            // Drops a tap that FastClickUtil reports as coming too soon after the previous one.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // The three share targets are built on the first share and reused for every later
            // dialog.
            if (mShareItemInfoList == null) {
                mShareItemInfoList = new ArrayList<>();
                ShareItemInfo weChat = ShareItemInfo.build("\u5fae\u4fe1", "\u5206\u4eab", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends_share);
                mShareItemInfoList.add(weChat);
                ShareItemInfo moments = ShareItemInfo.build("\u5fae\u4fe1\u670b\u53cb\u5708", "\u5206\u4eab", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments_share);
                mShareItemInfoList.add(moments);
                ShareItemInfo others = ShareItemInfo.build("\u5176\u5b83", "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab", R.drawable.common_ic_poster_share, R.string.common_poster_share);
                mShareItemInfoList.add(others);
            }
            $(PictureListBottomShareDialog.class).setList(mShareItemInfoList).show();
        }

        @Override
        public void onOriginalImage() {
            // Marks the current item as showing its source, then reloads its page from the
            // original image path. The flag travels back to the caller when the viewer is closed.
            mImageList.get(mCurrPosition).setViewSource(true);
            mImageViews.get(mCurrPosition).setImagePath(mImageList.get(mCurrPosition).getOriginImg());
            f(R.id.plibv, PictureLiveImageBottomView.class).setOriginalBtShowStatus(false);
        }

        @Override
        public void onSaveAlbum() {
            // The list holds PictureLiveAlbumImageInfo, so the source image path of the current
            // item is the one saved.
            Object image = mImageList.get(mCurrPosition);
            if (image instanceof PictureLiveAlbumImageInfo) {
                mImagePath = ((PictureLiveAlbumImageInfo) image).getOriginImg();
            } else if (image instanceof String) {
                mImagePath = (String) image;
            } else if (image instanceof Bitmap) {
                mBitmap = (Bitmap) image;
            }
            // The actual save happens in onPermissionStateListener once storage access is granted;
            // on denial nothing is saved.
            $(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        public void onCollect() {

        }
    };

    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // A non-empty path takes priority over a bitmap. With neither set, nothing is saved.
            if (mImagePath != null && !TextUtils.isNull(mImagePath)) {
                SaveImageUtils.savePicture(PictureLiveImageViewActivity.this, mImagePath, AppConfigs.Record_Pic_Dir);
            } else if (mBitmap != null) {
                SaveImageUtils.saveBitmapOutSide(PictureLiveImageViewActivity.this, mBitmap, true, AppConfigs.Record_Pic_Dir);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };
}
