/*
 * A title row for the new-friends entry: it inflates its own layout, sets the new-friend title
 * after the parent's initLayout has run, and lets callers fill the right side from two count
 * strings through setRight, which returns the view for chaining.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.interpersonal.R;

/**
 * 新的朋友
 */
public class InterpersonalNewFriendView extends InterpersonalTitleViewV2 {
    public InterpersonalNewFriendView(Context context) {
        this(context, null);
    }

    public InterpersonalNewFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalNewFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_new_friend, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setName(R.string.common_new_friend);
    }

    /**
     * An empty or "0" newFriendsCount shows tv_right and hides the count badge: "no pending
     * requests" in gray with a grey arrow, or, when friendCount is non-empty and not "0", the
     * formatted quick-contact text in theme color with an orange arrow. Any other value, e.g. "3",
     * is written into tv_right_count and tv_right is hidden.
     */
    public InterpersonalTitleViewV2 setRight(String friendCount, String newFriendsCount) {
        boolean isShow = false;
        // Typed as Object so it can hold either a string resource id or the already formatted
        // String.
        Object strId = R.string.common_no_pending_requests;
        int colorId = R.color.gray_999999;
        Integer right = R.drawable.common_ic_right_arrow_grey;
        if(TextUtils.isEmpty(newFriendsCount) || "0".equals(newFriendsCount)){
            isShow = true;
            if(!TextUtils.isEmpty(friendCount) && !"0".equals(friendCount)){
                colorId = R.color.theme_main;
                strId = String.format(ResUtils.getString(R.string.common_quick_contact_friends_format), friendCount);
                right = R.drawable.common_ic_right_arrow_orange;
            }
        }else {
            getHolder().$(R.id.tv_right_count).text(newFriendsCount);
        }
        getHolder().$(R.id.tv_right).text(strId).textColor(ResUtils.getColor(colorId)).visible(isShow);
        getHolder().$(R.id.iv_right).image(right);
        getHolder().$(R.id.tv_right_count).visible(!isShow);

        return this;
    }
}
