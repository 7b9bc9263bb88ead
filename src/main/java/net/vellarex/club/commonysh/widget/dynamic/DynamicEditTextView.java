/*
 * An edit text that keeps topic tags and friend mentions behaving as whole blocks when the cursor
 * moves or a range is selected. Two span lists are created in initData and exposed through public
 * fields and getters. Both lists are handed to MentionInputConnection each time an input
 * connection is created, so the connection and this view work on the same list objects. On every
 * selection change, a span that wraps the selection pulls the caret to the span's anchor or widens
 * the range to the span's edges. Topic spans are checked first, then mentions.
 */
package net.vellarex.club.commonysh.widget.dynamic;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonscommon.bean.CommonTopicPublishInfo;
import net.vellarex.club.commonysh.conn.MentionInputConnection;

/**
 * 动态编辑输入框
 */
public class DynamicEditTextView extends AppCompatEditText implements IView<WidgetHolder> {
    /**
     * This same list object is passed to the input connection. Assigning a new list to this field
     * afterwards leaves an existing connection on the old one.
     */
    public List<CommonFriendInfo> dynamicFriendList;
    public List<CommonTopicPublishInfo> commonTopicPublishList;
    /**
     * This initializer runs before the constructor body, so WidgetHolder.getHolder receives a
     * still-null field.
     */
    protected final WidgetHolder mHolder = getHolder();

    /**
     * Backs isSelected. Within this class it is only ever cleared, when the selection end lands
     * exactly on a span's end.
     */
    protected boolean mIsSelected;

    public DynamicEditTextView(Context context) {
        this(context, null);
    }

    public DynamicEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // defStyle is passed as init's argument, but init does not use it.
        init(defStyle);
    }

    @Override
    public Handler getHandler() {
        return super.getHandler();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object info) {
        initLayout();
        initData();
        initEvent();
        // Focus is requested in initLayout and again here, after the span lists exist.
        requestFocus();
    }

    @Override
    public void initLayout() {
        requestFocus();
    }

    @Override
    public void initData() {
        // The lists are created during construction. A later onCreateInputConnection therefore
        // gets non-null lists unless a caller sets these fields to null.
        dynamicFriendList = new ArrayList<>();
        commonTopicPublishList = new ArrayList<>();
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // If the selection ends exactly where a topic span that contains it ends, the selected
        // flag is cleared.
        final CommonTopicPublishInfo closestSpan = getClosestTopicString(selStart, selEnd);
        if (closestSpan != null && selEnd == closestSpan.getEnd()) {
            mIsSelected = false;
        }
        // setSelection calls back into this method with the new range, so each adjustment below is
        // checked again on the nested call.
        CommonTopicPublishInfo nearbySpan = getNearbyTopicString(selStart, selEnd);
        if (nearbySpan != null) {
            if (selStart == selEnd) {
                int newPosition = nearbySpan.getAnchorPosition(selStart);
                // setSelection throws for a position past the text length, so an anchor beyond the
                // end is ignored.
                if (newPosition <= getText().length()) {
                    setSelection(newPosition);
                }
            } else {
                int oldPosition;
                oldPosition = nearbySpan.getEnd();
                // The second check still uses the original selEnd. With a span covering 5 to 10
                // and a selection of 7 to 8, the range first becomes 7 to 10 and then 5 to 8.
                if (selEnd < oldPosition) {
                    setSelection(selStart, oldPosition);
                }
                oldPosition = nearbySpan.getStart();
                if (selStart > oldPosition) {
                    setSelection(oldPosition, selEnd);
                }
            }
        }

        // Mentions go through the same steps after topics. This pass still uses the original
        // selStart and selEnd, even if the topic pass already moved the selection.
        final CommonFriendInfo closestMentionSpan = getClosestFriendMentionString(selStart, selEnd);
        if (closestMentionSpan != null && selEnd == closestMentionSpan.getEnd()) {
            mIsSelected = false;
        }
        CommonFriendInfo nearbyMentionSpan = getNearbyFriendMentionString(selStart, selEnd);
        if (nearbyMentionSpan != null) {
            if (selStart == selEnd) {
                int newPosition = nearbyMentionSpan.getAnchorPosition(selStart);
                if (newPosition <= getText().length()) {
                    setSelection(newPosition);
                }
            } else {
                int oldPosition;
                oldPosition = nearbyMentionSpan.getEnd();
                if (selEnd < oldPosition) {
                    setSelection(selStart, oldPosition);
                }
                oldPosition = nearbyMentionSpan.getStart();
                if (selStart > oldPosition) {
                    setSelection(oldPosition, selEnd);
                }
            }
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A new wrapper is built each time the keyboard attaches. It gets the framework
        // connection, the flag true, this view and both live span lists.
        return new MentionInputConnection(super.onCreateInputConnection(outAttrs), true, this, dynamicFriendList, commonTopicPublishList);
    }


    @Override
    public boolean isSelected() {
        // Returns the span flag rather than the View's selected state, so setSelected does not
        // change what this returns.
        return mIsSelected;
    }

    /**
     * Returns the first mention, in list order, whose contains test accepts the range. Returns
     * null when the list is null or nothing matches.
     */
    public CommonFriendInfo getClosestFriendMentionString(int start, int end) {
        if (null == dynamicFriendList) {
            return null;
        }
        for (CommonFriendInfo mentionSpan : dynamicFriendList) {
            if (mentionSpan.contains(start, end)) {
                return mentionSpan;
            }
        }
        return null;
    }

    /**
     * Like getClosestFriendMentionString, but it matches with isWrappedBy. onSelectionChanged uses
     * the result to move or widen the selection.
     */
    public CommonFriendInfo getNearbyFriendMentionString(int start, int end) {
        if (null == dynamicFriendList) {
            return null;
        }
        for (CommonFriendInfo mentionSpan : dynamicFriendList) {
            if (mentionSpan.isWrappedBy(start, end)) {
                return mentionSpan;
            }
        }
        return null;
    }

    /**
     * Returns the first topic span, in list order, that contains the range, or null.
     */
    public CommonTopicPublishInfo getClosestTopicString(int start, int end) {
        if (null == commonTopicPublishList) {
            return null;
        }
        for (CommonTopicPublishInfo topicString : commonTopicPublishList) {
            if (topicString.contains(start, end)) {
                return topicString;
            }
        }
        return null;
    }

    /**
     * Returns the first topic span wrapped by the range, or null. Its result drives the caret and
     * range adjustments for topics.
     */
    public CommonTopicPublishInfo getNearbyTopicString(int start, int end) {
        if (null == commonTopicPublishList) {
            return null;
        }
        for (CommonTopicPublishInfo topicString : commonTopicPublishList) {
            if (topicString.isWrappedBy(start, end)) {
                return topicString;
            }
        }
        return null;
    }

    //获取动态中的好友提示列表
    public List<CommonFriendInfo> getDynamicFriendList() {
        // Returns the live list, not a copy. Changes made through it reach this view's selection
        // handling and the input connection.
        return dynamicFriendList;
    }

    //获取动态中的话题列表
    public List<CommonTopicPublishInfo> getTopicPublishList() {
        return commonTopicPublishList;
    }

}
