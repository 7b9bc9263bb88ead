package net.kd.basenetwork.utils;

/**
 * 网络请求的api：即请求的标记，结果回调时按它区分请求
 */
public class NetWorkApiFactory {

    /**
     * @param clazz 声明api的类
     * @param name  名称，作为api
     */
    public static String create(Class<?> clazz, String name) {
        return name;
    }
}
