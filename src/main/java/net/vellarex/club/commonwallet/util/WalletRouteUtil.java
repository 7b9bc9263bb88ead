/*
 * Static helpers that open wallet screens through RouteManager. Each one builds a map of extras
 * keyed by WalletIntent constants, then calls RouteManager.start with a hard-coded route path and
 * the caller's Context, and the overloads that take requestCode forward it as well. The target
 * screens read the extras back by the same keys, so a key or path changed here must also change
 * where the route is declared and read.
 */
package net.vellarex.club.commonwallet.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonwallet.bean.WalletFeeMallMyIncomeInfo;
import net.vellarex.club.commonwallet.intent.WalletIntent;

/**
 * 钱包相关页面跳转
 */
public class WalletRouteUtil {

    /**
     * 银行卡列表
     * @param context
     */
    public static void goWalletBankCardListActivity(Context context) {
        // The map stays empty, and it is still passed so this call uses the same start signature
        // as the others.
        Map<String, Object> parasMap = new HashMap<>();
        RouteManager.start("/net_vellarex_wallet/activity/WalletBankCardListActivity", parasMap, context);
    }


    /**
     * 跳转添加银行卡（新建）
     * @param context
     * @param requestCode
     */
    public static void goWalletAddBankCardActivity(Context context, int requestCode) {
        Map<String, Object> parasMap = new HashMap<>();
        // This route path is repeated in the edit overload below, so both strings must change
        // together if the path moves.
        RouteManager.start("/net_vellarex_wallet/activity/WalletAddBankCardActivity", parasMap, context, requestCode);
    }


    /**
     * 跳转添加银行卡（编辑）
     * @param context
     * @param bankCardId
     * @param requestCode
     */
    public static void goWalletAddBankCardActivity(Context context, boolean isEdit, String bankCardId, int requestCode) {
        Map<String, Object> parasMap = new HashMap<>();
        // Edit mode depends on this flag together with the card id. A null bankCardId is still put
        // into the map.
        parasMap.put(WalletIntent.Is_Edit_Bank_Card, isEdit);
        parasMap.put(WalletIntent.Bank_Card_Id, bankCardId);
        RouteManager.start("/net_vellarex_wallet/activity/WalletAddBankCardActivity", parasMap, context, requestCode);
    }


    /**
     * 跳转UkeAuth授权
     * @param context
     */
    public static void goWalletUkeAuthWebViewActivity(Context context, String idCard) {
        Map<String, Object> parasMap = new HashMap<>();
        // idCard is stored under the DocumentNumber key, and a null idCard is put in as it is.
        parasMap.put(WalletIntent.DocumentNumber, idCard);
        RouteManager.start("/net_vellarex_wallet/activity/WalletUkeAuthWebViewActivity", parasMap, context);
    }


    /**
     * 跳转UkeAuth授权
     * @param context
     */
    public static void goWalletUkeAuthWebViewActivity(Context context, int requestCode) {
        // This uses the same path as the document-number overload above, but it sends no extras
        // and only adds requestCode.
        RouteManager.start("/net_vellarex_wallet/activity/WalletUkeAuthWebViewActivity", new HashMap(), context, requestCode);
    }


    /**
     * 我的悬赏
     * @param context
     */
    public static void goWalletMyRewardActivity(Context context){
        RouteManager.start("/net_vellarex_wallet/activity/WalletMyRewardActivity", new HashMap(), context);
    }


    /**
     * 悬赏收益详情
     * @param context
     */
    public static void goWalletRewardDetailsActivity(Context context, String month){
        Map<String, Object> parasMap = new HashMap<>();
        // The month argument is stored under the Min_Month key, so the details screen must read
        // Min_Month and not a key named month.
        parasMap.put(WalletIntent.Min_Month, month);
        RouteManager.start("/net_vellarex_wallet/activity/WalletRewardDetailsActivity", parasMap, context);
    }


    /**
     * 提现
     * @param context
     * @param requestCode
     */
    public static void goWalletWithdrawCashActivity(Context context, int requestCode){
        // There is no extras map here, unlike the balance overload below, so the target screen
        // receives no Balance value.
        RouteManager.start("/net_vellarex_wallet/activity/WalletWithdrawCashActivity", context, requestCode);
    }



    /**
     * 提现
     * @param context
     * @param balance
     * @param requestCode
     */
    public static void goWalletWithdrawCashActivity(Context context, String balance, int requestCode){
        Map<String, Object> parasMap = new HashMap<>();
        // balance is passed as the String the caller holds, with no parsing or formatting here.
        parasMap.put(WalletIntent.Balance, balance);
        RouteManager.start("/net_vellarex_wallet/activity/WalletWithdrawCashActivity", parasMap, context, requestCode);
    }


    /**
     * 提现记录
     * @param context
     */
    public static void goWalletWithdrawalRecordActivity(Context context){
        RouteManager.start("/net_vellarex_wallet/activity/WalletWithdrawalRecordActivity", new HashMap(), context);
    }


    /**
     * 我的收入列表
     * @param context
     */
    public static void goMyIncome(Context context, WalletFeeMallMyIncomeInfo walletFeeMallMyIncomeInfo){
        // The map is sized for one entry because only the income info object is put in it.
        Map<String, Object> parasMap = new HashMap<>(1);
        parasMap.put(WalletIntent.Item, walletFeeMallMyIncomeInfo);
        RouteManager.start("/net_vellarex_wallet/activity/WalletMyIncomeActivity", parasMap, context);
    }

    /**
     * 收益费用规则
     * @param context
     */
    public static void goMyIncomeFeeRules(Context context){
        // This uses the start overload without a map, so no extras are sent.
        RouteManager.start("/net_vellarex_wallet/activity/WalletMyIncomeFeeRulesActivity",context);
    }


    /**
     * 总收益界面
     * @param context
     */
    public static void goWalletTotalIncomeActivity(Context context){
        RouteManager.start("/net_vellarex_wallet/activity/WalletTotalIncomeActivity", new HashMap(), context);
    }


    /**
     * 钱包详情
     * @param context
     */
    public static void goWalletMyWalletActivity(Context context){
        RouteManager.start("/net_vellarex_wallet/activity/WalletMyWalletActivity", new HashMap(), context);
    }


}
