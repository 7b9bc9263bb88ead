/*
 * Callback that passes a position and an integer type.
 */
package net.vellarex.club.card.listener;

public interface OnCardVisitorAnalysisRankingListener {
    void onAnalysisRankingListener(int position, int type);

}
