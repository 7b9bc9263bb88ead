/*
 * Header row of the special-live list, reusing the booking layout. bindView ignores the bound
 * item. It sets the live-list drawable as the background of the image with a 12 dp top margin and
 * hides both text views. The init hooks do nothing, so everything visible comes from bindView.
 */
package net.vellarex.club.sdep.widget;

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
import net.vellarex.club.commonsdep.bean.SDEPSpecialLiveInfo;
import net.vellarex.club.sdep.R;

public class SDEPSpecialLiveTitleView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SDEPSpecialLiveInfo, CommonHolder> {

    /**
     * Cached holder; getHolder() passes it back in on each lookup.
     */
    private final WidgetHolder mHolder = getHolder();

    public SDEPSpecialLiveTitleView(Context context) {
        this(context, null);
    }

    public SDEPSpecialLiveTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPSpecialLiveTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init calls initLayout, initData and initEvent in that order; all three are empty here.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_live_booking, this);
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, SDEPSpecialLiveInfo liveInfo) {
        // Every bind applies the same drawable and margin, so recycled rows look alike whatever
        // item they get.
        getHolder().$(R.id.iv).bg(ResUtils.getDrawable(R.drawable.sdep_ic_special_live_list)).marginTopDp(12);
        getHolder().$(R.id.tv).visible(false);
        getHolder().$(R.id.tv1).visible(false);
    }
}
