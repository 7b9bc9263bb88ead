/*
 * Names the keys used to pass values between screens. Most keys are built by
 * IntentKeyFactory.create from this interface's class and a name. Theme_Id and Theme_Name are
 * plain literals, so each equals its own name.
 */
package net.vellarex.club.commonsdep.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface SDEPIntent {
    String Id = IntentKeyFactory.create(SDEPIntent.class, "Id");
    String Item = IntentKeyFactory.create(SDEPIntent.class, "Item");
    String Theme_Id = "Theme_Id";
    String Theme_Name = "Theme_Name";
    String Special_Id = IntentKeyFactory.create(SDEPIntent.class, "Special_Id");
    String thematicId = IntentKeyFactory.create(SDEPIntent.class, "thematicId");
    String Special_Detail = IntentKeyFactory.create(SDEPIntent.class, "Special_Detail");
    String United_Meeting_Introduction = IntentKeyFactory.create(SDEPIntent.class, "United_Meeting_Introduction");
    String Special_Guest_Label_Id = IntentKeyFactory.create(SDEPIntent.class, "Special_Guest_Label_Id");
    String Special_Detail_Title = IntentKeyFactory.create(SDEPIntent.class, "Special_Detail_Title");
}
