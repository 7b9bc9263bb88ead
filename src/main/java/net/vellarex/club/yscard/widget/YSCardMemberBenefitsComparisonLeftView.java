/*
 * Shows the category name of a YSCardMemberBenefitsComparisonInfo as the left-hand cell of a
 * comparison row. Each constructor calls init, which runs the empty initLayout, initData and
 * initEvent in order. The only runtime work is therefore the single text assignment in bindView.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardMemberBenefitsComparisonInfo;
import net.vellarex.club.yscard.R;

/**
 * 会员权益对比的左侧内容布局
 */
public class YSCardMemberBenefitsComparisonLeftView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardMemberBenefitsComparisonInfo, CommonHolder> {
    public YSCardMemberBenefitsComparisonLeftView(Context context) {
        super(context);
        init(null);
    }

    public YSCardMemberBenefitsComparisonLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardMemberBenefitsComparisonLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Assigned after super() and before init, so the holder exists before any init step;
     * getHolder() sees mHolder as null at this point.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_member_benefits_comparison_left, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, YSCardMemberBenefitsComparisonInfo info) {
        // Only the category is bound; position, viewType and the CommonHolder argument are not
        // used, so each bind just overwrites the one text view.
        getHolder().$(R.id.tv).text(info.getCategory());
    }
}
