/*
 * Records a second id per View in a weak-keyed map, so an entry goes away with its view, and
 * matches a View by either id.
 */
package net.kd.baseres.utils;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * View的另一个id(如模块中R2的id)：比较View的id时两个id都可匹配
 */
public class R2Utils {
    private static final Map<View, Integer> Ids = new WeakHashMap<>();

    public static void setId(View view, int id) {
        if (view != null) {
            Ids.put(view, id);
        }
    }

    public static boolean hasId(View view) {
        return view != null && Ids.containsKey(view);
    }

    /**
     * 另一个id，没有时为View.NO_ID
     */
    public static int getId(View view) {
        Integer id = view == null ? null : Ids.get(view);
        return id == null ? View.NO_ID : id;
    }

    /**
     * View的id或另一个id是否等于id
     */
    public static boolean equalId(View view, int id) {
        // The hasId check keeps a View with no extra id from matching View.NO_ID through the
        // fallback. A View with id 5 and extra id 9 matches 5 and 9 only.
        return view != null && (view.getId() == id || (hasId(view) && getId(view) == id));
    }
}
