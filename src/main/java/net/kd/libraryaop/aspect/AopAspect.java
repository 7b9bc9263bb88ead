/*
 * Intercepts execution of any method carrying one of twenty marker annotations (Around, Before,
 * After, AfterThrowing and AfterReturn, each in four numbered variants) and runs a chain of
 * handler objects for it. Each advice reads its annotation from the intercepted method and passes
 * the annotation's proxy() classes to disposeAopAround or disposeAopOther. Those methods obtain
 * each handler through createProxy, which asks the intercepted object for an instance. They stamp
 * chain positions on handlers that implement IAopProxyIndex, then call the handler with the
 * annotation's clazz, type, tag, intArr and strArr values. A boolean from each handler decides
 * whether the chain continues, and for around advice whether the original method runs.
 */
package net.kd.libraryaop.aspect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import net.kd.basedata.IBaseActivityData;
import net.kd.baselog.LogUtils;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseproxy.base.IBaseProxyData;
import net.kd.baseproxy.utils.Proxy;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.libraryaop.annotation.AopAfter1;
import net.kd.libraryaop.annotation.AopAfter2;
import net.kd.libraryaop.annotation.AopAfter3;
import net.kd.libraryaop.annotation.AopAfter4;
import net.kd.libraryaop.annotation.AopAfterReturn1;
import net.kd.libraryaop.annotation.AopAfterReturn2;
import net.kd.libraryaop.annotation.AopAfterReturn3;
import net.kd.libraryaop.annotation.AopAfterReturn4;
import net.kd.libraryaop.annotation.AopAfterThrowing1;
import net.kd.libraryaop.annotation.AopAfterThrowing2;
import net.kd.libraryaop.annotation.AopAfterThrowing3;
import net.kd.libraryaop.annotation.AopAfterThrowing4;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.libraryaop.annotation.AopAround2;
import net.kd.libraryaop.annotation.AopAround3;
import net.kd.libraryaop.annotation.AopAround4;
import net.kd.libraryaop.annotation.AopBefore1;
import net.kd.libraryaop.annotation.AopBefore2;
import net.kd.libraryaop.annotation.AopBefore3;
import net.kd.libraryaop.annotation.AopBefore4;
import net.kd.libraryaop.proxy.IAopProxyAfter;
import net.kd.libraryaop.proxy.IAopProxyAfterReturn;
import net.kd.libraryaop.proxy.IAopProxyAfterThrowing;
import net.kd.libraryaop.proxy.IAopProxyAround;
import net.kd.libraryaop.proxy.IAopProxyBefore;
import net.kd.libraryaop.proxy.IAopProxyIndex;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 将找到所有AOP的切入点并执行处理
 */
@Aspect
public class AopAspect {

  /**
   * Single shared aspect instance, created once in the static initializer; every advice method
   * runs on this one object.
   */
  public static AopAspect ajc$perSingletonInstance = null;
  /**
   * Holds whatever the static initializer threw, so aspectOf can report why no instance exists.
   */
  private static Throwable initFailureCause;
  static {
    // Creation failures are caught instead of propagated, so class loading still succeeds; the
    // failure only surfaces later as a NoAspectBoundException from aspectOf.
    try {
      postClinit();
    } catch (Throwable throwable) {
      initFailureCause = throwable;
    }
  }

  private static void postClinit() {
    ajc$perSingletonInstance = new AopAspect();
  }

  /**
   * Returns the shared instance, or throws NoAspectBoundException carrying the stored
   * initialization cause when creation failed.
   */
  public static AopAspect aspectOf() {
    if (ajc$perSingletonInstance == null) {
      throw new NoAspectBoundException("net.kd.libraryaop.aspect.AopAspect", initFailureCause);
    }

    return ajc$perSingletonInstance;
  }

  /**
   * True only when the static initializer managed to create the instance.
   */
  public static boolean hasAspect() {
    return ajc$perSingletonInstance != null;
  }

