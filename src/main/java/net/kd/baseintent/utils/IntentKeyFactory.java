package net.kd.baseintent.utils;

/**
 * 意图(Intent、Bundle)的键：由所在的类和名称生成
 */
public class IntentKeyFactory {

    /**
     * @param clazz 声明键的类
     * @param name  名称
     */
    public static String create(Class<?> clazz, String name) {
        return clazz.getName() + "." + name;
    }
}
