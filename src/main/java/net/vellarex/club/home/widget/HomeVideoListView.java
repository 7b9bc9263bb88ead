/*
 * Binds one HomeVideoListInfo.ListDTO into the home_widget_video_list layout. bindView writes the
 * title to the text view and loads the cover into the image view through Glide, with a
 * rounded-corner transform and full disk caching. The init hooks are empty, so all the work
 * happens on each bind.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.kd.libraryglide.tranform.RoundedCornersTransform;
import net.vellarex.club.commonhome.bean.HomeVideoListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;

public class HomeVideoListView extends RelativeLayout implements IView<WidgetHolder>, IBindView<HomeVideoListInfo.ListDTO, CommonHolder> {

    private final WidgetHolder mHolder;

    public HomeVideoListView(Context context) {
        this(context, null);
    }

    public HomeVideoListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs in the constructor after mHolder is set, calling the layout, data and event steps
     * in that order.
     */
    public HomeVideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_video_list, this);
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
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, HomeVideoListInfo.ListDTO dto) {
        getHolder().$(R.id.tv).text(dto.getTitle());
        String cover = dto.getCoverImg();
        // With an empty cover no request is made, so a recycled view keeps the image from its
        // previous bind.
        if (!TextUtils.isNull(cover)) {
            // The transform is given a radius of 6, and setNeedCorner flags only the first two of
            // its four corners.
            RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), 6);
            transform.setNeedCorner(true, true, false, false);
            Glide.with(getContext())
                    .load(cover).
                    transform(transform).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(getHolder().f(R.id.iv, ImageView.class));
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
