/*
 * Holds one page of interactive notifications plus the total page count. Each ListDTO entry
 * records who acted as a WxUserVODTO, the operation, the content it touched, when, a cover image,
 * a read flag and a follow status.
 */
package net.vellarex.club.commonmessage.bean;

import java.util.List;

/**
 * 互动消息分页列表
 */
public class MessageInteractiveMessageInfo {
    private List<ListDTO> list;
    /**
     * Reads 0 when absent, so a loop on page < totalPages stops at once.
     */
    private int totalPages;

    public List<ListDTO> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static class ListDTO {
        private String operationType;
        private WxUserVODTO wxUserVO;
        private String contentId;
        private String followStatus;
        private IdentityVODTO identityVO;
        private String content;
        private String operationTime;
        /** "1" 已读 */
        private String isRead;
        private String coverImg;

        public String getOperationType() {
            return operationType;
        }

        public WxUserVODTO getWxUserVO() {
            return wxUserVO;
        }

        public String getContentId() {
            return contentId;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        /**
         * followStatus is the only entry field with a setter, so it can change on a loaded entry
         * without reloading the page.
         */
        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public IdentityVODTO getIdentityVO() {
            return identityVO;
        }

        public String getContent() {
            return content;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public String getIsRead() {
            return isRead;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
