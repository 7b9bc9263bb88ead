/*
 * Holds a status string and a text string, both exposed only through getters.
 */
package net.vellarex.club.commondynamic.bean;

public class DynamicAigcTextInfo {
    private String status;
    private String text;

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }
}
