/*
 * Pairs a beauty option type with an intensity behind the shared option interface, so callers read
 * both through getType and getIntensity.
 */
package net.kd.polyvlive.bean

import com.plv.beauty.api.options.PLVBeautyOption
import net.kd.polyvlivebase.listener.IBeautyOption

class BeautyOption() : IBeautyOption<PLVBeautyOption> {

    private var type: PLVBeautyOption? = null
    private var intensity = 0f

    /**
     * Only way to set values; the no-argument form leaves type null and intensity 0.
     */
    constructor(type: PLVBeautyOption, intensity: Float) : this() {
        this.type = type
        this.intensity = intensity
    }

    override fun getType(): PLVBeautyOption? {
        return type
    }

    override fun getIntensity(): Float {
        return intensity
    }

    override fun toString(): String {
        return "BeautyOption{" +
                "type=" + type +
                ", intensity=" + intensity +
                '}'
    }
}
