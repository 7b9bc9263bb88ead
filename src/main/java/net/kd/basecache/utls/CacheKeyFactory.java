package net.kd.basecache.utls;

/**
 * 缓存键：由所在的类和名称生成
 */
public class CacheKeyFactory {

    /**
     * @param clazz 声明键的类
     * @param name  名称
     */
    public static String create(Class<?> clazz, String name) {
        return create(clazz, name, true);
    }

    /**
     * @param clazz      声明键的类
     * @param name       名称
     * @param isScoped 是否限定在声明的类中，为false时键即名称(各处共用)
     */
    public static String create(Class<?> clazz, String name, boolean isScoped) {
        return isScoped ? clazz.getName() + "." + name : name;
    }
}
