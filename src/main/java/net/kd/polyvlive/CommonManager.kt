/*
 * Holds process-wide live-session settings: the application, a viewer and several optional
 * configs. These are written by chained setters that return this object and read back by getters.
 * getViewer always builds a new Viewer and fills blank fields with fallbacks. The Android ID
 * fallback comes from the application set by init.
 */
package net.kd.polyvlive

import android.app.Application
import android.text.TextUtils

import com.plv.foundationsdk.utils.PLVUtils

import net.kd.polyvlive.bean.Viewer
import net.kd.polyvlivebase.listener.IBeautyConfig
import net.kd.polyvlivebase.listener.IBitrateConfig
import net.kd.polyvlivebase.listener.ICommonManager
import net.kd.polyvlivebase.listener.IGuideConfig
import net.kd.polyvlivebase.listener.ISettingLayoutConfig
import net.kd.polyvlivebase.listener.IViewer

object CommonManager : ICommonManager {

    private var application: Application? = null
    private var viewer: IViewer? = null
    private var beautyConfig: IBeautyConfig? = null
    private var bitrateConfig: IBitrateConfig? = null
    private var settingLayoutConfig: ISettingLayoutConfig? = null
    private var guideConfig: IGuideConfig<*>? = null

    internal fun init(app: Application?) {
        application = app
    }

    /**
     * The parameter shadows the field, so the assignment names CommonManager explicitly.
     */
    override fun setViewer(viewer: IViewer?) = this.apply {
        CommonManager.viewer = viewer
    }

    override fun setViewer(id: String?, nickName: String?, avatar: String?) =
        this.apply {
            this.viewer = Viewer.build(id, nickName, avatar)
        }

    override fun setBeautyConfig(config: IBeautyConfig?): ICommonManager = this.apply {
        this.beautyConfig = config
    }

    override fun setBitrateConfig(config: IBitrateConfig?): ICommonManager = this.apply {
        bitrateConfig = config
    }

    override fun setSettingLayoutConfig(config: ISettingLayoutConfig?): ICommonManager = this.apply {
        settingLayoutConfig = config
    }

    override fun setGuideConfig(config: IGuideConfig<*>?): ICommonManager = this.apply {
        this.guideConfig = config
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so with no viewer set both fallbacks apply. For
     * example, an id of "" and a name of null give the device's Android ID as the id and a fixed
     * prefix plus that id as the nickname.
     */
    override fun getViewer(): IViewer {
        val id = if (TextUtils.isEmpty(viewer?.getId())) {
            "" + PLVUtils.getAndroidId(application)
        } else {
            viewer?.getId()
        }
        val nickName = if (TextUtils.isEmpty(viewer?.getName())) {
            "观众" + id
        } else {
            viewer?.getName()
        }
        // A null avatar becomes "", but an empty avatar is passed through without a fallback.
        val avatar = viewer?.getAvatar() ?: ""
        return Viewer.build(id, nickName, avatar)
    }

    /**
     * Each config getter returns the stored object as is, which is null until its setter is
     * called.
     */
    override fun getBeautyConfig(): IBeautyConfig? {
        return beautyConfig
    }

    override fun getBitrateConfig(): IBitrateConfig? {
        return bitrateConfig
    }

    override fun getSettingLayoutConfig(): ISettingLayoutConfig? {
        return settingLayoutConfig
    }

    override fun getGuideConfig(): IGuideConfig<*>? {
        return guideConfig
    }
}
