/*
 * Shows the card's exclusive-equity section: a title colored by level, a grid of equity images and
 * a toggle that expands or collapses the list. setData must run first. It stores the card info,
 * styles the title and fills the adapter with at most two entries. Each tap on the toggle then
 * flips mIsExpand and switches the adapter between the full list and its first two entries. The
 * grid rows are drawn by YSCardRightItemView through a CommonAdapter kept by the holder.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardInfo;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YSCardResUtils;

/**
 * 会员专属权益
 */
public class YSCardRightView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    /*是否展开*/
    private boolean mIsExpand = false;
    /*对应会员专属权益数据*/
    private YSCardInfo mCardInfo;

    public YSCardRightView(@NonNull Context context) {
        this(context, null);
    }

    public YSCardRightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSCardRightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup _this) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_right, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // 会员权益初始化布局
        getHolder().$(R.id.rv)
                .gridManager(true, 2)
                .adapter(getHolder().$(CommonAdapter.class))
        ;
        // Each adapter row is built as a YSCardRightItemView, whose bindView receives the
        // EquityDescDTOS entries passed to setItems.
        getHolder().$(CommonAdapter.class)
                .layout(YSCardRightItemView.class)
        ;

        // 更多权益按钮初始化
        getHolder().$(R.id.tv_switch)
                .isEnabled(true)
        ;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_switch)
                .listener(this)
        ;
    }

    /*******************************************************************************
     * 接口方法
     ******************************************************************************/
    /*** OnClickListener ***/
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.tv_switch == viewId) {
            mIsExpand = !mIsExpand;
            // When expanded, the toggle shows the un-look-more icon and the collapse text; when
            // collapsed, it shows the look-more icon and the view-more text.
            Drawable tvRightDrawable = ResUtils.getDrawable(mIsExpand ? R.drawable.yscard_ic_un_look_more_icon : R.drawable.yscard_ic_look_more_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size here; with empty bounds the icon would not be drawn.
            tvRightDrawable.setBounds(0, 0, tvRightDrawable.getMinimumWidth(), tvRightDrawable.getMinimumHeight());
            getHolder().$(R.id.tv_switch)
                    .text(mIsExpand ? R.string.common_collapse : R.string.common_view_more)
            ;
            getHolder().f(R.id.tv_switch, TextView.class)
                    .setCompoundDrawables(null, null, tvRightDrawable, null)
            ;

            // Relies on setData having stored a card whose list has more than two entries, the
            // only case in which the toggle is made visible. With five entries, the adapter gets
            // all five when expanded and entries 0 and 1 when collapsed.
            getHolder().$(CommonAdapter.class).setItems(mIsExpand ? mCardInfo.cardContentVO.equityDescDTOS : mCardInfo.cardContentVO.equityDescDTOS.subList(0, 2));
        }
    }

    /*******************************************************************************
     * 辅助方法
     ******************************************************************************/

    /**
     * 设置数据
     */
    public void setData(YSCardInfo info) {
        mCardInfo = info;

        // 设置内容数据
        getHolder().$(R.id.tv_right)
                .text(ResUtils.getString(R.string.yscard_exclusive_right, info.gradeName))
                .textColor(ResUtils.getColor(YSCardResUtils.getExclusiveTitleColorRes(info.level)))
        ;

        setVisibility(VISIBLE);
        // A missing content object, a null list or an empty list each hide the whole ll_content
        // block.
        if (info.cardContentVO == null
                || info.cardContentVO.equityDescDTOS == null
                || info.cardContentVO.equityDescDTOS.size() == 0) {
            getHolder().$(R.id.ll_content).visible(false);

        } else {
            // A list of 3 or more entries is cut to indices 0 and 1 at first. A list of 1 or 2
            // entries is shown whole, and the toggle stays hidden.
            getHolder().$(CommonAdapter.class).setItems(info.cardContentVO.equityDescDTOS.size() > 2 ? info.cardContentVO.equityDescDTOS.subList(0, 2) : info.cardContentVO.equityDescDTOS);
            getHolder().$(R.id.tv_switch).visible(info.cardContentVO.equityDescDTOS.size() > 2);
            getHolder().$(R.id.ll_content).visible(true);
        }
    }
}
