/*
 * Supplies theme values (colors, scales, icons, visibility, max lines) to callers, resolving the
 * theme from currentTheme, then the current theme in ThemeMMKV, then the default given to init.
 * init stores that default and starts a network request for the theme list. The result comes back
 * through onSuccess, which writes the list into ThemeMMKV. Every lookup that finds no stored
 * current theme fires another request and returns the default meanwhile, so reads before init can
 * return null. Each getter maps a missing theme to a fixed fallback: 1.0 for scales, true for
 * visibility, 1 for max lines, null otherwise.
 */
package net.kd.functiontheme

import kotlin.jvm.JvmStatic
import net.kd.baselog.LogUtils
import net.kd.basenetwork.bean.Response
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.modeltheme.bean.ThemeInfo
import net.kd.modeltheme.bean.ThemesInfo
import net.kd.servicetheme.presenter.ThemePresenter
import net.kd.servicetheme.utils.ThemeMMKV

object ThemeManager : OnNetWorkCallback {

    /**
     * Fallback returned when ThemeMMKV has no current theme; null until init runs.
     */
    private var defaultTheme: ThemeInfo? = null
    private var currentTheme: ThemeInfo? = null

    @JvmStatic
    fun init(defaultTheme: ThemeInfo) {
        this.defaultTheme = defaultTheme
        requestThemes()
    }

    @JvmStatic
    fun getTheme(): ThemeInfo? {
        // While currentTheme is null, each call goes through getCurrentTheme, which reads storage
        // and may start a request.
        return currentTheme ?: getCurrentTheme()
    }

    @JvmStatic
    fun getColor1(): String? {
        val theme: ThemeInfo? = getTheme()
        return theme?.color1
    }

    @JvmStatic
    fun getColor2(): String? {
        val theme: ThemeInfo? = getTheme()
        return theme?.color2
    }

    @JvmStatic
    fun getScale1(): Double {
        val theme: ThemeInfo? = getTheme()
        // A null theme or a null scale gives 1.0.
        return theme?.scale1 ?: 1.0
    }

    @JvmStatic
    fun getScale2(): Double {
        val theme: ThemeInfo? = getTheme()
        return theme?.scale2 ?: 1.0
    }

    @JvmStatic
    fun getScale3(): Double {
        val theme: ThemeInfo? = getTheme()
        return theme?.scale3 ?: 1.0
    }

    @JvmStatic
    fun getIcons1(): Array<String>? {
        val theme: ThemeInfo? = getTheme()
        return theme?.icons1
    }

    @JvmStatic
    fun getSelIcons1(): Array<String>? {
        val theme: ThemeInfo? = getTheme()
        return theme?.selIcons1
    }

    @JvmStatic
    fun getIcon1(): String? {
        val theme: ThemeInfo? = getTheme()
        return theme?.icon1
    }

    @JvmStatic
    fun getDoneIcon1(): String? {
        val theme: ThemeInfo? = getTheme()
        return theme?.doneIcon1
    }

    @JvmStatic
    fun getIcon2(): String? {
        val theme: ThemeInfo? = getTheme()
        return theme?.icon2
    }

    @JvmStatic
    fun getVisible1(): Boolean {
        val theme: ThemeInfo? = getTheme()
        return theme?.visible1 ?: true
    }

    @JvmStatic
    fun getMaxLines1(): Int {
        val theme: ThemeInfo? = getTheme()
        return theme?.maxLines1 ?: 1
    }

    private fun requestThemes() {
        // Passes this object as the callback, so the outcome arrives in onSuccess, onFailed or
        // onTokenError.
        ThemePresenter().getThemes("https://mock.yonyoucloud.com/mock/21356/api/dynamic/theme1", this)
    }

    private fun getCurrentTheme(): ThemeInfo? {
        var themeInfo: ThemeInfo? = ThemeMMKV.getCurrent()
        LogUtils.d(this, "themeInfo-1=$themeInfo")
        LogUtils.d(this, "themeInfo-1.name=${themeInfo?.name}")
        // Requests the list before falling back; nothing waits for the reply, so this call still
        // returns the default.
        if (themeInfo == null) requestThemes()
        if (themeInfo == null) themeInfo = defaultTheme
        LogUtils.d(this, "themeInfo-2=$themeInfo")
        return themeInfo
    }

    override fun onSuccess(api: String, data: Any?, response: Response<*>?) {
        LogUtils.d(this, "response=$data")
        // Unchecked cast: data must be a List or null, or a ClassCastException is thrown; element
        // types are not checked here.
        ThemeMMKV.setThemes(ThemesInfo(data as List<ThemeInfo>?))
    }

    /**
     * Failures and token errors are ignored, so the theme keeps coming from storage or the
     * default.
     */
    override fun onFailed(api: String, code: Int, msg: String?, response: Response<*>?) {
    }

    override fun onTokenError(api: String, msg: String?, response: Response<*>?) {
    }

}
