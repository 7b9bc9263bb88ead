/*
 * Dialog-side lifecycle proxy. On top of the base contract it receives attach and detach with a
 * Context, content-view calls, onStart, show, cancel and dismiss, visibility changes, clicks, and
 * nested dialog or window events.
 */
package net.kd.baseproxy.lifecycle;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog生命周期代理
 */
public interface ILifecycleDialogProxy extends ILifecycleProxy {

    void onAttach(Context context);

    void onDetach();

    void setContentView(int layoutResID);

    void setContentView(View view);

    void setContentView(View view, ViewGroup.LayoutParams params);

    void addContentView(View view, ViewGroup.LayoutParams params);

    void onStart();

    void show();

    void cancel();

    void dismiss();

    void onVisibleChanged(boolean isVisible);

    void onClick(View v);

    void onDialog(Object source, View v, Dialog dialog);

    void onWindow(Object source, View v, Object window);
}
