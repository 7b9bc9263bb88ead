/*
 * Draws a column of index labels and maps a touch on it to the label under the finger.
 * getItemHeight splits the height left after padding and the bottom navigation bar evenly among
 * the labels. onDraw and onTouchEvent both use that split, so the drawn areas and the hit areas
 * match. While a finger is down, each change of label shows it in the optional overlay and tells
 * the listener; lifting the finger hides the overlay.
 */
package net.vellarex.club.commonwidget.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表右侧的字母索引条：按下或滑过某个字母时回调它，并在浮层上显示这个字母
 */
public class SideIndexBar extends View {

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String tag, int position);
    }

    private final List<String> mIndexItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the label currently held, or -1 when no finger is down; it lets repeated touches on
     * the same label be ignored.
     */
    private int mCurrentIndex = -1;
    private int mNavigationBarHeight;
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDatas(List<String> datas) {
        mIndexItems.clear();
        if (datas != null) {
            mIndexItems.addAll(datas);
        }
        invalidate();
    }

    /**
     * 底部导航栏的高度，不参与索引的排布
     */
    public void setNavigationBarHeight(int height) {
        mNavigationBarHeight = height;
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlayTextView = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mOnIndexChangedListener = listener;
        return this;
    }

    private float getItemHeight() {
        // Space for the navigation bar is taken from the bottom only. Example: height 560, no
        // padding, a bar of 80 and 24 labels give 480 / 24 = 20 px per label.
        int available = getHeight() - getPaddingTop() - getPaddingBottom() - mNavigationBarHeight;
        return mIndexItems.isEmpty() ? 0 : Math.max(0, available) / (float) mIndexItems.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        if (itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < mIndexItems.size(); i++) {
            float center = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Ascent is negative, so shifting by half of ascent plus descent centres the glyphs on
            // the slot centre instead of sitting them on it.
            float baseline = center - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(mIndexItems.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = getItemHeight();
        // With no labels or no room, touches fall to the default handling and are not consumed
        // here.
        if (itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px slots and no top padding, y = 95 falls in slot 4; the clamp maps
                // touches above or below the column to the first or last label.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(index, mIndexItems.size() - 1));
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    String tag = mIndexItems.get(index);
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(tag);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(tag, index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 makes the next press report its label even if it is the same
                // one.
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
