/*
 * Binds one activity topic card: cover image, follow state, a formatted watcher count, title,
 * subtitle, an action label and an optional tips line. A type string handed in through
 * bindTakeData is kept in mType and decides, on every later bindView, which count is shown and how
 * the action and tips are chosen. Type "2" always labels the action "join now" and shows a coming
 * tip when a topic activity exists. Type "3" picks one of four tip formats from activityShowType.
 * Any other type keeps "go details" with the tips hidden.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonscommon.bean.CommonActivityTopicInfo;

public class ActivityTopicView extends FrameLayout implements IView<WidgetHolder>, IBindView<CommonActivityTopicInfo, CommonHolder>, IBindTakeData<ActivityTopicView, String> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Stays null until bindTakeData gets a non-null value. While null, bindView uses the read
     * count and the default "go details" label with tips hidden.
     */
    private String mType;

    public ActivityTopicView(Context context) {
        super(context);
        init(null);
    }

    public ActivityTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ActivityTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.activity_widget_topic, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, CommonActivityTopicInfo info) {
        getHolder().$(R.id.iv)
                .imageDefault(info.getSpecialCover(), R.drawable.business_bossincourse_ic_def);
        // A follow status of exactly "1" selects the followed icon and text; any other value,
        // including null, shows the follow state.
        boolean isRead = "1".equals(info.getFollowStatus());
        getHolder().$(R.id.iv_follow).image(isRead ? R.drawable.activity_ic_followed : R.drawable.activity_ic_follow);
        getHolder().$(R.id.tv_follow).text(isRead ? R.string.common_followed : R.string.common_follow);
        String  followNum = "";
        // Type "1" shows the follow count, and every other type, including null, shows the read
        // count.
        if ("1".equals(mType)){
            followNum = info.getFollowNum();
        }else {
            followNum = info.getReadNum();
        }
        // android.text.TextUtils.isEmpty treats null and "" alike, so a missing count is formatted
        // as "0" rather than passed on empty.
        followNum = net.vellarex.club.commonysh.utils.TextUtils.numberToStrWithDecimalPoint(TextUtils.isEmpty(followNum) ? "0" : followNum);
        getHolder().$(R.id.tv_count).text(ResUtils.getString(R.string.common_people_watched_format, followNum));
        getHolder().$(R.id.tv_title).text(info.getTitle());
        getHolder().$(R.id.tv_subtitle).text(info.getSubtitle());
        String startTime = info.getActivityCount();
        boolean isVisible = !TextUtils.isEmpty(startTime);
        String activityType = info.getActivityShowType();
        CommonActivityTopicInfo.TopicActivityVODTO info1 = info.getTopicActivityVO();
        // Defaults kept when no branch matches: tips and divider hidden, action "go details",
        // empty tip text.
        boolean isVisible1 = false;
        int id1 = R.string.common_go_details;
        String value = "";
        // Example: with mType "2" and a null topic activity, the action becomes "join now" while
        // the tips stay hidden; with a non-null one, the activity name fills the coming-tips
        // format.
        if ("2".equals(mType)) {
            id1 = R.string.common_join_now;
            if(info1 != null){
                String activityName = info1.getActivityName();
                value = ResUtils.getString(R.string.activity_coming_tips_format, activityName);
                isVisible1 = true;
            }
        } else if ("3".equals(mType)) {
            if(info1 != null){
                String activityName = info1.getActivityName();
                // Show types "1" to "4" each pick a tip format, and only "4" also changes the
                // action label, to "go topic". Any other show type leaves the tips hidden and the
                // label at "go details".
                if ("1".equals(activityType)) {
                    value = ResUtils.getString(R.string.activity_add_tips_format, activityName);
                    isVisible1 = true;
                } else if ("2".equals(activityType)) {
                    value = ResUtils.getString(R.string.activity_registering_tips_format, activityName);
                    isVisible1 = true;
                } else if ("3".equals(activityType)) {
                    value = ResUtils.getString(R.string.activity_coming_tips_format, activityName);
                    isVisible1 = true;
                } else if ("4".equals(activityType)) {
                    value = ResUtils.getString(R.string.activity_in_progress_tips_format, activityName);
                    id1 = R.string.activity_go_topic;
                    isVisible1 = true;
                }
            }
        }
        // Set on every bind, so a reused card never keeps a label from an earlier item.
        getHolder().$(R.id.tv_go).text(id1);
        getHolder().$(R.id.view_spilt_line)
                .visible(isVisible1);
        // The divider and the tips share one flag, so the split line appears only with a tip.
        getHolder().$(R.id.tv_tips)
                .visible(isVisible1)
                .text(value);
    }

    @Override
    public ActivityTopicView bindTakeData(String data, int viewType, View view, boolean isOnCreateViewHolder) {
        // A null value keeps the earlier mType, so the card keeps its current mode.
        if (data != null) {
            mType = data;
        }
        return this;
    }
}
