/*
 * Intent extra keys for organization screens, each built by IntentKeyFactory.create from this
 * interface's class and the key's name.
 */
package net.vellarex.club.commonorganization.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface OrganizationIntent {

    String Chamber_Name = IntentKeyFactory.create(OrganizationIntent.class, "Chamber_Name");
    String Chamber_Ckey = IntentKeyFactory.create(OrganizationIntent.class, "Chamber_Ckey");
    String Post_Id = IntentKeyFactory.create(OrganizationIntent.class, "Post_Id");
    String Member_View_Type = IntentKeyFactory.create(OrganizationIntent.class, "Member_View_Type");
}
