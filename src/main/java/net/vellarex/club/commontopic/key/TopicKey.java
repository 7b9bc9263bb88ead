package net.vellarex.club.commontopic.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * Description: 话题缓存Key
 */

public interface TopicKey {

    /**
     * 话题详情缓存key
     */
    String Topic_Is_Detail = CacheKeyFactory.create(TopicKey.class,"Topic_Is_Detail");

}
