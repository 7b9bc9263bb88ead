// Stand-in for Sketch (me.panpf.sketch): loads an image from the network, a resource, an asset or a content URI
// in the background, keeps decoded bitmaps in a memory cache and sets them on a SketchImageView.
package me.panpf.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.panpf.sketch.http.HurlStack;
import me.panpf.sketch.request.DisplayHelper;

public class Sketch {

    private static volatile Sketch instance;

    private final Context context;
    private final HurlStack httpStack = new HurlStack();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only a memory cache is kept here. Sketch itself also keeps downloaded images in a disk
     * cache, so with this stub a cache miss reads the source again.
     */
    private final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    private Sketch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Sketch with(Context context) {
        if (instance == null) {
            synchronized (Sketch.class) {
                if (instance == null) {
                    instance = new Sketch(context);
                }
            }
        }
        return instance;
    }

    public DisplayHelper display(String uri, SketchImageView view) {
        return new DisplayHelper(this, uri, view);
    }

    public DisplayHelper displayFromResource(int drawableResId, SketchImageView view) {
        return new DisplayHelper(this, "android.resource://" + context.getPackageName() + "/" + drawableResId, view);
    }

    public DisplayHelper displayFromAsset(String assetFileName, SketchImageView view) {
        return new DisplayHelper(this, "asset://" + assetFileName, view);
    }

    public DisplayHelper displayFromContent(String uri, SketchImageView view) {
        return new DisplayHelper(this, uri, view);
    }

    public Context getContext() {
        return context;
    }

    public HurlStack getHttpStack() {
        return httpStack;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public LruCache<String, Bitmap> getMemoryCache() {
        return memoryCache;
    }

    /** Opens the image behind the uri: http(s), android.resource, asset, content, file or a plain path. */
    public InputStream open(String uri) throws IOException {
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            return httpStack.getResponse(uri).getContent();
        }
        if (uri.startsWith("asset://")) {
            return context.getAssets().open(uri.substring("asset://".length()));
        }
        if (uri.startsWith("android.resource://")) {
            int id = Integer.parseInt(uri.substring(uri.lastIndexOf('/') + 1));
            return context.getResources().openRawResource(id);
        }
        if (uri.startsWith("content://") || uri.startsWith("file://")) {
            return context.getContentResolver().openInputStream(android.net.Uri.parse(uri));
        }
        return new java.io.FileInputStream(uri);
    }

    /** Decodes the stream's image; a GIF gives its first frame. */
    public static Bitmap decode(InputStream in) {
        return BitmapFactory.decodeStream(in);
    }
}
