/*
 * Renders one company news entry as a row with a title, a source line, a formatted push date and
 * its pictures. initLayout sets up rv_news_image as a grid backed by this view's CommonAdapter,
 * with each cell drawn by WorkbenchNewsImageItem. bindView then shows a single cover image, that
 * grid, or neither, depending on the image list.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyNewsInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class WorkbenchNewsItemView extends RelativeLayout
        implements
        IView<WidgetHolder>,
        IBindView<WorkbenchCompanyNewsInfo.CompanyNewsInfo, CommonHolder> {

    public WorkbenchNewsItemView(Context context) {
        this(context, null);
    }

    public WorkbenchNewsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchNewsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_news_item, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Built once at inflation with a grid manager given 3; bindView only replaces the
        // adapter's items, so this setup is not repeated for each row.
        getHolder().$(R.id.rv_news_image)
                .gridManager(true,3)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(WorkbenchNewsImageItem.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchCompanyNewsInfo.CompanyNewsInfo itemInfo) {
        getHolder().$(R.id.tv_news_title).text(itemInfo.getNewsTitle());
        // The source line is the common_source string followed directly by the source value, with
        // no separator added here.
        getHolder().$(R.id.tv_source).text(ResUtils.getString(R.string.common_source) + itemInfo.getNewsSource());
        // pushTs is first converted to milliseconds by TimeUtils.getTimeInMillis, then formatted
        // for the list by getDateListRule.
        getHolder().$(R.id.tv_date).text(TimeUtils.getDateListRule(TimeUtils.getTimeInMillis(itemInfo.getPushTs())));
        // A null list hides both image views and a single image uses iv_news_image. Any other
        // size, including an empty list, shows the grid. For example, 4 images fill the grid with
        // 4 cells, while 0 images show an empty grid.
        if (itemInfo.getImages() == null) {
            getHolder().$(R.id.iv_news_image).visible(false);
            getHolder().$(R.id.rv_news_image).visible(false);
        } else if (itemInfo.getImages().size() == 1) {
            getHolder().$(R.id.iv_news_image).visible(true).image(itemInfo.getImages().get(0));
            getHolder().$(R.id.rv_news_image).visible(false);
        } else {
            // Visibility is reset here, so a recycled row hidden by an earlier branch shows the grid.
            getHolder().$(R.id.iv_news_image).visible(false);
            getHolder().$(R.id.rv_news_image).visible(true);
            getHolder().$(CommonAdapter.class).setItems(itemInfo.getImages());
        }
    }
}
