/*
 * Activity-side lifecycle proxy that extends the base create/destroy contract. The proxied
 * Activity hands it lifecycle steps, state saving, content-view calls, clicks, touches, new
 * intents, activity and permission results, and attached fragments or dialogs. No method returns a
 * value, so the proxy reacts to each call but cannot hand a result back to the Activity.
 */
package net.kd.baseproxy.lifecycle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Activity生命周期代理
 */
public interface ILifecycleActivityProxy extends ILifecycleProxy {

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState);

    void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState);

    void onBackPressed();

    void onClick(View v);

    void onNewIntent(Intent intent);

    void setContentView(int layoutResID);

    void setContentView(View view);

    void setContentView(View view, ViewGroup.LayoutParams params);

    void addContentView(View view, ViewGroup.LayoutParams params);

    /**
     * Receives the event without returning a boolean, so it cannot report whether the event was
     * consumed.
     */
    void dispatchTouchEvent(MotionEvent event);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Fragment绑定到Activity
     */
    void onAttachFragment(Fragment fragment);

    /**
     * Dialog绑定到Activity
     */
    void onAttachDialog(Dialog dialog);

    void onDialog(Object source, View v, Dialog dialog);

    void onWindow(Object source, View v, Object window);

    void onVisibleChanged(boolean isVisible);

    /**
     * 根据根布局创建holder
     */
    Object initHolder(View rootView);
}
