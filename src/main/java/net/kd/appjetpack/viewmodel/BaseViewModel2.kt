package net.kd.appjetpack.viewmodel

import androidx.lifecycle.ViewModel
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
     * Created on first access and seeded with the mix state's initState value.
     */
    protected val _stateFlow: MutableStateFlow<S> by lazy { MutableStateFlow(_mixState.initState()) }
    val stateFlow: StateFlow<S> get() = _stateFlow

    private val mixState: MIX get() = _mixState

    val self: BaseViewModel2<I, S, E, MIX> get() = this

    init {
        // Starts the single collector for intents as soon as the view model is constructed.
        initIntentInLaunch()
    }

    abstract fun initMixState(): MIX

    /**
     * 收集Intent并交给handleIntentInLaunch处理
     */
    protected fun initIntentInLaunch() {
        viewModelScope.launch {
            // A channel consumed as a flow can be collected only once, so only this collector
            // receives intents.
            intent.consumeAsFlow().collect {
                handleIntentInLaunch(it)
            }
        }
    }

    /**
     * 在viewModelScope中发送Intent
     */
    fun sendIntentInLaunch(intents: I) {
        // Each intent is sent from its own coroutine, so the caller never suspends.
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

    /**
     * Called on the collecting coroutine for every intent received from the channel.
     */
    abstract fun handleIntentInLaunch(intent: I)
}
