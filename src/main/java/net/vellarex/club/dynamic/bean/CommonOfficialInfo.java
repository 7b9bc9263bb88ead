/*
 * Stores one mention span in edited text: its start and end offsets, the aitContent string and the
 * official account bean it refers to. The comparison methods test the span against a selection
 * range so callers can tell whether the selection covers, cuts into or lies inside it, and
 * setOffset shifts it when text before it changes length.
 */
package net.vellarex.club.dynamic.bean;

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean;

public class CommonOfficialInfo {

    private int start, end;
    private String aitContent;
    private OfficialAccountFollowSearchBean officialBean;

    public String getAitContent() {
        return aitContent;
    }

    public void setAitContent(String aitContent) {
        this.aitContent = aitContent;
    }

    public boolean isWrapped(int selectionStart, int selectionEnd) {
        // True when the whole span lies within the selection, endpoints included.
        return (start >= selectionStart && end <= selectionEnd);
    }

    public boolean isWrappedBy(int selectionStart, int selectionEnd) {
        // True when either selection endpoint falls strictly inside the span; an endpoint touching
        // start or end does not count.
        return (selectionStart > start && selectionStart < end) || (selectionEnd > start && selectionEnd < end);
    }


    public void setOffset(int offset) {
        // Both ends move together, so the span keeps its length; a negative offset shifts it left.
        start += offset;
        end += offset;
    }

    public void setOfficialBean(OfficialAccountFollowSearchBean officialBean) {
        this.officialBean = officialBean;
    }

    public OfficialAccountFollowSearchBean getOfficialBean() {
        return officialBean;

    }

    public boolean contains(int selectionStart, int selectionEnd) {
        // The selection must begin strictly after start but may end exactly at end.
        return (start < selectionStart && end >= selectionEnd);
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getAnchorPosition(int selectionStart) {
        // Snaps the caret to the nearer edge, with ties going to end. For start 4 and end 10, a
        // caret at 8 gives 8 - 4 - 2 = 2, so 10; at 6 it gives -2, so 4; at 7 it gives 0, so 10.
        if (selectionStart - start - (end - selectionStart) >= 0) {
            return end;
        } else {
            return start;
        }
    }
}
