/*
 * Holds the streamer presenter type, which declares no methods.
 */
package com.easefun.polyv.livecommon.module.modules.streamer.contract;

/**
 * 推流的 presenter
 */
public interface IPLVStreamerContract {

    interface IStreamerPresenter {
    }
}
