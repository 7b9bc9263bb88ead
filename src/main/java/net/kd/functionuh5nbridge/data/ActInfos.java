/*
 * Pairs action ids from ActIds with names from ActNames as prebuilt ActInfo constants, and keeps a
 * static registry of ActInfo keyed by id. At class load only UnRegister is put in the registry.
 * Any other constant, including the ones built here, can be found through contain and get only
 * after it has been passed to add.
 */
package net.kd.functionuh5nbridge.data;

import java.util.HashMap;

import net.kd.modeluh5nbridge.bean.ActInfo;

public class ActInfos {
    public static final ActInfo UnRegister = ActInfo.build(ActIds.UnRegister, "");
    public static final ActInfo Init_UH5N_Bridge = ActInfo.build(ActIds.Init_UH5N_Bridge, ActNames.Init.Init_UH5NBridge);

    public static final ActInfo Get_Token = ActInfo.build(ActIds.Get_Token, ActNames.Account.Get_Token);
    public static final ActInfo Set_Token = ActInfo.build(ActIds.Set_Token, ActNames.Account.Set_Token);
    public static final ActInfo Success_Cancel_Account = ActInfo.build(ActIds.Success_Cancel_Account, ActNames.Account.Success_Cancel_Account);
    public static final ActInfo Go_Login_Page = ActInfo.build(ActIds.Go_Login_Page, ActNames.Account.Go_Login_Page);
    public static final ActInfo Bind_Third_Party_Account = ActInfo.build(ActIds.Bind_Third_Party_Account, ActNames.Account.Bind_Third_Party_Account);

    public static final ActInfo Show_Share_Dialog = ActInfo.build(ActIds.Show_Share_Dialog, ActNames.Share.Show_Share_Dialog);

    public static final ActInfo Go_Back_Page = ActInfo.build(ActIds.Go_Back_Page, ActNames.PageControl.Go_Back_Page);

    /**
     * Public and mutable, and get returns null for an id that was never added.
     */
    public static final HashMap<String, ActInfo> map = new HashMap<>();

    static {
        map.put(UnRegister.id, UnRegister);
    }

    /**
     * Adding a second ActInfo with an id already present replaces the earlier one.
     */
    public static void add(ActInfo actInfo) {
        map.put(actInfo.id, actInfo);
    }

    public static boolean contain(String key) {
        return map.containsKey(key);
    }

    public static ActInfo get(String key) {
        return map.get(key);
    }
}
