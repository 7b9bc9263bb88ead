/*
 * Glide Bitmap target whose onLoadCleared does nothing, so subclasses need only implement
 * onResourceReady.
 */
package net.vellarex.club.commonysh.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * @Note 获取Glide图片
 */
public abstract class SimpleCustomTarget extends CustomTarget<Bitmap> {

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
