/*
 * A grid cell showing one liked image thumbnail, sized for two cells per row. initData works out
 * the cell width once from the screen width. bindView then loads the small image, sets that width,
 * and gives the top row a 12dp top margin.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.picturelive.R;

/**
 * 我喜欢的item
 */
public class PictureLiveMyLikeItemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<PictureLiveAlbumImageInfo, CommonHolder>, View.OnClickListener {

    /**
     * 布局
     */
    private final WidgetHolder mHolder;
    /**
     * 图片默认宽高
     */
    private int mDefaultWidthHeight;

    public PictureLiveMyLikeItemView(Context context) {
        this(context, null);
    }

    public PictureLiveMyLikeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveMyLikeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_my_like_item, this);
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
        // 88 / 2 is integer division, giving 44dp. Example: a 1080px screen at density 3 makes
        // 44dp 132px, so the width is (1080 - 132) / 2 = 474px.
        mDefaultWidthHeight = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(88 / 2)) / 2;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, PictureLiveAlbumImageInfo info) {
        // Only the width is set here. The height comes from the layout.
        commonHolder.$(R.id.iv)
                .image(info.getSmallImg())
                .widthPx(mDefaultWidthHeight);
        // Positions 0 and 1 form the first row of two, so only they get the 12dp top gap.
        commonHolder.$(R.id.iv)
                .marginTopDp(position == 0 || position == 1 ? 12f : 0f);
    }
}
