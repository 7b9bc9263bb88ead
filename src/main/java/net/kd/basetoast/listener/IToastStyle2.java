package net.kd.basetoast.listener;

import android.content.Context;
import android.view.View;

/**
 * Toast 样式
 */
public interface IToastStyle2 {

    /** 构建View */
    View createView(Context context);

    /** 显示时长 */
    int getDuration();
}
