package net.kd.polyvlivebase.listener

/**
 * @Desc      : 观众信息拓展接口
 */
interface IViewerHandler<T> {

    /**
     * 获取 Viewer
     *
     * @return 观众信息
     */
    fun getViewer() : IViewer

    /**
     * set集中式通用方法
     *
     * @param viewerId 用户ID
     * @param viewerName 用户昵称
     * @param viewerAvatar 用户头像
     * @return 管理器
     */
    fun setViewer(viewerId: String?, viewerName: String?, viewerAvatar: String?): T

     /**
     * 以IViewer为参数设置用户信息
     *
     * @param viewer 观众
     * @return 当前类
     */
    fun setViewer(viewer: IViewer?) : T
}
