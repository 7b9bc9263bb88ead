/*
 * Sends the album-related network requests of this layer: album and sub-album details, image
 * lists, likes, club albums, search, editing, sorting, moving, face samples, beauty previews and
 * storage capacity. Every method follows one chain. get with a string key names the request, api
 * receives the call built by PictureLiveApi.get(), and start runs it with the listeners wrapped by
 * getCallback, so results reach callers only through those listeners. Paged methods that take
 * isLoadNext call loadNext on the keyed request first. Overloads that take explicit page numbers
 * pass them straight through.
 */
package net.vellarex.club.commonpicturelive.presenter;

import java.util.List;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonpicturelive.request.PictureLievPostActionRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumAuditRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumEditDeleteImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumEditManagerImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumSaveImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumSetCoverPageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAssociateActivityRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveBeautyImageSaveRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveCreatSubAlbumRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveCreateAlbumRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveImageLikeRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveMeituPreviewRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveMoveImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveSortAlbumRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveSortImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveSortRuleRequest;
import net.vellarex.club.commonpicturelive.utils.PictureLiveApi;

/**
 * Declares no fields, so any paging or request state sits behind the inherited get and its string
 * keys, and the key chosen decides which methods share that state. Overloads of getChoiceAlbum,
 * getFollowAlbum, getChamberAlbumList, myAlbums, getMyAlbumList, getOtherAlbumList and
 * meituPreviewResult each reuse one key. getCapacityByCkey and getCapacityByCkeyClick send the
 * same call under different keys. In the load-next variants, Java evaluates
 * get(key).loadNext(isLoadNext) before the argument of api, so page is read only after loadNext
 * has run. Page size is fixed at 20, except 30 in getChamberList and the keyed pageSize in
 * getMyLikeAlbum and getFaceSample.
 */
public class PictureLivePresenter extends CommonPresenter<CommonBindInfo> {
	/**
	 * 获取相册详情
	 *
	 * @param albumId 相册id，调用分页接口后列表item对象中albumId
	 */
	public void getAlbumDetailsInfo(String albumId, OnNetWorkCallback... listeners) {
		get("Get_Album_Details").api(PictureLiveApi.get().getAlbumDetailsInfo(albumId)).start(getCallback(listeners));
	}

	/**
	 * 获取关联的子相册列表
	 *
	 * @param albumId 相册id，调用分页接口后列表item对象中albumId
	 */
	public void getSubAlbum(String albumId, OnNetWorkCallback... listeners) {
		get("Get_Sub_Album").api(PictureLiveApi.get().getSubAlbum(albumId)).start(getCallback(listeners));
	}

	/**
	 * 展示我的喜欢封面页
	 *
	 * @param albumId 相册id，调用分页接口后列表item对象中albumId
	 */
	public void getSubAlbumMyLike(String albumId, OnNetWorkCallback... listeners) {
		get("Get_Sub_Album_My_Like").api(PictureLiveApi.get().getSubAlbumMyLike(albumId)).start(getCallback(listeners));
	}

