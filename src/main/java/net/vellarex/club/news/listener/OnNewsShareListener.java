/*
 * Callback through which a ready Bitmap is delivered to its implementer.
 */
package net.vellarex.club.news.listener;

import android.graphics.Bitmap;

public interface OnNewsShareListener {
    void onBitmapReady(Bitmap bmp);
}
