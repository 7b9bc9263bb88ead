/*
 * Resolves fragments from activities, fragments, views and data wrappers, and applies add,
 * replace, show and hide transactions to a host's fragment manager. A FragmentActivity host uses
 * its support fragment manager, and a Fragment host uses its child manager. The finders first
 * unwrap other objects through getFragment, or map them to an activity through ActivityUtils.
 * View-based lookups walk the activity's fragment tree depth first and test each fragment's view
 * for the target view. Every commit allows state loss, and a tagged add or replace does nothing
 * when that tag is already registered.
 */
package net.kd.baseutils.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import net.kd.basedata.IBaseFragmentClassData;
import net.kd.basedata.IBaseFragmentData;
import net.kd.baselog.LogUtils;

/**
 * Fragment工具类
 */

public class FragmentUtils {
    /**
     * Unwraps an IBaseFragmentData by passing its data back into this method, so nested wrappers
     * are peeled until a Fragment is reached; anything else, including null, yields null.
     */
    public static Fragment getFragment(Object object){
        if (object == null){
            return null;
        }
        if (object instanceof IBaseFragmentData){
            return getFragment(((IBaseFragmentData)object).getFragmentData());
        }else if (object instanceof Fragment){
            return (Fragment) object;
        }
        return null;
    }

    /**
     * Depth-first search for the fragment whose hashCode equals id. It starts at the host's
     * fragment list and descends into each fragment's child manager before moving to the next
     * sibling, so the first match in that order wins.
     */
    public static Fragment find(Object object, int id){
        List<Fragment> fragments;
        if ((object instanceof FragmentActivity) || (object instanceof Fragment)){
            if (object instanceof FragmentActivity){
                fragments = ((FragmentActivity) object).getSupportFragmentManager().getFragments();
            } else {
                fragments = ((Fragment) object).getChildFragmentManager().getFragments();
            }

            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if(fragment.hashCode() == id){
                    return fragment;
                }else{
                    // Recursion only happens when the child manager has fragments; the recursive
                    // call passes a Fragment, so it takes the host branch above.
                    if(fragment.getChildFragmentManager().getFragments().size() != 0){
                        Fragment s = find(fragment,id);
                        if( s != null){
                            return s;
                        }
                    }
                }
            }
        } else {
            // A non-host object is tried first as a fragment wrapper, then as something
            // ActivityUtils can map to an activity; the resolved host re-enters this method.
            Fragment fragment = getFragment(object);
            if (fragment != null){
                return find(fragment, id);
            } else {
                Activity activity = ActivityUtils.getActivity(object);
                if (activity instanceof FragmentActivity) {
                    return find(activity, id);
                }
            }
        }
        return null;
    }

    /**
     * Tag lookup covers only the host's own manager, not nested child managers, unlike the id
     * search above.
     */
    public static Fragment find(Object object, String tag){
        if (object instanceof FragmentActivity){
            return ((FragmentActivity) object).getSupportFragmentManager().findFragmentByTag(tag);
        }else if (object instanceof Fragment){
            return ((Fragment) object).getChildFragmentManager().findFragmentByTag(tag);
        }else {
            Fragment fragment = FragmentUtils.getFragment(object);
            if (fragment != null){
                return find(fragment, tag);
            }

            Activity activity = ActivityUtils.getActivity(object);
            if (activity instanceof FragmentActivity){
                return find(activity, tag);
            }
        }
        return null;
    }

    /**
     * Climbs from the fragment that owns the view to the fragment with no parent; a fragment added
     * straight to the activity is returned as itself.
     */
    public static Fragment findTopParent(View view){
        Fragment fragment = FragmentUtils.find(view);
        if (fragment == null){
            return null;
        }
        return getParent(fragment);
    }

    /**
     * Returns null both when no fragment owns the view and when the owning fragment sits at the
     * activity level.
     */
    public static Fragment findParent(View view){
        Fragment fragment = FragmentUtils.find(view);
        if (fragment == null){
            return null;
        }
        return fragment.getParentFragment();
    }

    /**
     * Gives null when no fragment owns the view, and the child manager's fragment list otherwise,
     * which is empty for a fragment without children.
     */
    public static List<Fragment> findChild(View view){
        Fragment fragment = FragmentUtils.find(view);
        if (fragment == null){
            return null;
        }
        return fragment.getChildFragmentManager().getFragments();
    }

    /**
     * Entry point for view lookups: an activity that is not a FragmentActivity yields null without
     * any search.
     */
    public static Fragment find(View view){
        Activity activity = ActivityUtils.getActivity(view);
        if (activity instanceof FragmentActivity){
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            return findFragment(view, fragmentActivity.getSupportFragmentManager());
        }
        return null;
    }

    /**
     * Children are searched before their parent, so the most deeply nested fragment whose view
     * holds the target wins. For example, with fragment A hosting child B whose view contains the
     * target, B is returned even if A's view contains it too.
     */
    private static Fragment findFragment(View view, FragmentManager fragmentManager){
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);

            //跳过SupportRequestManagerFragment这类空的辅助Fragment
            if (fragment.getClass().getSimpleName().contains("SupportRequestManagerFragment")) {
                continue;
            }

            Fragment childFragment = FragmentUtils.findFragment(view, fragment.getChildFragmentManager());
            if (childFragment != null){
                return childFragment;
            }

            // getView() may be null for fragments with no view. What ViewUtils.contain does with a
            // null parent decides whether such fragments are skipped.
            // A root that is a single widget, not a group, contains only itself.
            View root = fragment.getView();
            boolean has = root == null || root instanceof ViewGroup ? ViewUtils.contain((ViewGroup) root, view) : root == view;
            if (has){
                return fragment;
            }
        }
        return null;
    }

    /**
     * Recursive walk up getParentFragment; its depth equals the nesting depth of the fragment
     * tree.
     */
    private static Fragment getParent(Fragment fragment){
        if (fragment.getParentFragment() == null){
            return fragment;
        }
        return getParent(fragment.getParentFragment());
    }

    /**
     * True when no fragment with the tag is found. Objects that resolve to nothing give true, and
     * so does an activity that is not a FragmentActivity, because find returns null for it.
     */
    public static boolean noHas(Object object, String tag){
        if (object instanceof FragmentActivity){
            return ((FragmentActivity) object).getSupportFragmentManager().findFragmentByTag(tag) == null;
        }else if (object instanceof Fragment){
            return ((Fragment) object).getChildFragmentManager().findFragmentByTag(tag) == null;
        }else {
            Fragment fragment = FragmentUtils.getFragment(object);
            if (fragment != null){
                return find(fragment, tag) == null;
            }

            Activity activity = ActivityUtils.getActivity(object);
            if (activity != null){
                return find(activity, tag) == null;
            }
        }
        return true;
    }

    /**
     * Builds a fragment from a value: a Fragment is returned as is, a Class is instantiated
     * reflectively, and wrapper interfaces are unwrapped. A fragment-data wrapper goes through
     * getFragment, which never instantiates a class, so only the class-data wrapper can lead to a
     * new instance.
     */
    public static Fragment create(Object object){
        if (object == null){
            return null;
        }
        if (object instanceof IBaseFragmentData){
            return getFragment(((IBaseFragmentData)object).getFragmentData());
        }else if (object instanceof IBaseFragmentClassData){
            // The class data is passed back into create, so a Class value returned here is
            // instantiated.
            return create(((IBaseFragmentClassData) object).getFragmentClassData());
        }else if (object instanceof Fragment){
            return (Fragment) object;
        }else if (object instanceof Class){
            // newInstance needs an accessible no-argument constructor. Any failure here is logged
            // and falls through to null, including the cast when the class is not a Fragment.
            try {
                return (Fragment) ((Class) object).newInstance();
            }catch (Exception e){
                LogUtils.e("base-utils", e);
            }
        }
        return null;
    }

    /**
     * With a null tag the replace commits without the duplicate-tag check.
     */
    public static void replace(Object object, int resId, Fragment fragment){
        replace(object, resId, fragment, null);
    }

    /**
     * Only FragmentActivity and Fragment hosts are handled; any other object is ignored, with no
     * unwrapping as the finders do.
     */
    public static void replace(Object object, int resId, Fragment fragment, String tag){
        if (object instanceof FragmentActivity){
            // The untagged activity replace commits synchronously with commitNowAllowingStateLoss.
            // The other branches schedule their transaction with commitAllowingStateLoss, so those
            // changes apply on a later pass of the main thread.
            if (TextUtils.isEmpty(tag)){
                ((FragmentActivity)object).getSupportFragmentManager().beginTransaction().replace(resId, fragment).commitNowAllowingStateLoss();
            }else {
                // When a fragment is already registered under the tag the call does nothing, so
                // repeated calls with the same tag keep the first fragment.
                if (((FragmentActivity)object).getSupportFragmentManager().findFragmentByTag(tag) != null){
                    return;
                }
                ((FragmentActivity)object).getSupportFragmentManager().beginTransaction().replace(resId, fragment, tag).commitAllowingStateLoss();
            }
        }else if (object instanceof Fragment){
            if (TextUtils.isEmpty(tag)){
                ((Fragment) object).getChildFragmentManager().beginTransaction().replace(resId, fragment).commitAllowingStateLoss();
            }else {
                if (((Fragment) object).getChildFragmentManager().findFragmentByTag(tag) != null){
                    return;
                }
                ((Fragment) object).getChildFragmentManager().beginTransaction().replace(resId, fragment, tag).commitAllowingStateLoss();
            }
        }
    }

    public static void add(Object object, int resId, Fragment fragment){
        add(object, resId, fragment, null);
    }

    /**
     * Same host dispatch and tag guard as replace, but the fragment is added on top of whatever
     * already sits in the container.
     */
    public static void add(Object object, int resId, Fragment fragment, String tag){
        if (object instanceof FragmentActivity){
            if (TextUtils.isEmpty(tag)){
                ((FragmentActivity)object).getSupportFragmentManager().beginTransaction().add(resId, fragment).commitAllowingStateLoss();
            }else {
                if (((FragmentActivity)object).getSupportFragmentManager().findFragmentByTag(tag) != null){
                    return;
                }
                ((FragmentActivity)object).getSupportFragmentManager().beginTransaction().add(resId, fragment, tag).commitAllowingStateLoss();
            }
        }else if (object instanceof Fragment){
            if (TextUtils.isEmpty(tag)){
                ((Fragment) object).getChildFragmentManager().beginTransaction().add(resId, fragment).commitAllowingStateLoss();
            }else {
                if (((Fragment) object).getChildFragmentManager().findFragmentByTag(tag) != null){
                    return;
                }
                ((Fragment) object).getChildFragmentManager().beginTransaction().add(resId, fragment, tag).commitAllowingStateLoss();
            }
        }
    }

    public static void show(Object object, Fragment fragment){
        show(object, fragment, null);
    }

    /**
     * When a fragment with the tag exists, that fragment is shown instead of the passed one. The
     * passed fragment is used as the fallback, or directly when the tag is empty.
     */
    public static void show(Object object, Fragment fragment, String tag){
        if (object instanceof FragmentActivity){
            if (TextUtils.isEmpty(tag)){
                ((FragmentActivity)object).getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            }else {
                Fragment other = ((FragmentActivity)object).getSupportFragmentManager().findFragmentByTag(tag);
                if (other != null){
                    ((FragmentActivity)object).getSupportFragmentManager().beginTransaction().show(other).commitAllowingStateLoss();
                }else {
                    ((FragmentActivity)object).getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                }
            }
        }else if (object instanceof Fragment){
            if (TextUtils.isEmpty(tag)){
                ((Fragment) object).getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            }else {
                Fragment other = ((Fragment) object).getChildFragmentManager().findFragmentByTag(tag);
                if (other != null){
                    ((Fragment) object).getChildFragmentManager().beginTransaction().show(other).commitAllowingStateLoss();
                }else {
                    ((Fragment) object).getChildFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    public static void hide(Object object, Fragment fragment){
        hide(object, fragment, null);
    }

    /**
     * Mirrors show: the tagged fragment, when present, is hidden in place of the passed fragment.
     */
    public static void hide(Object object, Fragment fragment, String tag){
        if (object instanceof FragmentActivity){
            if (TextUtils.isEmpty(tag)){
                ((FragmentActivity)object).getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }else {
                Fragment other = ((FragmentActivity)object).getSupportFragmentManager().findFragmentByTag(tag);
                if (other != null){
                    ((FragmentActivity)object).getSupportFragmentManager().beginTransaction().hide(other).commitAllowingStateLoss();
                }else {
                    ((FragmentActivity)object).getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                }
            }
        }else if (object instanceof Fragment){
            if (TextUtils.isEmpty(tag)){
                ((Fragment) object).getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }else {
                Fragment other = ((Fragment) object).getChildFragmentManager().findFragmentByTag(tag);
                if (other != null){
                    ((Fragment) object).getChildFragmentManager().beginTransaction().hide(other).commitAllowingStateLoss();
                }else {
                    ((Fragment) object).getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                }
            }
        }
    }
}
