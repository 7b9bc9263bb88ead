/*
 * Shows one visitor row in a list: bindView copies a CardVisitorAnalysisListInfo's name, a "post |
 * unit" line and avatar into the inflated layout, then gives the visitor's user id and flag to the
 * embedded CommonFollowView. The constructors funnel into init, whose three hook methods are
 * empty, so all per-item work happens in bindView.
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
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;
import net.vellarex.club.commonysh.widget.CommonFollowView;

/**
 * Describe 访客识别条目视图：头像、姓名、职位单位及关注按钮
 */
public class CardImpressionLabelRecognitionView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardVisitorAnalysisListInfo, CommonHolder> {
    /**
     * Field initializers run after the RelativeLayout constructor returns but before init is
     * called, so the holder field is set before any hook or bind uses it.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardImpressionLabelRecognitionView(Context context) {
        // Each shorter constructor passes defaults down the chain, so only the three-argument one
        // calls init.
        this(context,null);
    }

    public CardImpressionLabelRecognitionView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CardImpressionLabelRecognitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_impression_label_recognition,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object o) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardVisitorAnalysisListInfo itemInfo) {
        getHolder().$(R.id.tv_name).text(itemInfo.getUserName());
        // String concatenation renders a null post or unit as the text "null"; with post "Manager"
        // and unit "Sales" the line reads "Manager | Sales".
        getHolder().$(R.id.tv_company).text(itemInfo.getPost() + " | " + itemInfo.getUnit());
        getHolder().$(R.id.iv_header_bg).image(itemInfo.getAvatar());

        String flag = itemInfo.getFlag();
        String userId = itemInfo.getUserId();
        // The follow button is found by id in this row's layout rather than created, so each bind
        // reuses the same widget.
        CommonFollowView commonFollowView = getHolder().f(R.id.cfv, CommonFollowView.class);
        // The follow widget is given this row's user id and flag before its listener is attached,
        // and both steps repeat on every bind, so a reused row never keeps the previous item's
        // follow state.
        commonFollowView.setFollowData(userId,flag).setFollowListener();
    }
}
