/*
 * Shows a paged list of picture albums for the chamber key passed in the intent. Pages of 20 are
 * loaded through WorkbenchPresenter and appended to a CommonAdapter whose rows are
 * WorkbenchPicItemView. Requests start from initData and from the load-more listener. Every reply
 * comes back through onBind, keyed by type, which advances mPage, turns off load-more and sets the
 * empty view. Tapping a row opens album details and the edit child opens the album manager. The
 * share child first requests album details, and the share dialog opens only when that
 * Get_Album_Details reply arrives.
 */
package net.vellarex.club.appworkbench.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelshare.bean.ShareItemInfo;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.WorkbenchPicItemView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.provider.IPictureListBottomShareDialogPrivider;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonworkbench.bean.WorkbenchPicInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.utils.FastClickUtil;

public class MfWorkbenPicListActivity extends BaseActivity<CommonHolder> {
    private AppRefreshLayout mArl;
    /**
     * Next page number to request, starting at 1. It grows only when a reply fills a whole page;
     * after a short or null page, load-more is switched off instead.
     */
    private Integer mPage = 1;
    /**
     * Sent as the page size and also compared with the reply size to decide whether another page
     * exists.
     */
    private Integer mPageSize = 20;
    /**
     * Chamber key from the intent, reused for every list request, every click log and the search
     * screen route.
     */
    private String mCkey = "";
    /**
     * Sent as the name argument of every list request; nothing in this class changes it from
     * empty.
     */
    private String mName = "";
    /**
     * Share entries for the bottom share dialog, built on the first share tap and reused after
     * that.
     */
    private List<ShareItemInfo> mShareItemInfoList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.workbench_activity_pic_list;
    }

    @Override
    public void initLayout() {
        mArl = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so load-more at the bottom is the only way further pages are
        // fetched.
        mArl.setEnableRefresh(false);
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(WorkbenchPicItemView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Yields null when the extra is absent, and that null is then passed to the request
            // and the logs.
            mCkey = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            // First page request; its reply is handled in onBind under Get_Pic_Live_List. Nothing
            // loads when there is no intent.
            $(WorkbenchPresenter.class)
                    .workbenchPicList(mCkey, mName, mPage, mPageSize);
            WorkBenchLogUtils.sendMfWorkbenPicListActivityEnterPageLog(this, mCkey);
        }
    }

    @Override
    public void initEvent() {
        mArl.setOnLoadMoreListener(onLoadMoreListener);
        $(R.id.fl_search).listener(this);
        // Taps on these two child views go to onClickItemChildView, while taps elsewhere on a row
        // go to onClickItemView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_edit, R.id.iv_share);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        // The cast relies on the adapter holding only the WorkbenchPicnListInfo items that onBind
        // adds from the reply list.
        WorkbenchPicInfo.WorkbenchPicnListInfo info = (WorkbenchPicInfo.WorkbenchPicnListInfo) item;
        PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(this, info.getId());
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, itemView, adapter, listView);
        int id = itemView.getId();
        if (R.id.tv_edit == id) {
            WorkBenchLogUtils.sendT074ClickLog(mCkey, "1");
            WorkbenchPicInfo.WorkbenchPicnListInfo info = (WorkbenchPicInfo.WorkbenchPicnListInfo) item;
            PictureLiveRouteUtil.goPictureLiveManagerActivity(this, info.getId());
        } else if (R.id.iv_share == id) {
            // A tap that FastClickUtil reports as fast is dropped, so repeated taps don't send
            // several detail requests.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            WorkbenchPicInfo.WorkbenchPicnListInfo info = (WorkbenchPicInfo.WorkbenchPicnListInfo) item;
            LogUtils.e("onClickItemChildView", info.getAlbumName());
            // The album id is stored on every share tap, before the details request is made.
            MMKVManager.put(PictureLiveKey.Album_Id, info.getId());
            // The list and the clicked-share flag are set only once, on the first share tap in
            // this activity.
            if (mShareItemInfoList == null) {
                MMKVManager.put(PictureLiveKey.Is_Click_Album_Share, true);
                mShareItemInfoList = new ArrayList<>();
                ShareItemInfo share_weixin = ShareItemInfo.build("微信", "分享"
                        , R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends_share);
                mShareItemInfoList.add(share_weixin);
                ShareItemInfo share_weixin_moments = ShareItemInfo.build("微信朋友圈", "分享"
                        , R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments_share);
                mShareItemInfoList.add(share_weixin_moments);
                ShareItemInfo share_poster = ShareItemInfo.build("其它", "海报|长图分享"
                        , R.drawable.common_ic_poster_share, R.string.common_poster_share);
                mShareItemInfoList.add(share_poster);
                ShareItemInfo share_copy_link = ShareItemInfo.build("其它", "复制链接"
                        , R.drawable.common_ic_copy_link, R.string.common_copy_link);
                mShareItemInfoList.add(share_copy_link);
            }
            // The dialog is not shown here; onBind opens it when the album details reply arrives.
            $(PictureLivePresenter.class).getAlbumDetailsInfo(info.getId());
            WorkBenchLogUtils.sendT069ClickLog(mCkey, "5");
        }
    }

    @Override
    public void onClick(View parentView) {
        super.onClick(parentView);
        int id = parentView.getId();
        if (R.id.fl_search == id) {
            WorkbenchRouteUtil.goMfWorkbenchPicSearchActivity(this, mCkey);
        }
    }

    /**
     * Requests mPage, which onBind has already advanced after the last full page, so each
     * load-more asks for the following page.
     */
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            $(WorkbenchPresenter.class)
                    .workbenchPicList(mCkey, mName, mPage, mPageSize);
        }
    };

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if ("Get_Pic_Live_List".equals(type)) {
            // Runs before the data check, so the load-more footer stops even when the reply
            // carries no WorkbenchPicInfo.
            mArl.finishLoadMore();
            if (data instanceof WorkbenchPicInfo) {
                WorkbenchPicInfo info = (WorkbenchPicInfo) data;
                boolean isFirstPage = mPage == 1;
                if (info.getList() != null) {
                    // With a page size of 20, a reply of 20 items moves mPage from 1 to 2 for the
                    // next load. A reply of 13 items leaves mPage at 1 and disables load-more.
                    if (info.getList().size() == mPageSize) {
                        mPage += 1;
                    } else {
                        mArl.setEnableLoadMore(false);
                    }
                    $(CommonAdapter.class).addItems(info.getList());
                } else {
                    mArl.setEnableLoadMore(false);
                }
                // The empty state is checked only for the reply to the first page request, full
                // or not. Later pages never check it again.
                if (isFirstPage) {
                    setEmptyUI();
                }
            }
        } else if ("Get_Album_Details".equals(type)) {
            if (data instanceof PictureLiveAlbumDetailsInfo) {
                PictureLiveAlbumDetailsInfo info = (PictureLiveAlbumDetailsInfo) data;
                // The dialog provider is looked up by route path and given the details plus the
                // share entries built on the share tap.
                $(IPictureListBottomShareDialogPrivider.class, "/net_vellarex_picturelive/dialog/PictureListBottomShareDialog").getPictureListBottomShareDialog(this, info, mShareItemInfoList).show();
            }
        }
        // Every reply type, handled here or not, is still passed to the base class, whose result
        // is returned.
        return super.onBind(type, bind, bindInfo, data, response, success);
    }

    private void setEmptyUI() {
        // Counts every item in the adapter, so the empty layout appears only when the first page
        // added nothing.
        if ($(CommonAdapter.class).getItemCount() == 0) {
            // Slot 2 of the holder view gets the empty layout and its slogan view is made visible.
            // When items exist, state 3 is shown instead.
            $(CommonHolderView.class).setLayout(2, R.layout.widget_holder_empty_mf)
                    .show(2);
            $(CommonHolderView.class).show(2)
                    .$(2, R.id.slogan_view).visible(true);
        } else {
            $(CommonHolderView.class).show(3);
        }
    }

}
