/*
 * Callbacks from an edit view: start with its text content, or the at-friend and
 * at-official-account actions.
 */
package net.vellarex.club.dynamic.listener;

public interface OnAiEditViewClickListener {
    void onStart(String content);
    void onAtFriend();
    void onAtOfficialAccount();
}
