/*
 * Carries one description text string, exposed read-only through getContent.
 */
package net.vellarex.commonchamber.bean;

/**
 * 入会表单的说明内容
 */
public class FormContentTypeInfo {
    private String content;

    public String getContent() {
        return content;
    }
}
