/*
 * Customises the SmartRefreshLayout classic footer: it drives a GIF or frame-animation progress
 * drawable instead of the stock one, restyles the title for the no-more-data and idle states, and
 * can trigger loading early from a RecyclerView. The refresh layout calls onStateChanged,
 * onStartAnimator, onFinish and setNoMoreData as loading proceeds, and these share the progress
 * view, the title text and the flag isFinishNoStateChanged. Preloading is optional:
 * setEnablePreLoadMore creates a RecyclerViewPreLoadMoreHandler, and setRefreshLayout and
 * setPreLoadMoreRecyclerView must also be called for its trigger to reach the layout.
 */
package net.kd.functionwidget.common.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.R;
import net.kd.functionwidget.common.widget.refresh.utils.RecyclerViewPreLoadMoreHandler;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@Deprecated
public class AppRefreshFooter extends ClassicsFooter {

    /**
     * When true, the arrow turns 180 degrees on pull-up and a progress view without an animatable
     * drawable is spun while loading.
     */
    private boolean useRotationProgressDrawable = false;
    /**
     * Read by setProgressResource(int): true treats the resource as an animation-list set as the
     * view's background, false decodes it as a GIF.
     */
    private boolean isProgressFrameRes = false;
    /**
     * startProgressDrawable checks this before the frame drawable, so the GIF wins when both are
     * non-null.
     */
    private GifDrawable mProgressGifDrawable = null;
    private AnimationDrawable mProgressFrameDrawable = null;

    //无数据
    private Drawable mDrawableNothing;
    private int mDrawableNothingDirection = 0;

    //预加载
    private RefreshLayout mRefreshLayout;
    private RecyclerViewPreLoadMoreHandler mRecyclerViewPreLoadMoreHandler;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set on every state change and cleared at the end of setNoMoreData, so setNoMoreData tears
     * down the progress view only when no state change has happened since its last call.
     */
    private boolean isFinishNoStateChanged;
    private RecyclerView mPreLoadRecyclerView;
    private int mDrawableNothingPadding = 0;
    /**
     * Kept here so a handler created later by setEnablePreLoadMore still receives the count.
     */
    private int mPreLoadNumber = 5;

    public AppRefreshFooter(Context context) {
        super(context);
    }

    public AppRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * GifDrawable.reset rewinds the GIF; the frame animation is made looping before start so it
     * keeps cycling until stopProgressDrawable.
     */
    public void startProgressDrawable() {
        if (mProgressGifDrawable != null) {
            mProgressGifDrawable.reset();
        } else if (mProgressFrameDrawable != null) {
            mProgressFrameDrawable.setOneShot(false);
            mProgressFrameDrawable.start();
        }
    }

