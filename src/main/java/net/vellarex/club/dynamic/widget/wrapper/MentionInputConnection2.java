/*
 * Extends the mention-aware input connection so that deleting next to an official-account mention,
 * as well as next to a friend mention or a topic, removes the whole tagged span at once.
 * sendKeyEvent looks up all three kinds at the current selection, then handles the first match in
 * the order friend, official, topic. The edit text's selected flag carries state between key
 * presses: a delete that removes a span sets it, and the next delete clears it and gets the normal
 * handling.
 */
package net.vellarex.club.dynamic.widget.wrapper;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

import java.util.List;

import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonscommon.bean.CommonTopicPublishInfo;
import net.vellarex.club.commonysh.conn.MentionInputConnection;
import net.vellarex.club.commonysh.widget.dynamic.DynamicEditTextView;
import net.vellarex.club.dynamic.bean.CommonOfficialInfo;

public class MentionInputConnection2 extends MentionInputConnection {

    /**
     * Kept by reference as passed in, not copied, so the caller's later changes are seen by
     * lookups; it may be null.
     */
    private List<CommonOfficialInfo> officialInfoList;

    public MentionInputConnection2(InputConnection target, boolean mutable, DynamicEditTextView editText, List<CommonFriendInfo> friendInfoList, List<CommonOfficialInfo> officialInfoList, List<CommonTopicPublishInfo> topicInfoList) {
        super(target, mutable, editText, friendInfoList, topicInfoList);
        this.officialInfoList = officialInfoList;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down of the delete key is intercepted; key-ups and other keys go straight
        // to the parent connection.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {

            int selectionStart = mEditText.getSelectionStart();
            int selectionEnd = mEditText.getSelectionEnd();
            CommonFriendInfo people = getClosestFirendMentionString(selectionStart, selectionEnd);
            CommonOfficialInfo official = getClosestOfficialMentionString(selectionStart, selectionEnd);
            CommonTopicPublishInfo topicPublish = getClosestTopicString(selectionStart, selectionEnd);
            if (people != null) {
                int start = people.getStart();
                // A span is removed whole only when the flag is clear and the cursor is not at the
                // span's start. Returning true consumes the key, so no single-character delete
                // also happens. With the cursor exactly at the start, or on the press right after
                // a removal, the flag is cleared and the key goes to the parent.
                if (!mEditText.isSelected() && selectionStart != start) {
                    mEditText.setSelected(true);
                    int length = mEditText.getText().length();
                    // When the stored end runs past the current non-empty text, the span's offset
                    // is moved by -1 before its end is read again for the delete.
                    if (people.getEnd() > length && length > 0) {
                        people.setOffset(-1);
                    }
                    mEditText.getText().delete(start, people.getEnd());
                    return true;
                } else {
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }
            } else if (official != null){
                int start = official.getStart();
                if (!mEditText.isSelected() && selectionStart != start) {
                    mEditText.setSelected(true);
                    int length = mEditText.getText().length();
                    if (official.getEnd() > length && length > 0) {
                        official.setOffset(-1);
                    }
                    mEditText.getText().delete(start, official.getEnd());
                    return true;
                } else {
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }
            } else if (topicPublish != null) {
                int start = topicPublish.getStart();
                if (!mEditText.isSelected() && selectionStart != start) {
                    mEditText.setSelected(true);
                    int length = mEditText.getText().length();
                    if (topicPublish.getEnd() > length && length > 0) {
                        topicPublish.setOffset(-1);
                    }
                    mEditText.getText().delete(start, topicPublish.getEnd());
                    return true;
                } else {
                    mEditText.setSelected(false);
                    return super.sendKeyEvent(event);
                }
            } else {
                mEditText.setSelected(false);
                return super.sendKeyEvent(event);
            }
        }
        return super.sendKeyEvent(event);
    }

    /**
     * Returns the first official mention in list order whose range contains the given selection,
     * or null when the list is null or nothing matches.
     */
    public CommonOfficialInfo getClosestOfficialMentionString(int start, int end) {
        if (officialInfoList == null) {
            return null;
        }
        for (CommonOfficialInfo official : officialInfoList) {
            if (official.contains(start, end)) {
                return official;
            }
        }
        return null;
    }
}
