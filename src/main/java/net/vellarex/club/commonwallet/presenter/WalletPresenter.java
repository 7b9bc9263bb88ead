/*
 * Exposes the wallet, bank-card, reward, withdrawal and fee-mall network requests to the screens.
 * Every method builds one chain. It first calls CommonPresenter's get() with a WalletApis key,
 * then api() with the call made by WalletApi.get(), then start() with getCallback() wrapping the
 * caller's OnNetWorkCallback varargs. Results come back only through those callbacks, since every
 * method returns void. The class has no fields, and arguments go to WalletApi as given, with no
 * checks here.
 */
package net.vellarex.club.commonwallet.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonwallet.data.WalletApis;
import net.vellarex.club.commonwallet.reqeust.WalletAddBancRequest;
import net.vellarex.club.commonwallet.reqeust.WalletWithdrawalRecordApplyRequest;
import net.vellarex.club.commonwallet.utils.WalletApi;

/**
 * @Description 钱包业务展位层
 */
public class WalletPresenter extends CommonPresenter<CommonBindInfo> {


    /**
     * Takes a WalletAddBancRequest built by either constructor; with the four-argument one, id
     * stays null.
     */
    public void addBankCard(WalletAddBancRequest bean, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Add_Bank_Card)
                .api(WalletApi.get().addBankCard(bean))
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Takes no card id, unlike setDefaultBankCard, so the request names no card.
     */
    public void defaultBankCard(OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Default_Bank_Card)
                .api(WalletApi.get().defaultBankCard())
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Uses the same request type as addBankCard but runs under the Edit_Bank_Card key, so the
     * callbacks receive it as a separate request.
     */
    public void editBankCard(WalletAddBancRequest bean, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Edit_Bank_Card)
                .api(WalletApi.get().editBankCard(bean))
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * The id is passed straight to WalletApi; a null or empty id is not checked here.
     */
    public void bankCardInfo(String id, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Bank_Card_Info)
                .api(WalletApi.get().bankCardInfo(id))
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Takes no paging arguments, unlike rewardRecordList and withdrawalRecordList.
     */
    public void bankCardList(OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Bank_Card_List)
                .api(WalletApi.get().bankCardList())
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Both the method and its key keep the Delet spelling, and callers must use them as written.
     */
    public void deletBankCard(String id, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Delet_Bank_Card)
                .api(WalletApi.get().deletBankCard(id))
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Only this method calls takeData, which attaches the caller's tag to the request before
     * start(); the other methods attach nothing.
     */
    public void setDefaultBankCard(String id, Object tag, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Set_Default_Bank_Card)
                .api(WalletApi.get().setDefaultBankCard(id))
                .takeData(tag)
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * The month string goes to WalletApi unchanged; no format is parsed or checked here.
     */
    public void rewardRecordInfo(String month, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Reward_Record_Info)
                .api(WalletApi.get().rewardRecordInfo(month))
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * pageNum and pageSize are boxed Integer, so a null can reach WalletApi; walletFlowingWater
     * takes int instead.
     */
    public void rewardRecordList(String month, Integer pageNum, Integer pageSize, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Reward_Record_List)
                .api(WalletApi.get().rewardRecordList(month, pageNum, pageSize))
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * The request holds the card id and amount as strings, set only by
     * WalletWithdrawalRecordApplyRequest's constructor.
     */
    public void withdrawalRecordApply(WalletWithdrawalRecordApplyRequest bean, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Withdrawal_Record_Apply)
                .api(WalletApi.get().withdrawalRecordApply(bean))
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Paging uses boxed Integer, as in rewardRecordList, so null is passed through unchanged.
     */
    public void withdrawalRecordList(Integer pageNum, Integer pageSize, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Withdrawal_Record_List)
                .api(WalletApi.get().withdrawalRecordList(pageNum, pageSize))
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Takes no arguments and runs under the Withdrawal_Record_Wallet key.
     */
    public void withdrawalRecordWallet(OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Withdrawal_Record_Wallet)
                .api(WalletApi.get().withdrawalRecordWallet())
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * The method is named authSin while its key is Auth_Sing; both spellings stand and must be
     * used as written.
     */
    public void authSin(OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Auth_Sing)
                .api(WalletApi.get().authSin())
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Takes no arguments; the request is identified only by the Wallet_Get_By_LoginUser key.
     */
    public void walletGetByLoginUser(OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Wallet_Get_By_LoginUser)
                .api(WalletApi.get().walletGetByLoginUser())
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Paging here uses primitive int, so callers cannot pass null, unlike rewardRecordList.
     */
    public void walletFlowingWater(String month, int pageNum, int pageSize, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Wallet_Flowing_Water)
                .api(WalletApi.get().walletFlowingWater(month, pageNum, pageSize))
                .start(getCallback(onNetWorkCallbacks));
    }

    /**
     * Only the month string is sent for the statistics request.
     */
    public void walletMonthStatistics(String month, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Wallet_Month_Statistics)
                .api(WalletApi.get().walletMonthStatistics(month))
                .start(getCallback(onNetWorkCallbacks));
    }

    // 获取砍价二期专区状态
    public void getFeeMallStatus(OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Get_Fee_Mall_Status)
                .api(WalletApi.get().getFeeMallStatus())
                .start(getCallback(onNetWorkCallbacks));
    }

    // 获取砍价二期货款
    public void getFeeMallMyIncome(String type, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Get_Fee_Mall_My_Income)
                .api(WalletApi.get().getFeeMallMyIncome(type))
                .start(getCallback(onNetWorkCallbacks));
    }

    // 获取砍价二期提现
    public void getFeeMallWithdraw(OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Get_Fee_Mall_Withdraw)
                .api(WalletApi.get().getFeeMallWithdraw())
                .start(getCallback(onNetWorkCallbacks));
    }

    // 获取砍价二我的货款记录列表
    public void getFeeMallMyIncomeList(String status,String type,int pageNum,int pageSize, OnNetWorkCallback... onNetWorkCallbacks) {
        get(WalletApis.Get_Fee_Mall_My_Income_List)
                .api(WalletApi.get().getFeeMallMyIncomeList(status,type,pageNum,pageSize))
                .start(getCallback(onNetWorkCallbacks));
    }

    // 我的货款-手续费规则说明
    public void getMyIncomeFeeRules(OnNetWorkCallback... onNetWorkCallbacks)  {
        get(WalletApis.Get_My_Income_Fee_Rules)
                .api(WalletApi.get().getMyIncomeFeeRules())
                .start(getCallback(onNetWorkCallbacks));
    }
}
