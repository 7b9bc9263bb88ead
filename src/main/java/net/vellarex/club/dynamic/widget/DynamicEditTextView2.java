/*
 * Extends the mention-aware editor with a separate list of official-account mentions, so the
 * cursor and selection never split one. onSelectionChanged checks each selection against
 * officialAccountList, moving a caret to a mention's anchor or widening a range to cover the
 * mention. onCreateInputConnection wraps the input connection in MentionInputConnection2 with the
 * friend, official-account and topic lists. The list is created in initData and exposed through
 * getOfficialAccountList.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonysh.widget.dynamic.DynamicEditTextView;
import net.vellarex.club.dynamic.bean.CommonOfficialInfo;
import net.vellarex.club.dynamic.widget.wrapper.MentionInputConnection2;

public class DynamicEditTextView2 extends DynamicEditTextView {

    /**
     * Null until initData runs; the lookup methods return null in that case.
     */
    protected List<CommonOfficialInfo> officialAccountList;

    @Override
    public Handler getHandler() {
        return super.getHandler();
    }

    public DynamicEditTextView2(Context context) {
        this(context, null);
    }

    public DynamicEditTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicEditTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(defStyleAttr);
    }

    @Override
    public void initData() {
        super.initData();
        officialAccountList = new ArrayList<>();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CommonOfficialInfo item = getClosestOfficialMentionString(selStart, selEnd);
        // A caret or range that ends exactly at the end of a mention containing it clears the
        // inherited mIsSelected flag.
        if (item != null && item.getEnd() == selEnd) {
            mIsSelected = false;
        }

        // Make sure the selection of text won't across mentions
        CommonOfficialInfo nearbyItem = getNearbyOfficialMentionString(selStart, selEnd);
        if (nearbyItem != null) {
            if (selStart == selEnd) {
                int position = nearbyItem.getAnchorPosition(selStart);
                // The mention's anchor is applied only if it does not pass the end of the text.
                if (position <= getText().length()) {
                    setSelection(position);
                }
            } else {
                int start = nearbyItem.getEnd();
                // Example: with a mention spanning 5 to 10 and a selection of 3 to 7, selEnd is
                // below 10, so the selection becomes 3 to 10; selStart 3 is not above 5, so the
                // start stays.
                if (selEnd < start) {
                    setSelection(selStart, start);
                }
                start = nearbyItem.getStart();
                if (selStart > start) {
                    setSelection(start, selEnd);
                }
            }
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The true flag and all three lists go to MentionInputConnection2; dynamicFriendList and
        // commonTopicPublishList come from the superclass.
        return new MentionInputConnection2(
                super.onCreateInputConnection(outAttrs),
                true, this, dynamicFriendList, officialAccountList, commonTopicPublishList);
    }

    /**
     * Returns the first official mention, in list order, whose contains check accepts the
     * selection, or null if none does.
     */
    public CommonOfficialInfo getClosestOfficialMentionString(int selStart, int selEnd) {
        if (officialAccountList == null) {
            return null;
        }
        for (CommonOfficialInfo where : officialAccountList) {
            if (where.contains(selStart, selEnd)) {
                return where;
            }
        }
        return null;
    }

    public CommonOfficialInfo getNearbyOfficialMentionString(int selStart, int selEnd) {
        if (officialAccountList == null) {
            return null;
        }
        for (CommonOfficialInfo where : officialAccountList) {
            if (where.isWrappedBy(selStart, selEnd)) {
                return where;
            }
        }
        return null;
    }

    /**
     * Returns the field itself, so a caller's changes change the mentions this view checks.
     */
    public List<CommonOfficialInfo> getOfficialAccountList() {
        return officialAccountList;
    }

    @Override
    public void initEvent() {

    }

}
