/*
 * Shows a floating column of three buttons: rule, consult and tutorial. During construction,
 * initData asks ChamberPresenter for the rule info under the key INVITING_ACTIVITIES_RULE, and
 * onBind caches the result. The rule button opens the rule page only once that result is cached.
 * The consult and tutorial buttons work right away, since they need no data.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.commonchamber.bean.ChamberSettledActivityRuleInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class ChamberInviteRightFloatView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener, View.OnClickListener {

    private WidgetHolder mHolder;
    /**
     * Null until the rule response arrives, and it stays null if no matching response comes, in
     * which case the rule button does nothing.
     */
    private ChamberSettledActivityRuleInfo mRuleInfo;

    /**
     * A fixed video address passed to the media player whenever the tutorial button is tapped.
     */
    private String Tutorial_Path = "https://cdn.example/static_resource/video_file/activity-video.mp4";

    public ChamberInviteRightFloatView(Context context) {
        this(context, null);
    }

    public ChamberInviteRightFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteRightFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object savedInstanceState) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.iv_rule)
                .listener(this);
        mHolder.$(R.id.iv_consult)
                .listener(this);
        mHolder.$(R.id.iv_tutorial)
                .listener(this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_right_float, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        // The request starts inside the constructor, so it is already in flight before a caller
        // can touch the view.
        mHolder.$(ChamberPresenter.class)
                .settledActivityRuleInfo("INVITING_ACTIVITIES_RULE");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_consult == id) {
            // 运营咨询
            ChamberRouteUtils.goChamberInviteIntroduceServiceActivity(getContext());
        } else if (R.id.iv_tutorial == id) {
            // 教程
            MediaRouteUtil.goMediaVideoPlayActivity(getContext(), Tutorial_Path);
        } else if (R.id.iv_rule == id) {
            // 邀新规则
            if (mRuleInfo != null) {
                // The rule page gets only the name and the content from the cached response.
                ChamberRouteUtils.goChamberActivityRuleActivity(getContext(), mRuleInfo.getRuleName(), mRuleInfo.getRuleContent());
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extData, boolean success) {
        // Matches on a literal action string and the data type, so the string has to equal the
        // action name the presenter reports.
        if ("Settled_Activity_Rule_Info".equals(action) && (data instanceof ChamberSettledActivityRuleInfo)) {
            mRuleInfo = (ChamberSettledActivityRuleInfo) data;
        }
        return false;
    }
}
