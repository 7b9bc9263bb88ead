/*
 * Reports the picker's outcome: a chosen city with its position, a locate request, or
 * cancellation.
 */
package net.vellarex.club.commonwidget.citypicker.adapter;

import net.vellarex.club.commonwidget.citypicker.bean.City;

/**
 * 城市选择框的结果回调
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
