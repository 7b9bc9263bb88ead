/*
 * Holds the network API key for requesting a verification code.
 */
package net.kd.polyvliveservice.data

import net.kd.basenetwork.utils.NetWorkApiFactory

object PolyvAuthApis {
    /**获取验证码*/
    val Get_Verify_Code = NetWorkApiFactory.create(PolyvAuthApis::class.java, "Get_Verify_Code")
}
