package net.kd.polyvlivebase.listener

/**
 * @Desc      : 主播中转接口
 */
interface IStreamerManager : IViewerHandler<IStreamerManager>,
    IBeautyHandler<IStreamerManager>, IBitrateHandler<IStreamerManager>,
    IStreamer,
    IStreamerUI, ISettingLayoutHandler<IStreamerManager> {

    /**
     * 注入过程化实现
     *
     * @param streamerScene 过程化实现
     */
    fun putScene(streamerScene: IStreamerScene): IStreamerManager

    /**
     * 资源释放
     */
    fun destroy()
}
