/*
 * Builds the header cell for one membership level in the comparison screen: level badge image,
 * name, a lock icon and an item count. initView reads a YSCardMemberBenefitsComparisonTopInfo and
 * drives the setters, each of which returns this for chaining. getLevel maps the numeric level to
 * a drawable. The init steps called from the constructors are empty, so nothing is filled in until
 * initView or the setters run.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardMemberBenefitsComparisonTopInfo;
import net.vellarex.club.yscard.R;

/**
 * 会员权益对比页面的每一个等级的头部View
 */
public class YSCardMemberBenefitsComparisonTopItemView extends FrameLayout implements IView<WidgetHolder> {
    public YSCardMemberBenefitsComparisonTopItemView(Context context) {
        super(context);
        init(null);
    }

    public YSCardMemberBenefitsComparisonTopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardMemberBenefitsComparisonTopItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Fetched after super() and before init, while mHolder is still null inside getHolder().
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_member_benefits_comparison_top_item, this);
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

    /**
     * 初始化View
     * @param info 会员权益对比信息
     */
    public YSCardMemberBenefitsComparisonTopItemView initView(YSCardMemberBenefitsComparisonTopInfo info) {
        // The lock shows when buyFlag is false. The count is formatted through yscard_item_format,
        // and setCount also makes its text visible.
        setName(info.getName());
        setImage(getLevel(info.getLevel()))
                .showLock(!info.isBuyFlag())//未购买时显示锁
                .setCount(ResUtils.getString(R.string.yscard_item_format, info.getCount()));
        return this;
    }

    /**
     * 根据level得到等级里程碑图
     */
    private int getLevel(int level) {
        // Levels 2 to 6 get their own badge; 1 and any other value, such as 0, a negative number
        // or anything above 6, fall through to the level 1 badge.
        if (2 == level) {
            return R.drawable.yscard_ic_member_benefits_level_2;
        } else if (3 == level) {
            return R.drawable.yscard_ic_member_benefits_level_3;
        } else if (4 == level) {
            return R.drawable.yscard_ic_member_benefits_level_4;
        } else if (5 == level) {
            return R.drawable.yscard_ic_member_benefits_level_5;
        } else if (6 == level) {
            return R.drawable.yscard_ic_member_benefits_level_6;
        }
        return R.drawable.yscard_ic_member_benefits_level_1;
    }

    public YSCardMemberBenefitsComparisonTopItemView setContent(Object content) {
        return this;
    }

    public YSCardMemberBenefitsComparisonTopItemView setImage(Object url) {
        getHolder().$(R.id.iv_bg_top).image(url);
        return this;
    }

    public YSCardMemberBenefitsComparisonTopItemView showLock(boolean isLock) {
        getHolder().$(R.id.iv_lock_top).visible(isLock);
        return this;
    }

    public YSCardMemberBenefitsComparisonTopItemView setName(Object name) {
        getHolder().$(R.id.tv_name_top).text(name);
        return this;
    }

    public YSCardMemberBenefitsComparisonTopItemView setCount(Object count) {
        getHolder().$(R.id.tv_count_top).text(count).visible(true);
        return this;
    }
}
