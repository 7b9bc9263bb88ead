/*
 * Passes the radius to the library's BlurTransformation after clamping, so 0 or -3 becomes 1.
 */
package com.easefun.polyv.livecommon.ui.transform;

import android.content.Context;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 图片模糊，radius 越大越模糊，最小为 1
 */
public class BlurTransformation2 extends BlurTransformation {

    public BlurTransformation2(Context context, int radius) {
        super(Math.max(1, radius));
    }
}
