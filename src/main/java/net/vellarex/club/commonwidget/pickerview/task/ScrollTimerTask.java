/*
 * Timer task that posts an empty message with what 0 to a weakly held handler each time it runs,
 * such as a ScrollHandler; the run happens on the Timer's thread, and the handler delivers the
 * message on its own looper.
 */
package net.vellarex.club.commonwidget.pickerview.task;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

import net.kd.baselog.LogUtils;

/**
 * @Description 用于处理滚动的Timer任务
 */
public class ScrollTimerTask extends TimerTask {
    private WeakReference<Handler> mWeakHanler;

    public ScrollTimerTask(Handler handler) {
        mWeakHanler = new WeakReference<>(handler);
    }

    @Override
    public void run() {
        Handler handler = mWeakHanler.get();
        // After the handler has been collected, a run posts nothing.
        if (handler == null) {
            return;
        }
        LogUtils.d(this, "sendEmptyMessage");
        handler.sendEmptyMessage(0);
    }
}
