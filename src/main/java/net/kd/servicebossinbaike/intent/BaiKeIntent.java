/*
 * Intent extra keys for encyclopedia screens, each produced by IntentKeyFactory.create from this
 * interface and a name, so senders and receivers share one key.
 */
package net.kd.servicebossinbaike.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface BaiKeIntent {
    String Chamber_Id = IntentKeyFactory.create(BaiKeIntent.class, "Chamber_Id");
    String Template = IntentKeyFactory.create(BaiKeIntent.class, "Template");
    String Unique_Code = IntentKeyFactory.create(BaiKeIntent.class, "Unique_Code");

    /**
     * 词条详情
     */
    String Entry_Detail = IntentKeyFactory.create(BaiKeIntent.class, "Entry_Detail");
}
