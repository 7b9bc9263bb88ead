/*
 * Base view model in an intent, state and event style. Intents go through a channel that one
 * coroutine, started at construction, hands to handleIntentInLaunch. State lives in a StateFlow
 * seeded from the MIX holder's initState(), and one-off events go through a SharedFlow. The
 * extension functions collect those flows for a lifecycle owner, and the state collector also
 * copies each new state into a matching field of the MIX holder by reflection.
 */
package net.kd.appjetpack.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import net.kd.appjetpack.listener.IMixState2

abstract class BaseViewModel2<I : Any, S : Any, E, MIX : IMixState2<S>> : ViewModel() {
    /**
     * 接收Intent的通道
     */
    private val intent: Channel<I> by lazy { Channel<I>(onUndeliveredElement = {}) }

    /**
     * SharedFlow只会推送，不存储值
     */
    protected val _eventFlow: MutableSharedFlow<E> by lazy { MutableSharedFlow() }
    val eventFlow: SharedFlow<E> get() = _eventFlow

    /**
     * StateFlow会存储值给状态提供状态显示方式
     */
    protected val _mixState: MIX by lazy { initMixState() }
    /**
     * First access builds the MIX holder through initMixState() and then asks it for the initial
     * state.
     */
    protected val _stateFlow: MutableStateFlow<S> by lazy { MutableStateFlow(_mixState.initState()) }
    val stateFlow: StateFlow<S> get() = _stateFlow

    private val mixState: MIX get() = _mixState

    val self: BaseViewModel2<I, S, E, MIX> get() = this

    init {
        // Starts the intent collector during construction, so intents sent at any later point have
        // a consumer.
        initIntentInLaunch()
    }

    abstract fun initMixState(): MIX

    /**
     * 收集Intent并交给handleIntentInLaunch处理
     */
    protected fun initIntentInLaunch() {
        viewModelScope.launch {
            intent.consumeAsFlow().collect {
                handleIntentInLaunch(it)
            }
        }
    }

    /**
     * 在viewModelScope中发送Intent
     */
    fun sendIntentInLaunch(intents: I) {
        // Each send runs in its own coroutine; the channel uses the default capacity, so the send
        // suspends until the collector takes the intent rather than blocking the caller.
        viewModelScope.launch { intent.send(intents) }
    }

    /**
     * 在viewModelScope中启动协程
     */
    fun inLaunch(block: suspend () -> Unit): Job = viewModelScope.launch { block() }

    override fun onCleared() {
        super.onCleared()
        //ViewModel销毁时取消所有协程操作
        viewModelScope.cancel()
    }

    abstract fun handleIntentInLaunch(intent: I)
}

/**
 * The factory ignores modelClass and returns block(); the provider only calls it when no R is
 * stored yet for this owner, so block runs once per store.
 */
inline fun <reified R : ViewModel> ViewModelStoreOwner.createViewModel(crossinline block: () -> R) =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return block() as T
        }
    }).get(R::class.java)

/**
 * repeatOnLifecycle restarts collection each time the owner reaches lifecycleState and cancels it
 * when the owner drops below that state; the shared flow keeps no replay, so events emitted while
 * collection is stopped are lost.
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
            // Finds BaseViewModel2's declared method named getMixState and invokes it on this view
            // model to get the MIX holder.
            for (method in BaseViewModel2::class.java.getDeclaredMethods()) {
                if (method.getName() == "getMixState") {
                    method.setAccessible(true)
                    mixState = method.invoke(self)
                    break
                }
            }
            //通过反射给data字段赋值
            if (mixState != null) {
                // Only the first declared field whose type equals the new state's runtime class
                // exactly is overwritten; fields typed as a supertype or a subclass are skipped.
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
            // Runs after the holder is updated, so sideState finds the holder already holding the
            // new state.
            sideState.invoke(it)
        }
    }
}
