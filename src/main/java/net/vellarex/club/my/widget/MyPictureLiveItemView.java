/*
 * Binds one picture-live album row for an adapter: title, chamber name and logo, creation time,
 * image-count label, status badge, and a strip of album images shown through a nested
 * CommonAdapter of PictureLiveListItemView cells. bindView stores the row's PictureLiveListInfo in
 * mItemInfo and then calls setListStatus and setList, which both read that field. A tap on an
 * image in the strip opens the details page for this row's album, so clicks depend on the item
 * from the latest bind.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hjq.shape.view.ShapeTextView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.PictureLiveListItemView;
import net.vellarex.club.my.R;

/**
 * 我的图片直播列表item
 *
 */
public class MyPictureLiveItemView<T> extends FrameLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder>, View.OnClickListener, OnAdapterListener {

    /**
     * Set after the FrameLayout constructor but before init(attrs), so initLayout and initEvent
     * use this holder.
     */
    private final WidgetHolder mHolder = getHolder();
    private PictureLiveListInfo mItemInfo;
    private boolean mIsOpen;

    public MyPictureLiveItemView(Context context) {
        this(context, null);
    }

    public MyPictureLiveItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPictureLiveItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.my_widget_picture_live_item, this);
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
        getHolder().$(R.id.rv_picture)
                .linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class));
        // The inner adapter renders each album image with PictureLiveListItemView, and its item
        // clicks come back to onClickItemView.
        getHolder().$(CommonAdapter.class).layout(PictureLiveListItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object clickType, View listView) {
        if (data instanceof PictureLiveAlbumImageInfo) {
            // Uses the album id when it is present and falls back to the row id otherwise, both
            // taken from the item stored by the last bindView.
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(), !TextUtils.isNull(mItemInfo.getAlbumId()) ? mItemInfo.getAlbumId() : mItemInfo.getId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View view, Object clickType, View listView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View root, int position, T data) {
        if (data instanceof PictureLiveListInfo) {
            mItemInfo = (PictureLiveListInfo) data;
            mIsOpen = "1".equals(mItemInfo.getAuditStatus());
            // Only the first row gets a 12dp top margin; every other row gets none.
            holder.$(R.id.cv_item).marginTopDp(position == 0 ? 12f : 0f);
            holder.$(R.id.tv_title).text(mItemInfo.getAlbumName());
            String imgCount = "";
            // Count label: 1 to 99 uses the formatted string, 100 or more shows "99+", and 0 or
            // less leaves it empty. Example: 150 images gives "99+", while 0 gives an empty label.
            if (mItemInfo.getImgCount() > 0 && mItemInfo.getImgCount() < 100) {
                imgCount = ResUtils.getString(R.string.common_picture_total_format, mItemInfo.getImgCount());
            } else if (mItemInfo.getImgCount() >= 100) {
                imgCount = "99+";
            }
            holder.$(R.id.tv_count).text(imgCount);
            // Without a chamber, ll_left is made INVISIBLE rather than GONE, so it keeps its space
            // in the layout.
            if (mItemInfo.getChamberListVO() != null) {
                // When the chamber has no logo, the fallback drawable is set but the avatar is
                // hidden; with a logo, the logo is loaded and shown.
                getHolder().$(R.id.iv_avatar).image(TextUtils.isNull(mItemInfo.getChamberListVO().getSystemLogo()) ? R.drawable.common_ic_ysh : mItemInfo.getChamberListVO().getSystemLogo())
                        .visible(!TextUtils.isNull(mItemInfo.getChamberListVO().getSystemLogo()));
                getHolder().$(R.id.tv_name).text(mItemInfo.getChamberListVO().getName()).visible(true);
                getHolder().$(R.id.tv_name_max).visible(false);
                getHolder().f(R.id.ll_left, LinearLayout.class).setVisibility(View.VISIBLE);
            } else {
                getHolder().f(R.id.ll_left, LinearLayout.class).setVisibility(View.INVISIBLE);
            }
            // tv_status is always hidden here; the status badge that shows is stv_status, set in
            // setListStatus.
            getHolder().$(R.id.tv_status).visible(false);
            // The creation timestamp string goes through Long.parseLong, so it must hold a plain
            // decimal number.
            getHolder().$(R.id.tv_time).text(TimeUtils.getPictureLiveTime(Long.parseLong(mItemInfo.getCreatedTs())));
            setListStatus();
            setList();
        }
    }

    /**
     * 设置列表
     */
    public MyPictureLiveItemView setList() {
        // With no images, the strip and count are hidden and the bottom block gets a 15dp top
        // margin. Otherwise both are shown, the margin is 6dp, and the images go to the inner
        // adapter.
        if (mItemInfo.getAlbumImages() == null || mItemInfo.getAlbumImages().size() <= 0) {
            getHolder().$(R.id.rv_picture).visible(false);
            getHolder().$(R.id.tv_count).visible(false);
            getHolder().$(R.id.include_bottom).marginTopDp(15f);
        } else {
            getHolder().$(R.id.rv_picture).visible(true);
            getHolder().$(R.id.tv_count).visible(true);
            getHolder().$(R.id.include_bottom).marginTopDp(6f);
            getHolder().$(CommonAdapter.class).setItems(mItemInfo.getAlbumImages());
        }
        return this;
    }

    /**
     * 设置图片直播状态
     */
    private void setListStatus() {
        // The badge depends only on albumStatus. Comparing against the literals means a null
        // status falls through to the hidden case, like any unlisted value. Each shown state sets
        // both the text and the background colour of the ShapeTextView.
        if ("0".equals(mItemInfo.getAlbumStatus())) {
            //0冻结
            getHolder().$(R.id.stv_status).text(ResUtils.getString(R.string.common_freeze)).visible(true);
            getHolder().f(R.id.stv_status, ShapeTextView.class).getShapeDrawableBuilder()
                    .setSolidColor(ResUtils.getColor(R.color.theme_main)).intoBackground();
        } else if ("4".equals(mItemInfo.getAlbumStatus())) {
            //4申诉中
            getHolder().$(R.id.stv_status).text(ResUtils.getString(R.string.common_in_appeal)).visible(true);
            getHolder().f(R.id.stv_status, ShapeTextView.class).getShapeDrawableBuilder()
                    .setSolidColor(ResUtils.getColor(R.color.blue_0978F9)).intoBackground();
        } else if ("3".equals(mItemInfo.getAlbumStatus())) {
            //3隐藏
            getHolder().$(R.id.stv_status).text(ResUtils.getString(R.string.common_hide)).visible(true);
            getHolder().f(R.id.stv_status, ShapeTextView.class).getShapeDrawableBuilder()
                    .setSolidColor(ResUtils.getColor(R.color.yellow_F99F09)).intoBackground();
        } else {
            getHolder().$(R.id.stv_status).visible(false);
        }
    }
}
