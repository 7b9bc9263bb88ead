/*
 * Holds a label with a name and an id, plus clicked and add flags; it implements Serializable, so
 * all four fields go with it when it is serialized.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.io.Serializable;

public class SupplyDemandLabel implements Serializable {
    private boolean clicked;
    private String name;
    /**
     * id has a getter but no setter, so unlike name it can't be changed by callers.
     */
    private String id;
    private boolean add;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
