/*
 * Follow button TextView whose label and selected state both come from one status value.
 * setFollowData turns any input into one of the three known statuses, and updateView renders it.
 */
package net.kd.functionwidget.follow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.R;

/**
 * 关注按钮：按关注状态显示 未关注(0)、已关注(1)、互相关注(2)
 */
public class FollowView extends AppCompatTextView {
    public static final int Status_Un_Follow = 0;
    public static final int Status_Followed = 1;
    public static final int Status_Each_Other = 2;
    private Object mUserId;
    private int mStatus = Status_Un_Follow;

    public FollowView(Context context) {
        this(context, null);
    }

    public FollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // Shows the unfollowed label from construction on.
        updateView();
    }

    /**
     * @param userId 关注的用户
     * @param status 关注状态，数字或数字字符串，不能识别时为未关注
     */
    public FollowView setFollowData(Object userId, Object status) {
        mUserId = userId;
        int value = Status_Un_Follow;
        try {
            // Numbers are truncated by intValue. Anything else is parsed from its string form, so
            // "2" gives 2, while null becomes "null", fails to parse and stays 0.
            value = status instanceof Number ? ((Number) status).intValue() : Integer.parseInt(String.valueOf(status).trim());
        } catch (NumberFormatException ignored) {
        }
        // Any value other than 1 or 2, such as 5 or -1, falls back to unfollowed.
        mStatus = value == Status_Followed || value == Status_Each_Other ? value : Status_Un_Follow;
        updateView();
        return this;
    }

    private void updateView() {
        switch (mStatus) {
            case Status_Followed:
                setText(ResUtils.getString(R.string.function_follow_followed));
                break;
            case Status_Each_Other:
                setText(ResUtils.getString(R.string.function_follow_each_other));
                break;
            default:
                setText(ResUtils.getString(R.string.function_follow_follow));
                break;
        }
        // Selected is true for both followed and mutual, so a state-based background or text
        // colour can set them apart from unfollowed.
        setSelected(mStatus != Status_Un_Follow);
    }
}
