/*
 * Shows one cover image in a winning-lottery banner. The view inflates
 * activity_widget_winning_the_lottery_item on construction, and its init hooks are empty. The
 * image is only set when a caller passes an ActivityWinningPopUpInfo to setData.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityWinningPopUpInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityWinningTheLotteryBannerItemView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Initialised before the constructor body runs, so the holder is ready when init is called.
     */
    private final WidgetHolder mHolder = getHolder();

    public ActivityWinningTheLotteryBannerItemView(Context context) {
        // The shorter constructors chain to the three-argument one, which alone calls init.
        this(context, null);
    }

    public ActivityWinningTheLotteryBannerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityWinningTheLotteryBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parentView) {
        return WidgetHolder.initRootView(R.layout.activity_widget_winning_the_lottery_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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

    /**
     * The info object is dereferenced directly, so it must be non-null.
     */
    public void setData(ActivityWinningPopUpInfo winningPopUpInfo) {
        // Falls back to the bundled banner placeholder drawable when TextUtils.isNull is true for
        // the encourage image.
        getHolder().$(R.id.iv_cover).image(TextUtils.isNull(winningPopUpInfo.getEncourageImage()) ? R.drawable.baike_ic_entry_detail_banner_def : winningPopUpInfo.getEncourageImage());

    }
}
