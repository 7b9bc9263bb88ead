/*
 * Shows one liked album as a list row. bindView fills the album title and last-like time, then
 * shows either a two-column grid of liked photos or a message saying the album is unavailable.
 * setList and setErrorStatus switch the same three views (photo grid, more bar, error box) in
 * opposite ways. Both read mMyLikeInfo, so bindView stores the info before calling either. Tapping
 * a photo opens a viewer dialog over the adapter's items, and tapping the more bar opens the
 * my-like album screen for this album's id and name.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveMyLikeInfo;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.dialog.PictureLiveViewImageDialog;

/**
 * 我的点赞组件
 */
public class PictureLiveMyLikeView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<PictureLiveMyLikeInfo, CommonHolder>,
        View.OnClickListener,
        OnAdapterListener {

    /**
     * Field initializers run before the constructor body, so this is assigned before init(attrs)
     * builds the layout through getHolder().
     */
    private final WidgetHolder mHolder = getHolder();
    private boolean mIsShowMore;
    /**
     * Count of liked photos beyond the first four, computed in setList; for example, a like count
     * of 7 stores 3.
     */
    private int mPictureCount;
    private List<PictureLiveAlbumImageInfo> mMoreList;
    private PictureLiveMyLikeInfo mMyLikeInfo;

    public PictureLiveMyLikeView(Context context) {
        this(context, null);
    }

    public PictureLiveMyLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveMyLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_my_like, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        // Order matters: initLayout attaches the adapter and its item layout before initEvent
        // registers listeners on that same adapter.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        //初始化点赞照片列表
        getHolder().$(R.id.rv_picture)
                .gridManager(true, 2)
                .adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(
                        2,
                        (int) ResUtils.dpToPx(12),
                        false));
        // Each grid cell is a PictureLiveMyLikeItemView, bound to the PictureLiveAlbumImageInfo
        // items passed to setList.
        getHolder().$(CommonAdapter.class)
                .layout(PictureLiveMyLikeItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        getHolder().$(R.id.include_more).listener(this);
    }

    @Override
    public void initData() {
        //初始化查看更多照片list
        mMoreList = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // mMyLikeInfo is set only in bindView, so this click relies on a prior bind and always
        // uses the most recently bound album.
        if (R.id.include_more == id) {
            //查看更多
            PictureLiveRouteUtil.goPictrueLiveMyLikeAlbumActivity(getContext(), mMyLikeInfo.getAlbumId(), mMyLikeInfo.getAlbumName());
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, PictureLiveMyLikeInfo info) {
        mMyLikeInfo = info;
        // The first row gets a 12dp top margin and later rows get none; getLatestLikeTime must be
        // a numeric string, or Long.parseLong throws NumberFormatException.
        holder.$(R.id.cl)
                .marginTopDp((float) (position == 0 ? 12 : 0));

        //设置相册名称
        holder.$(R.id.tv_title).text(info.getAlbumName());

        //设置相册最后点赞的时间
        holder.$(R.id.tv_time).text(TimeUtils.formatNewYears(
                Long.parseLong(info.getLatestLikeTime()),
                System.currentTimeMillis()));

        //如果相册被删除、冻结或隐藏，不显示照片，显示对应原因
        if ("2".equals(info.getAlbumStatus()) ||
                "0".equals(info.getAlbumStatus()) ||
                "3".equals(info.getAlbumStatus())) {
            // Statuses "2", "0" and "3" each map to a tip string in setErrorStatus; any other
            // value, including null, takes the photo branch.
            setErrorStatus();
        } else {
            //获取相册中的照片
            if (info.getAlbumImages() != null && info.getAlbumImages().size() > 0) {
                // With a null or empty image list, neither setList nor setErrorStatus runs, so the
                // grid, more bar and error box keep their current visibility.
                setList(info.getAlbumImages());
            }
        }
    }

    public PictureLiveMyLikeView setList(List<PictureLiveAlbumImageInfo> list) {
        //隐藏点赞相册状态错误提示
        getHolder().$(R.id.ll_error_status).visible(false);
        getHolder().$(R.id.rv_picture).visible(true);

        //当点赞照片超过4张的时候，显示查看更多,照片个数取总的点赞个数减去显示的4张
        if (Integer.parseInt(mMyLikeInfo.getLikeImgCount()) > 4) {
            // The bar counts liked photos not on screen as the total minus four; for example, "9"
            // gives 5 in common_picture_live_like_count. A non-numeric count throws
            // NumberFormatException.
            mPictureCount = Integer.parseInt(mMyLikeInfo.getLikeImgCount()) - 4;
            mIsShowMore = true;
            getHolder().$(R.id.include_more).visible(true);
            getHolder().$(R.id.tv_view_more)
                    .text(ResUtils.getString(R.string.common_picture_live_like_count, String.valueOf(mPictureCount)));
        } else {
            mIsShowMore = false;
            getHolder().$(R.id.include_more).visible(false);
        }

        // The adapter gets the whole list unchanged; the four-photo figure is used only for the
        // more-bar count.
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }

    /**
     * This path never hides the error box again and never shows rv_picture again. setList hides
     * ll_error_status and shows rv_picture again when the view is reused for a normal album.
     */
    public void setErrorStatus() {
        //隐藏照片并设置文字提示框提示具体原因
        getHolder().$(R.id.rv_picture).visible(false);
        getHolder().$(R.id.include_more).visible(false);
        getHolder().$(R.id.ll_error_status).visible(true);
        // A status outside the three handled values leaves tv_error_tip with its earlier text;
        // bindView calls this only for those three.
        if ("2".equals(mMyLikeInfo.getAlbumStatus())) {
            getHolder().$(R.id.tv_error_tip)
                    .text(ResUtils.getString(R.string.picture_live_like_status_delete));
        } else if ("0".equals(mMyLikeInfo.getAlbumStatus())) {
            getHolder().$(R.id.tv_error_tip)
                    .text(ResUtils.getString(R.string.picture_live_like_status_freeze));
        } else if ("3".equals(mMyLikeInfo.getAlbumStatus())) {
            getHolder().$(R.id.tv_error_tip)
                    .text(ResUtils.getString(R.string.picture_live_like_status_hide));
        }
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        //查看照片大图
        if (any instanceof PictureLiveAlbumImageInfo) {
            // The viewer opens on the tapped position within the adapter's current items, tagged
            // with the bound album id.
            List list = (List) getHolder().$(CommonAdapter.class).getItems();
            getHolder().$(PictureLiveViewImageDialog.class)
                    .setIsPictureLive(true)
                    .setImageList(list, position, mMyLikeInfo.getAlbumId())
                    .show();
        }
    }

    /**
     * Clicks on child views inside grid cells are ignored.
     */
    @Override
    public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
    }
}
