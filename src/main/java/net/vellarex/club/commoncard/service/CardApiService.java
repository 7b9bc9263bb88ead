package net.vellarex.club.commoncard.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commoncard.bean.CardAcceptLabelInfo;
import net.vellarex.club.commoncard.bean.CardChamberInfo;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardFavoritesInfo;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;
import net.vellarex.club.commoncard.bean.CardIdentityInfo;
import net.vellarex.club.commoncard.bean.CardImpressionLabelInfo;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;
import net.vellarex.club.commoncard.bean.CardInfo;
import net.vellarex.club.commoncard.bean.CardReceiveInfo;
import net.vellarex.club.commoncard.bean.CardRequestShowPhoneNumberInfo;
import net.vellarex.club.commoncard.bean.CardSaveInfo;
import net.vellarex.club.commoncard.bean.CardShowChamberInfo;
import net.vellarex.club.commoncard.bean.CardSupplyDemandInfo;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisInfo;
import net.vellarex.club.commoncard.bean.CardVisitorDataInfo;
import net.vellarex.club.commoncard.bean.CardVisitorUserInfo;
import net.vellarex.club.commoncard.bean.CardWechatInfo;
import net.vellarex.club.commoncard.bean.EditCardShowStatueInfo;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commoncard.bean.SaveChamberListInfo;
import net.vellarex.club.commoncard.bean.UserPhoneDTOInfo;
import net.vellarex.club.commoncard.request.CardAcceptLabelRequest;
import net.vellarex.club.commoncard.request.CardAddressDisplayStateRequest;
import net.vellarex.club.commoncard.request.CardAddressRequest;
import net.vellarex.club.commoncard.request.CardBaseInfoRequest;
import net.vellarex.club.commoncard.request.CardDeleteBusinessCardsRequest;
import net.vellarex.club.commoncard.request.CardSaveCardLabelRequest;
import net.vellarex.club.commoncard.request.CardSaveLabelRequest;
import net.vellarex.club.commoncard.request.CardSavePhoneRequest;
import net.vellarex.club.commoncard.request.CardShowIdentityRequest;
import net.vellarex.club.commoncard.request.CardSortInfo;
import net.vellarex.club.commoncard.request.CardSubmitBusinessCardsRequest;
import net.vellarex.club.commoncard.request.CardUpdateInfoRequest;
import net.vellarex.club.commoncard.request.ReturnCardRequest;
import net.vellarex.club.commoncard.request.SaveCardPhone;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 功能描述：名片能力开放输出接口类
 */

public interface CardApiService {

    /**
     * 发名片接口
     *
     * @param submitInfo {@link CardSubmitBusinessCardsRequest}
     * @return {@link YshResponse}
     */
    @POST("api/ecwechat/v1.0/cardSend/send")
    Flowable<YshResponse<String>> postSubmitBusinessCard(@Body CardSubmitBusinessCardsRequest submitInfo);

    /**
     * 退名片
     *
     * @param request {@link ReturnCardRequest}
     * @return {@link YshResponse}
     */
    @POST("api/ecwechat/v1.0/card/back-pass")
    Flowable<YshResponse> postReturnCard(@Body ReturnCardRequest request);

    /**
     * 收到名片更新状态接口<br/>
     *
     * @param updateCardInfo {@link CardUpdateInfoRequest}<br/>
     * @return {@link YshResponse}<br/>
     */
    @POST("api/ecwechat/v1.0/card/updateCardInfoShow")
    Flowable<YshResponse> postUpdateCardInfo(@Body CardUpdateInfoRequest updateCardInfo);

    /**
     * 更新名片信息
     *
     * @param updateCardInfo {@link CardUpdateInfoRequest}
     * @return {@link YshResponse}
     */
    @POST("api/ecwechat/v1.0/card/updateCardInfo")
    Flowable<YshResponse> updateCardInfo(@Body CardUpdateInfoRequest updateCardInfo);

    /**
     * 收到名片<br/>编辑名片修改信息<br/>
     *
     * @param id   名片ID
     * @param json 名片展示类型
     * @return {@link YshResponse}
     */
    @PUT("api/ecwechat/v1.0/card/updateCardShowType/{cardId}")

    Flowable<YshResponse> updateCardShowType(@Path("cardId") String id, @Body EditCardShowStatueInfo.UpdateCardShowTypeVO json);

