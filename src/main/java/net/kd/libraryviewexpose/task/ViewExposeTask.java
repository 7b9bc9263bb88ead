/*
 * Measures how long one view stays enough on screen, by polling through a Handler. start posts a
 * delayed loop message; each tick checks visibility and alpha, runs checkExpose and posts again,
 * while stop removes the message. checkExpose tests the view's visible rectangle against screen
 * bounds and the configured percent. updateExpose then adds one interval per exposed tick, or
 * resets the count on a miss. The listener hears true once the target is reached, then false after
 * a later loss, and onClear drops the view and listener.
 */
package net.kd.libraryviewexpose.task;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;

import net.kd.basedata.IClear;
import net.kd.baseutils.utils.HandlerUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ViewExposeUtils;
import net.kd.libraryviewexpose.bean.ViewExposeConfig;
import net.kd.libraryviewexpose.data.ViewExposes;
import net.kd.libraryviewexpose.listener.OnViewExposeListener;

public class ViewExposeTask implements IClear {

    private static final int Handler_Loop = 1;
    View view;
    /**
     * Starts true so that the first start call is not mistaken for a loop that is already running.
     */
    boolean isStop = true;
    boolean isExpose;
    /**
     * True while the next callback owed is the exposed one; it flips after each callback, so true
     * and false calls alternate.
     */
    boolean isVisibilityChange = true;
    long targetExposureTime = 2000;//显示的时间达到曝光就算曝光了，比如显示时间达到3秒，（单位毫秒）
    long accumulatedInterval = 100;//轮训的时间，跟targetTime 做叠加  设置不能超过targetTime
    long accumulatedExposureTime;//时间累计的时间，是跟targetExposureTime做比较的
    float targetExposurePercent = 1f;//暴露的区域占了view整体的百分比0-1 如果设置为1，查看这个view全部显示完了之后才算曝光
    int exposeRule = ViewExposes.Rules.Visible_Change;//检测曝光的规则，默认是根据可见性进行检测，如果为1，则是根据所有的条件进行检测
    OnViewExposeListener viewExposeListener;
    boolean isClear;//是否已被清除

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the task, so a task
     * must be created on a thread that has a Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick that finds the task stopped, the view not VISIBLE, or alpha at or below 0
            // ends the loop without counting. The accumulated time is kept until the next check
            // resets it.
            if (msg.what == Handler_Loop && !isStop && view.getVisibility() == View.VISIBLE && !(view.getAlpha() <= 0)) {
                checkExpose();
                continueLoop();
            } else {
                stop();
            }
        }
    };


    public ViewExposeTask(View view) {
        this.view = view;
    }


    public ViewExposeTask setConfig(ViewExposeConfig config) {
        targetExposureTime = config.targetTime;
        accumulatedInterval = config.accumulatedInterval;
        targetExposurePercent = config.targetPercent;
        exposeRule = config.rule;
        return this;
    }


    public ViewExposeTask setOnViewExposeListener(OnViewExposeListener firstViewExposeListener) {
        this.viewExposeListener = firstViewExposeListener;
        return this;
    }

    public View getView() {
        return view;
    }

    public ViewExposeTask start() {
        // Repeated starts are ignored, so they do not push back the pending tick.
        if (!isStop) {
            return this;
        }
        isStop = false;
        continueLoop();
        return this;
    }

    public ViewExposeTask stop() {
        // Accumulated time is not reset here, so after a restart the count carries on unless the
        // next check misses.
        isStop = true;
        stopLoop();
        return this;
    }

    public boolean isStop() {
        return isStop;
    }

    private void checkExpose() {

        if (view == null) {
            updateExpose(false, true);
            return;
        }

        //通过递归的形式查看整体，中间有一个父类的不可见就是不可见
        if (ViewExposeUtils.isInVisibleIgnoreWindowDocus(view)) {
            updateExpose(false, true);
            return;
        }

        Rect viewRect = new Rect();
        view.getGlobalVisibleRect(viewRect);


        Display display = ViewExposeUtils.getDisplay(view.getContext());
        Point wSize = new Point();
        display.getSize(wSize);


        //获取view在当前窗口的位置
        int[] temp = new int[2];
        view.getLocationInWindow(temp);
        int viewWindowLeft = temp[0];
        int viewWindowTop = temp[1];


        // The left edge may sit as far right as still keeps percent of the view's width on screen;
        // for a full-width view the limit is 1 px with percent 1 and 541 px with 0.5 on a 1080 px
        // wide screen.
        int allowOffsetLeft = (int) (ResUtils.getScreenWidth() - view.getWidth() * targetExposurePercent) + 1;
        // Bottom may reach (2 - percent) screen heights: on a 1920 px screen the limit is 1921
        // with percent 1 and 2881 with 0.5.
        int allowOffsetBottom = (int) (ResUtils.getScreenHeight() * (2 - targetExposurePercent)) + 1;
        if (viewRect.top < 0 //top 在边界的上方
                || viewRect.bottom > allowOffsetBottom //bottom 超出边界
                || viewRect.left < 0 //left 在边界的左方
                || viewRect.left > allowOffsetLeft) {//left 在边界的右方
            updateExpose(false, true);
            return;
        }


        //上面判断过了，top是没有到顶部，也就是只有topOffset 是正值的时候才是有问题的，如果是负值或0就是没有问题的
        int topOffset = viewWindowTop - viewRect.top;

        if (topOffset > 0) {//如果windowTop大于显示区域的Top，视为不可曝光
            updateExpose(false, true);
            return;
        }


        int exposeWidth = viewRect.right - viewRect.left;
        int exposeHeight = viewRect.bottom - viewRect.top;

        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();


        // Areas are compared, not sides. A 200x100 view with percent 0.8 needs at least 16000 px²
        // visible, such as 200x80.
        if (exposeWidth * exposeHeight >= viewWidth * viewHeight * targetExposurePercent) {
            Rect visibleRect = new Rect();
            // Even with enough area, the tick counts only if getLocalVisibleRect reports that some
            // part is visible.
            updateExpose(view.getLocalVisibleRect(visibleRect), false);
        } else {
            // Too small an area resets the count but passes false for changeCallback, so no loss
            // callback fires; only the earlier failures report a loss.
            updateExpose(false, false);
        }

    }


    /**
     * Each exposed tick adds one interval, so with a 2000 ms target and a 100 ms interval the true
     * callback comes on the 20th exposed tick in a row.
     */
    private void updateExpose(boolean pIsExpose, boolean changeCallback) {
        isExpose = pIsExpose;
        if (isExpose) {
            accumulatedExposureTime += accumulatedInterval;
            if (accumulatedExposureTime >= targetExposureTime && isVisibilityChange) {
                isVisibilityChange = false;
                // After the true callback the loop stays stopped while isStop stays false, so
                // start() does nothing until stop() is called first.
                stopLoop();
                if (viewExposeListener != null) {
                    viewExposeListener.onExpose(true, view, this);
                }
            }

        } else {
            accumulatedExposureTime = 0;
            if (changeCallback && !isVisibilityChange) {
                isVisibilityChange = true;
                if (viewExposeListener != null) {
                    viewExposeListener.onExpose(false, view, this);
                }
            }
        }
    }

    @Override
    public Boolean isClear() {
        return isClear;
    }

    @Override
    public void setClear(Boolean pClear) {
        isClear = pClear;
    }

    @Override
    public void onClear() {
        // Repeated clears return early. The loop is stopped before the fields are nulled, so no
        // queued tick runs against a null view.
        if (isClear) {
            return;
        }
        setClear(true);
        stopLoop();
        view = null;
        viewExposeListener = null;
    }


    private void continueLoop() {
        // Any queued loop message is removed before posting, so repeated calls keep a single tick
        // pending instead of stacking them.
        removeMessage();
        HandlerUtils.delay(handler, Handler_Loop, accumulatedInterval);
    }

    private void stopLoop() {
        removeMessage();
    }

    private void removeMessage() {
        HandlerUtils.remove(handler, Handler_Loop);
    }
}
