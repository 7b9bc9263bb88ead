/*
 * Keeps a static registry of open activities, grouped by task id, each group being a list whose
 * first entry is the bottom and last entry is the top of that task. Callers are expected to call
 * add and remove on each activity's creation and teardown, and setMain, setStart and setCurrent to
 * mark particular activities. Those marks store only task id, class and hashCode, so getMain,
 * getStart and getCurrent resolve them back to live instances by searching the registry. Query,
 * finish and path-line helpers all read the same shared map, and getActivity maps views,
 * fragments, dialogs and contexts to their owning activity.
 */
package net.kd.baseutils.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.kd.basedata.IBaseActivityData;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.bean.ActivityInfo;

/**
 * 栈管理
 */
public class ActivityUtils {

    /**
     * 存放 activity, 按 TaskId 分组
     */
    private static volatile Map<Integer, ArrayList<ActivityInfo>> Tasks = new HashMap<>();

    /**
     * 启动的 Activity 的 Hashcode 的 id 和它的TaskId
     * 仅仅用于标记启动此程序的 Activity
     *
     * @deprecated
     */
    @Deprecated
    private static ActivityInfo mLaunchInfo = new ActivityInfo();

    /**
     * 启动的 Activity 的 Hashcode 的 id 和它的TaskId
     * 仅仅用于标记启动此程序的 Activity
     */
    private static ActivityInfo mStartInfo = new ActivityInfo();

    /**
     * 主 Activity 的 Hashcode 的 id 和它的TaskId
     */
    private static ActivityInfo mMainInfo = new ActivityInfo();

    /**
     * 当前 返回栈 的 TaskId
     */
    private static ActivityInfo mCurrentInfo = new ActivityInfo();
    //=================================================================public=================================================================


    /**
     * 设置栈顶 启动的 Activity
     */
    public static void setMain(Activity current) {
        setMainActivity(current);
    }

    /**
     * 设置栈顶 启动的 Activity
     *
     * @deprecated 用 {@link #setMain(Activity)}
     */
    @Deprecated
    public static void setMainActivity(Activity current) {
        // Stores only identifiers, not the instance, so getMain can return this activity only
        // while it is also present in the registry via add; the mark is overwritten, not stacked,
        // on each call.
        mMainInfo.taskId = current.getTaskId();
        mMainInfo.clazz = current.getClass();
        mMainInfo.hashCode = current.hashCode();
    }

    /**
     * 设置栈底 启动的 Activity
     *
     * @deprecated 用 {@link #setStart(Activity)}
     */
    @Deprecated
    public static void setLaunchActivity(Activity current) {
        // This mark is read only by getLaunchTaskId, getLaunchClass and isLaunch; getStart and
        // isStart use the separate start mark.
        mLaunchInfo.taskId = current.getTaskId();
        mLaunchInfo.clazz = current.getClass();
        mLaunchInfo.hashCode = current.hashCode();
    }

    /**
     * 设置栈底 启动的 Activity
     */
    public static void setStart(Activity current) {
        setStartActivity(current);
    }

    /**
     * 设置栈底 启动的 Activity
     *
     * @deprecated 用 {@link #setStart(Activity)}
     */
    @Deprecated
    public static void setStartActivity(Activity current) {
        // The start mark is resolved back to an instance by getStart and checked by class in
        // isStart.
        mStartInfo.taskId = current.getTaskId();
        mStartInfo.clazz = current.getClass();
        mStartInfo.hashCode = current.hashCode();
    }

    /**
     * 设置当前 返回栈 最上面的 Activity
     */
    public static void setCurrent(Activity current) {
        setCurrentActivity(current);
    }

    /**
     * 设置当前 返回栈 最上面的 Activity
     *
     * @deprecated 用 {@link #setCurrent(Activity)}
     */
    @Deprecated
    public static void setCurrentActivity(Activity current) {
        // The current mark feeds getCurrent, isCurrent, isCurrentTop, getPathLine() and add, which
        // records getCurrent() into each new entry, so it should be updated before a newly created
        // activity is added.
        mCurrentInfo.taskId = current.getTaskId();
        mCurrentInfo.clazz = current.getClass();
        mCurrentInfo.hashCode = current.hashCode();
    }