    /**
     * 创建名片
     *
     * @param saveCardInfo <br />
     *                     {@link CardSaveInfo}
     * @return <br />
     * {@link YshResponse}
     */
    @POST("api/ecwechat/v1.0/card/saveCard")
    Flowable<YshResponse> saveCard(@Body CardSaveInfo saveCardInfo);

    /**
     * 获取名片列表<br />
     *
     * @return {@link CardDetailsInfo} 列表
     */
    @GET("api/ecwechat/v1.0/card/getCardList")
    Flowable<YshResponse<List<CardDetailsInfo>>> getCardList();


    /**
     * 设置默认名片<br />
     *
     * @param cardId 名片id
     * @return {@link CardDetailsInfo} 列表
     */
    @PUT("api/ecwechat/v1.0/card/setCardDefault")
    @FormUrlEncoded
    Flowable<YshResponse<List<CardDetailsInfo>>> setCardDefault(@Field("cardId") String cardId);

    /**
     * 名片排序
     *
     * @param sortInfo {@link CardSortInfo}
     * @return {@link YshResponse}
     */
    @POST("api/ecwechat/v1.0/card/sort")
    Flowable<YshResponse> setCardInformationListSort(@Body CardSortInfo sortInfo);

    /**
     * 收藏名片详情<br />
     *
     * @param page     接口分页查询当前第几页
     * @param pageSize 接口分页查询每页显示多少条数据
     * @return {@link CardFavoritesInfo}
     */
    @GET("api/ecwechat/v1.0/cardCollect/getCardCollectList")
    Flowable<YshResponse<CardFavoritesInfo>> getCardCollectList(@Query("pageNum") int page, @Query("pageSize") int pageSize);

