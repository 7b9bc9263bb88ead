package net.kd.polyvlivebase.listener

/**
 * @Desc      : 普通业务管理接口
 */
interface ICommonManager : IViewerHandler<ICommonManager>,
    IBeautyHandler<ICommonManager>,
    IBitrateHandler<ICommonManager>,
    ISettingLayoutHandler<ICommonManager>,
    IGuideHandler<ICommonManager>
