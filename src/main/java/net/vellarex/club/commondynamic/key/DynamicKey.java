/*
 * Holds cache keys for the AIGC switch, the comment choice, the empty-content switch, and AI time
 * and assistant state. Each key is built by CacheKeyFactory.create from this interface's class and
 * a name.
 */
package net.vellarex.club.commondynamic.key;

import net.kd.basecache.utls.CacheKeyFactory;

public interface DynamicKey {
    String Dynamic_Aigc_Switch = CacheKeyFactory.create(DynamicKey.class, "Dynamic_Aigc_Switch");
    String Dynamic_Aigc_Comment_Select = CacheKeyFactory.create(DynamicKey.class, "Dynamic_Aigc_Comment_Select");
    String Dynamic_Aigc_Switch_Not_Content = CacheKeyFactory.create(DynamicKey.class, "Dynamic_Aigc_Switch_Not_Content");

    String Dynamic_Ai_Time = CacheKeyFactory.create(DynamicKey.class, "Dynamic_Ai_Time");
    String Dynamic_Ai_Assistant = CacheKeyFactory.create(DynamicKey.class, "Dynamic_Ai_Assistant");
}
