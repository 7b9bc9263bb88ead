/*
 * Popup window whose content is only the phone layout returned by initRootView; its data and event
 * hooks are empty, so it adds no behaviour of its own.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonwidget.R;

public class PhonePopWindow extends BasePopUpWindow<CommonHolder> {
    public PhonePopWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.popup_window_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
