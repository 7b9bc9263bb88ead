/*
 * Mutable item for the more-services list: a String type key, an int image value and a display
 * name, each with a getter and a setter.
 */
package net.vellarex.club.commonmy.bean;

/**
 * 我的页面“更多服务”的一项
 */
public class MyMoreServicesInfo {
    private String type;
    /**
     * An int, not a path or URL; it stays 0 until setImage is called.
     */
    private int image;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
