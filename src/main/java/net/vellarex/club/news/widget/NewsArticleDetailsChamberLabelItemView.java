/*
 * Shows the label text of one chamber entry in the item layout it inflates, filling it when an
 * adapter binds a ChamberListDTO to this view.
 */
package net.vellarex.club.news.widget;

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
import net.vellarex.club.commonnews.bean.NewsDynamicDetails;
import net.vellarex.club.news.R;

public class NewsArticleDetailsChamberLabelItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<NewsDynamicDetails.ChamberListDTO, CommonHolder> {

    public NewsArticleDetailsChamberLabelItemView(Context context) {
        this(context, null);
    }

    public NewsArticleDetailsChamberLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so init runs once per instance whichever
     * constructor is used.
     */
    public NewsArticleDetailsChamberLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parentView) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_chamber_label_item, this);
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

    /**
     * Shows labelText, which NewsArticleDetailsChamberLabelView.setList fills on each
     * ChamberListDTO; the holder, view type, view and type arguments are not used, and the text
     * goes through this view's own WidgetHolder.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int type, NewsDynamicDetails.ChamberListDTO mode) {

        getHolder().<CommonHolder>$(R.id.tv_label).text(mode.getLabelText());

    }
}
