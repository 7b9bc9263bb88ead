/*
 * Shows one activity row within a level benefit and opens that activity's detail page when its
 * right button is tapped. initView fills the row and stores the activity on the button as its tag,
 * and onClick reads that tag back, so a tap works only after initView has run. Rows whose activity
 * type is empty show a gray coming-soon placeholder with the button hidden. The same test, not yet
 * applied and activity status "4", picks both the button's look and the click-log type.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardLevelBenefitsInfo;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YSCardTextUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 等级权益-活动模块
 */
public class YSCardLevelBenefitsItemView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Cached holder. It is filled from getHolder() in each constructor and handed back to
     * WidgetHolder.getHolder on later calls.
     */
    private final WidgetHolder mHolder;

    public YSCardLevelBenefitsItemView(Context context) {
        super(context);
        this.mHolder = getHolder();
        init(null);
    }

    public YSCardLevelBenefitsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();
        init(attrs);
    }

    public YSCardLevelBenefitsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_level_benefits_item, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        // The button is the only click target. Its tag, set by initView, carries the activity.
        getHolder().$(R.id.tv_item_right).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_item_right == id) {
            // The instanceof check also rejects a null tag, so taps before initView do nothing.
            Object tag = v.getTag();
            if (tag instanceof YSCardLevelBenefitsInfo.ActivityListDTO) {
                onClickItemView((YSCardLevelBenefitsInfo.ActivityListDTO) tag);
            }
        }
    }

    private void onClickItemView(YSCardLevelBenefitsInfo.ActivityListDTO info) {
        if (info == null) return;
        String id = info.getId();
        // An empty id drops the tap before logging or navigating.
        if (TextUtils.isEmpty(id)) return;
        // For example, applyStatus false with status "4" gives log type 2. Any other combination
        // gives 1.
        boolean isStatus = !info.isApplyStatus() && "4".equals(info.getActivityStatus());
        //上报埋点
        YsCardLogUtils.sendT254ClickLog(isStatus ? 2 : 1, id);
        //跳转活动详情页
        ActivityRouteUtil.goActivityDetails(getContext(), id,
                null, ChamberActivityUtils.isNewActivity(info.getActivityType()));
    }

    public YSCardLevelBenefitsItemView initView(YSCardLevelBenefitsInfo.ActivityListDTO activity) {
        // A non-empty activity type, not a status value, decides whether the row is live or a
        // placeholder.
        String status = activity.getActivityType();
        boolean isUse = !TextUtils.isEmpty(status);
        int color;
        if (isUse) {
            // 活动名称
            color = ResUtils.getColor(R.color.brown_8E590F);
            getHolder().$(R.id.tv_item_content)
                    .text(activity.getActivityName());
            // 处理状态
            boolean isApply = !activity.isApplyStatus() && "4".equals(activity.getActivityStatus());
            int resString = YSCardTextUtils.getLevelBenefitsActivityText(!isApply);
            int rightColor = ResUtils.getColor(isApply ? R.color.yellow_E9C78F : R.color.white_FFFFFF);
            Drawable drawable = ResUtils.getDrawable(isApply ?
                    R.drawable.shape_14_gradient_412c15_2f2315 : R.drawable.shape_14_gradient_dbb58e_ba8e68);
            getHolder().$(R.id.tv_item_right)
                    .text(resString)
                    .textColor(Integer.valueOf(rightColor))
                    .bg(drawable);
        } else {
            // Placeholder rows get a gray title, and their name and button are hidden below.
            color = ResUtils.getColor(R.color.gray_999999);
        }
        // 活动名称
        getHolder().$(R.id.tv_item_content).visible(isUse);
        // 处理状态
        getHolder().$(R.id.tv_item_right)
                .visible(isUse)
                .tag(activity);
        // 即将开启
        getHolder().$(R.id.tv_item_coming_soon)
                .visible(!isUse);

        // 标题
        String title = String.format(ResUtils.getString(R.string.yscard_level_benefits_count_format5),
                ResUtils.getString(R.string.common_activity),
                YSCardTextUtils.numberToChinese(activity.getCustomPosition()));
        getHolder().$(R.id.tv_item_name)
                .text(title)
                .textColor(Integer.valueOf(color));
        // Returns this so a caller can create and fill the row in one expression.
        return this;
    }
}
