package com.easefun.polyv.livecommon.module.utils.listener;

import androidx.lifecycle.Observer;

/**
 * 数据变化监听，可直接作为 LiveData 的观察者
 */
public interface IPLVOnDataChangedListener<T> extends Observer<T> {
}
