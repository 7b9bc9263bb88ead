/*
 * Handles deep links and install parameters delivered by MobclickLink, keeps any iCode found in
 * MMKV, and reports stored codes to a server as share-link bindings. handleUMLinkURI builds one
 * shared UMLinkListener when none exists, feeds it the incoming uri and, while the first-open flag
 * is set, the install parameters. Its callbacks call into the OnUlinkTargetListener given to
 * seOnUlinkTargetListener, so that must be set before any callback fires. Codes live in one string
 * of path:iCode pairs joined by semicolons: saveICode appends, removeICode deletes after a bind,
 * and postBindShareLinks replays the whole list.
 */
package net.kd.thirdumeng

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import net.kd.baselog.LogUtils
import net.kd.constantkey.key.CommonFirstKey
import net.kd.constantkey.key.CommonOauthKey
import net.kd.constantkey.key.CommonSystemKey
import net.kd.librarymmkv.MMKVManager
import net.kd.libraryurlconnection.bean.IRequest
import net.kd.libraryurlconnection.bean.IResponse
import net.kd.libraryurlconnection.callback.CallBack
import net.kd.libraryurlconnection.callback.CallBackObject
import net.kd.libraryurlconnection.utils.RequestFactory
import net.kd.libraryurlconnection.utils.URLConnectionUtil
import org.json.JSONObject

object ULinkManager {
    private const val TAG = "ULinkManager"
    /**
     * Overwritten on every handleUMLinkURI call, even with null; the onInstall callback reuses it
     * when it passes the uri back to MobclickLink.
     */
    private var mContext: Context? = null
    /**
     * Read by every callback and by postBindShareLink without a check; reading it before
     * seOnUlinkTargetListener throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener: OnUlinkTargetListener
    private const val Format_ICode_Separate = ";"
    private const val Format_ICode_Separates = ";;"
    private const val Path_ICode_Separate = ":"
    private var mRequestTimeout = 3000
    private var mULinkListener: UMLinkListener? = null

    fun handleUMLinkURI(context: Context?, uri: Uri?): ULinkManager {
        mContext = context
        // The listener is created once and kept, so later calls reuse the same instance, and its
        // callbacks read whatever mListener is current when they run.
        if (null == mULinkListener) {
            mULinkListener = object : UMLinkListener {
                override fun onLink(path: String?, query_params: HashMap<String, String>?) {
                    LogUtils.d(TAG, "onLink--->$path")
                    LogUtils.d(TAG, "onLink--->query_params=$query_params")
                    query_params?.keys?.forEach { key ->
                        LogUtils.d(TAG, "onLink key:->$key;value:->${query_params.get(key)}")
                    }
                    // Links without an iCode key are only logged; with one, the code is saved
                    // first, so it is still stored if the bind below is skipped or fails.
                    if (isICode(query_params)) {
                        val iCode = getICode(query_params)
                        saveICode(path, iCode)
                        LogUtils.d(TAG, "onLink iCode:$iCode")
                        //处理iCode
                        if (isInstall(query_params)) {
                            LogUtils.d(TAG, "onInstall-->link:${getScene(query_params)}")
                            mListener.onInstall(path, query_params)
                        } else {
                            LogUtils.d(TAG, "onInstall-->gotarget${getScene(query_params)}")
                            mListener.goTarget(path, query_params)
                        }
                        val tokenNS = CommonOauthKey.Access_Token
                        val token = MMKVManager.getString(tokenNS)
                        // newCreateUser is false here, so a code whose listener demands a new user
                        // is not reported from this path and stays stored for postBindShareLinks.
                        postBindShareLink(false, path, iCode, token)
                    }
                }

                override fun onInstall(installParams: HashMap<String, String>?, uri: Uri?) {
                    LogUtils.d(TAG, "onInstall")
                    if (mListener.needHandleUMLinkURI(installParams, uri)) {
                        LogUtils.d(TAG, "installParams=$installParams")
                        val firstKey = CommonSystemKey.Um_Link_First_Install
                        val isFirstIntall = MMKVManager.get(firstKey, true)
                        // The flag defaults to true and is set to false before anything else, so
                        // goInstallTarget and the re-dispatch below run at most once for each
                        // stored flag state.
                        if (isFirstIntall) {
                            //首次安装
                            MMKVManager.put(CommonSystemKey.Um_Link_First_Install, false)
                            if (mListener.needGoInstallTarget(installParams, uri)) {
                                mListener.goInstallTarget(installParams)
                            }
                            // Passing the install uri back to MobclickLink with the same listener
                            // lets onLink run for it, which is where any iCode gets saved and
                            // reported.
                            MobclickLink.handleUMLinkURI(mContext, uri, mULinkListener)
                        }
                    }
                }

                override fun onError(error: String?) {

                }
            }
        }
        if (uri.toString().isNotEmpty()) {
            MobclickLink.handleUMLinkURI(context, uri, mULinkListener)
        }
        val firstKey = CommonFirstKey.Into_Head
        val isFirstOpen = MMKVManager.get(firstKey, true)
        // Nothing here clears Into_Head, so while it reads true every call also requests install
        // parameters.
        if (isFirstOpen) {
            LogUtils.d(TAG, "isFirstIntoHead getInstallParams")
            //获取安装参数
            MobclickLink.getInstallParams(context, true, mULinkListener)
        }
        return this
    }

    fun getScene(query_params: HashMap<String, String>?): String? {
        return query_params?.get("_scene_")
    }


    fun getICode(query_params: HashMap<String, String>?): String? {
        return query_params?.get("iCode")
    }

    /**
     * 记录下iCode,防止丢失
     */
    fun saveICode(path: String?, iCode: String?) {
        val keys = CommonSystemKey.Um_Link_Code
        val existingICode = MMKVManager.get(keys, "")
        // Example: for path b and iCode Y, pathCode is "b:Y"; an empty store becomes "b:Y", "a:X"
        // becomes "a:X;b:Y", and "a:X;" becomes "a:X;b:Y;". A pair already present anywhere in the
        // string is not added again.
        val pathCode = "$path${Path_ICode_Separate}$iCode"
        if (existingICode.contains(pathCode)) return
        val saveCode = if (existingICode.endsWith(Format_ICode_Separate)) {
            //已iCode;结尾,可以直接拼接
            "$existingICode$pathCode$Format_ICode_Separate"
        } else if (existingICode.isEmpty()) {
            "$existingICode$pathCode"
        } else {
            //需要拼接格式
            "$existingICode$Format_ICode_Separate$pathCode"
        }
        MMKVManager.put(keys, saveCode)
    }

