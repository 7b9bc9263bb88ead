/*
 * A RelativeLayout that shows one zoomable image with a rotating loading indicator. Its layout is
 * inflated into a WidgetHolder during field initialization, then the constructor's init wires the
 * tap handler and enables zoom. setImagePath starts a Sketch load whose DisplayListener toggles
 * the indicator, records the fitted zoom as the origin scale and retries failed loads twice at
 * 2-second intervals. The listener also forwards each callback to an optional
 * OnImgLookContainViewListener. Taps, and long presses once openLongClick is called, are broadcast
 * as ImgViewerEvent values through EventManager.
 */
package net.kd.functionwidget.imgviewer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.R;
import net.kd.functionwidget.imgviewer.event.ImgViewerEvent;
import net.kd.functionwidget.imgviewer.listener.OnImgLookContainViewListener;
import net.kd.libraryevent.EventManager;

public class ImgLookContainView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {
    private static final String TAG = "function-widget";
    /**
     * Field initializers run after the RelativeLayout constructor, so getContext() is already
     * valid and the holder exists before init runs in the constructor body.
     */
    private WidgetHolder mHolder = getHolder();
    private Bitmap mBitmap;
    private String mImgPath;
    private OnImgLookContainViewListener mListener;
    private float mOriginScale;


    public ImgLookContainView(Context context) {
        this(context, null);
    }

    public ImgLookContainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgLookContainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    @Override
    public WidgetHolder getHolder() {
        // 字段初始化时即创建布局
        if (mHolder == null) {
            // The inflater and container are passed as null because initRootView builds the holder
            // from getContext() and this view alone.
            mHolder = initRootView(null, null);
        }
        return mHolder;
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup container) {
        return new WidgetHolder(getContext(), R.layout.function_imageviewer_widget_img_look_contain, this, true);
    }

    @Override
    public void initLayout() {
        // post defers the read until after the first layout, when the zoomer has a scale;
        // onCompleted later overwrites this value once an image has loaded.
        mHolder.$(R.id.iv_img).getView().post(new Runnable() {
            @Override
            public void run() {
                mOriginScale = mHolder.f(R.id.iv_img, SketchImageView.class).getZoomer().getZoomScale();
                LogUtils.d(TAG, "zoomScale->" + mOriginScale);
            }
        });
    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.iv_img).listener(this);
        mHolder.f(R.id.iv_img, SketchImageView.class).setZoomEnabled(true);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Restarts the rotation on every layout pass while the indicator is visible, so showing it
        // through setImagePath is enough to make it spin.
        if (mHolder.$(R.id.iv_loading).visible()) {
            showLoading();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_img) {
            // A tap on the image asks the viewer to hide via an event rather than a direct call.
            EventManager.send(ImgViewerEvent.Hide_Image_Viewer);
        }
    }

    private void showLoading() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.function_imagviewer_anim_rotate);
        mHolder.f(R.id.iv_loading, ImageView.class).startAnimation(animation);
    }

    public ImgLookContainView setImagePath(String imgPath) {
        // The indicator is shown before the request starts, so canSaveImage returns false until
        // onCompleted hides it.
        mHolder.$(R.id.iv_loading).visible(true);
        mImgPath = imgPath;
        // The listener is attached before image() starts the load, so onStarted and the later
        // callbacks reach mDisplayListener.
        mHolder.f(R.id.iv_img, SketchImageView.class).setDisplayListener(mDisplayListener);
        mHolder.$(R.id.iv_img).image(imgPath);
        return this;
    }

    public String getImagePath() {
        return mImgPath;
    }


    /**
     * Bypasses the display listener and hides the indicator at once; getBitmap returns only a
     * bitmap set here, not one loaded through setImagePath.
     */
    public ImgLookContainView setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mHolder.$(R.id.iv_loading).visible(false);
        mHolder.$(R.id.iv_img).image(bitmap);

        return this;
    }

    public ImgLookContainView resetImage() {
        // Animates the zoom back to the scale recorded at load time.
        mHolder.f(R.id.iv_img, SketchImageView.class).getZoomer().zoom(mOriginScale, true);
        return this;
    }

    public float getZoomScale() {
        return mHolder.f(R.id.iv_img, SketchImageView.class).getZoomer().getZoomScale();
    }

    public float getOriginScale() {
        return mOriginScale;
    }

    public ImgLookContainView setZoomScale(float zoomScale) {
        mHolder.f(R.id.iv_img, SketchImageView.class).getZoomer().zoom(zoomScale, true);
        return this;
    }

    public ImgLookContainView setLoadingDrawableRes(int loadingResId) {
        mHolder.$(R.id.iv_loading).image(loadingResId);
        return this;
    }

    /**
     * "Ready to save" is defined purely as the loading indicator being hidden.
     */
    public boolean canSaveImage() {
        return !mHolder.$(R.id.iv_loading).visible();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public ImgLookContainView openLongClick() {
        mHolder.$(R.id.iv_img).getView().setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                EventManager.send(ImgViewerEvent.Long_Image_Viewer, v);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        return this;
    }

    public void setOnImgLookContainViewListener(OnImgLookContainViewListener listener) {
        mListener = listener;
    }

    /**
     * Counts retries already scheduled; onError retries only while it is below 2.
     */
    private int mRetryLoadCount = 0;
    private DisplayListener mDisplayListener = new DisplayListener() {
        @Override
        public void onStarted() {
            LogUtils.d(TAG, "onStarted->" + mImgPath);
            mHolder.$(R.id.iv_loading).visible(true);

            if (mListener != null) {
                mListener.onStarted();
            }
        }

        @Override
        public void onCompleted(Drawable drawable, ImageFrom imageFrom, ImageAttrs imageAttrs) {
            LogUtils.d(TAG, "onCompleted->" + mImgPath);
            mHolder.$(R.id.iv_loading).visible(false);
            // Records the fitted scale right after loading so resetImage has a target to return
            // to.
            mOriginScale = getZoomScale();

            if (mListener != null) {
                mListener.onCompleted(drawable, imageFrom, imageAttrs);
            }
        }

        @Override
        public void onError(ErrorCause cause) {
            LogUtils.d(TAG, "onError->" + mImgPath + ", cause->" + cause);
            // Trace: the first error sees 0, schedules a retry and sets 1; the second sees 1 and
            // sets 2; the third sees 2, so it toasts, hides the indicator and notifies the
            // listener. That makes three load attempts in all.
            if (mRetryLoadCount >= 2) {
                ToastUtils.showToast(R.string.function_imgviewer_img_load_failed);
                mHolder.$(R.id.iv_loading).visible(false);
                if(mListener != null) {
                    mListener.onError(cause);
                }
            } else {
                mRetryLoadCount++;
                // The retry requests mImgPath again after 2000 ms, on the image view's own message
                // queue.
                mHolder.$(R.id.iv_img).getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHolder.$(R.id.iv_img).image(mImgPath);
                    }
                }, 2000);
            }
        }

        @Override
        public void onCanceled(CancelCause cause) {
            // A cancel is only logged and forwarded; the indicator's visibility is left as it was.
            LogUtils.d(TAG, "onCanceled->" + mImgPath);
            if(mListener != null) {
                mListener.onCanceled(cause);
            }
        }
    };
}
