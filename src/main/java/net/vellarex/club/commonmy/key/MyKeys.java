/*
 * Declares one cache key, built by CacheKeyFactory from this interface's class and a name.
 */
package net.vellarex.club.commonmy.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface MyKeys {
    /**
     * 是否直接跳过微信小程序上传文件
     */
    String Skip_Wechat_MiniProgram_Upload_File = CacheKeyFactory.create(MyKeys.class, "Skip_Wechat_MiniProgram_Upload_File");
}
