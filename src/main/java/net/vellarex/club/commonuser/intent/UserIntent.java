/*
 * Keys for extras passed between user screens. Each key comes from IntentKeyFactory.create with
 * this interface's class and the key's own name.
 */
package net.vellarex.club.commonuser.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * <p>
 * Intent中传递的key
 */

public interface UserIntent {
    /**
     * 简介编辑接口传递--进入编辑页的源文案
     */
    String EditContent = IntentKeyFactory.create(UserIntent.class, "EditContent");
    /**
     * The value types for these keys are not declared here, so sender and receiver must agree on
     * each type.
     */
    String EditHint=IntentKeyFactory.create(UserIntent.class, "EditHint");
    String EditTitle=IntentKeyFactory.create(UserIntent.class, "EditTitle");
    String EditLength=IntentKeyFactory.create(UserIntent.class, "EditLength");
    String EditUIShowDelete=IntentKeyFactory.create(UserIntent.class, "EditUIShowDelete");
    /**
     * Chamber keys for the selected chamber's key and title.
     */
    String ChamberCkey= IntentKeyFactory.create(UserIntent.class, "ChamberCkey");
    String ChamberTitle= IntentKeyFactory.create(UserIntent.class, "ChamberTitle");
    /**
     * Identifies which user a screen is about.
     */
    String User_Id = IntentKeyFactory.create(UserIntent.class, "User_Id");
    String Edit_User_Introduce= IntentKeyFactory.create(UserIntent.class, "Edit_User_Introduce");
    /**
     *供求Id
     */
    String Id = IntentKeyFactory.create(UserIntent.class, "Id");

    /**
     *是否是编辑
     */
    String Is_Edit = IntentKeyFactory.create(UserIntent.class, "Is_Edit");

    /**
     *是否是头像设置页
     */
    String Is_First = IntentKeyFactory.create(UserIntent.class, "Is_First");
}
