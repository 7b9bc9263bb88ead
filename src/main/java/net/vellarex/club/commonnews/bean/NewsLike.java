/*
 * One page of like records holding totalPages, totalRows and a list of nested ListDTO entries.
 * Each entry has setters but no getters for type, status and typeId, while its user fields and
 * createdTs are read-only.
 */
package net.vellarex.club.commonnews.bean;

import java.util.List;

public class NewsLike {
    /**
     * totalPages is an Integer that may be null, while totalRows is an int that defaults to 0.
     */
    private Integer totalPages;
    private List<NewsLike.ListDTO> list;
    private int totalRows;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<NewsLike.ListDTO> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }

    /**
     * Within NewsLike the name ListDTO means this nested class, not the package-level ListDTO.
     */
    public static class ListDTO {
        private String type;
        private String status;
        private String typeId;
        private String uavatar;
        private String id;
        private String uname;
        private String userType;
        private IdentityVODTO identityVO;
        private String createdTs;

        public void setType(String type) {
            this.type = type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getUavatar() {
            return uavatar;
        }

        public String getId() {
            return id;
        }

        public String getUname() {
            return uname;
        }

        public String getUserType() {
            return userType;
        }

        public IdentityVODTO getIdentityVO() {
            return identityVO;
        }

        public String getCreatedTs() {
            return createdTs;
        }
    }
}
