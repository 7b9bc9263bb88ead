/*
 * Draws the header row above a group of live entries, switching between a booking look and a
 * playback look from the adapter's view type alone. bindView is the only method with work; the
 * hooks called from init are empty.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPLiveListInfo;
import net.vellarex.club.sdep.R;

public class SDEPLiveTitleView extends RelativeLayout implements IView<WidgetHolder>
, IBindView<SDEPLiveListInfo, CommonHolder> {
    /**
     * Set before init runs, since field initializers run right after super(...). It is passed back
     * to getHolder on every later call.
     */
    private final WidgetHolder mHolder = getHolder();

    public SDEPLiveTitleView(Context context) {
        this(context, null);
    }

    public SDEPLiveTitleView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPLiveTitleView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
    public void initData() {
    }

    @Override
    public void init(@Nullable @org.jetbrains.annotations.Nullable Object param) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SDEPLiveListInfo item) {
        // View type 4 picks the booking icon and shows both text views. Any other type, such as 5,
        // picks the playback icon and hides them. ResUtils.getDrawable resolves the drawable
        // before it is set as background.
        boolean visible = viewType == 4;
        getHolder().$(R.id.iv).bg(ResUtils.getDrawable(visible ? R.drawable.common_ic_live_booking : R.drawable.common_ic_live_playback));
        getHolder().$(R.id.tv).visible(visible);
        getHolder().$(R.id.tv1).visible(visible);
    }
}
