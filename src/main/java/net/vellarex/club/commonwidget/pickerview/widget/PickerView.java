/*
 * Shows a column of strings with the selected one in the middle of five slots and lets the user
 * drag through it. Dragging moves mMoveLen and shifts mSelectedIndex each time the offset passes
 * half an item; onDraw places, sizes and fades the items from those two values. On release the
 * offset is either zeroed at once or walked back by keepScrolling through a Timer, ScrollTimerTask
 * and ScrollHandler. The listener hears of the selection only once the offset is zero.
 */
package net.vellarex.club.commonwidget.pickerview.widget;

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
import java.util.Timer;

import net.vellarex.club.commonwidget.pickerview.handler.ScrollHandler;
import net.vellarex.club.commonwidget.pickerview.listener.OnSelectListener;
import net.vellarex.club.commonwidget.pickerview.task.ScrollTimerTask;

/**
 * 滚轮选择器的一列：选中项在正中，上下各显示两项，离中间越远字越小越淡。拖动时逐项切换，
 * 松手后滚回到最近的一项并回调选中值。
 */
public class PickerView extends View {

    /**
     * 中间选中项上下各显示的项数
     */
    private static final int Side_Count = 2;
    /**
     * 松手后每一步滚回的像素数和间隔
     */
    private static final float Scroll_Step = 10f;
    /**
     * Period in milliseconds for Timer.schedule, so the snap-back moves 10 px every 10 ms.
     */
    private static final long Scroll_Period = 10;

    private final List<String> mDataList = new ArrayList<>();
    private int mSelectedIndex;
    /**
     * 拖动产生的偏移，向下为正
     */
    private float mMoveLen;
    /**
     * Y of the latest down or move event, so each move adds only the new distance.
     */
    private float mLastDownY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxTextSize;
    private final float mMinTextSize;
    private final int mSelectedColor = Color.parseColor("#333333");
    private final int mNormalColor = Color.parseColor("#999999");
    private boolean mCanShowAnim = true;
    private OnSelectListener mOnSelectListener;
    private Timer mTimer;
    private ScrollTimerTask mTask;
    private final ScrollHandler mHandler;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are 18sp and 13sp, converted to pixels for this screen.
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mHandler = new ScrollHandler(this);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    /**
     * 为true时松手后平滑滚回最近一项，为false时直接归位
     */
    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    public void setDataList(List<String> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // The old index is clamped into the new list: index 7 with 5 items becomes 4, and an empty
        // list gives 0.
        mSelectedIndex = Math.max(0, Math.min(mSelectedIndex, mDataList.size() - 1));
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中第index项（超出范围时取最近的一项），不回调
     */
    public void setSelected(int index) {
        if (mDataList.isEmpty()) {
            mSelectedIndex = 0;
            return;
        }
        mSelectedIndex = Math.max(0, Math.min(index, mDataList.size() - 1));
        mMoveLen = 0;
        invalidate();
    }

    private float getItemHeight() {
        // Five slots share the height: 250 px gives 50 px per item.
        return getHeight() / (float) (Side_Count * 2 + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        // One extra item beyond each visible side is drawn, so an item sliding in during a drag is
        // already present.
        for (int i = -Side_Count - 1; i <= Side_Count + 1; i++) {
            int index = mSelectedIndex + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + mMoveLen;
            // Example with 50 px items and no drag: the item below the middle is at distance 50 /
            // 150 = 1/3, so it is a third of the way down from 18sp toward 13sp with alpha about
            // 195.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (Side_Count + 1)));
            mPaint.setTextSize(mMaxTextSize - (mMaxTextSize - mMinTextSize) * distance);
            // The selected colour holds only while the offset is under half an item; an overscroll
            // at a list end turns the middle item grey.
            mPaint.setColor(i == 0 && Math.abs(mMoveLen) < itemHeight / 2 ? mSelectedColor : mNormalColor);
            mPaint.setAlpha((int) (255 * (1 - 0.7f * distance)));
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            canvas.drawText(mDataList.get(index), x, y - (metrics.ascent + metrics.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelTask();
                mLastDownY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Example with 50 px items: a 30 px downward drag gives an offset of 30, above 25,
                // so the previous item becomes selected and the offset becomes -20, leaving every
                // item drawn exactly where it was.
                float itemHeight = getItemHeight();
                // Moving down past half an item shows the previous value, moving up the next one.
                while (mMoveLen > itemHeight / 2 && mSelectedIndex > 0) {
                    mSelectedIndex--;
                    mMoveLen -= itemHeight;
                }
                // At either end the loops stop, so the offset keeps growing as overscroll, and the
                // release snaps it back.
                while (mMoveLen < -itemHeight / 2 && mSelectedIndex < mDataList.size() - 1) {
                    mSelectedIndex++;
                    mMoveLen += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Offsets of half a pixel or less count as already settled.
                if (mCanShowAnim && Math.abs(mMoveLen) > 0.5f) {
                    startTask();
                } else {
                    mMoveLen = 0;
                    invalidate();
                    performSelect();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startTask() {
        cancelTask();
        mTimer = new Timer();
        mTask = new ScrollTimerTask(mHandler);
        mTimer.schedule(mTask, 0, Scroll_Period);
    }

    private void cancelTask() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 松手后每一步的滚动（由ScrollHandler在主线程调用）：偏移向0靠近一步，归零后停止并回调选中值
     */
    public void keepScrolling() {
        // Each step moves the offset 10 px toward zero: 23 becomes 13, then 3, and at 3 it is
        // zeroed, the timer is stopped and the listener is called.
        if (Math.abs(mMoveLen) <= Scroll_Step) {
            mMoveLen = 0;
            cancelTask();
            invalidate();
            performSelect();
            return;
        }
        mMoveLen += mMoveLen > 0 ? -Scroll_Step : Scroll_Step;
        invalidate();
    }

    private void performSelect() {
        if (mOnSelectListener != null && mSelectedIndex >= 0 && mSelectedIndex < mDataList.size()) {
            mOnSelectListener.onSelected(this, mDataList.get(mSelectedIndex));
        }
    }

    /**
     * 停止滚动，释放定时器和消息
     */
    public void onDestroy() {
        cancelTask();
        // Pending step messages are removed too, so keepScrolling does not run after the timer
        // stops.
        mHandler.removeCallbacksAndMessages(null);
        mOnSelectListener = null;
    }
}
