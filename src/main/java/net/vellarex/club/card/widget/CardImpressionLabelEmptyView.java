/*
 * Fills the empty-state row of the impression label list with one of two prompts, chosen by view
 * type. The layout is inflated into the view and the setup hooks are empty. Only bindView does any
 * work, and it reads nothing from the bound item.
 */
package net.vellarex.club.card.widget;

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
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;

/**
 * 标签列表-空视图
 */
public class CardImpressionLabelEmptyView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardImpressionLabelListInfo, CommonHolder> {
    /**
     * Assigned during field initialization, before the constructor body calls init, so the holder
     * lookup in bindView has this value.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardImpressionLabelEmptyView(Context context) {
        this(context, null);
    }

    public CardImpressionLabelEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardImpressionLabelEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.card_widget_impression_label_empty, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardImpressionLabelListInfo parentItem) {
        // isLook is true only for Self_Empty_Type, which shows card_tag_yourself. Every other view
        // type shows card_about_your_impression.
        boolean isLook = viewType == CardImpressionLabelListInfo.Self_Empty_Type;
        getHolder().$(R.id.tv_impression_label_leave).text(ResUtils.getString(isLook ? R.string.card_tag_yourself : R.string.card_about_your_impression));
    }
}
