/*
 * Fragment-side lifecycle proxy covering the Fragment steps from onAttach through onDetach. It
 * also receives permission and activity results, clicks, nested dialog or window events and
 * visibility changes.
 */
package net.kd.baseproxy.lifecycle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment生命周期代理
 */
public interface ILifecycleFragmentProxy extends ILifecycleProxy {

    void onAttach(Context context);

    /**
     * Returns void, so the proxy can react to view creation but cannot return the created view.
     */
    void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onViewStateRestored(Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onSaveInstanceState(Bundle outState);

    void onStop();

    void onDestroyView();

    void onDetach();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onClick(View v);

    void onDialog(Object source, View v, Dialog dialog);

    void onWindow(Object source, View v, Object window);

    void onVisibleChanged(boolean isVisible);
}