    /**
     * 获取栈顶 启动的 Activity 的 TaskId
     *
     * @deprecated 内部使用
     */
    @Deprecated
    public static int getMainTaskId() {
        return mMainInfo.taskId;
    }

    /**
     * 获取栈顶 启动的 Activity 的 Class
     */
    public static Class<?> getMainClass() {
        return mMainInfo.clazz;
    }

    /**
     * 获取栈底 启动的 Activity 的 TaskId
     *
     * @deprecated 用 {@link #getStartTaskId()}
     */
    @Deprecated
    public static int getLaunchTaskId() {
        return mLaunchInfo.taskId;
    }

    /**
     * 获取栈底 启动的 Activity 的 TaskId
     */
    public static int getStartTaskId() {
        return mStartInfo.taskId;
    }


    /**
     * 获取栈底 启动的 Activity 的 Class
     *
     * @deprecated 用 {@link #getStartClass()}
     */
    @Deprecated
    public static Class<?> getLaunchClass() {
        return mLaunchInfo.clazz;
    }


    /**
     * 获取栈底 启动的 Activity 的 Class
     */
    public static Class<?> getStartClass() {
        return mStartInfo.clazz;
    }


    /**
     * 获取当前 返回栈 的 TaskId
     */
    public static int getCurrentTaskId() {
        return mCurrentInfo.taskId;
    }


    /**
     * 获取当前 返回栈 的 Activity Class
     */
    public static Class<?> getCurrentClass() {
        return mCurrentInfo.clazz;
    }


    /**
     * 获取栈顶 启动的 Activity
     */
    public static Activity getMain() {
        if (mMainInfo == null) return null;
        // Searches only the task recorded in the mark; if that task has no list, the main activity
        // is reported as absent.
        ArrayList<ActivityInfo> temp = Tasks.get(mMainInfo.taskId);
        if (temp == null) return null;
        // Entries are matched by hashCode, scanning from bottom to top, so the first matching
        // entry wins.
        for (ActivityInfo info : temp)
            if (info.me != null)
                if (info.me.hashCode() == mMainInfo.hashCode)
                    return info.me;
        // Reached when the marked activity was never added or has since been removed.
        return null;
    }


    /**
     * 获取当前 返回栈 最上面的 Activity
     */
    public static Activity getCurrent() {
        return getCurrentActivity();
    }

    /**
     * 获取当前 返回栈 最上面的 Activity
     *
     * @deprecated 用 {@link #getCurrent()}
     */
    @Deprecated
    public static Activity getCurrentActivity() {
        if (mCurrentInfo == null) return null;
        // Same resolution as getMain but using the current mark, so the result is null until
        // setCurrent has been called for an activity that is in the registry.
        ArrayList<ActivityInfo> temp = Tasks.get(mCurrentInfo.taskId);
        if (temp == null) return null;
        for (ActivityInfo info : temp)
            if (info.me != null)
                if (info.me.hashCode() == mCurrentInfo.hashCode)
                    return info.me;
        return null;
    }

    /**
     * 获取栈底 启动的 Activity
     */
    public static Activity getStart() {
        if (mStartInfo == null) return null;
        // Resolves the start mark the same way: task list by id, then the first entry whose
        // hashCode matches.
        ArrayList<ActivityInfo> temp = Tasks.get(mStartInfo.taskId);
        if (temp == null) return null;
        for (ActivityInfo info : temp)
            if (info.me != null)
                if (info.me.hashCode() == mStartInfo.hashCode)
                    return info.me;
        return null;
    }


    /**
     * 是否有 Activity 打开
     */
    public static boolean has() {
        return hasActivity();
    }

