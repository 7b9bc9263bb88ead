/*
 * Declares the wallet HTTP endpoints as a Retrofit interface, covering bank cards, authorization
 * info, reward records, withdrawals, wallet balance and flow, and the fee-mall earnings queries.
 * Each method returns a Flowable wrapping YshResponse, and with Retrofit's RxJava adapter the
 * request is only sent once something subscribes. Paths have no leading slash, so Retrofit appends
 * them to the base URL's path. Query values that are null are left out of the URL, while primitive
 * int values are always sent.
 */
package net.vellarex.club.commonwallet.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonwallet.bean.MyWalletBean;
import net.vellarex.club.commonwallet.bean.WalletAuthInfo;
import net.vellarex.club.commonwallet.bean.WalletBankInfo;
import net.vellarex.club.commonwallet.bean.WalletFeeMallMyIncomeInfo;
import net.vellarex.club.commonwallet.bean.WalletFeeMallStatusInfo;
import net.vellarex.club.commonwallet.bean.WalletFlowingWaterBean;
import net.vellarex.club.commonwallet.bean.WalletInfo;
import net.vellarex.club.commonwallet.bean.WalletMallMyIncomeInfo;
import net.vellarex.club.commonwallet.bean.WalletMonthStatisticsBean;
import net.vellarex.club.commonwallet.bean.WalletRewardRecordInfo;
import net.vellarex.club.commonwallet.bean.WalletRewardRecordListInfo;
import net.vellarex.club.commonwallet.bean.WithdrawalRecordListInfo;
import net.vellarex.club.commonwallet.reqeust.WalletAddBancRequest;
import net.vellarex.club.commonwallet.reqeust.WalletWithdrawalRecordApplyRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface WalletApiService {

    @GET("api/ecwechat/ysh-bank-card/list")
    Flowable<YshResponse<List<WalletBankInfo>>> bankCardList();

    @GET("api/ecwechat/ysh-bank-card/default")
    Flowable<YshResponse<WalletBankInfo>> defaultBankCard();

    /**
     * The write calls declare a raw YshResponse, so any data in the body comes back untyped and
     * callers only get the response wrapper.
     */
    @POST("api/ecwechat/ysh-bank-card/add")
    Flowable<YshResponse> addBankCard(@Body WalletAddBancRequest addBancRequest);

    @PUT("api/ecwechat/ysh-bank-card/edit")
    Flowable<YshResponse> editBankCard(@Body WalletAddBancRequest addBancRequest);

    /**
     * The card id goes in the query string, not a body, and set-default, logical-delete and info
     * all use the same id parameter name.
     */
    @PUT("api/ecwechat/ysh-bank-card/set-default")
    Flowable<YshResponse> setDefaultBankCard(@Query("id") String id);

    @DELETE("api/ecwechat/ysh-bank-card/logical-delete")
    Flowable<YshResponse> deletBankCard(@Query("id") String id);

    @GET("api/ecwechat/ysh-bank-card/info")
    Flowable<YshResponse<WalletBankInfo>> bankCardInfo(@Query("id") String id);

    @GET("api/ecwechat/authSign/user/base")
    Flowable<YshResponse<WalletAuthInfo>> authSin();


    @GET("api/ecwechat/reward-record/info")
    Flowable<YshResponse<WalletRewardRecordInfo>> rewardRecordInfo(@Query("month") String month);

    /**
     * page and pageSize are boxed Integers, so passing null leaves that parameter out of the
     * request entirely.
     */
    @GET("api/ecwechat/reward-record/list")
    Flowable<YshResponse<WalletRewardRecordListInfo>> rewardRecordList(
            @Query("month") String month, @Query("page") Integer page,
            @Query("pageSize") Integer pageSize);


    @GET("api/ecwechat/withdrawal-record/list")
    Flowable<YshResponse<WithdrawalRecordListInfo>> withdrawalRecordList(
            @Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @GET("api/ecwechat/withdrawal-record/wallet")
    Flowable<YshResponse<WalletInfo>> withdrawalRecordWallet();

    /**
     * The request object is serialized into the body by whatever converter the Retrofit instance
     * was built with.
     */
    @POST("api/ecwechat/withdrawal-record/apply")
    Flowable<YshResponse> withdrawalRecordApply(
            @Body WalletWithdrawalRecordApplyRequest walletWithdrawalRecordApplyRequest);

    @GET("api/ecwechat/ec/user/wallet/get/byLoginUser")
    Flowable<YshResponse<MyWalletBean>> walletGetByLoginUser();


    /**
     * Unlike rewardRecordList, page and pageSize here are primitive ints, so both are always sent
     * and null cannot be passed.
     */
    @GET("api/ecwechat/ec/user/wallet/flowingWater")
    Flowable<YshResponse<WalletFlowingWaterBean>> walletFlowingWater(
            @Query("month") String month, @Query("page") int page,
            @Query("pageSize") int pageSize);

    @GET("api/ecwechat/ec/user/wallet/month/statistics")
    Flowable<YshResponse<WalletMonthStatisticsBean>> walletMonthStatistics(
            @Query("month") String month);

    @GET("api/ecwechat/mfOpenShop/queryUserIsOpenShop")
    Flowable<YshResponse<WalletFeeMallStatusInfo>> getFeeMallStatus();

    /**
     * The withdrawable amount arrives as a String payload, not a number, so callers must parse it
     * themselves.
     */
    @GET("api/ecwechat/mfOpenShop/queryUserCanWithdrawMoney")
    Flowable<YshResponse<String>> getFeeMallWithdraw();


    @GET("api/ecwechat/mfOpenShop/queryUserEarnings")
    Flowable<YshResponse<WalletFeeMallMyIncomeInfo>> getFeeMallMyIncome(@Query("type") String type);

    /**
     * This list names its page parameter pageNum, unlike the page parameter of the other paged
     * calls, so a shared paging helper would have to map the name.
     */
    @GET("api/ecwechat/mfOpenShop/listEarningsBill")
    Flowable<YshResponse<WalletMallMyIncomeInfo>> getFeeMallMyIncomeList(@Query("status") String status,@Query("type") String type,@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("api/ecwechat/mfOpenShop/get/rule")
    Flowable<YshResponse<String>> getMyIncomeFeeRules();

}
