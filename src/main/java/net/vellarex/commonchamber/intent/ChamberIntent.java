/*
 * Declares the intent keys used when routing between chamber screens, each built once by
 * IntentKeyFactory from this interface and a name.
 */
package net.vellarex.commonchamber.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface ChamberIntent {
    /**
     * Interface fields are implicitly public static final, so each key is computed once when
     * ChamberIntent initializes; ChamberRouteUtil stores the list sign under this one.
     */
    static final String Type_Chamber = IntentKeyFactory.create(ChamberIntent.class, "Type_Chamber");
    static final String Type_Location = IntentKeyFactory.create(ChamberIntent.class, "Type_Location");
    /**
     * ChamberRouteUtil fills this, Chamber_CKey, Chamber_Name and Label_Id from a ChamberInfo when
     * opening the home page; its other routes take keys from ChamberIntents instead.
     */
    static final String Chamber_ID = IntentKeyFactory.create(ChamberIntent.class, "Chamber_ID");
    static final String Chamber_CKey = IntentKeyFactory.create(ChamberIntent.class, "Chamber_CKey");
    static final String Content_Column_Id = IntentKeyFactory.create(ChamberIntent.class, "Content_Column_Id");
    static final String Chamber_Member_Id = IntentKeyFactory.create(ChamberIntent.class, "Chamber_Member_Id");
    static final String Chamber_Department_Id = IntentKeyFactory.create(ChamberIntent.class, "Chamber_Department_Id");
    static final String Chamber_Name = IntentKeyFactory.create(ChamberIntent.class, "Chamber_Name");
    static final String Chamber_Join_Status = IntentKeyFactory.create(ChamberIntent.class, "Chamber_Join_Status");
    static final String Chamber_Tab_Position = IntentKeyFactory.create(ChamberIntent.class, "Chamber_Tab_Position");
    static final String Join_Status = IntentKeyFactory.create(ChamberIntent.class, "Join_Status");
    static final String Is_Home = IntentKeyFactory.create(ChamberIntent.class, "Is_Home");
    static final String FromAgreement = IntentKeyFactory.create(ChamberIntent.class, "FromAgreement");
    static final String Agreement_Id = IntentKeyFactory.create(ChamberIntent.class, "Agreement_Id");
    static final String Agreement_Title = IntentKeyFactory.create(ChamberIntent.class, "Agreement_Title");
    static final String Label_Id = IntentKeyFactory.create(ChamberIntent.class, "Label_Id");
}
