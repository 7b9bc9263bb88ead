/*
 * Reports whether saved state came from the system and hands back that saved Bundle.
 */
package net.kd.baseview.listener;

import android.os.Bundle;

/**
 * 保存的状态
 */
public interface ISavedInstanceState {

    /**
     * 是否由系统保存(恢复)
     */
    boolean isSavedBySystem();

    Bundle getSavedBundle();
}
