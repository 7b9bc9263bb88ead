/*
 * Holds both the styling (text sizes and colors, avatar size and radius, padding) and the content
 * (name, description, avatar, verify icon) for a user info widget.
 */
package net.kd.functionwidget.userinfo.bean;

import net.kd.baseview.bean.ViewInfo;

/**
 * 用户信息控件的配置与数据
 */
public class UserInfoViewInfo extends ViewInfo {
    public int tvNameSize = -666;
    public int tvNameColor = -666;
    public int tvDesSize = -666;
    public int tvDesColor = -666;
    /**
     * Unlike the text and icon fields, these start at 0 rather than -666.
     */
    public int ivRadius;
    public int ivSize;
    public int paddingLeft;
    public int paddingRight;
    public int defIvRes = -666;
    public boolean isShowFollowBtn = true;
    public String userName;
    public int verifyIconRes = -666;
    public String des;
    public Object avatarUrl;
    //未设置点击监听时，点击打开的路由
    public String routePath;
}
