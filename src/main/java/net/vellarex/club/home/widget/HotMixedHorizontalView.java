/*
 * Binds a HotMixedHorizontalViewInfo onto the MixedHorizontalView of the home_widget_hot_title
 * layout. bindView stores the info object as the view's tag, so code that reads the tag can get
 * the bound item back. It also switches the right-hand text and image between a "more" label with
 * an arrow and empty values, according to isShowMore.
 */
package net.vellarex.club.home.widget;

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
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.vellarex.club.commonhome.bean.HotMixedHorizontalViewInfo;
import net.vellarex.club.home.R;

public class HotMixedHorizontalView extends RelativeLayout implements IView<WidgetHolder>, IBindView<HotMixedHorizontalViewInfo, CommonHolder> {

    private final WidgetHolder mHolder;

    public HotMixedHorizontalView(Context context) {
        this(context, null);
    }

    public HotMixedHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructors chain here; init runs once mHolder is assigned, and its three steps are
     * empty.
     */
    public HotMixedHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_hot_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder holder, int viewType, View view, int position, HotMixedHorizontalViewInfo info) {
        MixedHorizontalView mixedHorizontalView = getHolder().f(R.id.mhv, MixedHorizontalView.class);
        // Set on every bind so the tag always matches the current item of a recycled view.
        mixedHorizontalView.setTag(info);
        if (info.isShowMore()) {
            mixedHorizontalView.updateRightTextView(ResUtils.getString(R.string.common_more));
            mixedHorizontalView.updateRightImageView(ResUtils.getDrawable(R.drawable.common_ic_grey_arrow));
        } else {
            // Both right-hand parts are reset with empty strings, so a view first bound to an item
            // with the more link loses it when rebound to an item without one.
            mixedHorizontalView.updateRightTextView("");
            mixedHorizontalView.updateRightImageView("");
        }
    }
}
