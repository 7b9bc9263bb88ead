/*
 * Shows up to six level headers for a member benefits comparison: initView walks a list of top
 * infos and, by index, fills and reveals the matching item view in the inflated layout, plus a
 * v_level view for each entry after the first. The holder is fetched in each constructor before
 * init runs, and initView returns the view itself so callers can chain it.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardMemberBenefitsComparisonTopInfo;
import net.vellarex.club.yscard.R;

/**
 * 权益说明Top部分
 */
public class YSCardMemberBenefitsComparisonTopView extends FrameLayout implements IView<WidgetHolder> {

    private final WidgetHolder mHolder;

    public YSCardMemberBenefitsComparisonTopView(@NonNull Context context) {
        super(context);
        // mHolder is still null at this point, so getHolder receives null, and the holder it
        // returns becomes the field that every later getHolder call passes in.
        this.mHolder = getHolder();
        init(null);
    }

    public YSCardMemberBenefitsComparisonTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();
        init(attrs);
    }

    public YSCardMemberBenefitsComparisonTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_member_benefits_comparison_top, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        this.initLayout();
        this.initData();
        this.initEvent();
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
     * A null or empty list returns at once and leaves every level view as the layout left it.
     * Views made visible by an earlier call are not hidden again, because this method only ever
     * sets VISIBLE.
     */
    public YSCardMemberBenefitsComparisonTopView initView(List<YSCardMemberBenefitsComparisonTopInfo> comparisonTopInfos) {
        if (comparisonTopInfos == null || comparisonTopInfos.isEmpty()) {
            return this;
        }
        // The index selects the slot: index 0 fills tv_level_1 only, while index n from 1 to 5
        // fills the item view numbered n+1 and shows v_level_n. For a list of three, item views 1
        // to 3 plus v_level_1 and v_level_2 become visible; entries past index 5 are ignored.
        for (int i = 0 ; i < comparisonTopInfos.size(); i++) {
            YSCardMemberBenefitsComparisonTopInfo topInfo = comparisonTopInfos.get(i);
            if (i == 0) {
                getHolder().f(R.id.tv_level_1, YSCardMemberBenefitsComparisonTopItemView.class).initView(topInfo).setVisibility(VISIBLE);
            } else if (i == 1) {
                getHolder().f(R.id.iv_level_2, YSCardMemberBenefitsComparisonTopItemView.class).initView(topInfo).setVisibility(VISIBLE);
                getHolder().$(R.id.v_level_1).visible(true);
            } else if (i == 2) {
                getHolder().f(R.id.iv_level_3, YSCardMemberBenefitsComparisonTopItemView.class).initView(topInfo).setVisibility(VISIBLE);
                getHolder().$(R.id.v_level_2).visible(true);
            } else if (i == 3) {
                getHolder().f(R.id.iv_level_4, YSCardMemberBenefitsComparisonTopItemView.class).initView(topInfo).setVisibility(VISIBLE);
                getHolder().$(R.id.v_level_3).visible(true);
            } else if (i == 4) {
                getHolder().f(R.id.iv_level_5, YSCardMemberBenefitsComparisonTopItemView.class).initView(topInfo).setVisibility(VISIBLE);
                getHolder().$(R.id.v_level_4).visible(true);
            } else if (i == 5) {
                getHolder().f(R.id.iv_level_6, YSCardMemberBenefitsComparisonTopItemView.class).initView(topInfo).setVisibility(VISIBLE);
                getHolder().$(R.id.v_level_5).visible(true);
            }
        }
        return this;
    }
}
