/*
 * Callbacks from the detail bottom bar for collecting and sharing.
 */
package net.vellarex.club.policysubsidies.listener;

public interface PolicySubsidiesDetailsBottomViewListener {

    void onCollect(String id, boolean collectStatus);

    void onShare(String title, String link);
}
