/*
 * Holds a single read-only content String, null when unset.
 */
package net.vellarex.club.commonsdep.bean;

public class SDEPIntroductionsInfo {
    private String content;

    public String getContent() {
        return content;
    }
}
