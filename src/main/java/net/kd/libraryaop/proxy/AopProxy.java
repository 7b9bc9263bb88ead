/*
 * Helps aspect advice find the Activity behind an intercepted call, read a View or its tag from
 * the call's arguments, and decide from a list of view ids whether the call should be skipped.
 * getActivity tries several sources in a fixed order and returns the first Activity it finds,
 * falling back to the main task. The five advice hooks each return false and change no state. The
 * two index fields and two last-position flags are only stored and read back through the interface
 * accessors, so callers must set them before reading them.
 */
package net.kd.libraryaop.proxy;

import android.app.Activity;
import android.view.View;

import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseres.utils.R2Utils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.DataUtils;
import net.kd.baseutils.utils.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

public class AopProxy extends BaseProxy<Object> implements
        IAopProxyIndex,
        IAopProxyBefore<AopProxy>, IAopProxyAround<AopProxy>, IAopProxyAfter<AopProxy>,
        IAopProxyAfterReturn<AopProxy>, IAopProxyAfterThrowing<AopProxy> {
    /**
     * Plain stored values: nothing in this class reads them except their own getter.
     */
    private int mAnnotationIndex;

    private int mLinkIndex;
    /**
     * Set through setLastAnotation and setLastLink and only returned by the matching getters; no
     * logic here branches on them.
     */
    private boolean isLastAnnotation;
    private boolean isLastLink;

    /**
     * 获取Activity
     *
     * @param proceedingJoinPoint 联接点
     * @param viewByAnnotation    通过注解获取View
     * @param taskClass           通过taskId获取Activty的class
     * @return Activity
     */
    public Activity getActivity(ProceedingJoinPoint proceedingJoinPoint, Object viewByAnnotation, Class taskClass) {
        // A non-null stored Activity wins over every other source, so the join point is not
        // inspected at all in that case.
        Activity activityData = getActivityData();
        if (null != activityData && activityData instanceof Activity) {
            return activityData;
        }

        Object target = proceedingJoinPoint.getThis();
        Activity activity = ActivityUtils.getActivity(target);
        // instanceof also rejects null, so a target that yields no Activity falls through to the
        // arguments.
        if (activity instanceof Activity) {
            return activity;
        }

        Object[] args = proceedingJoinPoint.getArgs();
        if (null != args) {
            // Arguments are scanned in declaration order and the first one that resolves to an
            // Activity is returned; any later match is ignored.
            for (int k = 0; k < args.length; k++) {
                Object arg = args[k];
                activity = ActivityUtils.getActivity(arg);
                if (activity instanceof Activity) {
                    return activity;
                }
            }
        }

        // 获取注解上的View
        if (null != viewByAnnotation && viewByAnnotation instanceof View) {
            activity = ViewUtils.getActivity((View) viewByAnnotation);
            if (null != activity) {
                return activity;
            }
        }
        // 获取主任务栈中的第一个Activity
        activity = ActivityUtils.getFirst(ActivityUtils.getMainTaskId(), taskClass);
        return activity;
    }

    public Activity getActivity(ProceedingJoinPoint proceedingJoinPoint, Object viewByAnnotation) {
        return getActivity(proceedingJoinPoint, viewByAnnotation, null);
    }

    public Activity getActivity(ProceedingJoinPoint proceedingJoinPoint, Class taskClass) {
        return getActivity(proceedingJoinPoint, null, taskClass);
    }

    /**
     * Passes null for both the View and the task class, so only the stored data, target, arguments
     * and main task are tried.
     */
    public Activity getActivity(ProceedingJoinPoint proceedingJoinPoint) {
        return getActivity(proceedingJoinPoint, null);
    }

    public Object getValueByAnnotaion(ProceedingJoinPoint proceedingJoinPoint, Class resClass) {
        MethodSignature joinPointObject = (MethodSignature) proceedingJoinPoint.getSignature();
        Method method = joinPointObject.getMethod();
        Object resObj = null;
        return resObj;
    }

    /**
     * 参数中的View
     *
     * @param args 参数
     * @return View
     */
    public View getViewByArg(Object[] args) {
        View viewByAnnotation = null;
        // Only the element DataUtils.query returns for position 0x01 is checked; any other
        // argument that is a View is not considered.
        Object argAt1 = DataUtils.query(0x01, args);
        if (null != argAt1 && argAt1 instanceof View) {
            viewByAnnotation = (View) argAt1;
        }
        return viewByAnnotation;
    }

    public Object getViewTagByArg(Object[] args, int tag) {
        Object result = null;
        Object argAt1 = DataUtils.query(0x01, args);
        if (null != argAt1 && argAt1 instanceof View) {
            // Returns null both when that argument is not a View and when the View has no tag
            // under this key.
            result = ((View) argAt1).getTag(tag);
        }
        return result;
    }

    /**
     * 是否忽略
     *
     * @param args 参数
     * @param ids  Id列表
     * @return 是否忽略
     */
    public boolean isIgnore(Object[] args, int[] ids) {
        // ids must not be null, since its length is read first; an empty list means nothing is
        // ever ignored, whatever the arguments.
        if (ids.length == 0x00) {
            return false;
        }
        boolean result = false;
        Object viewObj = DataUtils.query(0x01, args);
        // A missing or non-View second argument means not ignored.
        if (!(viewObj instanceof View)) {
            return result;
        }
        View view = (View) viewObj;
        // Example: a View whose id is in ids makes containNot false, so the method returns false
        // here and the R2Utils check never runs.
        result = DataUtils.containNot(view.getId(), ids);
        if (!result) {
            return result;
        }
        // Without an R2Utils id, the result rests on the view id alone.
        if (!R2Utils.hasId(view)) {
            return result;
        }
        // 第二步
        result = DataUtils.containNot(R2Utils.getId(view), ids);
        return result;
    }

    /**
     * Like the four hooks below, returns false and touches no field.
     */
    @Override
    public boolean before(JoinPoint joinPoint, Class clzType, int annotationIndex, String asymmetry, int[] ids, String[] tags, AopProxy proxy) {
        return false;
    }

    @Override
    public boolean around(ProceedingJoinPoint joinPoint, Class clzType, int annotationIndex, String asymmetry, int[] ids, String[] tags, AopProxy proxy) {
        return false;
    }

    @Override
    public boolean after(JoinPoint joinPoint, Class clzType, int annotationIndex, String asymmetry, int[] ids, String[] tags, AopProxy proxy) {
        return false;
    }

    @Override
    public boolean afterReturn(JoinPoint joinPoint, Class clzType, int annotationIndex, String asymmetry, Object object, int[] ids, String[] tags, AopProxy proxy) {
        return false;
    }

    @Override
    public boolean afterThrowing(JoinPoint joinPoint, Class clzType, int annotationIndex, String asymmetry, int[] ids, String[] tags, AopProxy proxy) {
        return false;
    }

    @Override
    public void setLastAnotation(boolean isLastAnnotation) {
        this.isLastAnnotation = isLastAnnotation;
    }

    @Override
    public boolean isLastAnnotation() {
        return isLastAnnotation;
    }

    @Override
    public void setLastLink(boolean isLastLink) {
        this.isLastLink = isLastLink;
    }

    @Override
    public boolean isLastLink() {
        return isLastLink;
    }

    @Override
    public void setAnnotationIndex(int index) {
        this.mAnnotationIndex = index;
    }

    @Override
    public int getAnnotationIndex() {
        return mAnnotationIndex;
    }

    @Override
    public void setLinkIndex(int index) {
        this.mLinkIndex = index;
    }

    @Override
    public int getLinkIndex() {
        return mLinkIndex;
    }
}
