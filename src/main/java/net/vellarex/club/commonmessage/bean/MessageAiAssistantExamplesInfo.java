/*
 * Carries the AI assistant's example questions as a list of strings.
 */
package net.vellarex.club.commonmessage.bean;

import java.util.List;

/**
 * AI助手的示例问题
 */
public class MessageAiAssistantExamplesInfo {
    private List<String> examples;

    public List<String> getExamples() {
        return examples;
    }
}
