/*
 * One row in the picture-live search history list. The row only displays the title of a
 * ChamberSocialOrganizationDirectorySearchInfo entry in its text view. bindView writes through
 * this view's own holder, not the holder the adapter passes in.
 */
package net.vellarex.club.picturelive.widget;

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
import net.vellarex.club.picturelive.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectorySearchInfo;

/**
 * 图片直播-搜索记录
 */
public class PictureLiveHistoryItemView extends FrameLayout implements IView<WidgetHolder>,
                                                                       IBindView<ChamberSocialOrganizationDirectorySearchInfo, CommonHolder> {

    /**
     * Final: it is assigned once in the constructor and then reused by bindView.
     */
    private final WidgetHolder mHolder;

    public PictureLiveHistoryItemView(Context context) {
        this(context, null);
    }

    public PictureLiveHistoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_search_history_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ChamberSocialOrganizationDirectorySearchInfo entity) {
        // A null title is passed straight to text().
        mHolder.$(R.id.tv).text(entity.getTitle());
    }
}
