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
        return clazz.getName() + "." + name;
    }
}
