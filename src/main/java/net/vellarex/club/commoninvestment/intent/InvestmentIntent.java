/*
 * Holds the keys for extras passed between investment screens. These cover activity and
 * information ids, detail, activity and replace-apply flags, a file position, a theme id and
 * apply-reject data.
 */
package net.vellarex.club.commoninvestment.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * Each key comes from IntentKeyFactory with this interface's class and its own name. Sender and
 * receiver must both use the constant, not a hand-typed string.
 */
public interface InvestmentIntent {
    String Invite_Investment_Activity_Id = IntentKeyFactory.create(InvestmentIntent.class, "Invite_Investment_Activity_Id");

    String Is_Details = IntentKeyFactory.create(InvestmentIntent.class, "Is_Details");

    String Item = IntentKeyFactory.create(InvestmentIntent.class, "Item");

    String Invite_Investment_Information_Id = IntentKeyFactory.create(InvestmentIntent.class, "Invite_Investment_Information_Id");

    String Is_Activity = IntentKeyFactory.create(InvestmentIntent.class, "Is_Activity");

    String Is_Provisional_Registration = IntentKeyFactory.create(InvestmentIntent.class, "Is_Provisional_Registration");

    String File_Position = IntentKeyFactory.create(InvestmentIntent.class, "File_Position");

    String Is_Replace_Apply = IntentKeyFactory.create(InvestmentIntent.class, "Is_Replace_Apply");

    String Theme_Id = IntentKeyFactory.create(InvestmentIntent.class, "Theme_Id");

    String Activity_Apply_Reject = IntentKeyFactory.create(InvestmentIntent.class, "Activity_Apply_Reject");

    String Activity_Apply_Id = IntentKeyFactory.create(InvestmentIntent.class, "Activity_Apply_Id");
}
