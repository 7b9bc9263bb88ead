/*
 * Wraps one linkUrl string, readable through its getter.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchGenerateUrlInfo {
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }
}
