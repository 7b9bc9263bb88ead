/*
 * Lazily builds one shared Markwon renderer with HTML (plus a color tag handler), table, Picasso
 * image and table-aware link movement plugins.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.tables.TableAwareMovementMethod;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.picasso.PicassoImagesPlugin;
import io.noties.markwon.movement.MovementMethodPlugin;

/**
 * markdown 解析
 */

public class MarkdownUtils {
    private static Markwon markwon;

    public static Markwon getMarkdown(Context context) {
        // Built only once. Later calls return the cached instance and ignore their context
        // argument, so only the first caller's context is passed to the builder and plugins.
        if(markwon == null) {
            HtmlPlugin htmlPlugin = HtmlPlugin.create();
            htmlPlugin.addHandler(new ColorTagHandler());

            markwon = Markwon.builder(context)
                    .usePlugin(htmlPlugin)
                    .usePlugin(TablePlugin.create(context))
                    .usePlugin(PicassoImagesPlugin.create(context))
                    .usePlugin(MovementMethodPlugin.create(TableAwareMovementMethod.create()))
                    .build();
        }

        return markwon;
    }
}
