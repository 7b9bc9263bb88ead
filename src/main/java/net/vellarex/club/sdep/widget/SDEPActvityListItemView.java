/*
 * Binds one themed activity to a list row: title, cover, date range, guest names, intro and three
 * action buttons for details, apply and live. bindView reads the row data. When the row carries no
 * ActivityForOtherListVO, it greys out and disables all three buttons. Otherwise it styles the
 * apply and details buttons from the activity status and hands the live button to setLiveType.
 * getTime and getGuests build the two text lines, and each line is hidden when its text is empty.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPThemeActivityInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.sdep.R;

public class SDEPActvityListItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SDEPThemeActivityInfo.SDEPThemeActivityListInfo, CommonHolder> {
    /**
     * Java runs this initializer after the superclass constructor and before init, so the first
     * getHolder call receives a null mHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public SDEPActvityListItemView(Context context) {
        this(context, null);
    }

    public SDEPActvityListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPActvityListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_activity_list_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position,
                         SDEPThemeActivityInfo.SDEPThemeActivityListInfo data) {
        getHolder().$(R.id.tv_title).text(data.getName());
        SDEPThemeActivityInfo.MlChannelQueryListVO mlChannelQueryListVO = data.getMlChannelQueryListVO();

        // A missing channel object means no cover image, so the empty string is passed to image
        // instead of a splash image.
        boolean isPlayLive = mlChannelQueryListVO != null;
        getHolder().$(R.id.iv_cover).
                image(isPlayLive ? mlChannelQueryListVO.getSplashImg() : "");
        // getTime is evaluated twice, once for the text and once for visibility. The string it
        // returns always contains the tilde that joins the two dates.
        getHolder().$(R.id.tv_time).text(getTime(data)).
                visible(!TextUtils.isNull(getTime(data)));
        // getGuests is also evaluated twice. It returns an empty string for a null or empty guest
        // list, and TextUtils.isNull decides whether the line is hidden.
        getHolder().$(R.id.tv_guests).text(getGuests(data)).
                visible(!TextUtils.isNull(getGuests(data)));
        getHolder().$(R.id.tv_content).text(data.getIntro());
        SDEPThemeActivityInfo.ActivityForOtherListVO activityForOtherListVO
                = data.getActivityForOtherListVO();
        // With no ActivityForOtherListVO, all three buttons are disabled and drawn with the grey
        // stroke and grey text, whatever the live type is.
        if (activityForOtherListVO == null) {
            getHolder().$(R.id.tv_go_details).
                    isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_16_stroke_dcdee0)).
                    textColor(ResUtils.getColor(R.color.gray_999999));
            getHolder().$(R.id.tv_go_apply).
                    isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_16_stroke_dcdee0)).
                    textColor(ResUtils.getColor(R.color.gray_999999));
            getHolder().$(R.id.tv_live).
                    isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_16_stroke_dcdee0)).
                    textColor(ResUtils.getColor(R.color.gray_999999));
        } else {
            String status = activityForOtherListVO.getStatus();
            // Only status "4" allows applying. For example, status "2" gives a grey, disabled
            // apply button, while "4" gives the purple stroke and purple text.
            boolean isApply = "4".equals(status);
            // isEnabled appears twice in this chain and the last call wins, so the button ends up
            // enabled exactly when isApply is true.
            getHolder().$(R.id.tv_go_apply).
                    isEnabled(false).bg(ResUtils.getDrawable(isApply ? R.drawable.shape_16_stroke_872ff9 : R.drawable.shape_16_stroke_dcdee0)).
                    textColor(ResUtils.getColor(isApply ? R.color.purple_872FF9 : R.color.gray_999999)).
                    isEnabled(isApply);

            // Once activity data is present, the details button always ends up enabled and purple,
            // because the trailing isEnabled(true) overrides the leading isEnabled(false).
            getHolder().$(R.id.tv_go_details).
                    isEnabled(false).bg(ResUtils.getDrawable(R.drawable.shape_16_stroke_872ff9)).
                    textColor(ResUtils.getColor(R.color.purple_872FF9)).isEnabled(true);

            String liveType = data.getLiveType();
            // The live button depends on the row's liveType and the activity status, and the row
            // itself is passed too for its appointment flag.
            setLiveType(data, status, liveType);
        }

    }

    /**
     * Styles the live button. liveType "4" or "-1" takes precedence over any status and greys the
     * button out without changing its label. Otherwise, status "2" and "3" enable it in purple
     * with the live or playback label. Status "1" or "4" shows a booking button that is grey and
     * disabled once getAppointmentFlag is true, and purple and enabled before that. Any other
     * status leaves the button as it was.
     */
    private void setLiveType(SDEPThemeActivityInfo.SDEPThemeActivityListInfo data, String status, String liveType) {
        if ("4".equals(liveType) || "-1".equals(liveType)) {
            getHolder().$(R.id.tv_live).
                    isEnabled(false).
                    bg(ResUtils.getDrawable(R.drawable.shape_16_stroke_dcdee0)).
                    textColor(ResUtils.getColor(R.color.gray_999999));
            return;
        }
        if ("2".equals(status)) {
            //直播中
            getHolder().$(R.id.tv_live).
                    isEnabled(true).bg(ResUtils.getDrawable(R.drawable.shape_16_stroke_872ff9)).
                    textColor(ResUtils.getColor(R.color.purple_872FF9)).
                    text(ResUtils.getString(R.string.common_activity_live));
        } else if ("1".equals(status) || "4".equals(status)) {
            //直播未开始
            getHolder().$(R.id.tv_live).
                    isEnabled(!data.getAppointmentFlag()).
                    bg(ResUtils.getDrawable(data.getAppointmentFlag() ?
                            R.drawable.shape_16_stroke_dcdee0 : R.drawable.shape_16_stroke_872ff9)).
                    textColor(ResUtils.getColor(data.getAppointmentFlag() ?
                            R.color.gray_999999 : R.color.purple_872FF9)).
                    text(ResUtils.getString(data.getAppointmentFlag() ?
                            R.string.common_reserved : R.string.common_book_viewing));
        } else if ("3".equals(status)) {
            //已结束，可以回放
            getHolder().$(R.id.tv_live).
                    isEnabled(true).bg(ResUtils.getDrawable(R.drawable.shape_16_stroke_872ff9)).
                    textColor(ResUtils.getColor(R.color.purple_872FF9)).text(ResUtils.getString(R.string.common_playback));
        }
    }

    /**
     * Joins guest names with commas in list order; for example, names A, B and C give "A,B,C". A
     * null list and an empty list both give the empty string.
     */
    private String getGuests(SDEPThemeActivityInfo.SDEPThemeActivityListInfo data) {
        if (data.getEcologicalGuestPoolListVOList() == null) {
            return "";
        }
        String guetsName = "";
        for (int i = 0; i < data.getEcologicalGuestPoolListVOList().size(); i++) {
            if (i == 0) {
                guetsName = data.getEcologicalGuestPoolListVOList().get(i).getName();
            } else {
                guetsName += "," + data.getEcologicalGuestPoolListVOList().get(i).getName();
            }
        }
        return guetsName;
    }

    /**
     * Formats the theme start and end times as two dates joined by a tilde. Each time is a numeric
     * string parsed with Long.parseLong. A value that TextUtils.isNull flags becomes 0, and a
     * non-numeric value throws NumberFormatException out of bindView.
     */
    private String getTime(SDEPThemeActivityInfo.SDEPThemeActivityListInfo data) {
        long startTime = TextUtils.isNull(data.getThemeStartTime()) ? 0 : Long.parseLong(data.getThemeStartTime());
        long endTime = TextUtils.isNull(data.getThemeEndTime()) ? 0 : Long.parseLong(data.getThemeEndTime());
        return TimeUtils.getFormatYmdC(startTime) + "~" + TimeUtils.getFormatYmdC(endTime);
    }
}
