/*
 * Lays out an article's column labels as a flow of names and routes a tap on one of them. setList
 * keeps the column list and feeds the flow view their names in the same order, so a tapped cell's
 * child index picks the matching column. Columns without a ckey open the home label page; columns
 * with one pass the login gate and then open the chamber home with that column's chamber data.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.kd.functionwidget.flow.widget.FlowView;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonnews.bean.NewsDynamicDetails;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.news.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class NewsArticleDetailsLabelView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();
    private FlowView mLabelsFV;
    private List<NewsDynamicDetails.ContentColumnVOListDTO> labelsList;
    public NewsArticleDetailsLabelView(@NonNull Context context) {this(context, null);}
    private final Context mContext;
    public NewsArticleDetailsLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {this(context, attrs, 0);}
    public NewsArticleDetailsLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);this.mContext = context;init(attrs);}
    @Override public Object initRootView(LayoutInflater inflater, ViewGroup root) {return WidgetHolder.initRootView(R.layout.news_widget_article_details_label2 ,this);}
    @Override public WidgetHolder getHolder() {return WidgetHolder.getHolder(mHolder, this);}
    @Override public void init(Object data) {initLayout();initEvent();initData();}
    /**
     * Must run before initEvent, which registers the tap listener on this flow view.
     */
    @Override public void initLayout() {this.mLabelsFV = findViewById(R.id.fv_labels);}
    @Override public void initEvent() {
        mLabelsFV.setOnFlowListener(flowCell -> {
            int childIndex = flowCell.childIndex;
            // Assumes setList has already run; the index is only valid because the names were
            // added in list order.
            NewsDynamicDetails.ContentColumnVOListDTO label = labelsList.get(childIndex);
            String ckey = label.getCkey();
            // An empty or null ckey counts as a plain column.
            if(TextUtils.isEmpty(ckey))HomeRouteUtils.goHomeLabelActivity(mContext, label.getContentColumnId());
            else {
                LoginUtils.goLoginPage(getContext(), isLogin -> {
                    ChamberRouteUtils.goChamberHome(getContext(), label.getChamberId(), ckey, label.getChamberName(), label.getContentColumnId(), label.getSystemLogo());
                });
            }
        });
    }
    @Override public void initData() {}
    /**
     * labelsList must be non-null; an empty list hides the flow view, and any other size shows it
     * with one name per entry, e.g. three columns give three cells indexed 0 to 2.
     */
    public NewsArticleDetailsLabelView setList(List<NewsDynamicDetails.ContentColumnVOListDTO> labelsList) {
        this.labelsList = labelsList;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < labelsList.size(); i++) list.add(labelsList.get(i).getContentColumnName());
        mLabelsFV.setVisibility(labelsList.isEmpty() ?GONE:VISIBLE);
        mLabelsFV.setItems(list);
        return this;
    }
}
