/*
 * Setup hook for custom views, handed the XML attributes, which may be null.
 */
package net.kd.appjetpack.listener

import android.util.AttributeSet

/**
 * 自定义View的初始化
 */
interface IView2 {
    fun initViews(attrs: AttributeSet?)
}
