/*
 * Intent extra keys shared across the app, each built by IntentKeyFactory from this interface and
 * a fixed name. As interface fields they are implicitly public static final, and they are computed
 * once when Key is first initialized. ValueType is an empty nested interface.
 */
package net.kd.baseintent.data;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * 描述:意图的全局字段
 */
public interface Intents {

    interface Key {
        /**
         * 键 -> 数据类型
         */
        String Keys = IntentKeyFactory.create(Intents.class, "Keys");
        /**
         * 数据打包的类型
         */
        String Value_Type = IntentKeyFactory.create(Intents.class, "Value_Type");
        /**
         * Map中Serializable值的键
         */
        String Serializable_Keys = IntentKeyFactory.create(Intents.class, "Serializable_Keys");
        /**
         * Map中Parcelable值的键
         */
        String Parcelable_Keys = IntentKeyFactory.create(Intents.class, "Parcelable_Keys");
        /**
         * 来源
         */
        String Source = IntentKeyFactory.create(Intents.class, "Source");
    }

    /**
     * 数据类型
     */
    interface ValueType {
    }
}
