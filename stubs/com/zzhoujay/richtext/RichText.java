// Stand-in for RichText (com.zzhoujay.richtext): the per-tag image state that clear() drops when a page ends.
package com.zzhoujay.richtext;

import java.util.Map;
import java.util.WeakHashMap;

public final class RichText {

    private static final Map<Object, Object> TAGGED = new WeakHashMap<>();

    private RichText() {
    }

    /** Drops whatever is held for this tag (a Fragment or Activity). */
    public static void clear(Object tag) {
        synchronized (TAGGED) {
            TAGGED.remove(tag);
        }
    }
}
