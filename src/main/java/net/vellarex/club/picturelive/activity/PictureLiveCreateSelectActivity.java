/*
 * Lists the current user's chambers in a four-column grid, loaded page by page through the
 * presenter, above a fixed personal entry; tapping either opens the picture-live create screen.
 * initData binds the presenter's "Get_Chamber_List" responses to the adapter, refresh layout and
 * holder view, then starts the first load. The refresh listener records whether each call is a
 * reload in mReload, and onBind reads that flag to tell a first page from a load-more page.
 * Leaving by back press or by the Create_Page_End_2 event sends Create_Page_End.
 */
package net.vellarex.club.picturelive.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLivePersonalChamberListInfo;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveCreateSelectItemView;

import org.greenrobot.eventbus.Subscribe;

public class PictureLiveCreateSelectActivity  extends BaseActivity<CommonHolder> {

    private final static String Background_Url = "https://cdn.example/app/live/common_select_picture_type_bg.png";

    /**
     * Column count shared by the grid manager and the spacing decoration, so the spacing is laid
     * out for the same number of columns.
     */
    private final static int Span_Count = 4;
    /**
     * Written by every refresh call and read in onBind. There is one flag for all requests, so a
     * response is judged by the most recent refresh call, not by the one that asked for it.
     */
    private boolean mReload;
    /**
     * Last tapped chamber item, kept so it can be passed whole to the create screen.
     */
    private PictureLivePersonalChamberListInfo mItemInfo;
    /**
     * isReload is true for the first load and for pull-to-refresh, and false for load-more. Each
     * call asks for chambers of the logged-in user, with an empty string as the last argument.
     */
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isReload) {
            mReload = isReload;
            $(PictureLivePresenter.class).getChamberList(isReload, UserInfoManager.getId(), "");
        }
    };

    /**
     * Only the first left button acts. Every handler returns false.
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            // Goes through onBackPressed rather than finish, so Create_Page_End is also sent on
            // this path.
            onBackPressed();
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.picturelive_activity_create_select;
    }

    @Override
    public void initLayout() {
        $(R.id.arl_root).enableRefresh(true).enableLoadMore(true).loadState(true);

        // Four-column grid with 12dp spacing between items. The adapter renders each item with
        // PictureLiveCreateSelectItemView.
        $(R.id.rv).listener(this)
                .gridManager(true, Span_Count)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(Span_Count,
                        ((int) ResUtils.dpToPx(12)), false));
        $(CommonAdapter.class).layout(PictureLiveCreateSelectItemView.class);

        // Puts the holder view into state 1 before any data arrives. onBind switches it to state 3
        // only when a reload returns records.
        updateLoading(1);

        $(R.id.iv_service_bottom_second_bg).image(Background_Url);
        $(R.id.iv).image(R.drawable.common_ic_picture_live_personal);
        $(R.id.tv).text(ResUtils.getString(R.string.common_picture_live_personal));

        // The nav bar is looked up as a typed view because the listener has to be set on the
        // NavBarView itself.
        NavBarView mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        mNavBarView.setOnNavBarItemClickListener(mOnNavBarItemClickListener);

    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();

        $(R.id.arl_root).listener(mRefreshListener);

        // Taps on the personal entry reach onClick.
        $(R.id.include_personal).listener(this);
    }

    @Override
    public void initData() {

        // This binding has to be set up before the first refresh call. Without it, the first
        // response would not reach the adapter, refresh layout or holder view. Retry is enabled on
        // the holder.
        $(PictureLivePresenter.class)
                .get("Get_Chamber_List").bind(CommonAdapter.class)
                .refresh(R.id.arl_root).holder(CommonHolderView.class).setNeedRetry(true);
        // Loads the first page as a reload.
        mRefreshListener.refresh(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.include_personal) {
            // The personal entry opens the create screen with true, an empty key and no item. A
            // grid item passes false, its key and the item.
            PictureLiveRouteUtil.goPictureLiveCreateActivity(PictureLiveCreateSelectActivity.this, true, "", null);
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Closes this screen and passes Create_Page_End on, the same event that a back press
        // sends.
        if (event.isIt(PictureLiveEvent.Create_Page_End_2)) {
            finish();
            EventManager.send(PictureLiveEvent.Create_Page_End);
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        Object itemInfo = itemData;
        // Taps on items of any other type are ignored.
        if (itemInfo instanceof PictureLivePersonalChamberListInfo) {
            mItemInfo = (PictureLivePersonalChamberListInfo) itemInfo;
            String mChamberKey = mItemInfo.getCkey();
            PictureLiveRouteUtil.goPictureLiveCreateActivity(PictureLiveCreateSelectActivity.this, false, mChamberKey, mItemInfo);
        }

    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String key, Object requestData, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + key);

        // Must match the key bound in initData, or none of the handling below runs.
        String Get_Chamber_List = "Get_Chamber_List";
        if (key.equals(Get_Chamber_List)) {
            if (data instanceof PageDataListInfo) {
                PageDataListInfo pageDataListInfo = (PageDataListInfo) data;
                List<?> records = pageDataListInfo.getRecords();
                // Only a reload changes the page state. With records, the holder moves to state 3.
                // With none, the chamber title and section are hidden and the holder stays in its
                // current state.
                if (mReload) {
                    if (records.size() > 0) {//如果有内容
                        updateLoading(3);
                    } else {
                        $(R.id.tv_chamber_title).visible(false);
                        $(R.id.include_chamber).visible(false);
                    }


                }

                // An empty load-more page ends paging. For example, if page one returns 4 records
                // and page two returns none, load-more is turned off with a no-more-data state.
                if (records.size() == 0 && !mReload) {
                    AppRefreshLayout appRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
                    appRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

        // The base class still handles the response for the bindings set up in initData.
        return super.onBind(key, requestData, bindInfo, data, extra, success);

    }

    /**
     * Passes the state number straight to the holder view.
     */
    public void updateLoading(int type) {
        $(CommonHolderView.class).show(type);
    }


    /**
     * Switches the holder view to state 2 and sets that state's icon and tip text to the
     * empty-content resources.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet);
    }

    @Override
    public void onBackPressed() {
        // The event is sent before super, so it goes out while this activity is still running.
        EventManager.send(PictureLiveEvent.Create_Page_End);
        super.onBackPressed();
    }
}
