/*
 * One page of leaders for the leadership-style list, with the total page count. Each leader gives
 * an id, photo, name and post.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 领导风采分页列表
 */
public class ChamberLeadershipStyleInfo {
    /**
     * Page count reported with the list, which a caller can compare with its own page number to
     * stop requesting.
     */
    private int totalPages;
    private List<ListDTO> list;

    public int getTotalPages() {
        return totalPages;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String id;
        private String leaderImg;
        private String leaderName;
        private String postName;

        public String getId() {
            return id;
        }

        public String getLeaderImg() {
            return leaderImg;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getPostName() {
            return postName;
        }
    }
}
