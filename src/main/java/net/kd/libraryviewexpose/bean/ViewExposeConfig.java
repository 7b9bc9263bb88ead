/*
 * Fluent holder of exposure settings, which ViewExposeTask.setConfig copies field by field into a
 * task: required visible time, polling step, visible-area fraction and rule.
 */
package net.kd.libraryviewexpose.bean;

import net.kd.libraryviewexpose.data.ViewExposes;

public class ViewExposeConfig {
    public long targetTime = 2000;//显示的时间达到曝光就算曝光了，比如显示时间达到3秒，（单位毫秒）
    public long accumulatedInterval = 100;//轮训的时间，跟targetTime 做叠加  设置不能超过targetTime
    public float targetPercent = 1f;//暴露的区域占了view整体的百分比0-1 如果设置为1，查看这个view全部显示完了之后才算曝光
    public int rule = ViewExposes.Rules.Visible_Change;//检测曝光的规则，默认是根据可见性进行检测，如果为1，则是根据所有的条件进行检测

    public static ViewExposeConfig build() {
        return new ViewExposeConfig();
    }


    public ViewExposeConfig setTargetTime(long time) {
        this.targetTime = time;
        return this;
    }

    public ViewExposeConfig setAccumulatedInterval(long interval) {
        // An interval longer than the current targetTime is dropped without notice, so set
        // targetTime first. With the 2000 ms default, passing 3000 leaves 100 in place.
        if (interval > targetTime) {
            return this;
        }
        this.accumulatedInterval = interval;
        return this;
    }

    public ViewExposeConfig setTargetPercent(float exposePercent) {
        // A value outside 0 to 1 keeps the previous fraction instead of being clamped.
        if (exposePercent < 0 || exposePercent > 1) {
            return this;
        }
        this.targetPercent = exposePercent;
        return this;
    }
}
