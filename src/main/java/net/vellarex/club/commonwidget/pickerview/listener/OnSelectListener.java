/*
 * Callback giving the picker view and its newly selected string.
 */
package net.vellarex.club.commonwidget.pickerview.listener;

import android.view.View;

/**
 * @Description 选中时的监听
 */
public interface OnSelectListener {
    public void onSelected(View pickerView, String selected);
}
