/*
 * A follow button that puts its follow action behind a login check: tapping tv_follow calls
 * onFollow from the goLoginPage callback. setListener must be called, directly or through
 * setFollowListener, before taps reach onClick.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.libraryevent.EventManager;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.FollowTextView;
import net.vellarex.club.commonwidget.listener.OnFollowListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.utils.LoginUtils;

public class CommonFollowView extends FollowTextView implements View.OnClickListener {
    public CommonFollowView(Context context) {
        this(context, null);
    }

    public CommonFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_follow == id) {
            // For a logged-out user on an official account, Dynamic_Is_Click_Follow is sent with
            // mUserId before the login page opens; other taps send nothing.
            if (!UserInfoManager.isLogin()) {
                if (isOfficialAccount) {
                    EventManager.send(DynamicEvent.Dynamic_Is_Click_Follow, mUserId);
                }
            }
            LoginUtils.goLoginPage(getContext(), aBoolean -> onFollow());
        }
    }

    public CommonFollowView setListener() {
        getHolder().$(R.id.tv_follow).listener(this);
        return this;
    }

    public CommonFollowView setFollowListener(OnFollowListener onFollowListener) {
        // Attaches the click listener first, so calling setFollowListener alone is enough to make
        // the button react to taps.
        setListener();
        setOnFollowListener(onFollowListener);
        return this;
    }
}
