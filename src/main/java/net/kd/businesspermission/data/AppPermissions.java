package net.kd.businesspermission.data;

import net.kd.constantdata.utils.RequestCodeFactory;

/**
 * 应用自有的权限请求码
 */
public interface AppPermissions {
    /** 动态发布拍照（相机+存储）请求码 */
    int Moment_Camera_Storage_Permission_Request_Code = RequestCodeFactory.create();
}
