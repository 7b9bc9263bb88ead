/*
 * Renders one joinable chamber as a selectable label chip in a horizontal list. bindView reads the
 * item's select flag and picks the background drawable and text colour for the selected or
 * unselected state, then sets the chamber name. The flag itself is changed by
 * CardChamberLabelView, and the adapter re-binds the rows after notifyDataSetChanged.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

public class CardChamberLabelItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberSocialOrganizationMyJoinListInfo.ListDTO, CommonHolder> {
    /**
     * Set from getHolder() during field initialization, before the constructor body calls init.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardChamberLabelItemView(Context context) {
        this(context, null);
    }

    public CardChamberLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardChamberLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.card_widget_chamber_label_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberSocialOrganizationMyJoinListInfo.ListDTO item) {
        // The background and the text colour both key off the same flag, so a row re-bound after a
        // selection change swaps both together.
        boolean selected = item.isSelect();
        getHolder().f(R.id.tv, TextView.class).setBackgroundResource(selected ? R.drawable.shape_4_solid_f93809 : R.drawable.shape_4_solid_ffffff);
        getHolder().$(R.id.tv).text(item.getChamberName()).textColor(selected ? ResUtils.getColor(R.color.text) : ResUtils.getColor(R.color.text_1));
    }
}
