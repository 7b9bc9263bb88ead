/*
 * A list row for an activity application, reusing the live cover item's layout and holder from its
 * parent class. bindView shows the start time, title, cover and a one-line label text, and hides
 * the label list. It also turns the apply status code into the status button's text, background,
 * color and enabled state.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityApplyCoverListInfo;
import net.vellarex.club.commonactivity.bean.ActivityLabelInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityApplyCoverItemView extends ActivityLiveCoverItemView implements IBindView<ActivityApplyCoverListInfo, CommonHolder> {

    public ActivityApplyCoverItemView(Context context) {
        this(context, null);
    }

    public ActivityApplyCoverItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityApplyCoverItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityApplyCoverListInfo data) {
        getHolder().$(R.id.ll_time).visible(true);
        // A null or empty start time shows no time; other text must be a numeric timestamp string,
        // or it throws NumberFormatException.
        getHolder().$(R.id.tv_activity_time).text(TextUtils.isNull(data.getActivityStartTime()) ? "" : TimeUtils.getFormatDate(Long.parseLong(data.getActivityStartTime())));
        getHolder().$(R.id.tv_title).text(data.getActivityName());
        // Cover height is fixed at 67 dp for this row type.
        getHolder().$(R.id.iv_cover).image(data.getHeadImage()).heightDp(67);

        getHolder().$(R.id.rv_label).visible(false);
        getHolder().$(R.id.rv_label).visible(false);
        // Labels are shown as one text instead of the rv_label list. When that text counts as null
        // by TextUtils.isNull, tv_label is made INVISIBLE, so it keeps its space.
        String labelsStr = getLabels(data.getLabels());
        getHolder().$(R.id.tv_label).
                text(labelsStr).
                bg(ResUtils.getDrawable(R.drawable.shape_4_solid_fff1ed)).getView().
                setVisibility(TextUtils.isNull(labelsStr) ? View.INVISIBLE : View.VISIBLE);

        // A missing apply status is treated as an unknown code; non-numeric text makes parseInt
        // throw.
        int status = TextUtils.isNull(data.getApplyStatus()) ? Integer.MIN_VALUE : Integer.parseInt(data.getApplyStatus());
        // Status codes: 0 and 1 give a disabled gray button, 2 an enabled gray button, and -1 an
        // enabled button outlined in the theme color. Any other code, including the missing-status
        // value, leaves empty text, a null background, color 0 and a disabled button. For example,
        // status "2" parses to 2 and shows the reject text while the button stays clickable.
        int enabled = 1;
        int textColor = 0;
        String statusStr = "";

        Drawable background = null;
        if (status == 0) {
            enabled = 0;
            statusStr = ResUtils.getString(R.string.activity_apply_audit_1);
            background = ResUtils.getDrawable(R.drawable.shape_14_solid_e8e8e8);
            textColor = ResUtils.getColor(R.color.gray_999999);
        } else if (1 == status) {
            enabled = 0;
            statusStr = ResUtils.getString(R.string.activity_apply_pass_1);
            background = ResUtils.getDrawable(R.drawable.shape_14_solid_e8e8e8);
            textColor = ResUtils.getColor(R.color.gray_999999);
        } else if (2 == status) {
            statusStr = ResUtils.getString(R.string.activity_apply_reject_1);
            background = ResUtils.getDrawable(R.drawable.shape_14_solid_e8e8e8);
            textColor = ResUtils.getColor(R.color.gray_999999);
        } else if (-1 == status) {
            statusStr = ResUtils.getString(R.string.activity_apply_1);
            background = ResUtils.getDrawable(R.drawable.shape_15_stroke_f93809);
            textColor = ResUtils.getColor(R.color.theme_main);
        } else {
            enabled = 0;
        }
        getHolder().$(R.id.tv_activity_status).
                text(statusStr).
                bg(background).textColor(textColor).
                isEnabled(enabled == 1).visible(true);
    }

    /**
     * Joins labels as hash-prefixed words, each followed by a space, so labels a and b give "#a #b
     * " with a trailing space. A null or empty list gives an empty string.
     */
    private String getLabels(List<ActivityLabelInfo> labels) {
        if(labels == null){
            return "";
        }
        String labelStr = "";
        for (int i = 0; i < labels.size(); i++) {
            labelStr = labelStr + "#" + labels.get(i).getLabel() + " ";
        }
        return labelStr;
    }
}
