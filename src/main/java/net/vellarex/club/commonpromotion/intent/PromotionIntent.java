/*
 * Intent key, built by IntentKeyFactory, for a promotion phone value.
 */
package net.vellarex.club.commonpromotion.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface PromotionIntent {
    String Promotion_Phone = IntentKeyFactory.create(PromotionIntent.class, "Promotion_Phone");
}
