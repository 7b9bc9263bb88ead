// Stand-in for the TextView tag library (com.view.text): inserts a drawn tag (boxed text or a picture) into a
// TextView's text.
package com.view.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.view.text.config.TagConfig;
import com.view.text.config.Type;

public final class TextViewExKt {

    private TextViewExKt() {
    }

    public static TextView addTag(TextView textView, TagConfig config) {
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        int position = Math.max(0, Math.min(config.getPosition(), text.length()));
        text.insert(position, " ");
        Drawable image = config.getType() == Type.IMAGE && config.getImageResource() != 0
                ? textView.getContext().getDrawable(config.getImageResource()) : null;
        text.setSpan(new TagSpan(config, image), position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        return textView;
    }

    private static final class TagSpan extends ReplacementSpan {
        private final TagConfig config;
        private final Drawable image;

        TagSpan(TagConfig config, Drawable image) {
            this.config = config;
            this.image = image;
        }

        private float contentWidth(Paint paint) {
            if (config.getType() == Type.IMAGE) {
                if (image == null) {
                    return 0;
                }
                float height = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                return image.getIntrinsicHeight() > 0
                        ? height * image.getIntrinsicWidth() / image.getIntrinsicHeight() : height;
            }
            String label = config.getText() == null ? "" : config.getText();
            return config.getLeftPadding() + paint.measureText(label) + config.getRightPadding();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(config.getMarginLeft() + contentWidth(paint) + config.getMarginRight());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            float left = x + config.getMarginLeft();
            float width = contentWidth(paint);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float boxTop = y + fm.ascent;
            float boxBottom = y + fm.descent;
            if (config.getType() == Type.IMAGE) {
                if (image != null) {
                    image.setBounds(Math.round(left), Math.round(boxTop), Math.round(left + width), Math.round(boxBottom));
                    image.draw(canvas);
                }
                return;
            }
            int color = paint.getColor();
            Paint.Style style = paint.getStyle();
            RectF box = new RectF(left, boxTop, left + width, boxBottom);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(config.getBackgroundColor());
            canvas.drawRoundRect(box, config.getRadius(), config.getRadius(), paint);
            if (config.getStrokeWidth() > 0) {
                float half = config.getStrokeWidth() / 2f;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(config.getStrokeWidth());
                paint.setColor(config.getStrokeColor());
                box.inset(half, half);
                canvas.drawRoundRect(box, config.getRadius(), config.getRadius(), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(config.getTextColor());
            canvas.drawText(config.getText() == null ? "" : config.getText(), left + config.getLeftPadding(), y, paint);
            paint.setColor(color);
            paint.setStyle(style);
        }
    }
}
