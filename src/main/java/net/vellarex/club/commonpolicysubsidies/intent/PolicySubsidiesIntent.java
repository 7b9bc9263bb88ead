/*
 * Intent key under which PolicySubsidiesRountUtils passes a policy id to the detail route.
 */
package net.vellarex.club.commonpolicysubsidies.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface PolicySubsidiesIntent {
    String PolicySubsidies_Id = IntentKeyFactory.create(PolicySubsidiesIntent.class, "PolicySubsidies_Id");
}
