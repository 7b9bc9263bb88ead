/*
 * Describes one preview cell, either an image or an add button, by its url, layout type and
 * editable flag, all of which the constructor sets.
 */
package net.vellarex.club.commonwidget.bean;

public class PreviewImageInfo {

    public final static int IMAGE = 1;
    public final static int ADD = 2;


    /** 添加的话，可以为空*/
    public String url;
    /** 1 表示显示的是图片    2 表示显示的是添加*/
    public int layout_type = IMAGE;
    /** 是否可以删除*/
    public boolean editable = false;

    /**
     * Takes layout_type as given without checking that it is IMAGE or ADD, so the IMAGE field
     * initializer is always overwritten.
     */
    public PreviewImageInfo(String url,int layout_type,boolean editable) {
        this.url = url;
        this.layout_type = layout_type;
        this.editable = editable;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLayout_type() {
        return layout_type;
    }

    public void setLayout_type(int layout_type) {
        this.layout_type = layout_type;
    }

}