    /**
     * 社交收藏名片详情<br />
     *
     * @param page     接口分页查询当前第几页
     * @param pageSize 接口分页查询每页显示多少条数据
     * @return {@link CardInfo}
     */
    @GET("api/ecwechat/v1.0/cardCollect/getCardCollectListNew")
    Flowable<YshResponse<CardInfo>> getFavoritesListSocial(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 政务要素收藏名片详情<br />
     *
     * @param page     接口分页查询当前第几页
     * @param pageSize 接口分页查询每页显示多少条数据
     * @return {@link CardInfo}
     */
    @GET("api/government/invesCollect/getCollectList")
    Flowable<YshResponse<CardInfo>> getFavoritesListGovernment(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 通过名称进行模糊查询<br />
     *
     * @param name     查询名片名称
     * @param page     查询第几页数据
     * @param pageSize 每页传输多少条数据
     * @return {@link CardInfo}
     */
    @GET("api/ecwechat/v1.0/card/socialCardList")
    Flowable<YshResponse<CardInfo>> getSearchBusinessCardList(@Query("name") String name, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 收到的名片列表<br />
     *
     * @param pageindex 查询第几页数据
     * @param pagesize  每页传输多少条数据
     * @return {@link CardInfo}
     */
    @GET("api/ecwechat/v1.0/cardSend/receiveList")
    Flowable<YshResponse<CardInfo>> getReceiveList(@Query("pageNum") int pageindex, @Query("pageSize") int pagesize);

    /**
     * 投资圈收藏名片详情<br />
     *
     * @param page     查询第几页数据
     * @param pageSize 每页传输多少条数据
     * @return CardFavoritesInfo
     */
    @GET("api/government/invesCollect/getCollectList")
    Flowable<YshResponse<CardFavoritesInfo>> getCardInvestmentList(@Query("pageNum") int page, @Query("pageSize") int pageSize);

    /**
     * 是否相互加入联系人<br />
     *
     * @param targetUserId 查询用户id
     * @return Boolean
     */
    @GET("api/ecwechat/v1/contactRecord/saveFlag")
    Flowable<YshResponse<Boolean>> getSaveEachOtherContacts(@Query("targetUserId") String targetUserId);

    /**
     * 添加联系人<br />
     *
     * @param targetUserId 用户id；
     * @return {@link YshResponse}
     */
    @POST("api/ecwechat/v1/contactRecord/add")
    @FormUrlEncoded
    Flowable<YshResponse> postAddContacts(@Field("targetUserId") String targetUserId);

    /**
     * 通过分享事件获取名片二维码<br />
     *
     * @param cardId 编辑名片查询名片id
     * @return {@link String}
     */
    @GET("api/ecwechat/v1.0/card/get-share-picture")
    Flowable<YshResponse<String>> getCardShareImage(@Query("cardId") String cardId);

    /**
     * 获取所有名片模板
     */
    @GET("api/ecwechat/v1.0/cardSkin/getCardSkinList")
    Flowable<YshResponse<List<CardDetailsInfo.CardSkinVODTO>>> getCardSkinList();

    /**
     * 添加名片印象标签
     */
    @POST("api/ecwechat/v1.0/cardLabel/saveCardLabel")
    Flowable<YshResponse<CardImpressionLabelListInfo>> saveCardLabel(@Body CardSaveCardLabelRequest saveCardLabelRequest);

    /**
     * 获取名片印象标签(获取名片中展示的印象标签信息)
     */
    @GET("api/ecwechat/v1.0/card/getCardShowLabel")
    Flowable<YshResponse<List<CardImpressionLabelListInfo>>> getCardShowLabel(@Query("cardId") String cardId);

    /**
     * 保存印象标签信息
     */
    @PUT("api/ecwechat/v1.0/cardLabel/show")
    Flowable<YshResponse> putCardLabelList(@Body CardSaveLabelRequest cardSaveLabelRequest);

    /**
     * 删除自定义印象标签
     */
    @DELETE("api/ecwechat/v1.0/cardLabel/card/{cardId}")
    Flowable<YshResponse<CardImpressionLabelListInfo>> deleteCustomLabel(@Path("cardId") String cardId, @Query("labelId") String labelId);

    /**
     * 获取认同某个印象标签的用户名片（名片详情会被保护）
     */
    @GET("api/ecwechat/v1.0/cardLabel/getAcceptLabelUserList")
    Flowable<YshResponse<CardVisitorAnalysisInfo>> getAcceptLabelUserList(@Query("cardLabelId") String cardLabelId, @Query("pageNum") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 认同好友的印象标签
     */
    @POST("api/ecwechat/v1.0/cardLabel/acceptCardLabel")
    Flowable<YshResponse> postAcceptCardLabel(@Body CardAcceptLabelRequest acceptLabelRequest);

    /**
     * 取消认同好友显示的印象标签
     */
    @DELETE("api/ecwechat/v1.0/cardLabel/removeCardLabel/{id}")
    Flowable<YshResponse> removeCardLabel(@Path("id") String cardLabelId);

    /**
     * 关于印象标签-认同后返回
     */
    @GET("api/ecwechat/v1.0/cardLabel/getAcceptLabelInfo")
    Flowable<YshResponse<CardAcceptLabelInfo>> getAcceptLabelInfo(@Query("cardLabelId") String cardLabelId);

    /**
     * 分页获取印象标签
     */
    @GET("api/ecwechat/v1.0/cardLabel/getCardLabelLibraryList")
    Flowable<YshResponse<CardImpressionLabelInfo>> getCardLabelLibraryList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("cardId") String cardId, @Query("labelType") int labelType);

    /**
     * 分页获取印象标签
     */
    @GET("api/ecwechat/v1.0/cardLabel/getCardShowLabelList")
    Flowable<YshResponse<CardImpressionLabelInfo>> getImpressionLabelList(@Query("cardId") String cardId, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 通过不同频次获取名片访客列表
     *
     * @param cardId     名片ID
     * @param level      访客级别别(1:初级,2:中级,3:高级 )
     * @param interest   意向度 （1:无,2:意向 ）
     * @param pageNumber 当前页
     * @param pageSize   每页数据量
     */
    @GET("api/ecwechat/v1.0/cardVisitor/query/visitorAnalysisV1/{cardId}")
    Flowable<YshResponse<CardVisitorAnalysisInfo>> getCardVisitorAnalysisList(@Path("cardId") String cardId, @Query("frequency") int level, @Query("interest") int interest, @Query("pageNum") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 获取名片访客列表
     *
     * @param cardId     名片ID
     * @param pageNumber 当前页
     * @param pageSize   每页数据量
     */
    @GET("api/ecwechat/v1.0/cardVisitor/getCardVisitorList")
    Flowable<YshResponse<CardVisitorAnalysisInfo>> getCardVisitorList(@Query("cardId") String cardId, @Query("pageNum") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 根据用户ID获取名片访客用户信息
     *
     * @param visitorId  访客ID
     * @param pageNumber 当前页
     * @param pageSize   每页数据量
     */
    @GET("api/ecwechat/v1.0/cardVisitor/get/user/visitorBehaviorV1")
    Flowable<YshResponse<CardVisitorUserInfo>> getVisitorUserInfo(@Query("visitorId") String visitorId, @Query("pageNum") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 获取总访客数据信息
     */
    @GET("api/ecwechat/v1.0/cardVisitor/get/visitorDataInfo")
    Flowable<YshResponse<CardVisitorDataInfo>> getVisitorDataInfo(@Query("cardId") String cardId);

    /**
     * 获取总访客数据信息
     */
    @GET("api/ecwechat/v1.0/cardVisitor/get/visitorDataInfo")
    Flowable<YshResponse<CardVisitorDataInfo>> getVisitorDataInfo();

    /**
     * 储存并显示名片的电话号码
     */
    @POST("api/ecwechat/v1.0/cardPhone/save")
    Flowable<YshResponse> savePhoneNumberListForCard(@Body SaveCardPhone saveCardPhone);

    /**
     * 编辑名片显示的电话号码
     * 返回状态码
     */
    @PUT("api/ecwechat/v1.0/cardPhone/showCardPhone")
    Flowable<YshResponse> showCardPhoneNumber(@Body CardRequestShowPhoneNumberInfo cardRequestShowPhoneNumberInfo);

    /**
     * 编辑显示名片的电话号码
     */
    @GET("api/ecwechat/v1.0/cardPhone/list")
    Flowable<YshResponse<List<PhoneNumberInfo>>> getPhoneNumberListForCard(@Query("cardId") String cardID);

    /**
     * 删除名片的电话号码
     */
    @DELETE("api/ecwechat/v1.0/cardPhone/delete/{id}")
    Flowable<YshResponse> deletePhoneNumberListForCard(@Path("id") String id);

    /**
     * 编辑名片显示的电话号码排序
     */
    @GET("api/ecwechat/v1.0/cardPhone/sort")
    Flowable<YshResponse> sortCardPhoneNumberList(@Query("cardId") String cardId, @Query("sourceId") String sourceId, @Query("targetId") String targetId);

    /**
     * 微信好友信息列表
     */
    @GET("api/ecwechat/v1.0/card/getCardWxInfo")
    Flowable<YshResponse<List<CardWechatInfo>>> getCardWechatInfo(@Query("cardId") String cardId);

    /**
     * 保存微信信息
     */
    @POST("api/ecwechat/v1.0/card/saveCardWxInfo")
    Flowable<YshResponse> saveWechatInfo(@Body CardWechatInfo cardWechatInfo);

    /**
     * 获取微信名片
     */
    @GET("api/ecwechat/v1.0/card/getCardWxInfoById")
    Flowable<YshResponse> getWechatInfo(@Query("cardWxId") String cardWxId, @Query("cardId") String cardId);

    /**
     * 储存用户电话号码
     */
    @POST("api/ecwechat/v1.0/userPhone/save")
    Flowable<YshResponse> savePhoneNumberListForUserInfo(@Body CardSavePhoneRequest cardSavePhoneRequest);

    /**
     * 返回用户电话号码信息
     */
    @GET("api/ecwechat/v1.0/userPhone/list")
    Flowable<YshResponse<List<PhoneNumberInfo>>> getPhoneNumberListForUserInfo();

    /**
     * 修改用户电话号码
     */
    @PUT("api/ecwechat/v1.0/userPhone/edit/{id}")
    Flowable<YshResponse> modifyPhoneNumberListForUserInfo(@Path("id") String path, @Body UserPhoneDTOInfo UserPhoneDTOInfo);

    /**
     * 删除电话号码信息
     */
    @DELETE("api/ecwechat/v1.0/userPhone/delete/{id}")
    Flowable<YshResponse> deletePhoneNumberListForUserInfo(@Path("id") String id);

    /**
     * 删除地址信息
     */
    @DELETE("api/ecwechat/v1.0/userAddress/delete/{id}")
    Flowable<YshResponse> deleteUserAddress(@Path("id") String id);

    /**
     * 获取联系地址信息
     */
    @GET("api/ecwechat/v1.0/userAddress/list")
    Flowable<YshResponse<List<CardContactAddressInfo>>> getUserAddressList();

    /**
     * 保存联系地址信息
     */
    @POST("api/ecwechat/v1.0/userAddress/save")
    Flowable<YshResponse> postUserAddress(@Body CardAddressRequest postUserAddress);

    /**
     * 选中默认联系方式
     */
    @PUT(" api/ecwechat/v1.0/userAddress/selected/{id}")
    Flowable<YshResponse> putUserDefaultAddress(@Path("id") String id);

    /**
     * 修改联系地址信息
     */
    @PUT("api/ecwechat/v1.0/userAddress/edit/{id}")
    Flowable<YshResponse> putUserAddress(@Path("id") String id, @Body CardAddressRequest cardAddressRequest);

    /**
     * 获取用户所有身份
     */
    @GET("api/ecwechat/api/wechatAuth/user-identity/list")
    Flowable<YshResponse<List<CardIdentityDisplayListInfo>>> getCardUserIdentity();

    /**
     * 保存我的名片和显示指定身份
     */
    @PUT("api/ecwechat/v1.0/cardIdentity/showCardIdentity")
    Flowable<YshResponse> putShowCardIdentity(@Body CardShowIdentityRequest cardShowIdentityRequest);

    /**
     * 更换名片身份返回id
     */
    @PUT("api/ecwechat/v1.0/cardIdentity/showCardIdentity2")
    Flowable<YshResponse<String>> putModifyIdentity(@Body CardShowIdentityRequest cardShowIdentityRequest);

    /**
     * 名片身份列表
     */
    @GET("api/ecwechat/v1.0/cardIdentity/list2")
    Flowable<YshResponse<CardIdentityInfo>> getCardIdentityList(@Query("cardId") String cardId);

    /**
     * 身份选择组件数据 v1
     */
    @GET("api/ecwechat/api/wechat/user-identity/list")
    Flowable<YshResponse<List<CardIdentityDisplayListInfo>>> getIdentitySortList(@Query("userId") String userId);

    /**
     * 身份列表排序
     */
    @GET("api/ecwechat/v1.0/cardIdentity/sort2")
    Flowable<YshResponse<CardIdentityInfo>> getSortCardIdentityList(@Query("cardId") String cardId, @Query("sourceId") String sourceId, @Query("targetId") String targetId);

    /**
     * 获取我的名片
     */
    @GET("api/ecwechat/v1.0/card/getCardShowInfo")
    Flowable<YshResponse<CardDetailsInfo>> getCardDetail(@Query("cardId") String cardId);

    /**
     * 创意需求列表
     */
    @GET("api/ecwechat/wechat/demand/getMyDemandList")
    Flowable<YshResponse<CardSupplyDemandInfo>> getCardSupplyDemandList(@Query("userId") String userId, @Query("type") String type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 名片详情目标达成
     */
    @POST("api/ecwechat/v1.0/cardChamber/save")
    Flowable<YshResponse> saveChamberList(@Body SaveChamberListInfo saveChamberListInfo);

    /**
     * 获取名片展示目标达成
     */
    @GET("api/ecwechat/v1.0/card/getCardShowChambers")
    Flowable<YshResponse<List<CardChamberInfo>>> getCardChamberList(@Query("cardId") String cardId);

    /**
     * 获取编辑名片显示目标达成
     */
    @GET("api/ecwechat/v1.0/cardChamber/list")
    Flowable<YshResponse<List<CardShowChamberInfo>>> getEditCardChamberList(@Query("cardId") String cardId);

    /**
     * 获取联系地址列表
     */
    @GET("api/ecwechat/v1.0/cardAddress/list")
    Flowable<YshResponse<List<CardContactAddressInfo>>> getCardContactAddressList(@Query("cardId") String cardId);

    /**
     * 设置名片联系地址显示隐藏
     */
    @PUT("api/ecwechat/v1.0/cardAddress/showCardAddress")
    Flowable<YshResponse> putCardAddressDisplayState(@Body CardAddressDisplayStateRequest cardAddressDisplayStateRequest);

    /**
     * 删除地址
     */
    @DELETE("api/ecwechat/v1.0/cardAddress/delete/{id}")
    Flowable<YshResponse> deleteCardAddress(@Path("id") String id);

    /**
     * 地址排序
     */
    @PUT("api/ecwechat/v1.0/cardAddress/sort")
    @FormUrlEncoded
    Flowable<YshResponse> putCardAddressSort(@Field("cardId") String cardId, @Field("sourceId") String sourceId, @Field("targetId") String targetId);

    /**
     * 修改地址
     */
    @PUT("api/ecwechat/v1.0/cardAddress/edit/{id}")
    Flowable<YshResponse> putCardModifyAddress(@Path("id") String id, @Body CardAddressRequest cardAddressRequest);

    /**
     * 保存地址
     */
    @POST("api/ecwechat/v1.0/cardAddress/save")
    Flowable<YshResponse<String>> postSaveCardAddress(@Body CardAddressRequest cardAddressRequest);

    /**
     * 更新名片基本信息
     */
    @PUT("api/ecwechat/v1.0/card/updateCard/{id}")
    Flowable<YshResponse> updateCardInfo(@Path("id") String id, @Body CardBaseInfoRequest CardBaseInfoRequest);

    /**
     * 获取名片供需列表
     */
    @GET("api/ecwechat/v1.0/wechatAuth/cardBridge/cardDemandList")
    Flowable<YshResponse<List<CardSupplyDemandInfo.ListDTO>>> getCardSupplyDemandList(@Query("cardId") String cardId);

    /**
     * 获取名片供需列表，有分类的列表数据
     */
    @GET("api/ecwechat/v1.0/wechatAuth/cardBridge/cardDemandList/v1")
    Flowable<YshResponse<List<SupplyDemandRecommendListInfo>>> getCardSupplyDemandListV2(@Query("cardId") String cardId);

    /**
     * 获取名片动态
     */
    @GET("api/ecwechat/v1.0/wechatAuth/cardBridge/cardDynamicList")
    Flowable<YshResponse<List<DynamicDetailsInfo.ArticleDTO>>> getCardDynamicList(@Query("cardId") String cardId);

    /**
     * 获取用户缺省的联系地址
     */
    @GET("api/ecwechat/v1.0/userAddress/list")
    Flowable<YshResponse<List<CardUserAddressInfo>>> getCardUserAddress();

    /**
     * 获取访客分析
     *
     * @param interest   意向度
     * @param today      是否只查询今日
     * @param pageNumber 当前页
     * @param pageSize   每页数据量
     * @return Flowable<YshResponse<CardVisitorAnalysisInfo>>
     */
    @GET("api/ecwechat/v1.0/cardVisitor/query/allCard/visitorAnalysisV1")
    Flowable<YshResponse<CardVisitorAnalysisInfo>> getAllCardVisitorAnalysisList(@Query("interest") int interest, @Query("today") int today, @Query("pageNum") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 获取名片印象标签
     *
     * @param cardId 名片Id
     */
    @GET("api/ecwechat/v1.0/card/getCardShowLabel")
    Flowable<YshResponse<List<CardImpressionLabelListInfo>>> getCardImpressionTagList(@Query("cardId") String cardId);

    /**
     * 获取所有名片模板
     *
     * @return Flowable<YshResponse < List < CardDetailsInfo.CardSkinVODTO>>>
     */
    @GET("api/ecwechat/v1.0/cardSkin/getCardSkinList")
    Flowable<YshResponse<List<CardDetailsInfo.CardSkinVODTO>>> getCardTemplate();

    /**
     * 删除名片
     *
     * @param businessCardId 名片ID
     * @return Flowable<YshResponse>
     */
    @DELETE("api/ecwechat/v1.0/card/delete/{id}")
    Flowable<YshResponse> deleteBusinessCard(@Path("id") String businessCardId);


    /**
     * 批量删除名片
     *
     * @param deleteBusinessCard 批量删除名片请求
     * @return Flowable<YshResponse < String>>
     */
    @HTTP(path = "api/ecwechat/v1.0/card/deleteBatch", method = "DELETE", hasBody = true)
    Flowable<YshResponse<String>> deleteBusinessCards(@Body CardDeleteBusinessCardsRequest deleteBusinessCard);

    /**
     * 获取名片个数
     */
    @GET("api/ecwechat/v1.0/card-audit/card-num")
    Flowable<YshResponse<Integer>> getCardNumber();

    /**
     * 获取收到名片的通知数量
     */
    @GET("api/ecwechat/v1.0/wechatAuth/notices/get-type-count")
    Flowable<YshResponse<CardReceiveInfo>> getCardReceiveCount();

    /**
     * 获取用户个人主页的名片
     *
     * @param userId 用户Id
     */
    @GET("api/ecwechat/wechat/getcardByUserIdV1")
    Flowable<YshResponse<List<CardDetailsInfo>>> getPersonalHomepageCard(@Query("userId") String userId);

}
