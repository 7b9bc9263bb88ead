/*
 * Turns inline CSS colors on the tags listed in supportedTags into Android text spans for Markwon
 * rendering. getSpans reads the tag's style attribute and parses it into CSS properties. It keeps
 * the latest color and background-color values and returns a foreground span, a background span,
 * both or neither.
 */
package net.vellarex.club.commonysh.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.html.CssInlineStyleParser;
import io.noties.markwon.html.CssProperty;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.tag.SimpleTagHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;

public class ColorTagHandler extends SimpleTagHandler {

    @Override
    public Object getSpans(
            MarkwonConfiguration configuration,
            RenderProps renderProps,
            HtmlTag tag) {
        // A tag without a style attribute, or with an empty one, gets no spans at all.
        final String style = tag.attributes().get("style");
        if (TextUtils.isEmpty(style)) {
            return null;
        }

        //当前、背景颜色，默认：由xml确定
        int color = 0;
        int backgroundColor = 0;
        // Properties are handled in order, so a later duplicate color overrides an earlier one. A
        // value that throws while parsing is logged and skipped, and the earlier value stays in
        // place.
        for (CssProperty property : CssInlineStyleParser.create().parse(style)) {
            try {
                switch (property.key()) {
                    case "color":
                        LogUtils.d(this, "property.value()->" + property.value());
                        color = ResUtils.getColor(property.value());
                        break;
                    case "background-color":
                        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a named
                        // color like red.
                        backgroundColor = Color.parseColor(property.value());
                        break;
                    default:
                        LogUtils.d(this, "unexpected CSS property: " + property);
                }
            } catch (Exception e) {
                LogUtils.d(this, "颜色解析错误");
            }
        }

        // create regular foreground colour span (with colour property)
        final List<Object> spans = new ArrayList<>(3);
        // Zero stands for unset, so a value that parses to 0, such as #00000000, adds no span.
        if (color != 0) {
            spans.add(new ForegroundColorSpan(color));
        }
        if (backgroundColor != 0) {
            spans.add(new BackgroundColorSpan(backgroundColor));
        }

        // When neither color is set, this returns an empty array, not null.
        return spans.toArray();
    }

    @Override
    public Collection<String> supportedTags() {
        return Arrays.asList(
                "span",
                "a",
                "blockquote",
                "sub", "sup",
                "b", "strong",
                "s", "del", "u", "ins",
                "ul",
                "ol",
                "i", "cite", "em",
                "dfn", "h1", "h2", "h3", "h4", "h5", "h6"
        );
    }

}
