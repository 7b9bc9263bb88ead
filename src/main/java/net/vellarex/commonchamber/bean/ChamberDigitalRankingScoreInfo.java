/*
 * One page of chambers in the digital ranking. Each chamber gives its ckey, chamber id, name and
 * logo address as strings read from the reply.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 数字化排行榜的商会分页列表
 */
public class ChamberDigitalRankingScoreInfo {
    private List<ChamberDigitalRankingScoreListInfo> list;

    public List<ChamberDigitalRankingScoreListInfo> getList() {
        return list;
    }

    /**
     * Entries hold no score field, so any ordering comes from the list as received.
     */
    public static class ChamberDigitalRankingScoreListInfo {
        private String ckey;
        private String chamberId;
        private String chamberName;
        private String logo;

        public String getCkey() {
            return ckey;
        }

        public String getChamberId() {
            return chamberId;
        }

        public String getChamberName() {
            return chamberName;
        }

        public String getLogo() {
            return logo;
        }
    }
}
