/*
 * Single callback that reports an answer state as a boolean idle flag.
 */
package net.vellarex.club.appmessage.listener;

public interface onAnswerStatusListener {
    void onAnswerStatusListener(boolean isIdle);
}
