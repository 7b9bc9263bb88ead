/*
 * Constant holder for the exposure rule codes stored in ViewExposeConfig.rule.
 */
package net.kd.libraryviewexpose.data;

public interface ViewExposes {

    public interface Rules {
        int Visible_Change = 0;//检测曝光，根据可见性变化检测
        int Create_Change = 1;//检测曝光，根据所有可能影响的属性参数变化检测
    }

}
