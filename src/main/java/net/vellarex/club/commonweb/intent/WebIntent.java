/*
 * Extra keys for the web screens, each built by IntentKeyFactory from WebIntent.class and a name,
 * and used as map keys by WebRouteUtil.
 */
package net.vellarex.club.commonweb.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface WebIntent {
    String Web_Title = IntentKeyFactory.create(WebIntent.class, "Web_Title");
    String Web_Url = IntentKeyFactory.create(WebIntent.class, "Web_Url");
    String Web_Type = IntentKeyFactory.create(WebIntent.class, "Web_Type");
    String Web_CKey = IntentKeyFactory.create(WebIntent.class, "Web_CKey");
    String Is_Skip = IntentKeyFactory.create(WebIntent.class, "Is_Skip");
    String Is_Live_Video = IntentKeyFactory.create(WebIntent.class, "Is_Live_Video");
    String Web_Channel_Id = IntentKeyFactory.create(WebIntent.class, "Web_Channel_Id");
    /**
     * 普通的H5
     */
    String H5_Url = IntentKeyFactory.create(WebIntent.class, "H5_Url");

    /**
     * 活动Id
     */
    String Id = IntentKeyFactory.create(WebIntent.class, "Activity_Id");

    /**
     * 活动类型id
     */
    String Id_Type = IntentKeyFactory.create(WebIntent.class, "Id_Type");

}
