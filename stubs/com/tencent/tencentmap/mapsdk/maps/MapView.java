// Stand-in for Tencent Maps (com.tencent.tencentmap), a map service that cannot be had here: a plain view holding a
// TencentMap; touches reach the map's gesture listeners.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

public class MapView extends FrameLayout {

    private final TencentMap map = new TencentMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TencentMap getMap() {
        return map;
    }

    /**
     * Touches reach the gesture listeners only as down and up. Unlike the SDK map, they never pan
     * or zoom the camera and never fire the click listeners.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (TencentMapGestureListener listener : map.getGestureListeners()) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                listener.onDown(event.getX(), event.getY());
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                listener.onUp(event.getX(), event.getY());
            }
        }
        return true;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
        map.clearAllOverlays();
    }
}
