// Stand-in for html-textview (org.sufficientlysecure.htmltextview): loads the <img> pictures of Html.fromHtml from
// the network in the background and redraws the TextView when each arrives.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView container;
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * This stub has only this constructor. The html-textview class also takes a base URL for
     * relative sources and a flag to stretch pictures to the view's width.
     */
    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // A picture that cannot be loaded stays empty.
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (result == null) {
                    return;
                }
                // Scaled down to the TextView's width when wider.
                int width = result.getWidth();
                int height = result.getHeight();
                int max = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                if (max > 0 && width > max) {
                    height = height * max / width;
                    width = max;
                }
                urlDrawable.drawable = new BitmapDrawable(container.getResources(), result);
                urlDrawable.drawable.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                container.setText(container.getText());
            });
        }, "html-image").start();
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