    /**
     * 是否有 Activity 打开
     *
     * @deprecated 用 {@link #has()}
     */
    @Deprecated
    public static boolean hasActivity() {
        // 存在 Activity
        for (Map.Entry<Integer, ArrayList<ActivityInfo>> entry : Tasks.entrySet()) {
            ArrayList<ActivityInfo> infos = entry.getValue();
            if (infos == null) continue;
            // A task list left empty after removals does not count, so this is true only if some
            // task still holds at least one entry.
            if (infos.size() > 0)
                return true;
        }
        return false;
    }

    /**
     * 判断当前 activity 对象是不是主类
     */
    public static boolean isMain(Activity activity) {
        if (activity == null) {
            LogUtils.w("base-utils", "The activity is null !");
            return false;
        }
        if (mMainInfo == null) {
            LogUtils.w("base-utils", "The mMainInfo is null !");
            return false;
        }

        // Compares classes, not instances, so any instance of the main activity's class returns
        // true, including a second copy in another task.
        return activity.getClass() == mMainInfo.clazz;
    }

    /**
     * 判断当前 activity 对象是不是第一个主类
     *
     * @deprecated 用 {@link #isStart(Activity)}
     */
    @Deprecated
    public static boolean isLaunch(Activity activity) {
        if (activity == null) {
            LogUtils.w("base-utils", "The activity is null !");
            return false;
        }
        if (mLaunchInfo == null) {
            LogUtils.w("base-utils", "The mLaunchInfo is null !");
            return false;
        }

        // Class comparison against the deprecated launch mark, independent of the start mark.
        return activity.getClass() == mLaunchInfo.clazz;
    }

    /**
     * 判断当前 activity 对象是不是第一个主类
     */
    public static boolean isStart(Activity activity) {
        if (activity == null) {
            LogUtils.w("base-utils", "The activity is null !");
            return false;
        }
        if (mStartInfo == null) {
            LogUtils.w("base-utils", "The mStartInfo is null !");
            return false;
        }

        // Class comparison only; a fresh instance of the start class also counts.
        return activity.getClass() == mStartInfo.clazz;
    }


    /**
     * 是否是当前 栈 中的顶级 Activity
     */
    public static boolean isCurrent(Activity activity) {
        if (activity == null) {
            LogUtils.w("base-utils", "The activity is null !");
            return false;
        }
        if (mCurrentInfo == null) {
            LogUtils.w("base-utils", "The mStartInfo is null !");
            return false;
        }

        // Also a class comparison, so this does not prove the given instance is the one on top;
        // isCurrentTop(int) checks by hashCode.
        return activity.getClass() == mCurrentInfo.clazz;
    }

    /**
     * 判断 Activity 是否被打开了
     * <p>
     * 不判断 Activity 的 生命周期
     * 只从 栈 中查找此 Activity
     */
    public static boolean isOpened(int hashCode) {
        // Scans every task and each list from top to bottom; lifecycle state is ignored, so a
        // finishing activity still counts as opened.
        for (Map.Entry<Integer, ArrayList<ActivityInfo>> entry : Tasks.entrySet()) {
            ArrayList<ActivityInfo> infos = entry.getValue();
            if (infos == null) continue;
            for (int i = infos.size() - 1; i >= 0; i--) {
                ActivityInfo info = infos.get(i);
                if (info == null) continue;
                if (info.me == null) continue;
                if (info.me.hashCode() == hashCode)
                    return true;
            }
        }
        return false;
    }


    /**
     * 判断 Activity 是否被打开了
     * <p>
     * 只能查找到同 Class 的第一个 Activity
     */
    public static boolean isOpened(Class<? extends Activity> clazz) {
        for (Map.Entry<Integer, ArrayList<ActivityInfo>> entry : Tasks.entrySet()) {
            ArrayList<ActivityInfo> infos = entry.getValue();
            if (infos == null) continue;
            for (int i = infos.size() - 1; i >= 0; i--) {
                ActivityInfo info = infos.get(i);
                if (info == null) continue;
                if (info.me == null) continue;
                if (info.me.getClass() == clazz)
                    return true;
            }
        }
        return false;
    }


