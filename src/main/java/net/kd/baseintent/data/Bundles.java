/*
 * Declares the Keys constant, built by IntentKeyFactory from Bundles.class, and a ValueType
 * interface inheriting Intents.ValueType.
 */
package net.kd.baseintent.data;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * 描述:全局字段
 */
public interface Bundles {

    interface Key {
        /**
         * 键-Key
         */
        String Keys = IntentKeyFactory.create(Bundles.class, "Keys");

    }

    /**
     * 数据类型-类型
     */
    interface ValueType extends Intents.ValueType {

    }
}
