package net.kd.baseevent.util;

/**
 * 事件动作：由所在的类和名称生成，与同类同名的意图键不同
 */
public class EventActionFactory {

    /**
     * 通知事件的动作
     *
     * @param clazz 声明动作的类
     * @param name  名称
     */
    public static String createNotify(Class<?> clazz, String name) {
        return clazz.getName() + ".Notify." + name;
    }
}
