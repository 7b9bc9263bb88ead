/*
 * Builds marquee item views from activity apply records for MarqueeFactory. Each record becomes a
 * row with the avatar, a nickname cut to 3 characters, and a relative time text followed by a
 * fixed suffix string.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarysketch.RoundSketchImageView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityApplyListInfo;
import net.vellarex.club.commonwidget.util.MarqueeFactory;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityMarqueeComplexView extends MarqueeFactory<LinearLayout, ActivityApplyListInfo> {
    private LayoutInflater inflater;

    public ActivityMarqueeComplexView(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(ActivityApplyListInfo data) {
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // applied here.
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.activity_widget_marquee_complex, null);
        RoundSketchImageView avatar = mView.findViewById(R.id.iv_avatar);
        avatar.displayImage(data.getAvatar(), false);
        String name = data.getNickname();
        // For example, "Alexander" becomes "Ale", and an empty name is shown as "**".
        if (!TextUtils.isNull(name) && name.length() > 3) {
            name = name.substring(0, 3);
        }
        LogUtils.d("generateMarqueeItemView", " " + name);
        ((TextView) mView.findViewById(R.id.tv_nickname)).setText(TextUtils.isNull(name) ? "**" : name);
        // The time string must be numeric, since Long.parseLong throws on null or non-numeric
        // text.
        long time = Long.parseLong(data.getTime());
        ((TextView) mView.findViewById(R.id.tv_time)).setText(TimeUtils.getActivityMarqueeTime(time) + ResUtils.getString(R.string.activity_day_before_marquee));
        return mView;
    }
}
