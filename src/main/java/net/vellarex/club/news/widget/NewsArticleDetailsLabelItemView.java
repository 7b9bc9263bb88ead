/*
 * Renders one article column label as a list item: the adapter calls bindView with a column entry,
 * and the view writes that entry's column name into its label text. The lifecycle hooks run in
 * layout, event, data order from the constructor and hold no logic.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonnews.bean.NewsDynamicDetails;
import net.vellarex.club.news.R;

public class NewsArticleDetailsLabelItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<NewsDynamicDetails.ContentColumnVOListDTO, CommonHolder> {
    /**
     * Filled in during field initialisation, after the FrameLayout constructor and before init
     * runs from the three-argument constructor that the shorter ones delegate to.
     */
    private final WidgetHolder mHolder = getHolder();
    public NewsArticleDetailsLabelItemView(@NonNull Context context) {this(context, null);}
    public NewsArticleDetailsLabelItemView(@NonNull Context context, @Nullable AttributeSet attrs) {this(context, attrs, 0);}
    public NewsArticleDetailsLabelItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);init(attrs);}
    @Override public Object initRootView(LayoutInflater inflater, ViewGroup root) {return WidgetHolder.initRootView(R.layout.news_widget_article_details_label_item ,this);}
    @Override public WidgetHolder getHolder() {return WidgetHolder.getHolder(mHolder, this);}
    @Override public void init(Object data) {initLayout();initEvent();initData();}
    @Override public void initLayout() {}
    @Override public void initEvent() {}
    @Override public void initData() {}
    @Override public void bindView(CommonHolder holder, int viewType, View parent, int type, NewsDynamicDetails.ContentColumnVOListDTO itemData) {
        // itemData must be non-null, since its name is read without a check; each bind overwrites
        // the previous text, so a recycled item shows only the current column.
        getHolder().$(R.id.tv_label).text(itemData.getContentColumnName());
    }
}
