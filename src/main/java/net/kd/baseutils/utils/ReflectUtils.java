package net.kd.baseutils.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class ReflectUtils {

    /**
     * 通过反射动态执行目标object的方法
     * @param object 执行对象
     * @param name 执行方法名称
     * @param parameter 执行参数类型
     * @param obj 执行参数
     * @return
     */
    public static Object doMethod(Object object ,String name ,Class<?>[] parameter ,Object ...obj){
        // Every failure, such as no such public method, a wrong argument or the target throwing,
        // returns null, which looks the same as a method returning null or void.
        Object result = null;
        Class clasz=null;
        try {
            if(object == null){
                return null;
            }
            if(TextUtils.isEmpty(name)){
                return null;
            }
            clasz = object.getClass();
            // getMethod sees only public methods, inherited ones included; a null parameter array
            // matches a no-argument method.
            Method method = clasz.getMethod(name,parameter);
            result = method.invoke(object, obj);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 通过反射动态设置目标object的成员变量属性
     * @param object
     * @param name
     * @param value
     * @return the object once the field is written, otherwise null
     */
    public static Object setField(Object object, String name, Object value){
        Object result = null;
        try{
            if(object == null){
                return null;
            }
            if(TextUtils.isEmpty(name)){
                return null;
            }
            // getDeclaredField searches only the runtime class itself, so fields declared in a
            // superclass are never found.
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(object, value);
            // The object is returned only after the write; a failed lookup or write gives null.
            result = object;
        }catch (Exception e){

        }
        return result;

    }

    /**
     * 通过反射动态获取目标object的的成员变量属性, 获取失败时返回object本身
     * @param object
     * @param name
     * @return
     */
    public static Object getField(Object object,String name){
        Object result = null;
        try {
            if(object == null){
                return null;
            }
            if(TextUtils.isEmpty(name)){
                return null;
            }
            // On lookup failure the caller gets the object itself back, which cannot be told apart
            // from a field that holds that same object; a field holding null gives null.
            result = object;
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            result = field.get(object);

        } catch (Exception e) {

        }
        return result;
    }
}
