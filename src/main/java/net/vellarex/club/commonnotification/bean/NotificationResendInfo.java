/*
 * Holds a paged result: a page count and a row count, plus a list of entries. Each entry has an
 * id, a check flag and a nested extend record, which in turn nests a post and unit pair. Only the
 * check flag has a setter; nothing else in these classes is assigned by their own methods, so
 * every other value is read-only here.
 */
package net.vellarex.club.commonnotification.bean;

import java.util.List;

public class NotificationResendInfo {
    private Integer totalPages;
    private Integer totalRows;
    private List<NotificationResendInfo.ListDTO> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public List<NotificationResendInfo.ListDTO> getList() {
        return list;
    }

    public static class ExtendDTO {
        private String uavatar;
        private String uname;
        private String postName;
        private NotificationResendInfo.IdentityVODTO identityVO;

        public String getUavatar() {
            return uavatar;
        }

        public String getUname() {
            return uname;
        }

        public String getPostName() {
            return postName;
        }

        public NotificationResendInfo.IdentityVODTO getIdentityVO() {
            return identityVO;
        }
    }

    public static class IdentityVODTO {
        private String post;
        private String unit;

        public String getPost() {
            return post;
        }

        public String getUnit() {
            return unit;
        }
    }

    public static class ListDTO {
        /**
         * This is the only writable field in the file. As a primitive boolean it reads false until
         * setCheck is called.
         */
        private boolean check;
        private String id;
        private NotificationResendInfo.ExtendDTO extend;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public NotificationResendInfo.ExtendDTO getExtend() {
            return extend;
        }
    }
}
