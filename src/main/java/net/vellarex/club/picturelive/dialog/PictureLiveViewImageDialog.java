/*
 * Shows a list of album images full screen in a ViewPager, with a bottom bar for liking, sharing,
 * viewing the original and saving the current image. setImageList must run first: it binds the
 * pager, builds one viewer view per image and jumps to the start page, and later code reads
 * mViewPager, mImageList and mImageViews. mImageList and mImageViews share indices, and
 * mCurrPosition is the index of the page on screen. Page changes reset the page left behind, load
 * the original image of the new page and refresh the bottom bar. A like is sent through the
 * presenter and its result comes back in onBind; saving waits for the storage permission callback
 * before downloading with Glide.
 */
package net.vellarex.club.picturelive.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.functionwidget.imgviewer.adapter.ImgViewerAdapter;
import net.kd.functionwidget.imgviewer.listener.OnImgPageChangedListener;
import net.kd.functionwidget.imgviewer.widget.ImgLookContainView;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelshare.bean.ShareItemInfo;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveImageLikeRequest;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.listener.PictureLiveImageBottomViewListener;
import net.vellarex.club.picturelive.utils.PictureLiveLogUtils;
import net.vellarex.club.picturelive.widget.PictureLiveImageBottomView;
import net.vellarex.club.picturelive.widget.PictureLiveImgToDetailView;

/**
 * 相册图片查看页
 */
public class PictureLiveViewImageDialog extends BaseDialog<CommonHolder> {

    /**
     * Looked up only in setImageList, so any code that reads it before that call finds null.
     */
    private ViewPager mViewPager;
    /**
     * Start page last passed to setPosition; loadImageViews also uses it when it sets the pager's
     * first item.
     */
    private int mPosition = 0;
    /**
     * Index of the page on screen; every bottom-bar action and click reads the image at this
     * index.
     */
    private int mCurrPosition;
    /**
     * Page that was current when a like was sent, so onBind updates that image even if the user
     * has swiped since.
     */
    private int mLikePosition;
    private boolean mIsShowCount = true;
    private List<PictureLiveAlbumImageInfo> mImageList;
    private String mAlbumId;
    /**
     * One viewer per entry of mImageList, in the same order, rebuilt on each setImageList call.
     */
    private List<ImgLookContainView> mImageViews;
    private boolean mIsPictureLive = false;

