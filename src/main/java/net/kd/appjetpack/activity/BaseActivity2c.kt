/*
 * ComponentActivity base that calls initPage once in onCreate, right after the platform's own
 * creation step.
 */
package net.kd.appjetpack.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import net.kd.appjetpack.listener.IPage2c

abstract class BaseActivity2c : ComponentActivity(), IPage2c {

    /**
     * 此函数已经重写。需要执行 initPage()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPage()
    }

}
