/*
 * Callback that passes the entered requirement text on for content generation.
 */
package net.vellarex.club.dynamic.listener;

public interface OnDynamicGeneratingRequirementInputListener {
    void onAiGeneratesContent(String content);
}
