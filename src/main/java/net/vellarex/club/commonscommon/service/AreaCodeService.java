/*
 * Retrofit declaration of the GET call for the region tree, emitted as a Flowable of one
 * YshResponse wrapping a list of AreaCodeInfo nodes.
 */
package net.vellarex.club.commonscommon.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonscommon.bean.AreaCodeInfo;
import net.vellarex.club.commonscommon.data.YshResponse;

import retrofit2.http.GET;

public interface AreaCodeService {
    /**
     * 获取邮编地区
     */
    @GET("api/ecwechat/ysh-area-code/tree")
    Flowable<YshResponse<List<AreaCodeInfo>>> getAreaCodeTree();
}