	/**
	 * 获取相册图片列表
	 *
	 * @param albumId    相册id
	 * @param subAlbumId 子相册id
	 * @param page       当前页
	 * @param pageSize   每页大小
	 */
	public void getSubAlbumImage(String albumId, String subAlbumId, Integer page, Integer pageSize, OnNetWorkCallback... listeners) {
		get("Get_Sub_Album_Image").api(PictureLiveApi.get().getSubAlbumImage(albumId, subAlbumId, page, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 喜欢图片
	 */
	public void imageLike(PictureLiveImageLikeRequest request, OnNetWorkCallback... listeners) {
		get("Image_Like").api(PictureLiveApi.get().imageLike(request)).start(getCallback(listeners));
	}

	/**
	 * 获取精选相册分页列表
	 *
	 * @param type 0: 模板打开网页; 1: APP打开相册, 3: APP打开俱乐部分享长图 例: 0
	 */
	public void getChoiceAlbum(boolean isLoadNext, String queryStr, OnNetWorkCallback... listeners) {
		get("Get_Choice_Album").loadNext(isLoadNext).api(PictureLiveApi.get().getChoiceAlbum(queryStr, get("Get_Choice_Album").page(), 20)).start(getCallback(listeners));
	}

	/**
	 * 获取精选相册分页列表
	 *
	 * @param type     0: 模板打开网页; 1: APP打开相册, 3: APP打开俱乐部分享长图 例: 0
	 * @param pageSize 每页数量，大于0 例: 20
	 * @param pageNo   页码, 大于0 例: 1
	 */
	public void getChoiceAlbum(String queryStr, int pageNo, int pageSize, OnNetWorkCallback... listeners) {
		get("Get_Choice_Album").api(PictureLiveApi.get().getChoiceAlbum(queryStr, pageNo, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 获取关注相册分页列表
	 *
	 * @param type 0: 模板打开网页; 1: APP打开相册, 3: APP打开俱乐部分享长图 例: 0
	 */
	public void getFollowAlbum(boolean isLoadNext, String queryStr, OnNetWorkCallback... listeners) {
		get("Get_Follow_Album").loadNext(isLoadNext).api(PictureLiveApi.get().getFollowAlbum(queryStr, get("Get_Follow_Album").page(), 20)).start(getCallback(listeners));
	}

	/**
	 * 获取关注相册分页列表
	 *
	 * @param type     0: 模板打开网页; 1: APP打开相册, 3: APP打开俱乐部分享长图 例: 0
	 * @param pageSize 每页数量，大于0 例: 20
	 * @param pageNo   页码, 大于0 例: 1
	 */
	public void getFollowAlbum(String queryStr, int pageNo, int pageSize, OnNetWorkCallback... listeners) {
		get("Get_Follow_Album").api(PictureLiveApi.get().getFollowAlbum(queryStr, pageNo, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 获取我喜欢的相册分页列表
	 */
	public void getMyLikeAlbum(boolean isLoadNext, OnNetWorkCallback... listeners) {
		get("Get_My_Like_Album").loadNext(isLoadNext).api(PictureLiveApi.get().getMyLikeAlbum(get("Get_My_Like_Album").page(), get("Get_My_Like_Album").pageSize())).start(getCallback(listeners));
	}

	/**
	 * 获取我喜欢的图片下的相册图片列表页
	 *
	 * @param albumId       相册id
	 * @param subAlbumId    子相册id
	 * @param searchContent 搜索内容
	 * @param pageNo        当前页
	 * @param pageSize      每页大小
	 */
	public void getMyLikeImageListAlbum(String albumId, String subAlbumId, String searchContent, int pageNo, int pageSize, OnNetWorkCallback... listeners) {
		get("Get_My_Like_Image_List_Album").api(PictureLiveApi.get().getMyLikeImageListAlbum(albumId, subAlbumId, searchContent, pageNo, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 获取俱乐部相册分页列表（所有人分享到俱乐部的 + 运营牛照上传到俱乐部的图片）
	 */
	public void getChamberAlbumList(boolean isLoadNext, String chamberId, String keyword, OnNetWorkCallback... listeners) {
		get("Get_Chamber_Album_List").loadNext(isLoadNext).api(PictureLiveApi.get().getChamberAlbumList(chamberId, keyword, get("Get_Chamber_Album_List").page(), 20)).start(getCallback(listeners));
	}

	/**
	 * 获取俱乐部相册分页列表（所有人分享到俱乐部的 + 运营牛照上传到俱乐部的图片）
	 */
	public void getChamberAlbumList(String chamberId, String keyword, int pageNo, int pageSize, OnNetWorkCallback... listeners) {
		get("Get_Chamber_Album_List").api(PictureLiveApi.get().getChamberAlbumList(chamberId, keyword, pageNo, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 搜索官方相册及当前用户相册列表分页列表(APP用户的个人相册及官方相册)
	 */
	public void getAlbumSearchList(String keyword, int pageNo, int pageSize, OnNetWorkCallback... listeners) {
		get("Get_Album_Search_List").api(PictureLiveApi.get().getAlbumSearchList(keyword, pageNo, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 搜索俱乐部相册分页列表
	 */
	public void getAlbumChamberSearchList(String queryStr, String ckey, int pageNo, int pageSize, OnNetWorkCallback... listeners) {
		get("Get_Album_Chamber_Search_List").api(PictureLiveApi.get().getAlbumChamberSearchList(queryStr, ckey, pageNo, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 浏览、点赞、评论、分享等行为
	 *
	 * @param albumId  相册id
	 * @param imageId  图片id
	 * @param actionId 行为:F001_点赞; F002_评论; F003_分享; V001_浏览; 参考枚举: FiveGActionReference
	 */
	public void actionPost(String albumId, String imageId, String actionId, OnNetWorkCallback... listeners) {
		// The constructor takes album id, image id and action id in that order, matching this
		// method's parameters, so swapping two of the strings would attach the action to the wrong
		// target without any error here. Every kind of action goes through this one request under
		// the Action_Post key, told apart only by actionId, which is forwarded without being
		// checked against the listed codes. Unlike most methods in this class, the request object
		// is assembled here from plain arguments rather than supplied by the caller.
		PictureLievPostActionRequest request = new PictureLievPostActionRequest(albumId, imageId, actionId);
		get("Action_Post").api(PictureLiveApi.get().postAction(request)).start(getCallback(listeners));
	}

	/**
	 * 获取我的相册集合
	 *
	 * @param userId   用户id，不传则表示当前登录用户的相册列表
	 * @param album    相册名称
	 * @param pageNo   当前页
	 * @param pageSize 每页大小
	 */
	public void myAlbums(String searchKey, String chamberType, int pageNo, int pageSize, OnNetWorkCallback... listeners) {
		get("My_Album").api(PictureLiveApi.get().myAlbums(searchKey, chamberType, pageNo, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 获取我的相册集合
	 *
	 * @param album 相册名称
	 */
	public void myAlbums(boolean isLoadNext, String searchKey, String chamberType, OnNetWorkCallback... listeners) {
		get("My_Album").loadNext(isLoadNext).api(PictureLiveApi.get().myAlbums(searchKey, chamberType, get("My_Album").page(), 20)).start(getCallback(listeners));
	}

	/**
	 * 获取官方的相册集合
	 */
	public void officialAlbums(boolean isLoadNext, String searchKey, String chamberType, OnNetWorkCallback... listeners) {
		get("Official_Album").loadNext(isLoadNext).api(PictureLiveApi.get().officialAlbums(searchKey, chamberType, get("Official_Album").page(), 20)).start(getCallback(listeners));
	}

	/**
	 * 获取我的相册集合
	 *
	 * @param userId   用户id，不传则表示当前登录用户的相册列表
	 * @param album    相册名称
	 */
	public void getMyAlbumList(boolean isLoadNext, String searchKey, String chamberType, int pageSize, OnNetWorkCallback... listeners) {
		get("get_My_Album_List").loadNext(isLoadNext).api(PictureLiveApi.get().getMyAlbumList(searchKey, chamberType, get("get_My_Album_List").page(), pageSize)).start(getCallback(listeners));
	}

	/**
	 * 获取我的相册集合
	 *
	 * @param userId   用户id
	 * @param album    相册名称
	 * @param pageSize 每页大小
	 */
	public void getMyAlbumList(String searchKey, String chamberType, int pageSize, OnNetWorkCallback... listeners) {
		get("get_My_Album_List").api(PictureLiveApi.get().getMyAlbumList(searchKey, chamberType, get("get_My_Album_List").page(), pageSize)).start(getCallback(listeners));
	}

	/**
	 * 获取其他用户的相册集合
	 *
	 * @param userId   用户id
	 * @param album    相册名称
	 */
	public void getOtherAlbumList(boolean isLoadNext, String userId, String searchKey, String chamberType, int pageSize, OnNetWorkCallback... listeners) {
		get("get_Other_Album_List").loadNext(isLoadNext).api(PictureLiveApi.get().getOtherAlbumList(userId, searchKey, chamberType, get("get_Other_Album_List").page(), pageSize)).start(getCallback(listeners));
	}

	/**
	 * 获取其他用户的相册集合
	 *
	 * @param userId   用户id
	 * @param album    相册名称
	 * @param pageSize 每页大小
	 */
	public void getOtherAlbumList(String userId, String searchKey, String chamberType, int pageSize, OnNetWorkCallback... listeners) {
		get("get_Other_Album_List").api(PictureLiveApi.get().getOtherAlbumList(userId, searchKey, chamberType, get("get_Other_Album_List").page(), pageSize)).start(getCallback(listeners));
	}

	/**
	 * The page number comes before the page size, both here and in the call below, so swapping the
	 * arguments would silently request the wrong page. Both are boxed Integers and may be null,
	 * and they are passed on as given.
	 */
	public void memberAlbum(String activityId, Integer page, Integer pageSize, OnNetWorkCallback... listeners) {
		get("Member_Album").api(PictureLiveApi.get().memberAlbum(activityId, page, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 创建/更新个人相册
	 */
	public void savePersonalAlbum(PictureLiveCreateAlbumRequest createAlbumRequest, OnNetWorkCallback... listeners) {
		get("Save_Personal_Album").api(PictureLiveApi.get().savePersonalAlbum(createAlbumRequest)).start(getCallback(listeners));
	}

	/**
	 * 根据相册id获取相册详情
	 */
	public void getPersonalAlbum(String albumId, OnNetWorkCallback... listeners) {
		get("Get_Personal_Album").api(PictureLiveApi.get().getPersonalAlbum(albumId)).start(getCallback(listeners));
	}

	/**
	 * 创建子相册
	 */
	public void createSubAlbum(PictureLiveCreatSubAlbumRequest creatSubAlbumRequest, OnNetWorkCallback... listeners) {
		get("Creat_Sub_Album").api(PictureLiveApi.get().creatSubAlbum(creatSubAlbumRequest)).start(getCallback(listeners));
	}

	/**
	 * 删除子相册
	 *
	 * @param albumId 相册id
	 */
	public void deleteSubAlbum(String albumId, String subAlbumId, OnNetWorkCallback... listeners) {
		get("Delete_Sub_Album").api(PictureLiveApi.get().deleteSubAlbum(albumId, subAlbumId)).start(getCallback(listeners));
	}

	/**
	 * 排序子相册
	 */
	public void sortAlbum(PictureLiveSortAlbumRequest sortAlbumRequest, OnNetWorkCallback... listeners) {
		get("Sort_Sub_Album").api(PictureLiveApi.get().sortAlbum(sortAlbumRequest)).start(getCallback(listeners));
	}

	/**
	 * 保存图片
	 */
	public void saveAlbumImg(PictureLiveAlbumSaveImageRequest albumSaveImageRequest, OnNetWorkCallback... listeners) {
		get("Save_Album_Img").api(PictureLiveApi.get().saveAlbumImg(albumSaveImageRequest)).start(getCallback(listeners));
	}

	/**
	 * 管理子相册图片列表
	 */
	public void managerSubAlbumImagelist(String albumId, String subAlbumId, Integer page, Integer pageSize, OnNetWorkCallback... listeners) {
		get("Manager_Album_Image_List").api(PictureLiveApi.get().managerSubAlbumImagelist(albumId, subAlbumId, page, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 设置封面页
	 */
	public void coverPage(PictureLiveAlbumSetCoverPageRequest coverPageRequest, OnNetWorkCallback... listeners) {
		get("Set_Cover_Page").api(PictureLiveApi.get().coverPage(coverPageRequest)).start(getCallback(listeners));
	}

	/**
	 * 批量管理
	 */
	public void managerImage(PictureLiveAlbumEditManagerImageRequest albumEditRequest, OnNetWorkCallback... listeners) {
		get("Manager_Open").api(PictureLiveApi.get().managerImage(albumEditRequest)).start(getCallback(listeners));
	}

	/**
	 * 删除图片
	 */
	public void deleteImage(PictureLiveAlbumEditDeleteImageRequest albumEditRequest, OnNetWorkCallback... listeners) {
		get("Image_Delete").api(PictureLiveApi.get().deleteImage(albumEditRequest)).start(getCallback(listeners));
	}

	/**
	 * 获取所有俱乐部
	 */
	public void getPersonalJoinedChamber(OnNetWorkCallback... listeners) {
		get("Get_Personal_Joined_Chamber").api(PictureLiveApi.get().getPersonalJoinedChamber()).start(getCallback(listeners));
	}

	/**
	 * 获取可关联的活动
	 */
	public void getReleasableActivity(boolean isLoadNext, String userId, String chamberId, String activityName, OnNetWorkCallback... listeners) {
		get("Get_Releasable_Activity").loadNext(isLoadNext).api(PictureLiveApi.get().getReleasableActivity(userId, chamberId, activityName, get("Get_Releasable_Activity").page(), 20)).start(getCallback(listeners));
	}

	/**
	 * 获取用于展示发布相册的俱乐部列表
	 */
	public void getChamberList(boolean isLoadNext, String userId, String chamberName, OnNetWorkCallback... listeners) {
		get("Get_Chamber_List").loadNext(isLoadNext).api(PictureLiveApi.get().getChamberList(userId, chamberName, get("Get_Chamber_List").page(), 30)).start(getCallback(listeners));
	}

	/**
	 * 获取俱乐部活动列表
	 */
	public void getChamberActivity(boolean isLoadNext, String userId, String ckey, String activityName, OnNetWorkCallback... listeners) {
		get("Get_Chamber_Activity").loadNext(isLoadNext).api(PictureLiveApi.get().getChamberActivity(userId, ckey, activityName, get("Get_Chamber_Activity").page(), 20)).start(getCallback(listeners));
	}

	/**
	 * 保存俱乐部相册
	 */
	public void saveChamberAlbum(PictureLiveCreateAlbumRequest request, OnNetWorkCallback... listeners) {
		get("Save_Chamber_Album").api(PictureLiveApi.get().saveChamberAlbum(request)).start(getCallback(listeners));
	}

	/**
	 * 编辑俱乐部相册
	 */
	public void editChamberAlbum(PictureLiveCreateAlbumRequest request, OnNetWorkCallback... listeners) {
		get("Edit_Chamber_Album").api(PictureLiveApi.get().editChamberAlbum(request)).start(getCallback(listeners));
	}

	/**
	 * 获取俱乐部相册
	 */
	public void getChamberAlbum(String albumId, OnNetWorkCallback... listeners) {
		get("Get_Chamber_Album").api(PictureLiveApi.get().getChamberAlbum(albumId)).start(getCallback(listeners));
	}

	/**
	 * 置顶/取消置顶俱乐部相册
	 *
	 * @param type [  "TOP": 置顶, "CANCEL": 取消置顶 ]
	 */
	public void albumAudit(String albumId, String type, OnNetWorkCallback... listeners) {
		// Unlike actionPost, this request is created empty and filled through setters, so both
		// setters must run before the object is handed to albumAudit; a missed setter would send
		// that field unset. Pinning and unpinning share this one method and the Album_Audit key,
		// so callbacks registered through getCallback cannot tell the two apart by key alone and
		// must rely on the type they asked for.
		PictureLiveAlbumAuditRequest request = new PictureLiveAlbumAuditRequest();
		request.setAlbumId(albumId);
		// type is not checked against the two values named above; any other string, or null, is
		// set and forwarded as given.
		request.setType(type);
		get("Album_Audit").api(PictureLiveApi.get().albumAudit(request)).start(getCallback(listeners));
	}

	/**
	 * 删除俱乐部相册
	 */
	public void albumDelete(String albumId, OnNetWorkCallback... listeners) {
		get("Album_Delete").api(PictureLiveApi.get().albumDelete(albumId)).start(getCallback(listeners));
	}

	/**
	 * 关联活动
	 */
	public void associateActivity(PictureLiveAssociateActivityRequest request, OnNetWorkCallback... listeners) {
		get("Associate_Activity").api(PictureLiveApi.get().associateActivity(request)).start(getCallback(listeners));
	}

	/**
	 * 设置排序规则
	 */
	public void sortRule(PictureLiveSortRuleRequest request, OnNetWorkCallback... listeners) {
		get("Sort_Rule").api(PictureLiveApi.get().sortRule(request)).start(getCallback(listeners));
	}

	/**
	 * 移动图片
	 */
	public void moveImage(PictureLiveMoveImageRequest request, OnNetWorkCallback... listeners) {
		get("Move_Image").api(PictureLiveApi.get().moveImage(request)).start(getCallback(listeners));
	}

	/**
	 * 排序图片
	 */
	public void sortImage(PictureLiveSortImageRequest request, OnNetWorkCallback... listeners) {
		get("Sort_Image").api(PictureLiveApi.get().sortImage(request)).start(getCallback(listeners));
	}

	/**
	 * 美戴预览
	 */
	public void meituPreview(PictureLiveMeituPreviewRequest request, String dataKey, OnNetWorkCallback... listeners) {
		get("MeiTu_Preview").takeData(dataKey).api(PictureLiveApi.get().meituPreview(request)).start(getCallback(listeners));
	}

	/**
	 * 美戴预览结果
	 */
	public void meituPreviewResult(List<String> taskIds, OnNetWorkCallback... listeners) {
		get("MeiTu_Preview_Result").api(PictureLiveApi.get().meituResult(taskIds)).start(getCallback(listeners));
	}

	/**
	 * Unlike the overload above, which sends a list of task ids, this one passes dataKey both to
	 * takeData and to meituResult. meituPreview also hands its dataKey to takeData, so passing the
	 * same string to both preview and result ties the two requests to one value. Both result
	 * overloads use the MeiTu_Preview_Result key, so they share whatever state get keeps under it,
	 * and a call to one overload follows the same keyed request as the other.
	 */
	public void meituPreviewResult(String dataKey, OnNetWorkCallback... listeners) {
		get("MeiTu_Preview_Result").takeData(dataKey).api(PictureLiveApi.get().meituResult(dataKey)).start(getCallback(listeners));
	}

	/**
	 * 获取智能摄影人脸样本列表
	 */
	public void getFaceSample(boolean isLoadNext, String targetAlbumId, OnNetWorkCallback... listeners) {
		get("Get_Face_Sample").loadNext(isLoadNext).api(PictureLiveApi.get().getFaceSample(targetAlbumId, get("Get_Face_Sample").page(), get("Get_Face_Sample").pageSize())).start(getCallback(listeners));
	}

	/**
	 * 获取智能摄影的素材列表列表
	 */
	public void getFaceSampleImg(String albumId, String faceResultId, Integer page, Integer pageSize, OnNetWorkCallback... listeners) {
		get("Get_Face_Sample_Img").api(PictureLiveApi.get().getFaceSampleImg(albumId, faceResultId, page, pageSize)).start(getCallback(listeners));
	}

	/**
	 * 颜值美化：获取使用场景列表
	 */
	public void getImgBeautyScene(String sceneName, OnNetWorkCallback... listeners) {
		get("Get_Img_Beauty_Scene").api(PictureLiveApi.get().getImgBeautyScene(sceneName)).start(getCallback(listeners));
	}

	/**
	 * 获取当前使用容量
	 */
	public void getCapacityByCkey(String ckey, OnNetWorkCallback... listeners) {
		get("Get_Capacity_By_Ckey").api(PictureLiveApi.get().getCapacityByCkey(ckey)).start(getCallback(listeners));
	}

	/**
	 * 获取当前使用容量
	 */
	public void getCapacityByCkeyClick(String ckey, OnNetWorkCallback... listeners) {
		get("Get_Capacity_By_Ckey_Click").api(PictureLiveApi.get().getCapacityByCkey(ckey)).start(getCallback(listeners));
	}

	/**
	 * 批量美化
	 */
	public void albumImgBatchSave(PictureLiveBeautyImageSaveRequest request, OnNetWorkCallback... listeners) {
		get("Album_Img_Batch_Save").api(PictureLiveApi.get().albumImgBatchSave(request)).start(getCallback(listeners));
	}

	/**
	 * 查询任务进度
	 */
	public void albumBeautyProgress(String albumId, OnNetWorkCallback... listeners) {
		get("Album_Beauty_Progress").api(PictureLiveApi.get().albumBeautyProgress(albumId)).start(getCallback(listeners));
	}

}
