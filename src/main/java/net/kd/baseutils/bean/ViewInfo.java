/*
 * Snapshots a View's class name, id name, position, size and visibility once, at construction.
 * Later toString calls therefore print the values as they were then, not the view's current state.
 */
package net.kd.baseutils.bean;

import android.content.res.Resources;
import android.view.View;

/**
 * View的信息(用于打印)
 */
public class ViewInfo {
    private final String className;
    private final String idName;
    private final int left;
    private final int top;
    private final int width;
    private final int height;
    private final int visibility;

    /**
     * Left and top are relative to the parent, and width and height stay 0 if the view has not
     * been laid out yet.
     */
    public ViewInfo(View view) {
        this.className = view.getClass().getName();
        this.idName = getIdName(view);
        this.left = view.getLeft();
        this.top = view.getTop();
        this.width = view.getWidth();
        this.height = view.getHeight();
        this.visibility = view.getVisibility();
    }

    /**
     * Resolves the id to its resource entry name; a view without an id gives "no_id", and an id
     * with no matching resource falls back to its decimal number.
     */
    private static String getIdName(View view) {
        if (view.getId() == View.NO_ID) {
            return "no_id";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }

    @Override
    public String toString() {
        return "ViewInfo{" + className + ", id=" + idName + ", left=" + left + ", top=" + top
                + ", width=" + width + ", height=" + height + ", visibility=" + visibility + "}";
    }
}