  //增强处理-AopAround
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAround1 * *(..))")
  public void pointcutAopAround1() {
    // Matching comes from the execution expression on the annotation, which selects methods
    // annotated with AopAround1; the other pointcut methods below follow the same pattern for
    // their own annotation.
    LogUtils.d("library-aop", "pointcutAopAround1: ");
  }

  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAround2 * *(..))")
  public void pointcutAopAround2() {
    LogUtils.d("library-aop", "pointcutAopAround2: ");
  }

  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAround3 * *(..))")
  public void pointcutAopAround3() {
    LogUtils.d("library-aop", "pointcutAopAround3: ");
  }

  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAround4 * *(..))")
  public void pointcutAopAround4() {
    LogUtils.d("library-aop", "pointcutAopAround4: ");
  }

  //b1 bofore1
  //切点：可以理解为接口
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopBefore1 * *(..))")
  public void pointcutAopBefore1() {
    LogUtils.d("library-aop", "pointcutAopBefore1: ");
  }

  //b2 bofore2
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopBefore2 * *(..))")
  public void pointcutAopBefore2() {
    LogUtils.d("library-aop", "pointcutAopBefore2: ");
  }

  //b3 bofore3
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopBefore3 * *(..))")
  public void pointcutAopBefore3() {
    LogUtils.d("library-aop", "pointcutAopBefore3: ");
  }

  //b4 bofore4
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopBefore4 * *(..))")
  public void pointcutAopBefore4() {
    LogUtils.d("library-aop", "pointcutAopBefore4: ");
  }

  //a1 after1
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAfter1 * *(..))")
  public void pointcutAopAfter1() {
    LogUtils.d("library-aop", "pointcutAopAfter1: ");
  }

  //a2 after2
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAfter2 * *(..))")
  public void pointcutAopAfter2() {
    LogUtils.d("library-aop", "pointcutAopAfter2: ");
  }

  //a3 after3
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAfter3 * *(..))")
  public void pointcutAopAfter3() {
    LogUtils.d("library-aop", "pointcutAopAfter3: ");
  }

  //a4 after4
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAfter4 * *(..))")
  public void pointcutAopAfter4() {
    LogUtils.d("library-aop", "pointcutAopAfter4: ");
  }

  //afterThrowing1
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAfterThrowing1 * *(..))")
  public void pointcutAopAfterThrowing1() {
    LogUtils.d("library-aop", "pointcutAopAfterThrowing1: ");
  }

  //afterThrowing2
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAfterThrowing2 * *(..))")
  public void pointcutAopAfterThrowing2() {
    LogUtils.d("library-aop", "pointcutAopAfterThrowing2: ");
  }

  //afterThrowing3
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAfterThrowing3 * *(..))")
  public void pointcutAopAfterThrowing3() {
    LogUtils.d("library-aop", "pointcutAopAfterThrowing3: ");
  }

  //afterThrowing4
  @Pointcut("execution(@net.kd.libraryaop.annotation.AopAfterThrowing4 * *(..))")
  public void pointcutAopAfterThrowing4() {
    LogUtils.d("library-aop", "pointcutAopAfterThrowing4: ");
  }

  //执行around1
  @Around("pointcutAopAround1()")
  public Object around1(ProceedingJoinPoint joinPoint) throws Throwable {
    // The annotation is read back from the executing method so its proxy() list and parameters are
    // available to the handlers.
    AopAround1 aopAround = getAnnotation(joinPoint,AopAround1.class);
    LogUtils.d("library-aop", "AopAround1: " + aopAround);
    if (aopAround == null) {
      // Without an annotation there is nothing to dispatch, so the original method runs unchanged
      // and its value is returned.
      return joinPoint.proceed();
    }

    // Index 0 marks the first annotation variant; around2, around3 and around4 pass 1, 2 and 3,
    // and disposeProxyIndexImpl treats 3 as the last variant.
    return disposeAopAround(aopAround, 0,aopAround.proxy(),joinPoint);
  }

  //执行around2
  @Around("pointcutAopAround2()")
  public Object around2(ProceedingJoinPoint joinPoint) throws Throwable {
    AopAround2 aopAround = getAnnotation(joinPoint,AopAround2.class);
    LogUtils.d("library-aop", "AopAround2: " + aopAround);
    if (aopAround == null) {
      return joinPoint.proceed();
    }

    return disposeAopAround(aopAround, 1,aopAround.proxy(),joinPoint);
  }

  //执行around3
  @Around("pointcutAopAround3()")
  public Object around3(ProceedingJoinPoint joinPoint) throws Throwable {
    AopAround3 aopAround = getAnnotation(joinPoint,AopAround3.class);
    LogUtils.d("library-aop", "AopAround3: " + aopAround);
    if (aopAround == null) {
      return joinPoint.proceed();
    }

    return disposeAopAround(aopAround, 2,aopAround.proxy(),joinPoint);
  }

  //执行around4
  @Around("pointcutAopAround4()")
  public Object around4(ProceedingJoinPoint joinPoint) throws Throwable {
    AopAround4 aopAround = getAnnotation(joinPoint,AopAround4.class);
    LogUtils.d("library-aop", "AopAround4: " + aopAround);
    if (aopAround == null) {
      return joinPoint.proceed();
    }

    return disposeAopAround(aopAround, 3,aopAround.proxy(),joinPoint);
  }

  //b1 事务前面处理
  @Before("pointcutAopBefore1()")
  public void before1(JoinPoint joinPoint) {
    // Before advice runs ahead of the intercepted method and has no result to pass on, so
    // disposeAopOther receives null for it.
    AopBefore1 aopBefore = getAnnotation(joinPoint,AopBefore1.class);
    LogUtils.d("library-aop", "AopBefore1: " + aopBefore);
    if (aopBefore == null) {
      return;
    }

    // Index 0 identifies AopBefore1; the numbered siblings below pass 1 to 3 in the same way.
    disposeAopOther(aopBefore, 0,aopBefore.proxy(),joinPoint,null);
  }

  //b2 事务前面处理
  @Before("pointcutAopBefore2()")
  public void before2(JoinPoint joinPoint) {
    AopBefore2 aopBefore = getAnnotation(joinPoint,AopBefore2.class);
    LogUtils.d("library-aop", "AopBefore2: " + aopBefore);
    if (aopBefore == null) {
      return;
    }

    disposeAopOther(aopBefore, 1,aopBefore.proxy(),joinPoint,null);
  }

  //b3 事务前面处理
  @Before("pointcutAopBefore3()")
  public void before3(JoinPoint joinPoint) {
    AopBefore3 aopBefore = getAnnotation(joinPoint,AopBefore3.class);
    LogUtils.d("library-aop", "AopBefore3: " + aopBefore);
    if (aopBefore == null) {
      return;
    }

    disposeAopOther(aopBefore, 2,aopBefore.proxy(),joinPoint,null);
  }

  //b4 事务前面处理
  @Before("pointcutAopBefore4()")
  public void before4(JoinPoint joinPoint) {
    AopBefore4 aopBefore = getAnnotation(joinPoint,AopBefore4.class);
    LogUtils.d("library-aop", "AopBefore4: " + aopBefore);
    if (aopBefore == null) {
      return;
    }

    disposeAopOther(aopBefore, 3,aopBefore.proxy(),joinPoint,null);
  }

  //a1 事务后面处理
  @After("pointcutAopAfter1()")
  public void after1(JoinPoint joinPoint) {
    // After advice runs once the intercepted method finishes, whether it returned normally or
    // threw.
    AopAfter1 aopAfter = getAnnotation(joinPoint,AopAfter1.class);
    LogUtils.d("library-aop", "AopAfter1: " + aopAfter);

    if (aopAfter == null) {
      return;
    }

    disposeAopOther(aopAfter, 0,aopAfter.proxy(),joinPoint,null);
  }

  //a2 事务后面处理
  @After("pointcutAopAfter2()")
  public void after2(JoinPoint joinPoint) {
    AopAfter2 aopAfter = getAnnotation(joinPoint,AopAfter2.class);
    LogUtils.d("library-aop", "AopAfter2: " + aopAfter);

    if (aopAfter == null) {
      return;
    }

    disposeAopOther(aopAfter, 1,aopAfter.proxy(),joinPoint,null);
  }

  //a3 事务后面处理
  @After("pointcutAopAfter3()")
  public void after3(JoinPoint joinPoint) {
    AopAfter3 aopAfter = getAnnotation(joinPoint,AopAfter3.class);
    LogUtils.d("library-aop", "AopAfter3: " + aopAfter);

    if (aopAfter == null) {
      return;
    }

    disposeAopOther(aopAfter, 2,aopAfter.proxy(),joinPoint,null);
  }

  //a4 事务后面处理
  @After("pointcutAopAfter4()")
  public void after4(JoinPoint joinPoint) {
    AopAfter4 aopAfter = getAnnotation(joinPoint,AopAfter4.class);
    LogUtils.d("library-aop", "AopAfter4: " + aopAfter);

    if (aopAfter == null) {
      return;
    }

    disposeAopOther(aopAfter, 3,aopAfter.proxy(),joinPoint,null);
  }

  //AfterThrowing1 事务后面处理
  @AfterThrowing("pointcutAopAfterThrowing1()")
  public void afterThrowing1(JoinPoint joinPoint) {
    // Runs only when the intercepted method exits by throwing; the exception itself is not bound,
    // so handlers see only the join point and annotation values.
    AopAfterThrowing1 aopAfterThrowing = getAnnotation(joinPoint,AopAfterThrowing1.class);
    LogUtils.d("library-aop", "AopAfterThrowing1: " + aopAfterThrowing);

    if (aopAfterThrowing == null) {
      return;
    }

    disposeAopOther(aopAfterThrowing, 0,aopAfterThrowing.proxy(),joinPoint,null);
  }

  //AfterThrowing2 事务后面处理
  @AfterThrowing("pointcutAopAfterThrowing2()")
  public void afterThrowing2(JoinPoint joinPoint) {
    AopAfterThrowing2 aopAfterThrowing = getAnnotation(joinPoint,AopAfterThrowing2.class);
    LogUtils.d("library-aop", "AopAfterThrowing2: " + aopAfterThrowing);

    if (aopAfterThrowing == null) {
      return;
    }

    disposeAopOther(aopAfterThrowing, 1,aopAfterThrowing.proxy(),joinPoint,null);
  }

  //AfterThrowing3 事务后面处理
  @AfterThrowing("pointcutAopAfterThrowing3()")
  public void afterThrowing3(JoinPoint joinPoint) {
    AopAfterThrowing3 aopAfterThrowing = getAnnotation(joinPoint,AopAfterThrowing3.class);
    LogUtils.d("library-aop", "AopAfterThrowing3: " + aopAfterThrowing);

    if (aopAfterThrowing == null) {
      return;
    }

    disposeAopOther(aopAfterThrowing, 2,aopAfterThrowing.proxy(),joinPoint,null);
  }

  //AfterThrowing4 事务后面处理
  @AfterThrowing("pointcutAopAfterThrowing4()")
  public void afterThrowing4(JoinPoint joinPoint) {
    AopAfterThrowing4 aopAfterThrowing = getAnnotation(joinPoint,AopAfterThrowing4.class);
    LogUtils.d("library-aop", "AopAfterThrowing4: " + aopAfterThrowing);

    if (aopAfterThrowing == null) {
      return;
    }

    disposeAopOther(aopAfterThrowing, 3,aopAfterThrowing.proxy(),joinPoint,null);
  }

  //AfterReturn1 事务执行结束后处理
  @AfterReturning(returning = "result",value = "execution(@net.kd.libraryaop.annotation.AopAfterReturn1 * *(..))")
  public void afterReturning1(JoinPoint joinPoint, Object result){
    // Runs only on normal return; the returned value is bound as result and handed through to the
    // handlers.
    AopAfterReturn1 aopAfterReturn = getAnnotation(joinPoint,AopAfterReturn1.class);
    LogUtils.d("library-aop", "afterReturn1: " + aopAfterReturn);

    if (aopAfterReturn == null) {
      return;
    }

    // Unlike the other non-around kinds, the real return value is forwarded here, reaching
    // IAopProxyAfterReturn.afterReturn as its result argument.
    disposeAopOther(aopAfterReturn, 0,aopAfterReturn.proxy(), joinPoint, result);
  }

  //AfterReturn2 事务执行结束后处理
  @AfterReturning(returning = "result",value = "execution(@net.kd.libraryaop.annotation.AopAfterReturn2 * *(..))")
  public void afterReturning2(JoinPoint joinPoint, Object result){
    AopAfterReturn2 aopAfterReturn = getAnnotation(joinPoint,AopAfterReturn2.class);
    LogUtils.d("library-aop", "afterReturn2: " + aopAfterReturn);

    if (aopAfterReturn == null) {
      return;
    }

    disposeAopOther(aopAfterReturn, 1,aopAfterReturn.proxy(), joinPoint, result);
  }

  //AfterReturn3 事务执行结束后处理
  @AfterReturning(returning = "result",value = "execution(@net.kd.libraryaop.annotation.AopAfterReturn3 * *(..))")
  public void afterReturning3(JoinPoint joinPoint, Object result){
    AopAfterReturn3 aopAfterReturn = getAnnotation(joinPoint,AopAfterReturn3.class);
    LogUtils.d("library-aop", "afterReturn3: " + aopAfterReturn);

    if (aopAfterReturn == null) {
      return;
    }

    disposeAopOther(aopAfterReturn, 2,aopAfterReturn.proxy(), joinPoint, result);
  }

  //AfterReturn4 事务执行结束后处理
  @AfterReturning(returning = "result",value = "execution(@net.kd.libraryaop.annotation.AopAfterReturn4 * *(..))")
  public void afterReturning4(JoinPoint joinPoint, Object result){
    AopAfterReturn4 aopAfterReturn = getAnnotation(joinPoint,AopAfterReturn4.class);
    LogUtils.d("library-aop", "afterReturn4: " + aopAfterReturn);

    if (aopAfterReturn == null) {
      return;
    }

    disposeAopOther(aopAfterReturn, 3,aopAfterReturn.proxy(), joinPoint, result);
  }


  //处理AopAround 因为要返回函数值所以要多加判断
  private Object disposeAopAround(Object aop, int index, Class[] proxys,ProceedingJoinPoint joinPoint) throws Throwable {
    // Read only for logging; handler lookup calls getThis again inside createProxy.
    Object joinPointThis = joinPoint.getThis();
    LogUtils.d("library-aop", "Aop.proxy(): " + proxys);
    LogUtils.d("library-aop", "joinPoint.getThis(): " + joinPointThis);

    //上一个处理类
    IAopProxyAround lastProxy = null;
    IAopProxyAround proxy;
    // With an empty proxy array maxIndex is -1, the loop does not run, and the method returns null
    // without calling proceed.
    int maxIndex = proxys.length - 1;
    for (int i = 0; i < proxys.length; i++) {
      Class proxyClass = proxys[i];

      proxy = (IAopProxyAround) createProxy(proxyClass,joinPoint);
      // If the last handler cannot be created, the original method runs even when earlier handlers
      // returned true; for proxies {A, B} where A returns true and B is null, proceed is still
      // called.
      if(proxy == null && i == maxIndex){
        LogUtils.d("library-aop", "AopAround1-5");
        return joinPoint.proceed();
      }

      // A handler that cannot be created before the last position is skipped, and lastProxy keeps
      // pointing at the previous created handler.
      if(proxy == null){
        LogUtils.d("library-aop", "AopAround1-6");
        continue;
      }

      //若实现了IAopProxyIndex 就进行赋值
      disposeProxyIndexImpl(proxy,index,i,maxIndex);

      //在执行之前
      if (!disposeAroundProxy(aop,proxy, joinPoint, lastProxy)) {
        // A false answer from any handler ends the chain at once and returns the original method's
        // value; later handlers in the array are never created.
        LogUtils.d("library-aop", "AopAround1-7");
        //如果里面返回的是fales 则执行連接點
        return joinPoint.proceed();
      }

      //记录上层指代类
      lastProxy = proxy;
    }

    // Reached only when every created handler returned true and the last one was created; the
    // original method is not executed and the caller receives null.
    return null;
  }

  //处理AopOthr
  private void disposeAopOther(Object aop, int index, Class[] proxys,JoinPoint joinPoint,Object result) {
    // Used only for the log line; createProxy looks up the target again on its own.
    Object joinPointThis = joinPoint.getThis();
    LogUtils.d("library-aop", "Aop.proxy(): " + proxys);
    LogUtils.d("library-aop", "joinPoint.getThis(): " + joinPointThis);

    // Passed to disposeProxyIndexImpl so the handler at the final array position is told it is the
    // last link.
    int maxIndex = proxys.length - 1;

    Object proxy;
    Object lastProxy = null;

    for (int i = 0; i < proxys.length; i++) {
      Class proxyClass = proxys[i];

      // Null handlers are skipped and do not become lastProxy, so the next handler sees the most
      // recent handler that was created.
      proxy = createProxy(proxyClass,joinPoint);
      if(proxy == null){
        continue;
      }

      //若实现了IAopProxyIndex 就进行赋值
      disposeProxyIndexImpl(proxy,index,i,maxIndex);

      // The handler's own interface, not the advice kind, picks the branch; the instanceof checks
      // run in order, so a handler implementing several interfaces is treated as the first one
      // matched. If the handler's interface does not match the annotation type, the dispose method
      // finds no matching branch and isAllow stays false.
      boolean isAllow = false;
      if (proxy instanceof IAopProxyBefore) {
        IAopProxyBefore target = (IAopProxyBefore)proxy;

        isAllow = disposeBeforeProxy(aop,target,joinPoint, (IAopProxyBefore) lastProxy);
      } else  if (proxy instanceof IAopProxyAfter) {
        IAopProxyAfter target = (IAopProxyAfter)proxy;
        isAllow = disposeAfterProxy(aop,target,joinPoint, (IAopProxyAfter) lastProxy);
      } else if(proxy instanceof IAopProxyAfterThrowing){
        IAopProxyAfterThrowing target = (IAopProxyAfterThrowing)proxy;
        isAllow = disposeAfterThrowingProxy(aop,target, joinPoint, (IAopProxyAfterThrowing) lastProxy);
      } else if(proxy instanceof IAopProxyAfterReturn){
        IAopProxyAfterReturn target = (IAopProxyAfterReturn)proxy;
        isAllow = disposeAfterReturnProxy(aop,target, joinPoint, (IAopProxyAfterReturn) lastProxy,result);
      }

      //返回true时停止后续处理
      if (isAllow) {
        // Here true ends the chain, the reverse of around handling where false ends it; a handler
        // that returns false lets the next one run.
        break;
      }

      //记录上层指代类
      lastProxy = proxy;
    }
  }

  //处理AopAround
  private boolean disposeAroundProxy(Object aop,IAopProxyAround proxy,ProceedingJoinPoint joinPoint,IAopProxyAround lastProxy){
    // Tries the four around annotation types in turn; if aop matches none, the handler is not
    // called and false is returned, which makes disposeAopAround proceed.
    boolean isAllow = false;
    if(aop instanceof AopAround1){
      AopAround1 aopAround = (AopAround1) aop;
      // lastProxy is the previous created handler in the chain, or null for the first one, so a
      // handler can tell whether it leads the chain.
      isAllow = proxy.around(joinPoint,aopAround.clazz(),aopAround.type(),aopAround.tag(),aopAround.intArr(),aopAround.strArr(),lastProxy);
    } else if(aop instanceof AopAround2){
      AopAround2 aopAround = (AopAround2) aop;
      isAllow = proxy.around(joinPoint,aopAround.clazz(),aopAround.type(),aopAround.tag(),aopAround.intArr(),aopAround.strArr(),lastProxy);
    } else if(aop instanceof AopAround3){
      AopAround3 aopAround = (AopAround3) aop;
      isAllow = proxy.around(joinPoint,aopAround.clazz(),aopAround.type(),aopAround.tag(),aopAround.intArr(),aopAround.strArr(),lastProxy);
    } else if(aop instanceof AopAround4){
      AopAround4 aopAround = (AopAround4) aop;
      isAllow = proxy.around(joinPoint,aopAround.clazz(),aopAround.type(),aopAround.tag(),aopAround.intArr(),aopAround.strArr(),lastProxy);
    }

    return isAllow;
  }

  //处理IAopProxyBefore
  private boolean disposeBeforeProxy(Object aop,IAopProxyBefore proxy,JoinPoint joinPoint,IAopProxyBefore lastProxy){
    // Calls before on the handler only when aop is one of the four Before annotations; any other
    // annotation leaves the result false and the chain continues.
    boolean isAllow = false;
    if(aop instanceof AopBefore1){
      AopBefore1 aopBefore = (AopBefore1) aop;
      isAllow = proxy.before(joinPoint,aopBefore.clazz(),aopBefore.type(),aopBefore.tag(),aopBefore.intArr(),aopBefore.strArr(),lastProxy);
    } else if(aop instanceof AopBefore2){
      AopBefore2 aopBefore = (AopBefore2) aop;
      isAllow = proxy.before(joinPoint,aopBefore.clazz(),aopBefore.type(),aopBefore.tag(),aopBefore.intArr(),aopBefore.strArr(),lastProxy);
    } else if(aop instanceof AopBefore3){
      AopBefore3 aopBefore = (AopBefore3) aop;
      isAllow = proxy.before(joinPoint,aopBefore.clazz(),aopBefore.type(),aopBefore.tag(),aopBefore.intArr(),aopBefore.strArr(),lastProxy);
    } else if(aop instanceof AopBefore4){
      AopBefore4 aopBefore = (AopBefore4) aop;
      isAllow = proxy.before(joinPoint,aopBefore.clazz(),aopBefore.type(),aopBefore.tag(),aopBefore.intArr(),aopBefore.strArr(),lastProxy);
    }

    return isAllow;
  }

  //处理IAopProxyAfter
  private boolean disposeAfterProxy(Object aop,IAopProxyAfter proxy,JoinPoint joinPoint,IAopProxyAfter lastProxy){

    // Same dispatch for the four After annotations, passing through the previous handler so it can
    // be consulted.
    boolean isAllow = false;
    if(aop instanceof AopAfter1){
      AopAfter1 aopAfter = (AopAfter1) aop;
      isAllow = proxy.after(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    } else if(aop instanceof AopAfter2){
      AopAfter2 aopAfter = (AopAfter2) aop;
      isAllow = proxy.after(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    } else if(aop instanceof AopAfter3){
      AopAfter3 aopAfter = (AopAfter3) aop;
      isAllow = proxy.after(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    } else if(aop instanceof AopAfter4){
      AopAfter4 aopAfter = (AopAfter4) aop;
      isAllow = proxy.after(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    }

    return isAllow;
  }

  //处理AfterThrowing
  private boolean disposeAfterThrowingProxy(Object aop,IAopProxyAfterThrowing proxy,JoinPoint joinPoint,IAopProxyAfterThrowing lastProxy){

    // Same dispatch for the four AfterThrowing annotations; no exception object is forwarded.
    boolean isAllow = false;
    if(aop instanceof AopAfterThrowing1){
      AopAfterThrowing1 aopAfter = (AopAfterThrowing1) aop;
      isAllow = proxy.afterThrowing(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    } else if(aop instanceof AopAfterThrowing2){
      AopAfterThrowing2 aopAfter = (AopAfterThrowing2) aop;
      isAllow = proxy.afterThrowing(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    } else  if(aop instanceof AopAfterThrowing3){
      AopAfterThrowing3 aopAfter = (AopAfterThrowing3) aop;
      isAllow = proxy.afterThrowing(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    } else  if(aop instanceof AopAfterThrowing4){
      AopAfterThrowing4 aopAfter = (AopAfterThrowing4) aop;
      isAllow = proxy.afterThrowing(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    }

    return isAllow;
  }

  //处理AfterReturn
  private boolean disposeAfterReturnProxy(Object aop,IAopProxyAfterReturn proxy,JoinPoint joinPoint,IAopProxyAfterReturn lastProxy,Object result){

    // Same dispatch for the four AfterReturn annotations, with the method's return value inserted
    // before intArr in the handler call.
    boolean isAllow = false;
    if(aop instanceof AopAfterReturn1){
      AopAfterReturn1 aopAfter = (AopAfterReturn1) aop;
      // result is the value bound by the afterReturning advice; for other advice kinds it is null
      // and never reaches this path, since only AfterReturn annotations match these branches.
      isAllow = proxy.afterReturn(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),result,aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    } else if(aop instanceof AopAfterReturn2){
      AopAfterReturn2 aopAfter = (AopAfterReturn2) aop;
      isAllow = proxy.afterReturn(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),result,aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    } else  if(aop instanceof AopAfterReturn3){
      AopAfterReturn3 aopAfter = (AopAfterReturn3) aop;
      isAllow = proxy.afterReturn(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),result,aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    } else  if(aop instanceof AopAfterReturn4){
      AopAfterReturn4 aopAfter = (AopAfterReturn4) aop;
      isAllow = proxy.afterReturn(joinPoint,aopAfter.clazz(),aopAfter.type(),aopAfter.tag(),result,aopAfter.intArr(),aopAfter.strArr(),lastProxy);
    }

    return isAllow;
  }

  //获取注解
  public <T extends Annotation> T getAnnotation(JoinPoint joinPoint,
      Class<T> aopClass) {

    // The cast assumes a method join point, which the execution pointcuts on method annotations
    // provide.
    MethodSignature signature1 = (MethodSignature) joinPoint.getSignature();
    LogUtils.d("library-aop", "signature1: " + signature1);
    Method method = signature1.getMethod();
    // Returns null when the method lacks the requested annotation; every advice method checks for
    // that null before dispatching.
    return method.getAnnotation(aopClass);
  }

  //是否使用BaseEntrustDataImpl进行委托类的创建
  public boolean isBaseEntrustDataImpl(Object joinPoint){
    // Checks the object passed in, not a join point, despite the parameter name; createProxy calls
    // it both with the intercepted object and with the object from getEntrust.
    return joinPoint  instanceof  IBaseProxyData;
  }

  //是否使用BaseProxy进行委托类的创建
  public boolean isBaseProxy(JoinPoint joinPoint){
    // Tests the intercepted object itself, as returned by getThis.
    return joinPoint.getThis()  instanceof  BaseProxy;
  }

  //创建委托类
  public Object createProxy(Class proxyClass,JoinPoint joinPoint){
    // For a static method there is no executing object and getThis gives null, so every instanceof
    // test fails and the final branch is taken.
    Object target = joinPoint.getThis();
    Object proxy = null;
    // Lookup order matters: an object that implements IBaseProxyData supplies handlers directly,
    // even if it is also a BaseProxy or IBaseActivityData.
    if(isBaseEntrustDataImpl(target)){
      //通过BaseEntrustDataImpl接口的
      LogUtils.d("library-aop", proxyClass.getName() + "1");
      proxy = ((IBaseProxyData)target).$(proxyClass);
    } else if(isBaseProxy(joinPoint)){
      //通过委托类的
      LogUtils.d("library-aop", proxyClass.getName() + "2");
      // A BaseProxy delegates handler creation to the object returned by getEntrust; if that
      // object does not implement IBaseProxyData, proxy stays null and the caller skips this
      // handler.
      Object dataImpl = ((BaseProxy)target).getEntrust();

      if(isBaseEntrustDataImpl(dataImpl)){
        LogUtils.d("library-aop", proxyClass.getName() + "3");
        proxy = ((IBaseProxyData)dataImpl).$(proxyClass);
      }
    } else if(target instanceof IBaseActivityData && ActivityUtils.getActivity(target) != null){
      LogUtils.d("library-aop", proxyClass.getName() + "4");
      proxy = Proxy.$(ActivityUtils.getActivity(target),proxyClass);
    } else {
      LogUtils.d("library-aop", proxyClass.getName() + "5");
      // Fallback for any other intercepted object, including null from a static method.
      proxy = Proxy.$(target,proxyClass);
    }

    return proxy;
  }

  //对IAopProxyIndex进行赋值
  public void disposeProxyIndexImpl(Object proxy,int index,int now,int max){
    // Handlers that do not implement IAopProxyIndex are left untouched; they receive no position
    // information.
    if (!(proxy instanceof IAopProxyIndex)) {
      return;
    }

    IAopProxyIndex proxyIndex = (IAopProxyIndex) proxy;
    // The annotation variant number runs from 0 to 3, so only the handlers of the fourth variant
    // are flagged as the last annotation.
    proxyIndex.setAnnotationIndex(index);
    proxyIndex.setLastAnotation(index == 3);

    // now is the handler's position in the proxy array, not its count among created handlers; with
    // three classes where the first is null, the second still gets linkIndex 1, and the third gets
    // lastLink true.
    proxyIndex.setLinkIndex(now);
    proxyIndex.setLastLink(now == max);
  }
}
