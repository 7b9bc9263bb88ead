/*
 * Keeps the signed-in user's session data in MMKV key-value storage. Save methods write values
 * under CommonAccountKey keys, and the matching getters read them back. The access token itself is
 * read from AccountManager. Most profile getters unpack the stored UserInfo or IdentityInfo parcel
 * and fall back to an empty string when none is stored. init must run before the login/register
 * log-request methods do anything, and logout clears the session keys.
 */
package net.vellarex.club.commonuser.manager

import android.text.TextUtils
import kotlin.jvm.JvmStatic
import net.kd.constantkey.key.CommonLoginKey
import net.kd.librarygson.utils.GsonUtils
import net.kd.librarymmkv.MMKVManager
import net.kd.serviceaccount.AccountManager
import net.vellarex.club.commonuser.bean.IdentityInfo
import net.vellarex.club.commonuser.bean.UserInfo
import net.vellarex.club.commonuser.bean.UserInfoConfig
import net.vellarex.club.commonuser.key.CommonAccountKey.App_Id
import net.vellarex.club.commonuser.key.CommonAccountKey.Auth_Status
import net.vellarex.club.commonuser.key.CommonAccountKey.BusinessCard_Num
import net.vellarex.club.commonuser.key.CommonAccountKey.Identity_Info
import net.vellarex.club.commonuser.key.CommonAccountKey.Kd_OpenId
import net.vellarex.club.commonuser.key.CommonAccountKey.Tag_Chairman
import net.vellarex.club.commonuser.key.CommonAccountKey.Token
import net.vellarex.club.commonuser.key.CommonAccountKey.User_Id
import net.vellarex.club.commonuser.key.CommonAccountKey.User_Info
import net.vellarex.club.commonuser.key.CommonAccountKey.User_Join_Num
import net.vellarex.club.commonuser.request.LogRequest
import net.vellarex.club.commonuser.utils.UserCacheUtils

object UserInfoManager {

    /**
     * Set only by init. While it is null, getLoginRegisterLogRequest returns null and
     * removeLoginRegisterLogRequest does nothing.
     */
    private var userInfoConfig: UserInfoConfig? = null

    @JvmStatic
    fun logout() {
        // Clears the token held by AccountManager, then deletes the stored profile and status
        // keys. User_Id, App_Id and BusinessCard_Num are not removed, so their stored values stay.
        AccountManager.setAccessToken("")
        MMKVManager.removeKey(Token)
        MMKVManager.removeKey(User_Info)
        MMKVManager.removeKey(Identity_Info)
        MMKVManager.removeKey(User_Join_Num)
        MMKVManager.removeKey(Auth_Status)
        MMKVManager.removeKey(Tag_Chairman)
        MMKVManager.removeKey(Kd_OpenId)
    }

    fun init(config: UserInfoConfig) {
        userInfoConfig = config
    }

    @JvmStatic
    fun isLogin(): Boolean {
        return AccountManager.isLogin()
    }

    /**
     * 过期了
     */
    @JvmStatic
    @Deprecated("")
    fun saveIsLogin() {
        MMKVManager.put(CommonLoginKey.Is_Login, true)
    }

    /**
     * Backed by User_Join_Num, which logout removes.
     */
    @JvmStatic
    var joinNum: Int
        get() = MMKVManager.getInt(User_Join_Num)
        set(num) {
            MMKVManager.put(User_Join_Num, num)
        }

    @JvmStatic
    @Deprecated("")
    fun saveToken(token: String?) {
        // A null or empty token is ignored, so an existing stored value is not overwritten. The
        // token getter reads AccountManager, not this Token key.
        if (!TextUtils.isEmpty(token)) {
            MMKVManager.put(Token, token)
        }
    }

    @JvmStatic
    val token: String
        get() = AccountManager.getAccessToken() ?: ""

    @JvmStatic
    fun saveUserInfo(userInfo: UserInfo?) {
        // A null argument throws at the !! before anything is written. The id is stored under its
        // own key as well as inside the parcel.
        MMKVManager.put(User_Id, userInfo!!.id)
        MMKVManager.putParcelable(User_Info, userInfo)
    }

    @JvmStatic
    fun saveAuthStatus(authStatus: String?) {
        MMKVManager.put(Auth_Status, authStatus)
    }

    @JvmStatic
    fun saveTagChairman(tagChairman: String?) {
        MMKVManager.put(Tag_Chairman, tagChairman)
    }

    @JvmStatic
    fun saveBusinessCardNum(cardNum: Int) {
        MMKVManager.put(BusinessCard_Num, cardNum)
    }

    fun saveAppId(appId: String?) {
        MMKVManager.put(App_Id, appId)
    }

