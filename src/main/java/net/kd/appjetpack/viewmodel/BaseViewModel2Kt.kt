package net.kd.appjetpack.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.kd.appjetpack.listener.IMixState2

/**
 * Creates or fetches the ViewModel of type R from this owner's store; block runs only when the
 * store has no instance yet, so an existing R is returned without calling it.
 */
inline fun <reified R : ViewModel> ViewModelStoreOwner.createViewModel(crossinline block: () -> R) =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked; it holds because get asks only for R::class.java.
            return block() as T
        }
    }).get(R::class.java)

/**
 * Collection restarts each time the owner re-enters lifecycleState and is cancelled when it drops
 * below it.
 */
inline fun <I : Any, S : Any, E : Any, MIX : IMixState2<S>> BaseViewModel2<I, S, E, MIX>.collectEventInLaunch(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED,
    crossinline sideState: suspend (event: E) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
    //执行在主线程
    lifecycleOwner.repeatOnLifecycle(lifecycleState) {
        //只有在 lifecycle 至少处于 lifecycleState 期间才处理值的变化
        eventFlow.collect {
            sideState.invoke(it)
        }
    }
}

inline fun <I : Any, S : Any, E : Any, MIX : IMixState2<S>> BaseViewModel2<I, S, E, MIX>.collectStateInLaunch(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED,
    crossinline sideState: suspend (state: S) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
    //执行在主线程
    lifecycleOwner.repeatOnLifecycle(lifecycleState) {
        //只有在 lifecycle 至少处于 lifecycleState 期间才处理值的变化
        stateFlow.collect {
            var mixState: Any? = null
            // Finds getMixState by name through reflection, then calls it on self.
            for (method in BaseViewModel2::class.java.getDeclaredMethods()) {
                if (method.getName() == "getMixState") {
                    method.setAccessible(true)
                    mixState = method.invoke(self)
                    break
                }
            }
            //通过反射给data字段赋值
            if (mixState != null) {
                // Only the first declared field whose type exactly equals the emitted state's
                // runtime class is set; subclasses or supertypes do not match.
                for (field in mixState::class.java.declaredFields) {
                    //如果存在data类型的字段则赋值到data字段,便于使用
                    if (field.type == it::class.java) {
                        field.isAccessible = true
                        //给字段赋值
                        field.set(mixState, it)
                        break
                    }
                }
            }
            // sideState always runs, even when no mix state or matching field was found.
            sideState.invoke(it)
        }
    }
}
