/*
 * Holds a viewer's id, name and avatar and can only be created through build, since the
 * constructor is private; afterwards only the name can change, through setName, which returns this
 * for chaining.
 */
package net.kd.polyvlive.bean

import net.kd.polyvlivebase.listener.IViewer

class Viewer private constructor() : IViewer {

    private var id: String? = null
    private var name: String? = null
    private var avatar: String? = null

    /**
     * Null fields read back as an empty string, so build(null, null, null) gives three empty
     * strings.
     */
    override fun getId(): String {
        return id ?: ""
    }

    override fun getName(): String {
        return name ?: ""
    }

    override fun getAvatar(): String {
        return avatar ?: ""
    }

    override fun setName(name: String?): IViewer {
        this.name = name
        return this
    }

    companion object {
        @JvmStatic
        fun build(id: String?, name: String?, avatar: String?): Viewer {
            val viewer = Viewer()
            viewer.id = id
            viewer.name = name
            viewer.avatar = avatar
            return viewer
        }
    }

    override fun toString(): String {
        return "Viewer{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}'
    }

}
