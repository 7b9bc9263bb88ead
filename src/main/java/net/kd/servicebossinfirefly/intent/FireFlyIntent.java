/*
 * Intent extra keys for article and channel screens, each made by IntentKeyFactory from this
 * interface and the field's name.
 */
package net.kd.servicebossinfirefly.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface FireFlyIntent {

    String Article_Id = IntentKeyFactory.create(FireFlyIntent.class,"Article_Id");
    String Channel_Id = IntentKeyFactory.create(FireFlyIntent.class,"Channel_Id");
    String Init_Tab_Position = IntentKeyFactory.create(FireFlyIntent.class,"Init_Tab_Position");
    String Content_Type = IntentKeyFactory.create(FireFlyIntent.class,"Content_Type");



}
