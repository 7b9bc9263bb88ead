/*
 * Renders a heading row for the article list, showing the article's publish time formatted by
 * TimeUtils.getFormatYC in a single text view. It uses the same holder setup and empty init hooks
 * as the other item widgets.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.dynamic.R;

public class DynamicItemTitleView extends RelativeLayout implements IView<WidgetHolder>, IBindView<DynamicDetailsInfo.ArticleDTO, CommonHolder> {

    public DynamicItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicItemTitleView(Context context) {
        this(context, null);
    }

    public DynamicItemTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Assigned after the RelativeLayout constructor and before init, while the field itself is
     * still null.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_item_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object initData) {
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, DynamicDetailsInfo.ArticleDTO itemData) {
        String publishTs = itemData.getPublishTs();
        // With a null or empty timestamp the text view is not touched, so it keeps its previous
        // text; any other value must parse as a long or parseLong throws.
        if (!TextUtils.isEmpty(publishTs)) {
            String formatCommon = TimeUtils.getFormatYC(Long.parseLong(publishTs));
            getHolder().$(R.id.tv).text(formatCommon);
        }
    }
}
