/*
 * The outer class carries no data. Only the nested ListDTO does, holding a leader's image, name
 * and post name, all read-only.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalLeadershipStyleInfo {
    public static class ListDTO {
        private String leaderImg;
        private String leaderName;
        private String postName;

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
