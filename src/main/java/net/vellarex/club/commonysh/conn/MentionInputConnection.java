/*
 * Wraps an input connection so that backspace removes an @-mention or a topic as one unit.
 * deleteSurroundingText turns a one-character backspace into a delete key press and release.
 * sendKeyEvent then asks the two lookup methods for a friend or topic range containing the
 * selection and, when one is found, deletes the whole range. The edit text's selected flag is
 * shared state between presses: a press that removes a range sets it, and a press made while it is
 * set clears it and lets the normal one-character delete through.
 */
package net.vellarex.club.commonysh.conn;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.List;

import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonscommon.bean.CommonTopicPublishInfo;
import net.vellarex.club.commonysh.widget.dynamic.DynamicEditTextView;

public class MentionInputConnection extends InputConnectionWrapper {
    protected final DynamicEditTextView mEditText;

    /**
     * Both lists are kept as the same references the caller passed in, so later changes by the
     * caller are seen here; either list may be null, and its lookup then returns null.
     */
    private final List<CommonFriendInfo> mDynamicFriendList;
    private List<CommonTopicPublishInfo> mCommonTopicPublishList;

    public MentionInputConnection(InputConnection target, boolean mutable, DynamicEditTextView editText, List<CommonFriendInfo> dynamicFriendsInfo, List<CommonTopicPublishInfo> commonTopicPublishInfos) {
        super(target, mutable);
        this.mEditText = editText;
        this.mDynamicFriendList = dynamicFriendsInfo;
        this.mCommonTopicPublishList = commonTopicPublishInfos;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down of the delete key is examined; key-up events and all other keys go
        // straight to the wrapped connection.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            int selectionStart = mEditText.getSelectionStart();
            int selectionEnd = mEditText.getSelectionEnd();

            // Friends are checked before topics, so if the selection lies inside both, the friend
            // range wins.
            CommonFriendInfo getClosestFriend = getClosestFirendMentionString(selectionStart, selectionEnd);
            CommonTopicPublishInfo closestTopicString = getClosestTopicString(selectionStart, selectionEnd);
            if (getClosestFriend != null) {
                int start = getClosestFriend.getStart();

                // The whole-range delete is skipped when the flag is already set or the cursor
                // sits exactly at the range start. Example: with the flag false, a range starting
                // at 3 and the cursor at 8, one press removes from 3 up to the range end.
                if (!mEditText.isSelected() && selectionStart != start) {
                    mEditText.setSelected(true);
                    int length = mEditText.getText().length();

                    //@的好友名称位于末尾时修正偏移，避免多删除一个字符
                    if (getClosestFriend.getEnd() > length && length > 0) {
                        getClosestFriend.setOffset(-1);
                    }

                    // Returning true consumes the key event, so the wrapped connection does not
                    // also delete a character.
                    mEditText.getText().delete(start, getClosestFriend.getEnd());
                    return true;
                } else {
                    // Clearing the flag lets this press delete normally, and the next press on a
                    // range will remove the whole range again.
                    mEditText.setSelected(false);
                }
            } else if (closestTopicString != null) {
                int start = closestTopicString.getStart();

                if (!mEditText.isSelected() && selectionStart != start) {
                    mEditText.setSelected(true);
                    int length = mEditText.getText().length();

                    //话题名称位于末尾时修正偏移，避免多删除一个字符
                    if (closestTopicString.getEnd() > length && length > 0) {
                        closestTopicString.setOffset(-1);
                    }

                    mEditText.getText().delete(start, closestTopicString.getEnd());
                    return true;
                } else {
                    mEditText.setSelected(false);
                }
            } else {
                // No range contains the selection, so the flag is reset before the ordinary
                // delete.
                mEditText.setSelected(false);
            }
        }
        return super.sendKeyEvent(event);
    }

    //单字符退格转为删除键的按下/抬起事件，交由sendKeyEvent处理
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (beforeLength == 1 && afterLength == 0) {
            // Returns true only if both events succeed; && skips the key-up event when the
            // key-down returns false.
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else {
            // Deletes of more than one character, or with text after the cursor, skip the mention
            // handling.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    //获取包含选区的好友@信息
    public CommonFriendInfo getClosestFirendMentionString(int selectionStart, int selectionEnd) {
        if (mDynamicFriendList == null) {
            return null;
        }
        // Returns the first entry, in list order, whose contains accepts the selection, so when
        // ranges overlap the earlier entry wins.
        for (CommonFriendInfo range : mDynamicFriendList) {
            if (range.contains(selectionStart, selectionEnd)) {
                return range;
            }
        }
        return null;
    }


    //获取包含选区的话题信息
    public CommonTopicPublishInfo getClosestTopicString(int selectionStart, int selectionEnd) {
        if (mCommonTopicPublishList == null) {
            return null;
        }
        // Same first-match scan as the friend lookup, applied to the topic list.
        for (CommonTopicPublishInfo range : mCommonTopicPublishList) {
            if (range.contains(selectionStart, selectionEnd)) {
                return range;
            }
        }
        return null;
    }
}