    /**
     * 判断 Activity 是否未被销毁
     */
    public static boolean isNotDestroyed(int hashCode) {
        for (Map.Entry<Integer, ArrayList<ActivityInfo>> entry : Tasks.entrySet()) {
            ArrayList<ActivityInfo> infos = entry.getValue();
            if (infos == null) continue;
            for (int i = infos.size() - 1; i >= 0; i--) {
                ActivityInfo info = infos.get(i);
                if (info == null) continue;
                if (info.me == null) continue;
                // A match that is destroyed or finishing does not end the search; the scan
                // continues in case another entry with the same hashCode is alive.
                if (info.me.hashCode() == hashCode)
                    if (!info.me.isDestroyed() && !info.me.isFinishing())
                        return true;
            }
        }
        return false;
    }

    /**
     * 判断 Activity 是否未被销毁
     * <p>
     * 只能查找到同 Class 的第一个 Activity
     */
    public static boolean isNotDestroyed(Class<? extends Activity> clazz) {
        for (Map.Entry<Integer, ArrayList<ActivityInfo>> entry : Tasks.entrySet()) {
            ArrayList<ActivityInfo> infos = entry.getValue();
            if (infos == null) continue;
            for (int i = infos.size() - 1; i >= 0; i--) {
                ActivityInfo info = infos.get(i);
                if (info == null) continue;
                if (info.me == null) continue;
                // With several instances of the class, returns true if any one of them is neither
                // destroyed nor finishing.
                if (info.me.getClass() == clazz)
                    if (!info.me.isDestroyed() && !info.me.isFinishing())
                        return true;
            }
        }
        return false;
    }


    /**
     * 判断当前 activity 是否是顶级
     */
    public static boolean isCurrentTop(int hashCode) {
        // Looks only at the task recorded by setCurrent, not at every task.
        ArrayList<ActivityInfo> infos = Tasks.get(getCurrentTaskId());
        if (infos == null) return false;
        if (infos.size() == 0) return false;
        if (infos.get(infos.size() - 1).me == null)
            return false;
        // Only the last list entry is compared; an activity lower in the same task returns false.
        return infos.get(infos.size() - 1).me.hashCode() == hashCode;
    }

    /**
     * 判断当前 activity 是否是顶级
     */
    public static boolean isCurrentTop(Class<? extends Activity> clazz) {
        ArrayList<ActivityInfo> infos = Tasks.get(getCurrentTaskId());
        if (infos == null) return false;
        if (infos.size() == 0) return false;
        if (infos.get(infos.size() - 1).me == null)
            return false;
        return infos.get(infos.size() - 1).me.getClass() == clazz;
    }

    /**
     * 根据 taskId 获取任务栈中的所有的 activity 列表
     */
    public static ArrayList<Activity> getActivates(int taskId) {
        ArrayList<ActivityInfo> infos = Tasks.get(taskId);
        // A new list is built on each call, so adding to or removing from it does not change the
        // registry; a missing task yields an empty list, not null.
        ArrayList<Activity> activities = new ArrayList<>();
        if (infos == null) return activities;
        for (int i = 0; i < infos.size(); i++)
            activities.add(infos.get(i).me);
        return activities;
    }

    /**
     * 根据 taskId 获取任务栈中的所有的 activity 列表
     */
    public static ArrayList<ActivityInfo> getActivates2(int taskId) {
        // Returns the registry's own list or null, so changes made through it alter the tracked
        // stack directly.
        return Tasks.get(taskId);
    }