    fun removeICode(path: String?, iCode: String?) {
        val keys = CommonSystemKey.Um_Link_Code
        val existingICode = MMKVManager.get(keys, "")
        // Example: removing "b:Y" from "a:X;b:Y;c:Z" leaves "a:X;;c:Z", and the double separator
        // is then collapsed to "a:X;c:Z".
        val saveCode = existingICode.replace("$path${Path_ICode_Separate}$iCode", "")
        val newCode = saveCode.replace(Format_ICode_Separates, Format_ICode_Separate)
        MMKVManager.put(keys, newCode)
    }

    fun isICode(query_params: HashMap<String, String>?): Boolean {
        return query_params != null && query_params.containsKey("iCode")
    }

    fun isInstall(query_params: HashMap<String, String>?): Boolean {
        return query_params != null && query_params.containsKey("_scene_") && query_params.get("_scene_") == "install"
    }

    /**
     * 设置回调
     */
    fun seOnUlinkTargetListener(listener: OnUlinkTargetListener): ULinkManager {
        this.mListener = listener
        return this
    }

    /**
     * 上报本地保存的所有iCode
     */
    fun postBindShareLinks(newCreateUser: Boolean) {
        val tokenNS = CommonOauthKey.Access_Token
        val token = MMKVManager.getString(tokenNS)
        // Without a token nothing is sent and the stored codes are left in place.
        if (TextUtils.isEmpty(token)) return
        val keys = CommonSystemKey.Um_Link_Code
        val existingICode = MMKVManager.get(keys, "")
        if (TextUtils.isEmpty(existingICode)) return
        if (existingICode.contains(Format_ICode_Separate)) {
            //解析
            val spltArrays = existingICode.split(Format_ICode_Separate)
            for (index in spltArrays.indices) {
                val codeStr = spltArrays[index]
                val codeStrs = codeStr.split(Path_ICode_Separate)
                // 跳过分隔符留下的空项
                if (codeStrs.size < 2) continue
                postBindShareLink(newCreateUser, codeStrs[0], codeStrs[1], token)
            }
        } else {
            //单个
            val codeStrs = existingICode.split(Path_ICode_Separate)
            postBindShareLink(newCreateUser, codeStrs[0], codeStrs[1], token)
        }
    }

    /**
     * 绑定 链接和 ICode
     */
    fun postBindShareLink(newCreateUser: Boolean, path: String?, iCode: String?, token: String?) {
        LogUtils.d(TAG, "onLink--->上报绑定邀请关系")
        // The literal string "null" counts as no token, the same as an empty one.
        if (TextUtils.isEmpty(token) || token == "null") {
            //用户没有登录
            return
        }
        if (TextUtils.isEmpty(iCode)) {
            return
        }
        LogUtils.d(TAG, "onLink--->上报绑定邀请关系-iCode=$iCode")
        //有ICode,需要上报绑定关系
        val bindUrl = mListener.getPostBindShareLinkUrl(path, iCode)
        if (TextUtils.isEmpty(bindUrl)) return
        //是否是新用户
        val isNewCreateUserYes = mListener.needNewCreateUser(path, iCode)
        LogUtils.d(TAG, "onLink--->newCreateUser=$newCreateUser")
        LogUtils.d(TAG, "onLink--->needNewCreateUser=$isNewCreateUserYes")
        // When the listener requires a new user, only callers passing newCreateUser true report
        // the code; otherwise it stays stored.
        if (!newCreateUser && isNewCreateUserYes) {
            //要求新用户时,非新用户不上报
            return
        }
        LogUtils.d(TAG, "onLink--->url=$bindUrl")
        val bindJoson = mListener.getPostBindShareLinkParamsBody(path, iCode)
        LogUtils.d(TAG, "onLink--->paramsBody=$bindJoson")
        val headerMap: MutableMap<String, String> = HashMap()
        // The token goes in the authorization header, and the response is parsed as a Boolean.
        headerMap["authorization"] = token ?: ""
        val requestURL = RequestFactory.build(this, bindUrl, Boolean::class.java, bindJoson)
                .setHeaderMap(headerMap)
                .setRequestTimeout(mRequestTimeout)
        requestTaskInfo(requestURL, object : CallBackObject<Boolean>() {
            override fun onSuccessResponse(response: IResponse<Boolean>) {
                LogUtils.d(TAG, "onLink--->绑定成功" + response)
            }

            // Only the empty-data response removes the pair from storage; the success-with-data
            // response just logs, so that code stays stored and can be reported again.
            override fun onEmptyDataResponse(response: IResponse<Boolean>) {
                //绑定成功--去掉本地的ICode,要不重复上报
                LogUtils.d(TAG, "onLink--->绑定成功" + response.json)
                removeICode(path, iCode)
            }
        })
    }

    private fun <T> requestTaskInfo(requestURL: IRequest, callback: CallBack<T>) {
        URLConnectionUtil.request(requestURL, callback)
    }

}