    /**
     * The frame animation is not stopped outright: switching it to one-shot lets it halt at the
     * end of its current pass through the frames.
     */
    public void stopProgressDrawable() {
        if (mProgressGifDrawable != null) {
            mProgressGifDrawable.stop();
        }
        if (mProgressFrameDrawable != null) {
            mProgressFrameDrawable.setOneShot(true);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        View arrowView = mArrowView;
        isFinishNoStateChanged = true;
       // With no more data the title keeps its no-more-data text, so only the progress view is
       // hidden and a FixedBehind footer is shown again.
       if (mNoMoreData) {
            if(newState == RefreshState.RefreshFinish){
                mProgressView.setVisibility(GONE);
                if(getSpinnerStyle() == SpinnerStyle.FixedBehind){
                    getView().setVisibility(VISIBLE);
                }
            }
        } else switch (newState) {
            // There is no break here, so None also runs the ReleaseToRefresh step and hides a
            // FixedBehind footer.
            case None:
                stopProgressDrawable();
                arrowView.setVisibility(VISIBLE);
            case ReleaseToRefresh:
                if(getSpinnerStyle() == SpinnerStyle.FixedBehind){
                    setVisibility(INVISIBLE);
                }
                break;
            case PullUpToLoad:
                mTitleText.setText(mTextPulling);
                if(useRotationProgressDrawable){
                    arrowView.animate().rotation(180);
                }
                if(getSpinnerStyle() == SpinnerStyle.FixedBehind){
                    getView().setVisibility(VISIBLE);
                }
                break;
            case LoadReleased:
            case Loading:
                arrowView.setVisibility(GONE);
                mTitleText.setVisibility(VISIBLE);
                mTitleText.setText(mTextLoading);
                // The drawable is started only on LoadReleased, not again on Loading;
                // onStartAnimator also starts it when the progress view was hidden.
                if (newState == RefreshState.LoadReleased ) {
                    startProgressDrawable();
                }
                break;
            // The title returns to its plain style and is blanked, and the preload handler is told
            // the load has ended.
            case LoadFinish:
                setNoneTextStyle();
                setFinishText("");
                finishPreLoadMore();
                break;
            case Refreshing:
                setNoneTextStyle();
                setFinishText("");
                break;
        }
    }

    @Override
    public ClassicsFooter setProgressResource(int resId) {
        // Clears the parent's own progress drawable field; the view is then fed by one of the two
        // branches below.
        mProgressDrawable = null;
        if(isProgressFrameRes){
            // The resource must be an animation-list, since the background is cast to
            // AnimationDrawable, and it starts playing at once.
            mProgressView.setBackgroundResource(resId);
            mProgressFrameDrawable = (AnimationDrawable) mProgressView.getBackground();
            mProgressFrameDrawable.start();
        }else{
            try {
                mProgressGifDrawable = new GifDrawable(getResources(), resId);
                mProgressView.setImageDrawable(mProgressGifDrawable);
            } catch (IOException e) {
                // A resource that cannot be decoded is only logged; the view and
                // mProgressGifDrawable keep their earlier values.
                LogUtils.e("function-widget", e);
            }
        }
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        View progressView = mProgressView;
        // A call while the progress view is already visible does nothing, so the animation is not
        // restarted.
        if (progressView.getVisibility() != VISIBLE) {
            progressView.setVisibility(VISIBLE);

            Drawable pDrawable = mProgressView.getDrawable();
            // GifDrawable and AnimationDrawable both implement Animatable, so either kind, set as
            // image or background, takes this branch.
            if( (pDrawable instanceof Animatable)||(mProgressView.getBackground() instanceof Animatable) ){
                startProgressDrawable();
            }else if (useRotationProgressDrawable) {
                // 36000 degrees over 100000 ms is 100 turns at one turn per second; onFinish snaps
                // it back to 0.
                progressView.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        View progressView = mProgressView;
        Drawable pDrawable = mProgressView.getDrawable();
        // Stops an animatable drawable, otherwise cancels any spin by rotating back to 0 with zero
        // duration.
        if ( (pDrawable instanceof Animatable)||(mProgressView.getBackground() instanceof Animatable) ) {
            stopProgressDrawable();
        }else {
            progressView.animate().rotation(0).setDuration(0);
        }
        progressView.setVisibility(GONE);

        // With no more data the finish delay is 0 and the title keeps the no-more-data text;
        // otherwise the success or failure text shows for mFinishDuration milliseconds.
        if (mNoMoreData) return 0;
        mTitleText.setText(success ? mTextFinish : mTextFailed);

        return mFinishDuration;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if(noMoreData){
            // Skips the teardown when a state change has occurred since the last call, because
            // onStateChanged has set the flag.
            if(!isFinishNoStateChanged){
                View progressView = mProgressView;

                Drawable pDrawable = mProgressView.getDrawable();
                if ((pDrawable instanceof Animatable)||(mProgressView.getBackground() instanceof Animatable)) {
                    stopProgressDrawable();
                }else {
                    progressView.animate().rotation(0).setDuration(0);
                }
                progressView.setVisibility(GONE);
            }

            setNotingTextStyle();
        }

        // Cleared for both true and false so the next call can tell whether a state change came in
        // between.
        isFinishNoStateChanged = false;
        return super.setNoMoreData(noMoreData);
    }

    @Override
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        // A FixedBehind footer starts hidden; onStateChanged and setNotingTextStyle make it
        // visible again.
        if (style == SpinnerStyle.FixedBehind) {
            setVisibility(INVISIBLE);
        }
        return super.setSpinnerStyle(style);
    }

    /*
     * 设置高度
     */
    public AppRefreshFooter setHeight(float mHeight) {
        // Needs layout params already assigned; the dp value is converted to pixels and truncated.
        ViewGroup.LayoutParams lP = getLayoutParams();
        lP.height = (int) ResUtils.dpToPx(mHeight);
        setLayoutParams(lP);
        return this;
    }

    /*
     * 资源文件需是Animation 或者gif到style
     */
    public AppRefreshFooter setProgressResource(int resId, boolean isProgressFrameRes) {
        // The flag must be stored before the call, since setProgressResource(int) reads it to
        // choose the decoding path.
        this.isProgressFrameRes = isProgressFrameRes;
        setProgressResource(resId);
        return this;
    }

    /*
     * 设置 没更多状态时展示的文字
     */
    public AppRefreshFooter setNotingText(String nothingText) {
        mTextNothing = nothingText;
        return this;
    }


    /*
     * 设置没更多状态时展示的图片
     */

    public AppRefreshFooter setNotingDrawableResource(int drawableResId) {
        mDrawableNothing = ResUtils.getDrawable(drawableResId);
        return this;
    }

    /*
     * 设置没更多状态时展示的图片
     * @param direction  0: 左边  1: 上边  2:右边  3:下边
     */
    public AppRefreshFooter setNotingDrawableStyle(int direction, int paddingDp) {
        // Direction values other than 0 to 2 place the drawable below the text; the padding is
        // converted from dp to pixels here, not when applied.
        mDrawableNothingDirection = direction;
        mDrawableNothingPadding = (int) ResUtils.dpToPx(paddingDp);

        return this;
    }

    /**
     * 完成刷新的文字
     */
    public AppRefreshFooter setFinishText(String text) {
        // A null text is stored but not pushed to the view; an empty string blanks the title.
        mTextFinish = text;
        if (mTitleText != null && text != null) {
            mTitleText.setText(mTextFinish);
        }
        return this;
    }

    /**
     * 正在加载时的文字
     */
    public AppRefreshFooter setLoadingText(String loadingText) {
        mTextLoading = loadingText;
        if (mTitleText != null && loadingText != null) {
            mTitleText.setText(mTextLoading);
        }
        return this;
    }

    /*
     *  标题文字颜色 和 大小
     */
    public AppRefreshFooter setTitleTextStyle(int color, int textSize) {
        if (mTitleText != null) {
            mTitleText.setTextColor(color);
            // TextView.setTextSize(float) takes the value in scaled pixels.
            mTitleText.setTextSize(textSize);
        }
        return this;
    }

    /*
     * 设置 没更多状态 时的文字Style，适用于设置文字颜色，Drawable
     */
    public AppRefreshFooter setNotingTextStyle() {
        if (mTitleText == null) return this;

        // The footer is forced visible because setSpinnerStyle hides a FixedBehind footer; the
        // title's layout params must be RelativeLayout ones or the cast fails.
        getView().setVisibility(VISIBLE);
        RelativeLayout.LayoutParams TParams = (RelativeLayout.LayoutParams) mTitleText.getLayoutParams();
        TParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        TParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mTitleText.setPadding((int) ResUtils.dpToPx(10), 0, (int) ResUtils.dpToPx(10), 0);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setLayoutParams(TParams);

        // A drawable is attached only if setNotingDrawableResource supplied one; its spacing comes
        // from setNotingDrawableStyle.
        if (mDrawableNothing != null) {

            if (mDrawableNothingDirection == 0) {
                mTitleText.setCompoundDrawablesWithIntrinsicBounds(mDrawableNothing, null, null, null);
            } else if (mDrawableNothingDirection == 1) {
                mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, mDrawableNothing, null, null);
            } else if (mDrawableNothingDirection == 2) {
                mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, mDrawableNothing, null);
            } else {
                mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mDrawableNothing);
            }

            mTitleText.setCompoundDrawablePadding(mDrawableNothingPadding);
        }