    /**
     * 获取任务栈列表
     *
     * @deprecated
     */
    @Deprecated
    public static Map<Integer, ArrayList<Activity>> getTasks() {
        // Copies each task's activities into fresh lists; tasks whose list is null are left out of
        // the result.
        Map<Integer, ArrayList<Activity>> Result = new HashMap<>();
        for (Map.Entry<Integer, ArrayList<ActivityInfo>> entry : Tasks.entrySet()) {
            ArrayList<ActivityInfo> infos = entry.getValue();
            if (infos == null) continue;
            ArrayList<Activity> act = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++)
                act.add(infos.get(i).me);
            Result.put(entry.getKey(), act);
        }
        return Result;
    }

    /**
     * 获取任务栈列表
     */
    public static Map<Integer, ArrayList<ActivityInfo>> getTasks2() {
        // Returns the live map itself rather than a copy.
        return Tasks;
    }

    /**
     * 将 activity 添加到其所在的任务栈
     */
    public static void add(Activity activity) {
        if (activity == null) return;
        // Entries are grouped by the activity's own task id at the moment of adding.
        ArrayList<ActivityInfo> infos = Tasks.get(activity.getTaskId());
        if (infos == null) {
            // 在 map 中未找到该 activity 的 info, 初始化一条
            infos = new ArrayList<>();
            // Each new entry records the activity resolved from the current mark at this moment,
            // which getLast(Activity) later follows back through its launchMe field.
            infos.add(ActivityInfo.build(activity, getCurrent()));
        } else {
            // 未找到此 activity
            if (get(activity) == null)
                infos.add(ActivityInfo.build(activity, getCurrent()));
        }
        // Putting the list back is needed for the newly created list; for an existing one it
        // re-stores the same list.
        Tasks.put(activity.getTaskId(), infos);
    }

    /**
     * 根据 activity 对象返回其 ActivityInfo 对象
     */
    public static ActivityInfo get(Activity activity) {
        // Lookup is by reference identity and only within the activity's current task, so an
        // activity whose task id differs from when it was added is not found.
        if (activity == null) return null;
        if (Tasks.size() <= 0) return null;
        ArrayList<ActivityInfo> infos = Tasks.get(activity.getTaskId());
        if (infos == null) return null;
        // Scans from top to bottom, since recently added activities are the most likely to be
        // queried.
        for (int i = infos.size() - 1; i >= 0; i--) {
            ActivityInfo info = infos.get(i);
            if (info == null) continue;
            if (info.me == activity)
                return info;
        }
        return null;
    }

    /**
     * 根据 activity 的 hashCode 返回其 ActivityInfo 对象
     */
    public static ActivityInfo get(int hashCode) {
        // Unlike get(Activity), this searches every task, bottom to top, and matches by hashCode
        // instead of identity.
        if (Tasks.size() <= 0) return null;
        for (Map.Entry<Integer, ArrayList<ActivityInfo>> entry : Tasks.entrySet()) {
            ArrayList<ActivityInfo> tasks = entry.getValue();
            if (tasks == null) continue;
            for (int i = 0; i < tasks.size(); i++) {
                ActivityInfo info = tasks.get(i);
                if (info.me == null) continue;
                if (info.me.hashCode() == hashCode)
                    return info;
            }
        }
        return null;
    }

    /**
     * 获取同 taskId 中第一个同 Class 的 Activity
     */
    public static Activity getFirst(int taskId, Class<? extends Activity> clazz) {
        if (Tasks.size() <= 0) return null;
        ArrayList<ActivityInfo> infos = Tasks.get(taskId);
        if (infos == null) return null;
        // The scan runs from the top down, so with instances A1, B, A2 of classes A, B, A, this
        // returns A2, the most recently added one.
        for (int i = infos.size() - 1; i >= 0; i--) {
            ActivityInfo info = infos.get(i);
            if (info == null) continue;
            if (info.me == null) continue;
            if (info.me.getClass() == clazz)
                return info.me;
        }
        return null;
    }

    /**
     * 移除任务栈中的 activity
     */
    public static boolean remove(Activity activity) {
        try {
            // A null activity throws here and is caught below, returning false after logging.
            ArrayList<ActivityInfo> infos = Tasks.get(activity.getTaskId());
            if (infos == null) return false;
            // ArrayList.remove removes the first element equal to the found entry and returns
            // whether it removed one; when get finds nothing it is passed null.
            return infos.remove(get(activity));
        } catch (Exception ex) {
            LogUtils.e("base-utils", ex);
            return false;
        }
    }


    /**
     * 关闭任务栈中最上面的 activity
     */
    public static boolean finishCurrent() {
        Activity activity = getCurrent();
        if (activity == null) return false;
        // finish() only asks the activity to close; this method leaves the registry untouched, so
        // the entry stays until remove is called.
        activity.finish();
        return true;
    }


    /**
     * 关闭 taskId 中任务栈中第一个同 Class 的 activity
     */
    public static void finishFirst(int taskId, Class<? extends Activity> clazz) {
        if (Tasks.size() <= 0) return;
        for (Map.Entry<Integer, ArrayList<ActivityInfo>> entry : Tasks.entrySet()) {
            // The Integer key is unboxed for this comparison, so tasks are matched by value.
            if (entry.getKey() != taskId) continue;
            ArrayList<ActivityInfo> tasks = entry.getValue();
            if (tasks == null) continue;
            // Scans from the top, so the most recently added instance of the class is the one
            // finished, and only that one.
            for (int i = tasks.size() - 1; i >= 0; i--) {
                ActivityInfo info = tasks.get(i);
                if (info == null) continue;
                if (info.me == null) continue;
                if (info.me.getClass() == clazz) {
                    info.me.finish();
                    return;
                }
            }
        }
    }


    /**
     * 关闭所有的 activity, 只会关闭其中一个 activity
     */
    public static void finishAll() {
        // As written, it finishes just one activity: the top non-null entry of whichever task the
        // map iterates first, then returns.
        if (Tasks.size() <= 0) return;
        for (Map.Entry<Integer, ArrayList<ActivityInfo>> entry : Tasks.entrySet()) {
            ArrayList<ActivityInfo> tasks = entry.getValue();
            if (tasks == null) continue;
            for (int i = tasks.size() - 1; i >= 0; i--) {
                ActivityInfo info = tasks.get(i);
                if (info == null) continue;
                if (info.me == null) continue;
                info.me.finish();
                return;
            }
        }
    }


    /**
     * 获取任务栈最上面的 activity
     */
    public static Activity getTop(int taskId) {
        ArrayList<ActivityInfo> tasks = Tasks.get(taskId);
        if (tasks == null)
            return null;

        if (tasks.size() <= 0)
            return null;

        // The last list entry is the top; its activity may be null if the entry holds none.
        ActivityInfo info = tasks.get(tasks.size() - 1);
        return info.me;
    }

    /**
     * 获取任务栈最下面的 activity
     */
    public static Activity getBottom(int taskId) {
        ArrayList<ActivityInfo> tasks = Tasks.get(taskId);
        if (tasks == null) {
            return null;
        }
        if (tasks.size() <= 0) {
            return null;
        }
        // The first list entry is the bottom of the task.
        ActivityInfo info = tasks.get(0);
        return info.me;
    }

    /**
     * 获取任务栈的最后入栈的 activity
     *
     * @deprecated
     */
    @Deprecated
    public static Activity getLast(int taskId) {
        ArrayList<ActivityInfo> tasks = Tasks.get(taskId);
        if (tasks == null) return null;
        // Returns the entry just below the top; with lists of length zero or one there is no such
        // entry and null is returned.
        if (tasks.size() >= 2)
            return tasks.get(tasks.size() - 2).me;
        return null;
    }

    /**
     * 根据 当前 Activity 获取最后入栈的 Activity
     */
    public static Activity getLast(Activity activity) {
        // Follows the launch link stored when the activity was added: its entry's launchMe is
        // resolved by hashCode across all tasks, returning null if that launcher is no longer
        // registered.
        ActivityInfo parent = get(activity);
        if (parent == null)
            return null;
        if (parent.launchMe == null)
            return null;
        ActivityInfo child = get(parent.launchMe.hashCode);
        if (child == null)
            return null;
        return child.me;
    }

    /**
     * 根据 View 获取 父级 Activity
     */
    public static Activity getActivity(Object view) {
        Activity activity = null;
        // The exact-class check sends only plain ContextThemeWrapper instances here; Activity
        // subclasses of it go to the branch below. getBaseContext() returns a Context, so the
        // recursive call binds to this Object overload.
        if (view != null && view.getClass() == ContextThemeWrapper.class)
            activity = getActivity(((ContextThemeWrapper) view).getBaseContext());
        else if (view instanceof Activity)
            activity = (Activity) view;
        else if (view instanceof IBaseActivityData) activity = getActivity(((IBaseActivityData) view).getActivityData());
        else if (view instanceof Fragment) {
            Fragment f = ((Fragment) view);
            // If the fragment is detached, the search climbs to its parent fragment recursively
            // until an activity or the root is reached.
            activity = f.getActivity();
            if (activity == null && ((Fragment) view).getParentFragment() != null)
                activity = getActivity(((Fragment) view).getParentFragment());
        } else if (view instanceof Dialog) {
            Dialog dialog = (Dialog) view;
            // When no owner activity was set, the dialog's context is fed back into this dispatch
            // instead; the cast to Object selects this overload rather than the
            // ContextThemeWrapper one.
            if (dialog.getOwnerActivity() == null) {
                // 可以解决 getOwnerActivity 为 null 的情况
                activity = dialog.getContext() == null ? null : getActivity((Object) dialog.getContext());
            } else {
                activity = dialog.getOwnerActivity();
            }
        } else if (view instanceof View)
            activity = ViewUtils.getActivity((View) view);
        else if (view instanceof RecyclerView.ViewHolder)
            activity = ViewUtils.getActivity(((RecyclerView.ViewHolder) view).itemView);
        // Any other type, or null input, yields null.
        return activity;
    }


    /**
     * 根据 ContextThemeWrapper 获取父级 activity
     */
    public static Activity getActivity(ContextThemeWrapper data) {
        // Called only when the argument's static type is ContextThemeWrapper; it finds the
        // registered activity whose base context is exactly this wrapper, by identity, scanning
        // each task from the top.
        if (Tasks.size() <= 0) return null;
        for (Map.Entry<Integer, ArrayList<ActivityInfo>> entry : Tasks.entrySet()) {
            ArrayList<ActivityInfo> tasks = entry.getValue();
            if (tasks == null) continue;
            for (int i = tasks.size() - 1; i >= 0; i--) {
                ActivityInfo info = tasks.get(i);
                if (info == null) continue;
                if (info.me == null) continue;
                if (info.me.getBaseContext() == data)
                    return info.me;
            }
        }
        return null;
    }

    /**
     * 获取 当前Activity任务栈的所有 Activity 调用路径
     */
    public static String getPathLine() {
        // Uses the task of the current mark; with no list or an empty list an empty string is
        // returned.
        ArrayList<ActivityInfo> activityStack = Tasks.get(mCurrentInfo.taskId);
        String path = "";
        if (activityStack == null) return path;
        if (activityStack.size() < 1) return path;
        // Names are appended from top to bottom: a stack of A, B, C added in that order gives
        // "C,B,A" with full class names, after the trailing comma is trimmed.
        for (int i = activityStack.size() - 1; i > -1; i--) {
            path += activityStack.get(i).me.getClass().getName() + ",";
        }
        if (path.endsWith(","))
            path = path.substring(0, path.length() - 1);
        return path;
    }

    /**
     * 获取 指定 taskId 任务栈的所有 Activity 调用路径
     */
    public static String getPathLine(int taskId) {
        // Same as getPathLine() but for an explicit task id, again listing full class names from
        // the top entry down to the bottom.
        ArrayList<ActivityInfo> activityStack = Tasks.get(taskId);
        String path = "";
        if (activityStack == null) return path;
        if (activityStack.size() < 1) return path;
        for (int i = activityStack.size() - 1; i > -1; i--) {
            path += activityStack.get(i).me.getClass().getName() + ",";
        }
        if (path.endsWith(","))
            path = path.substring(0, path.length() - 1);
        return path;
    }

}
