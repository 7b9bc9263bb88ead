package net.vellarex.club.commonmy.bean;

import net.kd.baseadapter.listener.IBindViewType;

/**
 * <pre>
 *     desc   : 新的朋友信息
 * </pre>
 */
public class NewFriendInfo implements IBindViewType {
    /**
     * 正常
     */
    public static final int NORMAL = 1;
    /**
     * 无更多数据
     */
    public static final int NO_MORE = 2;
    /**
     * Same codes as Mys.FollowStatus, from "1" to "4".
     */
    public String followStatus;
    /**
     * Follow time as a long; 0 means it was not present in the response.
     */
    public long followTime;
    /**
     * 身份信息
     */
    public IdentityVOInfo identityVO;

    /**
     * 微信用户信息
     */
    public WxUserVOInfo wxUserVO;

    /**
     * 列表项布局类型，NORMAL 或 NO_MORE
     */
    public int layoutType = NORMAL;

    /**
     * Position is ignored, so the view type depends only on layoutType.
     */
    @Override
    public int getViewType(int position) {
        return layoutType;
    }

    /**
     * <pre>
     *     desc   : 身份信息
     * </pre>
     */
    public static class IdentityVOInfo {
        /**
         * 身份所属，例如【XX商会】[会长]
         */
        public String cardShow;
        /**
         * The cardShowSort.
         * If this characters is 1, It means that caredShow is an unit. otherwise is an chamber.
         */
        public String cardShowSort;
        /**
         * 身份ID
         */
        public String idStr;
        /**
         * 身份职位
         */
        public String post;
        /**
         * 身份类型
         */
        public String type;
        /**
         * 所属单位，例如【XX有限责任公司】
         */
        public String unit;
    }
}
