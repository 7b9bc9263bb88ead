/*
 * Image-grid item that reports its layout type to the adapter through getViewType. It starts as
 * IMAGE, with empty status text and a preset image address.
 */
package net.vellarex.club.commonsupplydemand.bean;

import net.kd.baseadapter.listener.IBindViewType;

/**
 * 此类用于用于图片编辑
 */
public class UploadImageInfo implements IBindViewType {

    public static final int IMAGE = 1;
    public static final int ADD = 2;
    public String iamgeUrl;
    public String statusText;

    public UploadImageInfo() {
        statusText = "";
        iamgeUrl = "https://img1.baidu.com/it/u=503246020,2844004668&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=400";
    }

    public int layout_type = IMAGE;

    @Override
    public int getViewType(int position) {
        // Ignores position and returns layout_type, so set it to ADD to make this item render as
        // the add slot.
        return layout_type;
    }
}
