/*
 * Holds a string key paired with any value, and an inner group that pairs an item kind with a raw
 * list of items.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class KeyValue implements Serializable {
    public String key;
    public Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue() {
    }

    /**
     * Inner, non-static class, so each group is created through an enclosing KeyValue instance.
     */
    public class TypedGroup{
        public ItemKind type;
        public ArrayList items;
        public TypedGroup(ItemKind type, ArrayList items) {
            this.type = type;
            this.items = items;
        }

        public KeyValue build(){
            KeyValue keyValue = new KeyValue();
            type.ordinal();

            return keyValue;
        }
    }
}
