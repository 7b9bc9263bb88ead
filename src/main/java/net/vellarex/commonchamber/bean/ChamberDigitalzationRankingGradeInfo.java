/*
 * A ranking's name and background image together with its grades; each grade is given by a display
 * name and an id.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 数字化排行榜的榜单及其分级
 */
public class ChamberDigitalzationRankingGradeInfo {
    private String rankingsName;
    private String backgroundImage;
    private List<ChamberRankingsGradeListVOS> chamberRankingsGradeListVOS;

    public String getRankingsName() {
        return rankingsName;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public List<ChamberRankingsGradeListVOS> getChamberRankingsGradeListVOS() {
        return chamberRankingsGradeListVOS;
    }

    /**
     * One grade of the ranking; its id is kept as the string received and rankingsGradeName is its
     * label.
     */
    public static class ChamberRankingsGradeListVOS {
        private String rankingsGradeName;
        private String id;

        public String getRankingsGradeName() {
            return rankingsGradeName;
        }

        public String getId() {
            return id;
        }
    }
}
