/*
 * Builds data records for the inspector. One group of methods creates LocationInfo entries for an
 * activity, a fragment or each shown dialog, holding class names and identity hash codes; activity
 * entries also get intent extras, scheme and result data. The other group builds a ViewInfo tree
 * that mirrors a view hierarchy. create(View, ...) and createChild call each other recursively,
 * and each node links to its parent. In focus mode the walk narrows to views covering the
 * inspector view's top-left screen point.
 */
package net.kd.appinspector.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appinspector.bean.InspectorViewInfo;
import net.kd.appinspector.bean.LocationInfo;
import net.kd.appinspector.bean.ViewInfo;
import net.kd.appinspector.data.Inspectors;
import net.kd.appinspector.widget.InspectorView;

public class InspectorDataUtils {

    public static LocationInfo create(Activity activity) {
        LocationInfo info = new LocationInfo(
                activity, Inspectors.Page.Activity,
                activity.getPackageName(), activity.getClass().getName(), activity.getClass().getSimpleName(),
                activity.hashCode() + ""
        );
        Intent intent = activity.getIntent();
        // Missing extras, scheme or data become empty strings, never null.
        info.intent = intent.getExtras() == null ? "" : intent.getExtras().toString();
        info.scheme = intent.getScheme() == null ? "" : intent.getScheme();
        info.schemeUri = intent.getData() == null ? "" : intent.getData().toString();
        // Only BaseActivity exposes result and request codes; for other activities these fields
        // stay as LocationInfo leaves them.
        if(activity instanceof BaseActivity){
            info.resultCode = ((BaseActivity) activity).getCurResultCode() + "";
            info.requestCode = ((BaseActivity) activity).getCurRequestCode() + "";
            info.resultData = ((BaseActivity) activity).getCurResultIntent() != null && ((BaseActivity) activity).getCurResultIntent().getExtras() != null ? ((BaseActivity) activity).getCurResultIntent().getExtras().toString() : "";
        }
        return info;
    }

    public static LocationInfo create(Activity activity, Fragment fragment) {
        LocationInfo info = new LocationInfo(
                fragment, Inspectors.Page.Fragment,
                activity.getPackageName(), fragment.getClass().getName(), fragment.getClass().getSimpleName(),
                fragment.hashCode() + ""
        );
        // Arguments become their Bundle string, or an empty string when absent.
        info.arguments = fragment.getArguments() != null ? fragment.getArguments().toString() : "";
        return info;
    }

    public static LocationInfo create(Activity activity, Dialog dialog) {
        LocationInfo info = new LocationInfo(
                dialog, Inspectors.Page.Dialog,
                activity.getPackageName(), dialog.getClass().getName(), dialog.getClass().getSimpleName(),
                dialog.hashCode() + ""
        );
        return info;
    }

    /**
     * Returns one entry per dialog in list order; an empty list gives an empty result.
     */
    public static List<LocationInfo> create(Activity activity, List<Dialog> dialogs) {
        List<LocationInfo> items = new ArrayList<>();
        for (int i = 0; i < dialogs.size(); i++) {
            items.add(InspectorDataUtils.create(activity, dialogs.get(i)));
        }
        return items;
    }

    public static ViewInfo create(View view, InspectorViewInfo infoView, InspectorView inspectorView, ViewInfo parent, boolean skipInit, String title) {
        if (view == null) return new ViewInfo();
        ViewInfo info = new ViewInfo();
        int[] locationArray = new int[2];
        // The probe point for focus mode is the inspector view's own top-left corner on screen.
        inspectorView.getLocationOnScreen(locationArray);
        // In focus mode a ViewGroup is replaced by the deepest view covering the probe point. If
        // nothing covers it, the group is kept, unless skipInit is set, in which case an empty
        // ViewInfo results. A plain view is checked against the point only when skipInit is set.
        if (infoView.isFocusMode()) {
            if (view instanceof ViewGroup) {
                View coverView = InspectorViewUtils.findCoverView(view, locationArray);
                if (coverView != null)
                    view = coverView;
                else {
                    if (skipInit)
                        view = null;
                }
            } else {
                if (skipInit)
                    view = InspectorViewUtils.findCoverView(view, locationArray);
            }
        }
        // Skipped or null views produce an empty ViewInfo rather than null, so lists and callers
        // never hold null entries.
        if (view == null) return new ViewInfo();
        info.view = view;
        info.parentClassName = InspectorViewUtils.getParentViewName(view);
        info.extendClassName = InspectorViewUtils.getExtendViewName(view.getClass());
        info.viewType = InspectorViewUtils.getExtendSystemViewName(view.getClass());
        info.pageClassName = title;
        info.className = view.getClass().getName();
        info.simpleClassName = view.getClass().getSimpleName();
        info.hashCode = view.hashCode() + "";
        // The tree is doubly linked: this node gets parent, and its children are built with this
        // node as their parent.
        info.parent = parent;
        info.childCount = InspectorViewUtils.getViewChildCount(view);
        // Children are always built with skipInit false, so below the root, views that do not
        // cover the point are kept instead of dropped.
        info.childs = InspectorDataUtils.createChild(view, infoView, inspectorView, info, false, title);

        return info;
    }

    public static List<ViewInfo> createChild(View view, InspectorViewInfo infoView, InspectorView inspectorView, ViewInfo parent, boolean skipInit, String title) {
        List<ViewInfo> child = new ArrayList<>();
        // For a non-ViewGroup the count is 0, so the loop never runs and the cast below is never
        // reached.
        int childCount = InspectorViewUtils.getViewChildCount(view);
        for (int i = 0; i < childCount; i++) {
            ViewInfo info = InspectorDataUtils.create(
                    ((ViewGroup) view).getChildAt(i), infoView, inspectorView, parent, skipInit, title
            );
            child.add(info);
        }
        return child;
    }

    /**
     * Returns the parent of the currently selected ViewInfo, the selected node itself when it is
     * the root, or an empty ViewInfo when nothing is selected.
     */
    public static ViewInfo getParentViewInfo(InspectorViewInfo viewInfo) {
        if (viewInfo == null || viewInfo.getCurViewInfo() == null) return new ViewInfo();
        ViewInfo parent = viewInfo.getCurViewInfo();
        if (parent.parent != null)
            parent = parent.parent;
        return parent;
    }

}
