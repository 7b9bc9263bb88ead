/*
 * Models a node in a view tree, holding its parent, its children, the view itself and class names
 * as strings. destroy walks the tree downward and clears each view and parent link.
 */
package net.kd.appinspector.bean;

import android.view.View;

import java.util.List;

public class ViewInfo {
    public String viewType = "";
    public ViewInfo parent;
    public String parentClassName = "";
    public String extendClassName = "";
    public List<ViewInfo> childs;
    public int childCount;
    public View view;
    public String pageClassName = "";
    public String className = "";
    public String simpleClassName = "";
    public String hashCode = "";

    public boolean hasChild() {
        // Uses childCount rather than the childs list, so the two must be kept consistent by
        // whatever fills them.
        return childCount > 0;
    }

    public void clearView() {
        view = null;
    }

    public void destroy() {
        clearView();
        parent = null;
        if (childs == null) {
            return;
        }
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).destroy();
        }
    }
}
