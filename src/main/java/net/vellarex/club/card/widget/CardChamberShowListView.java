/*
 * Binds a CardShowChamberInfo into a row showing the chamber's logo, name and member count, the
 * member's post, and a checkbox that mirrors the item's show flag. As an adapter item view, it has
 * bindView run for each position, writing into child views found through the WidgetHolder.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardShowChamberInfo;

public class CardChamberShowListView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardShowChamberInfo, CommonHolder> {
    /**
     * Set from getHolder() after the RelativeLayout constructor and before init(attrs) in the
     * constructor body.
     */
    private WidgetHolder mHolder = getHolder();

    public CardChamberShowListView(Context context) {
        this(context, null);
    }

    public CardChamberShowListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardChamberShowListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.card_chamber_show_list, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardShowChamberInfo item) {
        getHolder().$(R.id.iv_chamber_logo).image(item.getSystemLogo());
        getHolder().$(R.id.tv_chamber_name).text(item.getChamberName());
        getHolder().$(R.id.tv_member_count).text(item.getMemberNum());
        getHolder().$(R.id.tv_post).text(item.getMemberPost());

        CheckBox checkBox = getHolder().f(R.id.checkbox, CheckBox.class);
        // The box is checked only when the show flag equals the string "1", and any other value
        // unchecks it. Because rows are re-bound, the state is set explicitly on every bind.
        checkBox.setChecked(item.getShow().equals("1"));
    }
}
