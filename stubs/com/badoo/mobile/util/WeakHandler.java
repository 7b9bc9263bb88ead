// Stand-in for android-weak-handler (com.badoo.mobile.util): a Handler wrapper that holds posted runnables weakly,
// so a runnable that nothing else keeps does not leak the objects it names.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakHandler {

    private final Handler handler;
    private final Map<Runnable, Runnable> posted = new WeakHashMap<>();

    public WeakHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public boolean post(Runnable r) {
        return handler.post(wrap(r));
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        Runnable wrapper;
        synchronized (posted) {
            wrapper = posted.remove(r);
        }
        if (wrapper != null) {
            handler.removeCallbacks(wrapper);
        }
    }

    private Runnable wrap(Runnable r) {
        final WeakReference<Runnable> ref = new WeakReference<>(r);
        Runnable wrapper = () -> {
            Runnable target = ref.get();
            if (target != null) {
                synchronized (posted) {
                    posted.remove(target);
                }
                target.run();
            }
        };
        synchronized (posted) {
            // The map keeps the caller's runnable only weakly and its wrapper strongly while posted.
            posted.put(r, wrapper);
        }
        return wrapper;
    }
}
