/*
 * Reflection helpers. createGenericInstance asks findGenericClass for the first concrete type
 * argument in the object's generic superclass chain that is a subtype of superClass, then builds
 * it through the matching declared constructor. getClass and isExtend test positions in a class
 * hierarchy.
 */
package net.kd.baseutils.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.kd.baselog.LogUtils;

/**
 * 类工具
 */
public class ClassUtils {

    /**
     * 根据对象类上的泛型参数创建实例：从对象的类逐级向上，找到第一个是superClass子类的泛型参数，
     * 用参数类型为paramTypes的构造方法创建
     * 例如 CommonHolder extends ViewHolder<View, CommonHolder> 以ViewHolder查找得到CommonHolder
     *
     * @param obj        泛型类的实例
     * @param superClass 泛型参数的父类
     * @param paramTypes 构造方法参数类型
     * @param args       构造方法参数
     * @return 创建失败时为null
     */
    public static Object createGenericInstance(Object obj, Class<?> superClass, Class<?>[] paramTypes, Object... args) {
        // A null input, a missing type argument or any constructor failure ends in null; the last
        // two cases are logged under the "base-utils" tag.
        if (obj == null || superClass == null) {
            return null;
        }
        Class<?> genericClass = findGenericClass(obj.getClass(), superClass);
        if (genericClass == null) {
            LogUtils.e("base-utils", "The generic class of " + obj.getClass().getName() + " extends " + superClass.getName() + " is not found");
            return null;
        }
        try {
            // The constructor must match paramTypes exactly; setAccessible lets private or
            // package-private constructors be used, and args that do not fit paramTypes make
            // newInstance throw, which is logged and gives null.
            Constructor<?> constructor = genericClass.getDeclaredConstructor(paramTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (Exception e) {
            LogUtils.e("base-utils", e);
        }
        return null;
    }

    /**
     * 从clazz逐级向上，找到第一个是superClass子类的泛型参数
     */
    private static Class<?> findGenericClass(Class<?> clazz, Class<?> superClass) {
        // At each level only the generic superclass is read, not generic interfaces. For class A
        // extends Base<String, B> searched with a superClass that B extends, String fails the
        // check and B is returned; the nearest level that matches wins.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables and wildcards give no class and are skipped; a parameterized
                // argument such as List<String> is reduced to its raw class List.
                Class<?> argumentClass = null;
                if (argument instanceof Class) {
                    argumentClass = (Class<?>) argument;
                } else if (argument instanceof ParameterizedType
                        && ((ParameterizedType) argument).getRawType() instanceof Class) {
                    argumentClass = (Class<?>) ((ParameterizedType) argument).getRawType();
                }
                if (argumentClass != null && superClass.isAssignableFrom(argumentClass)) {
                    return argumentClass;
                }
            }
        }
        return null;
    }

    /**
     * 从clazz逐级向上查找target(用于获取父类中声明的字段等)
     *
     * @return 找到的类，找不到时为target
     */
    public static Class<?> getClass(Class<?> clazz, Class<?> target) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            if (c == target) {
                return c;
            }
        }
        return target;
    }

    /**
     * clazz是否是parent或其子类(实现类)
     */
    public static boolean isExtend(Class<?> clazz, Class<?> parent) {
        // True when clazz equals parent, extends it or implements it; either argument null gives
        // false.
        return clazz != null && parent != null && parent.isAssignableFrom(clazz);
    }
}
