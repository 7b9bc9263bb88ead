package net.vellarex.club.commonorganization;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonorganization.utils.OrganizationApi;

/**
 * <pre>
 *     @Description: 公司通讯录的网络请求
 * </pre>
 */
public class OrganizationPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * 获取：部门列表(通讯录)
     *
     * @param type               类型
     * @param clientDepartmentId 部门id
     * @param callbacks          回调
     */
    public void getDepartment(String type, String clientDepartmentId, OnNetWorkCallback... callbacks) {
        // Fixed request tag naming this call; a new request made with the same tag goes through
        // the same get(tag) entry.
        String tag = "Get_Organization_List";
        get(tag)
                .api(OrganizationApi.get()
                        .getDepartment(type, clientDepartmentId))
                .start(getCallback(callbacks));
    }

    /**
     * 获取：员工列表(通讯录)
     *
     * @param type               类型
     * @param clientDepartmentId 部门id
     * @param key                搜索关键字
     * @param pageIndex          页
     * @param pageNum            个数
     * @param callbacks          回调
     */
    public void getMember(String type, String clientDepartmentId, String key, int pageIndex, int pageNum, OnNetWorkCallback... callbacks) {
        // Fixed request tag for member queries; type, department, key and paging are passed
        // through unchanged.
        String tag = "Get_Member_List";
        get(tag)
                .api(OrganizationApi.get()
                        .getMembers(type, clientDepartmentId, key, pageIndex, pageNum))
                .start(getCallback(callbacks));
    }
}
