/*
 * Shows a string item in a list as a section title, with extra top space only for the news
 * heading. bindView compares the item with the common_news string. On a match it gives the content
 * container a 12dp top margin, otherwise 0dp. Both cases set the margin, so a reused view never
 * keeps the other case's spacing.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;

public class WorkbenchTitleItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    /**
     * The first getHolder call passes the still-null field, and the returned holder is kept here.
     */
    private WidgetHolder mHolder = getHolder();

    public WorkbenchTitleItemView(Context context) {
        this(context, null);
    }

    public WorkbenchTitleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchTitleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_title_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String item) {
        // equals is called on item, so item must not be null. The match is exact against the
        // resource text.
        if (item.equals(ResUtils.getString(R.string.common_news))) {
            getHolder().$(R.id.cl_content).marginTopDp(12);
        } else {
            getHolder().$(R.id.cl_content).marginTopDp(0);
        }
        // Unlike the form views, this writes through its own WidgetHolder and ignores the
        // CommonHolder it is given.
        getHolder().$(R.id.tv_title).text(item);
    }
}
