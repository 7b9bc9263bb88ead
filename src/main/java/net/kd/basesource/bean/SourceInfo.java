/*
 * Records where an event came from and links these records into a chain through preSource, which
 * points outward toward the first sender. Each record keeps a tag and the class and hashCode of
 * its source object. When an Activity can be resolved from that object, the record also keeps the
 * Activity's task id. The ISourceState queries compare a tag and an optional object against one or
 * more records in the chain. create builds a single record, and the caller links it to others by
 * setting preSource.
 */
package net.kd.basesource.bean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.Objects;

import net.kd.basedata.IBaseActivityData;
import net.kd.basedata.IBaseFragmentClassData;
import net.kd.basedata.IBaseFragmentData;
import net.kd.basesource.listener.ISourceState;

/**
 * 一次事件的传递源
 * <ul>
 * 每一次事件发生都可以查到此次事件的传递源
 * </ul>
 */
public class SourceInfo implements Serializable, ISourceState {

    /**
     * Zero means no Activity was resolved, which turns off the task check in every query.
     */
    private int taskId;//所属Activity的任务栈id，没有Activity时为0
    private int hashCode;// 来源对象的hashCode

    // 事件的标签
    private String tag;
    private Class<?> clazz;//来源对象的类型
    public SourceInfo preSource;//外部的一层，如果没有外层，那么就是此次事件的第一个发出者

    // 每一次的传递过程中事件自带的参数，如果没有可以为空
    private Serializable takeData;

    /**
     * 判断是否是一次调用链的起点
     *
     * @return 是否是起点
     */
    public boolean isFirst() {
        return preSource == null;
    }

    public boolean isEmpty() {
        return tag == null;
    }

    /**
     * Only the outermost record is tested: for a chain A <- B <- C, C.isFirstSource recurses to A
     * and reports whether A matches. With no object, or a null obj[0], only the tag is compared,
     * and Objects.equals lets two null tags match.
     */
    @Override
    public boolean isFirstSource(String tag, Object... obj) {
        Object activity = obj.length == 0 ? null : obj[0];
        boolean tagCondition = Objects.equals(tag, this.tag);
        if (activity == null) {
            return preSource == null && tagCondition || preSource != null && preSource.isFirstSource(tag, obj);
        } else {
            // Requires exact class equality, so a subclass instance never matches, and the
            // hashCode must also be equal.
            boolean classCondition = hashCode == activity.hashCode() && clazz == activity.getClass();
            // The resolved Activity must be in the recorded task; a record made without an
            // Activity skips this check.
            if (taskId > 0) {
                Activity object = getActivity(activity);
                classCondition = classCondition && (object != null && taskId == object.getTaskId());
            }
            return preSource == null && tagCondition && classCondition || preSource != null && preSource.isFirstSource(tag, obj);
        }
    }

    @Override
    public boolean isLastSource(String tag, Object... obj) {
        // Tests only this record and never preSource; for A <- B <- C, C.isLastSource checks C
        // alone.
        Object activity = obj.length == 0 ? null : obj[0];
        boolean tagCondition = Objects.equals(tag, this.tag);
        if (activity == null) {
            return tagCondition;
        } else {
            boolean classCondition = hashCode == activity.hashCode() && clazz == activity.getClass();
            if (taskId > 0) {
                Activity object = getActivity(activity);
                classCondition = classCondition && (object != null && taskId == object.getTaskId());
            }
            return tagCondition && classCondition;
        }
    }

    @Override
    public boolean isPassSource(String tag, Object... obj) {
        // Matches any record that has a preSource, which is every record except the outermost: for
        // A <- B <- C it checks C and B, never A.
        Object activity = obj.length == 0 ? null : obj[0];
        boolean tagCondition = Objects.equals(tag, this.tag);
        if (activity == null) {
            return preSource != null && tagCondition || preSource != null && preSource.isPassSource(tag, obj);
        } else {
            boolean classCondition = hashCode == activity.hashCode() && clazz == activity.getClass();
            if (taskId > 0) {
                Activity object = getActivity(activity);
                classCondition = classCondition && (object != null && taskId == object.getTaskId());
            }
            return preSource != null && tagCondition && classCondition || preSource != null && preSource.isPassSource(tag, obj);
        }
    }

