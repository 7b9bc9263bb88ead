/*
 * Keeps one shared set of drag, window, permission and cache helpers for the inspector and links
 * them in init. The window helper starts from the cached environment, and a confirmed choice is
 * written back to the cache. The drag helper is then given the window helper's window manager,
 * layout params and view, so it moves that view.
 */
package net.kd.appinspector

import android.app.Application
import net.kd.appinspector.bean.EnvInfo
import net.kd.appinspector.bean.InspectorConfig
import net.kd.appinspector.helper.CacheHelper
import net.kd.appinspector.helper.DragHelper
import net.kd.appinspector.helper.PermissionHelper
import net.kd.appinspector.helper.WindowHelper

object InspectorManager {

    private var dragHelper = DragHelper()
    private var windowHelper = WindowHelper()
    private var permissionHelper = PermissionHelper()
    private var cacheHelper = CacheHelper()

    private var config = InspectorConfig()

    /**
     * 必须在Application中初始化
     */
    fun init(application: Application, config: InspectorConfig) {
        this.config = config

        windowHelper.init(application, config, cacheHelper.env)
        windowHelper.addOnListener(object : WindowHelper.OnListener() {
            override fun onConfirm(selEnvInfo: EnvInfo, isChangeEnv: Boolean) {
                // Stores every confirmed environment whether or not isChangeEnv is set, so later
                // reads of cache().env see the selection.
                cache().env = selEnvInfo
            }
        })

        dragHelper.setEnableDrag(true)
        // These run after windowHelper.init, so the drag helper receives the values read once that
        // init has finished.
        dragHelper.setWindowManager(windowHelper.windowManager)
        dragHelper.setLayoutParams(windowHelper.layoutParams)
        dragHelper.setView(windowHelper.view)
    }

    fun window(): WindowHelper {
        return windowHelper
    }

    fun drag(): DragHelper {
        return dragHelper
    }

    fun permission(): PermissionHelper {
        return permissionHelper
    }

    fun cache(): CacheHelper {
        return cacheHelper
    }
}
