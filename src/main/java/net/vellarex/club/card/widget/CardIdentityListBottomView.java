/*
 * Renders one identity entry in a bottom list. It binds exactly like the card's identity item but
 * inflates its own layout resource: the type picks a company or association icon, then the post
 * and unit text are filled. Construction runs init, which calls the empty hooks in the order
 * layout, event, data, so nothing is shown until bindView is called.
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
 * 身份列表底部
 */
public class CardIdentityListBottomView extends FrameLayout implements IView<WidgetHolder>, IBindView<CardDetailsInfo.IdentitiysDTO, CommonHolder> {
    /**
     * Assigned during field initialization, which runs after the FrameLayout constructor returns
     * and before the constructor body calls init, so the holder lookup has this value by the time
     * init and bindView run.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardIdentityListBottomView(Context context) {
        this(context, null);
    }

    public CardIdentityListBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardIdentityListBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.card_widget_identity_list_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardDetailsInfo.IdentitiysDTO parentItem) {
        // Only the type string picks the icon. Because "1".equals(...) is null-tolerant, a missing
        // type shows the association icon instead of throwing.
        int imgId;
        // 类型"1"为公司身份，其余为协会身份
        if ("1".equals(parentItem.getType())) {
            imgId = R.drawable.common_ic_identity_company;
        } else {
            imgId = R.drawable.common_ic_identity_association;
        }
        getHolder().$(R.id.iv).image(imgId);
        getHolder().$(R.id.tv_post).text(parentItem.getPost());
        getHolder().$(R.id.tv_name).text(parentItem.getUnit());
    }
}
