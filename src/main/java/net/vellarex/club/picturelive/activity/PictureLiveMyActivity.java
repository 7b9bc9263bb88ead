/*
 * Shows a refreshable, paged album list, either the viewer's own albums or another user's, chosen
 * by the Is_Me extra. initData reads the extras, binds the presenter request to the adapter,
 * refresh layout and holder view, and then starts the first reset load. Later pull-to-refresh and
 * load-more calls go through mRefreshListener, whose reset flag is kept in mReload so that onBind
 * can tell a first page from a later one. onBind flags every record to hide its status view and
 * sets the holder state. Tapping a record opens its album details unless its status is "0".
 */
package net.vellarex.club.picturelive.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveManagerListView;

/**
 * 图直播-相册列表（自己或他人）
 */
public class PictureLiveMyActivity extends BaseActivity<CommonHolder> {
    /**
     * Last tapped record, set in onClickItemView.
     */
    private PictureLiveListInfo mItemInfo;
    /**
     * Defaults to true when the extra is missing. It stays false only if getIntent returns null,
     * which selects the other-user branch.
     */
    private boolean mIsMe;
    private String mCKey;
    private String mUserId;
    /**
     * Reset flag of the most recent request, read in onBind to treat the reply as a first page or
     * as a further page.
     */
    private boolean mReload;
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isReset) {
            mReload = isReset;

            if (mIsMe){              //自己
                $(PictureLivePresenter.class).getMyAlbumList(isReset, "", "0", 20);
            }else{
                $(PictureLivePresenter.class).getOtherAlbumList(isReset, mUserId, "", "1", 20);
            }

        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.picturelive_activity_my_like;
    }

    @Override
    public void initLayout() {
        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        navBarView.setCenterText(R.string.common_picture_live_streaming);

        CommonHolder commonHolder = $(R.id.iv_top);
        commonHolder.visible(false);

        $(R.id.arl_root)
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true)
        ;

        $(R.id.rv)
                .listener(this)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(PictureLiveManagerListView.class);

        // Puts the holder view into state 1 before any data has arrived.
        updateLoading(1);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class)
                .setOnItemListeners();

        $(R.id.arl_root)
                .listener(mRefreshListener);
    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null){
            mCKey = mIntent.getStringExtra(PictureLiveIntent.Chamber_CKey);
            mUserId = mIntent.getStringExtra(PictureLiveIntent.UserId);
            mIsMe = mIntent.getBooleanExtra(PictureLiveIntent.Is_Me, true);
        }

        // The request name chosen here must match one of the two tags checked in onBind, otherwise
        // the reply is not handled there.
        $(PictureLivePresenter.class)
                .get(mIsMe ? "get_My_Album_List" : "get_Other_Album_List")
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true)
        ;

        // The first load is a reset, so mReload is true for the first reply.
        mRefreshListener.refresh(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        v.getId();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof PictureLiveListInfo){

            mItemInfo = (PictureLiveListInfo) data;

            // A status of "0" shows the freeze toast and blocks navigation. Because the comparison
            // starts from the literal, a null status does not throw and goes on to the details
            // page.
            if ("0".equals(mItemInfo.getAlbumStatus())){
                ToastUtils.showToast(R.string.common_picture_live_freeze_toast);
                return;
            }

            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(this, mItemInfo.getId());
        }


    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String url, Object request, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + url);
        if (url.equals("get_My_Album_List") || url.equals("get_Other_Album_List")){

            if (result instanceof PageDataListInfo){
                List<?> mList = ((PageDataListInfo) result).getRecords();

                // The records are assumed to be PictureLiveListInfo; any other element type fails
                // this cast.
                for (PictureLiveListInfo item: (List<PictureLiveListInfo>) mList){
                    item.setNotShowStatuView(true);
                }

                // Example: a reset reply with 5 records shows state 3, and a reset reply with 0
                // records shows the empty view. A later page with 0 records stops load-more, and a
                // later page with records changes nothing here.
                if (mReload){
                    if (mList.size() > 0){
                        updateLoading(3);
                    }else{
                        setEmpty();
                    }
                }

                if (mList.size() == 0 && !mReload){
                    AppRefreshLayout mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

        // Always delegates afterward, whatever the tag or result.
        return super.onBind(url, request, netWorkBindInfo, result, extra, success);
    }

    public void updateLoading(int status){
        CommonHolderView commonHolderView = $(CommonHolderView.class);
        commonHolderView.show(status);
    }

    /**
     * Shows state 2 and replaces that state's image and tip text with the picture-live empty ones.
     */
    private void setEmpty(){
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_picture_live_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_picture_live_no_content);
    }
}
