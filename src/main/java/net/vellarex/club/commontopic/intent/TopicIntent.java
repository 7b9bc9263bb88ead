package net.vellarex.club.commontopic.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * Description: 话题传递 key值
 */

public interface TopicIntent {

    /**
     * 话题id
     */
    String Topic_Id = IntentKeyFactory.create(TopicIntent.class, "Topic_Id");

    /**
     * 话题标题
     */
    String Topic_Title = IntentKeyFactory.create(TopicIntent.class, "Topic_Title");
}
