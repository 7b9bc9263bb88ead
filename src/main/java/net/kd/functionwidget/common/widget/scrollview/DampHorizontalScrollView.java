/*
 * Gives a tagged child a rubber-band effect at its left and right edges, inside a NestedScrollView
 * that reports it can't scroll vertically. On down, dispatchTouchEvent records the finger position
 * and the child's bounds. On each move where the child can't scroll further in the drag direction,
 * it shifts the child with layout() by a damped share of the finger movement and reports progress
 * to an OnScaleListener. On up, the child is laid back at its start bounds while a translate
 * animation plays the offset back to zero. Events are swallowed whenever an offset exists.
 */
package net.kd.functionwidget.common.widget.scrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.R;

public class DampHorizontalScrollView extends NestedScrollView {
    private int mPreviousX = 0;
    private int mStartX = 0;
    private int mCurrentX = 0;
    private int mDeltaX = 0;
    /**
     * Set on ACTION_DOWN and emptied on ACTION_UP; the recovery runs only while it is non-empty.
     */
    private Rect mStartRect = new Rect();

    private View mDampView;//阻尼view
    private float mTargetMoveDistance = 150; //目标滑动距离
    private boolean needLeftDampScroll = true;//需要左边的阻尼滑动
    private boolean needRightDampScroll = true;//需要右边的阻尼滑动
    private boolean mScrollToLeftBorder = false;//是否滑动到左边界
    private boolean mScrollToRightBorder = false;//是否滑动到右边界

    /**
     * Signed, accumulated, damped offset of the child, positive when shifted right; reset on each
     * down but still set after up.
     */
    private float mMoveWidth;

    private float mScaleDenominator = 100;
    private long mRecoverAnimationDuration = 500;
    private int mRecoverAnimationDelay = 0;
    /**
     * Extra start delay for the recovery, added only when the drag ended beyond
     * mTargetMoveDistance.
     */
    private int mRecoverAnimationWhenToTargetDistanceDelay = 0;//向目标距离还原的动画时间



    public DampHorizontalScrollView(Context context) {
        this(context, null);
    }

    public DampHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DampHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = ResUtils.getTypedArray(attrs, R.styleable.DampHorizontalScrollView);

