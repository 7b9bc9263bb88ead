/*
 * Callback taking a column id and a vote id, both as ints.
 */
package net.vellarex.commonchamber.listener;

public interface OnFinishClickListener {
    void onFinish(int columnId, int voteId);
}
