/*
 * A live-stream list item bound from ActivityLiveListInfo.ListDTO that shows the channel's splash
 * image, name, a live-streaming GIF and the page view count. All values come from the nested
 * channel object. The count decides both whether the count text shows and whether the status strip
 * gets a background.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityLiveListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityLiveItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityLiveListInfo.ListDTO, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public ActivityLiveItemView(Context context) {
        this(context, null);
    }

    public ActivityLiveItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityLiveItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_live_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }


    @Override
    public void init(Object param) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ActivityLiveListInfo.ListDTO item) {
        // When the nested channel object is null nothing is rebound, so the views keep their
        // previous content.
        ActivityLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO = item.getMlChannelQueryListVO();
        if (mlChannelQueryListVO != null) {
            String path = mlChannelQueryListVO.getSplashImg();
            // A missing splash image falls back to the default flow image resource.
            getHolder().$(R.id.iv).image(TextUtils.isNull(path) ? R.drawable.common_ic_flow_def_img : path);
            String tv = mlChannelQueryListVO.getName();
            getHolder().$(R.id.tv).text(TextUtils.isNull(tv) ? "" : tv);
            String tv_count;
            // The status icon is always the live-streaming GIF, whatever the channel data holds.
            getHolder().$(R.id.iv_status).imageGif(ResUtils.getDrawable(R.drawable.common_ic_live_streaming));
            ActivityLiveListInfo.PvAndLikesDTO pvAndLikes = mlChannelQueryListVO.getPvAndLikes();
            // A missing pvAndLikes object is treated the same as an empty page view value.
            if (pvAndLikes != null) {
                tv_count = pvAndLikes.getPageView();
            } else {
                tv_count = "";
            }
            getHolder().$(R.id.tv_count).text(TextUtils.isNull(tv_count) ? "" : tv_count).visible(!TextUtils.isNull(tv_count));

            // With no count, the strip's background is removed (resource 0), so an empty pageView
            // leaves only the GIF; a value such as "120" shows the text on the
            // shape_2_solid_000000 background.
            if (TextUtils.isNull(tv_count)) {
                getHolder().f(R.id.ll_status, LinearLayout.class).setBackgroundResource(0);
            } else {
                getHolder().$(R.id.ll_status).bgRes(R.drawable.shape_2_solid_000000);
            }
        }

    }
}
