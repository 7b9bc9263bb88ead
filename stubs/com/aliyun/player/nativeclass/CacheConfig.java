// Stand-in for Aliyun Player (com.aliyun.player): the local cache settings.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
