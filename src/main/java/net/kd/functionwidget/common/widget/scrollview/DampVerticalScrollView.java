/*
 * Gives a tagged child a rubber-band effect at its top and bottom, while the NestedScrollView
 * itself scrolls normally. Once a drag reaches a border, the child's bounds are captured. Each
 * later border move shifts the child with layout() by a damped share of the finger movement and
 * reports progress to an OnScaleListener. On up, if damping happened, the child is laid back at
 * the captured bounds while a translate animation plays the offset back to zero. Events are
 * swallowed whenever an offset exists.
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

public class DampVerticalScrollView extends NestedScrollView {
    private boolean mScrollToTopBorder = false;//是否滑动到上边界
    private boolean mScrollToBottomBorder = false;//是否滑动到下边界
    private boolean needTopDampScroll = true;//需要上边的阻尼滑动
    private boolean needBottomDampScroll = true;//需要下边的阻尼滑动
    private int mPreviousY = 0;
    private int mStartY = 0;
    private int mCurrentY = 0;
    private int mDeltaY = 0;
    private Rect mStartRect = new Rect();
    /**
     * Overwritten in init, where the attribute default is 150.
     */
    private float mTargetMoveDistance = 9999999;
    private View mDampView;
    /**
     * Signed, accumulated, damped offset of the child, positive when moved down; reset on each
     * down but still set after up.
     */
    private float mMoveHeight;
    private float mScaleDenominator = 100;
    private long mRecoverAnimationDuration = 500;
    private int mRecoverAnimationDelay = 0;
    private int mRecoverAnimationWhenToTargetDistanceDelay = 0;//向目标距离还原的动画时间

    public DampVerticalScrollView(Context context) {
        this(context, null);
    }

    public DampVerticalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DampVerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = ResUtils.getTypedArray(attrs, R.styleable.DampVerticalScrollView);

        needTopDampScroll = typedArray.getBoolean(R.styleable.DampVerticalScrollView_dvsv_needTopDampScroll, true);
        needBottomDampScroll = typedArray.getBoolean(R.styleable.DampVerticalScrollView_dvsv_needBottomDampScroll, true);
        mScaleDenominator = typedArray.getFloat(R.styleable.DampVerticalScrollView_dvsv_scaleDenominator, 100);
        mRecoverAnimationDuration = typedArray.getInteger(R.styleable.DampVerticalScrollView_dvsv_recoverAnimationDuration, 500);
        mRecoverAnimationDelay = typedArray.getInteger(R.styleable.DampVerticalScrollView_dvsv_recoverAnimationDelay, 0);
        mTargetMoveDistance = ResUtils.getDimension(typedArray, R.styleable.DampVerticalScrollView_dvsv_targetMoveDistance, 150);
        mRecoverAnimationWhenToTargetDistanceDelay = typedArray.getInteger(R.styleable.DampVerticalScrollView_dvsv_recoverAnimationWhenToTargetDistanceDelay, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Works only once a damp view is known, either set explicitly or found by tag on a later
        // event; until then every event goes straight to NestedScrollView.
        if (mDampView == null) {
            mDampView = findViewWithTag(R.string.tag_vertical_damp_scroll_view_child);
            if (mDampView == null){
                return super.dispatchTouchEvent(event);
            }
        }
        LogUtils.d("function-widget", "mDampView="+mDampView);
        float deltaHeight = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPreviousY = mStartY = (int) event.getY();
                mMoveHeight = 0;

                // Lets ancestors intercept again at the start of each gesture, undoing a disallow
                // left from an earlier one.
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                mCurrentY = (int) event.getY();
                mDeltaY = (int) (mCurrentY - mPreviousY);
                mPreviousY = mCurrentY;

                int scrollY = getScrollY();

                // The top border needs the container scrolled to 0, the child unable to scroll up,
                // and the finger net below its down position.
                mScrollToTopBorder = needTopDampScroll && scrollY == 0 && !mDampView.canScrollVertically(-1) && mCurrentY-mStartY > 0;
                // The bottom border needs the child's height to fit within scrollY plus the
                // container height: for example a 2000 px child, an 800 px container and scrollY
                // 1200 give 2000 <= 2000. The child must also be unable to scroll down, with the
                // finger net above its start.
                mScrollToBottomBorder = needBottomDampScroll && ((mDampView.getHeight()<=scrollY+getHeight()) && !mDampView.canScrollVertically(1)) && mCurrentY-mStartY < 0;
                if (mScrollToTopBorder || mScrollToBottomBorder) {
                    // Bounds are captured at the first border move rather than on down, so up runs
                    // the recovery only for gestures that were actually damped.
                    if (mStartRect.isEmpty()){
                        mStartRect.set(mDampView.getLeft(), mDampView.getTop(), mDampView.getRight(), mDampView.getBottom());
                    }
                    //计算显示尺寸
                    float currentDistance = mCurrentY-mStartY;
                    if (currentDistance < 0){
                        currentDistance *= -1;
                    }
                    // The factor ends between 0.25 and 0.5. With height 800 and a 200 px net drag
                    // downward: (800-200)/800 = 0.75, then 0.4375, so an 8 px move shifts the
                    // child 3.5 px. An upward drag flips 0.75 to 0.25 and gives 0.3125.
                    float displayScale = 1/2f;
                    float sc_h = getHeight();
                    if (sc_h != 0){
                        if (currentDistance > sc_h){
                            displayScale = 0f;
                        }else{
                            displayScale = (sc_h-currentDistance)/sc_h;
                        }
                    }
                    if (mCurrentY-mStartY<0){
                        displayScale = 1-displayScale;
                    }
                    displayScale = (float)(displayScale * 0.25+0.25);
                    deltaHeight = mDeltaY * displayScale;

                    mMoveHeight += deltaHeight;
                    if (mScaleListener != null){
                        // State 2 marks dragging past the border; progress is mMoveHeight /
                        // mScaleDenominator.
                        mScaleListener.onScale(mMoveHeight, mScrollToTopBorder, mMoveHeight / mScaleDenominator, 2, Math.abs(mMoveHeight)>mTargetMoveDistance);
                    }
                    mDampView.layout(mStartRect.left, (int) (mStartRect.top + mMoveHeight), mStartRect.right, (int) (mStartRect.bottom + mMoveHeight));
                }

                //存在偏移距离，拦截点击事件
                boolean haveOffset = !(mMoveHeight <= 0 && mMoveHeight >= 0);
                // Any nonzero offset consumes the move and stops ancestors intercepting, so the
                // container doesn't scroll while the child is displaced.
                if (haveOffset) {
                    //禁止父类拦截事件
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mStartRect.isEmpty()){
                    long targetDistanceTimeDelayed = 0;
                    if (Math.abs(mMoveHeight) > mTargetMoveDistance){
                        targetDistanceTimeDelayed = mRecoverAnimationWhenToTargetDistanceDelay;
                    }
                    // The animation is built before the layout reset because it reads the child's
                    // current top as its start offset.
                    upDownMoveAnimation(mRecoverAnimationDelay, targetDistanceTimeDelayed);
                    mDampView.layout(mStartRect.left, mStartRect.top, mStartRect.right, mStartRect.bottom);
                    if (mScaleListener != null){
                        mScaleListener.onScale(mMoveHeight, mScrollToTopBorder, 0, 1, Math.abs(mMoveHeight)>mTargetMoveDistance);
                    }
                }
                mStartY = 0;
                mCurrentY = 0;
                mStartRect.setEmpty();

                requestDisallowInterceptTouchEvent(false);
                //存在偏移距离，拦截点击事件
                boolean haveOffset1 = !(mMoveHeight <= 0 && mMoveHeight >= 0);
                // mMoveHeight still holds this gesture's offset, so releasing after a damped drag
                // is consumed instead of reaching children as a click.
                if (haveOffset1) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public DampVerticalScrollView setDampView(View view){
        mDampView = view;
        return this;
    }

    public DampVerticalScrollView setTargetMoveDistance(float targetMoveDistance){
        mTargetMoveDistance = targetMoveDistance;
        return this;
    }

    public interface OnScaleListener{
        void onScale(float moveDistance,
                     boolean direction,
                     float progress,
                     int state, /*1，松手回弹中； 2，越界拖动中*/
                     boolean reachTarget /*是否达到目标*/);
    }

    private OnScaleListener mScaleListener;

    public void setOnScaleListener(OnScaleListener scaleListener){
        mScaleListener = scaleListener;
    }

    private void upDownMoveAnimation(long recoverAnimationDelay, long targetDistanceTimeDelayed) {
        // Runs from the child's current vertical offset to 0 for mRecoverAnimationDuration ms,
        // starting after the configured delay plus any target-distance delay; fillAfter keeps the
        // end state.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, mDampView.getTop() - mStartRect.top, 0);
        translateAnimation.setDuration(mRecoverAnimationDuration);
        translateAnimation.setFillAfter(true);
        translateAnimation.setStartOffset(recoverAnimationDelay+targetDistanceTimeDelayed);
        translateAnimation.setInterpolator(new DampInterpolator());
        mDampView.setAnimation(translateAnimation);
    }

    public class DampInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            // Ease-out curve 1 - (1 - t)^5: at t = 0.5 it returns 0.96875.
            input = 1.0f - input;
            return 1.0f - input * input * input * input * input;
        }
    }
}
