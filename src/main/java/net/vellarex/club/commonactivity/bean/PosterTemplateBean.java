/*
 * Fully mutable choice item with a selection flag, name, int resource id and int type; every field
 * has a getter and a setter.
 */
package net.vellarex.club.commonactivity.bean;

public class PosterTemplateBean {
    /**
     * Defaults to false. Each item keeps its own flag, and nothing here clears other items when
     * one is selected.
     */
    private boolean select;
    private String name;
    private int resId;
    private int type;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