        return this;
    }

    /*
     * 设置 None 时的文字Style，适用于设置文字颜色，Drawable
     */
    public AppRefreshFooter setNoneTextStyle() {
        if (mTitleText == null) return this;

        RelativeLayout.LayoutParams TParams = (RelativeLayout.LayoutParams) mTitleText.getLayoutParams();
        TParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        TParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setPadding(0, 0, 0, 0);
        mTitleText.setBackgroundColor(Color.TRANSPARENT);
        mTitleText.setLayoutParams(TParams);

        // Compound drawables are cleared only when a nothing drawable exists, since
        // setNotingTextStyle adds them only in that case.
        if (mDrawableNothing != null) {
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        return this;
    }

    /**
     * 指定加载进度控件（原生或GifImageView）宽度高度margin
     */
    public AppRefreshFooter setProgressViewSize(float mWidth, float mHeight, float mRightMargin) {
        // Sizes are dp converted to pixels; the right margin is applied only when the params carry
        // margins.
        ViewGroup.LayoutParams lParams = mProgressView.getLayoutParams();
        lParams.width = (int) ResUtils.dpToPx(mWidth);
        lParams.height = (int) ResUtils.dpToPx(mHeight);
        if (lParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lParams).rightMargin = (int) ResUtils.dpToPx(mRightMargin);
        }
        mProgressView.setLayoutParams(lParams);
        return this;

    }

    public AppRefreshFooter setProgressViewSupportGif() {
        // Returns at once if the view already supports GIFs; otherwise the new view takes the old
        // one's layout params and its index in the parent.
        if (mProgressView instanceof GifImageView) return this;

        GifImageView gifImageView = new GifImageView(mProgressView.getContext());
        gifImageView.setLayoutParams(mProgressView.getLayoutParams());
        ViewGroup parent = (ViewGroup) mProgressView.getParent();
        // The old view is located by its id; if no child has that id, nothing is replaced and
        // mProgressView stays as it was.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == R.id.srl_classics_progress) {
                parent.removeView(mProgressView);
                parent.addView(gifImageView, i);
                mProgressView = gifImageView;
                break;
            }
        }
        return this;
    }

    /*
     *  设置 是否可以预加载
     */
    public AppRefreshFooter setEnablePreLoadMore(boolean enablePreLoad) {

        // Disabling ends any load in progress on an existing handler; enabling creates the handler
        // once and reuses it on later calls.
        if (!enablePreLoad) {
            if (mRecyclerViewPreLoadMoreHandler != null)
                mRecyclerViewPreLoadMoreHandler.finishLoadMore();
        } else if (mRecyclerViewPreLoadMoreHandler == null) {
            mRecyclerViewPreLoadMoreHandler = new RecyclerViewPreLoadMoreHandler();
            mRecyclerViewPreLoadMoreHandler.setOnLoadMoreListener(v -> {
                // The early trigger is ignored until setRefreshLayout has been called, or once no
                // more data is flagged; a custom listener replaces the layout's own autoLoadMore.
                if (mRefreshLayout != null && !mNoMoreData) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore(mRefreshLayout);
                    } else
                        mRefreshLayout.autoLoadMore();
                }
            });
        }
        if (mRecyclerViewPreLoadMoreHandler != null) {
            mRecyclerViewPreLoadMoreHandler.setEnablePreLoadMore(enablePreLoad);
        }
        // Reapplies the stored count and RecyclerView so a handler created just now receives
        // settings made before it existed.
        setPreLoadMoreNumber(mPreLoadNumber);
        setPreLoadMoreRecyclerView(mPreLoadRecyclerView);
        return this;
    }

    /*
     * 设置预加载到第几个时开始加载更多
     */
    public AppRefreshFooter setPreLoadMoreNumber(int preLoadNumber) {
        mPreLoadNumber = preLoadNumber;
        // Without a handler the count is only stored; with one, the RecyclerView is reattached as
        // well.
        if (mRecyclerViewPreLoadMoreHandler != null) {
            mRecyclerViewPreLoadMoreHandler.setPreLoadNumber(mPreLoadNumber);
            setPreLoadMoreRecyclerView(mPreLoadRecyclerView);
        }
        return this;
    }

    public AppRefreshFooter setRefreshLayout(RefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        return this;
    }

    /*
     * 设置 预加载监听的Adapter
     */
    public AppRefreshFooter setPreLoadMoreRecyclerView(RecyclerView recyclerView) {
        mPreLoadRecyclerView = recyclerView;
        // The adapter is read at call time, so the RecyclerView should already hold its adapter; a
        // null view passes a null adapter.
        if (mRecyclerViewPreLoadMoreHandler != null) {
            mRecyclerViewPreLoadMoreHandler.onAttachedToRecyclerView(mPreLoadRecyclerView);
            mRecyclerViewPreLoadMoreHandler.setAttachAdapter(recyclerView == null ? null : recyclerView.getAdapter());
        }
        return this;
    }

    public AppRefreshFooter setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        return this;
    }

    /*
     * 主动设置到方法，手动控制没更多状态下的预加载
     */
    public void finishPreLoadMore() {
        // Also run on each LoadFinish state, but in no-more-data state onStateChanged never
        // reaches that case, so a manual call is then needed.
        if (mRecyclerViewPreLoadMoreHandler != null)
            mRecyclerViewPreLoadMoreHandler.finishLoadMore();
    }

    /*@deprecated using setNoMoreData
     */
    @Deprecated
    public void setOverState(boolean overTag) {
        // Behaves exactly as setNoMoreData, including its progress teardown and text restyle.
        setNoMoreData(overTag);
    }



}
