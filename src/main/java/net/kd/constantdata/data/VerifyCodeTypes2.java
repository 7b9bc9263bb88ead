/*
 * Integer purpose codes for verification requests; the values skip 2 and 4, so code must not treat
 * them as a dense range or an array index.
 */
package net.kd.constantdata.data;

public interface VerifyCodeTypes2 {

    int Register_Or_Login                       = 1;        //登录|注册
    int Bind_Phone_Number                       = 3;        //绑定手机号

    /**
     * 修改手机号码
     */
    int Change_Phone_Number_Verify_Old          = 5;        //修改手机号第1步
    int Change_Phone_Number_Verify_New          = 6;        //修改手机号第2步

    /**
     * 注销账号
     */
    int Cancel_Account                          = 7;        //注销账号验证
}