    @Override
    public boolean isItSource(String tag, Object... obj) {
        // Stops at the first record that matches and otherwise walks outward, checking C, then B,
        // then A. For example, a record with tag "click", class MainActivity, hashCode 42 and
        // taskId 7 matches ("click", activity) only if activity is exactly a MainActivity, hashes
        // to 42 and runs in task 7.
        Object activity = obj.length == 0 ? null : obj[0];
        boolean tagCondition = Objects.equals(tag, this.tag);
        if (activity == null) {
            return preSource != null && !tagCondition ? preSource.isItSource(tag, obj) : tagCondition;
        } else {
            boolean classCondition = hashCode == activity.hashCode() && clazz == activity.getClass();
            if (taskId > 0) {
                Activity object = getActivity(activity);
                classCondition = classCondition && (object != null && taskId == object.getTaskId());
            }
            boolean flag = tagCondition && classCondition;
            return preSource != null && !flag ? preSource.isItSource(tag, obj) : flag;
        }
    }

    /**
     * activity is the source object and object is the resolved Activity; clazz and hashCode stay
     * unset when the source is null.
     */
    private void init(Object activity, String tag, Activity object) {
        if (object != null) {
            taskId = object.getTaskId();
        }
        this.tag = tag;
        if (activity != null) {
            clazz = activity.getClass();
            hashCode = activity.hashCode();
        }
    }

    /**
     * Resolves the Activity from obj[0] and delegates; obj[1], if present, becomes takeData.
     */
    public static SourceInfo create(String tag, Object... obj) {
        Object activity = obj.length == 0 ? null : obj[0];
        return create(getActivity(activity), tag, obj);
    }

    public static SourceInfo create(Activity activityTask, String tag, Object... obj) {
        Object activity = obj.length == 0 ? null : obj[0];
        SourceInfo sourceInfo = new SourceInfo();
        // A second argument that is not Serializable throws ClassCastException here; a null or
        // missing one leaves takeData null.
        Serializable object = obj.length < 2 ? null : (Serializable) obj[1];
        if (object != null) {
            sourceInfo.takeData = object;
        }
        sourceInfo.init(activity, tag, activityTask);
        return sourceInfo;
    }

    public SourceInfo tag(String tag) {
        this.tag = tag;
        return this;
    }

    public String tag() {
        return this.tag;
    }

    public SourceInfo takeData(Serializable object) {
        this.takeData = object;
        return this;
    }

    public Serializable takeData() {
        return takeData;
    }

    /**
     * Checks run in this order: Activity, the activity data interface (recursing on its value),
     * Fragment, Dialog, View, then ViewHolder; anything else gives null. A Fragment that is not
     * attached yields null.
     */
    private static Activity getActivity(Object obj) {
        if (obj == null) {
            return null;
        }
        // 从Activity中获取
        if (obj instanceof Activity) {
            return (Activity) obj;
        }

        // 从特定接口中获取
        if (obj instanceof IBaseActivityData) {
            return getActivity(((IBaseActivityData) obj).getActivityData());
        }
        if (obj instanceof Fragment) {
            return ((Fragment) obj).getActivity();
        }
        if (obj instanceof Dialog) {
            Dialog dialog = (Dialog) obj;
            if (dialog.getOwnerActivity() == null) {
                // Unwraps the context until an Activity is found; a dialog built on a non-Activity
                // context yields null.
                Context context = dialog.getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                return context instanceof Activity ? (Activity) context : null;
            } else {
                return dialog.getOwnerActivity();
            }
        }

        // 从View中获取
        if (obj instanceof View) {
            return getActivityByView((View) obj);
        }
        if (obj instanceof RecyclerView.ViewHolder) {
            return getActivityByView(((RecyclerView.ViewHolder) obj).itemView);
        }
        return null;
    }

    /**
     * A context that wraps an Activity is not unwrapped here. Instead the search moves to the
     * parent View, and it ends with null at a parent that is not a View.
     */
    private static Activity getActivityByView(final View view) {
        if (view == null) {
            return null;
        } else {
            if (view.getContext() instanceof Activity) {
                return (Activity) view.getContext();
            } else {
                if (view.getParent() instanceof View) {
                    return getActivity(view.getParent());
                } else {
                    return null;
                }
            }
        }
    }

    /**
     * Unwraps the two fragment data interfaces recursively until it reaches a Fragment or null.
     */
    private static Fragment getFragment(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof IBaseFragmentData) {
            return getFragment(((IBaseFragmentData) obj).getFragmentData());
        }
        if (obj instanceof IBaseFragmentClassData) {
            return getFragment(((IBaseFragmentClassData) obj).getFragmentClassData());
        }
        if (obj instanceof Fragment) {
            return (Fragment) obj;
        }
        return null;
    }

    /**
     * preSource's toString is included, so the whole chain is printed outward.
     */
    @Override
    public String toString() {
        return "SourceInfo{" +
                "taskId=" + taskId +
                ", hashCode=" + hashCode +
                ", tag='" + tag + '\'' +
                ", clazz=" + clazz +
                ", takeData=" + takeData +
                ", preSource=" + preSource +
                '}';
    }
}
