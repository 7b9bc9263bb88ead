/*
 * Shows the signed-in user's liked items as a two-column staggered list that pages 20 rows at a
 * time through MyPresenter.getMyLikeList. The refresh listener and initData set mCurrPage before
 * each request, and onBind uses that same field to decide whether the returned page replaces the
 * adapter items or is appended. The list ends when a page comes back empty or the item count
 * reaches the server's total. Each item's tarType string picks both its row layout and where a tap
 * navigates. An unlike event arriving over the event bus removes the matching row in place,
 * without reloading.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshFooter;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonlive.utils.LiveRouteUtils;
import net.vellarex.club.commonmy.bean.MyLikeInfo;
import net.vellarex.club.commonmy.bean.MyLikeListInfo;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonpicturelive.provider.IPictureLiveViewImageDialogProvider;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.widget.MyLikeBossSayItemView;
import net.vellarex.club.my.widget.MyLikeImgTextItemView;
import net.vellarex.club.my.widget.MyLikeSupplyDemandItemView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我点赞相关页面
 */
public class MyLikeActivity extends BaseActivity<CommonHolder> {
    //获取数据页数
    private int mCurrPage = 1;
    /**
     * 列表的itemViewType回调
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        // Maps an item's tarType to one of the view types registered in initLayout (1 image-text,
        // 2 supply-demand, 3 boss-say).
        @Override
        public <T> int getItemViewType(int position, Object value, CommonAdapter<T> adapter) {
            // Anything that is not a MyLikeInfo, and any tarType not listed below, falls through
            // to view type 0.
            if (value instanceof MyLikeInfo) {
                String tarType = ((MyLikeInfo) value).getTarType();
                LogUtils.d(this, "tarType->" + tarType);
                //图文列表
                if ("18".equals(tarType)
                        || "19".equals(tarType)
                        || "10".equals(tarType)
                        || "20".equals(tarType)
                        || "20".equals(tarType)
                        || "7".equals(tarType)
                        || "8".equals(tarType)) {
                    // Rows with tarType "18", "19", "10", "20", "7" or "8" all share the
                    // MyLikeImgTextItemView layout.
                    return 1;
                }
                if ("6".equals(tarType)) {
                    // tarType "6" gets view type 3, which is bound to MyLikeBossSayItemView.
                    return 3;
                }
                if ("4".equals(tarType)) {
                    //供求信息
                    return 2;
                }
            }
            return 0;
        }
    };

    /**
     * 下拉刷新、加载更多回调
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isPullDownRefresh) {

            // Pull-down restarts from page 1, and onBind later replaces the list because mCurrPage
            // is 1; load-more advances the page so the reply is appended.
            if (isPullDownRefresh) {
                //Pull down refresh
                mCurrPage = 1;
                // Clears the refresh layout's over state so that a list previously marked as fully
                // loaded can load more again after the refresh.
                f(R.id.arl_root, AppRefreshLayout.class).setOverState(false);
            } else {
                //Load more
                mCurrPage++;
            }
            // Both gestures fetch 20 rows, the same page size used in initData, so item counts
            // stay comparable with the server's total.
            $(MyPresenter.class).getMyLikeList(mCurrPage, 20);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_activity_like;
    }

    /**
     * Sets up the two-column staggered grid with spacing, then binds each view type number to the
     * item view that draws it; these numbers must match those returned by
     * mOnGetItemViewTypeListener.
     */
    @Override
    public void initLayout() {
        //初始化布局
        $(R.id.rv)
                .staggeredManager(true, 2)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new CommonDividerItemDecoration(10f, 2));
        //注册item的view
        $(CommonAdapter.class)
                .layout(MyLikeImgTextItemView.class, 1)
                .layout(MyLikeBossSayItemView.class, 3)
                //供求信息
                .layout(MyLikeSupplyDemandItemView.class, 2)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        //设置无更多数据时的底部样式
        f(R.id.arl_root, AppRefreshLayout.class).post(() -> {
            // Runs in a posted runnable so it executes after the current setup pass, and only then
            // reads the footer from the refresh layout.
            AppRefreshFooter footView = f(R.id.arl_root, AppRefreshLayout.class).getAppRefreshFooter();
            footView.setNotingText("");
            footView.setNotingDrawableResource(R.drawable.common_ic_footer_view);
            // Keeps the footer visible after the last page, so the no-more-data drawable stays
            // shown below the final row.
            f(R.id.arl_root, AppRefreshLayout.class).setEnableFooterFollowWhenNoMoreData(true);
        });
    }

    @Override
    public void initEvent() {
        //刷新回调
        $(R.id.arl_root).listener(mRefreshListener);
        //item点击回调
        $(CommonAdapter.class).setOnItemListeners();
        //点击子控件item
        $(CommonAdapter.class)
                .addChildClickViewIds(R.id.tv_content);
    }

    /**
     * Requests the first page with mCurrPage still at its initial value of 1, and shows holder
     * state 1 until onBind replaces it.
     */
    @Override
    public void initData() {
        //获取我点赞的内容列表
        $(MyPresenter.class).getMyLikeList(mCurrPage, 20);
        //首先显示加载动画
        $(CommonHolderView.class).show(1);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Drops the matching row from the list in place when a like status change arrives, so the
        // list stays consistent without another request.
        if (event.isIt(MyEvent.Like_Status_Change)) {
            LogUtils.d(this, "Like_Status_Change");
            if (event.getData() != null && event.getData() instanceof LikeAndCollectRequest) {
                LikeAndCollectRequest request = (LikeAndCollectRequest) event.getData();
                LogUtils.d(this, "Like_Status_Change-getStatus->" + request.getStatus() + ", getType->" + request.getType() + ", getTarId->" + request.getTarId());
                // A status of 1 is ignored; every other status goes on to the removal logic.
                if (request.getStatus() == 1) {
                    //只处理取消点赞的Event
                    return;
                }
                //直播
                boolean isLive = 2000 == request.getType();
                //直播切片
                boolean isLiveSlice = 9 == request.getType();
                //资讯
                boolean isNews = 12 == request.getType();
                //供求信息
                boolean isSupplyDemand = 2 == request.getType();
                //boss说
                boolean isBossSay = 10 == request.getType();
                //视频
                boolean isVideo = 7 == request.getType();
                // Request types other than 2000, 9, 12, 2, 10 and 7 leave the list untouched.
                if (!isLive && !isLiveSlice && !isNews && !isSupplyDemand && !isBossSay && !isVideo) {
                    //只处理直播、直播切片、资讯、供求信息、boss说、视频
                    return;
                }
                //开始处理逻辑
                String tarId = request.getTarId();
                // Casts the adapter's raw item list; this assumes every item is a MyLikeInfo,
                // which holds because only MyLikeListInfo pages are added in onBind.
                List<MyLikeInfo> list = (List<MyLikeInfo>) (List) $(CommonAdapter.class).getItems();
                String tarType;
                MyLikeInfo selectFieldInfo = null;
                // For each item, the request type must pair with a specific tarType, and the id is
                // compared with getTarId for most pairs but with getId for types 9 and 2. Example:
                // type 12 with tarId "abc" matches an item whose tarId is "abc" and whose tarType
                // is "20", "7", "8" or "2".
                for (MyLikeInfo fieldInfo : list) {
                    tarType = fieldInfo.getTarType();
                    LogUtils.d(this, "tarType->" + tarType + ", id->" + fieldInfo.getId() + ", name" + fieldInfo.getName() + ", tarId->" + fieldInfo.getTarId() + "id->" + tarId);
                    //tarId等于取消点赞的内容ID、并且类型等于取消点赞的类型
                    boolean change = (tarId.equals(fieldInfo.getTarId()) && isLive && "18".equals(tarType))
                            || (tarId.equals(fieldInfo.getId()) && isLiveSlice && "19".equals(tarType))
                            || (tarId.equals(fieldInfo.getId()) && isSupplyDemand && "4".equals(tarType))
                            || (tarId.equals(fieldInfo.getTarId()) && isBossSay && "10".equals(tarType))
                            || (tarId.equals(fieldInfo.getTarId()) && isVideo && "6".equals(tarType))
                            || (tarId.equals(fieldInfo.getTarId()) && isNews &&
                            ("20".equals(tarType) || "7".equals(tarType) || "8".equals(tarType) || "2".equals(tarType)));
                    if (change) {
                        LogUtils.d(this, "change");
                        // Stops at the first match, so at most one row is removed per event.
                        selectFieldInfo = fieldInfo;
                        break;
                    }
                }
                // If no row matched, for example because the item is on a page not yet loaded,
                // nothing changes.
                if (selectFieldInfo != null) {
                    //Remove
                    LogUtils.d(this, "removeItem");
                    $(CommonAdapter.class).removeItem(selectFieldInfo);
                }
            }
        }
    }

    /**
     * A tap on a row is routed by its tarType; tarType "18" opens an in-place image preview
     * instead of a new screen, and any unlisted tarType does nothing.
     */
    @Override
    public void onClickItemView(int position, Object extra1, int videoPosition, View view, Object extra2, View widgetView) {
        super.onClickItemView(position, extra1, videoPosition, view, extra2, widgetView);
        if (extra1 instanceof MyLikeInfo) {
            MyLikeInfo myLikeInfo = (MyLikeInfo) extra1;
            String tarType = myLikeInfo.getTarType();
            String tarId = myLikeInfo.getTarId();
            //图文
            if ("18".equals(tarType)) {
                showPictureLiveDialog(myLikeInfo);
            } else if ("10".equals(tarType)) {
                //资讯
                NewsRouteUtil.goNewsArticleDetailsActivity(this, tarId);
            } else if ("19".equals(tarType)) {
                //直播切片
                LiveRouteUtils.goLiveSliceActivity(this, tarId, true, 0);
            } else if ("6".equals(tarType)) {
                //视频
                if (!TextUtils.isNull(tarId)) {
                    HomeRouteUtils.goHomeVideoBrowseActivity(this, tarId, false);
                }
            } else if ("4".equals(tarType)) {
                //供求信息
                SupplyDemandRouteUtil.goSupplyDemandDetail(this, tarId);
            } else if ("20".equals(tarType)
                    || "20".equals(tarType)
                    || "7".equals(tarType)
                    || "8".equals(tarType)) {
                //动态
                DynamicRouteUtil.goDynamicDetails(this, tarId);
            }

        }
    }


    @Override
    public void onClickItemChildView(int position, Object extra1, int videoPosition, View view, Object extra2, View widgetView) {
        super.onClickItemChildView(position, extra1, videoPosition, view, extra2, widgetView);
        int id = view.getId();
        // Only a tap on tv_content inside a MyLikeInfo row is handled, and it always opens the
        // dynamic detail for the row's tarId, whatever its tarType.
        if (extra1 instanceof MyLikeInfo) {
            MyLikeInfo myLikeInfo = (MyLikeInfo) extra1;
            if (id == R.id.tv_content) {
                //点击进入动态详情
                DynamicRouteUtil.goDynamicDetails(this, myLikeInfo.getTarId());
            }
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isOnRequestSuccess) {
        //获取我的点赞列表
        if ("Get_My_Like_List".equals(tag)) {
            // Both load indicators are stopped, because the same reply answers either a pull-down
            // refresh or a load-more.
            $(R.id.arl_root).finishLoadMore();
            $(R.id.arl_root).finishRefresh();
            if (data instanceof MyLikeListInfo) {
                MyLikeListInfo listInfo = (MyLikeListInfo) data;
                //有数据
                if (listInfo.getList() != null && !listInfo.getList().isEmpty()) {
                    // Page 1 replaces the list and later pages append to it, so a refresh never
                    // shows stale rows above new ones.
                    if (mCurrPage == 1) {
                        $(CommonAdapter.class).setItems(listInfo.getList());
                    } else {
                        $(CommonAdapter.class).addItems(listInfo.getList());
                    }
                } else {
                    // An empty or null page marks the end of the data: finishLoadMore(true, true)
                    // stops further load-more attempts.
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore(true, true);
                }
                //判断数据有没有全部加载完
                if ($(CommonAdapter.class).getItemCount() == listInfo.getTotalRows()) {
                    // Also ends paging once the adapter holds totalRows items. Example: with
                    // totalRows 45, pages of 20, 20 and 5 bring the count to 45 after the third
                    // reply.
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore(true, true);
                }
            }
            //无数据
            if ($(CommonAdapter.class).getItemCount() == 0) {
                // When the adapter still holds no rows after this reply (even when the reply was
                // not a MyLikeListInfo), the empty state is shown and paging is stopped; otherwise
                // holder state 3 replaces the loading view.
                setEmpty();
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore(true, true);
            } else {
                $(CommonHolderView.class).show(3);
            }
        }
        return super.onBind(tag, sender, bindInfo, data, extra, isOnRequestSuccess);
    }

    /**
     * 显示无数据
     */
    private void setEmpty() {
        // Switches to holder state 2 and fills that state's image and tip views with the
        // empty-view drawable and text.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet_2);
    }

    /**
     * 弹出图文内容预览
     *
     * @param info 我点赞的图文信息
     */
    private void showPictureLiveDialog(MyLikeInfo info) {
        //数据转化
        List<PictureLiveAlbumImageInfo> list = new ArrayList<>();
        // Copies the liked item's image, like and album fields into a single
        // PictureLiveAlbumImageInfo, because the preview dialog takes a list of album images.
        PictureLiveAlbumImageInfo imageInfo = new PictureLiveAlbumImageInfo();
        imageInfo.setMiddleImg(info.getMiddleImg());
        imageInfo.setOriginImg(info.getOriginImg());
        imageInfo.setLikeFlag(info.getLikeFlag());
        imageInfo.setLikeTotal(info.getLikeTotal());
        imageInfo.setFileSize(info.getFileSize());
        imageInfo.setId(info.getId());
        imageInfo.setAlbumName(info.getAlbumName());
        imageInfo.setAlbumId(info.getAlbumId());
        list.add(imageInfo);
        //弹出预览对话框
        $(IPictureLiveViewImageDialogProvider.class,
                new Object[]{"/net_vellarex_picturelive/dialog/PictureLiveViewImageDialog"}).setIsPictureLive(this, true);
        // The provider is looked up by the same route path for each call. The picture-live flag
        // and the image list, opened at index 0 of this one-item list, are set before the my-like
        // flag and show().
        $(IPictureLiveViewImageDialogProvider.class,
                new Object[]{"/net_vellarex_picturelive/dialog/PictureLiveViewImageDialog"})
                .setImageList(list, 0, info.getAlbumId(), this);
        $(IPictureLiveViewImageDialogProvider.class,
                new Object[]{"/net_vellarex_picturelive/dialog/PictureLiveViewImageDialog"}).setIsMyLike(this, true)
                .show();
    }
}
