// Stand-in for Tencent Maps' clustering utilities (com.tencent.tencentmap): draws a text badge as a marker picture.
package com.tencent.tencentmap.mapsdk.vector.utils.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class IconGenerator {

    private final float density;
    private Drawable background;

    public IconGenerator(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Bitmap makeIcon(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        int size = (int) Math.max(36 * density, paint.measureText(text) + 16 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With no background set, the square stays transparent, while the library's generator
        // draws a default bubble.
        if (background != null) {
            background.setBounds(0, 0, size, size);
            background.draw(canvas);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, size / 2f, size / 2f - (fm.ascent + fm.descent) / 2, paint);
        return bitmap;
    }
}
