// Stand-in for MobSDK (com.mob): device helpers.
package com.mob.tools.utils;

import com.mob.MobSDK;

public final class DH {

    private DH() {
    }

    public static final class SyncMtd {

        private SyncMtd() {
        }

        public static String getPackageName() {
            return MobSDK.getContext() != null ? MobSDK.getContext().getPackageName() : null;
        }
    }
}
