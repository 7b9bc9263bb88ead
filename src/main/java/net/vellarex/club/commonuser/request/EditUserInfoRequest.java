package net.vellarex.club.commonuser.request;

import net.kd.basenetwork.bean.Request;

/**
 * Description:编辑用户信息请求
 */

public class EditUserInfoRequest extends Request {
}