    public PictureLiveViewImageDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.picturelive_activity_image_view;
    }

    @Override
    public void initLayout() {
        // Done while the layout is set up, so the status bar style is already in place when the
        // dialog shows.
        setFontDark();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.plitdv).listener(this);
        // mViewPager is assigned only in setImageList, so this line needs that call to have
        // happened before the events are set up.
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        f(R.id.plibv, PictureLiveImageBottomView.class).setListener(mListener);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        } else if (R.id.plitdv == id) {
            // Opens the album that the current image belongs to, then closes the viewer.
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(), mImageList.get(mCurrPosition).getAlbumId());
            dismiss();
        }
    }

    /**
     * 相册图片监听
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // setPosition sets mCurrPosition before it moves the pager, so a programmatic jump
            // does not reset a page here; only a real page change resets the page being left.
            if (mCurrPosition != position) {
                mImageViews.get(mCurrPosition).resetImage();
                mCurrPosition = position;
            }
            if (mImageList == null || mImageList.size() == 0) return;

            // One-based counter, e.g. index 3 in a list of 10 shows "4/10".
            $(R.id.tv_page_count).text((position + 1) + "/" + mImageList.size());
            if (!TextUtils.isNull(mImageList.get(mCurrPosition).getFileSize()) && !TextUtils.isNull(mImageList.get(mCurrPosition).getOriginImg())) {
            }

            f(R.id.plibv, PictureLiveImageBottomView.class)
                    .setOriginalImageSize(mImageList.get(mCurrPosition).getFileSize(), false);

            f(R.id.plibv, PictureLiveImageBottomView.class)
                    .setCollectStatus(mImageList.get(mCurrPosition).getLikeFlag(), mImageList.get(mCurrPosition).getLikeTotal(), mImageList.get(mCurrPosition).getLikeImg());
            // Reports the newly shown image to the presenter with action code "2" and the album
            // id.
            $(PictureLivePresenter.class).actionPost(
                    "2", mAlbumId, mImageList.get(mCurrPosition).getId());

            if (mPageChangedListener != null) {
                mPageChangedListener.onPageChanged(position);
            }
            if (null != mListener) {
                // Each newly selected page is switched from the small image to the original and
                // marked as viewed at source, through the same path as the bottom bar's original
                // button.
                mListener.onOriginalImage();
            }
            // In my-likes mode the images can come from different albums, so the album name is
            // refreshed on every page change.
            if (mIsMyLike) {
                f(R.id.plitdv, PictureLiveImgToDetailView.class).setPictureLiveName(mImageList.get(mCurrPosition).getAlbumName());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    /**
     * 图片底部View点击
     */
    private PictureLiveImageBottomViewListener mListener = new PictureLiveImageBottomViewListener() {

        @Override
        public void onCollect() {
            // Toggles the like: a flag of "1" sends "0", and any other value, including null,
            // sends "1". Only an exact "0" also sends the click log, so a null flag likes without
            // logging.
            PictureLiveAlbumImageInfo pictureLiveAlbumImageInfo = mImageList.get(mCurrPosition);
            String like = "0";
            if ("0".equals(pictureLiveAlbumImageInfo.getLikeFlag())) {
                PictureLiveLogUtils.sendT001ClickLog(10, mAlbumId);
            }
            if (!"1".equals(pictureLiveAlbumImageInfo.getLikeFlag())) {
                like = "1";
            }
            PictureLiveImageLikeRequest request = new PictureLiveImageLikeRequest(pictureLiveAlbumImageInfo.getId(), like);
            // Records the target page before the request, because the response is matched to a
            // page by this index in onBind.
            mLikePosition = mCurrPosition;
            $(PictureLivePresenter.class).imageLike(request);
        }

        @Override
        public void onShare() {
            // Drops repeated taps that come in quick succession.
            if (FastClickUtil.isFastClick()) return;
            // The three share entries are built once on first share and reused; the stored flag is
            // cleared only on that first build.
            if (null == mShareItemInfoList) {
                MMKVManager.put(PictureLiveKey.Is_Click_Album_Share, false);
                mShareItemInfoList = new ArrayList<>();
                ShareItemInfo item_1 = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends_share);
                mShareItemInfoList.add(item_1);
                ShareItemInfo item_2 = ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments_share);
                mShareItemInfoList.add(item_2);
                ShareItemInfo item_3 = ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share);
                mShareItemInfoList.add(item_3);
            }

            $(PictureListBottomShareDialog.class)
                    .setImageInfo(mImageList.get(mCurrPosition), mAlbumId)
                    .setList(mShareItemInfoList)
                    .show();
        }

        @Override
        public void onOriginalImage() {
            // Marks the image as viewed at source and swaps the page's viewer to the original
            // image path.
            mImageList.get(mCurrPosition).setViewSource(true);
            mImageViews.get(mCurrPosition).setImagePath(mImageList.get(mCurrPosition).getOriginImg());
            f(R.id.plibv, PictureLiveImageBottomView.class).setOriginalImageSize(mImageList.get(mCurrPosition).getFileSize(), false);
        }

        @Override
        public void onSaveAlbum() {
            PictureLiveAlbumImageInfo pictureLiveAlbumImageInfo = mImageList.get(mCurrPosition);
            // Saves the original image, or the middle-size one when TextUtils.isNull reports no
            // original path.
            String showImagePath = TextUtils.isNull(pictureLiveAlbumImageInfo.getOriginImg()) ? pictureLiveAlbumImageInfo.getMiddleImg() : pictureLiveAlbumImageInfo.getOriginImg();
            // Kept in a field because the download runs later, in
            // onPermissionStateListener.onPermissionsGranted, which reads this path.
            mImagePath = showImagePath;
            // When checkStorage returns false the method stops here, before the save log is sent.
            if (!$(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage))) {
                return;
            }
            PictureLiveLogUtils.sendT081ClickLog(mAlbumId);

        }
    };

    private String mImagePath;
    private Bitmap mBitmap;

    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Loads the full-size bitmap with the memory cache skipped; submit() runs the request
            // without a view, so the image is only passed on to be saved.
            RequestOptions options = new RequestOptions().skipMemoryCache(true).override(Target.SIZE_ORIGINAL);
            Glide.with(getContext()).asBitmap().load(mImagePath).apply(options).listener(new RequestListener<Bitmap>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Returning false leaves the failure to Glide's normal handling.
                    return false;
                }

                @Override
                public synchronized boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // The file name and display name both come from the current time in
                    // milliseconds, so two saves land under different names unless they fall in
                    // the same millisecond.
                    File file = new File(System.currentTimeMillis() + ".jpg");
                    MedieResouceRequest mMedieResouceRequest = new MedieResouceRequest(file);
                    mMedieResouceRequest.setPath("Images");
                    mMedieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
                    mMedieResouceRequest.setMimeType("image/jpeg");
                    mMedieResouceRequest.setFile(file);
                    // FileAccessFactory chooses the storage implementation for this request and
                    // writes the bitmap as a JPEG under the "Images" path.
                    FileAccessFactory.getIFile(mMedieResouceRequest)
                            .saveImage(getContext(), mMedieResouceRequest, resource, new SaveStatusLisenter() {
                                @Override
                                public void onSaveSuccess(Uri uri) {
                                    // Reports the save with action code "3", using the image at
                                    // the current index when the save finishes.
                                    $(PictureLivePresenter.class).actionPost(
                                            "3", mAlbumId, mImageList.get(mCurrPosition).getId());
                                    ToastUtils.showToast(R.string.common_save_success_tip);
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                    // Returning false lets Glide go on and deliver the bitmap to the submitted
                    // target as usual.
                    return false;
                }
            }).submit();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };
    private List<ShareItemInfo> mShareItemInfoList;

    private void setFontDark() {
        // From API 23 the status bar is drawn white with dark icons; the system-bar-background
        // flag must be set and the translucent flag cleared for setStatusBarColor to take effect.
        // Older versions are left unchanged.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Call this before the other setters: setIsMyLike only shows the album name once the list is
     * set, and the page listener needs the views built here.
     */
    public PictureLiveViewImageDialog setImageList(List<PictureLiveAlbumImageInfo> list, int position, String album_id) {
        mAlbumId = album_id;
        mImageList = list;
        if (null == mViewPager) {
            mViewPager = f(R.id.vp, ViewPager.class);
        }

        // Views are built before setPosition because setPosition returns at once while mImageViews
        // is null, e.g. for a null or empty first list.
        loadImageViews(position);

        setPosition(position);
        $(R.id.tv_page_count).visible(mIsShowCount);

        return this;
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Like results come as a list, and only the first entry is read; an empty list leaves
        // everything unchanged.
        if (tag.equals("Image_Like") && data instanceof List) {
            List<PictureLiveAlbumImageInfo> infos = (List<PictureLiveAlbumImageInfo>) data;
            if (infos.size() > 0) {
                // The result is applied to the page that was current when the like was sent, not
                // matched by image id.
                mImageList.get(mLikePosition).setLikeFlag(infos.get(0).getLikeFlag());
                mImageList.get(mLikePosition).setLikeTotal(infos.get(0).getLikeTotal());
                // The like image is cleared, so the bottom bar shows the like state from the flag
                // and total alone.
                mImageList.get(mLikePosition).setLikeImg(null);
                if (!TextUtils.isNull(mImageList.get(mCurrPosition).getFileSize())
                        && !TextUtils.isNull(mImageList.get(mCurrPosition).getOriginImg())) {
                }
                // The bottom bar is refreshed from the page on screen, which may differ from the
                // liked page if the user has swiped meanwhile.
                f(R.id.plibv, PictureLiveImageBottomView.class).setOriginalImageSize(mImageList.get(mCurrPosition).getFileSize(), false);

                f(R.id.plibv, PictureLiveImageBottomView.class).setCollectStatus(mImageList.get(mCurrPosition).getLikeFlag(), mImageList.get(mCurrPosition).getLikeTotal(), mImageList.get(mCurrPosition).getLikeImg());
                // The event carries the index of the liked page so listeners can update that
                // item.
                EventManager.send(PictureLiveEvent.Face_Information_Display_Collect, mLikePosition);

                if (TextUtils.isNull(mImageList.get(mCurrPosition).getLikeImg())) {
                }

                //收藏状态变更通知
                EventManager.send(MyEvent.Like_Status_Change, new LikeAndCollectRequest("1".equals(infos.get(0).getLikeFlag()) ? 1 : 0, mImageList.get(mLikePosition).getId(), 2000));
            }
        }

        // Every bind, like result or not, is passed on to the base class.
        return super.onBind(tag, sender, bindInfo, data, extra, success);

    }

    public PictureLiveViewImageDialog setIsPictureLive(boolean isPictureLive) {
        mIsPictureLive = isPictureLive;
        return this;
    }

    private boolean mIsMyLike = false;

    public PictureLiveViewImageDialog setIsMyLike(boolean isMyLike) {
        mIsMyLike = isMyLike;

        // My-likes mode shows the link to the album and its label, and turns the close icon into a
        // back arrow.
        $(R.id.plitdv).visible(isMyLike);

        $(R.id.tv_my_like).visible(isMyLike);
        //获取相册名称
        if (mImageList != null && mImageList.size() > mCurrPosition) {
            LogUtils.d(this, "设置相册名称");
            f(R.id.plitdv, PictureLiveImgToDetailView.class).setPictureLiveName(mImageList.get(mCurrPosition).getAlbumName());
        }
        //设置关闭返回按钮
        $(R.id.iv_close).image(isMyLike ? R.drawable.common_ic_back : R.drawable.common_ic_close_black);
        return this;
    }


    /**
     * 加载ImageViews
     */
    private void loadImageViews(int position) {
        if (mImageList == null) return;

        int size = mImageList.size();
        ImgLookContainView imageView;
        if (size > 0) {
            // Example: with 5 images and position 2, view 2 loads the original image and views 0,
            // 1, 3 and 4 load the small images, so only the opening page costs a full download.
            mImageViews = new ArrayList<>(size);
            List<View> imgIds = new ArrayList<>(size);

            for (int i = 0; i < mImageList.size(); i++) {
                PictureLiveAlbumImageInfo imageInfo = mImageList.get(i);

                //加载网络
                imageView = new ImgLookContainView(getContext());
                // A null entry fails this check, so its view gets no image path.
                if (imageInfo instanceof PictureLiveAlbumImageInfo) {
                    imageView.setImagePath(i == position ? imageInfo.getOriginImg() : imageInfo.getSmallImg());

                }
                //设置开启一次长按事件
                imageView.openLongClick();
                //添加到图片View缓存中
                mImageViews.add(imageView);
                //添加到imgIds中
                imgIds.add(imageView);
            }
            //获取到当前列表中ImgLookContainView 渲染到viewpager中
            ImgViewerAdapter imgViewerAdapter = new ImgViewerAdapter(imgIds);
            mViewPager.setAdapter(imgViewerAdapter);
            // Uses mPosition from before the new position is stored (0 on the first call);
            // setPosition then moves the pager to the requested page.
            mViewPager.setCurrentItem(mPosition);
        }
    }

    /**
     * 设置并修改图片位置
     */
    public void setPosition(int position) {
        if (mImageViews == null) return;
        mPosition = position;
        mCurrPosition = mPosition;
        // The counter is built from the format resource, with a one-based page number and the
        // number of views.
        $(R.id.tv_page_count).text(String.format(ResUtils.getString(R.string.common_count_format), mPosition + 1, mImageViews.size()));

        // Jumps without animation; because mCurrPosition already equals position, onPageSelected
        // skips the reset branch for this jump.
        mViewPager.setCurrentItem(position, false);
        if (!TextUtils.isNull(mImageList.get(mCurrPosition).getFileSize()) && !TextUtils.isNull(mImageList.get(mCurrPosition).getOriginImg())) {
        }
        // The bottom bar is filled here because onPageSelected does not run if the pager is
        // already on this page, e.g. position 0 on the first call.
        f(R.id.plibv, PictureLiveImageBottomView.class).setOriginalImageSize(mImageList.get(mCurrPosition).getFileSize(), false);

        f(R.id.plibv, PictureLiveImageBottomView.class).setCollectStatus(mImageList.get(mCurrPosition).getLikeFlag(), mImageList.get(mCurrPosition).getLikeTotal(), mImageList.get(mCurrPosition).getLikeImg());
    }

    public OnImgPageChangedListener getPageChangedListener() {
        return mPageChangedListener;
    }

    /**
     * The listener set here is called from onPageSelected after the bottom bar has been updated.
     */
    public void setPageChangedListener(OnImgPageChangedListener pageChangedListener) {
        mPageChangedListener = pageChangedListener;
    }

    private OnImgPageChangedListener mPageChangedListener;
}
