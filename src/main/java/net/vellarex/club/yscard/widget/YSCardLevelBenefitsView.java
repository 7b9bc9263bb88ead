/*
 * Binds one YSCardLevelBenefitsInfo into a list row: icon, title and description, an action label
 * on the right, an optional list of activity sub-rows, a used/total counter and a divider.
 * bindTakeData stores an integer that bindView later compares with its own position to decide
 * whether the divider stays visible. Within bindView the privilege JSON is parsed first and the
 * item's own fields fill any gaps. The type code then picks the label, colors and background of
 * the right-hand text.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonyscard.bean.YSCardLevelBenefitsInfo;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YSCardTextUtils;

/**
 * 权益的View
 */
public class YSCardLevelBenefitsView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardLevelBenefitsInfo, CommonHolder>, IBindTakeData<YSCardLevelBenefitsView, Integer> {
    public YSCardLevelBenefitsView(Context context) {
        super(context);
        init(null);
    }

    public YSCardLevelBenefitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardLevelBenefitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_level_benefits, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object savedState) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, YSCardLevelBenefitsInfo info) {
        // Defaults used when privilege is empty or fails to parse: a color resource as the icon
        // and empty strings, which the info fallbacks below then replace.
        Object icon = R.color.yellow_FFE0B2;
        String title = "";
        String content = "";

        String privilege = info.getPrivilege();
        if (!TextUtils.isEmpty(privilege)) {
            YSCardLevelBenefitsInfo.PrivilegeInfoDTO privilegeInfoDTO = null;
            try {
                // Any parse exception is swallowed, leaving privilegeInfoDTO null so the defaults
                // above stay in force.
                privilegeInfoDTO = GsonUtils.creatObject(privilege, YSCardLevelBenefitsInfo.PrivilegeInfoDTO.class);
            } catch (Exception e) {
                // 解析失败时使用默认内容
            }
            if (null != privilegeInfoDTO) {
                icon = privilegeInfoDTO.getIcon();
                title = privilegeInfoDTO.getTitle();
                content = privilegeInfoDTO.getSubtitle();
            }
        }
        getHolder().$(R.id.iv).image(icon);
        // True when this position differs from the value last given to bindTakeData. mLastPosition
        // starts at 0, so row 0 hides its divider until another value arrives.
        boolean spilt = mLastPosition != position;
        // An empty title or subtitle from the parsed privilege falls back to the item's own
        // content and detail fields.
        if (TextUtils.isEmpty(title)) {
            title = info.getContent();
        }
        if (TextUtils.isEmpty(content)) {
            content = info.getDetail();
        }
        getHolder().$(R.id.tv_name).text(title);
        getHolder().$(R.id.tv_content).text(content);
        // Starting state of the right-hand button: "coming soon" text, yellow, bold, dark
        // gradient. Each type branch below overrides only what it needs.
        Integer buttonText = R.string.yscard_coming_soon;
        int buttonTextColor = ResUtils.getColor(R.color.yellow_E9C78F);
        int textStyle = Typeface.BOLD;
        getHolder().$(R.id.tv_right).bg(ResUtils.getDrawable(R.drawable.shape_14_gradient_412c15_2f2315));

        // Cleared before any sub-rows are added, so repeated binds of this view don't stack
        // children from earlier data.
        getHolder().$(R.id.ll_item).removeAll();
        int type = info.getType();
        boolean isCycle = false;
        String exchangeCount = "";
        String lisenceCount = "";
        if (4 == type) {
            YSCardLevelBenefitsInfo.DetailVODTO detailVO = info.getDetailVO();
            if (null != detailVO) {
                List<YSCardLevelBenefitsInfo.ActivityListDTO> activityList = detailVO.getActivityList();
                exchangeCount = detailVO.getExchangeCount();
                lisenceCount = detailVO.getActivityCount();
                if (null != activityList && !activityList.isEmpty()) {
                    int size = activityList.size();
                    int count = 0;
                    if (!TextUtils.isEmpty(lisenceCount)) {
                        try {
                            count = Integer.parseInt(lisenceCount);
                        } catch (Exception e) {
                            count = 0;
                        }
                    }
                    // When the declared activity count exceeds the list, the list is padded with
                    // empty DTOs up to that count. For example, activityCount "3" with one
                    // activity adds two blanks, size becomes 3 and the cycle layout is used. A
                    // non-numeric count parses to 0 and pads nothing.
                    if (count > size) {
                        int diff = count - size;
                        for (int i = 1; i <= diff; i++) {
                            activityList.add(new YSCardLevelBenefitsInfo.ActivityListDTO());
                        }
                        size = count;
                    }
                    isCycle = size > 1;
                    // With two or more entries, each non-null entry gets a 1-based customPosition
                    // and its own item view in ll_item, and the single button is hidden further
                    // down.
                    if (isCycle) {
                        int customPosition = 1;
                        for (int i = 0; i < size; i++) {
                            YSCardLevelBenefitsInfo.ActivityListDTO activityListDTO = activityList.get(i);
                            if (null != activityListDTO) {
                                activityListDTO.setCustomPosition(customPosition);
                                customPosition ++;
                                YSCardLevelBenefitsItemView view = new YSCardLevelBenefitsItemView(getContext());
                                view.initView(activityListDTO);
                                getHolder().$(R.id.ll_item).addView(view);
                            }
                        }
                    } else {
                        YSCardLevelBenefitsInfo.ActivityListDTO activityListDTO = activityList.get(0);
                        boolean isUse = activityListDTO.isApplyStatus();
                        String activityStatus = activityListDTO.getActivityStatus();
                        // A single entry counts as joinable only when it is not yet applied and
                        // activityStatus is "4". That choice sets the label via YSCardTextUtils
                        // and switches between the dark gradient with yellow text and the light
                        // gradient with white text.
                        boolean applyActivity = !isUse && "4".equals(activityStatus);
                        buttonText = YSCardTextUtils.getLevelBenefitsActivityText(!applyActivity);
                        buttonTextColor = ResUtils.getColor(applyActivity ? R.color.yellow_E9C78F : R.color.white_FFFFFF);
                        getHolder().$(R.id.tv_right).bg(ResUtils.getDrawable(applyActivity ? R.drawable.shape_14_gradient_412c15_2f2315 : R.drawable.shape_14_gradient_dbb58e_ba8e68));
                    }
                }
            } else {
                // No detailVO: the "coming soon" label stays but shows as plain gray text with no
                // background.
                buttonTextColor = ResUtils.getColor(R.color.gray_666666);
                textStyle = Typeface.NORMAL;
                getHolder().$(R.id.tv_right).bg(android.R.color.transparent);
            }
        } else if (5 == type) {
            String status = info.getStatus();
            // Status "0" or "2" offers the check action; any other value, including null, shows
            // the redeemed label greyed out. Type 6 below uses the same rule with the contact
            // label.
            if ("0".equals(status) || "2".equals(status)) {
                buttonText = R.string.yscard_go_check;
            } else {
                buttonText = R.string.yscard_redeemed;
                buttonTextColor = ResUtils.getColor(R.color.gray_666666);
                textStyle = Typeface.NORMAL;
                getHolder().$(R.id.tv_right).bg(android.R.color.transparent);
            }
        } else if (6 == type) {
            String status = info.getStatus();
            if ("0".equals(status) || "2".equals(status)) {
                buttonText = R.string.yscard_go_contact;
            } else {
                buttonText = R.string.yscard_redeemed;
                buttonTextColor = ResUtils.getColor(R.color.gray_666666);
                textStyle = Typeface.NORMAL;
                getHolder().$(R.id.tv_right).bg(android.R.color.transparent);
            }
        } else {
            buttonText = R.string.yscard_go_check;
        }
        // The sub-row container and the single button are never shown together.
        getHolder().$(R.id.cv_item).visible(isCycle);
        getHolder().$(R.id.tv_right).visible(!isCycle).text(buttonText).text(buttonText).textColor(buttonTextColor).textStyle(textStyle);

        // The counter only appears when both counts are non-empty, which can happen only in the
        // type 4 branch with a detailVO.
        boolean isShowTotal = !TextUtils.isEmpty(exchangeCount) && !TextUtils.isEmpty(lisenceCount);
        String count = String.format(ResUtils.getString(R.string.yscard_level_benefits_count_format), exchangeCount, lisenceCount);
        SpannableString spannableString = null;
        if (isShowTotal) {
            spannableString = new SpannableString(count);
            // Only the first exchangeCount.length() characters of the formatted text get the theme
            // color.
            spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)), 0, exchangeCount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        getHolder().$(R.id.tv_count).visible(isShowTotal).text(spannableString);
        // INVISIBLE rather than GONE keeps the divider's space, so the row height does not change
        // when it is hidden.
        getHolder().$(R.id.view_spilt_line).visible(!spilt ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Last integer passed to bindTakeData; null values are ignored and the previous one is kept.
     */
    private int mLastPosition;
    @Override
    public YSCardLevelBenefitsView bindTakeData(Integer integer, int position, View convertView, boolean isDataChanged) {
        if (null != integer) {
            mLastPosition = integer;
        }
        return this;
    }
}
