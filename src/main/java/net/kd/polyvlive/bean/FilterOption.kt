/*
 * Same shape as the beauty option holder but typed to a filter option, pairing it with an
 * intensity read through the shared option interface.
 */
package net.kd.polyvlive.bean

import com.easefun.polyv.livecommon.module.modules.beauty.model.config.PLVFilterOption2
import net.kd.polyvlivebase.listener.IBeautyOption

class FilterOption() : IBeautyOption<PLVFilterOption2> {

    private var type: PLVFilterOption2? = null
    private var intensity = 0f

    /**
     * Sets both fields once; the no-argument form leaves type null and intensity 0.
     */
    constructor(type: PLVFilterOption2, intensity: Float) : this() {
        this.type = type
        this.intensity = intensity
    }

    override fun getType(): PLVFilterOption2? {
        return type
    }

    override fun getIntensity(): Float {
        return intensity
    }

    override fun toString(): String {
        return "FilterOption{" +
                "type=" + type +
                ", intensity=" + intensity +
                '}'
    }

}
