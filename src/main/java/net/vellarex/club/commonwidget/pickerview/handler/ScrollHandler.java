/*
 * Message handler that forwards every received message, whatever its contents, to the picker's
 * keepScrolling method, holding the picker only weakly so queued messages do not keep it alive.
 */
package net.vellarex.club.commonwidget.pickerview.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import net.kd.baselog.LogUtils;
import net.vellarex.club.commonwidget.pickerview.widget.PickerView;

/**
 * @Description 用于处理滚动消息的Handler
 */
public class ScrollHandler extends Handler {
    private WeakReference<PickerView> mWeakerView;

    public ScrollHandler(PickerView pickerView) {
        mWeakerView = new WeakReference<>(pickerView);
    }

    @Override
    public void handleMessage(Message msg) {
        LogUtils.d(ScrollHandler.class.getName(), "handleMessage");
        PickerView pickerView = mWeakerView.get();
        // Once the picker has been collected, messages are simply dropped.
        if (pickerView == null) {
            return;
        }
        pickerView.keepScrolling();
    }
}
