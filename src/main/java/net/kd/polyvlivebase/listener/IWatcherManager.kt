package net.kd.polyvlivebase.listener

/**
 * @Desc      : 观众中转接口
 */
interface IWatcherManager : IViewerHandler<IWatcherManager>,
    IGuideHandler<IWatcherManager>,
    IWatcher, IWatcherUI,
    IWatcherVideoViewHandler,
    ILiveDetailInfoHandler<IWatcherManager>,
    ILiveShareHandler<IWatcherManager>,
    ITakeDataHandler<IWatcherManager>{

    /**
     * 功能初始化
     * @param userId polyvLive userId
     * @param appId polyvLive appId
     * @param appSecret polyvLive appSecret
     */
    fun init(userId: String?, appId : String?, appSecret : String?) : IWatcherManager

    /**
     * 注入过程化实现
     *
     * @param liveScene 过程化实现
     */
    fun putScene(liveScene: IWatcherScene): IWatcherManager

    /**
     * 返回App对接信息
     *
     * @return app对接信息
     */
    val appParams: IAppParams

    /**
     * 资源释放
     */
    fun destroy()
}
