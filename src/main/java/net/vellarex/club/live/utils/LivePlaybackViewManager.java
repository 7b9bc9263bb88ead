/*
 * Caches one AliyunRenderView per Context in a singleton, so repeated get calls with the same
 * context return the same view, which is set to render through a SurfaceView. The map holds each
 * view until release is called for that context. release removes the view, stops it and detaches
 * its children.
 */
package net.vellarex.club.live.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.kd.functionalivideo.player.widget.AliyunRenderView;

public class LivePlaybackViewManager {

    Map<Integer, AliyunRenderView> mRenderViewMap = new HashMap<>(10);

    private LivePlaybackViewManager(){}

    public static LivePlaybackViewManager getInstance(){
        return LivePlaybackViewManagerHolder.instance;
    }

    public AliyunRenderView get(Context cxt){
        if (cxt == null){
            return null;
        }
        // The key is the context's hashCode, not the object itself, so lookups depend only on that
        // number.
        int cxtTagId = cxt.hashCode();
        if (mRenderViewMap.containsKey(cxtTagId)){
            return mRenderViewMap.get(cxtTagId);
        }
        AliyunRenderView renderView = new AliyunRenderView(cxt);
        renderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        mRenderViewMap.put(cxtTagId,renderView);
        return renderView;
    }

    public void release(Context cxt){
        if (cxt == null){
            return;
        }
        // Removing the entry first means the next get for this context builds a fresh view.
        AliyunRenderView renderView = mRenderViewMap.remove(cxt.hashCode());
        if (renderView == null){
            return;
        }
        renderView.stop();
        renderView.removeAllViews();
        renderView.destroyDrawingCache();
    }


    /**
     * The holder class is loaded on the first getInstance call, and the JVM runs its static
     * initializer once.
     */
    private static class LivePlaybackViewManagerHolder {
        private static final LivePlaybackViewManager instance = new LivePlaybackViewManager();
    }


}
