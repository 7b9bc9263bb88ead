/*
 * Holds an id, a name, a ckey and a selection flag, and implements Serializable so the whole
 * object can pass through Java serialization. Every field has a setter, but only id, name and the
 * flag have getters.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.io.Serializable;

public class SupplyDemandChamber implements Serializable {
    private boolean selected;
    private String ckey;
    private String id;
    private String name;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Write-only: no getter is declared, so the ckey cannot be read back through this class.
     */
    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
