/*
 * Declares the string keys that label wallet network requests. WalletPresenter passes one of them
 * to get() for each call.
 */
package net.vellarex.club.commonwallet.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface WalletApis {
    /**
     * Each of these plain constants has its own name as its value. The key matches the presenter
     * method that uses it, kept in spellings such as Delet and Sing.
     */
    String Wallet_Get_By_LoginUser = "Wallet_Get_By_LoginUser";
    String Wallet_Flowing_Water = "Wallet_Flowing_Water";
    String Wallet_Month_Statistics = "Wallet_Month_Statistics";
    String Add_Bank_Card = "Add_Bank_Card";
    String Default_Bank_Card = "Default_Bank_Card";
    String Edit_Bank_Card = "Edit_Bank_Card";
    String Bank_Card_Info = "Bank_Card_Info";
    String Bank_Card_List = "Bank_Card_List";
    String Delet_Bank_Card = "Delet_Bank_Card";
    String Set_Default_Bank_Card = "Set_Default_Bank_Card";
    String Reward_Record_Info = "Reward_Record_Info";
    String Reward_Record_List = "Reward_Record_List";
    String Withdrawal_Record_Apply = "Withdrawal_Record_Apply";
    String Withdrawal_Record_List = "Withdrawal_Record_List";
    String Withdrawal_Record_Wallet = "Withdrawal_Record_Wallet";
    String Auth_Sing = "Auth_Sing";

    /**
     * From here on the keys are built by NetWorkApiFactory.create from this interface and a name,
     * not written as literals. Only the fee-mall and fee-rule calls in WalletPresenter use them.
     */
    String Get_Fee_Mall_Status = NetWorkApiFactory.create(WalletApis.class, "Get_Fee_Mall_Status");
    String Get_Fee_Mall_My_Income = NetWorkApiFactory.create(WalletApis.class, "Get_Fee_Mall_My_Income");
    String Get_Fee_Mall_Withdraw = NetWorkApiFactory.create(WalletApis.class, "Get_Fee_Mall_Withdraw");
    String Get_Fee_Mall_My_Income_List = NetWorkApiFactory.create(WalletApis.class, "Get_Fee_Mall_My_Income_List");
    String Get_My_Income_Fee_Rules = NetWorkApiFactory.create(WalletApis.class, "Get_My_Income_Fee_Rules");
}
