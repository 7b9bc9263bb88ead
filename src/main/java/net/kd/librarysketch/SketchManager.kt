/*
 * Holds an app-wide flag recording whether the privacy policy was accepted.
 */
package net.kd.librarysketch

object SketchManager {
    //是否同意隐私政策
    var isAgreePrivacy = false
}
