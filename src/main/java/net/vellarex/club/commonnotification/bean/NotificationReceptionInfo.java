/*
 * Paged list of receivers with their read status. Each ListDTO reaches a receiver's profile
 * through receiverInfoVO, then its extend, then an IdentityVODTO holding post and unit. Per-item
 * detail records of type GroupSendDetailMiniVOMapDTO arrive in a String-keyed map, and a separate
 * list of the same type has a setter, so code can place detail records into it after loading. Only
 * that list and each detail record's customName can be changed.
 */
package net.vellarex.club.commonnotification.bean;

import java.util.List;
import java.util.Map;

public class NotificationReceptionInfo {
    /**
     * An Integer page count that is null if absent, so check it before unboxing.
     */
    private Integer totalPages;
    private List<NotificationReceptionInfo.ListDTO> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<NotificationReceptionInfo.ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private NotificationReceptionInfo.ListDTO.ReceiverInfoVODTO receiverInfoVO;
        /**
         * readStatus appears on the list item and on each detail record, and the two are separate
         * fields.
         */
        private String readStatus;
        /**
         * Settable list of detail records, separate from the map below; it is null until set.
         */
        private List<NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO> list;
        /**
         * A Map holds one value per key, so two records under the same key cannot both be kept,
         * and iteration order depends on the Map implementation, which is not fixed here.
         */
        private Map<String,NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO> groupSendDetailMiniVOMap;

        public NotificationReceptionInfo.ListDTO.ReceiverInfoVODTO getReceiverInfoVO() {
            return receiverInfoVO;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public List<NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO> getList() {
            return list;
        }

        public void setList(List<NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO> list) {
            this.list = list;
        }

        public Map<String,NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO> getGroupSendDetailMiniVOMap() {
            return groupSendDetailMiniVOMap;
        }

        /**
         * Inside ListDTO the simple name ExtendDTO resolves to this nested class, which shadows
         * the package-level ExtendDTO; the fully qualified names make that explicit.
         */
        public static class ExtendDTO {
            private String wxUserId;
            private String uavatar;
            private String uname;
            private String postName;
            private NotificationReceptionInfo.ListDTO.ExtendDTO.IdentityVODTO identityVO;

            public String getWxUserId() {
                return wxUserId;
            }

            public String getUavatar() {
                return uavatar;
            }

            public String getUname() {
                return uname;
            }

            public String getPostName() {
                return postName;
            }

            public NotificationReceptionInfo.ListDTO.ExtendDTO.IdentityVODTO getIdentityVO() {
                return identityVO;
            }

            /**
             * Reached as receiverInfoVO, then extend, then identityVO; any link in that chain may
             * be null.
             */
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
        }

        /**
         * customName has a setter so it can be replaced after loading, while readStatus is
         * read-only.
         */
        public static class GroupSendDetailMiniVOMapDTO {
            private String customName;
            private String readStatus;

            public String getCustomName() {
                return customName;
            }

            public void setCustomName(String customName) {
                this.customName = customName;
            }

            public String getReadStatus() {
                return readStatus;
            }
        }

        /**
         * Holds only the extend link to the receiver's profile.
         */
        public static class ReceiverInfoVODTO {
            private NotificationReceptionInfo.ListDTO.ExtendDTO extend;

            public NotificationReceptionInfo.ListDTO.ExtendDTO getExtend() {
                return extend;
            }
        }
    }
}
