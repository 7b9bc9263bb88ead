package net.kd.libraryaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 切面注解：标记的方法由 AopAspect 的 AopAfter 切点处理，按 proxy 的顺序依次交给代理类
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AopAfter1 {
    //处理的代理类，按顺序执行
    Class[] proxy() default {};

    //附加的类型参数
    Class clazz() default Object.class;

    //附加的整型参数
    int type() default 0;

    //附加的标记
    String tag() default "";

    //附加的整型数组，如需要忽略的View的id
    int[] intArr() default {};

    //附加的字符串数组
    String[] strArr() default {};
}
