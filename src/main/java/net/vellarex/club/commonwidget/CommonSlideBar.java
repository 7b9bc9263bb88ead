/*
 * A vertical letter index bar. setLetterDataAndRefresh supplies the letters, onMeasure gives each
 * letter an 18dp slot, and onDraw centres the list of letters vertically. onTouchEvent maps a
 * finger's y to a slot using the same top offset and item height that drawing uses. mSelectIndex
 * is shared by touch, setSelect and drawing. Only touch changes notify the listener, and
 * onLetterUp fires when the finger lifts.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonwidget.listener.OnLetterSelectedListener;

/**
 * 竖向字母索引条：触摸或滑过字母时回调（旧字母、新字母、位置、字母中心的y），当前字母高亮；
 * 列表滚动时可用setSelect同步高亮
 */
public class CommonSlideBar extends View {

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor = Color.parseColor("#666666");
    private final int mSelectColor = Color.parseColor("#F93809");
    /**
     * Height of one letter slot, in pixels. onMeasure also uses it as the bar's desired width.
     */
    private final float mItemHeight;
    /**
     * -1 means no letter is highlighted.
     */
    private int mSelectIndex = -1;
    private OnLetterSelectedListener mOnLetterSelectedListener;

    public CommonSlideBar(Context context) {
        this(context, null);
    }

    public CommonSlideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        mOnLetterSelectedListener = listener;
    }

    public void setLetterDataAndRefresh(List<String> letters) {
        mLetters.clear();
        if (letters != null) {
            mLetters.addAll(letters);
        }
        // The highlight index is kept while it is still in range, even if a different letter now
        // sits at that index. Otherwise it is cleared.
        if (mSelectIndex >= mLetters.size()) {
            mSelectIndex = -1;
        }
        // A layout pass is needed because the number of letters sets the desired height.
        requestLayout();
        invalidate();
    }

    /**
     * 高亮给定字母（不在索引里时不变），不回调
     */
    public void setSelect(String letter) {
        int index = mLetters.indexOf(letter);
        // Selecting the index that is already selected skips the redraw.
        if (index >= 0 && index != mSelectIndex) {
            mSelectIndex = index;
            invalidate();
        }
    }

    /**
     * Centres the letters when the view is taller than the list. When the view is shorter, the
     * value is clamped to 0 and the letters start at the top. Example: height 600 px, slot 36 px,
     * 10 letters gives (600 - 360) / 2 = 120.
     */
    private float getTopOffset() {
        return Math.max(0, (getHeight() - mItemHeight * mLetters.size()) / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets the parent's spec cap or override these desired sizes.
        int height = (int) (mItemHeight * mLetters.size()) + getPaddingTop() + getPaddingBottom();
        int width = (int) mItemHeight + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getTopOffset();
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mSelectIndex ? mSelectColor : mNormalColor);
            float center = top + mItemHeight * i + mItemHeight / 2;
            // Subtracting the mean of ascent (which is negative) and descent moves the baseline
            // down so that the middle of the glyph sits on the slot centre.
            canvas.drawText(mLetters.get(i), x, center - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, touches fall back to the default View handling.
        if (mLetters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: offset 120, slot 36, y = 200 gives (200 - 120) / 36 = 2, so the third
                // letter. Touches above the first slot or below the last one clamp to the ends.
                int index = (int) ((event.getY() - getTopOffset()) / mItemHeight);
                index = Math.max(0, Math.min(index, mLetters.size() - 1));
                // Moving inside the same slot fires nothing.
                if (index != mSelectIndex) {
                    // oldLetter is null when nothing was highlighted before.
                    String oldLetter = mSelectIndex >= 0 ? mLetters.get(mSelectIndex) : null;
                    mSelectIndex = index;
                    invalidate();
                    if (mOnLetterSelectedListener != null) {
                        // Matches the slot centre that onDraw uses.
                        double centerY = getTopOffset() + mItemHeight * index + mItemHeight / 2;
                        mOnLetterSelectedListener.onLetterSelectedChange(oldLetter, mLetters.get(index), index, centerY);
                    }
                }
                // Consuming DOWN keeps the rest of the gesture coming to this view.
                return true;
            // onLetterUp fires on every up or cancel, even if the selection never changed. The
            // highlight stays in place.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOnLetterSelectedListener != null) {
                    mOnLetterSelectedListener.onLetterUp();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
