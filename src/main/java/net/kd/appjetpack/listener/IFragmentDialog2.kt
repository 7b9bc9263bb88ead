/*
 * Declares three show entry points so a dialog can be shown from an activity, a fragment or a
 * fragment manager.
 */
package net.kd.appjetpack.listener

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 让Dialog有可以显示的show方法
 */
interface IFragmentDialog2 {
    fun show(activity: FragmentActivity)
    fun show(fragment: Fragment)

    fun show(manager: FragmentManager)
}
