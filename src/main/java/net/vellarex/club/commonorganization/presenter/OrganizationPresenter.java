/*
 * Sends organization requests for departments, members, posts and entry permission, each in the
 * same three steps: tag it with an OrganizationApis key, attach the request that OrganizationApi
 * builds, and start it with a callback made from the varargs callbacks. No method returns data;
 * results arrive only through those callbacks. getMember, getMemberV2 and getMemberV3 all use the
 * Get_Member_List key, so a callback cannot tell them apart by key alone. memberList is the one
 * method that converts an argument and fixes the page size itself.
 */
package net.vellarex.club.commonorganization.presenter;

import io.reactivex.Flowable;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonorganization.bean.OrganizationDataInfo;
import net.vellarex.club.commonorganization.data.OrganizationApis;
import net.vellarex.club.commonorganization.utils.OrganizationApi;
import net.vellarex.club.commonscommon.data.YshResponse;

public class OrganizationPresenter extends CommonPresenter<CommonBindInfo> {


    /**
     * Loads the departments of a chamber that sit under the given parentId.
     */
    public void getDepartment(String chamberId, String parentId, OnNetWorkCallback... callbacks) {
        get(OrganizationApis.Get_Organization_List)
                .api(OrganizationApi.get().getDepartment(chamberId,parentId))
                .start(getCallback(callbacks));
    }

    public void getMember(String chamberId, String departmentId, String memberName, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get(OrganizationApis.Get_Member_List)
                .api(OrganizationApi.get().getMembers(chamberId, departmentId, memberName, page, pageSize))
                .start(getCallback(callbacks));
    }
    /**
     * Same parameters as getMember; only the OrganizationApi method called differs.
     */
    public void getMemberV2(String chamberId, String departmentId, String memberName, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get(OrganizationApis.Get_Member_List)
                .api(OrganizationApi.get().getMembersV2(chamberId, departmentId, memberName, page, pageSize))
                .start(getCallback(callbacks));
    }
    /**
     * Only V3 passes groupType; the parameter order differs from the API call, where groupType
     * comes before memberName.
     */
    public void getMemberV3(String chamberId, String departmentId,int groupType, String memberName, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get(OrganizationApis.Get_Member_List)
                .api(OrganizationApi.get().getMembersV3(chamberId, departmentId, groupType,memberName, page, pageSize))
                .start(getCallback(callbacks));
    }
    /**
     * Searches by member name with paging and takes no chamberId, unlike the other member queries.
     */
    public void getInterpersonal(String memberName, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get(OrganizationApis.Get_Interpersonal)
                .api(OrganizationApi.get().getInterpersonal(memberName, page, pageSize))
                .start(getCallback(callbacks));
    }

    public void memberPostList(String chamberId, OnNetWorkCallback... callbacks) {
        get(OrganizationApis.Member_Post_List)
                .api(OrganizationApi.get().memberPostList(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * Requests one page of members for a chamber and post, always ten per page.
     */
    public void memberList(String chamberId, String postId, Integer page, OnNetWorkCallback... callbacks) {

        // postId must parse as an integer: Integer.valueOf throws NumberFormatException for text
        // such as "abc" or for null, and it does so here, before any request is tagged or started.
        Flowable<YshResponse<OrganizationDataInfo>> memberListFlowable = OrganizationApi.get().memberList(chamberId, Integer.valueOf(postId), page, 10);

        get(OrganizationApis.Member_List)
                .api(memberListFlowable)
                .start(getCallback(callbacks));
    }

    /**
     * The API receives type first and chamberId second, the reverse of this method's parameter
     * order.
     */
    public void entrancePassPurview(String chamberId, String type, OnNetWorkCallback... callbacks) {
        get(OrganizationApis.Entrance_Pass_Purview)
                .api(OrganizationApi.get().entrancePassPurview(type, chamberId))
                .start(getCallback(callbacks));
    }

}
