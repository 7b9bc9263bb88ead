/*
 * Wraps a single prompt string, set only through the constructor, and is sent as a request body.
 */
package net.vellarex.club.commondynamic.request;

public class DynamicPromptRequest {
    public DynamicPromptRequest(String prompt) {
        this.prompt = prompt;
    }

    private String prompt;
}