    @JvmStatic
    fun saveKdOpenId(appId: String?) {
        MMKVManager.put(Kd_OpenId, appId)
    }

    @JvmStatic
    val userInfo: UserInfo?
        get() = MMKVManager.getParcelable(User_Info, UserInfo::class.java)

    @JvmStatic
    fun saveIdentityInfo(identityInfo: IdentityInfo?) {
        // Null input is skipped, so an earlier stored IdentityInfo stays in place.
        identityInfo?.let { MMKVManager.putParcelable(Identity_Info, it) }
    }

    @JvmStatic
    val identityInfo: IdentityInfo?
        get() = MMKVManager.getParcelable(Identity_Info, IdentityInfo::class.java)

    @JvmStatic
    val id: String
        get() {
            val userInfo: UserInfo? = userInfo
            // Falls back to an empty string when no UserInfo parcel has been saved, or after
            // logout removed it.
            return if (userInfo == null) {
                ""
            } else userInfo.id
        }

    @JvmStatic
    val nickName: String
        get() {
            val userInfo: UserInfo? = userInfo
            return if (userInfo == null) {
                ""
            } else userInfo.uname
        }
    @JvmStatic
    val avatar: String
        get() {
            val userInfo: UserInfo? = userInfo
            // A null or empty uavatar also maps to an empty string.
            return if (userInfo == null || TextUtils.isEmpty(userInfo.uavatar)) {
                ""
            } else userInfo.uavatar
        }
    @JvmStatic
    val phoneNumber: String
        get() {
            val userInfo: UserInfo? = userInfo
            return if (userInfo == null) {
                ""
            } else userInfo.phone
        }
    @JvmStatic
    val post: String
        get() {
            val identityInfo: IdentityInfo? = identityInfo
            return if (identityInfo == null) "" else identityInfo.post
        }
    @JvmStatic
    val unit: String
        get() {
            val identityInfo: IdentityInfo? = identityInfo
            return if (identityInfo == null) "" else identityInfo.unit
        }
    @JvmStatic
    val type: String
        get() {
            val identityInfo: IdentityInfo? = identityInfo
            // type is turned into text with toString. A null type or a missing record gives an
            // empty string.
            return if (identityInfo == null) "" else identityInfo.type?.toString() ?: ""
        }
    @JvmStatic
    val userType: String
        get() {
            val userInfo: UserInfo? = userInfo
            return if (userInfo == null || userInfo.getUserType() == null) "" else userInfo.getUserType()
        }
    val appId: String
        get() = MMKVManager.getString(App_Id)
    val authStatus: String
        get() = MMKVManager.getString(Auth_Status)
    @JvmStatic
    val tagChairman: String
        get() = MMKVManager.getString(Tag_Chairman)
    @JvmStatic
    val businessCardNum: Int
        get() = MMKVManager.getInt(BusinessCard_Num)
    @JvmStatic
    val kdOpenId: String
        get() = MMKVManager.getString(Kd_OpenId)

    @JvmStatic
    fun savePhoneNumber(phoneNumber: String?) {
        // Requires a UserInfo to be stored already, otherwise it throws. The record is read, its
        // phone is changed, and the whole parcel is written back through saveUserInfo, which also
        // rewrites User_Id.
        val userInfo: UserInfo = userInfo!!
        userInfo.phone = phoneNumber
        saveUserInfo(userInfo)
    }

    @JvmStatic
    fun getLoginRegisterLogRequest(): LogRequest? {
        if (null == userInfoConfig) {
            return null
        }
        var key: String
        // A new user reads the register cache and anyone else reads the login cache. For example,
        // getIsNewUser() returning true selects registerLogRequestCacheKey.
        key = if (UserCacheUtils.getIsNewUser()) {
            userInfoConfig!!.registerLogRequestCacheKey
        } else {
            userInfoConfig!!.loginLogRequestCacheKey
        }
        val logStr = MMKVManager.getString(key)
        // A missing or empty string means there is no pending request. This includes the empty
        // value written by removeLoginRegisterLogRequest.
        if (TextUtils.isEmpty(logStr)) {
            return null
        }
        // The stored string is converted into a LogRequest by GsonUtils.creatObject.
        return GsonUtils.creatObject(logStr, LogRequest::class.java)
    }

    @JvmStatic
    fun removeLoginRegisterLogRequest() {
        if (null == userInfoConfig) {
            return
        }
        // Both keys are overwritten with empty strings rather than removed.
        // getLoginRegisterLogRequest treats that as nothing stored.
        MMKVManager.put(userInfoConfig!!.loginLogRequestCacheKey, "")
        MMKVManager.put(userInfoConfig!!.registerLogRequestCacheKey, "")
    }
}
