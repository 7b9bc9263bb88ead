/*
 * Turns a list of chamber entries into text labels inside a FlowView, optionally passing each name
 * through a format string resource. setList writes the resulting text back into each entry's
 * labelText, so other views reading the same entries show the same text. It hides the flow when
 * the list is empty. The constructor runs init, and so initLayout, before any caller can reach
 * setList, which needs the flow view found there.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.flow.widget.FlowView;
import net.vellarex.club.commonnews.bean.NewsDynamicDetails;
import net.vellarex.club.news.R;

/**
 * 文章详情 - 分社标签
 */
public class NewsArticleDetailsChamberLabelView extends FrameLayout implements IView<WidgetHolder>{

    public NewsArticleDetailsChamberLabelView(Context context) {
        this(context, null);
    }

    public NewsArticleDetailsChamberLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsArticleDetailsChamberLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private FlowView mLabelsFV;

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parentView) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_chamber_label, this);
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
        mLabelsFV = (FlowView) findViewById(R.id.fv_labels);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {

    }

    /**
     * modeList must not be null, since the loop iterates it directly; addLabelTextRid may be null
     * to keep the raw chamber names.
     */
    public NewsArticleDetailsChamberLabelView setList(List<NewsDynamicDetails.ChamberListDTO> modeList, Integer addLabelTextRid){
        List<String> labelDataList = new ArrayList<>();

        for (NewsDynamicDetails.ChamberListDTO chamberListDTO : modeList) {
            String chamberName = chamberListDTO.getChamberName();

            if(addLabelTextRid != null){
                // The resource text is used as a String.format pattern with the chamber name as
                // its single argument.
                chamberName = String.format(ResUtils.getString(addLabelTextRid.intValue()), chamberName);
            }

            // This changes the caller's entries, so the formatted text stays on them after this
            // call returns.
            chamberListDTO.setLabelText(chamberName);
            labelDataList.add(chamberName);
        }

        // An empty list hides the flow but still passes the empty list to setItems.
        mLabelsFV.setVisibility(modeList.isEmpty() ? View.GONE : View.VISIBLE);

        mLabelsFV.setItems(labelDataList);

        return this;
    }
}
