/*
 * Holds a score and a standard score as Strings, readable through getters only.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchCheckChamberScoreInfo {
    private String score;
    private String standardScore;

    public String getScore() {
        return score;
    }

    public String getStandardScore() {
        return standardScore;
    }
}
