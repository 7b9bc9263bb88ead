/*
 * Holds a single content string exposed through one getter.
 */
package net.vellarex.club.commondynamic.bean;

public class DynamicAigcTopicInfo {
    private String content;

    public String getContent() {
        return content;
    }
}
