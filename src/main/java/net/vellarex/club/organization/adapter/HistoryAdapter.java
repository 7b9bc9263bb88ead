/*
 * Subclasses CommonQuickAdapter without adding or overriding anything, so it behaves exactly like
 * its parent.
 */
package net.vellarex.club.organization.adapter;

import net.kd.appcommon.adapter.CommonQuickAdapter;

public class HistoryAdapter extends CommonQuickAdapter {
}
