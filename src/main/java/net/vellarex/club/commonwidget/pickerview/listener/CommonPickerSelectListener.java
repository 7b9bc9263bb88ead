/*
 * Reports a picker view, its chosen string and its column index; CommonPickerView passes 1 to 5.
 */
package net.vellarex.club.commonwidget.pickerview.listener;

import android.view.View;

public interface CommonPickerSelectListener {
    void onSelected(View pickerView, String val, int pickViewIndex);
}
