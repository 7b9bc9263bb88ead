/*
 * Releases an object and, recursively, everything stored in its data map. It runs onClear on
 * IClear objects not yet cleared, empties an IBaseData map and detaches each stored value. It then
 * dismisses a showing Dialog or PopupWindow, or removes a View from its parent. An Exception is
 * logged and ends only the current object's remaining steps, because each nested call catches its
 * own.
 */
package net.kd.appcommon.utils;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.kd.basedata.IBaseData;
import net.kd.basedata.IClear;
import net.kd.baselog.LogUtils;

/**
 * 释放对象：清除(IClear)尚未清除的对象，释放其数据仓库中的组件，View从父布局移除，显示中的弹窗关闭
 */
public class ClearUtils {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void detach(Object target) {
        if (target == null) {
            return;
        }
        try {
            // isClear may return null, which counts as not yet cleared.
            if (target instanceof IClear && !Boolean.TRUE.equals(((IClear) target).isClear())) {
                ((IClear) target).onClear();
            }
            //数据仓库中创建的组件(presenter、adapter、dialog等)随之释放
            if (target instanceof IBaseData) {
                Map<String, Object> data = (Map) ((IBaseData) target).getData();
                if (data != null && !data.isEmpty()) {
                    // Values are copied and the map cleared before recursing, so a child that
                    // refers back to this object finds an empty map; the check below skips entries
                    // holding the target itself.
                    List<Object> values = new ArrayList<>(data.values());
                    data.clear();
                    for (Object value : values) {
                        if (value != target) {
                            detach(value);
                        }
                    }
                }
            }
            // At most one applies: a showing dialog or popup is dismissed, otherwise a View is
            // removed from its ViewGroup parent.
            if (target instanceof Dialog && ((Dialog) target).isShowing()) {
                ((Dialog) target).dismiss();
            } else if (target instanceof PopupWindow && ((PopupWindow) target).isShowing()) {
                ((PopupWindow) target).dismiss();
            } else if (target instanceof View && ((View) target).getParent() instanceof ViewGroup) {
                ((ViewGroup) ((View) target).getParent()).removeView((View) target);
            }
        } catch (Exception e) {
            LogUtils.e("app-common", e);
        }
    }
}
