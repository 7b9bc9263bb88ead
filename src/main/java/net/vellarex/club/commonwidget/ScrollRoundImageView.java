/*
 * Shows up to showCount round images, each offset by imgMargin from the previous one, and scrolls
 * them one slot at a time on a timer when the list holds more images than that. startAnimation
 * stores the list, builds the views in initViews and posts animationRunnable. Each tick hides the
 * view at currFirstImgViewIndex, loads the next image of the list into it, and slides the other
 * views one margin in the scroll direction. When the slide ends, mOnAnimationListener moves the
 * views to their new slots, puts the recycled view at the trailing end on top and advances
 * currFirstImgViewIndex, so the views work as a ring over the image list. Detaching cancels the
 * timer.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IntDef;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.kd.librarysketch.RoundSketchImageView2;
import net.vellarex.club.commonwidget.listener.OnAnimationListener;

public class ScrollRoundImageView extends FrameLayout {
    /** 左移 */
    private static final int Left_Direction = 1;
    /** 右移 */
    private static final int Right_Direction = 2;

    /** 自动滚动间隔时长 */
    private static final int Default_Img_Scroll_Interval_Duration = 3000;

    /** 动画滚动时长*/
    private static final int Default_Img_Scroll_Animation_Duration = 500;

    /** 图标宽度 */
    private static final int Default_Img_Width = 20;

    /** 图标间隔块宽度 */
    private static final int Default_Img_Margin = 13;

    /** 滚动方向 */
    private static final int Default_Scroll_Direction = Left_Direction;

    /** 显示的图标数量 */
    private static final int Default_Show_Count = 0;

    /**
     * Resolved once, when the class is loaded.
     */
    private static final int Default_Stroke_Color = ResUtils.getColor(R.color.white_FFFFFF);
    private static final int Default_Stroke_Width = 0;

    /**
     * Upper bound on the views created; 0 makes startAnimation return at once.
     */
    private int showCount;
    /**
     * Only Left_Direction is tested for; any other value scrolls right.
     */
    private int scrollDirection;
    private float strokeWidth;
    private int strokeColor;
    /**
     * The default size and margin are plain numbers passed to getDimension, so without attributes
     * they are 20 px wide and 13 px apart.
     */
    private float imgWidth;
    private float imgMargin;

    private int scrollIntervalDuration;
    private int scrollAnimationDuration;

    /**
     * Index into imgViewList of the view that the next tick recycles.
     */
    private int currFirstImgViewIndex;
    private List<RoundSketchImageView2> imgViewList = new ArrayList<>();
    private List<String> imgList;
    /**
     * Index into imgList of the image most recently loaded; wraps to 0 after the last image.
     */
    private int currLastShowImgIndex;

    /**
     * Bound to the looper of the constructing thread; set to null on detach, after which no tick
     * is ever scheduled again.
     */
    private Handler handler = new Handler();

    public ScrollRoundImageView(Context context) {
        this(context, null);
    }

    public ScrollRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    public ScrollRoundImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ScrollRoundImageView, defStyleAttr, defStyleRes);
        showCount = typedArray.getInt(R.styleable.ScrollRoundImageView_sriv_showCount, Default_Show_Count);
        scrollDirection = typedArray.getInt(R.styleable.ScrollRoundImageView_sriv_scrollDirection, Default_Scroll_Direction);
        strokeWidth = typedArray.getDimension(R.styleable.ScrollRoundImageView_sriv_strokeWidth, Default_Stroke_Width);
        strokeColor = typedArray.getColor(R.styleable.ScrollRoundImageView_sriv_strokeColor, Default_Stroke_Color);
        imgWidth = typedArray.getDimension(R.styleable.ScrollRoundImageView_sriv_imgWidth, Default_Img_Width);
        imgMargin = typedArray.getDimension(R.styleable.ScrollRoundImageView_sriv_imgMargin, Default_Img_Margin);

        scrollIntervalDuration = typedArray.getInt(R.styleable.ScrollRoundImageView_sriv_scroll_interval_duration, Default_Img_Scroll_Interval_Duration);
        scrollAnimationDuration = typedArray.getInt(R.styleable.ScrollRoundImageView_sriv_scroll_animation_duration, Default_Img_Scroll_Animation_Duration);
        typedArray.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacks(animationRunnable);
        }
        handler = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Until startAnimation builds views, the size from super.onMeasure is kept.
        if (imgViewList.size() == 0) {
            return;
        }
        // Spans from the first slot to the last slot plus one image: 3 views, a 13 px margin and
        // 20 px images give 2 × 13 + 20 = 46 by 20.
        int widthSize = (int) (((imgViewList.size() - 1) * imgMargin) + imgWidth);
        int heightSize = (int) imgWidth;
        setMeasuredDimension(widthSize, heightSize);
    }

    private void initViews() {
        imgViewList.clear();
        removeAllViews();
        // At most showCount views, fewer when the list is shorter.
        int endIndex = Math.min(imgList.size(), showCount);
        for (int i = 0; i < endIndex; i++) {
            RoundSketchImageView2 imageView = new RoundSketchImageView2(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAllRadius(imgWidth / 2);
            imageView.setStrokeWidth(strokeWidth);
            imageView.setStrokeColor(strokeColor);
            LayoutParams params = new LayoutParams((int) imgWidth, (int) imgWidth);
            imageView.setLayoutParams(params);
            float imgX = 0;
            // Scrolling left puts view 0 at x 0 and later views to its right; scrolling right
            // mirrors this, so view 0 sits at the far right.
            if (scrollDirection == Left_Direction) {
                imgX = i * imgMargin;
            } else {
                imgX = (endIndex - i - 1) * imgMargin;
            }
            imageView.setX(imgX);
            imageView.displayImage(imgList.get(i));
            imageView.setVisibility(VISIBLE);
            // Ends as the index of the last image loaded, the view count minus one.
            currLastShowImgIndex = i;
            imgViewList.add(imageView);
            // Views added later are drawn above earlier ones.
            addView(imageView);
        }
        invalidate();
    }

    public void startAnimation(List<String> imgList) {
        if ((imgList == null) || (imgList.isEmpty() == true)) {
            return;
        }
        if (showCount == 0) {
            return;
        }
        // Cancels any tick from an earlier list before the views are rebuilt.
        if (handler != null) {
            handler.removeCallbacks(animationRunnable);
        }
        this.imgList = imgList;
        initViews();
        currFirstImgViewIndex = 0;
        // A list that fits in the views is shown without scrolling.
        if (this.imgList.size() <= showCount) {
            return;
        }
        if (handler != null) {
            handler.postDelayed(animationRunnable, scrollIntervalDuration);
        }
    }

    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // One animation instance is shared by every moving view and shifts each one by a
            // single margin.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    0,
                    (scrollDirection == Left_Direction ? -imgMargin : imgMargin),
                    0,
                    0);
            translateAnimation.setDuration(scrollAnimationDuration);
            translateAnimation.setRepeatCount(0);
            translateAnimation.setAnimationListener(mOnAnimationListener);

            // The recycled view is hidden during the slide and receives the next image in the
            // list, wrapping after the last.
            imgViewList.get(currFirstImgViewIndex).setVisibility(GONE);
            currLastShowImgIndex = (currLastShowImgIndex == imgList.size() - 1 ? 0 : currLastShowImgIndex + 1);
            imgViewList.get(currFirstImgViewIndex).displayImage(imgList.get(currLastShowImgIndex));
            for (int i = 0; i < imgViewList.size(); i++) {
                if (i == currFirstImgViewIndex) {
                    continue;
                }
                imgViewList.get(i).setAnimation(translateAnimation);
            }
            translateAnimation.startNow();
            //重复循环
            if (handler != null) {
                handler.postDelayed(animationRunnable, scrollIntervalDuration);
            }
        }
    };

    private final OnAnimationListener mOnAnimationListener = new OnAnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            // The translation is not kept after the animation, so each view is cleared and moved
            // with setX to the slot it slid into.
            for (int i = 0; i < imgViewList.size(); i++) {
                if (i == currFirstImgViewIndex) {
                    continue;
                }
                imgViewList.get(i).clearAnimation();
                float newImgViewX = 0;
                if (scrollDirection == Left_Direction) {
                    // Scrolling left, a view's slot is its distance ahead of the recycled view in
                    // the ring, minus one. With 3 views, first index 0 and margin 13, view 1 goes
                    // to x 0 and view 2 to x 13.
                    int offset = 0;
                    if (i > currFirstImgViewIndex) {
                        offset = i - currFirstImgViewIndex;
                    } else {
                        offset = imgViewList.size() - (currFirstImgViewIndex - i);
                    }
                    offset--;
                    newImgViewX = offset * imgMargin;
                } else {
                    // Scrolling right, with 3 views and first index 0, view 1 goes to 2 × margin
                    // and view 2 to 1 × margin, each one slot further right than before.
                    int offset = 0;
                    if (i > currFirstImgViewIndex) {
                        offset = imgViewList.size() - i + currFirstImgViewIndex;
                    } else {
                        offset = currFirstImgViewIndex - i;
                    }
                    newImgViewX = offset * imgMargin;
                }
                imgViewList.get(i).setX(newImgViewX);
            }
            // The recycled view goes to the trailing slot (the right end when scrolling left, x 0
            // when scrolling right) and is drawn above the others, matching the last view
            // initViews added.
            imgViewList.get(currFirstImgViewIndex).setX((scrollDirection == Left_Direction ? ((imgViewList.size() - 1) * imgMargin) : 0));
            imgViewList.get(currFirstImgViewIndex).setVisibility(VISIBLE);
            imgViewList.get(currFirstImgViewIndex).bringToFront();
            // Advances around the ring, so the next tick recycles the view that now leads.
            currFirstImgViewIndex = (currFirstImgViewIndex == imgViewList.size() - 1 ? 0 : currFirstImgViewIndex + 1);
        }
    };

    /**
     * Only startAnimation reads this; views already built stay as they are until it is called
     * again.
     */
    public ScrollRoundImageView setShowCount(int showCount) {
        this.showCount = showCount;
        return this;
    }

    /**
     * Restricts int values to the two direction constants.
     */
    @IntDef({Left_Direction, Right_Direction})
    public @interface ScrollDirection {
    }
}
