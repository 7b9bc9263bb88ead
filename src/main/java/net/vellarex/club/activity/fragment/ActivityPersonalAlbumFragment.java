/*
 * Shows the user's album photos for one activity, loaded in pages of 20 through load-more, with
 * pull-to-refresh turned off. initData reads the activity id, name, apply status and can-associate
 * flag from the bundle and requests the first page. onBind appends pages under "Member_Album".
 * Under "Activity_New_Details" it updates the two flags that decide whether the rl_top reminder
 * shows. mPage is the shared paging cursor: it advances only on a full page and is reset to 1 when
 * a result with request code 2084 or 2088 comes back.
 */
package net.vellarex.club.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityPersonalAlbumItemView;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonpicturelive.bean.PictureLiveMemberAlbumInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;

public class ActivityPersonalAlbumFragment extends BaseFragment<CommonHolder> {

    /**
     * mId and mActivityName start as empty strings, but Bundle.getString returns null for missing
     * keys, so they can become null. The two flags start as null, which keeps rl_top hidden.
     */
    private String mId = "", mActivityName = "", mApplyStatus, mCanAssociate;
    /**
     * This holds the page to request next.
     */
    private Integer mPage = 1;
    private Integer mPageSize = 20;

    private AppRefreshLayout mRefreshLayout;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.activity_personal_album;
    }

    @Override
    public void initLayout() {
        mRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Refresh is turned off, so new pages arrive only through load-more or the reload in
        // onActivityResult.
        mRefreshLayout.setEnableRefresh(false);
        $(R.id.rv_personal_album).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ActivityPersonalAlbumItemView.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            mId = bundle.getString(ActivityIntents.Activity_ID);
            mActivityName = bundle.getString(PictureLiveIntent.Activity_Name);
            mApplyStatus = bundle.getString(ActivityIntents.Activity_Apply_Status);
            mCanAssociate = bundle.getString(ActivityIntents.Can_Associate);
            // The first page is requested only when a bundle exists. Without one nothing loads and
            // rl_top stays hidden.
            $(PictureLivePresenter.class).memberAlbum(mId, mPage, mPageSize);
        }
        //控制列入会参选提醒显示
        if ("1".equals(mApplyStatus)) {
            //是否有未列入会参选的照片
            $(R.id.rl_top).visible("1".equals(mCanAssociate));
        } else {
            // Any apply status other than "1", including null, hides the reminder whatever the
            // can-associate flag says.
            $(R.id.rl_top).visible(false);
        }
    }

    @Override
    public void initEvent() {
        $(R.id.tv_go_my_album).listener(this);
        mRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public boolean onBind(String label, Object bind, NetWorkBindInfo<?> bindInfo, Object info, Object extraInfo, boolean success) {
        if ("Member_Album".equals(label)) {
            // With mPage at 1 the list is cleared first, so a reload replaces the rows instead of
            // appending to them. The clear happens even if info is not album data.
            if (mPage == 1) {
                $(CommonAdapter.class).clear();
            }
            if (info instanceof PictureLiveMemberAlbumInfo) {
                PictureLiveMemberAlbumInfo albumInfo = (PictureLiveMemberAlbumInfo) info;
                if (albumInfo.getList() != null) {
                    // A full page (20 of 20) moves mPage on, so the next load-more asks for page
                    // 2. A shorter page, for example 12 rows, or a null list turns load-more off
                    // and leaves mPage unchanged.
                    if (albumInfo.getList().size() >= mPageSize) {
                        mPage++;
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    $(CommonAdapter.class).addItems(albumInfo.getList());
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
            // The empty check runs after the merge. Zero items switches holder state 2 to the
            // empty layout and image, and any rows show state 3.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).setLayout(2, R.layout.widget_holder_empty_mf).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_picture_live_empty_view);
            } else {
                $(CommonHolderView.class).show(3);
            }
        } else if ("Activity_New_Details".equals(label)) {
            if (info instanceof ActivityNewInfo) {
                ActivityNewInfo activityNewInfo = (ActivityNewInfo) info;
                if (activityNewInfo.getApplyInfo() != null) {
                    // Each flag is updated only when its section is present; a missing section
                    // keeps the earlier value.
                    mApplyStatus = activityNewInfo.getApplyInfo().getApplyStatus();
                }
                if (activityNewInfo.getAlbumInfo() != null) {
                    mCanAssociate = activityNewInfo.getAlbumInfo().getCanAssociate();
                }
                //控制列入会参选提醒显示
                if ("1".equals(mApplyStatus)) {
                    $(R.id.rl_top).visible("1".equals(mCanAssociate));
                } else {
                    $(R.id.rl_top).visible(false);
                }
            }
        }
        return super.onBind(label, bind, bindInfo, info, extraInfo, success);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (R.id.tv_go_my_album == vId) {
            PictureLiveRouteUtil.goPictureLiveRelationActivity(getActivity(), mId, mActivityName, 2084);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 2088 and 2084 trigger the same reload: mPage goes back to 1, load-more is turned
        // on again, and page 1 and the activity details are fetched. resultCode is not checked.
        if (requestCode == 2088) {
            mPage = 1;
            mRefreshLayout.setEnableLoadMore(true);
            $(PictureLivePresenter.class).memberAlbum(mId, mPage, mPageSize);
            $(ActivityPresenter.class).newActivity(mId);
        }
        if (requestCode == 2084) {
            mPage = 1;
            mRefreshLayout.setEnableLoadMore(true);
            $(PictureLivePresenter.class).memberAlbum(mId, mPage, mPageSize);
            $(ActivityPresenter.class).newActivity(mId);
        }
    }

    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Every load-more also requests the activity details, so the reminder flags are
            // refreshed along with each page.
            $(PictureLivePresenter.class).memberAlbum(mId, mPage, mPageSize);
            $(ActivityPresenter.class).newActivity(mId);
        }
    };
}
