package net.kd.baseutils.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记可以被自动清除的Activity：同一类的实例超过限制数量时，结束较早的实例
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoClearActivity {

    /**
     * 限制数量，0表示使用根据可用内存计算的数量
     */
    int limitCount() default 0;
}
