/*
 * Shows one activation task row: the reward rule text, the rule name, and a done or to-do status
 * icon, with a completion time shown only for finished tasks. The constructor chain ends in init,
 * which runs the empty layout, data and event hooks in that order, while the row's content comes
 * from the layout returned by initRootView. Each bind rewrites every view it touches through the
 * holder, so a recycled row keeps nothing from its previous item.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.bean.ChamberTaskInfo;

/**
 * 商会激活
 */

public class ChamberActiveTaskItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberTaskInfo.TaskItemListInfo, CommonHolder> {
    /**
     * Set by a field initializer, so it is assigned after the RelativeLayout constructor returns
     * and before init runs; getHolder hands this stored holder and the view to WidgetHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberActiveTaskItemView(Context context) {
        this(context, null);
    }

    public ChamberActiveTaskItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberActiveTaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object initObj) {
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
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_active_task_item, this);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ChamberTaskInfo.TaskItemListInfo data) {
        CommonHolder awardHolder = getHolder().$(R.id.tv_award);
        // The three rule values fill the format placeholders in order: single amount, capping
        // frequency, highest amount.
        awardHolder.text(String.format
                (ResUtils.getString(R.string.chamber_invite_award_rule), data.getRuleInfo().getSingleAmount(), data.getRuleInfo().getCappingFrequency(), data.getRuleInfo().getHighestAmount()));
        getHolder().$(R.id.tv_task_step).text(data.getRuleInfo().getRuleName());

        // Only the string "1" counts as completed; null or any other value takes the to-do branch,
        // which also hides a completion time left over from a recycled row.
        if ("1".equals(data.getCompletionStatus())) {
            getHolder().$(R.id.iv_status).visible(true).image(ResUtils.getDrawable(R.drawable.chamber_ic_task_complate));
            long time = 0L;
            // A null or empty completion time keeps 0; otherwise the string must parse as a long,
            // or parseLong throws.
            if (!TextUtils.isNull(data.getCompletionTime())) {
                time = Long.parseLong(data.getCompletionTime());
            }
            getHolder().$(R.id.tv_complete_time).text(ResUtils.getString(R.string.chamber_invite_completion_time, TimeUtils.getFormatDate(time))).visible(true);
        } else {
            getHolder().$(R.id.iv_status).visible(true).image(ResUtils.getDrawable(R.drawable.chamber_ic_task_todo));
            getHolder().$(R.id.tv_complete_time).visible(false);
        }

    }
}
