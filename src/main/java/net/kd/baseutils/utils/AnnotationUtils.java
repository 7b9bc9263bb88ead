/*
 * Reports whether an annotation sits on a class itself, or on any declared method or field of the
 * class and its superclasses.
 */
package net.kd.baseutils.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 注解工具
 */
public class AnnotationUtils {

    /**
     * 类上是否有该注解
     */
    public static boolean containClass(Class<?> clazz, Class<? extends Annotation> annotation) {
        // isAnnotationPresent also counts a superclass's class annotation, but only when that
        // annotation type is marked @Inherited; a null argument gives false.
        return clazz != null && annotation != null && clazz.isAnnotationPresent(annotation);
    }

    /**
     * 类(含父类)的方法上是否有该注解
     */
    public static boolean containMethod(Class<?> clazz, Class<? extends Annotation> annotation) {
        if (annotation == null) {
            return false;
        }
        // getDeclaredMethods includes private methods but the walk follows superclasses only, not
        // interfaces, and stops before Object; a null clazz ends the loop at once and gives false.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 类(含父类)的字段上是否有该注解
     */
    public static boolean containFlied(Class<?> clazz, Class<? extends Annotation> annotation) {
        if (annotation == null) {
            return false;
        }
        // Same superclass walk as containMethod, over declared fields of any visibility.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(annotation)) {
                    return true;
                }
            }
        }
        return false;
    }
}