        needLeftDampScroll = typedArray.getBoolean(R.styleable.DampHorizontalScrollView_dhsv_needLeftDampScroll, true);
        needRightDampScroll = typedArray.getBoolean(R.styleable.DampHorizontalScrollView_dhsv_needRightDampScroll, true);
        mScaleDenominator = typedArray.getFloat(R.styleable.DampHorizontalScrollView_dhsv_scaleDenominator, 100);
        mRecoverAnimationDuration = typedArray.getInteger(R.styleable.DampHorizontalScrollView_dhsv_recoverAnimationDuration, 500);
        mRecoverAnimationDelay = typedArray.getInteger(R.styleable.DampHorizontalScrollView_dhsv_recoverAnimationDelay, 0);
        mTargetMoveDistance = ResUtils.getDimension(typedArray, R.styleable.DampHorizontalScrollView_dhsv_targetMoveDistance, 150);
        mRecoverAnimationWhenToTargetDistanceDelay = typedArray.getInteger(R.styleable.DampHorizontalScrollView_dhsv_recoverAnimationWhenToTargetDistanceDelay, 0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Works only once a damp view is known, either set explicitly or found by tag on a later
        // event; until then every event goes straight to NestedScrollView.
        if (mDampView == null) {
            mDampView = findViewWithTag(R.string.tag_horizontal_damp_scroll_view_child);
            if (mDampView == null){
                return super.dispatchTouchEvent(event);
            }
        }

        float deltaWidth = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPreviousX = mStartX = (int) event.getX();
                mStartRect.set(mDampView.getLeft(), mDampView.getTop(), mDampView.getRight(), mDampView.getBottom());
                mMoveWidth = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mCurrentX = (int) event.getX();
                mDeltaX = (int) (mCurrentX - mPreviousX);
                mPreviousX = mCurrentX;

                // A border counts only when that side is enabled, the child can't scroll further
                // that way, and the finger is net right of its down position (left border) or net
                // left of it (right border).
                mScrollToLeftBorder = needLeftDampScroll && !mDampView.canScrollHorizontally(-1) && mCurrentX-mStartX > 0;
                mScrollToRightBorder = needRightDampScroll && !mDampView.canScrollHorizontally(1) && mCurrentX-mStartX < 0;
                if (mScrollToLeftBorder || mScrollToRightBorder) {
                    //计算显示尺寸
                    float currentDistance = mCurrentX-mStartX;
                    if (currentDistance < 0){
                        currentDistance *= -1;
                    }
                    // The damping factor ends between 0.25 and 0.5. With width 1000 and a 200 px
                    // net drag to the right: (1000-200)/1000 = 0.8, then 0.8*0.25+0.25 = 0.45, so
                    // a 10 px move shifts the child 4.5 px. A drag to the left flips 0.8 to 0.2
                    // and gives 0.3. A width of 0 gives 0.375.
                    float displayScale = 1/2f;
                    float sc_h = getWidth();
                    if (sc_h != 0){
                        if (currentDistance > sc_h){
                            displayScale = 0f;
                        }else{
                            displayScale = (sc_h-currentDistance)/sc_h;
                        }
                    }
                    if (mCurrentX-mStartX<0){
                        displayScale = 1-displayScale;
                    }
                    displayScale = (float)(displayScale * 0.25+0.25);
                    deltaWidth = mDeltaX * displayScale;

                    mMoveWidth += deltaWidth;
                    if (mScaleListener != null){
                        // State 2 marks dragging past the edge; progress is mMoveWidth /
                        // mScaleDenominator, so 50 over 100 gives 0.5.
                        mScaleListener.onScale(mMoveWidth, mScrollToLeftBorder, mMoveWidth / mScaleDenominator, 2, Math.abs(mMoveWidth)>mTargetMoveDistance);
                    }
                    // The shift is applied by laying the child out again relative to its down-time
                    // bounds, not by scrolling.
                    mDampView.layout((int) (mStartRect.left + mMoveWidth), mStartRect.top, (int) (mStartRect.right + mMoveWidth), mStartRect.bottom);
                }

                LogUtils.d("function-widget", mMoveWidth + "---mMoveWidth");

                //存在偏移距离，拦截点击事件
                boolean haveOffset = !(mMoveWidth <= 0 && mMoveWidth >= 0);
                // Any nonzero offset consumes the move and stops ancestors intercepting, so
                // neither the container nor its children see it while the child is displaced.
                if (haveOffset) {
                    //禁止父类拦截事件
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mStartRect.isEmpty()){
                    long targetDistanceTimeDelayed = 0;
                    if (Math.abs(mMoveWidth) > mTargetMoveDistance){
                        targetDistanceTimeDelayed = mRecoverAnimationWhenToTargetDistanceDelay;
                    }
                    // The animation is built first because it reads the child's current left edge
                    // as its start offset; the layout then snaps the child back, and the animation
                    // shows it sliding from the old offset to zero.
                    upDownMoveAnimation(mRecoverAnimationDelay, targetDistanceTimeDelayed);
                    mDampView.layout(mStartRect.left, mStartRect.top, mStartRect.right, mStartRect.bottom);
                    if (mScaleListener != null){
                        mScaleListener.onScale(mMoveWidth, mScrollToLeftBorder, 0, 1, Math.abs(mMoveWidth)>mTargetMoveDistance);
                    }
                }
                mStartX = 0;
                mCurrentX = 0;
                mStartRect.setEmpty();

                requestDisallowInterceptTouchEvent(false);
                //存在偏移距离，拦截点击事件
                boolean haveOffset1 = !(mMoveWidth <= 0 && mMoveWidth >= 0);
                // mMoveWidth still holds this gesture's offset, so releasing after a damped drag
                // is consumed instead of reaching children as a click.
                if (haveOffset1) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public DampHorizontalScrollView setDampView(View view){
        mDampView = view;
        return this;
    }

    public DampHorizontalScrollView setTargetMoveDistance(float targetMoveDistance){
        mTargetMoveDistance = targetMoveDistance;
        return this;
    }

    private void upDownMoveAnimation(long recoverAnimationDelay, long targetDistanceTimeDelayed) {
        // Runs from the child's current horizontal offset to 0 for 500 ms, starting after the
        // configured delay plus any target-distance delay; fillAfter keeps the end state.
        TranslateAnimation translateAnimation = new TranslateAnimation(mDampView.getLeft() - mStartRect.left, 0, 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setStartOffset(recoverAnimationDelay+targetDistanceTimeDelayed);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new DampInterpolator());
        mDampView.setAnimation(translateAnimation);
    }









    /**
     * Always answers no for both vertical directions, to anything that queries it.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }

    private OnScaleListener mScaleListener;

    public interface OnScaleListener{
        void onScale(float moveWidth,
                     boolean direction, /*滑动方向，滑动到左边界，方向为true,*/
                     float progress,
                     int state, /*1，松手回弹中； 2，越界拖动中*/
                     boolean reachTarget /*是否达到目标*/);
    }

    public void setOnScaleListener(OnScaleListener scaleListener){
        mScaleListener = scaleListener;
    }

    public class DampInterpolator implements Interpolator{

        @Override
        public float getInterpolation(float input) {
            // Ease-out curve 1 - (1 - t)^5: at t = 0.5 it returns 0.96875, so nearly all of the
            // return happens in the first half.
            input = 1.0f - input;
            return 1.0f - input * input * input * input * input;
        }
    }
}
