/*
 * Draws one row of the card-template list. bindView is called by the list adapter for each skin
 * entry. It builds the preview image address from the skin's background image path and loads it.
 * The entry's selected flag decides both the frame color and whether the tick icon shows. The init
 * methods set up nothing.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

public class CardSelectTemplateListView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardDetailsInfo.CardSkinVODTO, CommonHolder> {
    //<editor-fold desc="全局变量">
    private WidgetHolder mHolder = getHolder();
    //</editor-fold>

    //<editor-fold desc="构造器">
    public CardSelectTemplateListView(Context context) {
        this(context, null);
    }

    public CardSelectTemplateListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSelectTemplateListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    //</editor-fold>

    //<editor-fold desc="View">
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates card_widget_template_list with this view as the parent.
        return WidgetHolder.initRootView(R.layout.card_widget_template_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    //</editor-fold>

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardDetailsInfo.CardSkinVODTO data) {
        // The background image value is appended directly after a fixed base with no separator
        // added, so any separator has to come from the stored value.
        String url = "https://assets.example/test"+data.getSkinConfig().getBackgroundImage();
        LogUtils.d("名片模板"," "+data.getSkinConfig().getBackgroundImage());
        // Selected entries get the secondary_4 frame color and all others get black_00000000.
        getHolder().f(R.id.cv_root, CardView.class).setCardBackgroundColor(ResUtils.getColor(data.isSelected() ? R.color.secondary_4 : R.color.black_00000000));
        getHolder().$(R.id.iv_template).image(url);
        // The tick follows the same flag as the frame, so flipping isSelected on the data and
        // rebinding updates both together.
        getHolder().$(R.id.iv_select).visible(data.isSelected());
    }
}
