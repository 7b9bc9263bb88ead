/*
 * Wraps a response's member post list in one public field, null until filled.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

public class MemberPostListInfo {
    public List<ChamberPostInfo> memberPostLst;
}
