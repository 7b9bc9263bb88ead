/*
 * Renders the cover of one feed entry in a grid cell. It appears either as a video, with a play
 * icon and duration, or as a picture, with an optional official badge. bindView picks the mode
 * from viewType and sizes the cover through ImageUtils using dimensions carried by the item. When
 * a picture item has no size attributes, bindView falls back to loadSingleImage, which fetches the
 * bitmap with Glide to learn its size first. mSingleImageTarget links the two methods by marking
 * which Glide request is still current for this reused view.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.DateUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarysketch.RoundSketchImageView;
import net.vellarex.club.commonscommon.bean.DynamicImageAttributeInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.utils.ImageUtils;

/**
 * Description:宫格动态图片的统一显示
 */
public class InterpersonalDynamicPictureVideoView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<DynamicInfo.ListDTO, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Holds the target of the latest fallback load. bindView resets it to null and loadSingleImage
     * replaces it, so a late callback can tell it has been superseded.
     */
    private CustomTarget<Bitmap> mSingleImageTarget;
    public InterpersonalDynamicPictureVideoView(Context context) {
        this(context, null);
    }

    public InterpersonalDynamicPictureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalDynamicPictureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_dynamic_video, this);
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
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, DynamicInfo.ListDTO item) {
        LogUtils.d(this, "bindView->" + position + ", " + "viewType->" + viewType);
        // Clearing this first makes any pending callback from an earlier binding fail its identity
        // check, even when this item starts no new load.
        mSingleImageTarget = null;
        RoundSketchImageView imageView = getHolder().f(R.id.iv_cover, RoundSketchImageView.class);
        // The cover stays empty when the item has no image list; otherwise the first URL is used.
        String coverImgPath = "";
        List<String> urls = item.getImgLst();
        if (null != urls && !urls.isEmpty()) {
            coverImgPath = urls.get(0);
        }
        // A viewType of 4 selects the video layout; every other value is treated as a picture.
        if (4 == viewType) { 
            ImageUtils.setVideoSingleImage(imageView, item.getWidth(), item.getHeight());
            //如果图片地址不为空，才给设置图片地址
            if (!TextUtils.isEmpty(coverImgPath)) {getHolder().$(R.id.iv_cover).image(coverImgPath);}
            getHolder().$(R.id.iv_play).visible(true);
            String videoTime = item.getTimes();
            // The duration is a count of seconds held as a string and is multiplied by 1000 before
            // formatting, so "75" becomes 75000. A non-numeric string makes Integer.parseInt
            // throw.
            if (TextUtils.isEmpty(videoTime)) videoTime = ResUtils.getString(R.string.common_video_time_init);
            else videoTime = DateUtils.formatTime(Integer.parseInt(videoTime)*1000);
            getHolder().$(R.id.tv).text(videoTime).visible(true);
            getHolder().$(R.id.tv_sgin).visible(false);
        }  else { 
            // With known width and height, the cover can be sized before the image arrives.
            // Without them, the size has to come from the decoded bitmap.
            DynamicImageAttributeInfo attributes = item.getImageAttribute();
            if (null != attributes) {
                ImageUtils.setSingleImage(imageView, attributes.getWidth(), attributes.getHeight());
                if (!TextUtils.isEmpty(coverImgPath)) {
                    // GIF decoding is enabled in the view's options before the URL is set, so the
                    // option is in place when the load begins.
                    if (net.kd.baseutils.utils.ImageUtils.isGifPath(coverImgPath)) {
                        getHolder().f(R.id.iv_cover, RoundSketchImageView.class).getOptions().setDecodeGifImage(true);
                    }
                    getHolder().$(R.id.iv_cover).image(coverImgPath);
                }
            } else loadSingleImage(imageView, coverImgPath);
            getHolder().$(R.id.iv_play).visible(false);
            getHolder().$(R.id.tv).visible(false);

            // The badge shows only for official-home items and is always hidden in the video
            // branch.
            getHolder().$(R.id.tv_sgin).visible(item.isOfficialHome());
        }
    }

    /**
     * For an empty URL this returns at once, and mSingleImageTarget stays null.
     */
    private void loadSingleImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) return;
        // The assignment inside the argument stores the new target before Glide begins the
        // request.
        Glide.with(getContext()).asBitmap().load(url).into(mSingleImageTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resourceBitmap, Transition<? super Bitmap> transition) {
                // Results for a target that a newer binding has replaced are ignored, so a reused
                // view never shows an earlier item's image.
                if (this != mSingleImageTarget) return;
                // The decoded pixel sizes are passed as strings, the same form this method
                // receives from item attributes.
                ImageUtils.setSingleImage(imageView, String.valueOf(resourceBitmap.getWidth()), String.valueOf(resourceBitmap.getHeight()));
                // For a GIF the bitmap only supplies the size. The URL is then loaded again
                // through the cover view with GIF decoding on, rather than showing the bitmap
                // Glide decoded.
                if (net.kd.baseutils.utils.ImageUtils.isGifPath(url)) {
                    getHolder().f(R.id.iv_cover, RoundSketchImageView.class).getOptions().setDecodeGifImage(true);
                    getHolder().$(R.id.iv_cover).image(url);
                } else {
                    imageView.setImageBitmap(resourceBitmap);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {}
        });
    }
}
