/*
 * Requests an SMS verification code from a fixed endpoint with a params map that stays empty; the
 * safe calls mean nothing starts when no bind entry exists for the verify-code key.
 */
package net.kd.polyvliveservice.presenter

import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.polyvliveservice.data.PolyvAuthApis
import net.kd.polyvliveservice.utils.PolyvAuthApi

class PolyvAuthPresenter : CommonPresenter <CommonBindInfo> () {
    fun getVerifyCode (vararg calls : OnNetWorkCallback?) {
        val params: HashMap<String, String> = HashMap<String, String>()

        // 参数
        get(PolyvAuthApis.Get_Verify_Code)
            ?.api(PolyvAuthApi.get().getVerifyCode("https://live.polyv.cn/v2/watch/channel/common/send-sms-verify-code", params))
            ?.start(getCallback(*calls))
    }
}
