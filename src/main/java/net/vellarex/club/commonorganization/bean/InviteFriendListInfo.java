/*
 * Holds one page of an invite list response, with its paging counters and items. Each item reports
 * layout_type as its adapter view type and ignores position. An item can also hold a nested list
 * of further items of the same type.
 */
package net.vellarex.club.commonorganization.bean;

import java.util.ArrayList;

import net.kd.baseadapter.listener.IBindViewType;

public class InviteFriendListInfo {
    public int page;
    public int pageSize;
    public int totalRows;
    public int totalPages;
    public ArrayList<InviteFriendListTitleInfo> list;

    public static class InviteFriendListTitleInfo implements IBindViewType {
        public String auditStatus;
        public String companyName;
        public String memberName;
        public String memberPostName;
        public String type;
        public String uavatar;
        public String flag;
        public String chamberName;

        public ArrayList<InviteFriendListTitleInfo> list;

        /**
         * Defaults to MEMBER_TYPE, so a row renders as a title only when this is set to
         * TITLE_TYPE.
         */
        public int layout_type = MEMBER_TYPE;

        @Override
        public int getViewType(int position) {
            return layout_type;
        }
    }

    public static final int TITLE_TYPE = 0;
    public static final int MEMBER_TYPE = 1;
}
