/*
 * Renders one identity row of a card inside a list. It inflates the identity item layout into
 * itself, and when an adapter binds an identity record it fills an icon, a post and a unit name.
 * Construction runs init, which calls three empty setup hooks, so bindView does all the work, once
 * per bound row.
 */
package net.vellarex.club.card.widget;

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
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

/**
 * 身份的item
 */
public class CardIdentityItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CardDetailsInfo.IdentitiysDTO, CommonHolder> {
    /**
     * Assigned during field initialization, which runs after the FrameLayout constructor returns
     * and before the constructor body calls init, so the holder lookup has this value by the time
     * the hooks and bindView run.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardIdentityItemView(Context context) {
        this(context, null);
    }

    public CardIdentityItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardIdentityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.card_widget_identity_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardDetailsInfo.IdentitiysDTO parentItem) {
        // Only the type string decides the icon. The comparison is written as "1".equals(...), so
        // a null type never throws and gets the association icon.
        int imgId;
        // 类型"1"为公司身份，其余为协会身份
        if ("1".equals(parentItem.getType())) {
            imgId = R.drawable.common_ic_identity_company;
        } else {
            imgId = R.drawable.common_ic_identity_association;
        }
        // Post and unit are passed through as the record holds them, with no empty check before
        // they reach the text views.
        getHolder().$(R.id.iv).image(imgId);
        getHolder().$(R.id.tv_post).text(parentItem.getPost());
        getHolder().$(R.id.tv_name).text(parentItem.getUnit());
    }
}
